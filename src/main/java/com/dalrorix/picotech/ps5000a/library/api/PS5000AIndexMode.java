/*
 * Maps the index modes single, dual and quad to codes 0, 1 and 2, and getValue returns the code as
 * an int for native calls.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AIndexMode {
    SINGLE(0),
    DUAL(1),
    QUAD(2);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AIndexMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
