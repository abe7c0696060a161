/*
 * Reads a new-order answer. Field 3 is the error code, and on 0 field 4 is the ticket number and
 * an optional field 5 is the delivery promise time. The constructor sets the defaults before
 * parsing, so any failed step leaves them in place.
 */
package com.evnovel.netsus;

import java.util.Vector;

public class NewOrderResult extends RequestResult {
	private int tno;
	private String del_promise_time;
	private Vector ans_fields = null;

	/**
	 * Serves twice: as the ticket number while none is parsed, and as the error code when that
	 * parse fails.
	 */
	private final int TNO_ERR = -16;

	public NewOrderResult(Vector ans_fields) {
		this.ans_fields = ans_fields;
		tno = TNO_ERR;
		del_promise_time = null;
		setValues();
	}

	private void setValues() {
		int errcode = -1;
		try {
			errcode = Integer.parseInt((String) ans_fields.get(3));
		} catch (NumberFormatException e) {
			errcode = INVALID_ERR_CODE;
		}
		if (errcode == 0) {
			// success
			set(errcode, "SUCCESS");
			try {
				// If this parse fails, the success status is replaced by TNO_ERR, and field 5 is
				// never read.
				tno = Integer.parseInt((String) ans_fields.get(4));
				// Field 5 is optional. With exactly five fields, del_promise_time stays null.
				if (ans_fields.size() > 5) {
					del_promise_time = (String) ans_fields.get(5);
				}
			} catch (NumberFormatException e) {
				set(TNO_ERR, "Ticket number error (NumberFormatException)");
			}
		} else {
			// error -> set error description (if needed)
			setErrDescription(errcode);
		}
	}

	private void setErrDescription(int errcode) {
		switch (errcode) {
			case INVALID_ERR_CODE:
				set(INVALID_ERR_CODE, "Invalid error code (NumberFormatException)");
				break;
			// unknown error
			default:
				set(errcode);
		}
	}

	public int getTicketNumber() {
		return tno;
	}

	public String getDeliveryPromiseTime() {
		// Trimming happens only when the time was present, and null passes through.
		if (del_promise_time != null) {
			return del_promise_time.trim();
		} else {
			return null;
		}
	}
}
