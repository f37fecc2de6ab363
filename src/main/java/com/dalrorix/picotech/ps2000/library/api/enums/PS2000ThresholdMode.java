/*
 * Maps PS2000_LEVEL to 0 and PS2000_WINDOW to 1 by declaration order; getForValue returns null for
 * any other integer.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000ThresholdMode implements JnaEnum<PS2000ThresholdMode> {

	PS2000_LEVEL,
	PS2000_WINDOW;


	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000ThresholdMode getForValue(final int i) {
		for (PS2000ThresholdMode o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
