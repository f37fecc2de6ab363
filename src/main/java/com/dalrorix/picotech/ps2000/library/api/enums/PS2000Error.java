/*
 * Pairs each error constant with a readable message and maps it to its declaration position, from
 * PS2000_OK at 0 to PS2000_PICOPP_TOO_OLD at 8. Both getForValue and the static fromValue turn an
 * integer back into a constant by scanning values(), returning null when nothing matches.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000Error implements JnaEnum<PS2000Error> {

	PS2000_OK (                "No errors occurred"),
	PS2000_MAX_UNITS_OPENED (  "Maximum number of PS2000 units opened"),
	PS2000_MEM_FAIL (          "Not enough memory on host machine to complete operation"),
	PS2000_NOT_FOUND (         "PS2000 device not found"),
	PS2000_FW_FAIL (           "Unable to download firmware"),
	PS2000_NOT_RESPONDING (    "PS2000 device not responding"),
	PS2000_CONFIG_FAIL (       "Missing or corrupted configuration settings"),
	PS2000_OS_NOT_SUPPORTED (  "Host machine OS not supported"),
	PS2000_PICOPP_TOO_OLD (    "picoipp.dll version is too old");

	private final String message;

	private PS2000Error(final String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int getIntValue() {
		return ordinal();
	}

	@Override
	public PS2000Error getForValue(final int i) {
		for (PS2000Error o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}

	/**
	 * Needs no instance, unlike getForValue: fromValue(3) gives PS2000_NOT_FOUND, and fromValue(9)
	 * gives null.
	 */
	public static PS2000Error fromValue(final int value) {
		for (PS2000Error o: values()) {
			if ( o.getIntValue() == value ) {
				return o;
			}
		}
		return null;
	}

}
