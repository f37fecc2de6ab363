/*
 * Maps the nine waveform types to integers by declaration order, PS2000_SINE at 0 through
 * PS2000_HALF_SINE at 8; getForValue reverses this and returns null for anything outside 0 to 8.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000WaveType implements JnaEnum<PS2000WaveType> {

	PS2000_SINE,
	PS2000_SQUARE,
	PS2000_TRIANGLE,
	PS2000_RAMPUP,
	PS2000_RAMPDOWN,
	PS2000_DC_VOLTAGE,
	PS2000_GAUSSIAN,
	PS2000_SINC,
	PS2000_HALF_SINE;

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000WaveType getForValue(final int i) {
		for (PS2000WaveType o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
