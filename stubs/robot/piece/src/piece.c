/* piece.c - stand-in for the piece robot's own library: no hardware, reads give false. */
#include "piece.h"

void initialize(void){}
void finalize(void){}
void blinkLED_RED(bool on){}
void blinkLED_YEL(bool on){}
void blinkLED_BLU(bool on){}
void driveMotor2Fwd(bool on){}
void driveMotor2Rev(bool on){}
void setSpeedMotor2(uint8_t percent){}
void brakeMotor2(void){}
bool readButtonSTART(void){return false;}
bool readPiecePort1(void){return false;}
bool readPiecePort2(void){return false;}
bool readPiecePort3(void){return false;}
void outputPiecePort1(bool on){}
void outputPiecePort2(bool on){}
void outputPiecePort3(bool on){}
void wait_ms(uint16_t ms){}
void tmA_start(uint16_t seconds, void (*func)(void)){}
