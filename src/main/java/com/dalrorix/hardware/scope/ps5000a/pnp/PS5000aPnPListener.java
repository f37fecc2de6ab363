package com.dalrorix.hardware.scope.ps5000a.pnp;

import com.dalrorix.hardware.DeviceInfo;
import com.dalrorix.hardware.DeviceScanner;
import com.dalrorix.hardware.scope.ps5000a.PS5000aOscilloscope;
import com.dalrorix.hardware.scope.ps5000a.PS5000aOscilloscopeProperties;
import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.picoscope.PS5000A;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the registered scopes in line with the attached serials. It resyncs on start and whenever
 * a matching USB device is added or removed.
 */
public class PS5000aPnPListener implements DeviceScanner {

    private static final Log logger = LogFactory.getLog(PS5000aPnPListener.class);

    /**
     * Matched as a substring of the device path.
     */
    private static final String VENDOR_PRODUCT_ID_PS5000a = "VID_0CE9&PID_1019";

    private PS5000aPnPRegistrationProxy proxy;

    public PS5000aPnPListener(PS5000aPnPRegistrationProxy proxy) {
        this.proxy = proxy;
        // Initial sync, so scopes attached before the scanner starts are registered too.
        updateRegistrations();
    }

    @Override
    public void deviceAdded(DeviceInfo info) {
        // Only poke the scanner when this device is of the target device type
        if (infoIsOfTargetDeviceType(info)) {
            updateRegistrations();
        }
    }

    @Override
    public void deviceRemoved(DeviceInfo info) {
        // Only poke the scanner when this device is of the target device type
        if (infoIsOfTargetDeviceType(info)) {
            updateRegistrations();
        }
    }

    private void updateRegistrations() {
        List<PS5000aOscilloscope> connectedDevices = new ArrayList<PS5000aOscilloscope>();
        // Mutable copy, since entries are removed below
        List<PS5000aOscilloscope> registeredDevices = new ArrayList<PS5000aOscilloscope>(proxy.getRegisteredDevices());

        List<String> serials = new ArrayList<String>();
        try {
            // If listing fails, serials stays empty, so every registered scope is unregistered
            // below.
            serials = PS5000A.getAttachedPicoSerials();
        } catch (PS5000APicoException e) {
            logger.error(e.getMessage());
        }
        for (String serial : serials) {
            PS5000aOscilloscopeProperties properties = new PS5000aOscilloscopeProperties();
            // A fresh scope object is built per serial on every scan. The contains and remove
            // below match it to earlier registrations through equals.
            connectedDevices.add(new PS5000aOscilloscope(properties, serial));
        }

        // Register all devices and remove them from registeredDevices.
        for(PS5000aOscilloscope connectedDevice : connectedDevices){
            // Removing matched devices leaves registeredDevices holding only scopes whose serial
            // is no longer attached.
            if(registeredDevices.contains(connectedDevice)){
                // The device is already registered
                registeredDevices.remove(connectedDevice);
            } else {
                // The device is new
                proxy.register(connectedDevice);
            }
        }

        // Given the fact that we removed all connected devices from "registered devices",
        // this list will now only contain registrations for devices that are no longer connected
        for(PS5000aOscilloscope registeredDevice : registeredDevices){
            proxy.unregister(registeredDevice);
        }
    }

    private boolean infoIsOfTargetDeviceType(DeviceInfo info) {
        return info.getPath().contains(VENDOR_PRODUCT_ID_PS5000a);
    }

}
