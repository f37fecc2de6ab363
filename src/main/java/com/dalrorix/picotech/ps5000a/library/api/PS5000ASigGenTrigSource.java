/*
 * Codes for what starts the signal generator, 0 to 5: none, the scope trigger, the aux input, the
 * external input, a software trigger or the raw trigger. The accessor is value(), not getValue.
 */
package com.dalrorix.picotech.ps5000a.library.api;

/**
 * PICO_SIGGEN_TRIG_SOURCES
 */
public enum PS5000ASigGenTrigSource {
    NONE(0x00000000),
    SCOPE_TRIG(0x00000001),
    AUX_IN(0x00000002),
    EXT_IN(0x00000003),
    SOFT_TRIG(0x00000004),
    TRIGGER_RAW(0x00000005);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    PS5000ASigGenTrigSource(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
