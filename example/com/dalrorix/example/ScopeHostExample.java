/*
 * Starts an OSGi framework, starts both activators with its bundle context, acquires and prints
 * one block from each scope registered as an Oscilloscope service, then replays device events from
 * standard input. Each input line is split into a command word and a path. The path is wrapped as
 * a DeviceInfo and passed to every registered DeviceScanner, and the scope list is printed again
 * after each event. The scanners can change the scope registrations while they handle an event.
 * The framework stops when standard input reaches its end.
 */
package com.dalrorix.example;

import com.dalrorix.hardware.DeviceInfo;
import com.dalrorix.hardware.DeviceScanner;
import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.ChannelAcquisition;
import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.hardware.scope.ps2000.PS2000Activator;
import com.dalrorix.hardware.scope.ps5000a.pnp.PS5000aPnPActivator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * Does the host's part, as the platform program would: starts an OSGi framework (Apache Felix)
 * with both plug-ins, acquires one block from each registered scope, then forwards the USB events
 * read from standard input ("added PATH" or "removed PATH", one a line) to every DeviceScanner.
 */
public class ScopeHostExample {

    public static void main(String[] args) throws Exception {
        // A fresh temporary directory as framework storage means each run starts without a cache
        // from an earlier run.
        Framework felix = new FrameworkFactory().newFramework(
                Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString()));
        felix.start();
        BundleContext context = felix.getBundleContext();
        // The activators are not installed as bundles; they are started by hand with the
        // framework's own context, so their services are registered through it.
        new PS5000aPnPActivator().start(context);
        new PS2000Activator().start(context);

        // listScopes returns the scopes sorted by name, so the blocks are acquired and printed in
        // that order.
        for (Oscilloscope scope : listScopes(context)) {
            acquireOneBlock(scope);
        }

        BufferedReader events = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = events.readLine()) != null; ) {
            // trim drops leading blanks so the first word is never empty, and the limit of 2 keeps
            // a path with spaces whole, e.g. "added /a b" gives ["added", "/a b"].
            String[] event = line.trim().split("\\s+", 2);
            // A blank line or a line with one word has no path and is skipped.
            if (event.length < 2) {
                continue;
            }
            // DeviceInfo has a single method, so a lambda returning the path serves; event is
            // effectively final, so the lambda may capture it.
            DeviceInfo device = () -> event[1];
            for (ServiceReference<?> reference : context.getServiceReferences(DeviceScanner.class.getName(), null)) {
                DeviceScanner scanner = (DeviceScanner) context.getService(reference);
                // A command word other than "added" or "removed" reaches no scanner, but the
                // scopes are still listed again below.
                if (event[0].equals("added")) {
                    scanner.deviceAdded(device);
                } else if (event[0].equals("removed")) {
                    scanner.deviceRemoved(device);
                }
            }
            // The returned list is not used; the call is made for its printout.
            listScopes(context);
        }
        felix.stop();
        // Waits at most 10 000 ms for the framework to finish stopping.
        felix.waitForStop(10_000);
    }

    private static List<Oscilloscope> listScopes(BundleContext context) throws Exception {
        List<Oscilloscope> scopes = new ArrayList<>();
        ServiceReference<?>[] references = context.getServiceReferences(Oscilloscope.class.getName(), null);
        // getServiceReferences returns null, not an empty array, when no service matches, hence
        // the null test in the loop condition.
        for (int i = 0; references != null && i < references.length; i++) {
            scopes.add((Oscilloscope) context.getService(references[i]));
        }
        // Sorting by name gives a stable order in the printout.
        scopes.sort(Comparator.comparing(Oscilloscope::getName));
        System.out.println("Registered scopes:");
        for (Oscilloscope scope : scopes) {
            System.out.println("  " + scope.getName());
        }
        return scopes;
    }

    /** Opens the scope, enables its first channel, acquires one block with the default settings and trigger and prints it. */
    private static void acquireOneBlock(Oscilloscope scope) {
        OscilloscopeSession session = null;
        try {
            session = scope.open(null);
            Channel channel = session.getChannels().get(0);
            channel.getChannelProperties().setEnabled(true);
            // getChannelAcquisition waits up to the acquisition's timeout for the device before it
            // returns the channel's data.
            ChannelAcquisition data = session.acquire().getChannelAcquisition(channel);

            System.out.printf("%s (%s, version %s), %s: %d samples, %g s per sample, y-scale %g V, valid %b%n",
                    scope.getName(), scope.getDeviceId(), scope.getDeviceVersion(), channel.getChannelName(),
                    data.getActualNumberOfSamples(), data.getActualTimePerSample(), data.getYScale(), data.isValid());
            Buffer values = data.getValues();
            StringBuilder volts = new StringBuilder("  first values (V):");
            for (int k = 0; k < 10; k++) {
                // The values come as bytes or shorts; each is widened to an int and then scaled to
                // volts, e.g. a raw 6554 at a y-scale of 5.0 / 32767 prints as 1.000.
                int value = values instanceof ByteBuffer ? ((ByteBuffer) values).get(k) : ((ShortBuffer) values).get(k);
                volts.append(String.format(" %.3f", value * data.getYScale()));
            }
            System.out.println(volts);
        } catch (IOException e) {
            System.out.println(scope.getName() + ": " + e.getMessage());
        } finally {
            try {
                // Skips close when open failed, leaving session null, or when the session is
                // already closed.
                if (session != null && session.isOpen()) {
                    session.close();
                }
            } catch (IOException e) {
                System.out.println(scope.getName() + ": " + e.getMessage());
            }
        }
    }
}
