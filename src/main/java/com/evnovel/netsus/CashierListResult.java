/*
 * Parses a cashier-list answer vector: when element 3 is 0, every element from index 4 onward is
 * appended in order to a list of strings exposed by getCashierList.
 */
package com.evnovel.netsus;

import java.util.LinkedList;
import java.util.Vector;

public class CashierListResult extends RequestResult {
	private Vector<String> ans_fields = null;
	private LinkedList<String> cashierList = new LinkedList<String>();
	
	public static final int RET_CODE_DFLT=136;
	
	public CashierListResult(Vector<String> ans_fields) {
		this.ans_fields=ans_fields;
		setValues();
	}
	
	private void setValues() {
		int errcode=-1;
		
		try { errcode=Integer.parseInt(ans_fields.get(3)); } 
		catch (NumberFormatException e) { errcode=INVALID_ERR_CODE; }
		
		if (errcode==0) { 
			set(errcode,"SUCCESS"); 
			
			// On a nonzero or unparsable code the list stays empty, as it also does for a
			// successful answer of only four elements.
			for (int i=4; i<ans_fields.size(); i++) {
				cashierList.add(ans_fields.get(i));
			}
			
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

	/**
	 * Returns the internal list itself, so changes a caller makes are seen by later callers.
	 */
	public LinkedList<String> getCashierList() { return cashierList; }
	
	public String toString() { return ans_fields.toString(); }
}
