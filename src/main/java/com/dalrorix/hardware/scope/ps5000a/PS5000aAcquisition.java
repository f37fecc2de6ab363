package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.Acquisition;
import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ACoupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARange;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AThresholdDirection;
import com.dalrorix.picotech.ps5000a.library.picoscope.IPS5000A;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A PicoScope acquisition. This is an abstraction of the acquisition data from the point of view of a User-Interface.
 * Any Channel-specific data is found in the {@link PS5000aChannelAcquisition} class.
 *
 */
public class PS5000aAcquisition implements Acquisition {

    /**
     * Largest value a 32-bit unsigned count can hold. toUnsignedInt rejects any delay above it.
     */
    private static final long MAX_UNSIGNED_INT = 4294967295L;

    /**
     * Poll period while waiting for the scope, so a wait can overrun its timeout by up to about
     * one second.
     */
    private static final int WAIT_TIME_MS = 1000;

    // Number of samples per sample interval
    private static final int SAMPLES_PER_INTERVAL = 1;

    private IPS5000A picoScope;

    private PS5000aOscilloscopeProperties properties;

    private PS5000aTriggerProperties triggerProperties;

    private Set<PS5000AChannel> enabledDataChannels;

    private Set<PS5000AChannel> enabledTriggerChannels;

    private List<Channel> channels;

    // Range of the trigger channel, used to compute the trigger threshold.
    private PS5000ARange triggerRange = PS5000ARange.R_20V;

    private PS5000AThresholdDirection direction;

    private PS5000AChannel triggerChannel;

    // Coupling of the trigger channel, reused when the trigger channel is enabled temporarily.
    private PS5000ACoupling triggerCoupling = PS5000ACoupling.DC_COUPLING;

    private float analogueOffset = 0.0f;

    /**
     * Starts as the trigger timeout rounded up to whole milliseconds, e.g. 0.0015 s gives 2 ms.
     * setTimeout changes only the wait in getChannelAcquisition, because the trigger is armed in
     * the constructor with the initial value.
     */
    private int timeout_ms;

    /**
     * Perform the acquisition of samples from the PicoScope in Block Mode.
     *
     * @param picoScope  A picoscope
     * @param properties The set of scope properties
     * @param trigger    The scope trigger
     * @param channels   The set of channels to be acquired
     * @throws PS5000APicoException on PicoScope error
     */
    public PS5000aAcquisition(IPS5000A picoScope, PS5000aOscilloscopeProperties properties, PS5000aTrigger trigger,
                              List<Channel> channels) throws PS5000APicoException {

        // All four arguments are checked before any field is set. The constructor itself arms the
        // scope, so a returned instance always has a block run started.
        if (picoScope == null) {
            throw new IllegalArgumentException("'picoScope' argument cannot be null");
        }

        if (properties == null) {
            throw new IllegalArgumentException("'properties' argument cannot be null");
        }

        if (trigger == null) {
            throw new IllegalArgumentException("'trigger' argument cannot be null");
        }

        if (channels == null) {
            throw new IllegalArgumentException("'channels' argument cannot be null");
        }

        // Store the channel properties for later use
        this.channels = channels;

        // Store channel ids for easier checking later
        this.enabledDataChannels = new HashSet<PS5000AChannel>();
        this.enabledTriggerChannels = new HashSet<PS5000AChannel>();

        // Save a reference to the scope
        this.picoScope = picoScope;

        // Save the oscilloscope properties
        this.properties = properties;

        // Only trigger supported is the Simple Trigger so get this
        this.triggerProperties = trigger.getTriggerProperties();

        // Store the trigger timeout in milliseconds
        this.timeout_ms = (int) Math.ceil(this.triggerProperties.getTriggerTimeout() * 1000.0);

        // Depending on the current mode
        switch (picoScope.getMode()) {
            // The fields above must be set first, because the sampling reads all of them.
            case BLOCK_MODE: {

                // Perform block mode sampling
                this.performBlockModeSampling();

                break;
            }

            // Only block mode is armed; every other mode fails construction.
            default: {

                throw new PS5000APicoException("Sampling mode '" + picoScope.getMode() + "' not supported");

            }

        }
    }

    /**
     * Order matters here. triggerChannel must be set before setChannelRangesAndCoupling, which
     * compares each channel against it. That call must run before getThreshold, because it fixes
     * triggerRange.
     */
    private void performBlockModeSampling() throws PS5000APicoException {

        // Get the number of samples to collect
        int numberOfSamples = this.properties.getNumberOfSamples();

        // Do we have any samples to collect?
        if (numberOfSamples <= 0) {

            // Zero or negative counts fail here, before any channel or trigger is configured on
            // the scope.
            throw new PS5000APicoException("Number of samples to be collected is 0");

        }

        boolean readTriggerEnabled = this.triggerProperties.readTriggerEnabled();

        // Convert trigger delay from seconds to milliseconds
        double triggerDelayInMilliseconds = this.triggerProperties.getTriggerDelay() * 1000.0;

        // Get the sample period in milliseconds
        double timePerSampleInMilliSeconds = this.properties.getTimePerSample() * 1000.0;

        this.direction = this.getTriggerThresholdDirection();

        this.triggerChannel = PS5000AChannel.toPicoChannel(this.triggerProperties.getTriggerChannelName());

        this.setChannelRangesAndCoupling();

        int timebase = this.properties.readTimeBase();

        int triggerDelay_numberOfSamplePeriods;

        int numberOfPreTriggerSamples;

        int numberOfPostTriggerSamples;

        // A negative delay becomes pre-trigger samples with no trigger delay. A zero or positive
        // delay becomes a delay in whole sample periods, and every sample is post-trigger: 0.5 ms
        // at 0.002 ms per sample gives 250 periods.
        if (triggerDelayInMilliseconds < 0.0) {
            // Pre trigger samples cover the negative delay and post trigger
            // samples will be the rest
            triggerDelay_numberOfSamplePeriods = 0;

            // Truncated toward zero: a -2 ms delay at 0.001 ms per sample gives 2000 pre-trigger
            // samples, which leaves 3000 post-trigger samples out of 5000.
            numberOfPreTriggerSamples = (int) ((-triggerDelayInMilliseconds) / timePerSampleInMilliSeconds);

            // Ensure the pre-trigger samples fit within the total number of samples
            if (numberOfSamples < numberOfPreTriggerSamples) {
                // Equal counts pass, leaving zero post-trigger samples.
                throw new PS5000APicoException("Pre-trigger delay exceeds the number of samples");
            }

            // Get the number of post trigger samples
            numberOfPostTriggerSamples = numberOfSamples - numberOfPreTriggerSamples;

        } else {

            // Convert to unsigned integer and round down to number of samples
            triggerDelay_numberOfSamplePeriods = this.toUnsignedInt(
                    triggerDelayInMilliseconds / (timePerSampleInMilliSeconds * SAMPLES_PER_INTERVAL));

            // No pre trigger samples
            numberOfPreTriggerSamples = 0;

            // All samples are post trigger
            numberOfPostTriggerSamples = numberOfSamples;

        }
        // Uses triggerRange as left by setChannelRangesAndCoupling. That is the trigger channel's
        // own range, the detected range when the channel was enabled temporarily, or 20 V when
        // neither applies.
        short threshold = this.getThreshold(this.triggerChannel, triggerRange);

        this.picoScope.setSimpleTrigger(
                readTriggerEnabled, this.triggerChannel, threshold,
                this.direction,
                triggerDelay_numberOfSamplePeriods,
                (short) this.timeout_ms
        );

        // Ready to run, set it off
        this.picoScope.runBlock(numberOfPreTriggerSamples, numberOfPostTriggerSamples, timebase);
    }

    /**
     * Configure the ranges and couplings of the scope. Additionally, if the trigger channel
     * is data supported but was not enabled prior to the acquisition, it will be temporarily
     * enabled with the trigger coupling.
     */
    private void setChannelRangesAndCoupling() throws PS5000APicoException {

        // Starts false, so a trigger channel missing from the channel list counts as disabled.
        boolean triggerChannelEnabled=false;

        // Get the number of samples to collect
        int numberOfSamples = this.properties.getNumberOfSamples();

        // Needed only for the multi-channel checks at the end.
        int timebase = this.properties.readTimeBase();

        // Set enabled channels for data and trigger
        for (Channel channel : this.channels) {
            // The property cast below expects a PS5000aChannel to carry PS5000aChannelProperties.
            if (!(channel instanceof PS5000aChannel)) {
                throw new PS5000APicoException("Channel implementation is not a valid PicoScope channel");
            }

            // Get channel properties
            PS5000aChannelProperties channelProps = (PS5000aChannelProperties)channel.getChannelProperties();

            // Get scope friendly properties
            PS5000ACoupling coupling = this.getPicoCoupling(channelProps);
            PS5000ARange range = PS5000ARange.toPicoRangeFromRange(channelProps.getRange());

            // Get the PicoScope channel name
            PS5000AChannel picoChannel = PS5000AChannel.toPicoChannel(channel.getChannelName());

            // Get the enabled state of the channel
            boolean channelEnabled = channelProps.isEnabled();

            // Remember the range, coupling and enabled state of the trigger channel
            if(picoChannel == this.triggerChannel) {
                // Kept so that the threshold and any temporary enabling use the trigger channel's
                // own settings.
                this.triggerRange = range;
                this.triggerCoupling = coupling;
                triggerChannelEnabled = channelEnabled;
            }

            // Add to the set of enabled channels if not already there
            if(channelEnabled){
                // Data supported
                if(picoChannel.isDataSupported()) {
                    // An enabled channel that supports neither data nor trigger lands in neither
                    // set.
                    this.enabledDataChannels.add(picoChannel);
                }
                // On trigger list?
                else if(picoChannel.isTriggerSupported()) {
                    this.enabledTriggerChannels.add(picoChannel);
                }
            }
            // Overwritten on every pass, so after the loop it holds the last listed channel's
            // offset. The temporary trigger-channel setup below reuses that value.
            this.analogueOffset = (float)channelProps.getOffset();

            // Always set the PicoScope according to the properties
            this.picoScope.setChannel(picoChannel, channelEnabled, coupling, range, this.analogueOffset);
        }

        // If the trigger channel is data supported but not enabled
        // temporarily enable it as it is the simplest way to acquire data when triggering
        if( this.triggerChannel.isDataSupported()
                && !triggerChannelEnabled) {
            // Replaces any range recorded in the loop with one chosen from the trigger level.
            this.triggerRange = this.detectTriggerRange();
            // Counted as a trigger channel, not a data channel, so it does not tighten the
            // multi-channel limits below.
            this.enabledTriggerChannels.add(this.triggerChannel);
            this.picoScope.setChannel(this.triggerChannel, true, this.triggerCoupling, this.triggerRange, this.analogueOffset);
        }

        // Can we set the channels?
        if( this.enabledDataChannels.size() > 1) {
            // With more than one data channel, timebase 0 is rejected and each channel gets an
            // equal integer share of the buffer. For example, a 1,000,000-sample buffer across 3
            // channels allows at most 333,333 samples. A single data channel skips both checks.
            if (timebase == 0) {
                throw new PS5000APicoException("Maximum frequency not supported when using " + this.enabledDataChannels.size() + " channels");
            }
            if (numberOfSamples > (this.picoScope.getMaxBufferSize() / this.enabledDataChannels.size())) {
                throw new PS5000APicoException("Too many samples: " + numberOfSamples
                        + ". Maximum number of samples is " + this.picoScope.getMaxBufferSize() / this.enabledDataChannels.size()
                        + " when using " + this.enabledDataChannels.size() + " channels");
            }

        }
    }

    /**
     * Floors d and keeps its low 32 bits, so values from 2^31 up to MAX_UNSIGNED_INT come out as
     * negative ints with the same bit pattern. It is only called with a non-negative delay.
     */
    private int toUnsignedInt(double d) throws PS5000APicoException {

        long l = (long) Math.floor(d);

        if(MAX_UNSIGNED_INT < l) {
            throw new PS5000APicoException("Trigger delay out of range");
        }

        return (int)l;
    }

    @Override
    public boolean isReady() {
        return this.picoScope.isReady();
    }

    @Override
    public void abort() throws IOException {
        this.picoScope.stop();
    }

    @Override
    public PS5000aChannelAcquisition getChannelAcquisition(Channel channel) throws IOException {
        // The timeout is in milliseconds, and the deadline is computed once, before polling
        // starts.
        long systemEndTime_ns = System.nanoTime() + (this.getTimeout() * 1000L * 1000L);

        // The deadline is checked before each sleep, so a timeout of 0 fails on the first pass
        // unless the scope is already ready.
        while(! isReady()){
            try {
                boolean timeoutExceeded = systemEndTime_ns < System.nanoTime();
                if (timeoutExceeded){
                    throw new InterruptedIOException("Oscilloscope failed to complete acquisition in time.");
                }
                Thread.sleep(WAIT_TIME_MS);
            } catch (InterruptedException e) {
                // An interruption is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        // The scope is stopped before the channel values are read.
        abort();
        return new PS5000aChannelAcquisition(this.picoScope, this.properties, channel);
    }

    @Override
    public int getTimeout() {
        return this.timeout_ms;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout_ms = timeout;
    }

    /**
     * Get the PicoScope threshold value
     *
     * @param triggerChannel  The PS5000A trigger channel
     * @param triggerRange    The PS5000A trigger channel range, to be used to compute the threshold
     * @return The raw threshold value in counts
     * @throws PS5000APicoException if the trigger channel is not valid for this oscilloscope
     */
    private short getThreshold(PS5000AChannel triggerChannel, PS5000ARange triggerRange) throws PS5000APicoException {

        // Threshold, expressed as a raw value, number of counts in the range -32768 and 32767
        short threshold = 0;

        // According to the trigger channel
        // Data valid trigger channels
        if (!triggerChannel.getVariants().contains(this.picoScope.getVariant())) {
            throw new PS5000APicoException("Invalid trigger channel: " + triggerChannel.getName() + "\nOscilloscope " + this.picoScope.getVariant().getName() + "does not have channel " + triggerChannel);
        }

        // Even a channel the variant supports must be A to D or EXTERNAL; anything else is
        // rejected.
        switch(triggerChannel) {
            case CHANNEL_A:
            case CHANNEL_B:
            case CHANNEL_C:
            case CHANNEL_D:
            case EXTERNAL: {

                // Scale threshold value which is expressed in Volts to counts
                threshold = this.computeThreshold(this.triggerProperties.getTriggerLevel(), triggerRange);

                break;
            }


            default: {

                throw new PS5000APicoException("Invalid trigger channel: " + triggerChannel.getName());

            }

        }

        return threshold;
    }

    /**
     * Computes `raw_threshold = (level / range) * 32768` if the ratio is negative, or
     * `raw_threshold = (level / range) * 32767` otherwise, clamped when the level exceeds the range
     * @param level The trigger level
     * @param range The range of the oscilloscope measurement
     * @return The raw threshold value
     */
    private short computeThreshold(double level,  PS5000ARange range){
        // Level and range are in the same units, so 1 V on a 5 V range gives 0.2, which truncates
        // to 6553 counts. Ratios beyond ±1 clamp to the short limits.
        double thresholdDouble = level / range.getRange();
        short retVal;

        if (thresholdDouble > 1.0) {
            retVal = Short.MAX_VALUE;
        } else if (thresholdDouble < -1.0) {
            retVal = Short.MIN_VALUE;
        } else if(thresholdDouble < 0.0) {
            retVal = (short) (-Short.MIN_VALUE * thresholdDouble);
        } else {
            retVal = (short) (Short.MAX_VALUE * thresholdDouble);
        }
        return retVal;
    }

    /**
     * Any slope other than POSITIVE or NEGATIVE triggers on both edges.
     */
    private PS5000AThresholdDirection getTriggerThresholdDirection(){
        //Trigger direction, referring to whether the oscilloscope should trigger when the trigger signal
        //crosses the threshold from above or below
        PS5000AThresholdDirection thresholdDirection;

        // Convert from the trigger slope/edge to the API representation
        switch(this.triggerProperties.getTriggerSlope()) {
            case POSITIVE: {
                // Use Rising Edge
                thresholdDirection = PS5000AThresholdDirection.RISING;
                break;
            }
            case NEGATIVE: {
                // Use Falling Edge
                thresholdDirection = PS5000AThresholdDirection.FALLING;
                break;
            }

            default: {
                // Either rising or falling edge
                thresholdDirection = PS5000AThresholdDirection.RISING_OR_FALLING;
                break;

            }
        }
        return thresholdDirection;
    }

    /**
     * Only AC and DC map; any other coupling fails the acquisition.
     */
    private PS5000ACoupling getPicoCoupling(PS5000aChannelProperties channelProps) throws PS5000APicoException{
        PS5000ACoupling coupling;
        switch (channelProps.getCoupling()) {
            case AC: {
                coupling = PS5000ACoupling.AC_COUPLING;
                break;
            }
            case DC: {
                coupling = PS5000ACoupling.DC_COUPLING;
                break;
            }
            default:
                throw new PS5000APicoException("Coupling" + channelProps.getCoupling() + " not supported.");
        }
        return coupling;
    }

    /**
     * Detects the range for the trigger channel: the smallest range above the trigger level's
     * magnitude, or the 20V range if none is smaller.
     */
    private PS5000ARange detectTriggerRange(){
        // Starts at 20 V and only moves to a strictly smaller range that is still strictly above
        // the level's magnitude, independent of enum order. A level at or beyond ±20 V keeps 20 V.
        PS5000ARange triggerRange = PS5000ARange.R_20V;

        // Detect the correct range of the trigger wrt the trigger level
        for(PS5000ARange range : PS5000ARange.values()) {
            if(range.getRange() > Math.abs(this.triggerProperties.getTriggerLevel())
            && range.getRange() < triggerRange.getRange()) {
                triggerRange = range;
            }
        }
        return triggerRange;
    }
}
