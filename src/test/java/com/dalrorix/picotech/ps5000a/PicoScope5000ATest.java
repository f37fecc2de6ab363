/*
 * Tests the PS5000A driver wrapper directly, below the session layer, against units registered
 * with TestUnits.attach. It covers listing attached serials, opening by serial in block mode at
 * 8-bit resolution, unit and channel queries, and a block capture read back from an offset. It
 * also checks a native structure's size and the static timebase and variant helpers. Each opened
 * scope sits in try-with-resources, so it closes even when an assertion fails.
 */
package com.dalrorix.picotech.ps5000a;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalrorix.TestUnits;
import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.ITimeBase;
import com.dalrorix.picotech.ps5000a.library.PS5000ATimeBaseUtil;
import com.dalrorix.picotech.ps5000a.library.PS5000AVariant;
import com.dalrorix.picotech.ps5000a.library.PicoSamplingMode;
import com.dalrorix.picotech.ps5000a.library.PicoScopeValues;
import com.dalrorix.picotech.ps5000a.library.UnitInfo;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ACoupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARange;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARatioMode;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AThresholdDirection;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ATriggerChannelPropertiesStruct;
import com.dalrorix.picotech.ps5000a.library.picoscope.IPS5000A;
import com.dalrorix.picotech.ps5000a.library.picoscope.PS5000A;

import java.util.List;

import org.junit.jupiter.api.Test;

class PicoScope5000ATest {

    @Test
    void listsTheAttachedSerialsAndFailsWhenNoneIsAttached() throws Exception {
        TestUnits.attach("GR123/0001 5444B 1.5 1000", "JO555/0002 2204A 1.0 50", "GR123/0003 5242B 0.5 2000");
        // Only the 5000-series serials are listed, in attach order; the 2204A is skipped.
        assertEquals(List.of("GR123/0001", "GR123/0003"), PS5000A.getAttachedPicoSerials());

        TestUnits.attach("JO555/0002 2204A 1.0 50");
        // Finding no unit is an error here, not an empty list.
        PS5000APicoException e = assertThrows(PS5000APicoException.class, PS5000A::getAttachedPicoSerials);
        assertEquals("Picoscope is not connected", e.getMessage());
    }

    @Test
    void opensBySerialAndAnswersUnitQueries() throws Exception {
        TestUnits.attach("GR123/0003 5242B 0.5 2000");
        try (IPS5000A scope = PicoScope5000A.getInstance().open(PicoSamplingMode.BLOCK_MODE, "GR123/0003", PS5000AResolution.bit8)) {
            UnitInfo info = scope.getUnitInfo();
            assertEquals("GR123/0003", info.getBatchAndSerial());
            assertEquals("5242B", info.getVariantInfo());
            assertEquals(PS5000AVariant.v5242B, scope.getVariant());
            // The 5242B buffer maximum matches the 32,000,000 samples the session layer reports
            // for this variant.
            assertEquals(32_000_000, scope.getMaxBufferSize());

            // Channel B reports the first 11 ranges of the enum; channel C does not exist on this
            // two-channel variant.
            assertEquals(List.of(PS5000ARange.values()).subList(0, 11), scope.GetChannelInformation(PS5000AChannel.CHANNEL_B));
            PS5000APicoException noChannel = assertThrows(PS5000APicoException.class,
                    () -> scope.GetChannelInformation(PS5000AChannel.CHANNEL_C));
            assertEquals("Invalid channel or no channel set", noChannel.getMessage());

            // Timebase 127 gives 1000 ns per sample with the full buffer available.
            ITimeBase timebase = scope.getTimebase(127, 1000);
            assertEquals(1000.0f, timebase.getTimeInterval_ns());
            assertEquals(32_000_000, timebase.getMaxSamples());
            // Both checks expect 8,000,000, a quarter of the 32,000,000 available at timebase 127.
            assertEquals(8_000_000, scope.getNumberOfSamples(4));
            assertEquals(8_000_000, scope.getTimebase(3, 1000).getMaxSamples());
        }
    }

    @Test
    void readsABlockFromASampleOffset() throws Exception {
        TestUnits.attach("GR123/0003 5242B 0.5 2000");
        try (IPS5000A scope = PicoScope5000A.getInstance().open(PicoSamplingMode.BLOCK_MODE, "GR123/0003", PS5000AResolution.bit8)) {
            scope.setChannel(PS5000AChannel.CHANNEL_A, true, PS5000ACoupling.DC_COUPLING, PS5000ARange.R_1V, 0f);
            // The buffer is sized to the 1000 samples that runBlock will capture.
            scope.allocateDirectBuffer(PS5000AChannel.CHANNEL_A, 1000);
            scope.setSimpleTrigger(false, PS5000AChannel.CHANNEL_A, (short) 0, PS5000AThresholdDirection.RISING, 0, (short) 0);
            // Zero pre-trigger and 1000 post-trigger samples at timebase 127, 1 µs each.
            scope.runBlock(0, 1000, 127);
            // runBlock returns before the capture ends, so isReady is polled every 10 ms until the
            // block is complete.
            while (!scope.isReady()) {
                Thread.sleep(10);
            }
            // Reading from offset 400 returns the 600 remaining samples.
            PicoScopeValues values = scope.getValues(1000, 400, 1, (short) PS5000ARatioMode.None.getValue());
            assertEquals(600, values.getNumberOfSamples());
            // Sample 400 is 400 µs after the trigger, and 2000 Hz × 400 µs = 0.8 cycles of the 0.5
            // V sine. That value is scaled by 32767 counts per volt on the 1 V range, with a
            // tolerance of one count.
            double first = 0.5 * Math.sin(2 * Math.PI * 2000 * 400e-6);
            assertEquals(first * 32767, values.getSamples(PS5000AChannel.CHANNEL_A).get(0), 1.0);
        }
    }

    @Test
    void laysOutTheTriggerChannelPropertiesAsTheDriverReadsThem() {
        // Packed: four shorts and two ints.
        assertEquals(16, new PS5000ATriggerChannelPropertiesStruct().size());
    }

    @Test
    void refusesAnUnknownSerial() {
        TestUnits.attach("GR123/0001 5444B 1.5 1000");
        PS5000APicoException e = assertThrows(PS5000APicoException.class,
                () -> PicoScope5000A.getInstance().open(PicoSamplingMode.BLOCK_MODE, "XX999/9999", PS5000AResolution.bit8));
        assertEquals("Picoscope is not connected", e.getMessage());
    }

    @Test
    void convertsBetweenTimebaseTimeAndFrequency() {
        // The expected values fit 8 ns per step from timebase 3 upward: 127 gives 125 × 8 ns = 1
        // µs, or 1 MHz, while timebase 2 gives 4 ns.
        assertEquals(4.0e-9, PS5000ATimeBaseUtil.toTimePerSample(2));
        assertEquals(8.0e-9, PS5000ATimeBaseUtil.toTimePerSample(3), 1e-21);
        assertEquals(1.0e-6, PS5000ATimeBaseUtil.toTimePerSample(127), 1e-18);
        // 3 ns falls between timebases, and the lower timebase, 1, is returned.
        assertEquals(1, PS5000ATimeBaseUtil.toTimeBase(3.0e-9));
        assertEquals(127, PS5000ATimeBaseUtil.toTimeBase(1.0e-6));
        assertEquals(1.0e6, PS5000ATimeBaseUtil.toFrequency(127), 1e-3);
        // A four-channel query returns these six variants in this order.
        assertArrayEquals(new PS5000AVariant[] { PS5000AVariant.v5444B, PS5000AVariant.v5442A, PS5000AVariant.v5442B,
                PS5000AVariant.v5443A, PS5000AVariant.v5443B, PS5000AVariant.v5444A }, PS5000AVariant.getAllModels(4));
        // A two-channel query returns every variant.
        assertEquals(PS5000AVariant.values().length, PS5000AVariant.getAllModels(2).length);
    }
}
