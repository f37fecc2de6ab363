package com.dalrorix.picotech.ps5000a.library.picoscope;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.ITimeBase;
import com.dalrorix.picotech.ps5000a.library.PS5000AVariant;
import com.dalrorix.picotech.ps5000a.library.PicoSamplingMode;
import com.dalrorix.picotech.ps5000a.library.PicoScopeValues;
import com.dalrorix.picotech.ps5000a.library.TriggerTimeOffset;
import com.dalrorix.picotech.ps5000a.library.UnitInfo;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ACoupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARange;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AThresholdDirection;

import java.io.Closeable;
import java.util.List;

/**
 * Extends Closeable, so a unit can be released with try-with-resources, and close may throw
 * IOException. getValues is overloaded by parameter list: the full form reads from a sample offset
 * with downsampling, and the shorter forms read from the first sample.
 */
public interface IPS5000A extends Closeable {

	/**
	 * Open the oscilloscope.
	 *
	 * @param resolution
	 *            Resolution to use.
	 */
	public void open(PS5000AResolution resolution) throws PS5000APicoException;

	/**
	 * Single channel.
	 *
	 * @return Maximum buffer size for single channel.
	 */
	public int getMaxBufferSize();

	/**
	 * Splits the device memory into segments and returns the number of samples available in each.
	 *
	 * @param nrOfSegments
	 *            number of memory segments.
	 * @return Number of samples available per segment.
	 */
	public int getNumberOfSamples(long nrOfSegments) throws PS5000APicoException;

	/**
	 * Get current open unit information.
	 *
	 * @return UnitInfo object containing information about oscilloscope.
	 */
	public UnitInfo getUnitInfo() throws PS5000APicoException;

	/**
	 * Set channel.
	 *
	 * @param channel
	 *            Channel to use.
	 * @param enabled
	 *            Channel to enable.
	 * @param coupling
	 *            Channel coupling to use.
	 * @param range
	 *            Channel range.
	 * @param analogOffset
	 *            Channel analog offset.
	 */
	public void setChannel(PS5000AChannel channel, boolean enabled, PS5000ACoupling coupling, PS5000ARange range, float analogOffset) throws PS5000APicoException;

	/**
	 * Get channel information.
	 *
	 * @param channel
	 *            Channel to receive information about.
	 * @return List of PS5000ARange values for the channel.
	 */
	public List<PS5000ARange> GetChannelInformation(PS5000AChannel channel) throws PS5000APicoException;

	/**
	 * Methods handle timebase value lookups.
	 *
	 * @param timebase
	 *            Timebase to look up.
	 * @param numberOfSamples
	 *            Number of samples.
	 * @return ITimeBase wrapper class.
	 */
	public ITimeBase getTimebase(int timebase, int numberOfSamples) throws PS5000APicoException;

	/**
	 * Set triggering parameters on oscilloscope.
	 *
	 * @param enabled
	 *            Triggering enabled.
	 * @param channel
	 *            Channel to trigger on.
	 * @param threshold
	 *            Trigger threshold.
	 * @param direction
	 *            Trigger direction.
	 * @param delay
	 *            Trigger delay.
	 * @param autoTrigger_ms
	 *            Milliseconds to wait for a trigger before triggering anyway, 0 to wait indefinitely.
	 */
	public void setSimpleTrigger(boolean enabled, PS5000AChannel channel, short threshold, PS5000AThresholdDirection direction, int delay, short autoTrigger_ms) throws PS5000APicoException;

	/**
	 * Get the trigger time offset.
	 *
	 * @return Trigger time offset.
	 */
	public TriggerTimeOffset getTriggerTimeOffset() throws PS5000APicoException;

	/**
	 * Set measurement parameters on oscilloscope.
	 *
	 * @param preSamples
	 *            Pre-trigger samples.
	 * @param postSamples
	 *            Post-trigger samples.
	 * @param timebase
	 *            Timebase to sample at.
	 */
	public int runBlock(int preSamples, int postSamples, int timebase) throws PS5000APicoException;

	/**
	 * Retrieve values set on oscilloscope.
	 *
	 * @param numberOfSamples
	 *            Number of samples to retrieve.
	 * @param sampleOffset
	 *            First sample to retrieve.
	 * @param downSampleRatio
	 *            Sample down sampling ratio.
	 * @param downSampleRatioMode
	 *            Sample down sampling mode.
	 * @return PicoScopeValues object containing ADC values and timebase.
	 */
	public PicoScopeValues getValues(int numberOfSamples, int sampleOffset, int downSampleRatio, short downSampleRatioMode) throws PS5000APicoException;

	/**
	 * Retrieve values from the first sample on.
	 *
	 * @param numberOfSamples
	 *            Number of samples to retrieve.
	 * @param downSampleRatio
	 *            Sample down sampling ratio.
	 * @param downSampleRatioMode
	 *            Sample down sampling mode.
	 * @return PicoScopeValues with ADC and timebase information.
	 */
	public PicoScopeValues getValues(int numberOfSamples, int downSampleRatio, short downSampleRatioMode) throws PS5000APicoException;

	/**
	 * Retrieve values from the first sample on, without down sampling.
	 *
	 * @param numberOfSamples
	 *            Number of samples to retrieve.
	 * @return PicoScopeValues object.
	 */
	public PicoScopeValues getValues(int numberOfSamples) throws PS5000APicoException;

	/**
	 * Stop recording on oscilloscope.
	 */
	public void stop() throws PS5000APicoException;

	/**
	 * Whether all segments have been collected.
	 */
	public boolean isReady();

	/**
	 * Sampling mode of the driver.
	 * @return PicoSamplingMode.
	 */
	public PicoSamplingMode getMode();

	/**
	 * Type of PicoScope.
	 * @return PS5000AVariant.
	 */
	public PS5000AVariant getVariant();

	/**
	 * Allocate a buffer for the given channel and its amount of samples.
	 *
	 * @param channel
	 *            Channel to use.
	 * @param sampleSize
	 *            Sample size for number of samples that can be retrieved.
	 */
	public void allocateDirectBuffer(PS5000AChannel channel, int sampleSize);

	/**
	 * Invalidate trace completion result so next iteration will retrieve fresh one.
	 */
	public void invalidateTraceResult(PS5000AChannel channel);
}
