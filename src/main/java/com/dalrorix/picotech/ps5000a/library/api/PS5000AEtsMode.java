/*
 * Maps the ETS modes off, fast and slow to codes 0, 1 and 2, and getValue returns the int that is
 * passed to the driver.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AEtsMode {
    OFF(0),
    FAST(1),
    SLOW(2);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AEtsMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
