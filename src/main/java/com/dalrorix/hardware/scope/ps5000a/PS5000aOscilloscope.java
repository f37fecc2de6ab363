/*
 * Presents one PicoScope 5000a unit to the generic oscilloscope framework, identified by its
 * serial. The unit hands out at most one open session at a time. After an open, it caches the unit
 * info from that session to report the device id and version.
 */
package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.picotech.ps5000a.library.UnitInfo;

import java.io.IOException;
import java.util.Objects;

/**
 * The PicoScope 5000a Series Driver
 *
 */
public class PS5000aOscilloscope implements Oscilloscope {
    private static final String PICO_NAME = "PicoScope5000a";
    private PS5000aOscilloscopeProperties props;
    private UnitInfo unitInfo;
    private PS5000aOscilloscopeSession session;
    private String serial;
    private String picoName;

    public PS5000aOscilloscope(PS5000aOscilloscopeProperties props, String serial) {
        this.props = props;
        this.serial = serial;
        // For example, serial "X" gives "PicoScope5000a @ X", while a null or empty serial gives
        // just "PicoScope5000a".
        this.picoName = serial!=null && !serial.isEmpty() ? PICO_NAME + " @ " + serial : PICO_NAME;
    }

    public String getDeviceId() {
        // Before the first successful open, unitInfo is null, so the display name is used as the
        // id.
        return (unitInfo != null) ? unitInfo.getBatchAndSerial() : picoName;
    }

    public String getDriverId() {
        return PS5000aOscilloscope.class.getName();
    }

    public String getName() {
        return picoName;
    }

    public String getDescription() {
        return "The PicoScope 5000a Series Driver";
    }

    public boolean isUserCreated() {
        return false;
    }

    public boolean isDeviceManagedSettings() {
        return false;
    }

    public String getDeviceVersion() {
        return (unitInfo != null) ? unitInfo.getVariantInfo() : "";
    }

    public String getSerial() {
        return serial;
    }

    public Object getSettings() {
        return null;
    }

    public void setSettings(Object settings) {}

    public Object createPreferences() {
        return null;
    }

    public OscilloscopeSession open(Object preferences) throws IOException {
        // A session that exists but has since closed counts as inactive, so it can be replaced.
        boolean oscilloscopeHasActiveSession = this.session!=null && this.session.isOpen();

        // Only support a single session at once
        if (! oscilloscopeHasActiveSession) {
            // Each open builds a fresh session and refreshes the cached unit info from it.
            this.session = new PS5000aOscilloscopeSession(props, serial);
            this.unitInfo = session.getUnitInfo();
            return this.session;
        } else {
            throw new IOException("This PicoScope 5000a does not support simultaneous sessions");
        }
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Two scopes with the same serial are the same device, so a re-scanned scope matches its
     * registration.
     */
    @Override
    public boolean equals(Object other) {
        // Serials are compared with Objects.equals, so two scopes with null serials are also
        // equal.
        return other instanceof PS5000aOscilloscope && Objects.equals(serial, ((PS5000aOscilloscope) other).serial);
    }

    @Override
    public int hashCode() {
        // This matches equals; a null serial hashes to 0.
        return Objects.hashCode(serial);
    }
}
