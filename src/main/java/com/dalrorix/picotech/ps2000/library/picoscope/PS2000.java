/*
 * Singleton wrapper around the native ps2000 driver, loaded through JNA when the class is first
 * used. A device handle comes either from open() or from openAsync() followed by
 * openAsyncProgress() polling, and it is stored and passed to the driver calls that follow. A
 * capture runs setChannel, getTimebase and setSimpleTrigger, then runBlock, then polls isReady
 * before getValues, and ends with stop or close. Driver calls that return 0 on failure go through
 * checkError, which reads the driver's error code back through getInfo and throws
 * PS2000PicoException.
 */
package com.dalrorix.picotech.ps2000.library.picoscope;

import com.dalrorix.hardware.scope.Coupling;
import com.dalrorix.picotech.ps2000.exceptions.PS2000PicoException;
import com.dalrorix.picotech.ps2000.library.PS2000TimeBase;
import com.dalrorix.picotech.ps2000.library.PS2000UnitInfo;
import com.dalrorix.picotech.ps2000.library.PS2000Values;
import com.dalrorix.picotech.ps2000.library.api.PS2000DriverApi;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Error;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Info;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000OpenProgress;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000TriggerDirection;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;
import com.dalrorix.util.enums.EnumTypeMapper;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PS2000 {

	/**
	 * Milliseconds slept after each progress poll in waitUntilOpen.
	 */
	private static final int POLLING_INTERVAL = 500;
	private static Log log = LogFactory.getLog(PS2000.class);

	/**
	 * Created lazily by the synchronized getInstance, so all callers share one handle and one
	 * ready flag.
	 */
	private static PS2000 instance;
	private static final String LIBRARY_NAME = "ps2000";
	private static PS2000DriverApi library;
	static {
		// On any other platform class initialisation fails, so no instance can be obtained.
		if (Platform.isWindows() || Platform.isLinux()) {
			log.debug("Loading library " + LIBRARY_NAME);
			Map<String, Object> options = new HashMap<String, Object>();
			// Lets JNA convert the enum types used in PS2000DriverApi methods to and from native
			// values.
			options.put(Library.OPTION_TYPE_MAPPER, new EnumTypeMapper());
			library = Native.loadLibrary(LIBRARY_NAME,
					PS2000DriverApi.class, options);
		} else {
			throw new RuntimeException(
					"The platform is not compatible with the driver.");
		}
	}

	/**
	 * Stays 0 until a successful open; close does not reset it.
	 */
	private short handle;
	/**
	 * Cleared by runBlock and set to true by isReady once the driver reports ready.
	 */
	private volatile boolean ready = false;
	private boolean open = false;

	private PS2000() {
	}

	public synchronized static PS2000 getInstance() {
		if (instance == null) {
			instance = new PS2000();
		}
		return instance;
	}

	/**
	 * Starts an asynchronous open and returns the driver's status; the handle arrives only later
	 * through openAsyncProgress.
	 */
	public short openAsync() {
		log.debug("openAsync:: void");
		return library.ps2000_open_unit_async();
	}

	public PS2000OpenProgress openAsyncProgress() throws PS2000PicoException {
		log.debug("openAsyncProgress:: void");
		ShortByReference handleRef = new ShortByReference();
		ShortByReference progressRef = new ShortByReference();
		
		PS2000OpenProgress result = library.ps2000_open_unit_progress(handleRef,
				progressRef);
		if (result == PS2000OpenProgress.PS2000_OPEN_PROGRESS_COMPLETE) {
			// A complete open with handle 0 means no device was found, which is not treated as an
			// error.
			if (handleRef.getValue() != 0) {
				this.open = true;
				this.handle = handleRef.getValue();
				log.debug("openAsyncProgress:: PS2000 opened successfully: '" + this.handle +"'");
			} else {
				this.open = false;
				log.debug("openAsyncProgress:: No PS2000 devices found");
			}
		} else if (result == PS2000OpenProgress.PS2000_OPEN_PROGRESS_FAIL) {
			this.open = false;
			throw new PS2000PicoException(
					"Open unit failed for unknown reason");
		}
		return result;
	}
	
	/**
	 * The loop polls at least once and sleeps after every poll, including the last. With a 2000 ms
	 * timeout and a pending result it polls at about 0, 500, 1000 and 1500 ms, then stops when
	 * 2000 ms have passed. A FAIL result throws from openAsyncProgress.
	 */
	public boolean waitUntilOpen(long timeout_ms) throws InterruptedException, PS2000PicoException {
		long startTime = System.currentTimeMillis();
		PS2000OpenProgress progress;
		
		do {
			progress = openAsyncProgress();
			Thread.sleep(POLLING_INTERVAL);
		} while(progress == PS2000OpenProgress.PS2000_OPEN_PROGRESS_PENDING && (System.currentTimeMillis() - startTime) < timeout_ms);
		
		// Logs only on timeout; a finished open with no device returns false without this message.
		if (!this.open && System.currentTimeMillis() - startTime >= timeout_ms) {
			log.debug("waitUntilOpen:: Timeout occurred when trying to open PS2000");
		}
		
		return this.open;
	}
	
	public boolean isOpen() {
		return this.open;
	}

	public void open() throws PS2000PicoException {
		log.debug("open:: void");
		
		handle = library.ps2000_open_unit();
		// Zero or negative handles count as failure.
		if (handle <= 0) {
			throw new PS2000PicoException("Failed to open PicoScope. Make sure the device is connected");
		} else {
			this.open = true;
		}
	}

	public PS2000UnitInfo getUnitInfo() {
		return new PS2000UnitInfo(getInfo(PS2000Info.PS2000_DRIVER_VERSION),
				getInfo(PS2000Info.PS2000_USB_VERSION),
				getInfo(PS2000Info.PS2000_HARDWARE_VERSION),
				getInfo(PS2000Info.PS2000_VARIANT_INFO),
				getInfo(PS2000Info.PS2000_BATCH_AND_SERIAL),
				getInfo(PS2000Info.PS2000_CAL_DATE),
				getInfo(PS2000Info.PS2000_KERNEL_DRIVER_VERSION));
	}

	private String getInfo(PS2000Info info) {
		// The driver writes a string of at most 80 bytes, which is read back from offset 0 up to
		// its terminating NUL.
		Pointer memory = new Memory(80);
		log.debug("ps2000GetUnitInfo:: '" + info + "'");
		library.ps2000_get_unit_info(handle, memory, (short) 80,
				info.getIntValue());
		log.debug("ps2000GetUnitInfo:: string:'" + memory.getString(0) + "'");
		return memory.getString(0);
	}

	public void setChannel(PS2000HChannel channel, boolean enabled,
			Coupling coupling, PS2000Range range) throws PS2000PicoException {
		// The driver takes 0/1 shorts; any coupling other than DC is sent as 0.
		short enabledShort = (short) (enabled? 1 : 0);
		short dcShort = (short) (coupling == Coupling.DC? 1 : 0);
		log.debug(String.format(
				"ps2000SetChannel:: channel:'%s (%d)' | enabled:'%b (%d)' | coupling:'%s (%d)' | range:'%s (%d > %f)'",
				channel, channel.getIntValue(), enabled, enabledShort, coupling,
				dcShort, range,
				range.getIntValue(), range.getRange()));
		checkError(library.ps2000_set_channel(handle, channel,
				enabledShort, dcShort, range));
	}

	public PS2000TimeBase getTimebase(short timebase, int numberOfSamples)
			throws PS2000PicoException {
		IntByReference timeInterval = new IntByReference();
		ShortByReference timeUnit = new ShortByReference();
		IntByReference maxSamples = new IntByReference();
		log.debug("getTimebase:: timebase:'" + timebase + "' | noSamples:'"
				+ numberOfSamples + "'");
		// getTimebase and runBlock pass the same constant 1 in the matching argument position.
		checkError(library.ps2000_get_timebase(handle, timebase,
				numberOfSamples, timeInterval, timeUnit, (short) 1, maxSamples));
		log.debug("getTimebase:: timeInterval:'" + timeInterval.getValue()
				+ "' | timeUnit:'" + timeUnit.getValue() + "' | maxSamples:'"
				+ maxSamples.getValue() + "'");
		return new PS2000TimeBase(timeInterval.getValue(), timeUnit.getValue(),
				maxSamples.getValue());
	}

	public void setSimpleTrigger(PS2000HChannel source, short threshold,
			PS2000TriggerDirection direction, int delay, short autoTrigger_ms)
			throws PS2000PicoException {
		log.debug(String
				.format("ps2000SetSimpleTrigger:: source:'%s (%d)' | threshold: '%d' | direction:'%s (%d)' | delay:'%d' | autoTrigger:'%d'",
						source, source.getIntValue(), threshold, direction,
						direction.getIntValue(), delay, autoTrigger_ms));
		checkError(library.ps2000_set_trigger(handle, source, threshold,
				direction, delay, autoTrigger_ms));
	}

	public int runBlock(int numberOfSamples, short timebase)
			throws PS2000PicoException {
		// Cleared before the block starts, so isReady cannot report a previous block as done.
		ready = false;
		IntByReference timeIndisposed_ms = new IntByReference();
		log.debug("ps2000RunBlock:: numberOfSamples:'" + numberOfSamples
				+ "' | timebase:'" + timebase + "'");
		checkError(library.ps2000_run_block(handle, numberOfSamples, timebase,
				(short) 1, timeIndisposed_ms));
		log.debug("ps2000RunBlock:: timeIndisposed:'"
				+ timeIndisposed_ms.getValue() + " ms'");
		// The time in milliseconds the driver reports through timeIndisposed_ms, passed back to
		// the caller.
		return timeIndisposed_ms.getValue();
	}
	
	private boolean pollDriverIsReady() {
		short result = library.ps2000_ready(handle);
		log.debug("ps2000_ready:: " + result);
		// Only a positive driver result counts as ready.
		return result > 0;
	}

	public PS2000Values getValues(int numberOfSamples)
			throws PS2000PicoException {
		// Two bytes per 16-bit sample, for example 1000 samples gives 2000 bytes. All four channel
		// buffers are allocated whether or not their channels are enabled.
		Memory bufferA = new Memory(numberOfSamples * 2);
		Memory bufferB = new Memory(numberOfSamples * 2);
		Memory bufferC = new Memory(numberOfSamples * 2);
		Memory bufferD = new Memory(numberOfSamples * 2);
		ShortByReference overflow = new ShortByReference();
		log.debug("ps2000GetValues:: numberOfSamples '" + numberOfSamples + "'");
		int actualNumberOfSamples = library.ps2000_get_values(handle, bufferA, bufferB, 
				bufferC, bufferD, overflow, numberOfSamples);
		
		// actualNumberOfSamples may be smaller than numberOfSamples, but each ShortBuffer spans
		// the full allocated size.
		return new PS2000Values(actualNumberOfSamples, overflow.getValue(),
				bufferA.getByteBuffer(0, bufferA.size()).asShortBuffer(), 
				bufferB.getByteBuffer(0, bufferB.size()).asShortBuffer(), 
				bufferC.getByteBuffer(0, bufferC.size()).asShortBuffer(),
				bufferD.getByteBuffer(0, bufferD.size()).asShortBuffer());
	}

	public void stop() throws PS2000PicoException {
		log.debug("ps2000Stop");
		checkError(library.ps2000_stop(handle));
	}

	public boolean isReady() {
		// Ready latches: once true, the driver is not polled again until runBlock clears it.
		if (!ready) {
			ready = pollDriverIsReady();
		}
		return ready;
	}


	public void close() throws PS2000PicoException {
		log.debug("ps2000CloseUnit");
		checkError(library.ps2000_close_unit(handle));
		// Reached only when the driver call succeeds, so open stays true if close fails.
		this.open = false;
	}

	public PS2000Variant getVariant() {
		return PS2000Variant.fromName(getInfo(PS2000Info.PS2000_VARIANT_INFO));
	}

	/**
	 * A response of 0 means failure. The error code comes back as a decimal string that
	 * Integer.valueOf parses. A code with no matching PS2000Error gives the generic message.
	 */
	private void checkError(int response) throws PS2000PicoException {
		if (response == 0) {
			PS2000Error error = PS2000Error.fromValue(Integer.valueOf(getInfo(PS2000Info.PS2000_ERROR_CODE)));
			if (error != null) {
				throw new PS2000PicoException(error.getMessage());
			} else {
				throw new PS2000PicoException(
						"An unknown error occurred");
			}
		}
	}

	

}
