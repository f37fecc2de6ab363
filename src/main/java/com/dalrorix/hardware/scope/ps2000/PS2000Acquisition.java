/*
 * Configures the scope for one block-mode capture and starts it as soon as it is constructed. The
 * constructor finds the trigger channel by name, turns the trigger timeout from seconds into
 * milliseconds, then sets each channel's enable state and range. Next it checks the
 * enabled-channel count against the timebase and memory depth, sets a simple trigger and calls
 * runBlock. getChannelAcquisition later polls isReady once a second until the capture is done or
 * the timeout passes, stops the device, and reads one channel's samples. The timeout field is
 * shared by the trigger setup and that polling deadline.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.Acquisition;
import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.Coupling;
import com.dalrorix.hardware.scope.TriggerProperties;
import com.dalrorix.picotech.ps2000.exceptions.PS2000PicoException;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000TriggerDirection;
import com.dalrorix.picotech.ps2000.library.picoscope.PS2000;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

/**
 * Implementation of {@link com.dalrorix.hardware.scope.Acquisition} specifically written for the Picoscope using
 * the block mode data acquisition functionality of the PS2000 driver.
 */
public class PS2000Acquisition implements Acquisition {

    private static final long MAX_UNSIGNED_INT = 0xFFFFFFFFL;
    private static final int WAIT_TIME_MS = 1000;
	private static final int SAMPLES_PER_INTERVAL = 1;

    private PS2000 picoScope;
    private PS2000OscilloscopeProperties properties;
    private PS2000TriggerProperties triggerProperties;
    private List<Channel> channels;
    private Channel triggerChannel;
    private int timeout_ms;

    public PS2000Acquisition(PS2000 picoScope, PS2000OscilloscopeProperties properties, PS2000Trigger trigger,
            List<Channel> channels) throws PS2000PicoException {
        this.channels = channels;
        this.picoScope = picoScope;
        this.properties = properties;
        this.triggerProperties = trigger.getTriggerProperties();
        this.triggerChannel = getTriggerChannel(triggerProperties, channels);
        // The timeout is in seconds and is rounded up to whole milliseconds: 0.0015 s gives 1.5,
        // which becomes 2 ms. The same value later sets the polling deadline in
        // getChannelAcquisition.
        this.timeout_ms = (int) Math.ceil(triggerProperties.getTriggerTimeout() * 1000);
        // The capture starts inside the constructor. A PS2000PicoException from validation or from
        // the driver leaves the constructor, so no acquisition object is returned.
        performBlockModeSampling();
    }

    /**
     * Returns the first channel whose name equals the trigger channel name. An empty list, or a
     * list with no match, throws.
     */
    private Channel getTriggerChannel(TriggerProperties properties, List<Channel> channels) throws PS2000PicoException {
        for (Channel c : channels) {
            if (c.getChannelName().equals(properties.getTriggerChannelName())) {
                return c;
            }
        }
        throw new PS2000PicoException("No trigger channel selected");
    }

    private void performBlockModeSampling() throws PS2000PicoException {
        // Zero or negative sample counts are rejected before any driver call is made.
        if (properties.getNumberOfSamples() <= 0) {
        	throw new PS2000PicoException("Number of samples to be collected is 0");
        }
        
        // Set the trigger
        PS2000TriggerDirection direction = getTriggerThresholdDirection();
        // This local shadows the triggerChannel field. Here it is the driver's channel enum, found
        // by name, while computeThreshold uses the field's Channel and its range.
        PS2000HChannel triggerChannel = PS2000HChannel.fromName(triggerProperties.getTriggerChannelName());
        
        // Channel setup runs before the trigger and runBlock, so its channel-count checks can
        // throw before anything is armed.
        this.setChannelRangesAndCoupling();

        int timebase = this.properties.readTimeBase();
        // Trigger delay as a percentage of the capture window
		int triggerDelay = (int) (triggerProperties.getTriggerDelay() / (properties.getTimePerSample() *
																	properties.getNumberOfSamples()) * 100);
		
		// With a 0.5 ms delay, 1.28 µs per sample and 1000 samples, the window is 1.28 ms. The
		// delay percentage is then 39.06, which truncates to 39.
		short threshold = this.computeThreshold();
		picoScope.setSimpleTrigger(triggerChannel, threshold, direction, triggerDelay, (short) timeout_ms);
        
        // runBlock starts the capture of the configured number of samples at the stored timebase.
        // Completion is then detected through isReady.
        picoScope.runBlock(properties.getNumberOfSamples(), (short) timebase);
    }

    private void setChannelRangesAndCoupling() throws PS2000PicoException {
    	int numberOfSamples = properties.getNumberOfSamples();
    	int timebase = properties.readTimeBase();
    	int enabledChannels = 0;
    	
        for (Channel channel : channels) {
            PS2000ChannelProperties channelProps = (PS2000ChannelProperties) channel.getChannelProperties();
            PS2000Range range = PS2000Range.fromRange(channelProps.getRange());
            PS2000HChannel picoChannel = PS2000HChannel.fromName(channel.getChannelName());
            boolean channelEnabled = channelProps.isEnabled();

            // If the channel is used for triggering we need to enable it
            if (triggerProperties.getTriggerChannelName().equals(picoChannel.getName())) {
                picoScope.setChannel(picoChannel, true, Coupling.DC, range);
                enabledChannels++;
            } else {
                // For all other channels we pass on the enabled status as is
                picoScope.setChannel(picoChannel, channelEnabled, Coupling.DC, range);
                enabledChannels += channelEnabled ? 1 : 0;
            }
        }
        
        // Limits apply only when two or more channels are enabled. Three or more channels need
        // timebase 2 or above, and exactly two need timebase 1 or above. The sample count must
        // also fit in the memory depth divided by the channel count using integer division: a
        // depth of 8000 with 2 channels allows 4000 samples.
        if (enabledChannels > 1) {
        	if (enabledChannels > 2 && timebase <= 1) {
	        	throw new PS2000PicoException("Requested sampling frequency not supported when using " +
						  enabledChannels + " channels. Maximum supported frequency is MAX/4");
        	}
        	if (enabledChannels == 2 && timebase == 0) {
	        	throw new PS2000PicoException("Maximum sampling frequency not supported when using " +
						  enabledChannels + " channels. Maximum supported frequency is MAX/2");
        	}

        	if (numberOfSamples > picoScope.getVariant().getMemoryDepth()/enabledChannels) {
        		throw new PS2000PicoException("Too many samples: " + numberOfSamples +
						  ". Maximum number of samples is " + picoScope.getVariant().getMemoryDepth()/enabledChannels +
						  " when using " + enabledChannels + " channels");
        	}
        }

    }
    
    @Override
    public boolean isReady() {
        return picoScope.isReady();
    }

    @Override
    public void abort() throws IOException {
    	// Stops the device. getChannelAcquisition also calls this once the capture is ready.
    	picoScope.stop();
    }

    @Override
    public PS2000ChannelAcquisition getChannelAcquisition(Channel channel) throws IOException {
        // The long cast comes before the multiplications, so large millisecond timeouts do not
        // overflow int when turned into nanoseconds.
        long systemEndTime_ns = System.nanoTime() + ((long) getTimeout()) * 1000 * 1000;
        
        while (!isReady()) {
            try {
                // The deadline is checked before each one-second sleep, so the timeout can be
                // reported up to about a second late. If the device is already ready, there is no
                // wait at all.
                boolean timeoutExceeded = systemEndTime_ns < System.nanoTime();
                if (timeoutExceeded)
                    throw new InterruptedIOException("Oscilloscope failed to complete acquisition in time.");
                Thread.sleep(WAIT_TIME_MS);
            } catch (InterruptedException e) {
                // An interrupt during the sleep comes out as an unchecked RuntimeException that
                // wraps it.
                throw new RuntimeException(e);
            }
        }
        // The device is stopped before values are read. Each call polls, stops and reads again,
        // and the channel must be a PS2000Channel or the cast throws ClassCastException.
        abort();
        return new PS2000ChannelAcquisition(picoScope, properties, (PS2000Channel) channel);
    }
    
    @Override
    public int getTimeout() {
        return timeout_ms;
    }
    
    @Override
    public void setTimeout(int timeout) {
        // A new timeout affects only later polling deadlines, because the trigger was already set
        // with the constructor's value.
        timeout_ms = timeout;
    }

    /**
     * Divides the trigger level by the trigger channel's range and clamps the result to ±1.
     * Negative values are scaled by 32768 and positive values by 32767, so -1 gives -32768 and +1
     * gives 32767. A 2.5 V level on a 5 V range gives 0.5, which becomes 16383 after truncating
     * 16383.5.
     */
    private short computeThreshold() {
        double thresholdDouble = triggerProperties.getTriggerLevel() /
                triggerChannel.getChannelProperties().getRange();
        short threshold;
        if (thresholdDouble > 1.0) {
			threshold = Short.MAX_VALUE;
        } else if (thresholdDouble < -1.0) {
			threshold = Short.MIN_VALUE;
        } else if (thresholdDouble < 0) {
            threshold = (short) (thresholdDouble * -Short.MIN_VALUE);
        } else {
            threshold = (short) (thresholdDouble * Short.MAX_VALUE);
        }
        return threshold;
    }

    /**
     * POSITIVE maps to rising and NEGATIVE to falling. Any other slope also falls back to rising.
     */
    private PS2000TriggerDirection getTriggerThresholdDirection() {

        PS2000TriggerDirection thresholdDirection;
        switch (triggerProperties.getTriggerSlope()) {
            case POSITIVE:
                thresholdDirection = PS2000TriggerDirection.PS2000_RISING;
                break;
            case NEGATIVE:
                thresholdDirection = PS2000TriggerDirection.PS2000_FALLING;
                break;
            default:
                thresholdDirection = PS2000TriggerDirection.PS2000_RISING;
                break;
        }
        return thresholdDirection;
    }
}
