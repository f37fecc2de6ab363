package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.beans.annotation.DisplayName;
import com.dalrorix.hardware.scope.OscilloscopeProperties;
import com.dalrorix.picotech.ps5000a.library.ITimeBase;
import com.dalrorix.picotech.ps5000a.library.PS5000ATimeBaseUtil;
import com.dalrorix.picotech.ps5000a.library.PS5000AVariant;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings for a PS5000A scope. The timebase and the time per sample are kept in step, because
 * each setter derives the other through PS5000ATimeBaseUtil.
 */
public class PS5000aOscilloscopeProperties implements OscilloscopeProperties {

	private static final double DEFAULT_TIME_PER_SAMPLE = 1E-6;		// 1 usec
	private static final int DEFAULT_NUMBER_OF_SAMPLES = 1000;	// 1 K samples
	private static final int DEFAULT_TIMEBASE = 127; 			// aka 127 => 1 MS/s
	private static final PS5000AResolution DEFAULT_RESOLUTION = PS5000AResolution.bit8;

	private double timePerSample;
	private int numberOfSamples;
	private int timebase;
	private int maxNumberOfSamples;

    @DisplayName("Resolution")
	private PS5000AResolution resolution;
    @DisplayName("PicoScope Variant")
	private String variant;

	public PS5000aOscilloscopeProperties() {
		timePerSample = DEFAULT_TIME_PER_SAMPLE;
		numberOfSamples = DEFAULT_NUMBER_OF_SAMPLES;
		timebase = DEFAULT_TIMEBASE;

		// Let's assume the oscilloscope has the maximum capacity (this value is updated
		// in the oscilloscope session on configuration).
		maxNumberOfSamples = PS5000AVariant.v5444B.getMemoryCapacity();

		// Resolution
		resolution = DEFAULT_RESOLUTION;
	}

	// Timebase

	/*
	 * The settings passed through this method, do not have to be locked.
	 */
	public int readTimeBase() {
		return timebase;
	}

	/**
	 * Writing the timebase also recomputes timePerSample, so the two fields agree after either
	 * setter.
	 */
	public void writeTimeBase(int timebase) {
		this.timebase = timebase;
		timePerSample = PS5000ATimeBaseUtil.toTimePerSample(timebase);
	}

	@Override
	public double getTimePerSample() {
		return timePerSample;
	}

	@Override
	public void setTimePerSample(double timePerSample) {
		// The timebase is derived from the request, and the time per sample is converted back from
		// that timebase, so it is the one the scope uses.
		timebase = PS5000ATimeBaseUtil.toTimeBase(timePerSample);
		this.timePerSample = PS5000ATimeBaseUtil.toTimePerSample(timebase);
	}

	/**
	 * Returns the number of samples that will be recorded [unit = #sample]
	 */
	@Override
	public int getNumberOfSamples() {
		return numberOfSamples;
	}

	@Override
	public void setNumberOfSamples(int numberOfSamples) {
		// Only an upper bound is checked, against the current maximum. A count equal to the
		// maximum is accepted.
		if(numberOfSamples > getMaxNumberOfSamples()){
			throw new IllegalArgumentException("Too many samples to store in internal memory");
		}

		this.numberOfSamples = numberOfSamples;
	}

	/**
	 * Returns the time per sample of each recommended timebase.
	 */
	@Override
	public List<Double> getSupportedTimesPerSample() {
		List<Double> supportedTimesPerSample = new ArrayList<Double>();
		// One entry per recommended timebase, in the same order as ITimeBase.recommendedTimebases.
		for ( int k=0; k < ITimeBase.recommendedTimebases.length; k++ ) {
			supportedTimesPerSample.add( PS5000ATimeBaseUtil.toTimePerSample( ITimeBase.recommendedTimebases[k] ));
		}
		return supportedTimesPerSample;
	}

	// Number of samples

	/**
	 * Gets the maximum number of samples which can be stored using internal memory.
	 *
	 * Given in units '#samples'.
	 */
	@Override
	public long getMaxNumberOfSamples() {
		return maxNumberOfSamples;
	}

	/**
	 * Note: returns the given maximum number of samples.
	 */
	public long setMaxNumberOfSamples(int maxNumberOfSamples) {
		// Lowering the maximum leaves an already set numberOfSamples unchanged, even if it is now
		// above the limit.
		this.maxNumberOfSamples = maxNumberOfSamples;
		return maxNumberOfSamples;
	}

	@Override
	public boolean isFreeformTimebaseSupported() {
		// TimePerSample specification by the user is allowed
		return true;
	}

	// Resolution

	public PS5000AResolution getResolution() {
		return resolution;
	}

	public void setResolution(PS5000AResolution resolution) {
		this.resolution = resolution;
	}

	// Variant

	public void picoVariant(PS5000AVariant variant) {
		// Only the name is kept. A null variant throws NullPointerException here.
		this.variant = variant.getName();
	}

	public String getVariant() {
		return variant;
	}

	// Locking of settings is not supported; these are no-ops.

	@Override
	public boolean isScopeSettingsLocked() { return false; }
	@Override
	public void setScopeSettingsLocked(boolean locked) { }
	/**
	 * Returns null, not an empty list, so callers must handle null.
	 */
	@Override
	public List getLockedSettingsList() { return null; }
	@Override
	public void setLockedSettingsList(List lockedSettingsList) { }

	// Listeners

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {

	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {

	}

}
