/*
 * Starts a real Felix framework with empty storage before each test and stops it after each test.
 * The activators are started against that framework's context, as the host starts them. The units
 * file from TestUnits sets which units count as attached. The tests read the registered scopes by
 * serial, with their service ids, to check which scopes get registered and kept, or re-registered,
 * when the scanner receives device events.
 */
package com.dalrorix.hardware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrorix.TestUnits;
import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.ps2000.PS2000Activator;
import com.dalrorix.hardware.scope.ps2000.PS2000Oscilloscope;
import com.dalrorix.hardware.scope.ps5000a.pnp.PS5000aPnPActivator;

import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * The activators started with the BundleContext of a real OSGi framework, as the host starts them.
 */
class ScopeActivatorsTest {

    /**
     * The device path that makes the PS5000a scanner re-read the attached units; the other path
     * used below leaves the registrations as they were.
     */
    private static final String PS5000A_PATH = "\\\\?\\USB#VID_0CE9&PID_1019#GR123";

    private Framework felix;
    private BundleContext context;

    @BeforeEach
    void startFramework(@TempDir Path storage) throws Exception {
        felix = new FrameworkFactory().newFramework(Map.of(Constants.FRAMEWORK_STORAGE, storage.toString()));
        felix.start();
        context = felix.getBundleContext();
    }

    @AfterEach
    void stopFramework() throws Exception {
        felix.stop();
        // Waits up to 10 000 ms so the next test does not start while this framework is still
        // stopping.
        felix.waitForStop(10_000);
    }

    /** The registered scopes: their serials and service ids. */
    private Map<String, Object> scopes() throws Exception {
        // A TreeMap keeps the serials sorted, so keySet().toString() has a fixed order such as
        // "[GR123/0001, GR123/0002]".
        Map<String, Object> scopes = new TreeMap<>();
        ServiceReference<?>[] references = context.getServiceReferences(Oscilloscope.class.getName(), null);
        for (int i = 0; references != null && i < references.length; i++) {
            Oscilloscope scope = (Oscilloscope) context.getService(references[i]);
            // String.valueOf turns a null serial into the key "null", which a TreeMap accepts. The
            // service id shows whether a scope kept its registration or was registered anew.
            scopes.put(String.valueOf(scope.getSerial()), references[i].getProperty(Constants.SERVICE_ID));
        }
        return scopes;
    }

    private DeviceScanner scanner() {
        return (DeviceScanner) context.getService(context.getServiceReference(DeviceScanner.class.getName()));
    }

    @Test
    void ps5000aStartRegistersTheScannerAndEachAttachedScope() throws Exception {
        // The PS5000a activator registers only the two GR123 units; the 2204A unit is not among
        // its scopes.
        TestUnits.attach("GR123/0001 5444B 1.5 1000", "GR123/0002 5242B 1.0 500", "JO555/01 2204A 1.0 50");
        PS5000aPnPActivator activator = new PS5000aPnPActivator();
        activator.start(context);
        assertEquals("[GR123/0001, GR123/0002]", scopes().keySet().toString());
        assertNotNull(scanner());

        activator.stop(context);
        // Stopping the activator also withdraws the scanner service.
        assertNull(context.getServiceReference(DeviceScanner.class.getName()));
    }

    @Test
    void ps5000aUsbEventsResyncTheRegistrations() throws Exception {
        TestUnits.attach("GR123/0001 5444B 1.5 1000", "GR123/0002 5242B 1.0 500");
        new PS5000aPnPActivator().start(context);
        Map<String, Object> before = scopes();

        TestUnits.attach("GR123/0002 5242B 1.0 500", "GR123/0003 5442A 1.0 500");
        // The units file has changed, but an event for another device's path leaves the
        // registrations untouched.
        scanner().deviceAdded(() -> "\\\\?\\USB#VID_046D&PID_C52B#0001");
        assertEquals(before, scopes());

        scanner().deviceAdded(() -> PS5000A_PATH);
        Map<String, Object> after = scopes();
        assertEquals("[GR123/0002, GR123/0003]", after.keySet().toString());
        // The unit that stayed attached keeps its service id, so only unit 0001 was dropped and
        // unit 0003 was added.
        assertEquals(before.get("GR123/0002"), after.get("GR123/0002"));

        TestUnits.attach("GR123/0003 5442A 1.0 500");
        // A removal event also re-reads the units file, leaving only unit 0003.
        scanner().deviceRemoved(() -> PS5000A_PATH);
        assertEquals("[GR123/0003]", scopes().keySet().toString());
    }

    @Test
    void ps2000StartRegistersItsScope() throws Exception {
        PS2000Activator activator = new PS2000Activator();
        activator.start(context);
        ServiceReference<?> reference = context.getServiceReference(Oscilloscope.class.getName());
        assertTrue(context.getService(reference) instanceof PS2000Oscilloscope);

        activator.stop(context);
        // After stop, no Oscilloscope service remains.
        assertNull(context.getServiceReference(Oscilloscope.class.getName()));
    }
}
