package com.dalrorix.picotech.ps2000.library.api.enums;

import com.dalrorix.util.enums.JnaEnum;

/**
 * The native info code is the ordinal, so reordering constants changes the code sent.
 */
public enum PS2000Info implements JnaEnum<PS2000Info> {

   PS2000_DRIVER_VERSION,     // Version of driver.dll
   PS2000_USB_VERSION,        // Type of interface used by device
   PS2000_HARDWARE_VERSION,   // Major version of device hardware
   PS2000_VARIANT_INFO,       // Device part number
   PS2000_BATCH_AND_SERIAL,   // 'Batch and serial number' of the device
   PS2000_CAL_DATE,           // Date device calibrated 'day month year`
   PS2000_ERROR_CODE,         // Open failed due to 1 == USB not supported, 2 == hardware fault
   PS2000_KERNEL_DRIVER_VERSION, // Version of picopp.sys
   PS2000_DRIVER_PATH;

   @Override
   public int getIntValue() {
	   return ordinal();
   }

   @Override
   public PS2000Info getForValue(final int i) {
	   // Returns null for any code outside 0..8.
	   for (PS2000Info o : values()) {
		   if ( o.getIntValue() == i) {
			   return o;
		   }
   	}
    return null;
   }
}
