/*
 * Pairs waveform shapes with int codes 0 to 8, which are read through value() rather than
 * getValue() as the other enums use.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AWaveType {
    SINE(0),
    SQUARE(1),
    TRIANGLE(2),
    RAMP_UP(3),
    RAMP_DOWN(4),
    SINC(5),
    GAUSSIAN(6),
    HALF_SINE(7),
    DC_VOLTAGE(8);

    private int value;

    private PS5000AWaveType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
