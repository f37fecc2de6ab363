/*
 * Mirrors a native trigger-channel-properties record for JNA: four shorts followed by one int,
 * packed into 12 bytes. The getters and setters only read and write the public fields, which JNA
 * copies to native memory when the struct is written.
 */
package com.dalrorix.picotech.ps2000.library.api.struct;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class PS2000TriggerChannelPropertiesStruct extends Structure {

	public short thresholdMajor = 0;
	public short thresholdMinor = 0;
	public short hysteresis = 0;
	public short channel = 0;
	/**
	 * The only 4-byte field; with no padding it starts at byte offset 8, right after the four
	 * 2-byte shorts.
	 */
	public int thresholdMode = 0;

	public PS2000TriggerChannelPropertiesStruct() {
		// A null pointer makes JNA allocate the struct's own native memory, and ALIGN_NONE packs
		// the fields back to back.
		super(null, Structure.ALIGN_NONE);
	}

	@Override
	protected List<String> getFieldOrder() {
		// JNA lays the fields out in this list's order, not declaration order, so the list must
		// follow the native struct. Each name must match a public field here.
		List<String> result = new ArrayList<String>();
		result.add("thresholdMajor");
		result.add("thresholdMinor");
		result.add("hysteresis");
		result.add("channel");
		result.add("thresholdMode");
		return result;
	}

	public short getThresholdMajor() {
		return thresholdMajor;
	}

	public void setThresholdMajor(short thresholdMajor) {
		this.thresholdMajor = thresholdMajor;
	}

	public short getThresholdMinor() {
		return thresholdMinor;
	}

	public void setThresholdMinor(short thresholdMinor) {
		this.thresholdMinor = thresholdMinor;
	}

	public short getHysteresis() {
		return hysteresis;
	}

	public void setHysteresis(short hysteresis) {
		this.hysteresis = hysteresis;
	}

	public short getChannel() {
		return channel;
	}

	public void setChannel(short channel) {
		this.channel = channel;
	}

	public int getThresholdMode() {
		return thresholdMode;
	}

	public void setThresholdMode(int thresholdMode) {
		this.thresholdMode = thresholdMode;
	}
	
}
