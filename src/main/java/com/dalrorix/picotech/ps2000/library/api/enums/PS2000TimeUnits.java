/*
 * Maps each time unit to its ordinal and holds its length in seconds.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000TimeUnits implements JnaEnum<PS2000TimeUnits> {

	PS2000_FS(1e-15),
	PS2000_PS(1e-12),
	PS2000_NS(1e-9),
	PS2000_US(1e-6),
	PS2000_MS(1e-3),
	PS2000_S(1e0),
	PS2000_MAX_TIME_UNITS(1.0);

	/**
	 * Multiplying a count by this gives seconds: 250 with PS2000_NS gives 250 × 1e-9 = 2.5e-7;
	 * PS2000_MAX_TIME_UNITS holds 1.0, the same as PS2000_S.
	 */
	private final double duration;

	private PS2000TimeUnits(final double duration) {
		this.duration = duration;
	}

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000TimeUnits getForValue(final int i) {
		for (PS2000TimeUnits o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}

	public double getDuration() {
		return duration;
	}
}
