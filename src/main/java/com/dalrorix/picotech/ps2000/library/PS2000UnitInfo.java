/*
 * Immutable holder of the seven information strings of an opened unit, of which only the variant
 * and the batch-and-serial can be read back.
 */
package com.dalrorix.picotech.ps2000.library;

/**
 * The unit information strings of an opened PicoScope 2000.
 */
public class PS2000UnitInfo {

	private final String driverVersion;
	private final String usbVersion;
	private final String hardwareVersion;
	private final String variantInfo;
	private final String batchAndSerial;
	private final String calibrationDate;
	private final String kernelDriverVersion;

	/**
	 * All seven parameters are Strings, so arguments passed in the wrong order compile and are
	 * silently swapped.
	 */
	public PS2000UnitInfo(String driverVersion, String usbVersion, String hardwareVersion, String variantInfo,
			String batchAndSerial, String calibrationDate, String kernelDriverVersion) {
		this.driverVersion = driverVersion;
		this.usbVersion = usbVersion;
		this.hardwareVersion = hardwareVersion;
		this.variantInfo = variantInfo;
		this.batchAndSerial = batchAndSerial;
		this.calibrationDate = calibrationDate;
		this.kernelDriverVersion = kernelDriverVersion;
	}

	public String getVariantInfo() {
		return variantInfo;
	}

	public String getBatchAndSerial() {
		return batchAndSerial;
	}
}
