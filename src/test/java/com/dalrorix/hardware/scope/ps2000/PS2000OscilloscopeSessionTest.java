/*
 * Opens a PS2000 session on a single attached 2204A unit for each test and closes it afterwards.
 * The tests cover refused second opens and the settings that the variant supplies. They check how
 * a time per sample maps to a timebase and read back a triggered sine block in volts. They also
 * cover block requests the device refuses and the abort of a block that never triggers.
 */
package com.dalrorix.hardware.scope.ps2000;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrorix.TestUnits;
import com.dalrorix.hardware.scope.Acquisition;
import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.ChannelAcquisition;
import com.dalrorix.hardware.scope.Oscilloscope;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.picotech.ps2000.exceptions.PS2000PicoException;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ShortBuffer;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PS2000OscilloscopeSessionTest {

    /**
     * The serial matches the unit that open() writes into the units file.
     */
    private final Oscilloscope scope = new PS2000Oscilloscope(new PS2000OscilloscopeProperties(), "JO555/01");
    private OscilloscopeSession session;
    private PS2000OscilloscopeProperties properties;
    private PS2000TriggerProperties trigger;

    @BeforeEach
    void open() throws IOException {
        // Format "SERIAL VARIANT AMPLITUDE_V FREQUENCY_HZ": a 2204A with a 1.5 V, 1000 Hz sine.
        TestUnits.attach("JO555/01 2204A 1.5 1000");
        session = scope.open(null);
        properties = (PS2000OscilloscopeProperties) session.getProperties();
        trigger = ((PS2000Trigger) session.getTrigger()).getTriggerProperties();
        // Replaces the default level of 1.0, so the 1.5 V sine triggers on its zero crossing.
        trigger.setTriggerLevel(0.0);
    }

    @AfterEach
    void close() throws IOException {
        // Some tests close the session themselves.
        if (session.isOpen()) {
            session.close();
        }
    }

    private Channel channel(int index) {
        return session.getChannels().get(index);
    }

    @Test
    void opensTheAttachedUnitOnceAndNoneWhenNoneIsAttached() throws Exception {
        assertEquals("JO555/01", scope.getDeviceId());
        assertEquals("2204A", scope.getDeviceVersion());
        // The session opened in open() is still open, so a second open on the same scope is
        // refused.
        assertEquals("This PicoScope 2000 does not support simultaneous sessions",
                assertThrows(IOException.class, () -> scope.open(null)).getMessage());
        session.close();

        TestUnits.attach("GR123/0001 5444B 1.5 1000");
        // With only another serial listed, the unit is no longer found and open fails.
        assertEquals("Failed to open PicoScope. Make sure the device is connected",
                assertThrows(PS2000PicoException.class, () -> scope.open(null)).getMessage());
    }

    @Test
    void offersTheSettingsOfTheOpenedVariant() {
        assertEquals(PS2000Variant.v2204A, properties.getVariant());
        assertEquals(8000, properties.getMaxNumberOfSamples());
        assertEquals("Channel A", channel(0).getChannelName());
        assertEquals("Channel B", channel(1).getChannelName());
        assertEquals(List.of(20.0, 10.0, 5.0, 2.0, 1.0, 0.5, 0.2, 0.1, 0.05),
                channel(0).getChannelProperties().getSupportedRanges());
        assertEquals(List.of("Channel A", "Channel B"), trigger.getSupportedTriggerChannelNames());
        assertEquals("Channel A", trigger.getTriggerChannelName());

        properties.setTimePerSample(properties.getSupportedTimesPerSample().get(3));
        // Supported time n is 2^n * 1e-8 s, so index 3 maps back to timebase 3.
        assertEquals(3, properties.readTimeBase());
        properties.writeTimeBase(4);
        // Timebase 4 gives 2^4 * 1e-8 = 1.6e-7 s.
        assertEquals(1.6e-7, properties.getTimePerSample(), 1e-20);
        // Between two supported times, the shorter one is used.
        properties.setTimePerSample(3e-7);
        // 3e-7 s lies between timebase 4 (1.6e-7) and timebase 5 (3.2e-7).
        assertEquals(4, properties.readTimeBase());
        assertEquals(1.6e-7, properties.getTimePerSample(), 1e-20);
        // Each timebase doubles the time per sample, far beyond an int's bits.
        assertEquals(Math.pow(2, 40) * 1e-8, properties.getSupportedTimesPerSample().get(40), 1e-9);
        properties.writeTimeBase(40);
        assertEquals(Math.pow(2, 40) * 1e-8, properties.getTimePerSample(), 1e-9);
    }

    @Test
    void acquiresABlockWithTheOpenedSettingsAndReadsItBack() throws Exception {
        channel(0).getChannelProperties().setEnabled(true);
        // Half the block before the trigger: the rising zero crossing lands on sample 500.
        trigger.setTriggerDelay(-0.5 * 1000 * properties.getTimePerSample());

        ChannelAcquisition data = session.acquire().getChannelAcquisition(channel(0));
        assertTrue(data.isValid());
        assertEquals(1000, data.getActualNumberOfSamples());
        // The default timebase 8 on the opened 2204A.
        assertEquals(2.56e-6, data.getActualTimePerSample(), 1e-18);
        // A value of Short.MAX_VALUE reads as 5.0 V.
        assertEquals(5.0 / Short.MAX_VALUE, data.getYScale(), 1e-15);
        ShortBuffer values = (ShortBuffer) data.getValues();
        for (int k = 0; k < 1000; k += 100) {
            // Sample k is (k - 500) samples from the trigger; e.g. k = 600 gives 1.5 * sin(2π *
            // 0.256) ≈ 1.499 V, and one y-scale step is allowed as tolerance.
            double volts = 1.5 * Math.sin(2 * Math.PI * 1000 * (k - 500) * 2.56e-6);
            assertEquals(volts, values.get(k) * data.getYScale(), data.getYScale(), "sample " + k);
        }

        session.close();
        assertFalse(session.isOpen());
    }

    @Test
    void refusesBlocksTheDeviceCannotTake() {
        properties.setNumberOfSamples(0);
        // A block length of zero is refused by acquire, not by the setter.
        assertEquals("Number of samples to be collected is 0",
                assertThrows(PS2000PicoException.class, session::acquire).getMessage());

        properties.setNumberOfSamples(4001);
        channel(1).getChannelProperties().setEnabled(true);
        properties.writeTimeBase(0);
        // With two channels enabled, timebase 0 is refused first for its rate, before the count is
        // checked.
        assertEquals("Maximum sampling frequency not supported when using 2 channels. Maximum supported frequency is MAX/2",
                assertThrows(PS2000PicoException.class, session::acquire).getMessage());
        properties.writeTimeBase(1);
        // At timebase 1 the count is checked: two channels halve the 2204A's 8000 samples to 4000,
        // so 4001 is too many.
        assertEquals("Too many samples: 4001. Maximum number of samples is 4000 when using 2 channels",
                assertThrows(PS2000PicoException.class, session::acquire).getMessage());
    }

    @Test
    void waitsForABlockThatDoesNotTrigger() throws Exception {
        properties.writeTimeBase(7);
        // 2.0 V is above the sine's 1.5 V amplitude, so this block never triggers.
        trigger.setTriggerLevel(2.0);
        trigger.setTriggerTimeout(0.0);
        // acquire returns while the block is still pending, so a second acquire is refused.
        Acquisition running = session.acquire();
        assertEquals("Attempted to start a new acquisition while previous acquisition hadn't finished",
                assertThrows(PS2000PicoException.class, session::acquire).getMessage());
        assertEquals("Oscilloscope failed to complete acquisition in time.",
                assertThrows(InterruptedIOException.class, () -> running.getChannelAcquisition(channel(0))).getMessage());

        // Aborted, it makes way for a block that triggers.
        running.abort();
        trigger.setTriggerLevel(0.0);
        ChannelAcquisition data = session.acquire().getChannelAcquisition(channel(0));
        assertEquals(1000, data.getActualNumberOfSamples());
        // The buffer holds exactly the block's 1000 samples.
        assertEquals(1000, ((ShortBuffer) data.getValues()).capacity());
    }
}
