package com.dalrorix.picotech.ps5000a.library;

/**
 * <h2>PicoSamplingMode</h2>
 * Specifies the sample mode in which the PicoScope is to operate
 *
 */
public enum PicoSamplingMode {
	
	/**
	 * Block mode of the sampling with which the PicoScope5000A can be opened
	 */
	BLOCK_MODE,
	
	/**
	 * Rapid block mode of the sampling with which the PicoScope5000A can be opened
	 */
	RAPID_BLOCK_MODE,
	
	/**
	 * Equivalent Time Sampling of the PicoScope5000A
	 */
	ETS,
	
	/**
	 * Streaming mode of the sampling
	 */
	STREAMING_MODE
}
