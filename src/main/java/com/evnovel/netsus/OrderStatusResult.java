/*
 * Reads an order-status answer. Field 3 is the error code, and on 0 fields 4 to 16 give the ticket
 * number and twelve who/when strings. On error the ticket number stays -1 and every string stays
 * null. The three is* checks treat a slot as empty only when it holds exactly the placeholder pair
 * of eight spaces and "00:00".
 */
package com.evnovel.netsus;

import java.util.Vector;

public class OrderStatusResult extends RequestResult {
	private Vector ans_fields = null;
	/**
	 * Stays -1 when the answer has an error or the ticket field does not parse.
	 */
	private int ticket_num = -1;
	private String order_by = null;
	private String order_time = null;
	private String cancel_by = null;
	private String cancel_time = null;
	private String cancel_type = null;
	private String voucher_by = null;
	private String voucher_time = null;
	private String dispatch_time = null;
	private String dispatch_by = null;
	private String driver = null;
	private String cashed_by = null;
	private String cashed_time = null;

	public OrderStatusResult(Vector ans_fields) {
		this.ans_fields = ans_fields;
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
				// Unlike NewOrderResult, a failure here records PARSE_NUMBER_ERR but still goes on
				// to read the remaining fields.
				ticket_num = Integer.parseInt((String) ans_fields.get(4));
			} catch (NumberFormatException e) {
				set(PARSE_NUMBER_ERR, "Cannot parse SUS order status result (NumberFormatException)");
			}
			// Needs at least 17 fields. With fewer, Vector.get throws
			// ArrayIndexOutOfBoundsException out of the constructor.
			order_by = (String) ans_fields.get(5);
			order_time = (String) ans_fields.get(6);
			cancel_by = (String) ans_fields.get(7);
			cancel_time = (String) ans_fields.get(8);
			cancel_type = (String) ans_fields.get(9);
			voucher_by = (String) ans_fields.get(10);
			voucher_time = ((String) ans_fields.get(11));
			// Here the "by" field comes before the "time" field, the reverse of the order in which
			// the fields are declared.
			dispatch_by = (String) ans_fields.get(12);
			dispatch_time = (String) ans_fields.get(13);
			driver = (String) ans_fields.get(14);
			cashed_by = (String) ans_fields.get(15);
			cashed_time = (String) ans_fields.get(16);
		} else {
			// error -> set error description (if needed)
			setErrDescription(errcode);
		}
	}

	/**
	 * Only INVALID_ERR_CODE gets a fixed text here. Every other code goes to the inherited
	 * set(int).
	 */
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
		return ticket_num;
	}

	public String getOrderBy() {
		return order_by;
	}

	public String getOrderTime() {
		return order_time;
	}

	public String getCancelBy() {
		return cancel_by;
	}

	public String getCancelTime() {
		return cancel_time;
	}

	public String getCancelType() {
		return cancel_type;
	}

	public String getVoucherTime() {
		return voucher_time;
	}

	public String getVoucherBy() {
		return voucher_by;
	}

	public String getDispatchTime() {
		return dispatch_time;
	}

	public String getDispatchBy() {
		return dispatch_by;
	}

	public String getDriver() {
		return driver;
	}

	public String getCashedBy() {
		return cashed_by;
	}

	public String getCashedTime() {
		return cashed_time;
	}

	public boolean isTicketCashed() {
		boolean cashed = false;
		// Reports false only when both values match the placeholders exactly. For example, "
		// " with "12:30" gives true, and so do the null fields of an error result.
		if (!("        ".equals(cashed_by) && "00:00".equals(cashed_time))) {
			cashed = true;
		}
		return cashed;
	}

	public boolean isOrderDispatched() {
		boolean dispatched = false;
		// Uses the same placeholder test as isTicketCashed, applied to the dispatch fields.
		if (!("        ".equals(dispatch_by) && "00:00".equals(dispatch_time))) {
			dispatched = true;
		}
		return dispatched;
	}

	public boolean isOrderCanceled() {
		boolean canceled = false;
		// Uses the same placeholder test, applied to the cancel fields. cancel_type is not
		// consulted.
		if (!("        ".equals(cancel_by) && "00:00".equals(cancel_time))) {
			canceled = true;
		}
		return canceled;
	}
}
