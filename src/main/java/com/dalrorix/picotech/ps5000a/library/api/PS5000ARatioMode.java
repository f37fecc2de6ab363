/*
 * Downsampling mode codes. Average is 4, not 3, so use getValue rather than ordinal().
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000ARatioMode {
	None(0),
	Aggregate(1),
	Decimate(2),
	Average(4);

    private int value;

    PS5000ARatioMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
