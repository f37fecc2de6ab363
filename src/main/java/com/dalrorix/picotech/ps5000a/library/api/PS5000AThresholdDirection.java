/*
 * Threshold direction codes for triggers, several of which share a code. The window names INSIDE,
 * OUTSIDE, ENTER, EXIT and ENTER_OR_EXIT reuse the level codes 0 to 4, so the meaning depends on
 * the threshold mode.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AThresholdDirection {
    ABOVE(0x00000000),
    BELOW(0x00000001),
    RISING(0x00000002),
    FALLING(0x00000003),
    RISING_OR_FALLING(0x00000004),
    ABOVE_LOWER(0x00000005),
    BELOW_LOWER(0x00000006),
    RISING_LOWER(0x00000007),
    FALLING_LOWER(0x00000008),
    INSIDE(ABOVE.getValue()),
    OUTSIDE(BELOW.getValue()),
    ENTER(RISING.getValue()),
    EXIT(FALLING.getValue()),
    ENTER_OR_EXIT(RISING_OR_FALLING.getValue()),
    POSITIVE_RUNT(0x00000009),
    NEGATIVE_RUNT(0x0000000A),
    /**
     * NONE shares code 2 with RISING and ENTER, so a code read back cannot tell these three apart.
     */
    NONE(RISING.getValue());

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AThresholdDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
