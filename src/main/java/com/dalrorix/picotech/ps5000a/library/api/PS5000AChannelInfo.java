/*
 * Defines a single code, 0 for the range list, of the kind that the info argument of
 * ps5000aGetChannelInformation takes.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AChannelInfo {
    PS5000A_CI_RANGES(0);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AChannelInfo(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
