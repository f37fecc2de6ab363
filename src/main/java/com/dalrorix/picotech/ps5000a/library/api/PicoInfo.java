package com.dalrorix.picotech.ps5000a.library.api;

/**
 * Codes are explicit and contiguous from 0 to 8. getValue returns the stored code rather than
 * ordinal(), so reordering the constants would not change what callers receive.
 */
public enum PicoInfo {
    /** The driver version. */
    PICO_DRIVER_VERSION(0),
    /** The type of USB connection to the device. */
    PICO_USB_VERSION(1),
    /** The hardware version. */
    PICO_HARDWARE_VERSION(2),
    /** The hardware variant. */
    PICO_VARIANT_INFO(3),
    /** The batch and serial number of the unit. */
    PICO_BATCH_AND_SERIAL(4),
    /** Calibration date. */
    PICO_CAL_DATE(5),
    /** The version number of the driver kernel. */
    PICO_KERNEL_VERSION(6),
    /** The hardware version of the digital board. */
    PICO_DIGITAL_HARDWARE_VERSION(7),
    /** The hardware version of the analogue board. */
    PICO_ANALOGUE_HARDWARE_VERSION(8);

    private int value;

    PicoInfo(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
