/*
 * Maps the three open-progress states to integers one below their ordinals, and converts integers
 * back through getForValue or the static fromValue, both returning null on no match.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000OpenProgress implements JnaEnum<PS2000OpenProgress> {

	PS2000_OPEN_PROGRESS_FAIL,
	PS2000_OPEN_PROGRESS_PENDING,
	PS2000_OPEN_PROGRESS_COMPLETE;

	@Override
	public int getIntValue() {
		// native values start at -1 (fail)
		return ordinal()-1;
	}

	@Override
	public PS2000OpenProgress getForValue(int i) {
		for (PS2000OpenProgress o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}

	public static PS2000OpenProgress fromValue(final int value) {
		for (PS2000OpenProgress o: values()) {
			if ( o.getIntValue() == value ) {
				return o;
			}
		}
		return null;
	}

}
