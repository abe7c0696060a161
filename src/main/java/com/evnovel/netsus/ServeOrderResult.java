/*
 * Turns a serve-order reply, given as a Vector of String fields, into a result code. Field 3 is
 * parsed: 0 becomes "SUCCESS", a non-numeric value becomes INVALID_ERR_CODE with its own message,
 * and any other number takes its description from the base table.
 */
package com.evnovel.netsus;

import java.util.Vector;

public class ServeOrderResult extends RequestResult{
	private Vector ans_fields;
	public static final int RET_CODE_DFLT = 88;

	public ServeOrderResult(Vector ans_fields){
		this.ans_fields = ans_fields;
		setErrCode();
	}
	
	private void setErrCode(){
		int errcode = -1;
		try{
			errcode = Integer.parseInt((String)ans_fields.get(3));
		}catch(NumberFormatException nfe){
			errcode = RequestResult.INVALID_ERR_CODE;
		}
		
		if(errcode == 0){	//SUCCESS
			set(errcode,"SUCCESS");
		}else{	//Set error code and error description.
			setErrDescription(errcode);
		}
	}

	private void setErrDescription(int errcode){
		switch(errcode){
			case INVALID_ERR_CODE:
				set(INVALID_ERR_CODE, "Invalid error code (NumberFormatException)");
				break;
			default:
				set(errcode);
		}
	}

}
