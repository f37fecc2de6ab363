/*
 * Numbers the max and min buffers of the four analog channels in pairs, so a channel's max index
 * is twice its channel code and its min index is one more, e.g. C is code 2, giving indices 4 and
 * 5.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000AChannelBufferIndex {
    CHANNEL_A_MAX(0),
    CHANNEL_A_MIN(1),
    CHANNEL_B_MAX(2),
    CHANNEL_B_MIN(3),
    CHANNEL_C_MAX(4),
    CHANNEL_C_MIN(5),
    CHANNEL_D_MAX(6),
    CHANNEL_D_MIN(7);

    //~ Data members -----------------------------------------------------------

    private int value;

    //~ Methods ----------------------------------------------------------------

    private PS5000AChannelBufferIndex(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
