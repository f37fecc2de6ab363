package com.dalrorix.picotech.ps5000a.library.api;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;

/**
 * Input ranges. value is the driver code, 0 to 11, as listed for ps5000aSetChannel, and range is
 * in volts, so R_10MV holds 0.01.
 */
public enum PS5000ARange {
    R_10MV(0, 0.01),
    R_20MV(1, 0.02),
    R_50MV(2, 0.05),
    R_100MV(3, 0.1),
    R_200MV(4, 0.2),
    R_500MV(5, 0.5),
    R_1V(6, 1),
    R_2V(7, 2),
    R_5V(8, 5),
    R_10V(9, 10),
    R_20V(10, 20),
    R_50V(11, 50);

    //~ Data members -----------------------------------------------------------

    private int value;
    private double range;

    //~ Methods ----------------------------------------------------------------

    private PS5000ARange(int value, double range) {
        this.value = value;
        this.range = range;
    }

    public int getValue() {
        return this.value;
    }

    public double getRange() {
        return this.range;
    }

    /**
     * Get the ps range object from the range value
     * @param range value of the range
     * @throws PS5000APicoException if the range value is not known
     */
    public static PS5000ARange toPicoRangeFromRange(double range) throws PS5000APicoException {
        // Exact double comparison, so pass volts exactly as listed: 0.05 finds R_50MV, while 50
        // meant as millivolts throws PS5000APicoException.
        for (PS5000ARange r : PS5000ARange.values()) {
            if (range == r.getRange()) {
                return r;
            }
        }
        throw new PS5000APicoException("Range " + range + " not supported.");
    }

    /**
     * Get the ps range object from the range value
     * @param value value of the range
     * @throws PS5000APicoException if the range value is not known
     */
    public static PS5000ARange toPicoRangeFromValue(int value) throws PS5000APicoException {
        // Inverse of getValue(). Codes outside 0 to 11 throw.
        for (PS5000ARange r : PS5000ARange.values()) {
            if (value == r.getValue()) {
                return r;
            }
        }
        throw new PS5000APicoException("Value " + value + " not supported.");
    }
}
