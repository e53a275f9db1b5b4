/* korobo_lite.c - stand-in for the MR-006 robot's own library: no hardware, reads give false. */
#include "korobo_lite.h"

void initialize(void){}
void finalize(void){}
void CarForward(uint8_t speed){}
void CarBack(uint8_t speed){}
void CarTurnL(uint8_t speed){}
void CarTurnR(uint8_t speed){}
void CarSpinL(uint8_t speed){}
void CarSpinR(uint8_t speed){}
void CarBrake(void){}
void CarHiz(void){}
void blinkLED(bool on){}
bool readDigitalPhoto1(void){return false;}
bool readDigitalPhoto2(void){return false;}
void wait_ms(uint16_t ms){}
