package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.ChannelAcquisition;
import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.PS5000ATimeBaseUtil;
import com.dalrorix.picotech.ps5000a.library.PicoScopeValues;
import com.dalrorix.picotech.ps5000a.library.TriggerTimeOffset;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ATimeUnits;
import com.dalrorix.picotech.ps5000a.library.picoscope.IPS5000A;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Specification of a channel acquisition for a picoscope.
 *
 */
public class PS5000aChannelAcquisition implements ChannelAcquisition {
    /**
     * False when the trigger offset comes back in femtoseconds, which this class treats as a
     * trigger timeout.
     */
    private boolean valid;

    private double yScale;

    private double actualTimePerSample;

    private int actualNumberOfSamples;

    private double actualTriggerDelay;

    private Buffer values;

    private IPS5000A picoScope;

    private PS5000AChannel picoChannel;

    private static final int SIGNED_BYTE_MAX = Byte.MAX_VALUE;

    private static final String PICO_NOT_TRIGGERED_ERROR = "IN-3790: PicoScope did not trigger. No measurement data available."; 

    /**
     * Create a PicoScope Channel Acquisition for the PS5000a API
     * @param picoScope     PicoScope API instantiation
     * @param properties    Oscilloscope Properties
     * @param channel       Channel to be acquired
     */
    public PS5000aChannelAcquisition(IPS5000A picoScope, PS5000aOscilloscopeProperties properties, Channel channel) throws PS5000APicoException {

        this.picoScope = picoScope;

        // Everything is read once in this constructor, so later getters reflect the scope state at
        // creation.
        TriggerTimeOffset offset = picoScope.getTriggerTimeOffset();
        boolean isTriggerTimeout = offset.getTimeUnit()==PS5000ATimeUnits.FS;
        this.valid = !isTriggerTimeout;

        // Trigger delay in seconds: each unit is 1000 times the previous one, up to seconds
        this.actualTriggerDelay = offset.getTime() * Math.pow(1000, offset.getTimeUnit().getValue() - PS5000ATimeUnits.S.getValue());

        // The y-scale maps one 8-bit count to range units. A 5 V range gives 5/127, about 0.039
        // per count, matching the high bytes produced by getValues.
        PS5000aChannelProperties channelProperties = (PS5000aChannelProperties)channel.getChannelProperties();

        // Range used in computation of y-scale()
        this.yScale = (1.0 / SIGNED_BYTE_MAX) * channelProperties.getRange();

        // Read the time base used
        int timebase = properties.readTimeBase();

        this.picoChannel = PS5000AChannel.toPicoChannel(channel.getChannelName());

        // Get the values for the channel
        PicoScopeValues picoValues = picoScope.getValues(properties.getNumberOfSamples());

        // Samples should be retrieved as 16 bit signed values
        this.values = picoValues.getSamples(this.picoChannel);

        // Get the real period between samples in seconds
        this.actualTimePerSample = PS5000ATimeBaseUtil.toTimePerSample(timebase);

        // Get the number of samples actually acquired
        this.actualNumberOfSamples = (int) picoValues.getNumberOfSamples();

    }

    @Override
    public boolean isValid() {
        return this.valid;
    }

    @Override
    public double getYScale() {
        return this.yScale;
    }

    @Override
    public double getActualTimePerSample() {
        return this.actualTimePerSample;
    }

    @Override
    public int getActualNumberOfSamples() {
        return this.actualNumberOfSamples;
    }

    @Override
    public double getActualTriggerDelay() {
        return this.actualTriggerDelay;
    }

    @Override
    public Buffer getValues() throws IOException {
        // Sized to the sample buffer's capacity, one byte per sample.
        ByteBuffer byteBuffer = ByteBuffer.allocate(this.values.capacity());
        // Having nothing between position and limit is reported as "not triggered" through an
        // IOException.
        boolean hasUnreadElements = this.values.remaining() > 0;

        // If we've got values...
        if( hasUnreadElements ) {
            // Each 16-bit sample keeps only its high byte. For example, 0x7F40 gives 0x7F (127),
            // and -256 (0xFF00) gives 0xFF, read back as byte -1.
            int i = 0;
            for (; i < this.values.capacity(); i++) {
                // Use 8 bits, however because java has no unsigned types,
                // make sure we shift over 8 bits, then apply a bitmask to remove any rogue values
                byteBuffer.put((byte) (((ShortBuffer) this.values).get() >>> 8 & 0xFF));
            }

            // Reset the PicoScope buffers so it knows the data has successfully been transferred.
            this.picoScope.invalidateTraceResult(this.picoChannel);

            // Reset the Sample value buffer position for the next read.
            this.values.flip();
        } else {
            throw new IOException(PICO_NOT_TRIGGERED_ERROR);
        }
        return byteBuffer;
    }
}
