/* folo.c - stand-in for the folo robot's own library: no hardware, reads give false. */
#include "folo.h"

int8_t data[160];
uint8_t data_len;

void initialize(void){}
void finalize(void){}
void toggle_IRLED(bool on){}
bool check_sensor_L(void){return false;}
bool check_sensor_R(void){return false;}
void matrix_write_bool(bool value){}
void matrix_write_double(double value){}
void matrix_start(void){}
void matrix_stop(void){}
void matrix_scroll_reset(void){}
void turn_stop(void){}
void walk_backward(void){}
void tone_click(void){}
void tone_tick(void){}
void tone_OK(void){}
void tone_NG(void){}
void tone_phone(void){}
void tone_shot(void){}
void tone_check(void){}
void tone_up(void){}
void tone_DoMiSo(void){}
void tone_start(void){}
