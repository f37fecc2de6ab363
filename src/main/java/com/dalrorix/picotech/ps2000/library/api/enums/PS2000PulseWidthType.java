/*
 * Maps five pulse-width comparison types to integers by declaration order, PS2000_PW_TYPE_NONE at
 * 0 up to PS2000_PW_TYPE_OUT_OF_RANGE at 4; getForValue reverses this and returns null for
 * anything outside 0 to 4.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000PulseWidthType implements JnaEnum<PS2000PulseWidthType> {

	PS2000_PW_TYPE_NONE,
	PS2000_PW_TYPE_LESS_THAN,
	PS2000_PW_TYPE_GREATER_THAN,
	PS2000_PW_TYPE_IN_RANGE,
	PS2000_PW_TYPE_OUT_OF_RANGE;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000PulseWidthType getForValue(int i) {
		for (PS2000PulseWidthType o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
