/*
 * Mirrors one native trigger channel properties record for JNA. The record holds four 16-bit
 * threshold and hysteresis values, followed by the channel code and the threshold mode as ints.
 * New instances start with zero thresholds on channel A in level mode. The setters change only the
 * Java fields, and JNA copies those fields to native memory when the structure is written.
 */
package com.dalrorix.picotech.ps5000a.library.api;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * Supported as an argument to ps5000aSetTriggerChannelProperties
 */
@SuppressWarnings("unused")
public class PS5000ATriggerChannelPropertiesStruct extends Structure {
    /**
     * Thresholds and hysteresis are signed 16-bit values, so each can range only from -32768 to
     * 32767.
     */
    public short thresholdUpper = 0;
    public short thresholdUpperHysteresis = 0;
    public short thresholdLower = 0;
    public short thresholdLowerHysteresis = 0;
    /**
     * Channel and mode are stored as raw int codes from the enums' getValue rather than as enum
     * constants, because JNA maps an int directly to a 32-bit native field.
     */
    public int channel = PS5000AChannel.CHANNEL_A.getValue();
    public int thresholdMode = PS5000AThresholdMode.LEVEL.getValue();

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }



    public short getThresholdUpper() {
        return thresholdUpper;
    }

    public void setThresholdUpper(short thresholdUpper) {
        this.thresholdUpper = thresholdUpper;
    }

    public short getThresholdUpperHysteresis() {
        return thresholdUpperHysteresis;
    }

    public void setThresholdUpperHysteresis(short thresholdUpperHysteresis) {
        this.thresholdUpperHysteresis = thresholdUpperHysteresis;
    }

    public short getThresholdLower() {
        return thresholdLower;
    }

    public void setThresholdLower(short thresholdLower) {
        this.thresholdLower = thresholdLower;
    }

    public short getThresholdLowerHysteresis() {
        return thresholdLowerHysteresis;
    }

    public void setThresholdLowerHysteresis(short thresholdLowerHysteresis) {
        this.thresholdLowerHysteresis = thresholdLowerHysteresis;
    }

    public int getThresholdMode() {
        return thresholdMode;
    }

    public void setThresholdMode(int thresholdMode) {
        this.thresholdMode = thresholdMode;
    }

    public PS5000ATriggerChannelPropertiesStruct() {
        // A null pointer makes JNA allocate the structure's own native memory. ALIGN_NONE packs
        // the fields with no padding: the shorts sit at offsets 0, 2, 4 and 6, and the ints at 8
        // and 12, for 16 bytes in total.
        super(null, Structure.ALIGN_NONE);
    }

    @Override
    protected List<String> getFieldOrder() {
        // This list fixes the native layout. The order must match the driver's structure, and each
        // name must be a declared public field, or JNA fails when it computes the layout.
        List<String> fields = new ArrayList<>();
        fields.add("thresholdUpper");
        fields.add("thresholdUpperHysteresis");
        fields.add("thresholdLower");
        fields.add("thresholdLowerHysteresis");
        fields.add("channel");
        fields.add("thresholdMode");
        return fields;
    }
}
