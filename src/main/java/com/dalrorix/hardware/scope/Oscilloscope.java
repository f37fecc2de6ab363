package com.dalrorix.hardware.scope;

import java.io.IOException;

/**
 * An oscilloscope offered to the platform as a service. Acquisitions run in the session that open
 * returns.
 */
public interface Oscilloscope {

    String getDeviceId();

    String getDriverId();

    String getName();

    String getDescription();

    boolean isUserCreated();

    boolean isDeviceManagedSettings();

    String getDeviceVersion();

    String getSerial();

    Object getSettings();

    void setSettings(Object settings);

    Object createPreferences();

    OscilloscopeSession open(Object preferences) throws IOException;

    void remove();
}
