/*
 * Names the integer status codes returned by PicoSDK calls so that results can be compared by
 * name. The interface holds only constants, and any class that implements it can use them without
 * qualifying them.
 */
package com.dalrorix.picotech.ps5000a.library.api;

/**
 * Return status codes of the PicoSDK library
 */
public interface IPicoStatus {

    /**
     * This is the only code equal to zero, so an equality test against PICO_OK separates it from
     * every other value listed here, including those whose names begin with WARNING.
     */
    public final static int PICO_OK = 0x00000000;
    /**
     * Interface fields are implicitly public, static and final, so these modifiers are redundant.
     * As compile-time constants, their values are copied into calling classes, and those classes
     * must be recompiled if a value here changes.
     */
    public final static int PICO_MAX_UNITS_OPENED = 0x00000001;
    public final static int PICO_MEMORY_FAIL = 0x00000002;
    public final static int PICO_NOT_FOUND = 0x00000003;
    public final static int PICO_FW_FAIL = 0x00000004;
    public final static int PICO_OPEN_OPERATION_IN_PROGRESS = 0x00000005;
    public final static int PICO_OPERATION_FAILED = 0x00000006;
    public final static int PICO_NOT_RESPONDING = 0x00000007;
    public final static int PICO_CONFIG_FAIL = 0x00000008;
    public final static int PICO_KERNEL_DRIVER_TOO_OLD = 0x00000009;
    public final static int PICO_EEPROM_CORRUPT = 0x0000000A;
    public final static int PICO_OS_NOT_SUPPORTED = 0x0000000B;
    public final static int PICO_INVALID_HANDLE = 0x0000000C;
    /**
     * The values are written in hex, so decimal status numbers must be converted to find their
     * name. For example, 13 is 0x0D, which is PICO_INVALID_PARAMETER, and 16 is 0x10, which is
     * PICO_INVALID_CHANNEL.
     */
    public final static int PICO_INVALID_PARAMETER = 0x0000000D;
    public final static int PICO_INVALID_TIMEBASE = 0x0000000E;
    public final static int PICO_INVALID_VOLTAGE_RANGE = 0x0000000F;
    public final static int PICO_INVALID_CHANNEL = 0x00000010;
    public final static int PICO_INVALID_TRIGGER_CHANNEL = 0x00000011;
    public final static int PICO_INVALID_CONDITION_CHANNEL = 0x00000012;
    public final static int PICO_NO_SIGNAL_GENERATOR = 0x00000013;
    public final static int PICO_STREAMING_FAILED = 0x00000014;
    public final static int PICO_BLOCK_MODE_FAILED = 0x00000015;
    public final static int PICO_NULL_PARAMETER = 0x00000016;
    /**
     * No constant has the value 0x17, because the sequence goes from 0x16 to 0x18. A returned 0x17
     * therefore matches no name here.
     */
    public final static int PICO_DATA_NOT_AVAILABLE = 0x00000018;
    /**
     * This name is spelled TO_SMALL, unlike PICO_SERIAL_BUFFER_TOO_SMALL at 0x13B. They are
     * separate codes, so handling one does not cover the other.
     */
    public final static int PICO_STRING_BUFFER_TO_SMALL = 0x00000019;
    public final static int PICO_ETS_NOT_SUPPORTED = 0x0000001A;
    public final static int PICO_AUTO_TRIGGER_TIME_TO_SHORT = 0x0000001B;
    public final static int PICO_BUFFER_STALL = 0x0000001C;
    public final static int PICO_TOO_MANY_SAMPLES = 0x0000001D;
    public final static int PICO_TOO_MANY_SEGMENTS = 0x0000001E;
    public final static int PICO_PULSE_WIDTH_QUALIFIER = 0x0000001F;
    public final static int PICO_DELAY = 0x00000020;
    public final static int PICO_SOURCE_DETAILS = 0x00000021;
    public final static int PICO_CONDITIONS = 0x00000022;
    public final static int PICO_USER_CALLBACK = 0x00000023;
    public final static int PICO_DEVICE_SAMPLING = 0x00000024;
    public final static int PICO_NO_SAMPLES_AVAILABLE = 0x00000025;
    public final static int PICO_SEGMENT_OUT_OF_RANGE = 0x00000026;
    public final static int PICO_BUSY = 0x00000027;
    public final static int PICO_STARTINDEX_INVALID = 0x00000028;
    public final static int PICO_INVALID_INFO = 0x00000029;
    public final static int PICO_INFO_UNAVAILABLE = 0x0000002A;
    public final static int PICO_INVALID_SAMPLE_INTERVAL = 0x0000002B;
    public final static int PICO_TRIGGER_ERROR = 0x0000002C;
    public final static int PICO_MEMORY = 0x0000002D;
    public final static int PICO_SIG_GEN_PARAM = 0x0000002E;
    public final static int PICO_SHOTS_SWEEPS_WARNING = 0x0000002F;
    /**
     * Values 0x30 to 0x32 have no name, so the codes jump from 0x2F to 0x33. The value 0x34 is
     * also skipped before PICO_SIGGEN_OUTPUT_OVER_VOLTAGE.
     */
    public final static int PICO_WARNING_EXT_THRESHOLD_CONFLICT = 0x00000033;
    public final static int PICO_SIGGEN_OUTPUT_OVER_VOLTAGE = 0x00000035;
    public final static int PICO_DELAY_NULL = 0x00000036;
    public final static int PICO_INVALID_BUFFER = 0x00000037;
    public final static int PICO_SIGGEN_OFFSET_VOLTAGE = 0x00000038;
    public final static int PICO_SIGGEN_PK_TO_PK = 0x00000039;
    public final static int PICO_CANCELLED = 0x0000003A;
    public final static int PICO_SEGMENT_NOT_USED = 0x0000003B;
    public final static int PICO_INVALID_CALL = 0x0000003C;
    /**
     * Values 0x3D and 0x3E are unnamed, so this code follows PICO_INVALID_CALL. It is a distinct
     * nonzero value and not an alias of PICO_SEGMENT_NOT_USED at 0x3B.
     */
    public final static int PICO_NOT_USED = 0x0000003F;
    public final static int PICO_INVALID_SAMPLERATIO = 0x00000040;
    public final static int PICO_INVALID_STATE = 0x00000041;
    public final static int PICO_NOT_ENOUGH_SEGMENTS = 0x00000042;
    public final static int PICO_DRIVER_FUNCTION = 0x00000043;
    public final static int PICO_RESERVED = 0x00000044;
    public final static int PICO_INVALID_COUPLING = 0x00000045;
    public final static int PICO_BUFFERS_NOT_SET = 0x00000046;
    public final static int PICO_RATIO_MODE_NOT_SUPPORTED = 0x00000047;
    /**
     * The value 0x48 is skipped between PICO_RATIO_MODE_NOT_SUPPORTED and this code.
     */
    public final static int PICO_INVALID_TRIGGER_PROPERTY = 0x00000049;
    public final static int PICO_INTERFACE_NOT_CONNECTED = 0x0000004A;
    /**
     * Values 0x4B and 0x4C have no constant, so the codes jump here from
     * PICO_INTERFACE_NOT_CONNECTED at 0x4A.
     */
    public final static int PICO_SIGGEN_WAVEFORM_SETUP_FAILED = 0x0000004D;
    public final static int PICO_FPGA_FAIL = 0x0000004E;
    public final static int PICO_POWER_MANAGER = 0x0000004F;
    public final static int PICO_INVALID_ANALOGUE_OFFSET = 0x00000050;
    public final static int PICO_PLL_LOCK_FAILED = 0x00000051;
    public final static int PICO_ANALOG_BOARD = 0x00000052;
    public final static int PICO_CONFIG_FAIL_AWG = 0x00000053;
    public final static int PICO_INITIALISE_FPGA = 0x00000054;
    /**
     * The value 0x55 is unnamed, so this code follows PICO_INITIALISE_FPGA at 0x54.
     */
    public final static int PICO_EXTERNAL_FREQUENCY_INVALID = 0x00000056;
    public final static int PICO_CLOCK_CHANGE_ERROR = 0x00000057;
    public final static int PICO_TRIGGER_AND_EXTERNAL_CLOCK_CLASH = 0x00000058;
    public final static int PICO_PWQ_AND_EXTERNAL_CLOCK_CLASH = 0x00000059;
    public final static int PICO_UNABLE_TO_OPEN_SCALING_FILE = 0x0000005A;
    public final static int PICO_MEMORY_CLOCK_FREQUENCY = 0x0000005B;
    public final static int PICO_I2C_NOT_RESPONDING = 0x0000005C;
    public final static int PICO_NO_CAPTURES_AVAILABLE = 0x0000005D;
    /**
     * This is the last code of the low block, and its value is 94 in decimal. Nothing is named
     * from 0x5F through 0x102, so any switch or lookup over these values must treat that span as
     * unknown.
     */
    public final static int PICO_NOT_USED_IN_THIS_CAPTURE_MODE = 0x0000005E;

    /**
     * The second block starts here at 0x103 and runs without gaps to 0x157, giving 85 consecutive
     * values with one constant each.
     */
    public final static int PICO_GET_DATA_ACTIVE = 0x00000103;
    public final static int PICO_IP_NETWORKED = 0x00000104;
    public final static int PICO_INVALID_IP_ADDRESS = 0x00000105;
    public final static int PICO_IPSOCKET_FAILED = 0x00000106;
    public final static int PICO_IPSOCKET_TIMEDOUT = 0x00000107;
    public final static int PICO_SETTINGS_FAILED = 0x00000108;
    public final static int PICO_NETWORK_FAILED = 0x00000109;
    public final static int PICO_WS2_32_DLL_NOT_LOADED = 0x0000010A;
    public final static int PICO_INVALID_IP_PORT = 0x0000010B;
    /**
     * This is separate from PICO_INVALID_COUPLING at 0x45 in the first block, so a check that
     * names only one of them leaves the other value unmatched.
     */
    public final static int PICO_COUPLING_NOT_SUPPORTED = 0x0000010C;
    public final static int PICO_BANDWIDTH_NOT_SUPPORTED = 0x0000010D;
    public final static int PICO_INVALID_BANDWIDTH = 0x0000010E;
    public final static int PICO_AWG_NOT_SUPPORTED = 0x0000010F;
    public final static int PICO_ETS_NOT_RUNNING = 0x00000110;
    public final static int PICO_SIG_GEN_WHITENOISE_NOT_SUPPORTED = 0x00000111;
    public final static int PICO_SIG_GEN_WAVETYPE_NOT_SUPPORTED = 0x00000112;
    public final static int PICO_INVALID_DIGITAL_PORT = 0x00000113;
    public final static int PICO_INVALID_DIGITAL_CHANNEL = 0x00000114;
    public final static int PICO_INVALID_DIGITAL_TRIGGER_DIRECTION = 0x00000115;
    public final static int PICO_SIG_GEN_PRBS_NOT_SUPPORTED = 0x00000116;
    public final static int PICO_ETS_NOT_AVAILABLE_WITH_LOGIC_CHANNELS = 0x00000117;
    public final static int PICO_WARNING_REPEAT_VALUE = 0x00000118;
    public final static int PICO_POWER_SUPPLY_CONNECTED = 0x00000119;
    public final static int PICO_POWER_SUPPLY_NOT_CONNECTED = 0x0000011A;
    public final static int PICO_POWER_SUPPLY_REQUEST_INVALID = 0x0000011B;
    public final static int PICO_POWER_SUPPLY_UNDERVOLTAGE = 0x0000011C;
    public final static int PICO_CAPTURING_DATA = 0x0000011D;
    public final static int PICO_USB3_0_DEVICE_NON_USB3_0_PORT = 0x0000011E;
    public final static int PICO_NOT_SUPPORTED_BY_THIS_DEVICE = 0x0000011F;
    /**
     * This and the next code are named for the device resolution, which PicoScope5000A.open passes
     * on together with the sampling mode and serial number.
     */
    public final static int PICO_INVALID_DEVICE_RESOLUTION = 0x00000120;
    public final static int PICO_INVALID_NUMBER_CHANNELS_FOR_RESOLUTION = 0x00000121;
    public final static int PICO_CHANNEL_DISABLED_DUE_TO_USB_POWERED = 0x00000122;
    public final static int PICO_SIGGEN_DC_VOLTAGE_NOT_CONFIGURABLE = 0x00000123;
    public final static int PICO_NO_TRIGGER_ENABLED_FOR_TRIGGER_IN_PRE_TRIG = 0x00000124;
    public final static int PICO_TRIGGER_WITHIN_PRE_TRIG_NOT_ARMED = 0x00000125;
    public final static int PICO_TRIGGER_WITHIN_PRE_NOT_ALLOWED_WITH_DELAY = 0x00000126;
    public final static int PICO_TRIGGER_INDEX_UNAVAILABLE = 0x00000127;
    public final static int PICO_AWG_CLOCK_FREQUENCY = 0x00000128;
    public final static int PICO_TOO_MANY_CHANNELS_IN_USE = 0x00000129;
    public final static int PICO_NULL_CONDITIONS = 0x0000012A;
    public final static int PICO_DUPLICATE_CONDITION_SOURCE = 0x0000012B;
    public final static int PICO_INVALID_CONDITION_INFO = 0x0000012C;
    public final static int PICO_SETTINGS_READ_FAILED = 0x0000012D;
    public final static int PICO_SETTINGS_WRITE_FAILED = 0x0000012E;
    public final static int PICO_ARGUMENT_OUT_OF_RANGE = 0x0000012F;
    public final static int PICO_HARDWARE_VERSION_NOT_SUPPORTED = 0x00000130;
    public final static int PICO_DIGITAL_HARDWARE_VERSION_NOT_SUPPORTED = 0x00000131;
    public final static int PICO_ANALOGUE_HARDWARE_VERSION_NOT_SUPPORTED = 0x00000132;
    public final static int PICO_UNABLE_TO_CONVERT_TO_RESISTANCE = 0x00000133;
    public final static int PICO_DUPLICATED_CHANNEL = 0x00000134;
    public final static int PICO_INVALID_RESISTANCE_CONVERSION = 0x00000135;
    public final static int PICO_INVALID_VALUE_IN_MAX_BUFFER = 0x00000136;
    public final static int PICO_INVALID_VALUE_IN_MIN_BUFFER = 0x00000137;
    public final static int PICO_SIGGEN_FREQUENCY_OUT_OF_RANGE = 0x00000138;
    public final static int PICO_EEPROM2_CORRUPT = 0x00000139;
    public final static int PICO_EEPROM2_FAIL = 0x0000013A;
    /**
     * This is spelled TOO_SMALL, unlike PICO_STRING_BUFFER_TO_SMALL at 0x19, and its value differs
     * from that one.
     */
    public final static int PICO_SERIAL_BUFFER_TOO_SMALL = 0x0000013B;
    public final static int PICO_SIGGEN_TRIGGER_AND_EXTERNAL_CLOCK_CLASH = 0x0000013C;
    public final static int PICO_WARNING_SIGGEN_AUXIO_TRIGGER_DISABLED = 0x0000013D;
    public final static int PICO_SIGGEN_GATING_AUXIO_NOT_AVAILABLE = 0x0000013E;
    public final static int PICO_SIGGEN_GATING_AUXIO_ENABLED = 0x0000013F;
    public final static int PICO_RESOURCE_ERROR = 0x00000140;
    public final static int PICO_TEMPERATURE_TYPE_INVALID = 0x00000141;
    public final static int PICO_TEMPERATURE_TYPE_NOT_SUPPORTED = 0x00000142;
    public final static int PICO_TIMEOUT = 0x00000143;
    public final static int PICO_DEVICE_NOT_FUNCTIONING = 0x00000144;
    public final static int PICO_INTERNAL_ERROR = 0x00000145;
    public final static int PICO_MULTIPLE_DEVICES_FOUND = 0x00000146;
    public final static int PICO_WARNING_NUMBER_OF_SEGMENTS_REDUCED = 0x00000147;
    public final static int PICO_CAL_PINS_STATES = 0x00000148;
    public final static int PICO_CAL_PINS_FREQUENCY = 0x00000149;
    public final static int PICO_CAL_PINS_AMPLITUDE = 0x0000014A;
    public final static int PICO_CAL_PINS_WAVETYPE = 0x0000014B;
    public final static int PICO_CAL_PINS_OFFSET = 0x0000014C;
    public final static int PICO_PROBE_FAULT = 0x0000014D;
    public final static int PICO_PROBE_IDENTITY_UNKNOWN = 0x0000014E;
    public final static int PICO_PROBE_POWER_DC_POWER_SUPPLY_REQUIRED = 0x0000014F;
    public final static int PICO_PROBE_NOT_POWERED_WITH_DC_POWER_SUPPLY = 0x00000150;
    public final static int PICO_PROBE_CONFIG_FAILURE = 0x00000151;
    public final static int PICO_PROBE_INTERACTION_CALLBACK = 0x00000152;
    public final static int PICO_UNKNOWN_INTELLIGENT_PROBE = 0x00000153;
    public final static int PICO_INTELLIGENT_PROBE_CORRUPT = 0x00000154;
    public final static int PICO_PROBE_COLLECTION_NOT_STARTED = 0x00000155;
    public final static int PICO_PROBE_POWER_CONSUMPTION_EXCEEDED = 0x00000156;
    /**
     * This is the highest code of the contiguous second block. The remaining constants jump to
     * much larger values.
     */
    public final static int PICO_WARNING_PROBE_CHANNEL_OUT_OF_SYNC = 0x00000157;

    /**
     * This value has a single set bit, bit 24. The codes below instead set bit 28 (0x10000000),
     * and because the two differ by a factor of 16 they are easy to misread.
     */
    public final static int PICO_DEVICE_TIME_STAMP_RESET = 0x01000000;
    /**
     * This starts a run from 0x10000000 to 0x10000008: nine codes that share bit 28 and differ
     * only in their low four bits. A test such as (status & 0x10000000) != 0 matches exactly these
     * nine among the values listed.
     */
    public final static int PICO_WATCHDOGTIMER = 0x10000000;
    public final static int PICO_IPP_NOT_FOUND = 0x10000001;
    public final static int PICO_IPP_NO_FUNCTION = 0x10000002;
    public final static int PICO_IPP_ERROR = 0x10000003;
    public final static int PICO_SHADOW_CAL_NOT_AVAILABLE = 0x10000004;
    public final static int PICO_SHADOW_CAL_DISABLED = 0x10000005;
    public final static int PICO_SHADOW_CAL_ERROR = 0x10000006;
    public final static int PICO_SHADOW_CAL_CORRUPT = 0x10000007;
    /**
     * The largest value, 0x10000008 or 268435464, still fits in a positive int. Every code here is
     * therefore non-negative and can be compared or sorted as a plain int.
     */
    public final static int PICO_DEVICE_MEMORY_OVERFLOW = 0x10000008;
}
