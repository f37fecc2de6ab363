/*
 * Describes each device model by its model string, memory depth, maximum frequency, the channels
 * usable for data and for triggering, and the input ranges it accepts. Unlike the other enums here
 * it has no integer mapping, and lookup is by model string through fromName. Both models list only
 * channels A and B, and both leave out PS2000_50V, PS2000_20MV and PS2000_10MV.
 */
package com.dalrorix.picotech.ps2000.library.api.enums;

import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel.PS2000_CHANNEL_A;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000HChannel.PS2000_CHANNEL_B;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_100MV;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_10V;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_1V;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_200MV;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_20V;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_2V;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_500MV;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_50MV;
import static com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range.PS2000_5V;

import java.util.EnumSet;

public enum PS2000Variant {

	v2204A("2204A", 8000, 100000000L, EnumSet.of(PS2000_CHANNEL_A, PS2000_CHANNEL_B),
			EnumSet.of(PS2000_CHANNEL_A, PS2000_CHANNEL_B),
			EnumSet.of(PS2000_20V, PS2000_10V, PS2000_5V, PS2000_2V, PS2000_1V,
					PS2000_500MV, PS2000_200MV, PS2000_100MV, PS2000_50MV)),
	/**
	 * Same channels and ranges as the 2204A, with twice its memory depth (16000 against 8000) and
	 * twice its maximum frequency (200000000 against 100000000).
	 */
	v2205A("2205A", 16000,200000000L, EnumSet.of(PS2000_CHANNEL_A, PS2000_CHANNEL_B),
			EnumSet.of(PS2000_CHANNEL_A, PS2000_CHANNEL_B),
			EnumSet.of(PS2000_20V, PS2000_10V, PS2000_5V, PS2000_2V, PS2000_1V,
					PS2000_500MV, PS2000_200MV, PS2000_100MV, PS2000_50MV));

	private final String name;
	private final int memoryDepth;
	private final long maxFrequency;
	/**
	 * Each set is kept as passed in, and its getter hands out that same set, so a caller that
	 * changes a returned set changes it for every user of the constant; a caller that needs to
	 * modify one should copy it first with EnumSet.copyOf.
	 */
	private final EnumSet<PS2000HChannel> supportedDataChannels;
	private final EnumSet<PS2000HChannel> supportedTriggerChannels;
	private final EnumSet<PS2000Range> supportedRanges;

	private PS2000Variant(final String name,
	                      final int memoryDepth,
	                      final long maxFrequency,
	                      final EnumSet<PS2000HChannel> supportedDataChannels,
	                      final EnumSet<PS2000HChannel> supportedTriggerChannels,
	                      final EnumSet<PS2000Range> supportedRanges) {
		this.name = name;
		this.memoryDepth = memoryDepth;
		this.maxFrequency = maxFrequency;
		this.supportedDataChannels = supportedDataChannels;
		this.supportedTriggerChannels = supportedTriggerChannels;
		this.supportedRanges = supportedRanges;
	}

	public String getName() {
		return name;
	}

	public int getMemoryDepth() {
		return memoryDepth;
	}

	public long getMaxFrequency() {
		return maxFrequency;
	}

	public EnumSet<PS2000HChannel> getSupportedDataChannels() {
		return supportedDataChannels;
	}

	public EnumSet<PS2000HChannel> getSupportedTriggerChannels() {
		return supportedTriggerChannels;
	}

	public EnumSet<PS2000Range> getSupportedRanges() {
		return supportedRanges;
	}

	/**
	 * Matches the model string, not the constant name: fromName("2205A") returns v2205A,
	 * fromName("v2205A") returns null, and a null argument throws NullPointerException because
	 * equals is called on it.
	 */
	public static PS2000Variant fromName(String name) {
		for (PS2000Variant o: values()) {
			if (name.equals(o.getName())) {
				return o;
			}
		}
		return null;
	}
}
