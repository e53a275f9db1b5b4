/* folo.h - stand-in for the folo robot's own library (atmega16u4). It declares what the
 * IDE's icons emit; the functions stand for the hardware and do nothing. */
#ifndef FOLO_H
#define FOLO_H
#include <stdbool.h>
#include <stdint.h>
#ifndef F_CPU
#define F_CPU 8000000UL
#endif
#include <util/delay.h>

extern int8_t data[160];  /* dot matrix columns, 8 per character */
extern uint8_t data_len;

void initialize(void);
void finalize(void);
void toggle_IRLED(bool on);
bool check_sensor_L(void);
bool check_sensor_R(void);
void matrix_write_bool(bool value);
void matrix_write_double(double value);
void matrix_start(void);
void matrix_stop(void);
void matrix_scroll_reset(void);
void turn_stop(void);
void walk_backward(void);
void tone_click(void);
void tone_tick(void);
void tone_OK(void);
void tone_NG(void);
void tone_phone(void);
void tone_shot(void);
void tone_check(void);
void tone_up(void);
void tone_DoMiSo(void);
void tone_start(void);
#endif
