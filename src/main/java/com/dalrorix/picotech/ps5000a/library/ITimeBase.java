package com.dalrorix.picotech.ps5000a.library;

/**
 * Interface defining the time base settings currently in use by the attached PicoScope 5000A<br/>
 * Used to manage the different frequency to time conversions, and visa versa
 *
 */
public interface ITimeBase {

	/**
	 * Set of recommended timebases
	 * WARNING: 0-2 merely represent 1ns /2ns /4ns and are not to be used as a frequency value
	 */
	int[] recommendedTimebases = {
		0, 1, 2, 3, 4, 5, 6, 7, 12, 27, 52, 127, 252, 502, 1002, 1252, 2502, 5002, 12502, 25002, 125002, 250002
	};
	
	/**
	 * NS per sample [WARING is that this is a float]
	 * 
	 * @return returns the currently set timeIntervalns
	 */
	public float getTimeInterval_ns();
	
	/**
	 * 
	 * @return maxSamples of the current set timebase/sample rate
	 */
	public int getMaxSamples();
	
}
