/* korobo_lite.h - stand-in for the MR-006 robot's own library (atmega8u2). It declares what the
 * IDE's icons emit; the functions stand for the hardware and do nothing. */
#ifndef KOROBO_LITE_H
#define KOROBO_LITE_H
#include <stdbool.h>
#include <stdint.h>

#define HiSpeed  100 /* motor speeds for the program's Speed variable */
#define LowSpeed 50

void initialize(void);
void finalize(void);
void CarForward(uint8_t speed);
void CarBack(uint8_t speed);
void CarTurnL(uint8_t speed);
void CarTurnR(uint8_t speed);
void CarSpinL(uint8_t speed);
void CarSpinR(uint8_t speed);
void CarBrake(void);
void CarHiz(void);
void blinkLED(bool on);
bool readDigitalPhoto1(void);
bool readDigitalPhoto2(void);
void wait_ms(uint16_t ms);
#endif
