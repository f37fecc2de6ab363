package com.dalrorix.hardware;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Helpers for plug-ins that offer devices to the platform.
 */
public final class HardwareUtils {

    private HardwareUtils() {
    }

    /**
     * Registers the device as a service under the name of the given type.
     *
     * @return the registration, which withdraws the device when unregistered
     */
    public static <T> ServiceRegistration<?> registerDevice(BundleContext context, Class<T> type, T device) {
        return context.registerService(type.getName(), device, null);
    }
}
