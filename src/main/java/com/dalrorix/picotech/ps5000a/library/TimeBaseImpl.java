package com.dalrorix.picotech.ps5000a.library;

/**
 * Implementation details of an ITimeBase
 *
 */
public class TimeBaseImpl implements ITimeBase {

	/**
	 * NS per sample [WARING is that this is a float]
	 */
	private float timeInterval_ns;
	
	/**
	 * Maximum number of samples
	 */
	private int maxSamples;
	
	@Override
	public float getTimeInterval_ns() {
		return timeInterval_ns;
	}
	
	/**
	 * Nanoseconds per sample, held as a float, so intervals are not exact integers.
	 */
	public void setTimeInterval_ns(float timeInterval_ns) {
		this.timeInterval_ns = timeInterval_ns;
	}

	@Override
	public int getMaxSamples() {
		return maxSamples;
	}
	
	public void setMaxSamples(int maxSamples) {
		this.maxSamples = maxSamples;
	}

	@Override
	public String toString() {
		// The hash is the identity hash, so equal settings on two instances still print
		// differently.
		return "ITimeBase@" + this.hashCode() + ":[Time Interval: " + timeInterval_ns + " ns, Maximum Samples: " + maxSamples + "]";
	}
}
