/*
 * Turns a CSC ticket number validation reply, given as a Vector of String fields, into a result
 * code and a print queue ticket number. Field 3 is the code; on 0, field 4 is parsed as the ticket
 * number, which otherwise stays -1.
 */
package com.evnovel.netsus;

import java.util.Vector;

public class ValidateCSCTickNumResult extends RequestResult{
	private Vector ans_fields;
	private int ticket_number;
	/**
	 * -1 replaces a success code when field 4 is not a number; it has no entry in the base table.
	 */
	private final int RES_ERR = -1;

	public ValidateCSCTickNumResult(Vector ans_fields){
		this.ticket_number = -1;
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
			try{
				ticket_number = Integer.parseInt((String)ans_fields.get(4));
			}catch(NumberFormatException nfe){
				set(RES_ERR, "Cannot parse print queue ticket number (NumberFormatException)");
			}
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

	/**
	 * This is -1 unless the reply succeeded and field 4 was numeric.
	 */
	public int getPQTicketNumber(){
		return ticket_number;
	}
}
