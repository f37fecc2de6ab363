/*
 * Adapts one driver channel to the generic Channel interface. It holds the channel's name and a
 * properties object, and seeds that object with defaults taken from the driver channel. Later,
 * whole replacement properties can be swapped in.
 */
package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.ChannelProperties;
import com.dalrorix.hardware.scope.Coupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARange;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;

/**
 * Oscilloscope Channel for the PicoScope Models described by the PS5000a Driver
 *
 */
public class PS5000aChannel implements Channel {

    private String channelName;

    private PS5000aChannelProperties channelProperties;

    /**
     * Create an Oscilloscope Channel for the PicoScope Models described by the PS5000a Driver
     *
     * @param channel PicoScope Channel type
     */
    PS5000aChannel(PS5000AChannel channel) {
        // Only the name string is kept; PS5000aAcquisition maps it back to the driver channel with
        // toPicoChannel.
        this.channelName = channel.getName();
        this.channelProperties = this.createDefaultProperties(channel);
    }

    private PS5000aChannelProperties createDefaultProperties(PS5000AChannel c) {
        PS5000aChannelProperties properties = new PS5000aChannelProperties();

        // A new channel starts disabled, so nothing is acquired from it until its properties are
        // changed.
        properties.setEnabled(false);

        // Data channel?
        properties.setDataChannel(c.isDataSupported());

        // Trigger channel?
        properties.setTriggerChannel(c.isTriggerSupported());

        // These values override the field initialisers of PS5000aChannelProperties, e.g.
        // attenuation becomes 1.0 instead of 0.0 and the range comes from R_5V instead of R_1V.
        properties.setCoupling(Coupling.DC);
        properties.setInputImpedance(1.0);
        properties.setOffset(0.0);
        properties.setProbeAttenuation(1.0);
        properties.setRange(PS5000ARange.R_5V.getRange());
        properties.setResolution(PS5000AResolution.bit8.getResolution());

        return properties;
    }

    @Override
    public String getChannelName() {
        return this.channelName;
    }

    @Override
    public ChannelProperties getChannelProperties() {
        return this.channelProperties;
    }

    @Override
    public void setChannelProperties(ChannelProperties properties) {
        if(properties == null) {
            throw new IllegalArgumentException("Channel properties cannot be null");
        }

        // Any other ChannelProperties implementation fails here with ClassCastException, which
        // keeps PS5000aAcquisition's own cast of these properties valid.
        this.channelProperties = (PS5000aChannelProperties)properties;
    }
}
