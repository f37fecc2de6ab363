package com.dalrorix.hardware.scope;

/**
 * An input channel of an oscilloscope session.
 */
public interface Channel {

    String getChannelName();

    ChannelProperties getChannelProperties();

    void setChannelProperties(ChannelProperties properties);
}
