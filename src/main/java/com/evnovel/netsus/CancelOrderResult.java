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
		
		try { errcode=Integer.parseInt((String) ans_fields.get(3)); } 
		catch (NumberFormatException e) { errcode=-998; }
		if (errcode==0) { 
			set(errcode,"SUCCESS"); 
		} else {
			setErrDescription(errcode); 
        }
	}

	private void setErrDescription(int errcode) {
		
		switch (errcode) {
		case 5: set(5,"Cancel complaint error code (order cashed out)"); break;
        case 40: set(40,"Cannot cancel order; was dispatched but no cashed out"); break;
    	case -998   : set(-998,"Invalid error code (NumberFormatException)"); break;
    	default		: set(errcode); break;
    	} 
    }
	
	
}
