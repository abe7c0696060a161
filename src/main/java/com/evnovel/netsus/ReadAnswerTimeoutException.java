package com.evnovel.netsus;

/**
 * Exception thrown when the answer from the Server is not read within the read timeout
 *
 */
public class ReadAnswerTimeoutException extends Exception {

	/**
	 * The message is kept as given; no cause is attached.
	 */
	public ReadAnswerTimeoutException(String message) {
		super(message);
	}

}
