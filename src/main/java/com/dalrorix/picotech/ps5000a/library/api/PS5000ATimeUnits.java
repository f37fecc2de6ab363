package com.dalrorix.picotech.ps5000a.library.api;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;

/**
 * Each unit is 1000 times the previous one, from femtoseconds up to seconds: value 2 (NS) is 10^6
 * FS.
 */
public enum PS5000ATimeUnits {
    FS(0),
    PS(1),
    NS(2),
    US(3),
    MS(4),
    S(5);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000ATimeUnits(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Get the time unit object from the corresponding value
     * @param value value of the time unit
     * @throws PS5000APicoException if no valid time unit is found
     */
    public static PS5000ATimeUnits toTimeUnits(int value) throws PS5000APicoException {
        // Codes outside 0 to 5, such as 6, throw PS5000APicoException.
        for (PS5000ATimeUnits c : PS5000ATimeUnits.values()) {
            if (value == c.getValue()) {
                return c;
            }
        }
        throw new PS5000APicoException("Invalid time unit: " + value);
    }
}
