/*
 * Carries the outcome of a request as an integer error code plus a text description, and is
 * extended by the parsers of specific server replies. The no-argument constructor builds a table
 * that maps known numeric codes to fixed English messages; set(int) looks a code up there and
 * falls back to "Unknown error". Negative constants mark failures seen on the client side, while
 * positive ones are codes reported by the server. The subclasses shown rely on the implicit
 * no-argument constructor, so they always have the table; the two-argument constructor does not
 * build it.
 */
package com.evnovel.netsus;

import java.util.HashMap;

public class RequestResult {
	private int err_code;
	private String description;
	/**
	 * This stays null when the two-argument constructor is used, so set(int) needs an instance
	 * built with the no-argument constructor.
	 */
	private HashMap<Integer, String> err_desc = null;
	/**
	 * This is an instance constant rather than static, so it can only be read through an object;
	 * -999 means no result has been set yet.
	 */
	public final int ERR_INIT = -999;
	public static final int INVALID_ERR_CODE = -998;
	public static final int PARSE_NUMBER_ERR = -997;
	public static final int SUS_RESP_ERR = -536;
	public static final int ADD_TICKET_ERR = 1;
	public static final int TICKET_ERR = 2;
	public static final int UNIT_ERR = 3;
	public static final int OCCASION_ERR = 4;
	public static final int CMPL_ERR = 5;
	public static final int XFR_ERR = 6;
	public static final int MSG_ERR = 7;
	public static final int COUPON_ERR = 8;
	public static final int COUPON_ERR2 = 9;
	public static final int COUPON_ERR3 = 10;
	public static final int COUPON_ERR4 = 11;
	public static final int CSC_FOUND_ERR = 12;
	public static final int DECRYPT_ERR = 13;
	public static final int CSC_NOTFOUND_ERR = 14;
	public static final int DECRYPT_ERR2 = 15;
	public static final int DECRYPT_ERR3 = 16;
	public static final int TILL_OPER_ERR = 17;
	public static final int PAYTYPES_ERR = 18;
	public static final int CSHOUT_ERR = 19;
	public static final int SA_ERR = 20;
	public static final int CSHOUT_ERR2 = 21;
	public static final int CSHOUT_ERR3 = 22;
	public static final int CSHOUT_ERR4 = 23;
	public static final int CSHOUT_ERR5 = 24;
	public static final int CSHCSC_FOUND_ERR = 25;
	public static final int INVALID_PQID_ERR = 26;
	public static final int SERVE_ORDER_ERR = 27;
	public static final int SA_IDX_NOT_FOUND_ERR = 28;
	/**
	 * Codes 29 to 32 and 34 have no constant here, so set(int) on them yields "Unknown error".
	 */
	public static final int CURRENCY_LIST_ERR = 33;
	public static final int DSM_NULL_ERR = 35;
	public static final int CASHIER_LIST_ERR = 36;
	public static final int SECURITY_LIST_ERR = 37;
	public static final int TILL_REVERSE_ERR = 38;
	public static final int ALREADY_CASHEDOUT_ERR = 39;
	public static final int CANCEL_DISPATCHED_ERR = 40;
	public static final int XO_MALFORMED_COORDS_ERR = 41;
	public static final int XO_DSM_AGGREGATOR_NULL_ERR = 42;
	public static final int XO_CSHOUT_AGGREGATOR_ERR = 43;


	public RequestResult(){
		// The code stays ERR_INIT until a subclass or caller calls set.
		err_code = ERR_INIT;
		description = null;
		setErrDesc();
	}
	
	/**
	 * This constructor does not call setErrDesc, so err_desc stays null.
	 */
	public RequestResult(int err, String description){
		this.err_code = err;
		this.description = description;
	}

	/**
	 * Keys are boxed Integers; set(int) boxes its argument the same way, and equal values match
	 * because HashMap compares keys with equals.
	 */
	private void setErrDesc(){
		err_desc = new HashMap<Integer, String>();
		err_desc.put(new Integer(ADD_TICKET_ERR), "ADD ticket error");
		err_desc.put(new Integer(TICKET_ERR), "Phequeio ticket error");
		err_desc.put(new Integer(UNIT_ERR), "Unit error");
		err_desc.put(new Integer(OCCASION_ERR), "Occasion error");
		err_desc.put(new Integer(CMPL_ERR), "Cannot cancel order, it was cashed out");
		err_desc.put(new Integer(XFR_ERR), "User XFR error, check if exists");
		err_desc.put(new Integer(MSG_ERR), "Received message error");
		err_desc.put(new Integer(COUPON_ERR), "Coupon error");
		err_desc.put(new Integer(COUPON_ERR2), "Cannot find a valid coupon");
		err_desc.put(new Integer(COUPON_ERR3), "Invalid coupon amount");
		err_desc.put(new Integer(COUPON_ERR4), "Cannot apply Discount coupon in CSC");
		err_desc.put(new Integer(CSC_FOUND_ERR), "CSC ticket number already exists");
		err_desc.put(new Integer(DECRYPT_ERR), "Decrypt invalid data");
		err_desc.put(new Integer(CSC_NOTFOUND_ERR), "CSC ticket number not found");
		err_desc.put(new Integer(DECRYPT_ERR2), "Cannot open key file");
		err_desc.put(new Integer(DECRYPT_ERR3), "key file is empty");
		err_desc.put(new Integer(TILL_OPER_ERR), "Invalid till operation");
		err_desc.put(new Integer(PAYTYPES_ERR), "Invalid pay type");
		err_desc.put(new Integer(CSHOUT_ERR), "Cannot cashout the order");
		err_desc.put(new Integer(SA_ERR), "Sales analysis error");
		err_desc.put(new Integer(CSHOUT_ERR2), "Cannot open phasdefs file");
		err_desc.put(new Integer(CSHOUT_ERR3), "Bucket number not found in phasdefs file");
		err_desc.put(new Integer(CSHOUT_ERR4), "Cannot found ID for deposits");
		err_desc.put(new Integer(CSHOUT_ERR5), "Cannot make auto-deposit");
		err_desc.put(new Integer(CSHCSC_FOUND_ERR), "CSC ticket number exist in a previous cash record");
		err_desc.put(new Integer(INVALID_PQID_ERR), "Invalid print queue id");
		err_desc.put(new Integer(SERVE_ORDER_ERR), "Cannot serve order (update order in slow queue)");
		err_desc.put(new Integer(SA_IDX_NOT_FOUND_ERR), "Cannot found paid-out in sales analysis file (phasdef)");
		err_desc.put(new Integer(CURRENCY_LIST_ERR), "Cannot get currency record");
		err_desc.put(new Integer(DSM_NULL_ERR), "Cannot get dispatch shared memory (DSM)");
		err_desc.put(new Integer(CASHIER_LIST_ERR), "Cannot read slow cash unit file (p014)");
		// SUS_RESP_ERR is negative but has an entry, so set(SUS_RESP_ERR) gets this message;
		// ERR_INIT, INVALID_ERR_CODE and PARSE_NUMBER_ERR have none and would read "Unknown error"
		// through set(int).
		err_desc.put(new Integer(SUS_RESP_ERR), "Error reading request from SUS server");
		err_desc.put(new Integer(SECURITY_LIST_ERR), "Error reading security table, cannot make list");
		err_desc.put(new Integer(TILL_REVERSE_ERR), "Error couldn't apply till reverse");
		err_desc.put(new Integer(ALREADY_CASHEDOUT_ERR), "Order already cashed out");
		err_desc.put(new Integer(CANCEL_DISPATCHED_ERR), "Cannot cancel order, it was dispatched but no cashedout");
		err_desc.put(new Integer(XO_MALFORMED_COORDS_ERR), "Malformed map coordinates error");
		err_desc.put(new Integer(XO_DSM_AGGREGATOR_NULL_ERR), "Error, Dispatch shared memory trying to cashout order from aggregator");
		err_desc.put(new Integer(XO_CSHOUT_AGGREGATOR_ERR), "Error trying to cashout order from aggregator");
		
		
	}
	
	
	public int getErrCode(){
		return err_code;
	}
	
	public String getDescription(){
		return description;
	}
	
	/**
	 * For example set(12) gives "CSC ticket number already exists" and set(30) gives "Unknown
	 * error".
	 */
	public void set(int err){
		err_code = err;
		description = err_desc.get(new Integer(err));
		if(description == null){
			description = "Unknown error";
		}
	}

	/**
	 * This bypasses the table, so it works on either construction and accepts codes that have no
	 * entry.
	 */
	public void set(int err, String desc){
		err_code = err;
		description = desc;
	}
	
}
