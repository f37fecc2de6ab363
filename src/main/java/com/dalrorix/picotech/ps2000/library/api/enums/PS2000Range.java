/*
 * Pairs each input range with an explicit integer code and its full-scale value, listed largest
 * first. The code is stored rather than taken from ordinal(), so PS2000_50V maps to 11 and
 * PS2000_10MV to 0.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000Range implements JnaEnum<PS2000Range> {

	PS2000_50V(11, 50.0),
	PS2000_20V(10, 20.0),
	PS2000_10V(9, 10.0),
	PS2000_5V(8, 5.0),
	PS2000_2V(7, 2.0),
	PS2000_1V(6, 1.0),
	PS2000_500MV(5, 0.5),
	PS2000_200MV(4, 0.2),
	PS2000_100MV(3, 0.1),
	PS2000_50MV(2, 0.05),
	PS2000_20MV(1, 0.02),
	PS2000_10MV(0, 0.01);

	private final int value;

	private final double range;

	private PS2000Range(final int value, final double range) {
		this.value = value;
		this.range = range;
	}

	@Override
	public int getIntValue() {
		return value;
	}

	@Override
	public PS2000Range getForValue(final int value) {
		for (PS2000Range range : values()) {
			if (range.getIntValue() == value) {
				return range;
			}
		}
		return null;
	}

	public double getRange() {
		return range;
	}

	/**
	 * Uses exact double equality: fromRange(0.5) gives PS2000_500MV, while an unlisted value or a
	 * computed one that differs in its last bit gives null.
	 */
	public static PS2000Range fromRange(final double range) {
		for (PS2000Range pr : values()) {
			if (range == pr.getRange()) {
				return pr;
			}
		}
		return null;
	}
}
