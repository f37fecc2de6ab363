/*
 * Pairs each resolution code that ps5000aOpenUnit takes with its bit depth: codes 0 to 4 give 8,
 * 12, 14, 15 and 16 bits.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AResolution {
    bit8(0, 8),
    bit12(1, 12),
    bit14(2, 14),
    bit15(3, 15),
    bit16(4, 16);

    //~ Data members -----------------------------------------------------------

    private int value;
    /**
     * This is the bit depth, not the code; getValue returns the code the driver takes.
     */
    private int resolution;

    //~ Methods ----------------------------------------------------------------

    private PS5000AResolution(int value, int resolution) {
        this.value = value;
        this.resolution = resolution;
    }

    public int getValue() {
        return this.value;
    }

    public int getResolution() {
        return this.resolution;
    }
}
