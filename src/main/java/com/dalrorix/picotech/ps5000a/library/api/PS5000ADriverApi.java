package com.dalrorix.picotech.ps5000a.library.api;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.ShortByReference;

import java.nio.ShortBuffer;

@SuppressWarnings("SpellCheckingInspection")
public interface PS5000ADriverApi extends Library {
    //~ Data members -----------------------------------------------------------

    /** The size of the buffer for PS3207 B signal generator */
    static final int PS3207B_MAX_SIG_GEN_BUFFER_SIZE = 32768;

    /** The maximum size of the buffer for all types of unit signal generator */
    static final int MAX_SIG_GEN_BUFFER_SIZE = 8192;

    /** The minimum allowed size of the AWG sample buffer */
    static final int MIN_SIG_GEN_BUFFER_SIZE = 1;

    /** The minimum allowed sweep dwell count */
    static final int MIN_DWELL_COUNT = 3;

    /** The maximum allowed sweep shots */
    static final int MAX_SWEEPS_SHOTS = ((1 << 30) - 1);

    /** The maximum number of waveforms per second */
    static final int MAX_WAVEFORMS_PER_SECOND = 1000000;

    /** The maximum logic level value */
    static final int PS5000A_MAX_LOGIC_LEVEL  =  32767;

    /** The minimum logic level value */
    static final int PS5000A_MIN_LOGIC_LEVEL  =  -32767;

    static final int PS3207A_MAX_ETS_CYCLES = 500;

    /**
     * Analogue offset limits in volts, in three bands keyed by input range: 50 mV to 200 mV allows
     * plus or minus 0.25, 500 mV to 2 V allows 2.5, and 5 V to 20 V allows 20. For any range and
     * coupling, ps5000aGetAnalogueOffset reports the limits the driver itself applies.
     */
    static final float MAX_ANALOGUE_OFFSET_50MV_200MV = 0.250f;
    static final float MIN_ANALOGUE_OFFSET_50MV_200MV = -0.250f;
    static final float MAX_ANALOGUE_OFFSET_500MV_2V =   2.500f;
    static final float MIN_ANALOGUE_OFFSET_500MV_2V =   -2.500f;
    static final float MAX_ANALOGUE_OFFSET_5V_20V =   20.000f;
    static final float MIN_ANALOGUE_OFFSET_5V_20V =   -20.000f;

    /**
     * Upper frequency limit for each signal generator waveform. All share the value 1000000, the
     * same number as MAX_WAVEFORMS_PER_SECOND.
     */
    static final float PS5000A_SINE_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_SQUARE_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_TRIANGLE_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_SINC_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_RAMP_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_HALF_SINE_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_GAUSSIAN_MAX_FREQUENCY =   1000000.0f;
    static final float PS5000A_PRBS_MAX_FREQUENCY =   1000000.0f;

    /**
     * Lowest generator frequency, 0.03, the same for PRBS as for the other waveforms. As a float
     * 0.03f is not exact and differs from the double 0.03, so 0.03f == 0.03 is false. Compare
     * against these constants, not double literals.
     */
    static final float PS5000A_PRBS_MIN_FREQUENCY = 0.03f;
    static final float PS5000A_MIN_FREQUENCY = 0.03f;

    /**
     * 2^32 - 1, the largest unsigned 32-bit value. It needs a Java long because it exceeds
     * Integer.MAX_VALUE (2147483647). Cast to int for a 32-bit native argument, the same bits read
     * as -1 in Java.
     */
    static final long MAX_PULSE_WIDTH_QUALIFIER_COUNT = 4294967295L;

    //~ Methods ----------------------------------------------------------------

    interface ps5000aBlockReady extends Callback {
        /**
         * Called by the driver when a block capture started with ps5000aRunBlock finishes. The
         * instance must stay strongly referenced until it has fired, because JNA does not keep it
         * alive and a collected callback leaves the driver calling freed code. Exceptions thrown
         * here do not reach the native caller; JNA hands them to its callback exception handler.
         */
        void invoke(short ps5000aHandle, int status, Pointer pParameter)
            throws PS5000APicoException;
    }

    /**
     * Data-ready callback, under the same lifetime rule. overflow is a 16-bit mask with one bit
     * per channel, a set bit meaning that channel overflowed, as for ps5000aGetValues.
     */
    interface ps5000aDataReady extends Callback {
        void invoke(
            short ps5000aHandle, int status, /*_int64*/ NativeLong noOfSamples, short overflow,
            Pointer pParameter) throws PS5000APicoException;
    }

    /**
     Handle power source modifications, in particular when disconnecting power and powering back up again
     @param handle the scope device handle.
     @param powerState Power supply connected or not
     @return the error status
     */
    int ps5000aChangePowerSource(short handle, int powerState);

    /**
     Return current power source information.
     @param handle the scope device handle.
     @return the current power source information
     */
    int ps5000aCurrentPowerSource(short handle);

    /**
     Closes the device.
     @param deviceHandle the handle of the device
     @return the error status
     */
    int ps5000aCloseUnit(short deviceHandle);

    /**
     Returns information about the ps5000a units attached to the computer.
     @param count the number of devices requested
     @param serials serials of all units found
     @param serialLth total length of serials string
     @return the error status
     */
    int ps5000aEnumerateUnits(ShortByReference count, Memory serials, ShortByReference serialLth);

    /**
     This function flashes the LED on the front of the scope without blocking
     @param deviceHandle the handle of the device
     @param start controls the flashing of the LED
     @return the error status
     */
    int ps5000aFlashLed(short deviceHandle, short start);

    /**
     Retrieves the range and analogue offset of the specified voltage range.
     @param deviceHandle the handle of the device
     @param range the voltage range to look up
     @param coupling the coupling to look up
     @param maximumVoltage a pointer to a 4 byte buffer to receive the maximum
     voltage of the range
     @param minimumVoltage a pointer to a 4 byte buffer to receive the minimum
     voltage of the range
     @return the error status
     */
    int ps5000aGetAnalogueOffset(
            short deviceHandle,
            int range,
            int coupling,
            FloatByReference maximumVoltage,
            FloatByReference minimumVoltage);

    /**
     Queries the list of available ranges for a channel. This function sets
     pointer ranges to an array of available ranges for the selected channel.
     @param deviceHandle the handle of the device
     @param info the type of information requested
     @param programmersInfo Device specific information passed to device
     @param pRanges pointer to array of channel ranges
     @param pNumberOfRanges pointer to the structure that receive the number of ranges
     @param channelOrPortAndCouplingType the channel to query
     @return the error status
     */
    int ps5000aGetChannelInformation(
            short deviceHandle,
            int info,
            int programmersInfo,
            int pRanges[],
            IntByReference pNumberOfRanges,
            int channelOrPortAndCouplingType);

    /**
     Returns the device's currently selected resolution.
     @param deviceHandle the handle of the device
     @param resolution the current device resolution
     @return the error status
     */
    int ps5000aGetDeviceResolution(short deviceHandle, IntByReference resolution);

    /**
     This function returns the maximum downsampling ratio that can be used
     for a given downsampling mode and number of unaggregated samples.
     @param deviceHandle the handle of the device
     @param noOfUnaggregatedSamples number of unaggregated samples
     @param maxDownSampleRatio the maximum downsampling ratio that can be used for the
     given downsampling mode and number of unaggregated samples
     @param downSampleRatioMode downsampling mode
     @param segmentIndex segment index
     @return the error status
     */
    int ps5000aGetMaxDownSampleRatio(short deviceHandle,
            NativeLong noOfUnaggregatedSamples,
            NativeLongByReference maxDownSampleRatio,
            int downSampleRatioMode,
            NativeLong segmentIndex);

    /**
     Returns, via a pointer, the number of the memory segments the scope
     will be divided into.
     @param deviceHandle the handle of the device
     @param maxSegments this is the number of segments that a scope will be divided into at the time of calling
     @return the error status
     */
    int ps5000aGetMaxSegments(short deviceHandle, NativeLongByReference maxSegments);

    /**
     Get the total number of captures since last call to RunBlock, RunStreaming or
     MemorySegments
     @param deviceHandle the handle of the device
     @param noOfCaptures this is the total number of captures the scope has made
     @return the error status
     */
    int ps5000aGetNoOfCaptures(short deviceHandle, NativeLongByReference noOfCaptures);

    /**
     This function calculates the sampling rate and maximum number of samples for a given timebase
     under the specified conditions.
     @param deviceHandle the handle of the required device
     @param timebase signed long integer value that specifies the required timebase
     @param noOfSamples number of samples to be collected
     @param timeIntervalNanoseconds a pointer to a 4 byte buffer to be filled by the required time interval in nanoseconds
     @param maxSamples a pointer to a 4 byte buffer to be filled by the maximum number of samples available
     @param segmentIndex segment index
     @return the error status
     */
    int ps5000aGetTimebase(
            short deviceHandle,
            NativeLong timebase,
            NativeLong noOfSamples,
            NativeLongByReference timeIntervalNanoseconds,
            NativeLongByReference maxSamples,
            NativeLong segmentIndex);

    /**
     This function calculates the sampling rate and maximum number of samples for a given timebase
     under the specified conditions.
     @param deviceHandle the handle of the required device
     @param timebase signed long integer value that specifies the required timebase
     @param noOfSamples number of samples to be collected
     @param timeIntervalNanoseconds a pointer to a 4 byte buffer to be filled by the required time interval in nanoseconds
     @param maxSamples a pointer to a 4 byte buffer to be filled by the maximum number of samples available
     @param segmentIndex segment index
     @return the error status
     */
    int ps5000aGetTimebase2(
        short deviceHandle,
        NativeLong timebase,
        int noOfSamples,
        FloatByReference timeIntervalNanoseconds,
        IntByReference /*int32_t * */maxSamples,
        NativeLong segmentIndex);

    /**
     Returns the time offset between trigger event and first sample.
     @param deviceHandle the handle of the required device
     @param timeUpper the most significant 32 bits of the time, measured in timeUnits
     from the centre of the first sample to the time of the trigger. If an
     overflow occurs then timeUpper is incremented and timeLower
     represents the time within that wrap
     @param timeLower the least significant 32 bits of the time, measured in timeUnits
     from the centre of the first sample to the time of the trigger. If an
     overflow occurs then timeUpper is incremented and timeLower represents
     the time within that wrap
     @param timeUnits filled with the time units in which the time base is measured
     @param segmentIndex segment index
     @return the error status
     */
    int ps5000aGetTriggerTimeOffset(
        short deviceHandle,
        NativeLongByReference timeUpper,
        NativeLongByReference timeLower,
        IntByReference timeUnits,
        NativeLong segmentIndex);

    /**
     Returns the time offset between trigger event and first sample.
     ps5000aGetTriggerTimeOffset64() does the same thing as ps5000aGetTriggerTimeOffset() but
     returns the time as a single 64-bit value.
     @param deviceHandle the handle of the required device
     @param time The time difference between trigger and centre of first sample.
     @param timeUnits a pointer to a 4 byte buffer to be filled with the time units
     in which the time base is measured
     @param segmentIndex segment index
     @return the error status
     */
    int ps5000aGetTriggerTimeOffset64(
        short deviceHandle,
        LongByReference time,
        IntByReference timeUnits,
        NativeLong segmentIndex);

    /**
     This function returns unit information from an attached ps5000a device.
     @param deviceHandle the handle of the required device
     @param stringInfo String buffer to hold the information
     @param stringLength the maximum string length
     @param requiredSize the required buffer size
     @param info the specific information required as specified in PICO_INFO
     @return the error status
     */
    int ps5000aGetUnitInfo(
        short deviceHandle,
        Memory stringInfo,
        short stringLength,
        ShortByReference requiredSize,
        int info);

    /**
     Returns block data from the driver and optionally down samples the data.
     @param deviceHandle the handle of the required device
     @param startIndex the start time for the collected data expressed as the value
     of PICO_Sample_count
     @param noOfSamples on entry, the requested number of samples.On exit,
     the actual number retrieved
     @param downSampleRatio the downsampling factor that will be applied to the raw data
     @param downSampleRatioMode which downsampling mode will be used
     @param segmentIndex segment index
     @param overflow a pointer to a 16-bit integer to return the overflow flag.
     Each bit represents a different channelIndex 1 being overflow
     @return the error status
     */
    int ps5000aGetValues(
            short deviceHandle,
            NativeLong startIndex,
            NativeLongByReference noOfSamples,
            NativeLong downSampleRatio,
            int downSampleRatioMode,
            NativeLong segmentIndex,
            ShortByReference overflow);

    /**
     This function starts collecting data in block mode without waiting
     for the device to be ready to provide the data.
     @param handle the handle of the required device
     @param startIndex the start time for the collected data expressed as the value of
     PICO_Sample_count
     @param noOfSamples on entry, the requested number of samples. On exit,
     the actual number retrieved
     @param downSampleRatio the downsampling factor that will be applied to the raw
     data
     @param downSampleRatioMode which downsampling mode will be used
     @param segmentIndex segment index
     @param pLpDataReady a pointer to the dataReady callback function
     @param pParameter a void pointer that will be passed to the callback function
     @return the error status
     */
    int ps5000aGetValuesAsync(
            short handle,
            NativeLong startIndex,
            NativeLongByReference noOfSamples,
            NativeLong downSampleRatio,
            int downSampleRatioMode,
            NativeLong segmentIndex,
            Pointer pLpDataReady,
            Pointer pParameter);

    /**
     Allows the caller to discover when the data collection has finished.
     @param handle the handle of the required device
     @param ready a pointer to a 16-bit integer to be used as a boolean flag.
     On exit, ready is zero if the device has not finished collecting the
     samples, or a non-zero value if it has.
     @return the error status
     */
    int ps5000aIsReady(short handle, ShortByReference ready);

    /**
     Segments the scope into the requested number of memory segments.
     @param deviceHandle the handle of the required device
     @param nSegments the number of segments required
     @param nMaxSamples a pointer to a 4 byte buffer to be filled with the maximum number of
     samples available to each segment
     @return the error status
     */
    int ps5000aMemorySegments(short deviceHandle, NativeLong nSegments, IntByReference nMaxSamples);

    /**
     Open a scope device.
     @param handle a pointer to a 16-bit integer that shall retrieve the device
     handle. If the function does not open any device, handle is 0.
     @param serial the serial number of the device. A null pointer requests the
     driver to return the serial number of the first device found
     @param resolution the resolution of the device to be opened
     @return the error status
     */
    int ps5000aOpenUnit(ShortByReference handle, Memory serial, int resolution);

    /**
     This function opens a scope device but returns before the
     device has initialized. Call ps5000aOpenUnitProgress until
     the value complete is set to 1.
     @param status a pointer to a 16-bit integer that shall be used to retrieve a handle of the device.
     @param serial the serial number of the device. A null pointer requests the
     driver to return the serial number of the first device found
     @param resolution the resolution of the device to be opened
     @return the error status
     */
    int ps5000aOpenUnitAsync(ShortByReference status, Memory serial, int resolution);

    /**
     Checks for completion of ps5000aOpenUnitAsync.
     @param handle a pointer to a 16-bit integer that receives the device handle
     @param progressPercent a pointer to a 16-bit integer that returns an estimate of the
     progress of the opening process as a percentage point
     @param complete a flag which is set to 1 when the unit has been opened
     @return the error status
     */
    int ps5000aOpenUnitProgress(ShortByReference handle, ShortByReference progressPercent, ShortByReference complete);

    /**
     Starts block mode data collection.
     @param handle the handle of the required device
     @param noOfPreTriggerSamples the number of samples to be stored  in the device memory before
     triggering occurs
     @param noOfPostTriggerSamples the number of samples to be stored in the device memory
     after triggering occurs
     @param timebase the timebase to use
     @param timeIndisposedMs the time, in milliseconds, that the device will spend
     collecting samples
     @param segmentIndex the segment from which the data is to be collected
     @param pLpReady a pointer to the ps5000aBlockReady callback
     @param pParameter a void pointer that will be passed to the callback function
     @return the error status
     */
    int ps5000aRunBlock(
            short handle,
            int noOfPreTriggerSamples,
            int noOfPostTriggerSamples,
            NativeLong timebase,
            IntByReference timeIndisposedMs,
            NativeLong segmentIndex,
            PS5000ADriverApi.ps5000aBlockReady pLpReady,
            Pointer pParameter);

    /**
     This function specifies whether an input channel is to be
     enabled, its input coupling type, voltage range and analogue
     offset.
     @param handle the handle of the device to be configured
     @param channel the channel to be configured
     * 0 PS5000A CHANNEL A
     * 1 PS5000A CHANNEL B
     * 2 PS5000A CHANNEL C
     * 3 PS5000A CHANNEL D
     * 4 PS5000A EXTERNAL
     @param enabled
     * 0 FALSE
     * 1 TRUE
     @param type
     * 0 AC COUPLING
     * 1 DC COUPLING
     @param range
     * 0 PS5000A 10MV
     * 1 PS5000A 20MV
     * 2 PS5000A 50MV
     * 3 PS5000A 100MV
     * 4 PS5000A 200MV
     * 5 PS5000A 500MV
     * 6 PS5000A 1V
     * 7 PS5000A 2V
     * 8 PS5000A 5V
     * 9 PS5000A 10V
     * 10 PS5000A 20V
     * 11 PS5000A 50V
     @param analogueOffset a voltage to add to the input channel before digitization.
     The allowable range of offsets for each voltage range can be found using
     ps5000aGetAnalogueOffset.
     @return the error status
     */
    int ps5000aSetChannel(short handle, int channel, short enabled, int type, int range, float analogueOffset);

    /**
     This function tells the driver where to store the data returned
     from a call to ps5000aGetValues or ps5000aGetValuesAsync
     @param handle the handle of the required device
     @param channel the channel from which the data will be transferred
     @param buffer a user allocated buffer
     @param bufferLth the length of buffer
     @param segmentIndex the number of the memory segment to be specified
     @param mode the downsampling mode that will be used
     @return the error status
     */
    int ps5000aSetDataBuffer(
            short handle,
            int channel,
            ShortBuffer buffer,
            int bufferLth,
            NativeLong segmentIndex,
            int mode);

    /**
     This function simplifies arming the trigger. It supports only the
     LEVEL trigger types and does not allow more than one channel to
     have a trigger applied to it.
     @param handle the handle of the required device
     @param enable zero to disable the trigger, any other value to set the trigger
     @param source identifies the channel to be used as the trigger source
     @param threshold ADC count at which the trigger will fire
     @param direction direction of the trigger
     @param delay the time, in sample periods, between the trigger occurring and the first sample.
     @param autoTriggerMs the number of milliseconds the device will wait if no trigger occurs.
     If this is set to zero, the scope device will wait indefinitely for a trigger.
     @return the error status
     */
    int ps5000aSetSimpleTrigger(short handle, short enable, int source, short threshold, int direction, NativeLong delay, short autoTriggerMs);

    /**
     This function sets up trigger conditions on the scope's inputs.
     @param handle the handle of the required device
     @param conditions an array of trigger conditions
     @param nConditions the size of the conditions array
     @return the error status
     */
    int ps5000aSetTriggerChannelConditions(
            short handle,
            IntByReference conditions,
            short nConditions);

    /**
     This function sets the direction of the trigger for each channel.
     @param handle the handle of the required device
     @param channelA direction of the channel a trigger
     @param channelB direction of the channel b trigger
     @param channelC direction of the channel c trigger
     @param channelD direction of the channel d trigger
     @param channelExt direction of the external trigger
     @param channelAux direction of the external auxiliary trigger
     @return the error status
     */
    int ps5000aSetTriggerChannelDirections(
            short handle,
            int channelA,
            int channelB,
            int channelC,
            int channelD,
            int channelExt,
            int channelAux);

    /**
     This function sets the trigger properties of the channels.
     @param handle the handle of the required device
     @param channelProperties a pointer to an array of PS5000A_TRIGGER_CHANNEL_PROPERTIES structures.
     @param nChannelProperties the number of channel properties
     @param auxOutputEnable not used
     @param autoTriggerMs the time in milliseconds for which the scope device will wait
     before collecting regardless of whether a trigger has occurred
     @return the error status
     */
    int ps5000aSetTriggerChannelProperties(
            short handle,
            IntByReference channelProperties,
            short nChannelProperties,
            short auxOutputEnable,
            int autoTriggerMs);

    /**
     This function sets the post-trigger delay, which causes capture to start a defined time after the trigger event.
     @param handle the handle of the required device
     @param delay the time between the trigger occurring and the start of
     capture
     @return the error status
     */
    int ps5000aSetTriggerDelay(short handle, NativeLong delay);

    /**
     Stops the scope device sampling data. If this function is called
     before a trigger event occurs, the oscilloscope may not contain valid data.
     @param deviceHandle the handle of the device
     @return the error status
     */
    int ps5000aStop(short deviceHandle);
}
