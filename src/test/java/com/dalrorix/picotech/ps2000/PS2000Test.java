/*
 * Drives the PS2000 driver wrapper through its singleton instance, against units registered with
 * TestUnits.attach. Tests open a unit synchronously or asynchronously, query its info, variant and
 * timebase, check the byte sizes of the trigger structures passed to the driver, and check the
 * error text when no matching unit is attached. Successful opens are closed in finally blocks so
 * the next test starts with no unit open.
 */
package com.dalrorix.picotech.ps2000;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrorix.TestUnits;
import com.dalrorix.picotech.ps2000.exceptions.PS2000PicoException;
import com.dalrorix.picotech.ps2000.library.PS2000TimeBase;
import com.dalrorix.picotech.ps2000.library.PS2000UnitInfo;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000TimeUnits;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;
import com.dalrorix.picotech.ps2000.library.api.struct.PS2000PwqConditionsStruct;
import com.dalrorix.picotech.ps2000.library.api.struct.PS2000TriggerChannelPropertiesStruct;
import com.dalrorix.picotech.ps2000.library.api.struct.PS2000TriggerConditionsStruct;
import com.dalrorix.picotech.ps2000.library.picoscope.PS2000;

import org.junit.jupiter.api.Test;

class PS2000Test {

    /**
     * The same instance serves every test, so a unit left open would carry into the next one.
     */
    private final PS2000 picoScope = PS2000.getInstance();

    @Test
    void opensTheAttachedUnitAndAnswersItsQueries() throws Exception {
        // Of the two units only the 2204A is opened; the 5444B is passed over.
        TestUnits.attach("GR123/0001 5444B 1.5 1000", "JO555/02 2204A 1.0 50");
        picoScope.open();
        try {
            PS2000UnitInfo info = picoScope.getUnitInfo();
            assertEquals("JO555/02", info.getBatchAndSerial());
            assertEquals("2204A", info.getVariantInfo());
            assertEquals(PS2000Variant.v2204A, picoScope.getVariant());

            // Timebase 3 for 1000 samples yields 80 ns per sample and an 8000-sample limit, so
            // asking for 8001 is refused.
            PS2000TimeBase timebase = picoScope.getTimebase((short) 3, 1000);
            assertEquals(80, timebase.getTimeInterval());
            assertEquals(PS2000TimeUnits.PS2000_NS.getIntValue(), timebase.getTimeUnit());
            assertEquals(8000, timebase.getMaxSamples());
            assertThrows(PS2000PicoException.class, () -> picoScope.getTimebase((short) 3, 8001));
        } finally {
            picoScope.close();
        }
    }

    @Test
    void laysOutTheTriggerStructuresAsTheDriverReadsThem() {
        // Packed: six ints, four shorts and an int, five ints.
        assertEquals(24, new PS2000TriggerConditionsStruct().size());
        assertEquals(12, new PS2000TriggerChannelPropertiesStruct().size());
        assertEquals(20, new PS2000PwqConditionsStruct().size());
    }

    @Test
    void reportsTheDriversErrorWhenNoUnitIsAttached() {
        TestUnits.attach("GR123/0001 5444B 1.5 1000");
        // Only a 5000-series unit is attached, so open finds nothing it can use.
        PS2000PicoException openFailure = assertThrows(PS2000PicoException.class, picoScope::open);
        assertEquals("Failed to open PicoScope. Make sure the device is connected", openFailure.getMessage());

        // With no unit open, stop surfaces the driver's own error text rather than the open
        // message.
        PS2000PicoException driverError = assertThrows(PS2000PicoException.class, picoScope::stop);
        assertEquals("PS2000 device not found", driverError.getMessage());
    }

    @Test
    void opensAsynchronously() throws Exception {
        TestUnits.attach("JO555/02 2205A 1.0 50");
        // openAsync reports 1 when the open has started, and waitUntilOpen then waits up to 5000
        // ms.
        assertEquals(1, picoScope.openAsync());
        assertTrue(picoScope.waitUntilOpen(5000));
        try {
            assertEquals(PS2000Variant.v2205A, picoScope.getVariant());
        } finally {
            picoScope.close();
        }

        // With no units attached, the background open never succeeds and the wait returns false.
        TestUnits.attach();
        picoScope.openAsync();
        assertFalse(picoScope.waitUntilOpen(5000));
    }
}
