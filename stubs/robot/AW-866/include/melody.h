/* melody.h - stand-in for the AW-866 robot's own library (atmega8u2). It declares what the
 * IDE's icons emit; the functions stand for the hardware and do nothing. */
#ifndef MELODY_H
#define MELODY_H
#include <stdbool.h>
#include <stdint.h>
#include <avr/io.h>

/* notes, a semitone apart: octave 3 to 5 (s = sharp) */
enum {
	O3Do, O3sDo, O3Re, O3sRe, O3Mi, O3Fa, O3sFa, O3So, O3sSo, O3Ra, O3sRa, O3Si,
	O4Do, O4sDo, O4Re, O4sRe, O4Mi, O4Fa, O4sFa, O4So, O4sSo, O4Ra, O4sRa, O4Si,
	O5Do, O5sDo, O5Re, O5sRe, O5Mi, O5Fa, O5sFa, O5So, O5sSo, O5Ra, O5sRa, O5Si, O5sSi
};
/* lengths in sixteenth notes (f = dotted) */
enum { op16 = 1, op8 = 2, op8f = 3, op4 = 4, op4f = 6, op2 = 8, op2f = 12, op1 = 16 };

void initialize(void);
void goSleep(void);
void Set_Tempo(uint8_t bpm);
void Note(uint8_t note, uint8_t length);
void kyufu(uint8_t length);
#endif
