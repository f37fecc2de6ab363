package com.dalrorix.picotech.ps5000a;

import com.dalrorix.picotech.ps5000a.exceptions.PS5000APicoException;
import com.dalrorix.picotech.ps5000a.library.PicoSamplingMode;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;
import com.dalrorix.picotech.ps5000a.library.picoscope.IPS5000A;
import com.dalrorix.picotech.ps5000a.library.picoscope.PS5000A;

/**
 * <h2>PicoScope5000A</h2>
 * <p>
 * Singleton implementation of the PicoScope5000A
 * </p>
 * <p>
 * To open a PicoScope5000A compatible scope use the {@link PicoSamplingMode}, a serial number and a {@link PS5000AResolution}
 * </p>
 *
 */
public class PicoScope5000A {
	
	/**
	 * Created lazily on first getInstance call; the synchronized method keeps two threads from
	 * each creating an instance.
	 */
	private static PicoScope5000A instance;
	
	/**
	 * Default, Private constructor
	 */
	private PicoScope5000A() { }
	
	/**
	 * Retrieve the instance of the singleton PicoScope5000A
	 * @return {@link PicoScope5000A} instance
	 */
	public static synchronized PicoScope5000A getInstance() {
		if (instance == null) {
			instance =  new PicoScope5000A();
		}
		return instance;
	}

	/**
	 * 
	 * <p>
	 * Opens a PicoScope5000A device with the supplied PicoSamplingMode.
	 * </p>
	 * @param picoSamplingMode the {@link PicoSamplingMode} the PicoScope must use 
	 * @param serial serial number of the PicoScope
	 * @param resolution {@link PS5000AResolution} of the PicoScope5000A
	 * @return {@link IPS5000A} instance of the PicoScope
	 * @throws PS5000APicoException Thrown when the PicoScope cannot be opened
	 */
	public IPS5000A open(PicoSamplingMode picoSamplingMode, String serial, PS5000AResolution resolution) throws PS5000APicoException {

		// Every call builds a new PS5000A, so the singleton does not limit how many device objects
		// exist; the declared PS5000APicoException can only come from this constructor.
		return new PS5000A(picoSamplingMode, serial, resolution);
	}

	
}
