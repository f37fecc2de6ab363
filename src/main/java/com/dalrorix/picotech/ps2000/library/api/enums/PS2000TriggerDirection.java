/*
 * Maps PS2000_RISING to 0, PS2000_FALLING to 1 and PS2000_MAX_DIRS to 2 by declaration order;
 * getForValue returns null for any other integer.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000TriggerDirection implements JnaEnum<PS2000TriggerDirection> {

	PS2000_RISING,
	PS2000_FALLING,
	PS2000_MAX_DIRS;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000TriggerDirection getForValue(int i) {
		for (PS2000TriggerDirection o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
