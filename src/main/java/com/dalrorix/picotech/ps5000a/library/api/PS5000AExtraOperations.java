/*
 * Maps the extra operations off, white noise and PRBS to codes 0, 1 and 2, and getValue returns
 * the int that is passed to the driver.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AExtraOperations {
    ES_OFF(0),
    WHITENOISE(1),
    PRBS(2);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AExtraOperations(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
