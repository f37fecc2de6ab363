package com.dalrorix.hardware.scope;

/**
 * The trigger of an oscilloscope session.
 */
public interface Trigger {

    TriggerProperties getTriggerProperties();

    void setTriggerProperties(TriggerProperties properties);
}
