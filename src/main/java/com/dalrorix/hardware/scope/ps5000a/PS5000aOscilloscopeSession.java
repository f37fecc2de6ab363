/*
 * Opens one PicoScope 5000A by serial number in block mode and is the handle through which
 * channels, trigger and acquisitions are reached. On opening, it writes the device's buffer size
 * and variant back into the shared properties object, so the sample limit and the variant name
 * reflect the opened unit. Channels and the trigger are built lazily on first request and cached,
 * each filtered by the opened variant. Each acquire allocates a buffer per enabled channel, sized
 * by the current number of samples, and then hands the scope, properties, trigger and channels to
 * a new acquisition.
 */
package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.picotech.ps5000a.PicoScope5000A;
import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.PicoSamplingMode;
import com.dalrorix.picotech.ps5000a.library.UnitInfo;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.picoscope.IPS5000A;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PS5000aOscilloscopeSession implements OscilloscopeSession {

    /** Logger */
    private static Log log = LogFactory.getLog(PS5000aOscilloscopeSession.class);

    /* Variables */
    private IPS5000A picoScope;
    private PS5000aOscilloscopeProperties properties;
    private PS5000aTrigger trigger;
    private List<Channel> channels;
    private PS5000aAcquisition latestAcquisition;
    private boolean open;

    PS5000aOscilloscopeSession(PS5000aOscilloscopeProperties props, String serial)
            throws PS5000APicoException {

        // Storing the properties first makes a null argument fail with IllegalArgumentException
        // before any device is opened.
        setProperties(props);

        log.info("Opening PS5000 PicoScope");
        // The resolution is read from the properties at open time, so it must be set before this
        // session is constructed.
        picoScope = PicoScope5000A.getInstance().open(PicoSamplingMode.BLOCK_MODE, serial, props
                .getResolution());

        open = true;

        log.debug("Opened PS5000 PicoScope");

        // Get the maximal capacity of the opened oscilloscope
        props.setMaxNumberOfSamples(picoScope.getMaxBufferSize());
        // Get the variant of the opened oscilloscope
        props.picoVariant(picoScope.getVariant());

    }

    public void setProperties(Object props) {
        if(props == null){
            throw new IllegalArgumentException("Properties cannot be null");
        }

        properties = (PS5000aOscilloscopeProperties)props;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() throws IOException {
        picoScope.close();
        // If the close call throws, this line is not reached and the session still reports itself
        // open.
        open = false;
    }

    @Override
    public PS5000aAcquisition acquire() throws IOException {
        // Only one acquisition may be in flight; a new one is refused until the previous one
        // reports ready.
        if(latestAcquisition != null && !latestAcquisition.isReady()){
            // an acquisition is still running, so disallow new acquisitions
            throw new PS5000APicoException("Attempted to start a new acquisition while previous acquisition hadn't finished");
        }

        for(Channel channel : getChannels()){
            // Buffers are allocated only for enabled channels, each with room for exactly
            // getNumberOfSamples samples at the time of this call.
            if(channel.getChannelProperties().isEnabled()){
                PS5000AChannel ps5000AChannel = PS5000AChannel.toPicoChannel(channel.getChannelName());
                picoScope.allocateDirectBuffer(ps5000AChannel, getProperties().getNumberOfSamples());
            }
        }

        latestAcquisition = new PS5000aAcquisition(picoScope, getProperties(),
                getTrigger(), getChannels());
        return latestAcquisition;
    }

    @Override
    public List<Channel> getChannels() {
        // The list is built once and reused, so later calls return the same Channel objects with
        // whatever settings were applied to them.
        if (channels == null) {
            channels = new ArrayList<Channel>();
            for (PS5000AChannel c : PS5000AChannel.values()) {
                // A channel is listed only if it carries data and belongs to the opened scope's
                // variant.
                boolean isChannelValid = c.isDataSupported() && c.getVariants().contains(picoScope.getVariant());
                if (isChannelValid) {
                    channels.add(new PS5000aChannel(c));
                }
            }
        }
        return channels;
    }

    @Override
    public PS5000aTrigger getTrigger() {
        if(trigger == null){
            PS5000aTriggerProperties triggerProp = new PS5000aTriggerProperties();
            // The trigger properties get the opened scope's variant, so their supported trigger
            // channels match this device instead of the default variant.
            triggerProp.picoVariant(picoScope.getVariant());

            trigger = new PS5000aTrigger(triggerProp);
        }
        return trigger;
    }

    void setTrigger(PS5000aTrigger trigger){
        this.trigger = trigger;
    }

    UnitInfo getUnitInfo() throws PS5000APicoException {
        return picoScope.getUnitInfo();
    }

    @Override
    public PS5000aOscilloscopeProperties getProperties() {
        return properties;
    }
}
