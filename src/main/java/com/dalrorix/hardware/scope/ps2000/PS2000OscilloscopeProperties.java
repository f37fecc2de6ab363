package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.beans.annotation.DisplayName;
import com.dalrorix.hardware.scope.OscilloscopeProperties;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.OscilloscopeProperties} specifically intended to be used for the
 * Picoscope. Keeps track of properties that are device wide.
 * </p><p>
 * Implementation does not offer thread safety, when using in a multi-threaded environment take precautions
 * </p>
 */
public class PS2000OscilloscopeProperties implements OscilloscopeProperties {

    private static final double DEFAULT_TIME_PER_SAMPLE = 1.28e-6;
    private static final int DEFAULT_NUMBER_OF_SAMPLES = 1000;
    /**
     * The timebase nearest 1 us on the default variant; its time per sample is the default above.
     * writeTimeBase, setTimePerSample and setVariant keep the two in step.
     */
    private static final int DEFAULT_TIMEBASE = 8;

    private static final PS2000Variant DEFAULT_VARIANT = PS2000Variant.v2205A;

    private double timePerSample = DEFAULT_TIME_PER_SAMPLE;
    private int numberOfSamples = DEFAULT_NUMBER_OF_SAMPLES;
    private int timebase = DEFAULT_TIMEBASE;

    @DisplayName("PicoScope Variant")
    private PS2000Variant variant = DEFAULT_VARIANT;

    public int readTimeBase() {
        return this.timebase;
    }

    public void writeTimeBase(int timebase) {
        this.timebase = timebase;
        // Time per sample doubles with each timebase step, e.g. timebase 3 gives 8 / maxFrequency.
        this.timePerSample = Math.pow(2, timebase) / variant.getMaxFrequency();
    }

    @Override
    public double getTimePerSample() {
        return this.timePerSample;
    }

    @Override
    public void setTimePerSample(double timePerSample) {
        // The timebase becomes the index of the longest supported time per sample at or below the
        // request (0 below them all), and the time per sample becomes that supported one.
        List<Double> supportedTimesPerSample = getSupportedTimesPerSample();
        this.timebase = Math.max(0, (int) supportedTimesPerSample.stream().filter(t -> t <= timePerSample).count() - 1);
        this.timePerSample = supportedTimesPerSample.get(this.timebase);
    }

    @Override
    public int getNumberOfSamples() {
        return numberOfSamples;
    }

    /**
     * Only the upper limit is checked here, against the full memory depth of the current variant.
     * PS2000Acquisition rejects zero or negative counts and divides the depth by the number of
     * enabled channels.
     */
    @Override
    public void setNumberOfSamples(int numberOfSamples) {
        if (numberOfSamples > getMaxNumberOfSamples()) {
            throw new IllegalArgumentException("Too many samples to store in internal memory");
        }
        this.numberOfSamples = numberOfSamples;
    }

    @Override
    public List<Double> getSupportedTimesPerSample() {
        List<Double> supportedTimesPerSample = new ArrayList<>();
        double minTimePerSample = 1.0 / variant.getMaxFrequency();

        // The index in this list is the timebase
        for (int k = 0; k < 255; k++) {
            supportedTimesPerSample.add(minTimePerSample * Math.pow(2, k));
        }
        return supportedTimesPerSample;
    }

    @Override
    public long getMaxNumberOfSamples() {
        return variant.getMemoryDepth();
    }

    @Override
    public boolean isFreeformTimebaseSupported() {
        return true;
    }

    @Override
    public void addPropertyChangeListener(String s, PropertyChangeListener propertyChangeListener) {
        // Not implemented
    }

    @Override
    public void removePropertyChangeListener(String s, PropertyChangeListener propertyChangeListener) {
        // Not implemented
    }

    @Override
    public boolean isScopeSettingsLocked() {
        return false;
    }

    @Override
    public void setScopeSettingsLocked(boolean locked) {

    }

    @Override
    public List getLockedSettingsList() {
        return null;
    }

    @Override
    public void setLockedSettingsList(List lockedSettingsList) {

    }

    /**
     * Protected so that the session can replace the default with the connected device's variant
     * when it opens. The time per sample follows the timebase on that variant.
     */
    protected void setVariant(PS2000Variant variant) {
        this.variant = variant;
        writeTimeBase(this.timebase);
    }

    public PS2000Variant getVariant() {
        return variant;
    }
}
