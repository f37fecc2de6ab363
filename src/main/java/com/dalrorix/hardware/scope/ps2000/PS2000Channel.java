package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.hardware.scope.Channel;
import com.dalrorix.hardware.scope.ChannelProperties;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.Channel} and adds some Picoscope specific functions.
 * </p><p>
 * Implementation does not offer thread safety, when using in a multi-threaded environment take precautions.
 * </p>
 */
public class PS2000Channel implements Channel {
	
	private String channelName;
	private PS2000ChannelProperties channelProperties;
	
	/**
	 * The name is fixed from the hardware channel at construction and never changes.
	 */
	PS2000Channel(PS2000HChannel channel, PS2000ChannelProperties properties) {
        this.channelName = channel.getName();
        this.channelProperties = properties;
	}
	
	@Override
	public String getChannelName() {
		return this.channelName;
	}
	
	@Override
	public ChannelProperties getChannelProperties() {
		return channelProperties;
	}

	/**
	 * Rejects null. Properties that are not PS2000ChannelProperties fail the cast with
	 * ClassCastException.
	 */
	@Override
	public void setChannelProperties(ChannelProperties properties) {
        if (properties == null) {
            throw new IllegalArgumentException("Channel properties cannot be null");
        }
		this.channelProperties = (PS2000ChannelProperties) properties;
	}
}
