/* piece.h - stand-in for the piece robot's own library (atmega16u4). It declares what the
 * IDE's icons emit; the functions stand for the hardware and do nothing. */
#ifndef PIECE_H
#define PIECE_H
#include <stdbool.h>
#include <stdint.h>

void initialize(void);
void finalize(void);
void blinkLED_RED(bool on);
void blinkLED_YEL(bool on);
void blinkLED_BLU(bool on);
void driveMotor2Fwd(bool on);
void driveMotor2Rev(bool on);
void setSpeedMotor2(uint8_t percent);
void brakeMotor2(void);
bool readButtonSTART(void);
bool readPiecePort1(void);
bool readPiecePort2(void);
bool readPiecePort3(void);
void outputPiecePort1(bool on);
void outputPiecePort2(bool on);
void outputPiecePort3(bool on);
void wait_ms(uint16_t ms);
void tmA_start(uint16_t seconds, void (*func)(void));
#endif
