package com.dalrorix.hardware;

/**
 * A device the platform saw being attached or detached.
 */
public interface DeviceInfo {

    /**
     * The device path, such as a USB path holding the vendor and product id.
     */
    String getPath();
}
