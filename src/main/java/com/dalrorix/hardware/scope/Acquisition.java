package com.dalrorix.hardware.scope;

import java.io.IOException;

/**
 * A started acquisition. Each channel's data is read through getChannelAcquisition, which waits
 * up to the timeout (in milliseconds) for the device.
 */
public interface Acquisition {

    boolean isReady();

    void abort() throws IOException;

    ChannelAcquisition getChannelAcquisition(Channel channel) throws IOException;

    int getTimeout();

    void setTimeout(int timeout);
}
