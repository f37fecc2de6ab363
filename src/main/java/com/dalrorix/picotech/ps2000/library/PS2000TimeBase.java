package com.dalrorix.picotech.ps2000.library;

/**
 * What the driver reports for a timebase: the time between samples, the unit it is in, and the
 * most samples a block can hold at that timebase.
 */
public class PS2000TimeBase {

	private final int timeInterval;
	private final short timeUnit;
	private final int maxSamples;

	public PS2000TimeBase(int timeInterval, short timeUnit, int maxSamples) {
		this.timeInterval = timeInterval;
		this.timeUnit = timeUnit;
		this.maxSamples = maxSamples;
	}

	/**
	 * Time between samples in nanoseconds.
	 */
	public int getTimeInterval() {
		return timeInterval;
	}

	/**
	 * Native value of the PS2000TimeUnits the driver gave.
	 */
	public short getTimeUnit() {
		return timeUnit;
	}

	public int getMaxSamples() {
		return maxSamples;
	}
}
