package com.dalrorix.picotech.ps5000a.exceptions;

import java.io.IOException;

/**
 * Exception Thrown when a error occurs within the PicoScope5000A library
 *
 */
public class PS5000APicoException extends IOException {

	/**
	 * Constructs an {@code PS5000APicoException} with the specified detail message
	 * and cause.
	 *
	 * 
	 * @param message  the detail message
	 * @param cause    the cause
	 */
	public PS5000APicoException(String message, Throwable cause) {
		// Extending IOException lets callers handle device errors with their ordinary I/O error
		// handling; passing the cause keeps the underlying failure in the stack trace.
		super(message, cause);
	}

	/**
	 * Constructs an {@code PS5000APicoException} with the specified detail message.
	 *
	 * @param message  the detail message
	 */
	public PS5000APicoException(String message) {
		super(message);
	}
	 /**
     * Creates an PS5000APicoException with the given cause.
     *
     * @param cause The cause of the error.
     */
    public PS5000APicoException(Throwable cause) {
    	// The message is taken from the cause, as IOException does for this form.
    	super(cause);
    }
}
