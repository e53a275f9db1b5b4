/* korobo.c - stand-in for the MR-9192 robot's own library: no hardware, reads give false/0. */
#include "korobo.h"

void initialize(void){}
void finalize(void){}
void blinkLED(bool on){}
void blinkLEDPhotoSensor1(bool on){}
void blinkLEDPhotoSensor2(bool on){}
void driveBuzzer(bool on){}
void setFreqBuzzer(uint16_t freq){}
void driveMotorLeft(bool on){}
void driveMotorRight(bool on){}
void setSpeedMotorLeft(int16_t speed){}
void setSpeedMotorRight(int16_t speed){}
void brakeMotorLeft(void){}
void brakeMotorRight(void){}
void wait_ms(uint16_t ms){}
bool readTouch1(void){return false;}
bool readTouch2(void){return false;}
bool readDigitalPhoto1(void){return false;}
bool readDigitalPhoto2(void){return false;}
bool readButtonSTART(void){return false;}
bool readButtonHWB(void){return false;}
uint16_t readAnalogPhoto1(void){return 0;}
uint16_t readAnalogPhoto2(void){return 0;}
uint16_t readAnalogTrim(void){return 0;}
