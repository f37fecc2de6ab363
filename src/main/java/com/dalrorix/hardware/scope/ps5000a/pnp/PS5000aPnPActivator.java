/*
 * Plugs PS5000A scopes into the OSGi service registry. Start publishes a device scanner that asks
 * this activator to register or unregister scopes as they come and go. The activator keeps one
 * service registration per scope, so a scope is never registered twice.
 */
package com.dalrorix.hardware.scope.ps5000a.pnp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.dalrorix.hardware.DeviceScanner;
import com.dalrorix.hardware.HardwareUtils;
import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.ps5000a.PS5000aOscilloscope;

import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class PS5000aPnPActivator implements BundleActivator, PS5000aPnPRegistrationProxy {

	private BundleContext context;
	private ServiceRegistration scannerRegistration;

	/**
	 * Lookups rely on PS5000aOscilloscope equality, so a scope that compares equal to a registered
	 * one counts as already registered.
	 */
	private Map<PS5000aOscilloscope, ServiceRegistration> registrations = Maps.newHashMap();

	@Override
	public void start(BundleContext context) throws Exception {
		// The context must be stored before the listener is built, because its constructor already
		// scans and may call register, which uses this context.
		this.context = context;

		PS5000aPnPListener listener = new PS5000aPnPListener(this);
		scannerRegistration = context.registerService(DeviceScanner.class.getName(), listener, null);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Only the scanner service is removed here; entries in registrations are left as they are.
		scannerRegistration.unregister();
	}

	// PS5000aPnPRegistrationProxy methods

	@Override
	public List<PS5000aOscilloscope> getRegisteredDevices() {
		// Returns a snapshot, so callers can register or unregister while iterating over it
		// without changing the list.
		return ImmutableList.copyOf(registrations.keySet());
	}

	@Override
	public void register(PS5000aOscilloscope picoScope) {
		if(!registrations.containsKey(picoScope)){
			registrations.put(picoScope, HardwareUtils.registerDevice(context, Oscilloscope.class, picoScope));
		}
	}

	@Override
	public void unregister(PS5000aOscilloscope picoScope) {
		if(registrations.containsKey(picoScope)){
			// remove returns the stored registration, which is then withdrawn from the OSGi
			// registry.
			registrations.remove(picoScope).unregister();
		}
	}

}
