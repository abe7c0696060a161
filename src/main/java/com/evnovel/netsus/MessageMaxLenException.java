package com.evnovel.netsus;

/**
 * Exception thrown when answer message length is exceeded
 * @see #getMessage()
 *
 */
public class MessageMaxLenException extends Exception {

	public MessageMaxLenException() {
		// The class name serves as the message when no text is given.
		super("MessageMaxLenException");
	}


	public MessageMaxLenException(String message) {
		super(message);
	}


	public MessageMaxLenException(Throwable cause) {
		super(cause);
	}


	public MessageMaxLenException(String message, Throwable cause) {
		super(message, cause);
	}

}
