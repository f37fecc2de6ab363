package com.dalrorix.picotech.ps2000.library.api;

import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000OpenProgress;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000PulseWidthType;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000SweepType;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000ThresholdDirection;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000TimeUnits;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000TriggerDirection;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000WaveType;
import com.dalrorix.picotech.ps2000.library.api.struct.PS2000PwqConditionsStruct;
import com.dalrorix.picotech.ps2000.library.api.struct.PS2000TriggerChannelPropertiesStruct;
import com.dalrorix.picotech.ps2000.library.api.struct.PS2000TriggerConditionsStruct;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.ShortByReference;

/**
 * Low level methods of the Picoscope 2000 driver.
 */
public interface PS2000DriverApi extends Library {

    /**
     * Open a connection to a PicoScope 2000 Series USB oscilloscope.
     * @return one of IPicoStatus
     */
    short ps2000_open_unit();

    /**
     * Retrieves information about the unit.
     * @param handle A valid handle for the device (short type, In)
     * @param line Unit information strings (optional) (string type, Out)
     * @param length Length of the string buffer. (short type, In)
     * @param infoType A number representing the information to return from this method (int type, In)
     *                 0 : Driver Version\n
     *                 1 : USB version\n
     *                 2 : Hardware Version\n
     *                 3 : Variant Info\n
     *                 4 : Serial\n
     *                 5 : Calibration Date\n
     *                 6 : Kernel Version\n
     *                 7 : Digital Hardware Version\n
     *                 8 : Analogue Hardware Version\n
     *                 9 : Firmware Version 1\n
     *                 10 : Firmware Version 2\n
     * @return one of IPicoStatus
     */
    short ps2000_get_unit_info(short handle, Pointer line, short length, int infoType);

    /**
     * Flash led L1 on the unit for ten seconds
     * @param handle A valid handle for the device (short type, In)
     * @return one of IPicoStatus
     */
    short ps2000_flash_led(short handle);

    /**
     * Closes the connection to the scope.
     * @param handle A valid handle for the device (short type, In)
     * @return one of IPicoStatus
     */
    short ps2000_close_unit(short handle);

    /**
     * Sets a channel up for data collection.
     * @return one of IPicoStatus
     */
    short ps2000_set_channel(short handle, PS2000HChannel channel, short enabled, short coupling, PS2000Range range);

    /**
     * Returns the time interval (in nanoseconds) and time indisposed (in milliseconds) for  a given
     * timebase setting and number of samples.
     */
    short ps2000_get_timebase(short handle, short timebase, int noSamples, IntByReference timeIntervalNanoseconds,
                              ShortByReference timeUnits, short oversample, IntByReference maxSamples);

    /**
     * Sets up the way that the device will start collecting data (i.e., waiting for trigger, free running,
     * etc.).
     * @return one of IPicoStatus
     */
    short ps2000_set_trigger(short handle, PS2000HChannel channel, short threshold, PS2000TriggerDirection direction,
                             int delay, short autoTriggerMs);

    /**
     * Specifes the trigger conditions which must be met for data collection to start..
     * This is a further development of ps2000SetTrigger.
     * @return one of IPicoStatus
     */
    short ps2000_set_trigger2(short handle, short source, short threshold, short direction, float delay,
                              short autoTriggerMs);

    /**
     * Starts data collection as soon as the next trigger event occurs (if triggering is enabled)
     * @param handle A valid handle for the device. (short type, In)
     * @param noOfValues Number of samples to return.(int type, In)
     * @param timebase Selects the time interval between samples.(short type, In)
     * @param oversample Not used, so set it to zero. (short type, In)
     * @param timeIndisposedMs The time, in milliseconds, that the scope device was busy processing the collection (int*, out)
     * @return one of IPicoStatus
     */
    short ps2000_run_block(short handle, int noOfValues, short timebase, short oversample, IntByReference timeIndisposedMs);

    /**
     * Starts collecting data in streaming mode.
     * When the function returns, streaming has begun. The number of samples returned is always the same as
     * the number requested.
     * Note: The resolution of the picoscopes time stamps depends on the timebase that the scope is using.
     * If for example more than one sample is to be taken per channel for each time stamp, and one of the
     * samples is taken from channel A, the time stamp, and resolution is used for all channels.)
     * @param handle A valid handle for the device. (short type, In)
     * @param sampleInterval The time interval between samples. (short type, In)
     * @param maxSamples the maximum number of samples to be stored in the driver's circular buffer. (int type, In)
     * @param windowSize the window in which you want to view the data, measured in 'sample interval units',
     * as defined by the sampleInterval parameter. windowSize must be in the range 1 to maxSamples.
     * (short type, In)
     *
     * @return one of IPicoStatus
     */
    short ps2000_run_streaming(short handle, short sampleInterval, int maxSamples, short windowSize);

    /**
     * Sets up the scope to 'stream mode' so that it can collect so many data points that they must be sent
     * to the PC aas they are collected, rather than being stored in the scope's memroy
     * @param handle A valid handle for the device. (short type, In)
     * @param sampleInterval The time interval between samples. (NativeLong type, In)
     * @param sampleIntervalTimeUnits The time units of the sampleInterval argument. (PS2000TimeUnits type, In)
     *                                0: femtoseconds (fs)  -> Valid for ETS mode only: 0 !
     *                                1: picoseconds (ps)   -> Valid for ETS mode only: 0 !
     *                                2: nanoseconds (ns)   -> Valid for ETS mode only: 0 !
     *                                3: microseconds (μs)
     *                                4: milliseconds (ms)
     *                                5: seconds (s)
     * @param maxSamples The maximum number of samples to be stored in the driver's circular buffer. (NativeLong type, In)
     * @param autoStop If you use this parameter to automatically stop ps2000_run_streaming_ns() after maxSamples
     *                 samples have been captured, autoStop can have these values:
     *                 0: Streaming continues until ps2000_stop() is called
     *                 1: Automatically stop after maxsamples samples have been collected
     * @param noOfSamplesPerAggregate Specifies how many unaggregated samples on each channel will create one 'aggregated sample'
     *                                in the circular buffer.
     * 0: No aggregation
     * 1: 2:1 aggregation (two samples aggregated into one)
     * 2: 4:1 aggregation (four samples aggregated into one)
     * 3: 8:1 aggregation (eight samples aggregated into one, and so on up to a value of 131071 for 262144:1 aggregation)
     *
     * @param overviewBufferSize The number of samples that the 'fast streaming' overview buffer is able to hold. A default
     *                           value equal to maxSamples is recommended.
     * @return one of IPicoStatus
     */
    short ps2000_run_streaming_ns(short handle, NativeLong sampleInterval, PS2000TimeUnits sampleIntervalTimeUnits, NativeLong maxSamples,
                                  short autoStop, NativeLong noOfSamplesPerAggregate, NativeLong overviewBufferSize);

    /**
     * Polls the scope to see whether it has finished collecting the requested number of samples
     * @param handle A valid handle for the device.
     * @return one of IPicoStatus
     */
    short ps2000_ready(short handle);

    /**
     * Stops the oscilloscope from sampling data. If this is called before the trigger event occurs, no data will
     * be returned.
     * @param handle A valid handle for the device.
     * @return one of IPicoStatus
     */
    short ps2000_stop(short handle);

    /**
     * Copies data from the driver's internal buffers to the application's buffers.
     * @param handle A valid handle for the device. (short type, In)
     * @param overFlow Outputs a warning if an overvoltage has occured on any channel during data collection.(short*, out)
     *                 1: An overvoltage has occurred
     *                 0: No overvoltage has occurred
     * @param bufferA: A buffer to store data information. The buffer must be at least noOfValues samples long.
     * The values of BufferA8 range from -128 to +127. (char*, out)
     * @param bufferB. As above. (char*, out)
     * @param bufferC. As above. (char*, out)
     * @param bufferD: As above. (char*, out)
     * @param noOfValues The number samples to collect from the device. (int type, In)
     * @return The number of samples collected. (int)
     */
    int ps2000_get_values(short handle, Memory bufferA, Memory bufferB, Memory bufferC, Memory bufferD,
                          ShortByReference overFlow, int noOfValues);

    /**
     * Retrieves the time series from the device.
     * Note that this function is slower than the new ps2000_get_values().
     * @param handle: a valid device handle.
     * @param times: An array which will receive the times of the samples. (int* out)
     *               The array must be times[10000]                                     for a PicoScope 2204
     *               The array must be times[10000]                                     for a PicoScope 2205
     *               The array must be times[10000]                                     for a PicoScope 2202
     *               The array must be times[10000]                                     for a PicoScope 2203
     *               The array must be times[10000]  or times [20000]                   for a PicoScope 2204A
     *               The array must be times[10000]  or times [20000]                   for a PicoScope 2205A
     *               The array must be times[20000]  or times [40000] or times [80000]  for a PicoScope 2206
     *               The array must be times[20000]  or times [40000] or times [80000]  for a PicoScope 2207
     *               The array must be times[20000]  or times [40000] or times [80000]  for a PicoScope 2206B
     *               The array must be times[20000]  or times [40000] or times [80000]  for a PicoScope 2207B
     *               The array must be times[64000]                                     for a PicoScope 2208
     *               The array must be times[64000]                                     for a PicoScope 2208B
     * @param bufferA: a buffer to receive the values read from channel A, may be NULL (short*, out)
     *                 The array must be oBuffer[10000]                                    for a PicoScope 2204
     *                 The array must be oBuffer[10000]                                    for a PicoScope 2205
     *                 The array must be oBuffer[10000]                                    for a PicoScope 2202
     *                 The array must be oBuffer[10000]                                    for a PicoScope 2203
     *                 The array must be oBuffer[10000] or oBuffer [20000]                 for a PicoScope 2204A
     *                 The array must be oBuffer[10000] or oBuffer [20000]                 for a PicoScope 2205A
     *                 The array must be oBuffer[20000] or oBuffer [40000] or oBuffer [80000]   for a PicoScope 2206
     *                 The array must be oBuffer[20000] or oBuffer [40000] or oBuffer [80000]   for a PicoScope 2207
     *                 The array must be oBuffer[20000] or oBuffer [40000] or oBuffer [80000]   for a PicoScope 2206B
     *                 The array must be qBuffer[20000] or qBuffer [40000] or qBuffer [80000]   for a PicoScope 2207B
     *                 The array must be oBuffer[64000]                                          for a PicoScope 2208
     *                 The array must be qBuffer[64000]                                          for a PicoScope 2208B
     * @param bufferB: As above
     * @param bufferC: As above
     * @param bufferD: As above
     * @param overFlow: The address that the overflow info is written to. A bit set as follows will get set : (short *, out)
     *                  bit 0: Channel A overflowed
     *                  bit 1: Channel B overflowed
     *                  bit 2: Channel C overflowed
     *                  bit 3: Channel D overflowed
     * @param timeUnits: The unit of the values in times[]. (short, in)
     * @param noOfValues: The number of values requested for each channel  (int, in)
     * @return The actual number of values returned. (int)
     */
    int ps2000_get_times_and_values(short handle, IntByReference times, ShortByReference bufferA, ShortByReference bufferB,
                                    ShortByReference bufferC, ShortByReference bufferD, ShortByReference overFlow,
                                    short timeUnits, int noOfValues);

    /**
     * JNA binds each method of this Library interface to the native export with exactly the same
     * name. Renaming it, or aligning it with the ps2000Xxx style used further down, breaks the
     * lookup. JNA resolves the symbol when the method is invoked, so a wrong name surfaces as an
     * UnsatisfiedLinkError on the first call, not when the library is loaded.
     */
    short ps2000_last_button_press(short handle);

    /**
     * Enables or disables ETS (Equivalent Time Sampling), a method of collecting data in which the
     * oscilloscope gathers signals repeatedly and displays them to give the impression that the scope
     * is collecting data much faster than would otherwise be possible.
     * @param handle: The handle of the device. (short, In)
     * @param mode: This sets the ETS mode. (short, In)
     *              PS2000_ETS_OFF: Turns ETS mode OFF.
     *              PS2000_ETS_FAST: Turns ETS mode ON and sets the mode to 'Fast'.
     *              Fast mode maintains a constant average sample speed with the consequence
     *              that ETS repetitions and ETS cycle is an uncontrolled variable.
     *              Note: Do not use with a PicoScope 2202 or 2202A.
     *              PS2000_ETS_SLOW: Turns ETS mode ON and sets the mode to 'Slow'.
     *              Slow mode is the exact opposite to Fast mode, i.e., ETS cycles and ETS
     *              repetitions are fixed, and sample rate is uncontrolled.
     *              Note: Do not use with a PicoScope 2202A.
     * @param cycles: The number of cycles to calculate the signal over. Has no effect in Fast mode. (short, In)
     * @param interleave: The number of interleaves to be used.
     *                      For Slow mode and for Fast mode, maximum of 8 interleaves
     * @return The last sample interval selected when ps2000_get_timebase() was called.
     */
    int ps2000_set_ets(short handle, short mode, short cycles, short interleave);

    /**
     * Function: ps2000_set_led
     * Sets the scope's LED on. This can be useful for example to verify that the scope is recognised by the PC
     * @param handle: The handle of the device. (short type, In)
     * @param state: A value indicating whether the LED should be on (HIGH) or off (LOW).
     *               0: OFF
     *               1: ON
     * @return one of IPicoStatus
     */
    short ps2000_set_led(short handle, short state);

    /**
     * Opens a connection to a PicoScope 2000 series USB oscilloscope. This is a variant of the
     * ps2000_open_unit() method that returns immediately; use ps2000_open_unit_progress() to follow
     * the opening.
     * @return one of IPicoStatus
     */
    short ps2000_open_unit_async();

    /**
     * Returns the progress of opening a connection to a PicoScope 2000 series USB oscilloscope.
     * @param handle: The handle of the opened device, 0 until the opening is complete. (short*, out)
     * @param progressPercent: The percentage progress towards completion (0 to 100). The progress is calculated as
     *                         (stage/totalStages) * 100 + (curstep/nsteps) * (100/totalStages)
     *                         where 'stage' is the current connection stage ;
     *                               'totalStages' is 3 (software load + firmware load + callibrate);
     *                               'totalSteps' is the total number of steps in the current stage ;
     *                               'curStep' is the step that has just been completed. (short*, out)
     * @return The progress of the opening. (PS2000_OPEN_PROGRESS enumerator)
     *          PS2000_OPEN_PROGRESS_COMPLETE When the device has been opened*
     *          PS2000_OPEN_PROGRESS_UPLOADING_FIRMWARE Initial stage while the firmware is being downloaded
     *          PS2000_OPEN_PROGRESS_CALIBRATING Final stage while the unit is calibrating
     *          PS2000_OPEN_PROGRESS_FAILED When all these stages fail and there is no handle[0]
     */
    PS2000OpenProgress ps2000_open_unit_progress(ShortByReference handle, ShortByReference progressPercent);

    /**
     * Function: ps2000_overview_buffer_status
     * Indicates whether the circular overview buffer has been overrun by the driver in “fast” streaming
     * mode, which is useful if you are unable to read the fast streaming data quickly enough.
     * @param handle: The handle of the device. (short type, In)
     * @return Indicates the overview buffer state:
     *         0: The overview buffer has not been overrun
     *         1: The overview buffer has been overrun
     */
    short ps2000_overview_buffer_status(short handle, ShortByReference overviewBuffersOverrun);

    /**
     * Function: ps2000_get_streaming_values
     * Returns the next block of data in a streaming acquisition.
     * @param handle: The handle of the device. (short, In)
     * @param startTime: The requested time of the first captured sample in the streaming acquisition. This is returned in the
     *                   form of the number of samples since the oscilloscope started sampling. (out)
     * @param bufferA: A buffer to store samples from channel A, or a NULL pointer if you want to ignore channel A. The
     *                 buffer must be large enough to store noOfSamples + startIndex samples. If you use this buffer, the
     *                 corresponding bufferAMax must be set to NULL. (short*, in/out)
     * @param bufferB: As above for channel B (short* in/out)
     * @param bufferC: As above for channel C (short* in/out)
     * @param bufferD: As above for channel D (short* in/out)
     * @param overflow: Not used. (short* in/out)
     * @param bufferAMax: A buffer to store max samples from channel A, or a NULL pointer if you want to ignore channel A. The
     *                    buffer must be large enough to store noOfSamples samples. If you use this buffer, bufferA must
     *               be NULL and downsampling mode must be set to PS2000_AGGREGATE. (short* in/out)
     * @param bufferBMax: As above for channel B max buffer (short* in/out)
     * @param bufferCMax: As above for channel C max buffer (short* in/out)
     * @param bufferDMax: As above for channel D max buffer (short* in/out)
     * @param triggerAt: An index to the buffer being used (bufferA, bufferB, etc.) indicating where the trigger occurred.
     *                   (in/out)
     * @param triggered: A flag that indicates if a trigger occurred. If it did not, triggerAt is zero. (short* in/out)
     *                   (0 or 1)
     * @param noOfSamples: Number of samples to return. (in)
     * @param downSampleRatio: The size of the sampling interval as a multiple of the base interval. Set to 1 for no aggregation
     *                (in)
     * @return The number of samples actually taken. Between zero and the number requested.
     */
    long ps2000_get_streaming_values(short handle, DoubleByReference startTime, ShortByReference bufferA, ShortByReference bufferB, ShortByReference bufferC,
                                     ShortByReference bufferD, ShortByReference overflow,
                                     ShortByReference bufferAMax, ShortByReference bufferBMax, ShortByReference bufferCMax, ShortByReference bufferDMax,
                                     NativeLongByReference triggerAt, ShortByReference triggered, NativeLong noOfSamples, NativeLong downSampleRatio);

    /**
     * Function: ps2000_get_streaming_values_no_aggregation
     *
     * @param handle: The handle of the device. (short, In)
     * @param startTime: The requested time of the first captured sample in the streaming acquisition. This is returned in the
     *               form of the number of samples since the oscilloscope started sampling.
     * @param bufferA: A buffer to store samples from channel A, or a NULL pointer if you want to ignore channel A. The
     *                 buffer must be large enough to store noOfSamples + startIndex samples. (short*, in/out)
     * @param bufferB: As above for channel B (short*, in/out)
     * @param bufferC: As above for channel C  (short*, in/out)
     * @param bufferD: As above for channel D   (short*, in/out)
     * @param overflow: Not used. (short*, out)
     * @param triggerAt: An index to the buffer being used (bufferA, bufferB, etc.) indicating where the trigger occurred.
     *                    (in/out)
     * @param triggered: A flag that indicates if a trigger occurred. (short*, in/out)
     * @param noOfSamples: The number of samples to return.
     * @return The number of samples collected.
     */
    long ps2000_get_streaming_values_no_aggregation(short handle, DoubleByReference startTime, ShortByReference bufferA,
                                                    ShortByReference bufferB, ShortByReference bufferC, ShortByReference bufferD,
                                                    ShortByReference overflow, NativeLongByReference triggerAt, ShortByReference triggered,
                                                    NativeLong noOfSamples);

    /**
     * Function: ps2000_set_light
     * Flashes the LED on the device.
     *
     * @param handle: the unit to flash (short, in)
     * @param time: millisecond to flash for (short, in)
     */
    short ps2000_set_light(short handle, short time);

    /**
     * Function: ps2000_set_sig_gen_arbitrary
     * Sets the signal generator to produce an arbitrary waveform. The signal can be swept or single shot (call ps2000_run_block()
     * as with data collection).
     *
     * @param handle: The handle of the required device. (short, in)
     * @param offsetVoltage: The voltage offset, in microvolts, to be added to the output. (int, in)
     * @param pkToPk: The peak to peak voltage, in microvolts. (in)
     * @param startDeltaPhase: The initial value , in units of delta phase, of the start frequency for a sweep, or the single
     *                        frequency for a single-shot. (in)
     * @param stopDeltaPhase: When sweeping, the final delta phase. The signal generator will reverse its sweep direction
     *                       when the delta phase reaches this value. This parameter has no effect for single shot.
     *                       to calculate the frequency corresponding to the delta phase see ps2000_set_sig_gen_built_in().
     *                       (in)
     * @param deltaPhaseIncrement: The amount, in units of delta phase, by which the delta phase changes for each output sample
     *                             during a sweep. This parameter is ignored for single shot. (in)
     * @param dwellCount: The signal generator updates the output frequency by applying each delta phase value for this number
     *                  of cycles. This parameter is ignored for single shot. (in)
     * @param arbitraryWaveform: A buffer holding the values of the output signal. The peak-to-peak signal range is set from ±32767
     *                         digital units and is scaled to pkToPk. (short*, in)
     * @param arbitraryWaveformSize: The size of the arbitraryWaveform buffer. This size must be a power of 2 and in the range 2-8192.
     * @param sweepType: The type of sweep required:
     *          PS2000_UP: Sweep up.
     *          PS2000_DOWN: Sweep down.
     *          PS2000_UPDOWN: Sweep up and down.
     *          PS2000_DOWNUP: Sweep down and up.
     *          PS2000_SINGLE: Single shot.
     * @param sweeps: The number of times the waveform is to be repeated up and/or down (as defined by sweepType); in other words,
     *               the number of sweeps. Set to zero for continuous sweeps, or set to any number up to 2^32-1 for a fixed
     *               number of sweeps. This parameter is ignored for single shot. (in).
     *
     */
    short ps2000_set_sig_gen_arbitrary(short handle, int offsetVoltage, NativeLong pkToPk, NativeLong startDeltaPhase, NativeLong stopDeltaPhase,
                                       NativeLong deltaPhaseIncrement, NativeLong dwellCount, Memory arbitraryWaveform,
                                       int arbitraryWaveformSize, PS2000SweepType sweepType, NativeLong sweeps);

    /**
     *  Function: ps2000_set_sig_gen_built_in
     *  Sets the signal generator to produce a signal from a list of built-in waveforms.
     *
     * @param handle: The handle of the required device (short)
     * @param offsetVoltage: The voltage offset, in microvolts, to be added to the output. (int)
     * @param pkToPk: The peak to peak voltage, in microvolts.
     * @param waveType: The type of waveform to be generated:
     *         PS2000_SINE
     *         PS2000_SQUARE
     *         PS2000_TRIANGLE
     *         PS2000_DC_VOLTAGE
     * @param startFrequency: The frequency that the signal generator will initially produce. For the built-in waveforms, maximum frequency is 500,000 Hz;
     *                        minimum 0.03 Hz
     * @param stopFrequency: The frequency to which the signal generator will sweep before starting again. Must be equal to or
     *                      greater than startFrequency, units Hz.
     * @param increment: The amount of frequency increase or decrease in sweep mode, units Hz
     * @param dwellTime: The time for which the sweep stays at each frequency, in seconds
     * @param sweepType: The type of sweep required:
     *          PS2000_UP: Sweep up.
     *          PS2000_DOWN: Sweep down.
     *          PS2000_UP_DOWN: Sweep up and down.
     *          PS2000_DOWN_UP: Sweep down and up.
     *          PS2000_SINGLE: Single shot.
     * @param sweeps: The number of times the waveform is to be repeated up and/or down (as defined by sweepType); in other words,
     *               the number of sweeps. Set to zero for continuous sweeps, or set to any number up to 2^32-1 for a fixed
     *               number of sweeps. This parameter is ignored for single shot.
     */
    short ps2000_set_sig_gen_built_in(short handle, int offsetVoltage, NativeLong pkToPk, PS2000WaveType waveType,
                                      float startFrequency, float stopFrequency, float increment, float dwellTime, PS2000SweepType sweepType, NativeLong sweeps);

    /**
     * Function: ps2000SetAdvTriggerChannelProperties
     * Used to set up trigger properties for one or more channels/external trigger input.
     *
     * @param handle: The handle of the device (short)
     * @param properties: PS2000_TRIGGER_CHANNEL_PROPERTIES structures that describe the trigger properties
     *                          for each channel, and the trigger conditions. you must input only one trigger channel property
     *                         for each channel.
     * @param channelPropertyCount: The number of trigger channel proeprties passed.
     *                              All other channel properties are set to 0, indicating that trigger is inactive.
     * @param autoTriggermSecs: The number of milliseconds that the scope will wait before collecting data if no trigger event occurs.
     *                          0 disables the auto trigger.
     */
    short ps2000SetAdvTriggerChannelProperties(short handle, PS2000TriggerChannelPropertiesStruct properties,
                                               short channelPropertyCount, int autoTriggermSecs);


    /**
     * Function: ps2000SetAdvTriggerChannelConditions
     * @param handle: The handle of the device (short)
     * @param conditions: PS2000_TRIGGER_CONDITIONS structures that describe the trigger conditions for each channel
     *                    and the external trigger input
     * @param nConditions: The number of trigger conditions passed
     */
    short ps2000SetAdvTriggerChannelConditions(short handle, PS2000TriggerConditionsStruct conditions, short nConditions);


    /**
     * Function: ps2000SetAdvTriggerChannelDirections
     *
     * @param handle: The handle of the required device. (short, in)
     * @param channelA: PS2000_ABOVE
     *                  PS2000_BELOW
     *                  PS2000_RISING
     *                  PS2000_FALLING
     *                  PS2000_RISING_OR_FALLING
     *                  The trigger direction of channel A, if required. Ignored if channelA in PS2000_TRIGGER_PROPERTIES
     *                  structure is set to PS2000_CONDITION_DONT_CARE. (Default value)
     * @param channelB: PS2000_ABOVE
     *                  PS2000_BELOW
     *                  PS2000_RISING
     *                  PS2000_FALLING
     *                  PS2000_RISING_OR_FALLING
     *                  The trigger direction of channel B, if required. Ignored if channelB in PS2000_TRIGGER_PROPERTIES
     *                  structure is set to PS2000_CONDITION_DONT_CARE. As above.
     * @param channelC: PS2000_ABOVE
     *                  PS2000_BELOW
     *                  PS2000_RISING
     *                  PS2000_FALLING
     *                  PS2000_RISING_OR_FALLING
     *                  The trigger direction of channel C, if required. Ignored if channelC in PS2000_TRIGGER_PROPERTIES
     *                  structure is set to PS2000_CONDITION_DONT_CARE. As above.
     * @param channelD: PS2000_ABOVE
     *                  PS2000_BELOW
     *                  PS2000_RISING
     *                  PS2000_FALLING
     *                  PS2000_RISING_OR_FALLING
     *                  The trigger direction of channel D, if required. Ignored if channelD in PS2000_TRIGGER_PROPERTIES
     *                  structure is set to PS2000_CONDITION_DONT_CARE. As above.
     * @param ext: PS2000DIGITAL_DONT_CARE
     *             PS2000DIGITAL_DIRECTION_LOW
     *             PS2000DIGITAL_DIRECTION_HIGH
     *             The trigger direction of external inoput, if required. Ignored if ext in PS2000_TRIGGER_PROPERTIES
     *             structure is set to PS2000_CONDITION_DONT_CARE. As above.
     *
     */
    short ps2000SetAdvTriggerChannelDirections(short handle, PS2000ThresholdDirection channelA, PS2000ThresholdDirection channelB,
                                               PS2000ThresholdDirection channelC, PS2000ThresholdDirection channelD, PS2000ThresholdDirection ext);

    /**
     * Function: ps2000SetPulseWidthQualifier
     *
     * @param handle: The handle of the required device. As above.
     * @param conditions: PS2000_PWQ_CONDITIONS structures that describe the pulse width qualifier conditions for each
     *                    channel and the external trigger input. The pulse trigger logic conditions are entered individually
     *                    for each channel in the PS2000_PWQ_CONDITIONS structure. This can be set to NULL to disable the conditions.
     * @param nConditions: The number of conditions structures in the array. This must be set to 0 (again to disable the function) or 1.
     * @param direction: PS2000PW_NONE
     *                   PS2000PW_ABOVE
     *                   PS2000PW_BELOW
     *                   PS2000PW_BELOW_LOWER
     *                   The trigger direction for the pulse width qualifier function. In the case where the conditions
     *                   parameter is set to NULL, and the nConditions parameter is set to 0, direction is ignored.
     * @param lower: The lower threshold from which the direction conditions for the pulse width qualifier are defined
     * @param upper: The upper threshold from which the direction conditions for the pulse width qualifier are defined
     * @param type: PS2000PW_TYPE_NONE
     *              PS2000PW_TYPE_LESS_THAN
     *              PS2000PW_TYPE_GREATER_THAN
     *              PS2000PW_TYPE_IN_RANGE
     *              PS2000PW_TYPE_OUT_OF_RANGE
     *              The pulse trigger type
     */
    short ps2000SetPulseWidthQualifier(short handle, PS2000PwqConditionsStruct conditions, short nConditions,
                                  PS2000ThresholdDirection direction, NativeLong lower, NativeLong upper, PS2000PulseWidthType type);

    /**
     * Function: ps2000SetAdvTriggerDelay
     *
     * @param handle: The handle of the required device (short, in)
     * @param delay: The time between the trigger occurring and the first sample.
     * @param preTrig: The amount of data to collect before the trigger.
     */
    short ps2000SetAdvTriggerDelay(short handle, NativeLong delay, float preTrig);

    /**
     * This function verifies that the PicoScope 2000 Series oscilloscope is still connected to the USB port
     * and the device hasn’t been unplugged.
     *
     * @param handle: The handle of the device. (short, in)
     * @return A flag to indicate if the device is connected, 0 (false) or 1 (true).
     * true: device still connected
     * false: device not connected
     */
    short ps2000PingUnit(short handle);

}
