package com.dalrorix.hardware.scope;

import java.io.IOException;
import java.nio.Buffer;

/**
 * The data of one channel of a finished acquisition. A value times the y-scale is the input in
 * the channel's range units.
 */
public interface ChannelAcquisition {

    boolean isValid();

    double getYScale();

    double getActualTimePerSample();

    int getActualNumberOfSamples();

    double getActualTriggerDelay();

    Buffer getValues() throws IOException;
}
