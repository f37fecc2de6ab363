/*
 * Stand-in for a PicoScope 2000 oscilloscope and its vendor driver library (libps2000). It is not
 * the vendor's code: it has only the functions that PS2000DriverApi declares and the Java code
 * calls, with the C types of JNA's mapping of those declarations (an enum-typed parameter or
 * result is an int). The attached units and the sine on their inputs come from the units file (see
 * units.h); lines whose variant is not a 2000 one are left to other stand-ins. Calls return 0 on
 * failure; the error code of the last open is read as unit info.
 */
#include "units.h"

#include <stdio.h>
#include <string.h>

#define MAX_OPEN 8
#define OPEN_TIME_MS 1000
#define ERROR_NOT_FOUND 3

#define OPEN_PROGRESS_FAIL -1
#define OPEN_PROGRESS_PENDING 0
#define OPEN_PROGRESS_COMPLETE 1

static const struct {
    const char *name;
    int channels;
    int memory; /* samples */
    double maxFrequency;
} variants[] = {
    {"2204A", 2, 8000, 100e6},
    {"2205A", 2, 16000, 200e6},
};

/* 10 mV to 50 V by native value; these variants have 50 mV (2) to 20 V (10). */
static const double ranges[] = {0.01, 0.02, 0.05, 0.1, 0.2, 0.5, 1, 2, 5, 10, 20, 50};

typedef struct {
    int enabled;
    int range;
} channel;

typedef struct {
    int open;
    stub_unit unit;
    int variant;
    channel ch[2];
    int triggerSource;
    int16_t threshold;
    int direction;
    int delay; /* percent of the block */
    int autoTriggerMs;
    stub_block block;
    int32_t samples;
    double interval;
} scope;

static scope scopes[MAX_OPEN];
static int lastError;
static double openStarted = -1.0; /* when the pending open started, or -1 */

static int variant_index(const char *name) {
    for (int i = 0; i < (int) (sizeof variants / sizeof variants[0]); i++) {
        if (strcmp(variants[i].name, name) == 0) return i;
    }
    return -1;
}

static int is_2000(const char *name) {
    return variant_index(name) >= 0;
}

static scope *get_scope(int16_t handle) {
    return handle >= 1 && handle <= MAX_OPEN && scopes[handle - 1].open ? &scopes[handle - 1] : NULL;
}

static int enabled_channels(const scope *s) {
    return s->ch[0].enabled + s->ch[1].enabled;
}

/* Opens the first attached unit that is not open yet; 0 when there is none. */
int16_t ps2000_open_unit(void) {
    stub_unit units[STUB_MAX_UNITS];
    int count = stub_read_units(units, STUB_MAX_UNITS, is_2000);
    int slot = 0;
    while (slot < MAX_OPEN && scopes[slot].open) slot++;
    for (int i = 0; i < count && slot < MAX_OPEN; i++) {
        int taken = 0;
        for (int j = 0; j < MAX_OPEN; j++) {
            taken |= scopes[j].open && strcmp(scopes[j].unit.serial, units[i].serial) == 0;
        }
        if (taken) continue;
        memset(&scopes[slot], 0, sizeof(scope));
        scopes[slot].open = 1;
        scopes[slot].unit = units[i];
        scopes[slot].variant = variant_index(units[i].variant);
        lastError = 0;
        return (int16_t) (slot + 1);
    }
    lastError = ERROR_NOT_FOUND;
    return 0;
}

/* Starts an open that completes OPEN_TIME_MS later; 0 while another one is pending. */
int16_t ps2000_open_unit_async(void) {
    if (openStarted >= 0.0) return 0;
    openStarted = stub_now();
    return 1;
}

int32_t ps2000_open_unit_progress(int16_t *handle, int16_t *progressPercent) {
    double elapsedMs = (stub_now() - openStarted) * 1000.0;
    if (openStarted < 0.0) return OPEN_PROGRESS_FAIL;
    if (elapsedMs < OPEN_TIME_MS) {
        *handle = 0;
        *progressPercent = (int16_t) (elapsedMs * 100 / OPEN_TIME_MS);
        return OPEN_PROGRESS_PENDING;
    }
    openStarted = -1.0;
    *handle = ps2000_open_unit();
    *progressPercent = 100;
    return OPEN_PROGRESS_COMPLETE;
}

int16_t ps2000_close_unit(int16_t handle) {
    scope *s = get_scope(handle);
    if (!s) return 0;
    s->open = 0;
    return 1;
}

int16_t ps2000_get_unit_info(int16_t handle, char *line, int16_t length, int32_t infoType) {
    scope *s = get_scope(handle);
    char error[8];
    const char *value;
    snprintf(error, sizeof error, "%d", lastError);
    if (infoType == 6) {
        value = error;
    } else if (!s) {
        return 0;
    } else {
        switch (infoType) {
        case 0: value = "stand-in"; break; /* driver version */
        case 1: value = "2.0"; break;      /* USB version */
        case 2: value = "1"; break;        /* hardware version */
        case 3: value = s->unit.variant; break;
        case 4: value = s->unit.serial; break;
        case 7: value = "1.0"; break;      /* kernel driver version */
        default: value = ""; break;        /* calibration date and driver path: not known */
        }
    }
    if (line == NULL || length < 1) return 0;
    snprintf(line, length, "%s", value);
    return (int16_t) strlen(line);
}

int16_t ps2000_set_channel(int16_t handle, int32_t channel, int16_t enabled, int16_t dc, int32_t range) {
    scope *s = get_scope(handle);
    if (!s || channel < 0 || channel >= variants[s->variant].channels || range < 2 || range > 10) return 0;
    s->ch[channel].enabled = enabled != 0;
    s->ch[channel].range = range;
    return 1;
}

int16_t ps2000_get_timebase(int16_t handle, int16_t timebase, int32_t noSamples, int32_t *timeInterval,
                            int16_t *timeUnits, int16_t oversample, int32_t *maxSamples) {
    scope *s = get_scope(handle);
    double interval;
    int max;
    if (!s || timebase < 0 || timebase > 30 || oversample < 1) return 0;
    interval = (1 << timebase) / variants[s->variant].maxFrequency;
    max = variants[s->variant].memory / (enabled_channels(s) > 1 ? 2 : 1) / oversample;
    if (interval * 1e9 > INT32_MAX || noSamples > max) return 0;
    *timeInterval = (int32_t) (interval * 1e9);
    *timeUnits = 2; /* nanoseconds */
    *maxSamples = max;
    return 1;
}

int16_t ps2000_set_trigger(int16_t handle, int32_t source, int16_t threshold, int32_t direction, int32_t delay,
                           int16_t autoTriggerMs) {
    scope *s = get_scope(handle);
    if (!s || source < 0 || source >= variants[s->variant].channels || delay < -100 || delay > 100) return 0;
    s->triggerSource = source;
    s->threshold = threshold;
    s->direction = direction == 1 ? STUB_FALLING : STUB_RISING;
    s->delay = delay;
    s->autoTriggerMs = (uint16_t) autoTriggerMs;
    return 1;
}

int16_t ps2000_run_block(int16_t handle, int32_t noOfValues, int16_t timebase, int16_t oversample,
                         int32_t *timeIndisposedMs) {
    scope *s = get_scope(handle);
    int32_t interval, max;
    int16_t units;
    if (!s || noOfValues < 1 || !ps2000_get_timebase(handle, timebase, noOfValues, &interval, &units, oversample, &max)) {
        return 0;
    }
    s->samples = noOfValues;
    s->interval = interval * 1e-9;
    stub_block_arm(&s->block, &s->unit, 1, s->threshold / 32767.0 * ranges[s->ch[s->triggerSource].range],
                   s->direction, s->autoTriggerMs);
    if (timeIndisposedMs) *timeIndisposedMs = (int32_t) (noOfValues * s->interval * 1000.0);
    return 1;
}

int16_t ps2000_ready(int16_t handle) {
    scope *s = get_scope(handle);
    if (!s) return -1;
    return (int16_t) stub_block_ready(&s->block);
}

int16_t ps2000_stop(int16_t handle) {
    scope *s = get_scope(handle);
    if (!s) return 0;
    stub_block_stop(&s->block);
    return 1;
}

int32_t ps2000_get_values(int16_t handle, int16_t *bufferA, int16_t *bufferB, int16_t *bufferC, int16_t *bufferD,
                          int16_t *overflow, int32_t noOfValues) {
    scope *s = get_scope(handle);
    int16_t *buffers[2] = {bufferA, bufferB};
    int32_t count;
    if (!s || !s->block.ready) return 0;
    count = noOfValues < s->samples ? noOfValues : s->samples;
    *overflow = 0;
    for (int c = 0; c < 2; c++) {
        double range = ranges[s->ch[c].range];
        if (!s->ch[c].enabled || !buffers[c]) continue;
        for (int32_t k = 0; k < count; k++) {
            /* The delay moves the trigger point: -50 puts it mid-block, 0 at the first sample. */
            double t = s->block.triggerTime + (k + s->delay * s->samples / 100.0) * s->interval;
            double volts = stub_signal(&s->unit, t);
            if (volts > range || volts < -range) *overflow |= (int16_t) (1 << c);
            buffers[c][k] = stub_counts(volts, range);
        }
    }
    return count;
}
