/*
 * Parses a cash-operation answer vector: element 3 is the status code, and only when it is 0 are
 * element 4, the operation number, and elements 5 to 7, the accumulated amounts, read.
 */
package com.evnovel.netsus;

import java.util.Vector;

public class CashOperationResult extends RequestResult {
	public static final int RET_CODE_DFLT=72;
	private Vector ans_fields = null;
	private int opres_num=-1;
	/**
	 * Each result field starts at -1 and keeps it when its element is absent, cannot be parsed, or
	 * the status is nonzero.
	 */
	private double acc_voucher_deposit_amt=-1;
	private double acc_dollar_deposit_amt=-1;
	private double pymnt_autodeposit_amt=-1;
	private final int OPRES_ERR=-1;
	private final int ACCDEP_ERR=-2;
	
	public CashOperationResult(Vector ans_fields) {
		super();
		this.ans_fields=ans_fields;
		setErrCode();
	}

	private void setErrCode() {
		int errcode=-1;
		
		try { errcode=Integer.parseInt((String) ans_fields.get(3)); } 
		catch (NumberFormatException e) { errcode=INVALID_ERR_CODE; }
		if (errcode==0) { 
			set(errcode,"SUCCESS"); 
			
			// SUCCESS is recorded first so that any parse failure below overwrites it with
			// OPRES_ERR or ACCDEP_ERR; when several fail, the last failure's code and text remain.
			try { opres_num=Integer.parseInt((String) ans_fields.get(4)); }
			catch (NumberFormatException e) { set(OPRES_ERR,"Cannot parse cash operation result (NumberFormatException)"); }
			
			// Element 5 is read with no size check, so a successful answer with fewer than six
			// elements throws from the constructor.
			try { acc_voucher_deposit_amt=Double.parseDouble((String) ans_fields.get(5)); }
			catch (NumberFormatException e) { set(ACCDEP_ERR,"Cannot parse voucher accum. deposited amount (NumberFormatException)"); }
			
			try { 
				// Elements 6 and 7 are optional: a six-element answer with "0", "12", "150.5" at
				// indexes 3 to 5 gives operation 12, voucher amount 150.5, and -1 for both the
				// dollar and auto-deposit amounts.
				if (ans_fields.size() > 6) 
					acc_dollar_deposit_amt=Double.parseDouble((String) ans_fields.get(6)); 
			}
			catch (NumberFormatException e) { set(ACCDEP_ERR,"Cannot parse altcurr dollar accum. deposited amount (NumberFormatException)"); }			

			try { 
				if (ans_fields.size() > 7) 
					pymnt_autodeposit_amt=Double.parseDouble((String) ans_fields.get(7)); 
			}
			catch (NumberFormatException e) { set(ACCDEP_ERR,"Cannot parse payment auto-deposit accum. deposited amount (NumberFormatException)"); }			
			
		} else {
			setErrDescription(errcode); 
        }
	}

	private void setErrDescription(int errcode) {
		
		switch (errcode) {
		
    	case INVALID_ERR_CODE: set(INVALID_ERR_CODE,"Invalid error code (NumberFormatException)"); break;
    	default		: set(errcode); break;
    	} 
    }
	
	public int getOperationNumber() { return opres_num; }
	
	public double getAccumulatedVoucherDepositAmount() { return acc_voucher_deposit_amt; }
	
	public double getAccumulatedDollarDepositAmount() { return acc_dollar_deposit_amt; }
	
	public double getAccumulatedAutoDepositAmount() { return pymnt_autodeposit_amt; }
}
