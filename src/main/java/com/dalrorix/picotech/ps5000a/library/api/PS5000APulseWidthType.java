/*
 * Codes the pulse width types 0 to 4: none, less than, greater than, in range and out of range.
 * getValue returns the int that is passed to the driver.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000APulseWidthType {
    NONE(0x00000000),
    LESS_THAN(0x00000001),
    GREATER_THAN(0x00000002),
    IN_RANGE(0x00000003),
    OUT_OF_RANGE(0x00000004);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000APulseWidthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
