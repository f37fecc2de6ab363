package com.dalrorix.picotech.ps5000a.library;

/**
 * Implementation details on the returned PicoScope Unit information string
 *
 */
public class UnitInfo implements IUnitInfo {

	/**
	 * Version of the driver
	 */
	private String driverVersion;
	
	/**
	 * Version of the USB connection
	 */
	private String USBVersion;
	
	/**
	 * Version of the device hardware
	 */
	private String hardwareVersion;
	
	/**
	 * Information about the variant of the device
	 */
	private String variantInfo;
	
	/**
	 * The batch and serial number of the PicoScope device
	 */
	private String batchAndSerial;
	
	/**
	 * Date of last calibration of PicoScope
	 */
	private String calibrationDate;
	
	/**
	 * Kernel driver version
	 */
	private String kernelVersion;

	/**
	 * Each getter returns null until its setter has been called; nothing in this class fills the
	 * fields.
	 */
	@Override
	public String getDriverVersion() {
		return driverVersion;
	}

	public void setDriverVersion(String driverVersion) {
		this.driverVersion = driverVersion;
	}

	@Override
	public String getUSBVersion() {
		return USBVersion;
	}

	/**
	 * Assigns without this., which works only because the parameter name differs in case from the
	 * field.
	 */
	public void setUSBVersion(String uSBVersion) {
		USBVersion = uSBVersion;
	}

	@Override
	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	@Override
	public String getVariantInfo() {
		return variantInfo;
	}

	public void setVariantInfo(String variantInfo) {
		this.variantInfo = variantInfo;
	}

	@Override
	public String getBatchAndSerial() {
		return batchAndSerial;
	}

	public void setBatchAndSerial(String batchAndSerial) {
		this.batchAndSerial = batchAndSerial;
	}

	@Override
	public String getCalibrationDate() {
		return calibrationDate;
	}

	public void setCalibrationDate(String calibrationDate) {
		this.calibrationDate = calibrationDate;
	}

	@Override
	public String getKernelVersion() {
		return kernelVersion;
	}

	public void setKernelVersion(String kernelVersion) {
		this.kernelVersion = kernelVersion;
	}
	

    @Override
    public String toString() {
        // A tab follows each label to line up the values. Unset fields print as "null", because
        // string concatenation renders null references that way.
        return "PicoScope Information:\n" +
            "Driver Version:  \t" + driverVersion + "\n" + 
            "USB Version:     \t" + USBVersion + "\n" + 
            "Hardware Version:\t" + hardwareVersion + "\n" + 
            "Variant Info:    \t" + variantInfo + "\n" + 
            "Batch and Serial:\t" + batchAndSerial + "\n" + 
            "Calibration Date:\t" + calibrationDate + "\n" + 
            "Kernel Version:  \t" + kernelVersion + "\n";
    }
}
