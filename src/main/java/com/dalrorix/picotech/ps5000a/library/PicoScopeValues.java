/*
 * Holds one capture's results (a sample count, an overvoltage mask and a ShortBuffer per channel),
 * which are filled through setters and read through IPicoScopeValues.
 */
package com.dalrorix.picotech.ps5000a.library;

import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;

import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Representation of the samples gathered by the PicoScope5000A
 *
 */
public class PicoScopeValues implements IPicoScopeValues {

	private long numberOfSamples;
	private short overflowMask;
	
	private Map<PS5000AChannel, ShortBuffer> samples;

	/**
	 * This also replaces the channel map with an empty one, so call it before setSamples. If it is
	 * called afterwards, every buffer is dropped and getSamples returns null.
	 */
	public void setNumberOfSamples(long numberOfSamples) {
		this.numberOfSamples = numberOfSamples;
		this.samples = new HashMap<PS5000AChannel, ShortBuffer>();
	}
	@Override
	public long getNumberOfSamples() {
		return this.numberOfSamples;
	}
	
	public void setOverflowMask(short overflowMask) {
		this.overflowMask = overflowMask;
	}

	@Override
	public short getOvervoltageMask() {
		return this.overflowMask;
	}
	
	public void setSamples(Map<PS5000AChannel, ShortBuffer> buffer) {
		this.samples = buffer;
	}
	
	@Override
	public ShortBuffer getSamples(PS5000AChannel channel) {
		return this.samples.get(channel);
	}

}
