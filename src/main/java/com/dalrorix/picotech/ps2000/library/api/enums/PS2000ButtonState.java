/*
 * Maps three button states to the integers 0, 1 and 2 by declaration order; getForValue scans the
 * constants and returns null for any other integer.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000ButtonState implements JnaEnum<PS2000ButtonState> {

	PS2000_NO_PRESS,
	PS2000_SHORT_PRESS,
	PS2000_LONG_PRESS;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000ButtonState getForValue(final int i) {
		for (PS2000ButtonState o : values()) {
			if (o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
