/*
 * Stand-in code shared by the device stand-ins ps5000a.c and ps2000.c; it is not part of any
 * vendor driver. The attached units come from the text file named by the environment variable
 * SCOPE_STUB_UNITS, one unit a line: SERIAL VARIANT AMPLITUDE_V FREQUENCY_HZ. Every input of a
 * unit carries that sine; time 0 is the moment a block is armed.
 */
#ifndef STUB_UNITS_H
#define STUB_UNITS_H

#include <stdint.h>

#define STUB_MAX_UNITS 16

typedef struct {
    char serial[32];
    char variant[16];
    double amplitude;
    double frequency;
} stub_unit;

enum { STUB_RISING, STUB_FALLING, STUB_EITHER };

/* One armed block: its trigger and the time (seconds after arming) that the trigger point has. */
typedef struct {
    int armed;
    int ready;
    double armTime;
    double crossing;  /* first crossing of the level, or -1 when the signal never crosses it */
    int autoTriggerMs;
    int autoTriggered;
    double triggerTime;
} stub_block;

/* Reads the units file afresh and keeps, in file order, the lines whose variant known() accepts. */
int stub_read_units(stub_unit *units, int max, int (*known)(const char *variant));

/* Finds the unit by serial; '/' characters are not compared. Returns 0 when it is not attached. */
int stub_find_unit(stub_unit *unit, const char *serial, int (*known)(const char *variant));

/* Seconds on a monotonic clock. */
double stub_now(void);

double stub_signal(const stub_unit *unit, double t);

/* The input in volts as ADC counts on a range of rangeVolts: +-32767 at full scale, clamped. */
int16_t stub_counts(double volts, double rangeVolts);

/* Arms the block. With the trigger off, the trigger point is the moment of arming. */
void stub_block_arm(stub_block *block, const stub_unit *unit, int triggerOn, double level, int direction,
                    int autoTriggerMs);

/* Whether the block has triggered, or auto-triggered after autoTriggerMs (never when that is 0). */
int stub_block_ready(stub_block *block);

/* Ends a block that has not triggered yet as if it auto-triggered now; a captured one stays as it is. */
void stub_block_stop(stub_block *block);

#endif
