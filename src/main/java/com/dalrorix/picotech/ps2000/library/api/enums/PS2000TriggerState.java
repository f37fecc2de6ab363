/*
 * Maps the trigger conditions to integers by declaration order, from PS2000_CONDITION_DONT_CARE at
 * 0 to PS2000_CONDITION_MAX at 3; getForValue returns null for any other integer.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000TriggerState implements JnaEnum<PS2000TriggerState> {

	PS2000_CONDITION_DONT_CARE,
	PS2000_CONDITION_TRUE,
	PS2000_CONDITION_FALSE,
	PS2000_CONDITION_MAX;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000TriggerState getForValue(int i) {
		for (PS2000TriggerState o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
