/*
 * Codes for sweep direction, 0 to 3: up, down, up then down, and down then up. getValue returns
 * the int that is passed to the driver.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000ASweepType {
    UP(0x00000000),
    DOWN(0x00000001),
    UPDOWN(0x00000002),
    DOWNUP(0x00000003);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000ASweepType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
