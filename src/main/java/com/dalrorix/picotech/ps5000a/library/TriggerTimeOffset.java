package com.dalrorix.picotech.ps5000a.library;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ATimeUnits;

/**
 * Implementation details for the PicoScope ITriggerTimeOffset
 * 
 * Manages the ITriggerTimeOffset, returned by the PicoScope
 * 
 * @see ITriggerTimeOffset
 *
 */
public class TriggerTimeOffset implements ITriggerTimeOffset {

	/**
	 * The trigger time offset, measured in units given by {@code timeUnit}
	 */
	private long time;
	
	/**
	 * The unit in which {@code time} is measured
	 */
	private PS5000ATimeUnits timeUnit;

	@Override
	public long getTime() {
		return time;
	}

	/**
	 * Has meaning only together with timeUnit; set both.
	 */
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public PS5000ATimeUnits getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(PS5000ATimeUnits timeUnit) {
		this.timeUnit = timeUnit;
	}
	
	/**
	 * Takes the raw unit code; if toTimeUnits throws, the exception passes through and timeUnit
	 * keeps its previous value.
	 */
	public void setTimeUnit(int timeUnit) throws PS5000APicoException {
		this.timeUnit = PS5000ATimeUnits.toTimeUnits(timeUnit);
	}
}
