/*
 * Lists the digital trigger direction codes 0 to 5, from don't-care through low, high and the edge
 * conditions. The accessor is value(), not the getValue used by most enums in this package.
 */
package com.dalrorix.picotech.ps5000a.library.api;

/**
 * PICO_DIGITAL_DIRECTIONS
 */
public enum PS5000ADigitalDirection {
    DONT_CARE(0x00000000),
    DIRECTION_LOW(0x00000001),
    DIRECTION_HIGH(0x00000002),
    DIRECTION_RISING(0x00000003),
    DIRECTION_FALLING(0x00000004),
    DIRECTION_RISING_OR_FALLING(0x00000005);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    PS5000ADigitalDirection(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
