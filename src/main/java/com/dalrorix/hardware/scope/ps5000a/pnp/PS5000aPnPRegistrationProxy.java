/*
 * Lets the plug-and-play listener query, add and remove scope registrations through a narrow
 * interface.
 */
package com.dalrorix.hardware.scope.ps5000a.pnp;

import com.dalrorix.hardware.scope.ps5000a.PS5000aOscilloscope;

import java.util.List;

public interface PS5000aPnPRegistrationProxy {

    List<PS5000aOscilloscope> getRegisteredDevices();

    void register(PS5000aOscilloscope picoScope);

    void unregister(PS5000aOscilloscope picoScope);

}
