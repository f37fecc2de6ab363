package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.Trigger;
import com.dalrorix.hardware.scope.TriggerProperties;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.Trigger} specifically written for the Picoscope.
 * </p><p>
 * Currently only mirrors the default trigger functionality, care should be taken when extending.
 * </p><p>
 * Implementation does not offer thread safety, when extending in a multi-threaded environment take precautions.
 * </p>
 */
public class PS2000Trigger implements Trigger {

    private PS2000TriggerProperties triggerProperties;

    /**
     * Goes through setTriggerProperties, so the constructor applies the same null and type rules.
     */
    public PS2000Trigger(PS2000TriggerProperties triggerProperties) {
        setTriggerProperties(triggerProperties);
    }

    @Override
    public PS2000TriggerProperties getTriggerProperties() {
        return triggerProperties;
    }

    /**
     * Rejects null. Properties that are not PS2000TriggerProperties fail the cast with
     * ClassCastException.
     */
    @Override
    public void setTriggerProperties(TriggerProperties properties) {
        if (properties == null) {
            throw new IllegalArgumentException("Trigger properties cannot be null");
        }
        triggerProperties = (PS2000TriggerProperties) properties;
    }
}
