package com.dalrorix.picotech.ps2000.library;

import com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel;

import java.nio.ShortBuffer;

/**
 * The samples of one block read from a PicoScope 2000, one buffer per channel.
 */
public class PS2000Values {

	private final int numberOfSamples;
	private final short overflow;
	private final ShortBuffer[] buffers;

	public PS2000Values(int numberOfSamples, short overflow, ShortBuffer bufferA, ShortBuffer bufferB,
			ShortBuffer bufferC, ShortBuffer bufferD) {
		this.numberOfSamples = numberOfSamples;
		this.overflow = overflow;
		this.buffers = new ShortBuffer[] { bufferA, bufferB, bufferC, bufferD };
	}

	/**
	 * Number of samples the driver returned.
	 */
	public int getNumberOfSamples() {
		return numberOfSamples;
	}

	/**
	 * The buffer of Channel A to D, by the channel's native value.
	 */
	public ShortBuffer getValues(PS2000HChannel channel) {
		return buffers[channel.getIntValue()];
	}
}
