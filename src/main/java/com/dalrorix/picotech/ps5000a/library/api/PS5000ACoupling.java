/*
 * Maps AC and DC coupling to codes 0 and 1, which are the values listed for the type argument of
 * ps5000aSetChannel.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000ACoupling {
    AC_COUPLING(0),
    DC_COUPLING(1);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000ACoupling(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
