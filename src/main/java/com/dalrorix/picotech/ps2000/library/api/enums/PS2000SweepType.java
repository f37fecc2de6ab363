/*
 * Maps the sweep types to integers by declaration order, PS2000_UP at 0 through MAX_SWEEP_TYPES at
 * 4; getForValue returns null for anything else.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000SweepType implements JnaEnum<PS2000SweepType> {

	PS2000_UP,
	PS2000_DOWN,
	PS2000_UPDOWN,
	PS2000_DOWNUP,
	MAX_SWEEP_TYPES;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000SweepType getForValue(int i) {
		for (PS2000SweepType o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
