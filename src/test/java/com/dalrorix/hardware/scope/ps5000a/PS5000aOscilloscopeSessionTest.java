/*
 * Exercises the PS5000a oscilloscope session against units registered with TestUnits.attach. Each
 * unit string gives a serial and a variant, and the sine checks below read its third and fourth
 * fields as the signal's amplitude in volts and frequency in hertz. Each test opens a session and
 * keeps it in the session field so close can shut it after the test. It then sets channels and
 * trigger through the enable and trigger helpers, acquires, and checks channel metadata, sample
 * values or the session's error text. The helpers act only on the current session, so a session
 * must be open first.
 */
package com.dalrorix.hardware.scope.ps5000a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrorix.TestUnits;
import com.dalrorix.hardware.scope.Acquisition;
import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.ChannelAcquisition;
import com.dalrorix.hardware.scope.ChannelProperties;
import com.dalrorix.hardware.scope.Coupling;
import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PS5000aOscilloscopeSessionTest {

    /**
     * Set by open and by tests that open directly; close reads it after each test, so a test that
     * opens a session must store it here.
     */
    private OscilloscopeSession session;

    /**
     * Registers the unit, then builds a scope from the first space-separated field only, so
     * "GR123/0001 5444B 1.5 1000" opens serial GR123/0001 with default properties.
     */
    private OscilloscopeSession open(String unit) throws IOException {
        TestUnits.attach(unit);
        Oscilloscope scope = new PS5000aOscilloscope(new PS5000aOscilloscopeProperties(), unit.split(" ")[0]);
        session = scope.open(null);
        return session;
    }

    @AfterEach
    void close() throws IOException {
        // A test may already have closed its session, or failed before opening one, so both cases
        // skip the close.
        if (session != null && session.isOpen()) {
            session.close();
        }
    }

    private static List<String> names(List<Channel> channels) {
        return channels.stream().map(Channel::getChannelName).collect(Collectors.toList());
    }

    /**
     * Changes the channel's properties in place and returns that same object, so later setters on
     * it affect the next acquisition; an unknown name fails the test with that name as the
     * message.
     */
    private ChannelProperties enable(String channelName) {
        for (Channel channel : session.getChannels()) {
            if (channel.getChannelName().equals(channelName)) {
                channel.getChannelProperties().setEnabled(true);
                return channel.getChannelProperties();
            }
        }
        throw new AssertionError(channelName);
    }

    /**
     * Reuses the session's trigger-properties object, so each call overwrites the channel, level
     * and timeout set before; the cast throws for any trigger that is not a PS5000aTrigger.
     */
    private PS5000aTriggerProperties trigger(String channelName, double level, double timeout) {
        PS5000aTriggerProperties trigger = ((PS5000aTrigger) session.getTrigger()).getTriggerProperties();
        trigger.setTriggerChannelName(channelName);
        trigger.setTriggerLevel(level);
        trigger.setTriggerTimeout(timeout);
        return trigger;
    }

    @Test
    void opensOneSessionAtATimeWithTheUnitsInfo() throws Exception {
        TestUnits.attach("GR123/0001 5444B 1.5 1000");
        Oscilloscope scope = new PS5000aOscilloscope(new PS5000aOscilloscopeProperties(), "GR123/0001");
        session = scope.open(null);
        assertTrue(session.isOpen());
        assertEquals("GR123/0001", scope.getDeviceId());
        assertEquals("5444B", scope.getDeviceVersion());
        // While a session is open a second open is refused rather than sharing the device.
        IOException second = assertThrows(IOException.class, () -> scope.open(null));
        assertEquals("This PicoScope 5000a does not support simultaneous sessions", second.getMessage());

        session.close();
        assertFalse(session.isOpen());
        // Once closed, the same scope object can open again.
        session = scope.open(null);
        assertTrue(session.isOpen());
    }

    @Test
    void offersTheChannelsAndSettingsOfTheOpenedVariant() throws Exception {
        open("GR123/0002 5242B 1.5 1000");
        // The 5242B variant exposes two input channels, and the trigger list adds External after
        // them.
        assertEquals(List.of("Channel A", "Channel B"), names(session.getChannels()));
        PS5000aTriggerProperties trigger = ((PS5000aTrigger) session.getTrigger()).getTriggerProperties();
        assertEquals(List.of("Channel A", "Channel B", "External"), trigger.getSupportedTriggerChannelNames());
        ChannelProperties channel = session.getChannels().get(0).getChannelProperties();
        assertEquals(List.of(0.1, 0.2, 0.5, 1.0, 2.0, 5.0, 10.0, 20.0), channel.getSupportedRanges());
        assertEquals(List.of(Coupling.AC, Coupling.DC), channel.getSupportedCouplings());
        assertEquals(List.of(8, 12, 14, 15, 16), channel.getSupportedResolutions());

        PS5000aOscilloscopeProperties properties = (PS5000aOscilloscopeProperties) session.getProperties();
        assertEquals("5242B", properties.getVariant());
        assertEquals(32_000_000, properties.getMaxNumberOfSamples());
        // The 32,000,000 limit is checked when the count is set, not at acquisition.
        assertThrows(IllegalArgumentException.class, () -> properties.setNumberOfSamples(32_000_001));
        properties.setTimePerSample(2e-6);
        // The expected timebases fit 8 ns per step above timebase 2, so 2 µs is 250 steps, giving
        // 252.
        assertEquals(252, properties.readTimeBase());
        // Between timebases, the time per sample follows the timebase that is used.
        properties.setTimePerSample(2.5e-6);
        // 2.5 µs lies between timebase 314, at 312 × 8 ns = 2.496 µs, and 315, at 2.504 µs, and
        // the shorter one is kept.
        assertEquals(314, properties.readTimeBase());
        assertEquals(2.496e-6, properties.getTimePerSample(), 1e-18);
        // Writing a timebase sets the time directly: (27 − 2) × 8 ns = 200 ns.
        properties.writeTimeBase(27);
        assertEquals(2e-7, properties.getTimePerSample(), 1e-19);
        assertEquals(22, properties.getSupportedTimesPerSample().size());
        session.close();

        // Reopening on a four-channel variant must rebuild the channels and trigger names, not
        // keep those of the previous session.
        open("GR123/0001 5444B 1.5 1000");
        assertEquals(List.of("Channel A", "Channel B", "Channel C", "Channel D"), names(session.getChannels()));
        trigger = ((PS5000aTrigger) session.getTrigger()).getTriggerProperties();
        assertEquals(List.of("Channel A", "Channel B", "Channel C", "Channel D", "External"),
                trigger.getSupportedTriggerChannelNames());
    }

    @Test
    void acquiresABlockAndReadsItBack() throws Exception {
        open("GR123/0001 5444B 1.5 1000");
        ChannelProperties channel = enable("Channel D");
        channel.setOffset(0.5);
        // The trigger level equals the 0.5 V offset, so the trigger fires at the sine's rising
        // zero phase.
        trigger("Channel D", 0.5, 1.0).setTriggerDelay(250e-6);

        ChannelAcquisition data = session.acquire().getChannelAcquisition(session.getChannels().get(3));
        assertTrue(data.isValid());
        assertEquals(1000, data.getActualNumberOfSamples());
        assertEquals(1e-6, data.getActualTimePerSample(), 1e-18);
        assertEquals(250e-6, data.getActualTriggerDelay(), 1e-12);
        // The Y scale maps one count of a byte sample onto the range, so ±127 counts span ±range.
        assertEquals(channel.getRange() / 127, data.getYScale(), 1e-12);
        ByteBuffer values = (ByteBuffer) data.getValues();
        // The input with its 0.5 V offset rises through the level 250 us before the first sample,
        // so the sine starts at its peak.
        for (int k = 0; k < 1000; k += 125) {
            // 250 µs is a quarter of the 1 ms period at 1000 Hz, hence the cosine; every 125
            // samples is 125 µs, an eighth of a period, and the tolerance allows two counts.
            double volts = 0.5 + 1.5 * Math.cos(2 * Math.PI * 1000 * k * 1e-6);
            assertEquals(volts, values.get(k) * data.getYScale(), 2 * data.getYScale(), "sample " + k);
        }

        session.close();
        assertFalse(session.isOpen());
    }

    @Test
    void triggersOnANegativeLevel() throws Exception {
        open("GR123/0001 5444B 1.5 1000");
        enable("Channel A");
        // The level −0.75 V lies inside the ±1.5 V sine, so the block triggers and its first
        // sample sits at the level.
        trigger("Channel A", -0.75, 1.0);
        ChannelAcquisition data = session.acquire().getChannelAcquisition(session.getChannels().get(0));
        assertEquals(-0.75, ((ByteBuffer) data.getValues()).get(0) * data.getYScale(), 2 * data.getYScale());

        // Channel A only triggers now, on a range chosen from the level.
        session.getChannels().get(0).getChannelProperties().setEnabled(false);
        // Channel B gets the buffer while A stays the trigger source, and the test expects B's
        // first sample to read −0.75 V as well.
        enable("Channel B");
        data = session.acquire().getChannelAcquisition(session.getChannels().get(1));
        assertEquals(-0.75, ((ByteBuffer) data.getValues()).get(0) * data.getYScale(), 2 * data.getYScale());
    }

    /**
     * Checks the last sample rather than the first, so a buffer that was only partly filled, or
     * sized from an older count, fails. It assumes a rising trigger at 0 V with no delay, which
     * makes sample i equal amplitude × sin(2π f i Δt).
     */
    private void read(int channel, double amplitude, double frequency) throws IOException {
        ChannelAcquisition data = session.acquire().getChannelAcquisition(session.getChannels().get(channel));
        int count = session.getProperties().getNumberOfSamples();
        assertEquals(count, data.getActualNumberOfSamples());
        ByteBuffer values = (ByteBuffer) data.getValues();
        // The buffer must be sized to this block's count, not to any earlier one.
        assertEquals(count, values.capacity());
        double last = amplitude * Math.sin(2 * Math.PI * frequency * (count - 1) * data.getActualTimePerSample());
        assertEquals(last, values.get(count - 1) * data.getYScale(), 2 * data.getYScale());
    }

    @Test
    void readsEachBlockWithTheSampleCountSetBeforeIt() throws Exception {
        open("KX700/0011 5443A 2.5 20000");
        PS5000aOscilloscopeProperties properties = (PS5000aOscilloscopeProperties) session.getProperties();
        enable("Channel B");
        trigger("Channel B", 0.0, 1.0);
        // The first read uses the session's default count; the next proves that a changed count
        // takes effect on the following block.
        read(1, 2.5, 20000);
        properties.setNumberOfSamples(20_000);
        read(1, 2.5, 20000);

        // Channel B, which had a buffer, now only triggers while Channel A takes a longer block.
        session.getChannels().get(1).getChannelProperties().setEnabled(false);
        enable("Channel A");
        properties.setNumberOfSamples(30_000);
        // Channel B still triggers rising at 0 V, so read's phase assumption holds for the data
        // from A.
        read(0, 2.5, 20000);

        // Blocks after it must not write into a buffer the garbage collector has freed.
        System.gc();
        Thread.sleep(200);
        read(0, 2.5, 20000);
        read(0, 2.5, 20000);
    }

    @Test
    void refusesBlocksTheDeviceCannotTake() throws Exception {
        open("GR123/0002 5242B 1.5 1000");
        PS5000aOscilloscopeProperties properties = (PS5000aOscilloscopeProperties) session.getProperties();
        enable("Channel A");
        trigger("Channel A", 0.0, 1.0);

        // A zero count passes the setter and is refused only by acquire.
        properties.setNumberOfSamples(0);
        assertEquals("Number of samples to be collected is 0",
                assertThrows(PS5000APicoException.class, session::acquire).getMessage());

        properties.setNumberOfSamples(1000);
        // A negative delay asks for a span before the trigger, here longer than the 1000-sample
        // block.
        trigger("Channel A", 0.0, 1.0).setTriggerDelay(-2e-3);
        assertEquals("Pre-trigger delay exceeds the number of samples",
                assertThrows(PS5000APicoException.class, session::acquire).getMessage());
        trigger("Channel A", 0.0, 1.0).setTriggerDelay(0.0);

        enable("Channel B");
        // Timebase 0 is refused once two channels are on; 127 then clears that error so the
        // sample-count limit can be tested on its own.
        properties.writeTimeBase(0);
        assertEquals("Maximum frequency not supported when using 2 channels",
                assertThrows(PS5000APicoException.class, session::acquire).getMessage());
        properties.writeTimeBase(127);
        // The two-channel limit is half of the 32,000,000 maximum checked earlier for this
        // variant.
        properties.setNumberOfSamples(16_000_001);
        assertEquals("Too many samples: 16000001. Maximum number of samples is 16000000 when using 2 channels",
                assertThrows(PS5000APicoException.class, session::acquire).getMessage());
    }

    @Test
    void waitsForABlockThatDoesNotTrigger() throws Exception {
        open("GR123/0001 5444B 1.5 1000");
        enable("Channel A");
        Channel channel = session.getChannels().get(0);

        // A level beyond the signal with no auto-trigger never completes.
        trigger("Channel A", 2.0, 0.0);
        // acquire returns while the block is still running, so a second acquire is refused.
        Acquisition running = session.acquire();
        assertEquals("Attempted to start a new acquisition while previous acquisition hadn't finished",
                assertThrows(PS5000APicoException.class, session::acquire).getMessage());
        // Reading the channel waits for the block to complete and gives up with an
        // InterruptedIOException when it never does.
        InterruptedIOException timeout = assertThrows(InterruptedIOException.class,
                () -> running.getChannelAcquisition(channel));
        assertEquals("Oscilloscope failed to complete acquisition in time.", timeout.getMessage());
        // Aborted, it makes way for a block that triggers.
        running.abort();
        // Level 0 with a 1 s timeout matches read's assumption of a rising trigger at 0 V.
        trigger("Channel A", 0.0, 1.0);
        read(0, 1.5, 1000);
        session.close();

        // With an auto-trigger the block completes, but is reported invalid.
        open("GR123/0001 5444B 1.5 1000");
        enable("Channel A");
        // 2.0 V is still above the 1.5 V peak, but the 0.1 s timeout lets the device trigger on
        // its own.
        trigger("Channel A", 2.0, 0.1);
        assertFalse(session.acquire().getChannelAcquisition(session.getChannels().get(0)).isValid());
    }
}
