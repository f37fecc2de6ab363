/*
 * Describes a PicoScope 2000 device and opens sessions on it, allowing at most one open session at
 * a time. Opening a session also stores the unit info, so the device ID and version switch from
 * name-based defaults to device-reported values after the first successful open.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.picotech.ps2000.library.PS2000UnitInfo;

import java.io.IOException;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.Oscilloscope} specifically written for the Picoscope.
 * This class is responsible for connecting to the scope.
 * </p><p>
 * Implementation does not offer thread safety, when using in a multi-threaded environment take precautions.
 * </p>
 */
public class PS2000Oscilloscope implements Oscilloscope {
    
    private static final String PICO_NAME = "PicoScope 2000 Series";

    private PS2000OscilloscopeProperties props;
    
    private PS2000UnitInfo unitInfo;
    private PS2000OscilloscopeSession session;

    private String serial;
    private String picoName;
    
    public PS2000Oscilloscope(PS2000OscilloscopeProperties props, String serial) {
        this.props = props;
        this.serial = serial;
        // A serial S gives the name "PicoScope 2000 Series @ S". A null or empty serial gives the
        // plain series name.
        this.picoName = (serial == null || serial.isEmpty()) ? PICO_NAME : (PICO_NAME + " @ " + serial ) ;
    }
    
    @Override
    public String getDeviceId() {
       // Before any open this is the display name. Afterwards it is the batch and serial from the
       // unit info.
       return unitInfo != null ? unitInfo.getBatchAndSerial() : picoName;
    }

    @Override
    public String getDriverId() {
        return PS2000Oscilloscope.class.getName();
    }

    @Override
    public String getName() {
        return picoName;
    }

    @Override
    public String getDescription() {
        return "The PicoScope 2000 Series Driver";
    }

    @Override
    public boolean isUserCreated() {
        return false;
    }

    @Override
    public boolean isDeviceManagedSettings() {
        return false;
    }

    @Override
    public String getDeviceVersion() {
        // The version is empty until a session has been opened.
        return unitInfo != null ? unitInfo.getVariantInfo() : "";
    }

    @Override
    public String getSerial() {
        return serial;
    }

    @Override
    public Object getSettings() {
        return null;
    }

    @Override
    public void setSettings(Object settings) {
    }

    @Override
    public Object createPreferences() {
        return null;
    }

    @Override
    public OscilloscopeSession open(Object preferences) throws IOException {
        // A new session is created when there is none or the last one has been closed.
        boolean oscilloscopeHasActiveSession = session != null && session.isOpen();
        if (!oscilloscopeHasActiveSession) {
            session = new PS2000OscilloscopeSession(props);
            // The session constructor has already opened the driver, so the unit info can be read
            // right away.
            unitInfo = session.getUnitInfo();
            return session;
        } else {
            // A second open while the previous session is still open is rejected.
            throw new IOException("This PicoScope 2000 does not support simultaneous sessions");
        }
    }

    @Override
    public void remove() {
        // Not implemented
        throw new UnsupportedOperationException();
    }
}
