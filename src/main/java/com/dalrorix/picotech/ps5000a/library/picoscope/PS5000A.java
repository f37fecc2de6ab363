/*
 * Wraps the native ps5000a driver, loaded once through JNA, so that one instance drives one opened
 * oscilloscope unit through the IPS5000A interface. The constructor opens the unit by serial and
 * resolution, then reads the device's variant, which fixes the reported buffer size. A block
 * capture runs in this order: setChannel for each channel, allocateDirectBuffer for each channel
 * whose samples are wanted, optionally setSimpleTrigger, then runBlock, then isReady polled until
 * it returns true, then getValues. Driver status codes go through checkStatus, which turns any
 * non-OK value into a PS5000APicoException, and close releases the handle and drops the buffers.
 */
package com.dalrorix.picotech.ps5000a.library.picoscope;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.ITimeBase;
import com.dalrorix.picotech.ps5000a.library.PS5000AVariant;
import com.dalrorix.picotech.ps5000a.library.PicoSamplingMode;
import com.dalrorix.picotech.ps5000a.library.PicoScopeValues;
import com.dalrorix.picotech.ps5000a.library.TimeBaseImpl;
import com.dalrorix.picotech.ps5000a.library.TriggerTimeOffset;
import com.dalrorix.picotech.ps5000a.library.UnitInfo;
import com.dalrorix.picotech.ps5000a.library.api.IPicoStatus;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannelInfo;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ACoupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ADriverApi;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARange;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARatioMode;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AThresholdDirection;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ATriggerConditionsStruct;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ATriggerState;
import com.dalrorix.picotech.ps5000a.library.api.PicoInfo;
import com.dalrorix.util.Buffers;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.ShortByReference;
import com.sun.jna.win32.W32APIOptions;

import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides access to the PicoTech oscilloscope product family using the PS5000A driver.
 */
public class PS5000A implements IPS5000A {
	/**
	 * Shared by every instance and by the static initializer, which logs before the library is
	 * loaded.
	 */
	private static Log log = LogFactory.getLog(PS5000A.class);

	/**
	 * Separator between serials in the single string the driver writes during enumeration;
	 * getAttachedPicoSerials splits on it.
	 */
	private static final String SERIALS_DELIMITER = ",";
	/**
	 * Size in bytes of the native buffer handed to the enumeration call, and also the starting
	 * value of that call's in/out length argument, so the driver is told exactly how much room it
	 * has.
	 */
	private static final short SERIALS_MAXSIZE = 100;
	/**
	 * Base name given to JNA, which maps it to the platform's library file name, such as
	 * ps5000a.dll on Windows or libps5000a.so on Linux.
	 */
	private static final String LIBRARY_NAME = "ps5000a";

	/**
	 * Maximum length of a picoscope serial number.
	 */
	private static final int PS5000A_MAX_SERIAL_LENGTH = 9;

	/**
	 * Every segment-index argument in this class uses segment 0, so timebase queries, trigger
	 * offsets, block runs, buffer binding and value retrieval all refer to the first memory
	 * segment.
	 */
	private static final NativeLong SEGMENT_INDEX = new NativeLong(0);

	/**
	 * The picoscope library.
	 */
	private static PS5000ADriverApi library;

	/**
	 * The scope mode. This parameter defines the settings used when capturing blocks of data from this scope
	 */
	private PicoSamplingMode mode;

	/**
	 * The scope handle. This parameter handle is used to address this scope in sub sequent calls.
	 */
	private short handle;

	/**
	 * picoscope serial number
	 */
	private String picoSerial;

	/**
	 * The picoscope variant being used.
	 */
	private PS5000AVariant variant;

	/**
	 * List of picoscope channels being used.
	 */
	private List<PS5000AChannel> channels;

	/**
	 * Contains the size of the scope memory buffer.
	 */
	private int maxBufferSize;

	/**
	 * Extra field to indicate if the scope is ready to be used. Default is false
	 */
	private volatile boolean ready;

	/**
	 * The data buffers where the scope traces data is stored. There is one buffer for each active channel.
	 */
	private Map<PS5000AChannel, ShortBuffer> dataBuffers = new HashMap<PS5000AChannel, ShortBuffer>();

	// the block pointer contains the number of samples we want (for block capture mode)
	private Pointer pParameter;

	static {
		// Loading fails on any platform but Windows and Linux; the exception aborts class
		// initialization, so the class cannot be used there at all.
		if (!Platform.isWindows() && !Platform.isLinux()) {
			// Because this is thrown from a static initializer, the first use of the class fails
			// with ExceptionInInitializerError and any later use fails with NoClassDefFoundError.
			throw new RuntimeException("The platform is not compatible with the driver.");
		}

		log.debug("Loading library " + LIBRARY_NAME);
		// The proxy is held in a static field, so all units opened in the process share one loaded
		// library. If the native file can't be found, loading throws UnsatisfiedLinkError and
		// class initialization fails as well. The ASCII options make String arguments travel as
		// single-byte C strings.
		library = Native.loadLibrary(LIBRARY_NAME, PS5000ADriverApi.class, W32APIOptions.ASCII_OPTIONS);
	}

	/**
	 * Opens the connection to the picoscope with the given serial
	 * 
	 * @param mode
	 *            contains the scope mode.
	 * @param picoSerial
	 *            contains the serial number of the picoscope device to connect to.
	 * @param resolution
	 *            contains the resolution of the device.
	 * 
	 * @throws PS5000APicoException
	 *             in case of any errors.
	 * 
	 */
	public PS5000A(PicoSamplingMode mode, String picoSerial, PS5000AResolution resolution) throws PS5000APicoException {
		// Starts empty: only channels passed to setChannel are tracked, whatever the device's own
		// defaults are.
		channels = new ArrayList<PS5000AChannel>();
		// Starting false makes the first isReady call ask the driver rather than report a stale
		// result.
		ready = false;
		this.mode = mode;
		this.picoSerial = picoSerial;

		// open stores the handle before checking the status, so if it throws, construction stops
		// here and the caller gets no object to close.
		open(resolution);

		try {
			// The variant info string read from the device is prefixed with "v" to form an enum
			// constant name, so a reported string X maps to the constant vX. If no constant has
			// that name, valueOf throws IllegalArgumentException. getUnitInfo queries every info
			// kind, so any single failed query also lands in this catch.
			this.variant = PS5000AVariant.valueOf("v" + getUnitInfo().getVariantInfo());
		} catch (PS5000APicoException | IllegalArgumentException e) {
			// No object is returned to close the unit, so it is closed here.
			library.ps5000aCloseUnit(this.handle);
			// The close status is ignored, so the original exception is rethrown unchanged rather
			// than being replaced by a close failure.
			throw e;
		}
		// getMaxBufferSize reports this value as fixed by the variant constant; it is not read
		// from the device.
		this.maxBufferSize = this.variant.getMemoryCapacity();
	}

	@Override
	public void open(PS5000AResolution resolution) throws PS5000APicoException {
		// The driver writes the new unit's handle into this reference; the handle field is copied
		// from it before the status is inspected, so a failed open still overwrites the field.
		ShortByReference handleRef = new ShortByReference();
		String actualSerial = this.picoSerial;
		// Example: a 10-character serial "AB123/0045" exceeds the limit of 9 and becomes
		// "AB1230045", which fits. A serial of 9 characters or fewer is passed with its slashes
		// intact.
		if (this.picoSerial.length() > PS5000A_MAX_SERIAL_LENGTH) {
			// serials longer than the maximum length are opened without their "/" characters
			actualSerial = this.picoSerial.replace("/", "");
		}
		// Sized for 9 characters plus the terminating NUL that setString writes after the text.
		Memory serial = new Memory(PS5000A_MAX_SERIAL_LENGTH + 1);
		serial.setString(0, actualSerial);
		log.debug("ps5000aOpenUnit:: serial:'" + this.picoSerial + "'");
		// Only the shortened copy of the serial reaches the driver; the field, and the log line
		// above, keep the serial as given.
		int status = library.ps5000aOpenUnit(handleRef, serial, resolution.getValue());
		this.handle = handleRef.getValue();

		// Statuses 282 and 286 are not thrown. The unit is switched to the power state that status
		// names, and only that call's status is checked.
		switch (status) {
		case IPicoStatus.PICO_POWER_SUPPLY_NOT_CONNECTED:
		case IPicoStatus.PICO_USB3_0_DEVICE_NON_USB3_0_PORT:
			// we might get a power supply not connected warning - change the power source so that USB power can be used.
			log.debug("ps5000aChangePowerSource:: powerstate:'" + status + "'");
			checkStatus(library.ps5000aChangePowerSource(this.handle, status));
			break;

		default:
			// Every other status, success included, goes to checkStatus, which returns without
			// throwing only for PICO_OK.
			checkStatus(status);
			break;
		}
	}

	@Override
	public int getNumberOfSamples(long nrOfSegments) throws PS5000APicoException {
		IntByReference memorySegments = new IntByReference();
		NativeLong nSegmentsLong = new NativeLong(nrOfSegments);
		// Asks the driver to divide capture memory into nrOfSegments segments and receives the
		// number of samples each segment can hold. The count crosses as a native long, which is 32
		// bits on Windows and 64 bits on 64-bit Linux.
		checkStatus(library.ps5000aMemorySegments(this.handle, nSegmentsLong, memorySegments));
		return memorySegments.getValue();
	}

	/**
	 * @return a list with the serials of the devices connected to this computer.
	 * 
	 * @throws PS5000APicoException
	 *             in case of any errors.
	 */
	public static List<String> getAttachedPicoSerials() throws PS5000APicoException {
		// Receives the number of units found; the value is only passed to the driver and not
		// otherwise used by this method.
		ShortByReference count = new ShortByReference();
		Memory serials = new Memory(SERIALS_MAXSIZE);
		// In/out length: the driver is told the buffer holds 100 bytes.
		ShortByReference serialLth = new ShortByReference(SERIALS_MAXSIZE);
		log.debug("ps5000aEnumerateUnits");
		// Static, so it can run without opening a unit; it still needs the class initializer to
		// have loaded the library.
		checkStatus(library.ps5000aEnumerateUnits(count, serials, serialLth));

		log.debug("ps5000aEnumerateUnits:: serials:'" + serials.getString(0) + "' | serialLth:'" + serialLth.getValue() + "'");

		String picoSerials = "";
		if (serials.size() > 0) {
			// getString reads up to the first NUL byte in the buffer.
			picoSerials = serials.getString(0);
		}

		// Example: "A,B" gives ["A", "B"]. An empty string gives a one-element list holding the
		// empty string, not an empty list.
		String[] picoSerialsArray = picoSerials.split(SERIALS_DELIMITER);
		// The returned list rejects add and remove with UnsupportedOperationException.
		return Collections.unmodifiableList(Arrays.asList(picoSerialsArray));
	}

	@Override
	public PicoSamplingMode getMode() {
		return this.mode;
	}

	@Override
	public int getMaxBufferSize() {
		return this.maxBufferSize;
	}

	/**
	 * @return a {@link UnitInfo} with the picoscope information
	 * @throws PS5000APicoException
	 *             in case of any errors.
	 */
	@Override
	public UnitInfo getUnitInfo() throws PS5000APicoException {
		// Each field costs two driver calls through getInfo, and any failing query aborts the
		// whole result with an exception, so no partly filled UnitInfo is ever returned.
		UnitInfo result = new UnitInfo();
		result.setDriverVersion(getInfo(PicoInfo.PICO_DRIVER_VERSION));
		result.setUSBVersion(getInfo(PicoInfo.PICO_USB_VERSION));
		result.setHardwareVersion(getInfo(PicoInfo.PICO_HARDWARE_VERSION));
		result.setVariantInfo(getInfo(PicoInfo.PICO_VARIANT_INFO));
		result.setBatchAndSerial(getInfo(PicoInfo.PICO_BATCH_AND_SERIAL));
		result.setCalibrationDate(getInfo(PicoInfo.PICO_CAL_DATE));
		result.setKernelVersion(getInfo(PicoInfo.PICO_KERNEL_VERSION));
		return result;
	}

	private String getInfo(PicoInfo info) throws PS5000APicoException {
		ShortByReference requiredSize = new ShortByReference();
		// get requiredSize
		log.debug("ps5000aGetUnitInfo:: info:'" + info);
		// The first call passes a null buffer and zero length, so the driver only reports in
		// requiredSize how many bytes the text needs; this probe must itself return PICO_OK.
		checkStatus(library.ps5000aGetUnitInfo(this.handle, null, (short) 0, requiredSize, info.getValue()));
		// Allocates exactly the size the probe reported, which the second call then fills.
		Memory string = new Memory(requiredSize.getValue());

		// read info
		log.debug("ps5000aGetUnitInfo:: requiredSize:'" + requiredSize.getValue() + "' | info:'" + info + "'");
		// The buffer's own size is passed as the length, cast to short to match the driver's
		// argument type.
		checkStatus(library.ps5000aGetUnitInfo(this.handle, string, (short) string.size(), requiredSize, info.getValue()));
		log.debug("ps5000aGetUnitInfo:: string:'" + string.getString(0) + "'");
		// Reads the text up to its NUL terminator.
		return string.getString(0);
	}

	@Override
	public void setChannel(PS5000AChannel channel, boolean enabled, PS5000ACoupling coupling, PS5000ARange range, float analogueOffset) throws PS5000APicoException {
		// 0 for false
		// 1 for true
		short enabledShort = (short) (enabled ? 1 : 0);

		// The list holds each enabled channel once, in enabling order, and decides which buffers
		// pollDriverIsReady binds. A disabled channel keeps its buffer, since the driver holds it
		// until it is given another.
		if (enabled) {
			// The contains check keeps duplicates out, so calling setChannel again on an enabled
			// channel, for example to change its range, doesn't bind its buffer twice.
			if (!this.channels.contains(channel)) {
				this.channels.add(channel);
			}
		} else {
			if (this.channels.contains(channel)) {
				// The channel argument is an object, so List.remove(Object) runs and takes out its
				// single entry.
				this.channels.remove(channel);
			}
		}

		log.debug("ps5000aSetChannel:: channel:'" + channel.getValue() + "' | enabled:'" + enabledShort + "' | coupling:'" + coupling.getValue() + "' | range:'"
				+ range.getValue() + "' | analogueOffset:'" + analogueOffset + "'");
		// The list has already been changed when this call runs, so if the driver rejects the
		// settings and checkStatus throws, the list still reflects the requested state.
		checkStatus(library.ps5000aSetChannel(this.handle, channel.getValue(), enabledShort, coupling.getValue(), range.getValue(), analogueOffset));
	}

	@Override
	public List<PS5000ARange> GetChannelInformation(PS5000AChannel channel) throws PS5000APicoException {
		// Room for 20 range values; length carries that capacity in and receives the number of
		// ranges the driver actually wrote.
		int[] ranges = new int[20];
		IntByReference length = new IntByReference(20);

		log.debug("ps5000aGetChannelInformation:: channel:'" + channel.getValue() + "'");
		checkStatus(library.ps5000aGetChannelInformation(this.handle, PS5000AChannelInfo.PS5000A_CI_RANGES.getValue(), 0, ranges, length, channel.getValue()));
		log.debug("ps5000aGetChannelInformation:: number of ranges:'" + length.getValue() + "'");

		List<PS5000ARange> supportedRanges = new ArrayList<PS5000ARange>();
		// Only the first length entries are read; the rest of the array keeps its zeros.
		for (int i = 0; i < length.getValue(); i++) {
			// Each raw range value is converted to its enum constant, in the order the driver
			// reported them.
			supportedRanges.add(PS5000ARange.toPicoRangeFromValue(ranges[i]));
		}

		return supportedRanges;
	}

	@Override
	public ITimeBase getTimebase(int timebase, int numberOfSamples) throws PS5000APicoException {
		TimeBaseImpl result = new TimeBaseImpl();

		// The timebase index crosses as a native long, matching the driver's argument type.
		NativeLong timeBaseLong = new NativeLong(timebase);
		FloatByReference timeInterval_ns = new FloatByReference();
		IntByReference maxSamples = new IntByReference();

		log.debug("ps5000aGetTimebase2:: timeBase:'" + timeBaseLong + "' | noSamples:'" + numberOfSamples + "' | segmentIndex:'" + SEGMENT_INDEX + "'");
		// For the given timebase index and sample count, the driver reports the sample interval in
		// nanoseconds and the largest sample count it can hold in segment 0; a timebase the device
		// can't use comes back as PICO_INVALID_TIMEBASE and checkStatus throws.
		checkStatus(library.ps5000aGetTimebase2(this.handle, timeBaseLong, numberOfSamples, timeInterval_ns, maxSamples, SEGMENT_INDEX));

		log.debug("ps5000aGetTimebase2:: timeInterval:'" + timeInterval_ns + "' | maxSamples:'" + maxSamples + "'");

		result.setMaxSamples(maxSamples.getValue());
		result.setTimeInterval_ns(timeInterval_ns.getValue());
		return result;
	}

	@Override
	public void setSimpleTrigger(boolean enabled, PS5000AChannel source, short threshold, PS5000AThresholdDirection direction, int delay, short autoTrigger_ms)
			throws PS5000APicoException {
		// The mask reads the delay's 32 bits as unsigned: 1000 stays 1000, while -1 becomes
		// 4294967295 instead of a negative long.
		NativeLong delayLong = new NativeLong(delay & 0xFFFFFFFFL);

		int triggerDirection = direction.getValue();
		// The driver takes the trigger's enabled flag as a short, 1 or 0.
		short enabledTrigger = (short) (enabled ? 1 : 0);

		PS5000ATriggerConditionsStruct triggerConditions = new PS5000ATriggerConditionsStruct();

		// Only CHANNEL_A to CHANNEL_D and EXTERNAL are accepted as sources; any other source
		// throws before the driver is called, even when enabled is false.
		switch (source) {
		case CHANNEL_A:
			triggerConditions.channelA = enabled ? PS5000ATriggerState.CONDITION_TRUE.getValue() : PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
			break;
		case CHANNEL_B:
			triggerConditions.channelB = enabled ? PS5000ATriggerState.CONDITION_TRUE.getValue() : PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
			break;
		case CHANNEL_C:
			triggerConditions.channelC = enabled ? PS5000ATriggerState.CONDITION_TRUE.getValue() : PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
			break;
		case CHANNEL_D:
			triggerConditions.channelD = enabled ? PS5000ATriggerState.CONDITION_TRUE.getValue() : PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
			break;
		case EXTERNAL:
			triggerConditions.external = enabled ? PS5000ATriggerState.CONDITION_TRUE.getValue() : PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
			break;
		default:
			throw new PS5000APicoException("Trigger channel + " + source.getName() + " not supported.");
		}

		log.debug("ps5000aSetSimpleTrigger:: enabledTrigger:'" + enabledTrigger + "' | source:'" + source.getValue() + "' | threshold:" + threshold + "' | triggerDirection:'"
				+ triggerDirection + "' | delay:'" + delayLong.longValue() + "' | autoTrigger:'" + autoTrigger_ms + "'");
		// The direction enum's int value and the 1/0 flag go to the driver along with the raw
		// threshold and auto-trigger time.
		checkStatus(library.ps5000aSetSimpleTrigger(this.handle, enabledTrigger, source.getValue(), threshold, triggerDirection, delayLong, autoTrigger_ms));
	}

	@Override
	public TriggerTimeOffset getTriggerTimeOffset() throws PS5000APicoException {
		TriggerTimeOffset result = new TriggerTimeOffset();

		LongByReference time = new LongByReference();
		IntByReference timeUnits = new IntByReference();

		// Reads, for segment 0, the time between the trigger point and the trigger sample, as a
		// 64-bit value plus a time-unit code.
		checkStatus(library.ps5000aGetTriggerTimeOffset64(this.handle, time, timeUnits, SEGMENT_INDEX));

		log.debug("ps5000aGetTriggerTimeOffset64:: time:'" + time.getValue() + "' | timeUnits:'" + timeUnits.getValue() + "' | segmentIndex:'" + SEGMENT_INDEX + "'");

		result.setTime(time.getValue());
		// The unit code is stored as the raw int the driver returned, not converted.
		result.setTimeUnit(timeUnits.getValue());
		return result;
	}

	@Override
	public int runBlock(int numberOfPreTriggerSamples, int numberOfPostTriggerSamples, int timebase) throws PS5000APicoException {
		// Clearing the flag first makes isReady poll the driver for this capture instead of
		// returning the previous capture's result.
		this.ready = false;

		NativeLong timebaseLong = new NativeLong(timebase);
		IntByReference timeIndisposed_ms = new IntByReference();

		NativeLongByReference numberOfSamples = new NativeLongByReference();
		// The total sample count is written into native memory. Example: 1000 pre-trigger plus
		// 4000 post-trigger samples stores 5000.
		numberOfSamples.setValue(new NativeLong(numberOfPreTriggerSamples + numberOfPostTriggerSamples));
		// Keeps the address of that native value, so pollDriverIsReady can read the count back
		// later to size the buffers; runBlock must therefore run before isReady.
		this.pParameter = numberOfSamples.getPointer();

		log.debug("ps5000aRunBlock:: numberOfPreTriggerSamples:'" + numberOfPreTriggerSamples + "' | numberOfPostTriggerSamples:'" + numberOfPostTriggerSamples
				+ "' | timebase:'" + timebaseLong + "' | segmentIndex:'" + SEGMENT_INDEX + "'");
		// The callback argument is null, so the end of a capture is seen only by polling isReady;
		// pParameter goes to the driver as the callback's user parameter.
		checkStatus(library.ps5000aRunBlock(this.handle, numberOfPreTriggerSamples, numberOfPostTriggerSamples, timebaseLong, timeIndisposed_ms, SEGMENT_INDEX, null,
				this.pParameter));

		log.debug("ps5000aRunBlock:: timeIndisposed:'" + timeIndisposed_ms.getValue() + "'");
		// Returns the driver's estimate, in milliseconds, of how long the device will be busy with
		// this capture.
		return timeIndisposed_ms.getValue();
	}

	/**
	 * Any driver error here is logged and swallowed instead of thrown; the method then returns the
	 * current ready value, which is false while a capture is pending.
	 */
	private boolean pollDriverIsReady() {
		try {
			ShortByReference picoReady = new ShortByReference((short) 0);
			checkStatus(library.ps5000aIsReady(this.handle, picoReady));
			// A non-zero value from the driver means the capture has finished.
			if (picoReady.getValue() != 0) {
				NativeLongByReference bufferLength = new NativeLongByReference();
				// Points the reference at the memory runBlock wrote, so it reads back that
				// capture's total sample count.
				bufferLength.setPointer(this.pParameter);
				int bufLength = bufferLength.getValue().intValue();
				// Only channels listed as enabled by setChannel are bound. Continuing the runBlock
				// example, each of them gets a 5000-sample buffer.
				for (PS5000AChannel channel : this.channels) {
					// set buffers to device memory so we can then retrieve them by calling getValues
					setDataBuffer(channel, bufLength, SEGMENT_INDEX);
				}
				// Set only after every binding succeeds; a binding that throws leaves ready false,
				// so the next isReady call polls and binds again.
				this.ready = true;
			}

			log.debug("ps5000aIsReady:: ready:" + this.ready + "");
		} catch (PS5000APicoException e) {
			log.error(e.getMessage());
		}

		return this.ready;
	}

	@Override
	public void invalidateTraceResult(PS5000AChannel channel) {
		// flip sets the limit to the current position and the position to zero. Native writes by
		// the driver don't move the position, so after the clear in setDataBuffer the limit
		// becomes 0 and the buffer reads as empty. A channel without a buffer has no map entry, so
		// get returns null and flip throws NullPointerException.
		this.dataBuffers.get(channel).flip();
	}

	@Override
	public void allocateDirectBuffer(PS5000AChannel channel, int length) {
		// A call allocates unless the channel already has a buffer of this length; a buffer of
		// another length is replaced.
		boolean hasChannelDataBuffer = this.dataBuffers.containsKey(channel) && this.dataBuffers.get(channel).capacity() == length;
		if (!hasChannelDataBuffer) {
			// The new buffer replaces any older one in the map; it reaches the driver only when
			// pollDriverIsReady binds it after a finished capture.
			this.dataBuffers.put(channel, Buffers.allocateDirectShort(length));
		}
	}

	private void setDataBuffer(PS5000AChannel channel, int length, NativeLong segmentIndex) throws PS5000APicoException {
		// A channel with no buffer from allocateDirectBuffer is left unbound, and the driver
		// returns no data for it. A channel that has one is bound with a buffer of this length.
		boolean noChannelDataBuffer = this.dataBuffers.isEmpty() || this.dataBuffers.get(channel) == null;

		if (noChannelDataBuffer) {
			return;
		}

		// Example: a channel allocated with 1000 samples and a capture of 5000 gets a new
		// 5000-sample buffer here; one already holding 5000 is reused.
		allocateDirectBuffer(channel, length);
		ShortBuffer channelBuffer = this.dataBuffers.get(channel);
		// Resets the position to 0 and the limit to the capacity, so the whole buffer is visible
		// again after an earlier invalidateTraceResult.
		channelBuffer.clear();
		log.debug("ps5000aSetDataBuffer:: channel:'" + channel.getValue() + "' | bufferLth:'" + length + "' | segmentIndex:'" + segmentIndex + "' | ratioMode:'"
				+ PS5000ARatioMode.None.getValue() + "'");

		// The buffer has just been sized to length, so the driver has room for that many samples.
		checkStatus(library.ps5000aSetDataBuffer(this.handle, channel.getValue(), channelBuffer, length, segmentIndex, PS5000ARatioMode.None.getValue()));
	}

	@Override
	public PicoScopeValues getValues(int numberOfSamples, int sampleOffset, int downSampleRatio, short downSampleRatioMode) throws PS5000APicoException {
		// This only checks that at least one channel has a buffer, not that the buffers were bound
		// for the current capture.
		if (this.dataBuffers.isEmpty()) {
			throw new PS5000APicoException("No data buffers initialized. Please initialize data buffers using setDataBuffer() before calling getValues().");
		}

		PicoScopeValues result = new PicoScopeValues();

		// starting point in the buffer - remember that we can set buffer lengths that do not include all values
		// and so this gives us a way of collecting only part of the buffer and will affect the speed in which we
		// can collect data.(starting point is sample count, not time)
		NativeLong startIndexLong = new NativeLong(sampleOffset);
		NativeLong downSampleRatioLong = new NativeLong(downSampleRatio);

		NativeLongByReference numberOfSamplesRef = new NativeLongByReference();
		// In/out: the requested sample count goes in, and the driver replaces it with the number
		// of samples it actually retrieved.
		numberOfSamplesRef.setValue(new NativeLong(numberOfSamples));

		ShortByReference overflow = new ShortByReference();

		log.debug("ps5000aGetValues:: startIndex:'" + startIndexLong + "' | downSampleRatio:'" + downSampleRatioLong + "' | downSampleRatioMode:'" + downSampleRatioMode
				+ "' | segmentIndex:'" + SEGMENT_INDEX + "'");
		// The samples are written straight into the buffers bound by pollDriverIsReady; overflow
		// receives the driver's overflow flags.
		checkStatus(library.ps5000aGetValues(this.handle, startIndexLong, numberOfSamplesRef, downSampleRatioLong, downSampleRatioMode, SEGMENT_INDEX, overflow));

		log.debug("ps5000aGetValues:: numberOfSamplesRef:'" + numberOfSamplesRef.getValue() + "' | overflow:'" + overflow.getValue() + "'");

		// Reports the count the driver returned, which can be smaller than the count requested.
		result.setNumberOfSamples(numberOfSamplesRef.getValue().intValue());
		result.setOverflowMask(overflow.getValue());
		// The class's own buffer map is handed over, the same map that later captures and close
		// will change.
		result.setSamples(this.dataBuffers);

		return result;
	}

	@Override
	public PicoScopeValues getValues(int numberOfSamples, int downSampleRatio, short downSampleRatioMode) throws PS5000APicoException {
		// Reads from the start of the capture, with no sample offset.
		return getValues(numberOfSamples, 0, downSampleRatio, downSampleRatioMode);
	}

	@Override
	public PicoScopeValues getValues(int numberOfSamples) throws PS5000APicoException {
		// Starts at offset 0 with ratio 0 and ratio mode None, the same ratio mode used when the
		// buffers were bound.
		return getValues(numberOfSamples, 0, 0, (short) PS5000ARatioMode.None.getValue());
	}

	@Override
	public void stop() throws PS5000APicoException {

		log.debug("ps5000aStop");
		// Stopping doesn't change the ready flag; only runBlock resets it.
		checkStatus(library.ps5000aStop(this.handle));
	}

	@Override
	public boolean isReady() {
		// Once true, the flag stays true without further driver calls until runBlock clears it;
		// close doesn't clear it.
		if (!this.ready) {
			this.ready = pollDriverIsReady();
		}

		return this.ready;
	}

	@Override
	public void close() throws PS5000APicoException {
		log.debug("ps5000aCloseUnit");
		// If the driver rejects the close, the exception is thrown before the buffers are cleared,
		// so they stay in the map.
		checkStatus(library.ps5000aCloseUnit(this.handle));
		// After clearing, getValues throws until allocateDirectBuffer is called again for some
		// channel.
		this.dataBuffers.clear();

	}

	@Override
	public PS5000AVariant getVariant() {
		return this.variant;
	}

	private static void checkStatus(int status) throws PS5000APicoException {
		// PICO_OK returns quietly. Each known code throws a fixed message, and for those the
		// numeric code itself is not part of the exception.
		if (status != IPicoStatus.PICO_OK) {
			switch (status) {
			case IPicoStatus.PICO_MAX_UNITS_OPENED:
				throw new PS5000APicoException("Maximum number of open units reached");
			case IPicoStatus.PICO_MEMORY_FAIL:
				throw new PS5000APicoException("Not enough memory could be allocated on the host machine");
			case IPicoStatus.PICO_NOT_FOUND:
				throw new PS5000APicoException("Picoscope is not connected");
			case IPicoStatus.PICO_FW_FAIL:
				throw new PS5000APicoException("Unable to download firmware");
			case IPicoStatus.PICO_OPEN_OPERATION_IN_PROGRESS:
				throw new PS5000APicoException("Open operation is in progress");
			case IPicoStatus.PICO_OPERATION_FAILED:
				throw new PS5000APicoException("Operation failed");
			case IPicoStatus.PICO_NOT_RESPONDING:
				throw new PS5000APicoException("Picoscope is not responding");
			case IPicoStatus.PICO_CONFIG_FAIL:
				throw new PS5000APicoException("Internal configuration is missing or corrupted");
			case IPicoStatus.PICO_KERNEL_DRIVER_TOO_OLD:
				throw new PS5000APicoException("Kernel driver is out of date");
			case IPicoStatus.PICO_EEPROM_CORRUPT:
				throw new PS5000APicoException("Internal EEPROM is corrupt, default settings will be used");
			case IPicoStatus.PICO_OS_NOT_SUPPORTED:
				throw new PS5000APicoException("Operating system is not supported by this driver");
			case IPicoStatus.PICO_INVALID_HANDLE:
				throw new PS5000APicoException("No device found at specified handle");
			case IPicoStatus.PICO_INVALID_PARAMETER:
				throw new PS5000APicoException("Invalid parameter");
			case IPicoStatus.PICO_INVALID_TIMEBASE:
				throw new PS5000APicoException("Timebase invalid or not supported");
			case IPicoStatus.PICO_INVALID_VOLTAGE_RANGE:
				throw new PS5000APicoException("Voltage range invalid or not supported");
			case IPicoStatus.PICO_INVALID_CHANNEL:
				throw new PS5000APicoException("Invalid channel or no channel set");
			case IPicoStatus.PICO_INVALID_TRIGGER_CHANNEL:
				throw new PS5000APicoException("Invalid trigger channel");
			case IPicoStatus.PICO_INVALID_CONDITION_CHANNEL:
				throw new PS5000APicoException("Invalid condition channel");
			case IPicoStatus.PICO_NO_SIGNAL_GENERATOR:
				throw new PS5000APicoException("Device does not have a signal generator");
			case IPicoStatus.PICO_STREAMING_FAILED:
				throw new PS5000APicoException("Streaming has failed to start or has stopped without user request");
			case IPicoStatus.PICO_BLOCK_MODE_FAILED:
				throw new PS5000APicoException("Block failed to start - a parameter may be invalid");
			case IPicoStatus.PICO_NULL_PARAMETER:
				throw new PS5000APicoException("Required parameter is null");
			case IPicoStatus.PICO_DATA_NOT_AVAILABLE:
				throw new PS5000APicoException("Data is not available");
			case IPicoStatus.PICO_STRING_BUFFER_TO_SMALL:
				throw new PS5000APicoException("Buffer size is too small");
			case IPicoStatus.PICO_ETS_NOT_SUPPORTED:
				throw new PS5000APicoException("ETS mode is not supported");
			case IPicoStatus.PICO_AUTO_TRIGGER_TIME_TO_SHORT:
				throw new PS5000APicoException("Auto trigger time is too short");
			case IPicoStatus.PICO_BUFFER_STALL:
				throw new PS5000APicoException("Data collection has stalled because buffer is full");
			case IPicoStatus.PICO_TOO_MANY_SAMPLES:
				throw new PS5000APicoException("Too many samples to store in internal memory");
			case IPicoStatus.PICO_TOO_MANY_SEGMENTS:
				throw new PS5000APicoException("Not possible to create this many segments");
			case IPicoStatus.PICO_PULSE_WIDTH_QUALIFIER:
				throw new PS5000APicoException("Null pointer passed to the trigger funtion or parameter out of range");
			case IPicoStatus.PICO_DELAY:
				throw new PS5000APicoException("One or more hold-off parameters out of range");
			case IPicoStatus.PICO_SOURCE_DETAILS:
				throw new PS5000APicoException("One or more source details incorrect");
			case IPicoStatus.PICO_CONDITIONS:
				throw new PS5000APicoException("One or more conditions incorrect");
			case IPicoStatus.PICO_USER_CALLBACK:
				throw new PS5000APicoException("Driver thread is in the callback method, action can not be processed");
			case IPicoStatus.PICO_DEVICE_SAMPLING:
				throw new PS5000APicoException("Stored data can not be accessed while streaming");
			case IPicoStatus.PICO_NO_SAMPLES_AVAILABLE:
				throw new PS5000APicoException("No samples available, because run has not yet completed");
			case IPicoStatus.PICO_SEGMENT_OUT_OF_RANGE:
				throw new PS5000APicoException("Memory index out of range");
			case IPicoStatus.PICO_BUSY:
				throw new PS5000APicoException("Picoscope is busy");
			case IPicoStatus.PICO_STARTINDEX_INVALID:
				throw new PS5000APicoException("Start time to get stored data is out of range");
			case IPicoStatus.PICO_INVALID_INFO:
				throw new PS5000APicoException("Invalid information number");
			case IPicoStatus.PICO_INFO_UNAVAILABLE:
				throw new PS5000APicoException("Invalid handle. Device information is not available");
			case IPicoStatus.PICO_INVALID_SAMPLE_INTERVAL:
				throw new PS5000APicoException("Sample interval out of range");
			case IPicoStatus.PICO_TRIGGER_ERROR:
				throw new PS5000APicoException("ETS mode enabled, but no trigger has been set. A trigger is required for ETS mode");
			case IPicoStatus.PICO_MEMORY:
				throw new PS5000APicoException("Driver failed to allocate memory");
			case IPicoStatus.PICO_SIG_GEN_PARAM:
				throw new PS5000APicoException("One or more signal parameters out of range");
			case IPicoStatus.PICO_SHOTS_SWEEPS_WARNING:
				throw new PS5000APicoException("Only one parameter can be non-zero. Shots and sweeps ignored");
			case IPicoStatus.PICO_WARNING_EXT_THRESHOLD_CONFLICT:
				throw new PS5000APicoException("EXT threashold set using setTrigger, but signal generator threashold differs. Last value wil be used");
			case IPicoStatus.PICO_SIGGEN_OUTPUT_OVER_VOLTAGE:
				throw new PS5000APicoException("Requested voltage level and offset result in overvoltage");
			case IPicoStatus.PICO_DELAY_NULL:
				throw new PS5000APicoException("NULL was passed as a delay parameter");
			case IPicoStatus.PICO_INVALID_BUFFER:
				throw new PS5000APicoException("Buffers for overview data have not been set while streaming");
			case IPicoStatus.PICO_SIGGEN_OFFSET_VOLTAGE:
				throw new PS5000APicoException("Voltage offset is higher than allowed");
			case IPicoStatus.PICO_SIGGEN_PK_TO_PK:
				throw new PS5000APicoException("Peak-to-peak voltage is higher than allowed");
			case IPicoStatus.PICO_CANCELLED:
				throw new PS5000APicoException("Block collection cancelled");
			case IPicoStatus.PICO_SEGMENT_NOT_USED:
				throw new PS5000APicoException("Segment index is not in use");
			case IPicoStatus.PICO_INVALID_CALL:
				throw new PS5000APicoException("Wrong getValues() function was called for the current mode");
			case IPicoStatus.PICO_NOT_USED:
				throw new PS5000APicoException("Not used");
			case IPicoStatus.PICO_INVALID_SAMPLERATIO:
				throw new PS5000APicoException("Aggregation ratio out of range");
			case IPicoStatus.PICO_INVALID_STATE:
				throw new PS5000APicoException("An impossible analogue offset value was specified in ps5000aSetChannel");
			case IPicoStatus.PICO_NOT_ENOUGH_SEGMENTS:
				throw new PS5000APicoException("The number of segments allocated is fewer than the number of captures requested");
			case IPicoStatus.PICO_DRIVER_FUNCTION:
				throw new PS5000APicoException("You called a driver function while another driver function was still being processed.");
			case IPicoStatus.PICO_INVALID_COUPLING:
				throw new PS5000APicoException("Requested coupling mode not allowed");
			case IPicoStatus.PICO_BUFFERS_NOT_SET:
				throw new PS5000APicoException("Buffers have not been set up");
			case IPicoStatus.PICO_RATIO_MODE_NOT_SUPPORTED:
				throw new PS5000APicoException("Requested aggregation is not supported");
			case IPicoStatus.PICO_INVALID_TRIGGER_PROPERTY:
				throw new PS5000APicoException("One of the trigger properties is invalid");
			case IPicoStatus.PICO_INTERFACE_NOT_CONNECTED:
				throw new PS5000APicoException("The driver was unable to contact the oscilloscope");
			case IPicoStatus.PICO_SIGGEN_WAVEFORM_SETUP_FAILED:
				throw new PS5000APicoException("A problem occurred in ps5000aSetSigGenBuiltIn or ps5000aSetSigGenArbitrary");
			case IPicoStatus.PICO_FPGA_FAIL:
				throw new PS5000APicoException("FPGA failure");
			case IPicoStatus.PICO_POWER_MANAGER:
				throw new PS5000APicoException("Power manager");
			case IPicoStatus.PICO_INVALID_ANALOGUE_OFFSET:
				throw new PS5000APicoException("Device is in an invalid state");
			case IPicoStatus.PICO_PLL_LOCK_FAILED:
				throw new PS5000APicoException("Unable to configure the PicoScope");
			case IPicoStatus.PICO_ANALOG_BOARD:
				throw new PS5000APicoException("The oscilloscope's analog board is not detected, or is not connected to the digital board");
			case IPicoStatus.PICO_CONFIG_FAIL_AWG:
				throw new PS5000APicoException("Unable to configure the signal generator");
			case IPicoStatus.PICO_INITIALISE_FPGA:
				throw new PS5000APicoException("The FPGA cannot be initialized, so unit cannot be opened");
			case IPicoStatus.PICO_EXTERNAL_FREQUENCY_INVALID:
				throw new PS5000APicoException("The frequency for the external clock is not within \u00b15% of the stated value");
			case IPicoStatus.PICO_CLOCK_CHANGE_ERROR:
				throw new PS5000APicoException("The FPGA could not lock the clock signal");
			case IPicoStatus.PICO_TRIGGER_AND_EXTERNAL_CLOCK_CLASH:
				throw new PS5000APicoException("You are trying to configure the AUX input as both a trigger and a reference clock");
			case IPicoStatus.PICO_PWQ_AND_EXTERNAL_CLOCK_CLASH:
				throw new PS5000APicoException("You are trying to congfigure the AUX input as both a pulse width qualifier and a reference clock");
			case IPicoStatus.PICO_UNABLE_TO_OPEN_SCALING_FILE:
				throw new PS5000APicoException("The scaling file set can not be opened.");
			case IPicoStatus.PICO_MEMORY_CLOCK_FREQUENCY:
				throw new PS5000APicoException("The frequency of the memory is reporting incorrectly.");
			case IPicoStatus.PICO_I2C_NOT_RESPONDING:
				throw new PS5000APicoException("The I2C that is being actioned is not responding to requests.");
			case IPicoStatus.PICO_NO_CAPTURES_AVAILABLE:
				throw new PS5000APicoException("There are no captures available and therefore no data can be returned.");
			case IPicoStatus.PICO_NOT_USED_IN_THIS_CAPTURE_MODE:
				throw new PS5000APicoException("The capture mode the device is currently running in does not support the current request.");
			case IPicoStatus.PICO_SETTINGS_FAILED:
				throw new PS5000APicoException("The settings requested have failed to be set.");
			case IPicoStatus.PICO_WS2_32_DLL_NOT_LOADED:
				throw new PS5000APicoException("Unable to load the WS2 dll.");
			case IPicoStatus.PICO_COUPLING_NOT_SUPPORTED:
				throw new PS5000APicoException("The type of coupling requested is not supported on the opened device.");
			case IPicoStatus.PICO_ETS_NOT_RUNNING:
				throw new PS5000APicoException("Fuction call failed because ETS mode is not running");
			case IPicoStatus.PICO_ETS_NOT_AVAILABLE_WITH_LOGIC_CHANNELS:
				throw new PS5000APicoException("Fuction call failed because ETS mode is not available with login channels");
			case IPicoStatus.PICO_POWER_SUPPLY_REQUEST_INVALID:
				throw new PS5000APicoException("Incorrect power mode passed for current power source.");
			case IPicoStatus.PICO_POWER_SUPPLY_UNDERVOLTAGE:
				throw new PS5000APicoException("The supply voltage from the USB source is too low.");
			case IPicoStatus.PICO_CAPTURING_DATA:
				throw new PS5000APicoException("The oscilloscope is in the process of capturing data.");
			case IPicoStatus.PICO_NOT_SUPPORTED_BY_THIS_DEVICE:
				throw new PS5000APicoException("A function has been called that is not supported by the current device.");
			case IPicoStatus.PICO_INVALID_DEVICE_RESOLUTION:
				throw new PS5000APicoException("The device resolution is invalid (out of range).");
			case IPicoStatus.PICO_INVALID_NUMBER_CHANNELS_FOR_RESOLUTION:
				throw new PS5000APicoException("The number of channels that can be enabled is limited in 15 and 16-bit modes.");
			case IPicoStatus.PICO_CHANNEL_DISABLED_DUE_TO_USB_POWERED:
				throw new PS5000APicoException("USB power not sufficient for all requested channels.");
			case IPicoStatus.PICO_SIGGEN_DC_VOLTAGE_NOT_CONFIGURABLE:
				throw new PS5000APicoException("The signal generator does not have a configurable DC offset.");
			case IPicoStatus.PICO_NO_TRIGGER_ENABLED_FOR_TRIGGER_IN_PRE_TRIG:
				throw new PS5000APicoException("An attempt has been made to define pre-trigger delay without first enabling a trigger.");
			case IPicoStatus.PICO_TRIGGER_WITHIN_PRE_TRIG_NOT_ARMED:
				throw new PS5000APicoException("An attempt has been made to define pre-trigger delay without first arming a trigger.");
			case IPicoStatus.PICO_TRIGGER_WITHIN_PRE_NOT_ALLOWED_WITH_DELAY:
				throw new PS5000APicoException("Pre-trigger delay and post-trigger delay cannot be used at the same time.");
			case IPicoStatus.PICO_TRIGGER_INDEX_UNAVAILABLE:
				throw new PS5000APicoException("The array index points to a nonexistent trigger.");
			case IPicoStatus.PICO_TOO_MANY_CHANNELS_IN_USE:
				throw new PS5000APicoException("There are more 4 analog channels with a trigger condition set.");
			case IPicoStatus.PICO_NULL_CONDITIONS:
				throw new PS5000APicoException("The condition parameter is a null pointer.");
			case IPicoStatus.PICO_DUPLICATE_CONDITION_SOURCE:
				throw new PS5000APicoException("There is more than one condition pertaining to the same channel.");
			case IPicoStatus.PICO_INVALID_CONDITION_INFO:
				throw new PS5000APicoException("The parameter relating to condition information is out of range.");
			case IPicoStatus.PICO_SETTINGS_READ_FAILED:
				throw new PS5000APicoException("Reading the metadata has failed.");
			case IPicoStatus.PICO_SETTINGS_WRITE_FAILED:
				throw new PS5000APicoException("Writing the metadata has failed.");
			case IPicoStatus.PICO_ARGUMENT_OUT_OF_RANGE:
				throw new PS5000APicoException("A parameter has a value out of the expected range.");
			case IPicoStatus.PICO_HARDWARE_VERSION_NOT_SUPPORTED:
				throw new PS5000APicoException("The driver does not support the hardware variant connected.");
			case IPicoStatus.PICO_DIGITAL_HARDWARE_VERSION_NOT_SUPPORTED:
				throw new PS5000APicoException("The driver does not support the digital hardware variant connected.");
			case IPicoStatus.PICO_ANALOGUE_HARDWARE_VERSION_NOT_SUPPORTED:
				throw new PS5000APicoException("The driver does not support the analog hardware variant connected.");
			case IPicoStatus.PICO_UNABLE_TO_CONVERT_TO_RESISTANCE:
				throw new PS5000APicoException("Converting a channel's ADC value to resistance has failed.");
			case IPicoStatus.PICO_DUPLICATED_CHANNEL:
				throw new PS5000APicoException("The channel is listed more than once in the function call.");
			case IPicoStatus.PICO_INVALID_RESISTANCE_CONVERSION:
				throw new PS5000APicoException("The range cannot have resistance conversion applied.");
			case IPicoStatus.PICO_INVALID_VALUE_IN_MAX_BUFFER:
				throw new PS5000APicoException("An invalid value is in the max buffer.");
			case IPicoStatus.PICO_INVALID_VALUE_IN_MIN_BUFFER:
				throw new PS5000APicoException("An invalid value is in the min buffer.");
			case IPicoStatus.PICO_SIGGEN_FREQUENCY_OUT_OF_RANGE:
				throw new PS5000APicoException("When calculating the frequency for phase conversion, "
						+ "the frequency is greater than that supported by the current variant.");
			case IPicoStatus.PICO_EEPROM2_CORRUPT:
				throw new PS5000APicoException("The device's EEPROM is corrupt. Contact Pico Technology support: https://www.picotech.com/tech-support.");
			case IPicoStatus.PICO_EEPROM2_FAIL:
				throw new PS5000APicoException("The EEPROM has failed.");
			case IPicoStatus.PICO_SERIAL_BUFFER_TOO_SMALL:
				throw new PS5000APicoException("The serial buffer is too small for the required information.");
			case IPicoStatus.PICO_SIGGEN_TRIGGER_AND_EXTERNAL_CLOCK_CLASH:
				throw new PS5000APicoException("The signal generator trigger and the external clock have both been set. This is not allowed.");
			case IPicoStatus.PICO_WARNING_SIGGEN_AUXIO_TRIGGER_DISABLED:
				throw new PS5000APicoException("The AUX trigger was enabled and the external clock has been enabled, so the AUX has been automatically disabled.");
			case IPicoStatus.PICO_SIGGEN_GATING_AUXIO_NOT_AVAILABLE:
				throw new PS5000APicoException("The AUX I/O was set as a scope trigger and is now being set as a signal generator gating trigger. This is not allowed.");
			case IPicoStatus.PICO_SIGGEN_GATING_AUXIO_ENABLED:
				throw new PS5000APicoException("The AUX I/O was set by the signal generator as a gating trigger and is now being set as a scope trigger. This is not allowed.");
			case IPicoStatus.PICO_RESOURCE_ERROR:
				throw new PS5000APicoException("A resource has failed to initialise ");
			case IPicoStatus.PICO_TEMPERATURE_TYPE_INVALID:
				throw new PS5000APicoException("The temperature type is out of range");
			case IPicoStatus.PICO_TEMPERATURE_TYPE_NOT_SUPPORTED:
				throw new PS5000APicoException("A requested temperature type is not supported on this device");
			case IPicoStatus.PICO_TIMEOUT:
				throw new PS5000APicoException("A read/write to the device has timed out");
			case IPicoStatus.PICO_DEVICE_NOT_FUNCTIONING:
				throw new PS5000APicoException("The device cannot be connected correctly");
			case IPicoStatus.PICO_INTERNAL_ERROR:
				throw new PS5000APicoException("The driver has experienced an unknown error and is unable to recover from this error");
			case IPicoStatus.PICO_MULTIPLE_DEVICES_FOUND:
				throw new PS5000APicoException("Used when opening units via IP and more than multiple units have the same ip address");
			case IPicoStatus.PICO_CAL_PINS_STATES:
				throw new PS5000APicoException("the calibration pin states argument is out of range");
			case IPicoStatus.PICO_CAL_PINS_FREQUENCY:
				throw new PS5000APicoException("the calibration pin frequency argument is out of range");
			case IPicoStatus.PICO_CAL_PINS_AMPLITUDE:
				throw new PS5000APicoException("the calibration pin amplitude argument is out of range");
			case IPicoStatus.PICO_CAL_PINS_WAVETYPE:
				throw new PS5000APicoException("the calibration pin wavetype argument is out of range");
			case IPicoStatus.PICO_CAL_PINS_OFFSET:
				throw new PS5000APicoException("the calibration pin offset argument is out of range");
			case IPicoStatus.PICO_PROBE_FAULT:
				throw new PS5000APicoException("the probe's identity has a problem");
			case IPicoStatus.PICO_PROBE_IDENTITY_UNKNOWN:
				throw new PS5000APicoException("the probe has not been identified");
			case IPicoStatus.PICO_PROBE_POWER_DC_POWER_SUPPLY_REQUIRED:
				throw new PS5000APicoException("enabling the probe would cause the device to exceed the allowable current limit");
			case IPicoStatus.PICO_PROBE_NOT_POWERED_WITH_DC_POWER_SUPPLY:
				throw new PS5000APicoException("the DC power supply is connected; enabling the probe would cause the device to exceed the allowable current limit");
			case IPicoStatus.PICO_PROBE_CONFIG_FAILURE:
				throw new PS5000APicoException("failed to complete probe configuration");
			case IPicoStatus.PICO_PROBE_INTERACTION_CALLBACK:
				throw new PS5000APicoException("failed to set the callback function, as currently in current callback function");
			case IPicoStatus.PICO_UNKNOWN_INTELLIGENT_PROBE:
				throw new PS5000APicoException("the probe has been verified but not know on this driver");
			case IPicoStatus.PICO_INTELLIGENT_PROBE_CORRUPT:
				throw new PS5000APicoException("the intelligent probe cannot be verified");
			case IPicoStatus.PICO_PROBE_COLLECTION_NOT_STARTED:
				throw new PS5000APicoException("the callback is null, probe collection will only start when first callback is a none null pointer");
			case IPicoStatus.PICO_PROBE_POWER_CONSUMPTION_EXCEEDED:
				throw new PS5000APicoException("the current drawn by the probe(s) has exceeded the allowed limit");
			case IPicoStatus.PICO_WARNING_PROBE_CHANNEL_OUT_OF_SYNC:
				throw new PS5000APicoException("the channel range limits have changed due to connecting or disconnecting a probe the channel has been enabled");
			case IPicoStatus.PICO_DEVICE_TIME_STAMP_RESET:
				throw new PS5000APicoException("The time stamp per waveform segment has been reset.");
			case IPicoStatus.PICO_WATCHDOGTIMER:
				throw new PS5000APicoException("An internal erorr has occurred and a watchdog timer has been called.");
			case IPicoStatus.PICO_IPP_NOT_FOUND:
				throw new PS5000APicoException("The picoipp.dll has not been found.");
			case IPicoStatus.PICO_IPP_NO_FUNCTION:
				throw new PS5000APicoException("A function in the picoipp.dll does not exist.");
			case IPicoStatus.PICO_IPP_ERROR:
				throw new PS5000APicoException("The Pico IPP call has failed.");
			case IPicoStatus.PICO_SHADOW_CAL_NOT_AVAILABLE:
				throw new PS5000APicoException("Shadow calibration is not available on this device.");
			case IPicoStatus.PICO_SHADOW_CAL_DISABLED:
				throw new PS5000APicoException("Shadow calibration is currently disabled.");
			case IPicoStatus.PICO_SHADOW_CAL_ERROR:
				throw new PS5000APicoException("Shadow calibration error has occurred.");
			case IPicoStatus.PICO_SHADOW_CAL_CORRUPT:
				throw new PS5000APicoException("The shadow calibration is corrupt.");
			case IPicoStatus.PICO_DEVICE_MEMORY_OVERFLOW:
				throw new PS5000APicoException("the memory onboard the device has overflowed");

			default:
				// The code is formatted as hex with at least two digits: 5 gives "0x05", while
				// 0x1234 gives "0x1234" because the width only sets a minimum.
				throw new PS5000APicoException(String.format("Unknown exception (0x%02X)", status));
			}
		}
	}

}
