/*
 * Stand-in for a PicoScope 5000A oscilloscope and its vendor driver library (libps5000a). It is
 * not the vendor's code: it has only the functions that PS5000ADriverApi declares and the Java
 * code calls, with the C types of JNA's mapping of those declarations. The attached units and the
 * sine on their inputs come from the units file (see units.h); lines whose variant is not a 5000A
 * one are left to other stand-ins.
 */
#include "units.h"

#include <stdio.h>
#include <string.h>

#define PICO_OK 0x00
#define PICO_MAX_UNITS_OPENED 0x01
#define PICO_NOT_FOUND 0x03
#define PICO_INVALID_HANDLE 0x0C
#define PICO_INVALID_PARAMETER 0x0D
#define PICO_INVALID_TIMEBASE 0x0E
#define PICO_INVALID_VOLTAGE_RANGE 0x0F
#define PICO_INVALID_CHANNEL 0x10
#define PICO_INVALID_TRIGGER_CHANNEL 0x11
#define PICO_TOO_MANY_SAMPLES 0x1D
#define PICO_TOO_MANY_SEGMENTS 0x1E
#define PICO_NO_SAMPLES_AVAILABLE 0x25
#define PICO_INVALID_INFO 0x29
#define PICO_INVALID_DEVICE_RESOLUTION 0x120
#define PICO_STRING_BUFFER_TOO_SMALL 0x13B

#define MAX_OPEN 8
#define EXTERNAL 4
#define RANGE_COUNT 11 /* 10 mV to 20 V */

static const struct {
    const char *name;
    int channels;
    long memory; /* samples */
} variants[] = {
    {"5444B", 4, 512000000}, {"5242A", 2, 16000000}, {"5442A", 4, 16000000}, {"5242B", 2, 32000000},
    {"5442B", 4, 32000000}, {"5243A", 2, 64000000}, {"5443A", 4, 64000000}, {"5243B", 2, 128000000},
    {"5443B", 4, 128000000}, {"5244A", 2, 256000000}, {"5444A", 4, 256000000}, {"5244B", 2, 512000000},
};

static const double ranges[RANGE_COUNT] = {0.01, 0.02, 0.05, 0.1, 0.2, 0.5, 1, 2, 5, 10, 20};

typedef struct {
    int enabled;
    int range;
    float offset;
    int16_t *buffer;
    int32_t bufferLength;
} channel;

typedef struct {
    int open;
    stub_unit unit;
    int channels;
    long memory;
    long segments;
    channel ch[4];
    int triggerOn;
    int triggerSource;
    int16_t threshold;
    int direction;
    long delay;
    int autoTriggerMs;
    stub_block block;
    int32_t preTrigger;
    int32_t samples;
    double interval;
} scope;

static scope scopes[MAX_OPEN];

static int variant_index(const char *name) {
    for (int i = 0; i < (int) (sizeof variants / sizeof variants[0]); i++) {
        if (strcmp(variants[i].name, name) == 0) return i;
    }
    return -1;
}

static int is_5000a(const char *name) {
    return variant_index(name) >= 0;
}

static scope *get_scope(int16_t handle) {
    return handle >= 1 && handle <= MAX_OPEN && scopes[handle - 1].open ? &scopes[handle - 1] : NULL;
}

/* Seconds per sample of a timebase at 8-bit resolution. */
static double time_per_sample(long timebase) {
    return timebase < 3 ? (1 << timebase) * 1e-9 : (timebase - 2) / 125e6;
}

int32_t ps5000aEnumerateUnits(int16_t *count, char *serials, int16_t *serialLth) {
    stub_unit units[STUB_MAX_UNITS];
    int found = stub_read_units(units, STUB_MAX_UNITS, is_5000a);
    int length = 0;
    *count = (int16_t) found;
    if (found == 0) return PICO_NOT_FOUND;
    serials[0] = '\0';
    for (int i = 0; i < found; i++) {
        length += snprintf(serials + length, *serialLth - length, "%s%s", i ? "," : "", units[i].serial);
        if (length >= *serialLth) return PICO_STRING_BUFFER_TOO_SMALL;
    }
    *serialLth = (int16_t) length;
    return PICO_OK;
}

int32_t ps5000aOpenUnit(int16_t *handle, char *serial, int32_t resolution) {
    stub_unit unit;
    int slot = 0;
    *handle = 0;
    if (resolution < 0 || resolution > 4) return PICO_INVALID_DEVICE_RESOLUTION;
    if (serial == NULL) {
        if (stub_read_units(&unit, 1, is_5000a) == 0) return PICO_NOT_FOUND;
    } else if (!stub_find_unit(&unit, serial, is_5000a)) {
        return PICO_NOT_FOUND;
    }
    while (slot < MAX_OPEN && scopes[slot].open) slot++;
    if (slot == MAX_OPEN) return PICO_MAX_UNITS_OPENED;
    memset(&scopes[slot], 0, sizeof(scope));
    scopes[slot].open = 1;
    scopes[slot].unit = unit;
    scopes[slot].channels = variants[variant_index(unit.variant)].channels;
    scopes[slot].memory = variants[variant_index(unit.variant)].memory;
    scopes[slot].segments = 1;
    *handle = (int16_t) (slot + 1);
    return PICO_OK;
}

int32_t ps5000aCloseUnit(int16_t handle) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    s->open = 0;
    return PICO_OK;
}

int32_t ps5000aGetUnitInfo(int16_t handle, char *string, int16_t stringLength, int16_t *requiredSize, int32_t info) {
    scope *s = get_scope(handle);
    const char *value;
    if (!s) return PICO_INVALID_HANDLE;
    switch (info) {
    case 0: value = "stand-in 1.0"; break;        /* driver version */
    case 1: value = "3.0"; break;                 /* USB version */
    case 3: value = s->unit.variant; break;
    case 4: value = s->unit.serial; break;
    case 5: value = ""; break;                    /* calibration date: not known */
    case 6: value = "1.0"; break;                 /* kernel driver version */
    case 2: case 7: case 8: value = "1"; break;  /* hardware versions */
    default: return PICO_INVALID_INFO;
    }
    *requiredSize = (int16_t) (strlen(value) + 1);
    if (string != NULL && stringLength > 0) {
        snprintf(string, stringLength, "%s", value);
    }
    return PICO_OK;
}

int32_t ps5000aMemorySegments(int16_t handle, long nSegments, int32_t *nMaxSamples) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    if (nSegments < 1 || nSegments > s->memory) return PICO_TOO_MANY_SEGMENTS;
    s->segments = nSegments;
    *nMaxSamples = (int32_t) (s->memory / nSegments);
    return PICO_OK;
}

int32_t ps5000aSetChannel(int16_t handle, int32_t channel, int16_t enabled, int32_t type, int32_t range,
                          float analogueOffset) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    if (channel < 0 || channel >= s->channels) return PICO_INVALID_CHANNEL;
    if (range < 0 || range >= RANGE_COUNT) return PICO_INVALID_VOLTAGE_RANGE;
    s->ch[channel].enabled = enabled != 0;
    s->ch[channel].range = range;
    s->ch[channel].offset = analogueOffset;
    return PICO_OK;
}

int32_t ps5000aGetChannelInformation(int16_t handle, int32_t info, int32_t probe, int32_t *ranges,
                                     int32_t *length, int32_t channel) {
    scope *s = get_scope(handle);
    int count = 0;
    if (!s) return PICO_INVALID_HANDLE;
    if (info != 0) return PICO_INVALID_INFO;
    if (channel < 0 || channel >= s->channels) return PICO_INVALID_CHANNEL;
    while (count < RANGE_COUNT && count < *length) {
        ranges[count] = count;
        count++;
    }
    *length = count;
    return PICO_OK;
}

int32_t ps5000aGetTimebase2(int16_t handle, long timebase, int32_t noSamples, float *timeIntervalNanoseconds,
                            int32_t *maxSamples, long segmentIndex) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    if (timebase < 0) return PICO_INVALID_TIMEBASE;
    if (noSamples > s->memory / s->segments) return PICO_TOO_MANY_SAMPLES;
    *timeIntervalNanoseconds = (float) (time_per_sample(timebase) * 1e9);
    *maxSamples = (int32_t) (s->memory / s->segments);
    return PICO_OK;
}

int32_t ps5000aSetSimpleTrigger(int16_t handle, int16_t enable, int32_t source, int16_t threshold,
                                int32_t direction, long delay, int16_t autoTriggerMs) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    if (enable && source != EXTERNAL && (source < 0 || source >= s->channels)) return PICO_INVALID_TRIGGER_CHANNEL;
    s->triggerOn = enable != 0;
    s->triggerSource = source;
    s->threshold = threshold;
    s->direction = direction == 3 ? STUB_FALLING : direction == 4 ? STUB_EITHER : STUB_RISING;
    s->delay = delay;
    s->autoTriggerMs = (uint16_t) autoTriggerMs;
    return PICO_OK;
}

int32_t ps5000aRunBlock(int16_t handle, int32_t noOfPreTriggerSamples, int32_t noOfPostTriggerSamples,
                        long timebase, int32_t *timeIndisposedMs, long segmentIndex, void *lpReady,
                        void *pParameter) {
    scope *s = get_scope(handle);
    double range, offset;
    long samples = (long) noOfPreTriggerSamples + noOfPostTriggerSamples;
    if (!s) return PICO_INVALID_HANDLE;
    if (timebase < 0) return PICO_INVALID_TIMEBASE;
    if (samples > s->memory / s->segments) return PICO_TOO_MANY_SAMPLES;
    /* The threshold is in counts of the input plus its analogue offset. The external input has
       no offset and is read on the 20 V scale that its threshold is computed with. */
    if (!s->triggerOn || s->triggerSource == EXTERNAL) {
        range = 20.0;
        offset = 0.0;
    } else {
        range = ranges[s->ch[s->triggerSource].range];
        offset = s->ch[s->triggerSource].offset;
    }
    s->preTrigger = noOfPreTriggerSamples;
    s->samples = (int32_t) samples;
    s->interval = time_per_sample(timebase);
    stub_block_arm(&s->block, &s->unit, s->triggerOn, s->threshold / 32767.0 * range - offset, s->direction,
                   s->autoTriggerMs);
    if (timeIndisposedMs) *timeIndisposedMs = (int32_t) (samples * s->interval * 1000.0);
    return PICO_OK;
}

int32_t ps5000aIsReady(int16_t handle, int16_t *ready) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    *ready = (int16_t) stub_block_ready(&s->block);
    return PICO_OK;
}

int32_t ps5000aStop(int16_t handle) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    stub_block_stop(&s->block);
    return PICO_OK;
}

int32_t ps5000aGetTriggerTimeOffset64(int16_t handle, int64_t *time, int32_t *timeUnits, long segmentIndex) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    if (!s->block.ready) return PICO_NO_SAMPLES_AVAILABLE;
    /* From the trigger to the pre-trigger point: the delay. An auto-trigger reports femtoseconds. */
    *timeUnits = s->block.autoTriggered ? 0 : 2;
    *time = (int64_t) (s->delay * s->interval * (s->block.autoTriggered ? 1e15 : 1e9) + 0.5);
    return PICO_OK;
}

int32_t ps5000aSetDataBuffer(int16_t handle, int32_t channel, int16_t *buffer, int32_t bufferLth,
                             long segmentIndex, int32_t mode) {
    scope *s = get_scope(handle);
    if (!s) return PICO_INVALID_HANDLE;
    if (channel < 0 || channel >= s->channels) return PICO_INVALID_CHANNEL;
    if (segmentIndex < 0 || segmentIndex >= s->segments) return PICO_INVALID_PARAMETER;
    s->ch[channel].buffer = buffer;
    s->ch[channel].bufferLength = bufferLth;
    return PICO_OK;
}

int32_t ps5000aGetValues(int16_t handle, long startIndex, long *noOfSamples, long downSampleRatio,
                         int32_t downSampleRatioMode, long segmentIndex, int16_t *overflow) {
    scope *s = get_scope(handle);
    long count;
    if (!s) return PICO_INVALID_HANDLE;
    if (!s->block.ready) return PICO_NO_SAMPLES_AVAILABLE;
    if (startIndex < 0 || startIndex > s->samples) return PICO_INVALID_PARAMETER;
    count = *noOfSamples < s->samples - startIndex ? *noOfSamples : s->samples - startIndex;
    *overflow = 0;
    for (int c = 0; c < s->channels; c++) {
        channel *ch = &s->ch[c];
        if (!ch->enabled || !ch->buffer) continue;
        for (long i = 0; i < count && i < ch->bufferLength; i++) {
            long k = startIndex + i;
            double t = s->block.triggerTime + (k - s->preTrigger + s->delay) * s->interval;
            double volts = stub_signal(&s->unit, t) + ch->offset;
            if (volts > ranges[ch->range] || volts < -ranges[ch->range]) *overflow |= (int16_t) (1 << c);
            ch->buffer[i] = stub_counts(volts, ranges[ch->range]);
        }
    }
    *noOfSamples = count;
    return PICO_OK;
}
