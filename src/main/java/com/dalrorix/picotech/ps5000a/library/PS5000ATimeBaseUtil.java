package com.dalrorix.picotech.ps5000a.library;

/**
 * Utility class used to calculate the actual time in seconds per sample for a given 'timebase'
 *
 */
public class PS5000ATimeBaseUtil {

	/**
	 * 1 ns per sample [timebase 0]
	 */
	private static final double T1NS = 1.0e-9;
	
	/**
	 * 2 ns per sample [timebase 1]
	 */
	private static final double T2NS = 2.0e-9;
	
	/**
	 * 4 ns per sample [timebase 2]
	 */
	private static final double T4NS = 4.0e-9;
	
	/**
	 * 8 ns per sample [timebase 3]
	 */
	private static final double T8NS = 8.0e-9;
	
	/**
	 * 125 MS/s [timebases above 2]
	 */
	private static final double PICOBASEFREQ = 125e6;
	
	/**
	 * Convert a {@code timebase} to real-life time_per_sample value
	 * 
	 * @param timebase the timebase
	 * @return real time per sample
	 */
	public static double toTimePerSample(int timebase) {
		double timePerSample = 0;
		switch (timebase) {
		case 0:
			timePerSample = T1NS;
			break;
		case 1:
			timePerSample = T2NS;
			break;
		case 2:
			timePerSample = T4NS;
			break;
		default:
			// Timebase 3 and above give (timebase - 2) / 125e6 seconds, so timebase 3 is 8 ns and
			// 127 is 1 µs.
			timePerSample = (timebase - 2) / PICOBASEFREQ;
			break;
		}
		
		return timePerSample;
	}
	
	/**
	 * Calculates the timebase for the related time_per_sample
	 * 
	 * @param timePerSample time per sample in seconds
	 * @return timebase
	 */
	public static int toTimeBase(double timePerSample) {
		// Intervals between the fixed 1, 2 and 4 ns steps round down, so 3 ns gives timebase 1 (2
		// ns).
		if (timePerSample < T2NS) {
			return 0;
		} else if (timePerSample < T4NS) {
			return 1;
		} else if (timePerSample < T8NS) {
			return 2;
		}
		
		// The cast truncates: 1e-6 s gives 125 + 2 = 127, while 9e-9 s gives (int) 1.125 + 2 = 3.
		return (int) (timePerSample * PICOBASEFREQ) + 2;
	}
	
	/**
	 * Calculate the frequency for the given {@code timebase}
	 * 
	 * @param timebase
	 * @return frequency
	 */
	public static double toFrequency(int timebase) {
		// Timebase 0 gives 1 GHz and timebase 127 gives 1 MHz.
		return 1.0 / toTimePerSample(timebase);
	}
}
