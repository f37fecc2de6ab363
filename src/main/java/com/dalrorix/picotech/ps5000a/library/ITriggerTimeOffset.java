package com.dalrorix.picotech.ps5000a.library;

import com.dalrorix.picotech.ps5000a.library.api.PS5000ATimeUnits;

/**
 * Interface defining which time offset, and  time unit currently is set
 *
 */
public interface ITriggerTimeOffset {

	/**
	 *
	 * @return The trigger time offset
	 */
	public long getTime();
	
	/**
	 * 
	 * @return The {@link PS5000ATimeUnits} of the trigger time offset
	 */
	public PS5000ATimeUnits getTimeUnit();
}
