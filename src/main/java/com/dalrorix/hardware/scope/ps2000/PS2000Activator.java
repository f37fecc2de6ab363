/*
 * Registers one PS2000 Oscilloscope service on start and withdraws it on stop.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.HardwareUtils;
import com.dalrorix.hardware.scope.Oscilloscope;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * OSGi activator that offers the PicoScope 2000 as an Oscilloscope service while the bundle runs.
 */
public class PS2000Activator implements BundleActivator {

    /**
     * Set only by start, so stop must follow start.
     */
    private ServiceRegistration<?> registration;

    @Override
    public void start(BundleContext context) throws Exception {
        // The second constructor argument is null here, while the session test passes a serial in
        // that place.
        PS2000Oscilloscope picoScope = new PS2000Oscilloscope(new PS2000OscilloscopeProperties(), null);
        registration = HardwareUtils.registerDevice(context, Oscilloscope.class, picoScope);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        registration.unregister();
    }
}
