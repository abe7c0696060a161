package com.evnovel.netsus;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Class used to parse result from Currency List request.
 * Currency list must contain: error code, currency list
 */
public class CurrencyListResult extends RequestResult {
	private Vector<String> ans_fields ;
	private LinkedList<Currency> currencyList = new LinkedList<Currency>();
	
	/**
	 * Matches HeaderCode.CURRENCY_LIST_RET ("128").
	 */
	public static final int RET_CODE_DFLT = 128;
	
	public CurrencyListResult(Vector<String> ans_fields) {
		this.ans_fields = ans_fields;
		setValues();
	}

	private void setValues() {
		int errcode = -1;
		try {
			// Field 3 holds the error code; a non-numeric value becomes INVALID_ERR_CODE.
			errcode = Integer.parseInt(ans_fields.get(3));
		} catch (NumberFormatException e) {
			errcode = INVALID_ERR_CODE;
		}
		if (errcode == 0) {
			// success
			set(errcode, "SUCCESS");
			
			// each currency takes 8 consecutive fields
			for (int i=4; i<(ans_fields.size()-4); i+=8) {
				Currency curr = new Currency();
				try {
					// read currency data
				    curr.setKey(Integer.parseInt(ans_fields.get(i)));
	                curr.setCode(ans_fields.get(i+1));
	                curr.setDescription(ans_fields.get(i+2));
	                curr.setExchRate(ans_fields.get(i+3));
	                // An empty separator field throws StringIndexOutOfBoundsException, which is
	                // not caught here.
	                curr.setDecPoint(ans_fields.get(i+4).charAt(0));
	                curr.setThousandInd(ans_fields.get(i+5).charAt(0));
	                curr.setDecPlaces(Integer.parseInt(ans_fields.get(i+6)));
	                curr.setExtendedExchRate(ans_fields.get(i+7));
				} catch(NumberFormatException npe) {
					// A bad number in any currency ends parsing; currencies already added stay in
					// the list.
					errcode = INVALID_ERR_CODE;
                    setErrDescription(errcode);
                    return;
				}
				currencyList.add(curr);
			}
			return;
		}
		// error -> set error description (if needed)
		setErrDescription(errcode);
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

	
	public LinkedList<Currency> getCurrencyList() {
		return currencyList;
	}
	
	@Override
	public String toString() {
		return ans_fields.toString();
	}
	
}
