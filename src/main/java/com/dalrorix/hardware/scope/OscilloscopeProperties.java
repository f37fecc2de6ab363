/*
 * Holds the timebase and block length, with the values and limits the device allows, a lock flag
 * and list, and change listeners registered per property name.
 */
package com.dalrorix.hardware.scope;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Device-wide settings of an oscilloscope session.
 */
public interface OscilloscopeProperties {

    double getTimePerSample();

    void setTimePerSample(double timePerSample);

    int getNumberOfSamples();

    void setNumberOfSamples(int numberOfSamples);

    List<Double> getSupportedTimesPerSample();

    /**
     * This is a long; for an opened 2204A the session test expects 8000.
     */
    long getMaxNumberOfSamples();

    boolean isFreeformTimebaseSupported();

    boolean isScopeSettingsLocked();

    void setScopeSettingsLocked(boolean locked);

    List getLockedSettingsList();

    void setLockedSettingsList(List lockedSettingsList);

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
