package com.evnovel.netsus;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Class used to parse result from Driver List request.
 * Driver list must contain: error code, driver name list
 */
public class DriverListResult extends RequestResult {
	private Vector<String> ans_fields ;
	private LinkedList<String> driverList = new LinkedList<String>();
	
	/**
	 * Matches HeaderCode.DRIVER_LIST_RET ("144").
	 */
	public static final int RET_CODE_DFLT = 144;
	
	public DriverListResult(Vector<String> ans_fields) {
		this.ans_fields = ans_fields;
		setValues();
	}

	private void setValues() {
		int errcode = -1;
		try {
			errcode = Integer.parseInt(ans_fields.get(3));
		} catch (NumberFormatException e) {
			errcode = INVALID_ERR_CODE;
		}
		if (errcode == 0) {
			// success
			set(errcode, "SUCCESS");
			
			// Every field after the error code is one driver name; with no such fields the list
			// stays empty.
			for (int i=4; i<ans_fields.size(); i++) {
				driverList.add(ans_fields.get(i));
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

	
	public LinkedList<String> getDriverList() {
		return driverList;
	}
	
	@Override
	public String toString() {
		return ans_fields.toString();
	}
	
}
