package com.dalrorix.picotech.ps5000a.library;

import java.util.EnumSet;

/**
 * Various PicoScope 5000A variants (4 channel) and (2 channel) devices
 *
 */
public enum PS5000AVariant {

	/**
	 * Arguments are memory capacity in samples, model name, then channel count. The order of the
	 * constants is the order getAllModels returns.
	 */
	v5444B(512_000_000, "5444B", 4),
	
	v5242A(16_000_000, "5242A", 2),
	v5442A(16_000_000, "5442A", 4),
	
	v5242B(32_000_000, "5242B", 2),
	v5442B(32_000_000, "5442B", 4),

	v5243A(64_000_000, "5243A", 2),
	v5443A(64_000_000, "5443A", 4),
	
	v5243B(128_000_000, "5243B", 2),
	v5443B(128_000_000, "5443B", 4),
	
	v5244A(256_000_000, "5244A", 2),
	v5444A(256_000_000, "5444A", 4),
	
	v5244B(512_000_000, "5244B", 2);
	
	/**
	 * Not the same as Enum.name(): getName returns "5444B", name() returns "v5444B".
	 */
	private String name;
	
	/* Maximum number of samples in memory, NOT necessarily maximum of samples the device is capable of saving */
	private int memoryCapacity;
	
	/* Maximum number of channels the device supports */
	private int channels;
	
	private PS5000AVariant(int sampleMemory, String name, int channels) {
		this.name = name;
		this.memoryCapacity = sampleMemory;
		this.channels = channels;
	}

	/**
	 * 
	 * @return Name of the variant
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return Maximum number of samples in buffer
	 */
	public int getMemoryCapacity() {
		return memoryCapacity;
	}
	
	/**
	 * 
	 * @return Maximum number of channels supported by the device, which is always 2 or 4 channels
	 */
	public int getChannels() {
		return channels;
	}
	
	/**
	 * Convenience method to get a all possible variants with at least @param minimumNumberOfChannels
	 *  channels
	 * 
	 * @param minimumNumberOfChannels Minimum number of channels requested
	 * @return List of implementation with at least @param minimumNumberOfChannels channels
	 */
	public static PS5000AVariant[] getAllModels(int minimumNumberOfChannels) {		
		// EnumSet iterates in declaration order. A minimum of 2 or less returns every variant, 3
		// or 4 returns only the four-channel ones, and above 4 returns an empty array.
		return EnumSet.allOf(PS5000AVariant.class)
				.stream()
				.filter(variant -> variant.getChannels() >= minimumNumberOfChannels)
				.toArray(PS5000AVariant[]::new);
	}
}
