/*
 * Reads one channel's captured samples from the driver at construction and keeps them with their
 * scaling and timing data. Every getter returns a value fixed in the constructor.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.ChannelAcquisition;
import com.dalrorix.picotech.ps2000.exceptions.PS2000PicoException;
import com.dalrorix.picotech.ps2000.library.PS2000Values;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;
import com.dalrorix.picotech.ps2000.library.picoscope.PS2000;

import java.nio.Buffer;

public class PS2000ChannelAcquisition implements ChannelAcquisition {

    private boolean valid;
    private double yScale;
    private double actualTimePerSample;
    private int actualNumberOfSamples;
    private double actualTriggerDelay;
    private Buffer values;
    private static final int SIGNED_BYTE_MAX = Byte.MAX_VALUE;
    
    public PS2000ChannelAcquisition(PS2000 picoscope, PS2000OscilloscopeProperties properties,
            PS2000Channel channel) throws PS2000PicoException {

        // The y scale is volts per count, taken as the range divided by 32767 in double
        // arithmetic: a 5 V range gives about 1.526e-4.
        this.yScale = channel.getChannelProperties().getRange() / Short.MAX_VALUE;

        // The configured sample count is requested, but the stored count comes from what the
        // driver returns.
        PS2000Values values = picoscope.getValues(properties.getNumberOfSamples());

        // The buffer for this channel is picked by matching the channel name to the driver enum.
        this.values = values.getValues(PS2000HChannel.fromName(channel.getChannelName()));

        this.actualTimePerSample = properties.getTimePerSample();
        this.actualNumberOfSamples = values.getNumberOfSamples();
        this.valid = true;
        // Valid is always true, and the trigger delay is always reported as 0.
        this.actualTriggerDelay = 0;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public double getYScale() {
        return yScale;
    }

    @Override
    public double getActualTimePerSample() {
        return actualTimePerSample;
    }

    @Override
    public int getActualNumberOfSamples() {
        return actualNumberOfSamples;
    }

    @Override
    public double getActualTriggerDelay() {
        return actualTriggerDelay;
    }

    @Override
    public Buffer getValues() {
        return this.values;
    }
}
