/*
 * Holds edge-trigger settings for a PS5000A scope: source channel, level, slope, delay, timeout
 * and an enabled flag, each starting from a fixed default. Edge, delay and level triggering always
 * report as supported. The list of allowed trigger channels depends on the scope variant, which
 * stays at its default until the session sets it.
 */
package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.TriggerProperties;
import com.dalrorix.hardware.scope.TriggerSlope;
import com.dalrorix.picotech.ps5000a.library.PS5000AVariant;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;

import java.util.ArrayList;
import java.util.List;

public class PS5000aTriggerProperties implements TriggerProperties {

    // Trigger properties

    private static final boolean TRIGGER_EDGE_SUPPORTED = true;
    /**
     * Each of these three capability flags is constant, so the matching is…Supported method always
     * returns true.
     */
    private static final boolean TRIGGER_DELAY_SUPPORTED = true;
    private static final boolean TRIGGER_LEVEL_SUPPORTED = true;
    /** Initial triggerDelay */
    private double triggerDelay = 0.0;
    /** Initial trigger channel */
    private String triggerChannelName = PS5000AChannel.EXTERNAL.getName();
    /** Initial trigger level */
    private double triggerLevel = 1.0;
    /** Initial trigger slope */
    private TriggerSlope triggerSlope = TriggerSlope.POSITIVE;
    /** Initial trigger timeout */
    private double triggerTimeout = 1.0;
    /** Initial trigger enabled/disabled */
    private boolean triggerEnabled = true;

    /**
     * Stays at this default until picoVariant is called, which the session does when it creates
     * the trigger.
     */
    private PS5000AVariant variant = PS5000AVariant.v5444B;

    /**
     * Package-private; no setter for this flag appears here, so it stays at its initial true
     * value.
     */
    boolean readTriggerEnabled() {
        return triggerEnabled;
    }

    public double getTriggerDelay() {
        return triggerDelay;
    }

    public void setTriggerDelay(double triggerDelay) {
        this.triggerDelay = triggerDelay;
    }

    public String getTriggerChannelName() {
        return triggerChannelName;
    }

    public void setTriggerChannelName(String triggerChannelName) {
        this.triggerChannelName = triggerChannelName;
    }

    /**
     * Builds a new list on each call, so changes the caller makes to it do not affect this object.
     */
    public List<String> getSupportedTriggerChannelNames() {
        List<String> triggerChannels = new ArrayList<String>();
        for (PS5000AChannel channel : PS5000AChannel.values()) {
            // A channel is offered only if it can trigger and belongs to the current variant; the
            // result therefore changes once picoVariant is called.
            if( channel.isTriggerSupported() && channel.getVariants().contains(variant)){
                triggerChannels.add(channel.getName());
            }
        }
        return triggerChannels;
    }

    public double getTriggerLevel() {
        return triggerLevel;
    }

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

    public boolean isTriggerEdgeSupported() {
        return TRIGGER_EDGE_SUPPORTED;
    }

    public boolean isTriggerDelaySupported() {
        return TRIGGER_DELAY_SUPPORTED;
    }

    public boolean isTriggerLevelSupported() {
        return TRIGGER_LEVEL_SUPPORTED;
    }

    void picoVariant(PS5000AVariant variant) {
        this.variant = variant;
    }
}
