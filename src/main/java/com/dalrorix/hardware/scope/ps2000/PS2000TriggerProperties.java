/*
 * Holds the trigger settings for one variant, in mutable fields with defaults. The variant
 * supplies the default trigger channel and the list of channel names that may be chosen. None of
 * the setters checks its value against the variant.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.TriggerProperties;
import com.dalrorix.hardware.scope.TriggerSlope;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.TriggerProperties} for the Picoscope. By default the
 * trigger is on the variant's first trigger channel, with a positive slope, level 1.0, timeout 1.0 and no delay.
 * </p><p>
 * Implementation does not offer thread safety, when using in a multi-threaded environment take precautions.
 * </p>
 */
public class PS2000TriggerProperties implements TriggerProperties {

    /**
     * Kept so the supported trigger channel names can be read from it on each call.
     */
    private final PS2000Variant variant;

    private double triggerDelay = 0.0;
    private String triggerChannelName;
    private double triggerLevel = 1.0;
    private TriggerSlope triggerSlope = TriggerSlope.POSITIVE;
    private double triggerTimeout = 1.0;

    public PS2000TriggerProperties(PS2000Variant variant) {
        this.variant = variant;
        // Takes the first channel in the variant's iteration order; a variant with no trigger
        // channels makes next() throw NoSuchElementException. For a 2204A this is "Channel A".
        this.triggerChannelName = variant.getSupportedTriggerChannels().iterator().next().getName();
    }

    public double getTriggerDelay() {
        return triggerDelay;
    }

    /**
     * The session test sets a negative value, minus half a 1000-sample block's duration, so that
     * the trigger point falls mid-block.
     */
    public void setTriggerDelay(double triggerDelay) {
        this.triggerDelay = triggerDelay;
    }

    @Override
    public String getTriggerChannelName() {
        return triggerChannelName;
    }

    /**
     * Stores the name as given; it is not checked against getSupportedTriggerChannelNames.
     */
    public void setTriggerChannelName(String triggerChannelName) {
        this.triggerChannelName = triggerChannelName;
    }

    /**
     * Builds a new list on each call, in the variant's channel order, so changing it does not
     * affect this object.
     */
    public List<String> getSupportedTriggerChannelNames() {
        List<String> triggerChannels = new ArrayList<>();
        for (PS2000HChannel channel : variant.getSupportedTriggerChannels()) {
            triggerChannels.add(channel.getName());
        }
        return triggerChannels;
    }

    public double getTriggerLevel() {
        return triggerLevel;
    }

    /**
     * The session tests set 0.0 so the 1.5 V test sine triggers on its zero crossing, and 2.0 so
     * it never triggers.
     */
    public void setTriggerLevel(double triggerLevel) {
        this.triggerLevel = triggerLevel;
    }

    public TriggerSlope getTriggerSlope() {
        return triggerSlope;
    }

    public void setTriggerSlope(TriggerSlope triggerSlope) {
        this.triggerSlope = triggerSlope;
    }

    public double getTriggerTimeout() {
        return triggerTimeout;
    }

    public void setTriggerTimeout(double triggerTimeout) {
        this.triggerTimeout = triggerTimeout;
    }
}
