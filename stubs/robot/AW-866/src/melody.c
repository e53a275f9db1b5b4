/* melody.c - stand-in for the AW-866 robot's own library: no hardware, nothing is played. */
#include "melody.h"

void initialize(void){}
void goSleep(void){}
void Set_Tempo(uint8_t bpm){}
void Note(uint8_t note, uint8_t length){}
void kyufu(uint8_t length){}
