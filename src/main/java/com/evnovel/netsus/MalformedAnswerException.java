package com.evnovel.netsus;

/**
 * Exception thrown when answer from the Server is malformed
 *
 */
public class MalformedAnswerException extends Exception {

	public MalformedAnswerException() {
		// The class name serves as the message when no text is given.
		super("MalformedAnswerException");
	}


	public MalformedAnswerException(String message) {
		super(message);
	}


	public MalformedAnswerException(Throwable cause) {
		super(cause);
	}


	public MalformedAnswerException(String message, Throwable cause) {
		super(message, cause);
	}

}
