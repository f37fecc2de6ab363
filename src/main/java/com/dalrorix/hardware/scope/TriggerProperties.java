package com.dalrorix.hardware.scope;

/**
 * Trigger settings of an oscilloscope session.
 */
public interface TriggerProperties {

    String getTriggerChannelName();
}
