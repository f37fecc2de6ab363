package com.dalrorix.picotech.ps2000.library.api;

/**
 * Status codes returned by the driver calls. Interface fields are implicitly public static final,
 * so each one is a compile-time constant that Java copies into every class using it. A changed
 * value reaches those classes only after they are recompiled. The values are not contiguous, so
 * they cannot index an array or be found by counting from a neighbour. A switch over them needs a
 * default branch for values that have no constant here.
 */
public interface IPicoStatus {
    /** the function call was successful */
    int PICO_OK = 0x00;
    /** The maximum number of units allowed have already been opened. These can be viewed at the PicoScope main page */
    int PICO_MAX_UNITS_OPENED = 0x01;
    /** There is insufficient memory to open the device. This code is also returned if the kernel driver cannot allocate a buffer to communicate with the scope. */
    int PICO_MEMORY_FAIL = 0x02;
    /** No scope could be found with the specified serial number. This value is only returned if a serial code other than NULL is specified. */
    int PICO_NOT_FOUND = 0x03;
    /** The firmware on the scope has failed, and must be reprogrammed. Contact support */
    int PICO_FW_FAIL = 0x04;
    /** An open operation is already in progress. */
    int PICO_OPEN_OPERATION_IN_PROGRESS = 0x05;
    /** The operation failed for some reason */
    int PICO_OPERATION_FAILED = 0x06;
    /** The scope cannot be contacted over USB */
    int PICO_NOT_RESPONDING = 0x07;
    /** Unable to write data to the EEPROM. Contact support. */
    int PICO_CONFIG_FAIL = 0x08;
    /** The version of the kernel driver is out of date. Update your driver. */
    int PICO_KERNEL_DRIVER_TOO_OLD = 0x09;
    /** Data in the EEPROM got corrupted. Contact support */
    int PICO_EEPROM_CORRUPT = 0x0A;
    /** The OS is not supported by our software */
    int PICO_OS_NOT_SUPPORTED = 0x0B;
    /** An invalid handle is passed to a function */
    int PICO_INVALID_HANDLE = 0x0C;
    /** An input parameter is out of range */
    int PICO_INVALID_PARAMETER = 0x0D;
    /** The timebase is not supported or is temporarily unavailable */
    int PICO_INVALID_TIMEBASE = 0x0E;
    /** The voltage range is not supported or is temporarily unavailable */
    int PICO_INVALID_VOLTAGE_RANGE = 0x0F;
    /** The channel number is not valid on this device or no channels have been set */
    int PICO_INVALID_CHANNEL = 0x10;
    /** The channel set for a trigger is not available on this device */
    int PICO_INVALID_TRIGGER_CHANNEL = 0x11;
    /** The channel set for a condition is not available on this device */
    int PICO_INVALID_CONDITION_CHANNEL = 0x12;
    /** The device does not have a signal generator */
    int PICO_NO_SIGNAL_GENERATOR = 0x13;
    /** Streaming has failed to start or has stopped without user request */
    int PICO_STREAMING_FAILED = 0x14;
    /** Block failed to start - a parameter may have been set wrongly */
    int PICO_BLOCK_MODE_FAILED = 0x15;
    /** A parameter that was required is NULL */
    int PICO_NULL_PARAMETER = 0x16;
    /** The specified segment index is not in range */
    int PICO_DATA_NOT_AVAILABLE = 0x18;
    /** The memory allocated for string extraction was too small for all the strings */
    int PICO_STRING_BUFFER_TO_SMALL = 0x19;
    /** ETS is not supported on this device */
    int PICO_ETS_NOT_SUPPORTED = 0x1A;
    /** The auto trigger time is less than the time it will take to collect the pre-trigger data */
    int PICO_AUTO_TRIGGER_TIME_TO_SHORT = 0x1B;
    /** The collection operation cannot be performed whilst the driver is waiting for trigger */
    int PICO_BUFFER_STALL = 0x1C;
    /** The number of samples requested is more than the available memory */
    int PICO_TOO_MANY_SAMPLES = 0x1D;
    /** Not possible to create number of segments requested */
    int PICO_TOO_MANY_SEGMENTS = 0x1E;
    /** A null pointer has been passed in the trigger function or none of the conditions have been set */
    int PICO_PULSE_WIDTH_QUALIFIER = 0x1F;
    /** One or more of the hold-off parameters are out of range */
    int PICO_DELAY = 0x20;
    /** One or more of the source details are incorrect */
    int PICO_SOURCE_DETAILS = 0x21;
    /** One or more of the conditions are incorrect */
    int PICO_CONDITIONS = 0x22;
    /** Neither the user callback nor ready/stop functions have been set up. */
    int PICO_USER_CALLBACK = 0x23;
    /**
     * 0x24 (36) and the next value, 0x25 (37), continue the run after PICO_USER_CALLBACK at 0x23
     * without a gap.
     */
    int PICO_DEVICE_SAMPLING = 0x24;
    /**
     * After this, 0x26 to 0x2D follow on one by one up to PICO_MEMORY.
     */
    int PICO_NO_SAMPLES_AVAILABLE = 0x25;
    /** The segment number specified is outside the range of segments currently available */
    int PICO_SEGMENT_OUT_OF_RANGE = 0x26;
    /** The device is currently busy and cannot be used */
    int PICO_BUSY = 0x27;
    /** The start index plus the number of samples exceeds the size of the segment */
    int PICO_STARTINDEX_INVALID = 0x28;
    /** The info argument passed was invalid */
    int PICO_INVALID_INFO = 0x29;
    /** The information requested is not available */
    int PICO_INFO_UNAVAILABLE = 0x2A;
    /** The device is only working in power (normal), or power (fast) mode */
    int PICO_INVALID_SAMPLE_INTERVAL = 0x2B;
    /** This function is not allowed in the trigger callback. The device must be triggered first */
    int PICO_TRIGGER_ERROR = 0x2C;
    /** There was a memory allocation error in the DLL */
    int PICO_MEMORY = 0x2D;
    /**
     * 0x2E and 0x2F close this run. The next value defined is 0x33, so 0x30, 0x31 and 0x32 match
     * no constant and can only be reported as unknown.
     */
    int PICO_SIG_GEN_PARAM = 0x2E;
    /**
     * The highest value of the contiguous run that started at 0x00, apart from the holes at 0x17
     * and those listed below.
     */
    int PICO_SHOTS_SWEEPS_WARNING = 0x2F;
    /** There is no spare trigger for use as external trigger */
    int PICO_WARNING_EXT_THRESHOLD_CONFLICT = 0x33;
    /**
     * 0x35 follows 0x33 with 0x34 skipped. 0x34 has no name here.
     */
    int PICO_SIGGEN_OUTPUT_OVER_VOLTAGE = 0x35;
    /** One of the delays is larger than the allowed maximum delay */
    int PICO_DELAY_NULL = 0x36;
    /** One or more of the buffers are not allocated or the buffer length is zero */
    int PICO_INVALID_BUFFER = 0x37;
    /**
     * 0x38 to 0x3C run without gaps after PICO_INVALID_BUFFER at 0x37.
     */
    int PICO_SIGGEN_OFFSET_VOLTAGE = 0x38;
    /**
     * Part of the 0x38 to 0x3C run above.
     */
    int PICO_SIGGEN_PK_TO_PK = 0x39;
    /**
     * Part of the 0x38 to 0x3C run above.
     */
    int PICO_CANCELLED = 0x3A;
    /**
     * Part of the 0x38 to 0x3C run above.
     */
    int PICO_SEGMENT_NOT_USED = 0x3B;
    /** The function has been called in the wrong order */
    int PICO_INVALID_CALL = 0x3C;
    /**
     * Jumps from 0x3C to 0x3F, so 0x3D and 0x3E have no constant. From here the values run to
     * 0x47, then 0x48 is skipped before 0x49.
     */
    int PICO_NOT_USED = 0x3F;
    /** The requested sample ratio too large for the device */
    int PICO_INVALID_SAMPLERATIO = 0x40;
    /** An invalid state was requested on a digital port */
    int PICO_INVALID_STATE = 0x41;
    /** The driver tried to use too many segements if memory was not enabled */
    int PICO_NOT_ENOUGH_SEGMENTS = 0x42;
    /** A function failed in the kernel driver. Contact support */
    int PICO_DRIVER_FUNCTION = 0x43;
    /**
     * Sits between PICO_DRIVER_FUNCTION at 0x43 and PICO_INVALID_COUPLING at 0x45.
     */
    int PICO_RESERVED = 0x44;
    /** An invalid coupling type was specified for a connected power adapter */
    int PICO_INVALID_COUPLING = 0x45;
    /** The call to the function set_data_buffer(s) is necessary but has not been called */
    int PICO_BUFFERS_NOT_SET = 0x46;
    /** The aggregation ratio is too large */
    int PICO_RATIO_MODE_NOT_SUPPORTED = 0x47;
    /** The external trigger has been configured on a digital port */
    int PICO_INVALID_TRIGGER_PROPERTY = 0x49;
    /** This device requires a power source */
    int PICO_INTERFACE_NOT_CONNECTED = 0x4A;
    /**
     * 0x4D follows 0x4A, so 0x4B and 0x4C have no constant. The run continues to 0x54.
     */
    int PICO_SIGGEN_WAVEFORM_SETUP_FAILED = 0x4D;
    int PICO_FPGA_FAIL = 0x4E;
    int PICO_POWER_MANAGER = 0x4F;
    int PICO_INVALID_ANALOGUE_OFFSET = 0x50;
    int PICO_PLL_LOCK_FAILED = 0x51;
    int PICO_ANALOG_BOARD = 0x52;
    int PICO_CONFIG_FAIL_AWG = 0x53;
    int PICO_INITIALISE_FPGA = 0x54;
    /**
     * 0x55 is skipped. From 0x56 the values run without a gap to 0x5E, the last code of the low
     * block.
     */
    int PICO_EXTERNAL_FREQUENCY_INVALID = 0x56;
    int PICO_CLOCK_CHANGE_ERROR = 0x57;
    int PICO_TRIGGER_AND_EXTERNAL_CLOCK_CLASH = 0x58;
    int PICO_PWQ_AND_EXTERNAL_CLOCK_CLASH = 0x59;
    int PICO_UNABLE_TO_OPEN_SCALING_FILE = 0x5A;
    int PICO_MEMORY_CLOCK_FREQUENCY = 0x5B;
    int PICO_I2C_NOT_RESPONDING = 0x5C;
    int PICO_NO_CAPTURES_AVAILABLE = 0x5D;
    /**
     * The largest value below 0x100. Nothing from 0x5F to 0x102 has a constant.
     */
    int PICO_NOT_USED_IN_THIS_CAPTURE_MODE = 0x5E;

    /** A driver API function is currently executing */
    int PICO_GET_DATA_ACTIVE = 0x103;
    /**
     * Second block. It starts with PICO_GET_DATA_ACTIVE at 0x103 (259) and runs without gaps up to
     * 0x157 (343). A range check for this block is therefore 0x103 <= code <= 0x157.
     */
    int PICO_IP_NETWORKED = 0x104;
    int PICO_INVALID_IP_ADDRESS = 0x105;
    int PICO_IPSOCKET_FAILED = 0x106;
    int PICO_IPSOCKET_TIMEDOUT = 0x107;
    int PICO_SETTINGS_FAILED = 0x108;
    int PICO_NETWORK_FAILED = 0x109;
    int PICO_WS2_32_DLL_NOT_LOADED = 0x10A;
    int PICO_INVALID_IP_PORT = 0x10B;
    int PICO_COUPLING_NOT_SUPPORTED = 0x10C;
    int PICO_BANDWIDTH_NOT_SUPPORTED = 0x10D;
    int PICO_INVALID_BANDWIDTH = 0x10E;
    int PICO_AWG_NOT_SUPPORTED = 0x10F;
    int PICO_ETS_NOT_RUNNING = 0x110;
    int PICO_SIG_GEN_WHITENOISE_NOT_SUPPORTED = 0x111;
    int PICO_SIG_GEN_WAVETYPE_NOT_SUPPORTED = 0x112;
    int PICO_INVALID_DIGITAL_PORT = 0x113;
    int PICO_INVALID_DIGITAL_CHANNEL = 0x114;
    int PICO_INVALID_DIGITAL_TRIGGER_DIRECTION = 0x115;
    int PICO_SIG_GEN_PRBS_NOT_SUPPORTED = 0x116;
    int PICO_ETS_NOT_AVAILABLE_WITH_LOGIC_CHANNELS = 0x117;
    int PICO_WARNING_REPEAT_VALUE = 0x118;
    int PICO_POWER_SUPPLY_CONNECTED = 0x119;
    int PICO_POWER_SUPPLY_NOT_CONNECTED = 0x11A;
    int PICO_POWER_SUPPLY_REQUEST_INVALID = 0x11B;
    int PICO_POWER_SUPPLY_UNDERVOLTAGE = 0x11C;
    int PICO_CAPTURING_DATA = 0x11D;
    int PICO_USB3_0_DEVICE_NON_USB3_0_PORT = 0x11E;
    int PICO_NOT_SUPPORTED_BY_THIS_DEVICE = 0x11F;
    int PICO_INVALID_DEVICE_RESOLUTION = 0x120;
    int PICO_INVALID_NUMBER_CHANNELS_FOR_RESOLUTION = 0x121;
    int PICO_CHANNEL_DISABLED_DUE_TO_USB_POWERED = 0x122;
    int PICO_SIGGEN_DC_VOLTAGE_NOT_CONFIGURABLE = 0x123;
    int PICO_NO_TRIGGER_ENABLED_FOR_TRIGGER_IN_PRE_TRIG = 0x124;
    int PICO_TRIGGER_WITHIN_PRE_TRIG_NOT_ARMED = 0x125;
    int PICO_TRIGGER_WITHIN_PRE_NOT_ALLOWED_WITH_DELAY = 0x126;
    int PICO_TRIGGER_INDEX_UNAVAILABLE = 0x127;
    int PICO_AWG_CLOCK_FREQUENCY = 0x128;
    int PICO_TOO_MANY_CHANNELS_IN_USE = 0x129;
    int PICO_NULL_CONDITIONS = 0x12A;
    int PICO_DUPLICATE_CONDITION_SOURCE = 0x12B;
    int PICO_INVALID_CONDITION_INFO = 0x12C;
    int PICO_SETTINGS_READ_FAILED = 0x12D;
    int PICO_SETTINGS_WRITE_FAILED = 0x12E;
    int PICO_ARGUMENT_OUT_OF_RANGE = 0x12F;
    int PICO_HARDWARE_VERSION_NOT_SUPPORTED = 0x130;
    int PICO_DIGITAL_HARDWARE_VERSION_NOT_SUPPORTED = 0x131;
    int PICO_ANALOGUE_HARDWARE_VERSION_NOT_SUPPORTED = 0x132;
    int PICO_UNABLE_TO_CONVERT_TO_RESISTANCE = 0x133;
    int PICO_DUPLICATED_CHANNEL = 0x134;
    int PICO_INVALID_RESISTANCE_CONVERSION = 0x135;
    int PICO_INVALID_VALUE_IN_MAX_BUFFER = 0x136;
    int PICO_INVALID_VALUE_IN_MIN_BUFFER = 0x137;
    int PICO_SIGGEN_FREQUENCY_OUT_OF_RANGE = 0x138;
    int PICO_EEPROM2_CORRUPT = 0x139;
    int PICO_EEPROM2_FAIL = 0x13A;
    int PICO_SERIAL_BUFFER_TOO_SMALL = 0x13B;
    int PICO_SIGGEN_TRIGGER_AND_EXTERNAL_CLOCK_CLASH = 0x13C;
    int PICO_WARNING_SIGGEN_AUXIO_TRIGGER_DISABLED = 0x13D;
    int PICO_SIGGEN_GATING_AUXIO_NOT_AVAILABLE = 0x13E;
    int PICO_SIGGEN_GATING_AUXIO_ENABLED = 0x13F;
    int PICO_RESOURCE_ERROR = 0x140;
    int PICO_TEMPERATURE_TYPE_INVALID = 0x141;
    int PICO_TEMPERATURE_TYPE_NOT_SUPPORTED = 0x142;
    int PICO_TIMEOUT = 0x143;
    int PICO_DEVICE_NOT_FUNCTIONING = 0x144;
    int PICO_INTERNAL_ERROR = 0x145;
    int PICO_MULTIPLE_DEVICES_FOUND = 0x146;
    int PICO_WARNING_NUMBER_OF_SEGMENTS_REDUCED = 0x147;
    int PICO_CAL_PINS_STATES = 0x148;
    int PICO_CAL_PINS_FREQUENCY = 0x149;
    int PICO_CAL_PINS_AMPLITUDE = 0x14A;
    int PICO_CAL_PINS_WAVETYPE = 0x14B;
    int PICO_CAL_PINS_OFFSET = 0x14C;
    int PICO_PROBE_FAULT = 0x14D;
    int PICO_PROBE_IDENTITY_UNKNOWN = 0x14E;
    int PICO_PROBE_POWER_DC_POWER_SUPPLY_REQUIRED = 0x14F;
    int PICO_PROBE_NOT_POWERED_WITH_DC_POWER_SUPPLY = 0x150;
    int PICO_PROBE_CONFIG_FAILURE = 0x151;
    int PICO_PROBE_INTERACTION_CALLBACK = 0x152;
    int PICO_UNKNOWN_INTELLIGENT_PROBE = 0x153;
    int PICO_INTELLIGENT_PROBE_CORRUPT = 0x154;
    int PICO_PROBE_COLLECTION_NOT_STARTED = 0x155;
    int PICO_PROBE_POWER_CONSUMPTION_EXCEEDED = 0x156;
    /**
     * Last value of the second block, 0x157 (343).
     */
    int PICO_WARNING_PROBE_CHANNEL_OUT_OF_SYNC = 0x157;
    /**
     * 0x01000000 (16777216) stands alone between the 0x1xx block and the 0x10000000 block.
     * Narrowing it to short keeps only the low 16 bits, so (short) 0x01000000 == 0, the same value
     * as PICO_OK.
     */
    int PICO_DEVICE_TIME_STAMP_RESET = 0x01000000;
    /**
     * Third block, from 0x10000000 (268435456) to 0x10000008 without gaps. These values fit in int
     * but need 29 bits. Narrowing one to short keeps only the low 16 bits, so (short) 0x10000001
     * == 1, the same as PICO_MAX_UNITS_OPENED. Compare these codes only as int or wider.
     */
    int PICO_WATCHDOGTIMER = 0x10000000;
    int PICO_IPP_NOT_FOUND = 0x10000001;
    int PICO_IPP_NO_FUNCTION = 0x10000002;
    int PICO_IPP_ERROR = 0x10000003;
    int PICO_SHADOW_CAL_NOT_AVAILABLE = 0x10000004;
    int PICO_SHADOW_CAL_DISABLED = 0x10000005;
    int PICO_SHADOW_CAL_ERROR = 0x10000006;
    int PICO_SHADOW_CAL_CORRUPT = 0x10000007;
    /**
     * Highest value in the interface, 0x10000008 (268435464), still well below Integer.MAX_VALUE.
     */
    int PICO_DEVICE_MEMORY_OVERFLOW = 0x10000008;
}
