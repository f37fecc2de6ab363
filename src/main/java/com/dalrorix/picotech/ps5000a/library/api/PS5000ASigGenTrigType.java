/*
 * Codes for how a trigger drives the signal generator, 0 to 3: on a rising or falling edge, or
 * gated while high or low. The accessor is value(), not getValue.
 */
package com.dalrorix.picotech.ps5000a.library.api;

/**
 * PICO_SIGGEN_TRIG_TYPE
 */
public enum PS5000ASigGenTrigType {
    SIGGEN_RISING (0x00000000),
    SIGGEN_FALLING (0x00000001),
    SIGGEN_GATE_HIGH (0x00000002),
    SIGGEN_GATE_LOW (0x00000003);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    PS5000ASigGenTrigType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
