package com.dalrorix.picotech.ps2000.library.api.struct;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * Native layout of five consecutive ints with no padding, 20 bytes. Each name listed in
 * getFieldOrder must match a public field here for JNA to map it.
 */
public class PS2000PwqConditionsStruct extends Structure {

	public int channelA = 0;
	public int channelB = 0;
	public int channelC = 0;
	public int channelD = 0;
	public int external = 0;
	
	public PS2000PwqConditionsStruct() {
		// A null pointer lets JNA allocate the struct's own memory. ALIGN_NONE packs the fields
		// with no padding between them.
		super(null, Structure.ALIGN_NONE);
	}

	@Override
	protected List<String> getFieldOrder() {
		List<String> result = new ArrayList<String>();
		result.add("channelA");
		result.add("channelB");
		result.add("channelC");
		result.add("channelD");
		result.add("external");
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

	
}
