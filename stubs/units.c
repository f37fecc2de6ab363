/*
 * Stand-in code shared by the device stand-ins ps5000a.c and ps2000.c; it is not part of any
 * vendor driver. See units.h.
 */
#include "units.h"

#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

int stub_read_units(stub_unit *units, int max, int (*known)(const char *variant)) {
    const char *path = getenv("SCOPE_STUB_UNITS");
    FILE *file = path ? fopen(path, "r") : NULL;
    char line[256];
    int count = 0;
    if (!file) {
        return 0;
    }
    while (count < max && fgets(line, sizeof line, file)) {
        stub_unit *unit = &units[count];
        if (sscanf(line, "%31s %15s %lf %lf", unit->serial, unit->variant, &unit->amplitude, &unit->frequency) == 4
                && known(unit->variant)) {
            count++;
        }
    }
    fclose(file);
    return count;
}

static int same_serial(const char *a, const char *b) {
    for (;; a++, b++) {
        while (*a == '/') a++;
        while (*b == '/') b++;
        if (*a != *b) return 0;
        if (!*a) return 1;
    }
}

int stub_find_unit(stub_unit *unit, const char *serial, int (*known)(const char *variant)) {
    stub_unit units[STUB_MAX_UNITS];
    int count = stub_read_units(units, STUB_MAX_UNITS, known);
    for (int i = 0; i < count; i++) {
        if (same_serial(units[i].serial, serial)) {
            *unit = units[i];
            return 1;
        }
    }
    return 0;
}

double stub_signal(const stub_unit *unit, double t) {
    return unit->amplitude * sin(2.0 * M_PI * unit->frequency * t);
}

int16_t stub_counts(double volts, double rangeVolts) {
    double counts = round(volts / rangeVolts * 32767.0);
    return (int16_t) fmax(-32767.0, fmin(32767.0, counts));
}

double stub_now(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec + ts.tv_nsec * 1e-9;
}

/* First time t >= 0 at which A sin(2 pi f t) crosses the level in the direction, or -1. */
static double first_crossing(const stub_unit *unit, double level, int direction) {
    double omega = 2.0 * M_PI * unit->frequency;
    double rising, falling;
    if (unit->frequency <= 0.0 || fabs(level) >= unit->amplitude) {
        return -1.0;
    }
    rising = asin(level / unit->amplitude);
    falling = M_PI - rising;
    rising = fmod(rising + 2.0 * M_PI, 2.0 * M_PI) / omega;
    falling = fmod(falling + 2.0 * M_PI, 2.0 * M_PI) / omega;
    if (direction == STUB_RISING) return rising;
    if (direction == STUB_FALLING) return falling;
    return fmin(rising, falling);
}

void stub_block_arm(stub_block *block, const stub_unit *unit, int triggerOn, double level, int direction,
                    int autoTriggerMs) {
    block->armed = 1;
    block->ready = 0;
    block->armTime = stub_now();
    block->crossing = triggerOn ? first_crossing(unit, level, direction) : 0.0;
    block->autoTriggerMs = autoTriggerMs;
    block->autoTriggered = 0;
    block->triggerTime = block->crossing;
}

int stub_block_ready(stub_block *block) {
    if (block->armed && !block->ready) {
        if (block->crossing >= 0.0) {
            block->ready = 1;
        } else if (block->autoTriggerMs > 0 && stub_now() - block->armTime >= block->autoTriggerMs / 1000.0) {
            block->ready = 1;
            block->autoTriggered = 1;
            block->triggerTime = block->autoTriggerMs / 1000.0;
        }
    }
    return block->ready;
}

void stub_block_stop(stub_block *block) {
    if (block->armed && !stub_block_ready(block)) {
        block->ready = 1;
        block->autoTriggered = 1;
        block->triggerTime = stub_now() - block->armTime;
    }
}
