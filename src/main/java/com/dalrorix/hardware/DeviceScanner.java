package com.dalrorix.hardware;

/**
 * Service that the platform tells of every USB device that is added or removed.
 */
public interface DeviceScanner {

    void deviceAdded(DeviceInfo info);

    void deviceRemoved(DeviceInfo info);
}
