package com.dalrorix.hardware.scope;

import java.io.IOException;
import java.util.List;

/**
 * An opened oscilloscope: its settings, channels and trigger, and the acquisitions run with them.
 */
public interface OscilloscopeSession {

    void setProperties(Object props);

    OscilloscopeProperties getProperties();

    boolean isOpen();

    void close() throws IOException;

    Acquisition acquire() throws IOException;

    List<Channel> getChannels();

    Trigger getTrigger();
}
