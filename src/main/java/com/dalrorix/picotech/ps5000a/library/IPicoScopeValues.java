package com.dalrorix.picotech.ps5000a.library;

import com.dalrorix.picotech.ps5000a.library.api.PS5000AChannel;

import java.nio.ShortBuffer;

/**
 * Read interface to the Samples stored by the @PicoScope5000A
 *
 */
public interface IPicoScopeValues {

	/**
	 * Number of Samples available in the {@link ShortBuffer} object
	 * @return long
	 */
	public long getNumberOfSamples();
	
	/**
	 * Returns whether an overvoltage occurred
	 * @return bit mask, overflow mask, only set when one occurred
	 */
	public short getOvervoltageMask();
	
	/**
	 * 
	 * @param channel {@link PS5000AChannel}
	 * @return Samples for a particular {@link PS5000AChannel}
	 */
	public ShortBuffer getSamples(PS5000AChannel channel);
}
