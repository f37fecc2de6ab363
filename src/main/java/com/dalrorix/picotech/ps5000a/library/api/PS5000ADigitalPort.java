/*
 * Gives the four digital port codes, which run consecutively from 0x80 to 0x83.
 * PS5000ADigitalChannel reads these codes to assign eight lines to each port.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000ADigitalPort {
    PORT0(0x80),
    PORT1(0x81),
    PORT2(0x82),
    PORT3(0x83);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    PS5000ADigitalPort(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
