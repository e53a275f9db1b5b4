/* fabwalker.h - stand-in for the FW-05 robot's own library (atmega8u2). It declares what the
 * IDE's icons emit; the functions stand for the hardware and do nothing. */
#ifndef FABWALKER_H
#define FABWALKER_H
#include <stdbool.h>
#include <stdint.h>
#include <avr/io.h>

void initialize(void);
void forward(uint8_t steps);
void backward(uint8_t steps);
void forward_Left(uint8_t steps);
void forward_Right(uint8_t steps);
void backward_Left(uint8_t steps);
void backward_Right(uint8_t steps);
void blink_led(bool on);
void wait_ms(uint16_t ms);
#endif
