/*
 * Opens the device driver when it is constructed, then swaps the properties' variant for the
 * connected device's. It builds one channel per supported data channel, plus a default trigger,
 * for that variant on first request and reuses them afterwards. Acquisitions are created one at a
 * time from the current properties, trigger and channels, and each one starts its capture as it is
 * created.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.OscilloscopeSession;
import com.dalrorix.picotech.ps2000.exceptions.PS2000PicoException;
import com.dalrorix.picotech.ps2000.library.PS2000UnitInfo;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;
import com.dalrorix.picotech.ps2000.library.picoscope.PS2000;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.OscilloscopeSession} specifically written for the Picoscope.
 * This class can be seen as managing the active trace session, it serves as a communication point between
 * {@link PS2000Oscilloscope} and all other classes needed to define and perform the trace.
 * </p><p>
 * Implementation does not offer thread safety, when using in a multi-threaded environment take precautions.
 * </p>
 */
public class PS2000OscilloscopeSession implements OscilloscopeSession {

    private static Log log = LogFactory.getLog(PS2000OscilloscopeSession.class);

    /**
     * The variant is read from the device after opening. It is used for the default channel and
     * trigger properties.
     */
    private final PS2000Variant variant;

    private PS2000 picoScope;
    private PS2000OscilloscopeProperties properties;
    private PS2000Trigger trigger;
    private List<Channel> channels;
    private PS2000Acquisition latestAcquisition;

    private boolean open;

    PS2000OscilloscopeSession(PS2000OscilloscopeProperties props) throws PS2000PicoException {
        // Properties are set first, so null properties throw IllegalArgumentException before the
        // driver is touched.
        setProperties(props);
        log.info("Opening PS2000 PicoScope");
        this.picoScope = PS2000.getInstance();

        this.picoScope.open();
        this.open = true;
        log.debug("Opened PS2000 PicoScope");
        
        // setVariant recomputes the time per sample for the current timebase on the connected
        // variant.
        this.variant = picoScope.getVariant();
        props.setVariant(this.variant);
    }

    @Override
    public void setProperties(Object props) {
        if (props == null) {
            throw new IllegalArgumentException("Properties cannot be null");
        }
        this.properties = (PS2000OscilloscopeProperties) props;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() throws IOException {
        // Closing leaves channels and trigger in place. Setting open to false lets
        // PS2000Oscilloscope.open create a new session.
        this.picoScope.close();
        this.open = false;
    }

    @Override
    public PS2000Acquisition acquire() throws IOException {
        // A new capture is refused while the previous one is not ready. The first call has no
        // previous acquisition to check.
        if (latestAcquisition != null && !latestAcquisition.isReady()) {
            throw new PS2000PicoException("Attempted to start a new acquisition while previous acquisition hadn't " +
                    "finished");
        }
        this.latestAcquisition = new PS2000Acquisition(picoScope, this.getProperties(), this.getTrigger(),
                this.getChannels());
        return this.latestAcquisition;
    }

    @Override
    public List<Channel> getChannels() {
        // The list is built once, with separate properties for each channel. The same list is
        // returned on every call, so changes carry over to later acquisitions.
        if (this.channels == null) {
            this.channels = new ArrayList<>();
            for (PS2000HChannel channel : this.variant.getSupportedDataChannels()) {
                PS2000ChannelProperties properties = new PS2000ChannelProperties(variant);
                channels.add(new PS2000Channel(channel, properties));
            }
        }
        return channels;
    }

    @Override
    public PS2000Trigger getTrigger() {
        // Created lazily for the connected variant and then reused, the same way as the channels.
        if (this.trigger == null) {
            PS2000TriggerProperties triggerProp = new PS2000TriggerProperties(variant);
            this.trigger = new PS2000Trigger(triggerProp);
        }
        return this.trigger;
    }
    
    void setTrigger(PS2000Trigger trigger) {
        this.trigger = trigger;
    }

    PS2000UnitInfo getUnitInfo() throws PS2000PicoException {
        // The driver is opened in the constructor, so this can be called right after construction.
        return this.picoScope.getUnitInfo();
    }

    @Override
    public PS2000OscilloscopeProperties getProperties() {
        return this.properties;
    }
}
