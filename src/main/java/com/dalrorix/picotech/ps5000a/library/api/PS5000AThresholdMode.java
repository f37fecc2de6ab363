/*
 * Maps the level and window threshold modes to 0 and 1. The trigger properties structure sets
 * thresholdMode to LEVEL by default.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AThresholdMode {
    LEVEL(0),
    WINDOW(1);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AThresholdMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
