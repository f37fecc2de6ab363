package com.dalrorix.picotech.ps2000.library.api.struct;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * Six ints with no padding, 24 bytes. The first five fields are the same as in
 * PS2000PwqConditionsStruct, so both share their first 20 bytes, and pulseWidthQualifier comes
 * last.
 */
public class PS2000TriggerConditionsStruct extends Structure {
	
	public int channelA = 0; 
	public int channelB = 0;
	public int channelC = 0;
	public int channelD = 0;
	public int external = 0;
	public int pulseWidthQualifier = 0;
	
	public PS2000TriggerConditionsStruct() {
		// A null pointer lets JNA allocate the memory itself. ALIGN_NONE keeps the layout packed.
		super(null, Structure.ALIGN_NONE);
	}

	@Override
	protected List<String> getFieldOrder() {
		// This order, not declaration order, decides the native offsets: channelA at 0, external
		// at 16, pulseWidthQualifier at 20.
		List<String> result = new ArrayList<String>();
		result.add("channelA");
		result.add("channelB");
		result.add("channelC");
		result.add("channelD");
		result.add("external");
		result.add("pulseWidthQualifier");
		return result;
	}

	/**
	 * @return the channelA
	 */
	public int getChannelA() {
		return channelA;
	}

	/**
	 * @param channelA the channelA to set
	 */
	public void setChannelA(int channelA) {
		this.channelA = channelA;
	}

	/**
	 * @return the channelB
	 */
	public int getChannelB() {
		return channelB;
	}

	/**
	 * @param channelB the channelB to set
	 */
	public void setChannelB(int channelB) {
		this.channelB = channelB;
	}

	/**
	 * @return the channelC
	 */
	public int getChannelC() {
		return channelC;
	}

	/**
	 * @param channelC the channelC to set
	 */
	public void setChannelC(int channelC) {
		this.channelC = channelC;
	}

	/**
	 * @return the channelD
	 */
	public int getChannelD() {
		return channelD;
	}

	/**
	 * @param channelD the channelD to set
	 */
	public void setChannelD(int channelD) {
		this.channelD = channelD;
	}

	/**
	 * @return the external
	 */
	public int getExternal() {
		return external;
	}

	/**
	 * @param external the external to set
	 */
	public void setExternal(int external) {
		this.external = external;
	}

	/**
	 * @return the pulseWidthQualifier
	 */
	public int getPulseWidthQualifier() {
		return pulseWidthQualifier;
	}

	/**
	 * @param pulseWidthQualifier the pulseWidthQualifier to set
	 */
	public void setPulseWidthQualifier(int pulseWidthQualifier) {
		this.pulseWidthQualifier = pulseWidthQualifier;
	}

}
