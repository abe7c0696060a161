/*
 * Interprets a cancel-order answer from element 3 of the field vector: 0 becomes success, two
 * cancel-specific codes get their own messages, and any other code falls back to the base class's
 * set(int).
 */
package com.evnovel.netsus;

import java.util.Vector;

public class CancelOrderResult extends RequestResult {
	private Vector ans_fields = null;
	
	public CancelOrderResult(Vector ans_fields) {
		super();
		this.ans_fields=ans_fields;
		setErrCode();
	}

	private void setErrCode() {
		int errcode=-1;
		
		// Non-numeric text or null at index 3 yields INVALID_ERR_CODE; a vector with fewer than
		// four elements throws from the constructor.
		try { errcode=Integer.parseInt((String) ans_fields.get(3)); } 
		catch (NumberFormatException e) { errcode=INVALID_ERR_CODE; }
		if (errcode==0) { 
			set(errcode,"SUCCESS"); 
		} else {
			setErrDescription(errcode); 
        }
	}

	private void setErrDescription(int errcode) {
		
		switch (errcode) {
		case CMPL_ERR: set(CMPL_ERR,"Cancel complaint error code (order cashed out)"); break;
        case CANCEL_DISPATCHED_ERR: set(CANCEL_DISPATCHED_ERR,"Cannot cancel order; was dispatched but no cashed out"); break;
    	case INVALID_ERR_CODE: set(INVALID_ERR_CODE,"Invalid error code (NumberFormatException)"); break;
    	default		: set(errcode); break;
    	} 
    }
	
	
}
