/* fabwalker.c - stand-in for the FW-05 robot's own library: no hardware, nothing moves. */
#include "fabwalker.h"

void initialize(void){}
void forward(uint8_t steps){}
void backward(uint8_t steps){}
void forward_Left(uint8_t steps){}
void forward_Right(uint8_t steps){}
void backward_Left(uint8_t steps){}
void backward_Right(uint8_t steps){}
void blink_led(bool on){}
void wait_ms(uint16_t ms){}
