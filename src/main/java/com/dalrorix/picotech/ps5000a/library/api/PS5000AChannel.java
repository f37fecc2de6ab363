/*
 * Maps the four analog inputs and the external input to the integer codes listed for
 * ps5000aSetChannel, with a display name, flags for carrying sample data and for serving as a
 * trigger source, and a list of model variants. Callers resolve a channel from its display name
 * through toPicoChannel and pass getValue to native calls.
 */
package com.dalrorix.picotech.ps5000a.library.api;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.PS5000AVariant;

import java.util.Arrays;
import java.util.List;

public enum PS5000AChannel {
    CHANNEL_A(0, "Channel A", true, true, PS5000AVariant.getAllModels(2)),
    CHANNEL_B(1, "Channel B", true, true, PS5000AVariant.getAllModels(2)),
    CHANNEL_C(2, "Channel C", true, true, PS5000AVariant.getAllModels(4)),
    CHANNEL_D(3, "Channel D", true, true, PS5000AVariant.getAllModels(4)),
    /**
     * EXTERNAL has the data flag false and the trigger flag true, so the flags mark it as a
     * trigger source only.
     */
    EXTERNAL(4, "External", false, true, PS5000AVariant.getAllModels(2));

    //~ Data members -----------------------------------------------------------

    private int value;
    private String name;
    private boolean isDataSupported;
    private boolean isTriggerSupported;
    private List<PS5000AVariant> variants;

    //~ Methods ----------------------------------------------------------------

    private PS5000AChannel(int value, String name, boolean isDataSupported, boolean isTriggerSupported, PS5000AVariant[] variants) {
        this.value = value;
        this.name = name;
        this.isDataSupported = isDataSupported;
        this.isTriggerSupported = isTriggerSupported;
        // Arrays.asList returns a fixed-size list backed by the array, so calling add or remove on
        // getVariants throws UnsupportedOperationException.
        this.variants = Arrays.asList(variants);
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isDataSupported() {
        return isDataSupported;
    }

    public boolean isTriggerSupported() {
        return isTriggerSupported;
    }

    public List<PS5000AVariant> getVariants() { return variants; }

    /**
     * Get the channel object from the corresponding name
     * @param name name of the channel
     * @throws PS5000APicoException if no valid channel is found
     */
    public static PS5000AChannel toPicoChannel(String name) throws PS5000APicoException {
        for (PS5000AChannel c : PS5000AChannel.values()) {
            // The match is exact and case-sensitive, so "Channel A" matches but "channel a" does
            // not. A null name throws NullPointerException here instead of the checked exception.
            if (name.equals(c.getName())) {
                return c;
            }
        }
        throw new PS5000APicoException("Invalid channel: " + name);
    }
}
