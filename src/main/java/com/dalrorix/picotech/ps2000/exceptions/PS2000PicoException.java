package com.dalrorix.picotech.ps2000.exceptions;

import java.io.IOException;

/**
 * Exception Thrown when a error occurs within the PicoScope 2000 library
 *
 */
public class PS2000PicoException extends IOException {

	/**
	 * Constructs an {@code PS2000PicoException} with the specified detail message
	 * and cause.
	 *
	 * @param message  the detail message
	 * @param cause    the cause
	 */
	public PS2000PicoException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs an {@code PS2000PicoException} with the specified detail message.
	 *
	 * @param message  the detail message
	 */
	public PS2000PicoException(String message) {
		super(message);
	}

	/**
	 * Creates an PS2000PicoException with the given cause.
	 *
	 * @param cause The cause of the error.
	 */
	public PS2000PicoException(Throwable cause) {
		super(cause);
	}
}
