/*
 * Holds the trigger settings for a PS5000A scope; the properties are required and must be the
 * PS5000A-specific type.
 */
package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.Trigger;
import com.dalrorix.hardware.scope.TriggerProperties;

public class PS5000aTrigger implements Trigger {
	private PS5000aTriggerProperties triggerProperties;

    public PS5000aTrigger(PS5000aTriggerProperties triggerProperties) {
        setTriggerProperties(triggerProperties);
    }

	@Override
	public PS5000aTriggerProperties getTriggerProperties() {
        return triggerProperties;
    }

    public void setTriggerProperties(TriggerProperties properties) {
        if(properties == null){
            throw new IllegalArgumentException("Trigger properties cannot be null");
        }

        // Any other TriggerProperties implementation fails here with ClassCastException.
        this.triggerProperties = (PS5000aTriggerProperties)properties;
    }
}
