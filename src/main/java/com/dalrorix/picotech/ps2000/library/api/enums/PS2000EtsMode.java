package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

/**
 * The native value is the ordinal. PS2000_ETS_MODES_MAX is a count marker with value 3.
 */
public enum PS2000EtsMode implements JnaEnum<PS2000EtsMode> {

	PS2000_ETS_OFF,  // ETS disabled
	PS2000_ETS_FAST, // Return ETS data immediately after the ETS data buffers are
	                 // full.
	PS2000_ETS_SLOW, // Return ETS data continuously. Slower, but allows increased
	                 // timebase control.
	PS2000_ETS_MODES_MAX;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000EtsMode getForValue(int i) {
		for (PS2000EtsMode o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
