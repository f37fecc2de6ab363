/*
 * Maps channel constants to integers and display names. Most constants use their ordinal, but
 * PS2000_MAX_CHANNELS shares 4 with PS2000_EXTERNAL, so an integer lookup never returns it.
 * fromName matches display strings such as "Channel B", not constant names.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000HChannel implements JnaEnum<PS2000HChannel> {

	PS2000_CHANNEL_A("Channel A"),
	PS2000_CHANNEL_B("Channel B"),
	PS2000_CHANNEL_C("Channel C"),
	PS2000_CHANNEL_D("Channel D"),
	PS2000_EXTERNAL( "External"),
	PS2000_MAX_CHANNELS("MAX_CHANNELS"),
	/**
	 * PS2000_NONE follows PS2000_MAX_CHANNELS natively, so it maps to 5, not its ordinal 6.
	 */
	PS2000_NONE("NONE");

	private final String name;

	private PS2000HChannel(String name) {
		this.name = name;
	}

	@Override
	public int getIntValue() {
		// PS2000_MAX_CHANNELS is the same as PS2000_EXTERNAL so we map
		// it to PS2000_EXTERNAL.getIntValue()
		if (this == PS2000_MAX_CHANNELS) {
			return PS2000_EXTERNAL.getIntValue();
		}
		if (this == PS2000_NONE) {
			return PS2000_MAX_CHANNELS.getIntValue() + 1;
		}
		return ordinal();
	}

	@Override
	public PS2000HChannel getForValue(int i) {
		// Scans in declaration order, so getForValue(4) returns PS2000_EXTERNAL, getForValue(5)
		// returns PS2000_NONE and getForValue(6) gives null.
		for (PS2000HChannel o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}

	public static PS2000HChannel fromName(String name) {
		for (PS2000HChannel o: values()) {
			if (o.getName().equals(name)) {
				return o;
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}
}
