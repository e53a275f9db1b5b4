/* korobo.h - stand-in for the MR-9192 robot's own library (atmega16u4). It declares what the
 * IDE's icons emit; the functions stand for the hardware and do nothing. */
#ifndef KOROBO_H
#define KOROBO_H
#include <stdbool.h>
#include <stdint.h>

void initialize(void);
void finalize(void);
void blinkLED(bool on);
void blinkLEDPhotoSensor1(bool on);
void blinkLEDPhotoSensor2(bool on);
void driveBuzzer(bool on);
void setFreqBuzzer(uint16_t freq);
void driveMotorLeft(bool on);
void driveMotorRight(bool on);
void setSpeedMotorLeft(int16_t speed);
void setSpeedMotorRight(int16_t speed);
void brakeMotorLeft(void);
void brakeMotorRight(void);
void wait_ms(uint16_t ms);
bool readTouch1(void);
bool readTouch2(void);
bool readDigitalPhoto1(void);
bool readDigitalPhoto2(void);
bool readButtonSTART(void);
bool readButtonHWB(void);
uint16_t readAnalogPhoto1(void);
uint16_t readAnalogPhoto2(void);
uint16_t readAnalogTrim(void);
#endif
