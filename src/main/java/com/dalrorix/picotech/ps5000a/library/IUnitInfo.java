package com.dalrorix.picotech.ps5000a.library;

/**
 * Interface defining what information is served over the PicoScope Unit Info string
 *
 */
public interface IUnitInfo {

	/**
	 * The version of the PicoScope driver in use
	 * 
	 * @return version string
	 */
	public String getDriverVersion();
	
	/**
	 * The version of the USB connection in use between the PicoScope and the host machine
	 * 
	 * @return version string
	 */
	public String getUSBVersion();
	
	/**
	 * The Version of the PicoScope hardware in use
	 * 
	 * @return version string
	 */
	public String getHardwareVersion();
	
	/**
	 * A short string defining the PicoScope variant in use
	 * 
	 * @return String of variant
	 */
	public String getVariantInfo();
	
	/**
	 * The batch and serial number of the PicoScope is stored here
	 * 
	 * @return String of the batch and serial number of the PicoScope
	 */
	public String getBatchAndSerial();
	
	/**
	 * Short string containing the date the PicoScope was last calibrated 
	 * 
	 * @return String of the calibration date
	 */
	public String getCalibrationDate();
	
	/**
	 * The version of the Kernel driver in use
	 * 
	 * @return String of the Kernel driver version
	 */
	public String getKernelVersion();
}
