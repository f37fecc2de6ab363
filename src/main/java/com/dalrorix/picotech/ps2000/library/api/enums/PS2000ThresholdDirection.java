package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

public enum PS2000ThresholdDirection implements JnaEnum<PS2000ThresholdDirection> {

	PS2000_ABOVE                , // using upper threshold
		PS2000_BELOW                , // using upper threshold
		PS2000_ADV_RISING           , // using lower threshold
		PS2000_ADV_FALLING          , // using lower threshold
		PS2000_RISING_OR_FALLING    , // using lower threshold
		PS2000_INSIDE               ,
		PS2000_OUTSIDE              ,
		PS2000_ENTER                ,
		PS2000_EXIT                 ,
		PS2000_ENTER_OR_EXIT        ,
		PS2000_ADV_NONE             ;

	@Override
	public int getIntValue() {
		// PS2000_ADV_NONE sends the same value as PS2000_ADV_RISING, which is 2.
		if (this == PS2000_ADV_NONE) {
			return PS2000_ADV_RISING.getIntValue();
		}
		// the window directions share the values of the first five
		return ordinal()%5;
	}

	/**
	 * Values 0..4 are shared, so lookup always returns one of the first five constants. For
	 * example, 0 gives PS2000_ABOVE, never PS2000_INSIDE.
	 */
	@Override
	public PS2000ThresholdDirection getForValue(int i) {
		for (PS2000ThresholdDirection o : values()) {
			if ( o.getIntValue() == i) {
				return o;
			}
		}
		return null;
	}
}
