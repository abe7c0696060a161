/*
 * Parses a status reply from the server, given as a Vector of String fields, into typed values.
 * The constructor stores the fields and reads field 3 as the result code. On 0 it reads the
 * status, open time, delivery and carry-out times and a message from fields 5 to 9. It then reads
 * four run-out product records of four fields each, starting at field 10. When the return code is
 * RET_CODE_EXT1, two more fields follow, plus an optional delivery promise time if the vector is
 * long enough. A non-zero code gets its description through the base class table.
 */
package com.evnovel.netsus;

import java.util.Vector;

public class SUSStatusResult extends RequestResult{
	public final int RUNOUT_NUM_DLFT = 4;
	public static final int RET_CODE_DFLT = 48;
	public static final int RET_CODE_EXT1 = 49;
	private Vector ans_fields;
	private int status;
	private String open_time;
	private int delivery_time;
	private int carryout_time;
	private String delivery_message;
	private RunOut[] runout;
	private String eod_flag;
	private String current_time_date;
	private int ret_code;
	private String delivery_promise_time;

	public SUSStatusResult(Vector ans_fields, int ret_code){
		status = -1;
		open_time = null;
		delivery_time = -1;
		carryout_time = -1;
		delivery_message = null;
		this.ret_code = ret_code;
		this.ans_fields = ans_fields;
		// The four slots are filled only on success; after an error reply they stay null.
		runout = new RunOut[RUNOUT_NUM_DLFT];
		setErrCode();
	}
	
	private void setErrCode(){
		int errcode = -1;
		// Run-out records start at field 10, and after the loop count is 26, so the extended
		// fields are 26, 27 and, when present, 28.
		int count = 10;
		try{
			// Only a non-numeric value is caught here; a vector with fewer than four elements
			// throws from get.
			errcode = Integer.parseInt((String)ans_fields.get(3));
		}catch(NumberFormatException nfe){
			errcode = RequestResult.INVALID_ERR_CODE;
		}
		
		if(errcode == 0){	//SUCCESS
			set(errcode,"SUCCESS");
			// If a number fails to parse partway, the fields read so far keep their values, the
			// rest keep their defaults, and the code becomes PARSE_NUMBER_ERR.
			try{
				status = Integer.parseInt((String)ans_fields.get(5));
				open_time = (String)ans_fields.get(6);
				delivery_time = Integer.parseInt((String)ans_fields.get(7));
				carryout_time = Integer.parseInt((String)ans_fields.get(8));
				delivery_message = (String)ans_fields.get(9);
				for(int i=0;i<RUNOUT_NUM_DLFT;i++){
					runout[i] = new RunOut();
					runout[i].setProductClass((String)ans_fields.get(count++));
					runout[i].setProductSize((String)ans_fields.get(count++));
					runout[i].setProductBase((String)ans_fields.get(count++));
					runout[i].setProductCode((String)ans_fields.get(count++));
				}
				if(ret_code == RET_CODE_EXT1){
					eod_flag = (String)ans_fields.get(count++);
					current_time_date = (String)ans_fields.get(count++);
					// Only the promise time is guarded by size; the EOD flag and the current time
					// must be present when the return code is RET_CODE_EXT1.
					if(ans_fields.size() > count){
						delivery_promise_time = (String)ans_fields.get(count++);
					}
				}
			}catch(NumberFormatException nfe){
				set(PARSE_NUMBER_ERR, "Cannot parse SUS status result (NumberFormatException)");
			}
		}else{	//Set error code and error description.
			setErrDescription(errcode);
		}
	}

	/**
	 * INVALID_ERR_CODE has no entry in the base table, so it gets its own message; every other
	 * code goes through set(int).
	 */
	private void setErrDescription(int errcode){
		switch(errcode){
			case INVALID_ERR_CODE:
				set(INVALID_ERR_CODE, "Invalid error code (NumberFormatException)");
				break;
			default:
				set(errcode);
		}
	}

	public int getStatus(){
		return status;
	}
	
	public String getOpenTime(){
		return open_time;
	}
	
	public int getDeliveryTime(){
		return delivery_time;
	}
	
	public int getCarryOutTime(){
		return carryout_time;
	}
	
	public String getDeliveryMessage(){
		return delivery_message;
	}
	
	/**
	 * Returns the internal array itself, so callers see and share the same RunOut objects.
	 */
	public RunOut[] getRunOut(){
		return runout;
	}
		
	public String getEODFlag(){
		return eod_flag;
	}
	
	public String getSUSCurrentTimeDate(){
		return current_time_date;
	}
	
	public int getReturnCode(){
		return ret_code;
	}
	
	public String getDeliveryPromiseTime(){
		return delivery_promise_time;
	}

	
/*******************************S U B C L A S S******************************/	
	
	class RunOut {
		/**
		 * These are the four strings of one run-out entry, filled from consecutive reply fields in
		 * the order class, size, base, code.
		 */
		private String prod_class;
		private String prod_size;
		private String prod_base;
		private String prod_code;

		public RunOut(){
			prod_class = null;
			prod_size = null;
			prod_base = null;
			prod_code = null;
		}

		public RunOut(String pc, String ps, String pb, String pcode){
			prod_class = pc;
			prod_size = ps;
			prod_base = pb;
			prod_code = pcode;
		}
		
		public void setProductClass(String cls){
			prod_class = cls;
		}
		
		public String getProductClass(){
			return prod_class;
		}
		
		public void setProductSize(String size){
			prod_size = size;
		}

		public String getProductSize(){
			return prod_size;
		}

		public void setProductBase(String base){
			prod_base = base;
		}
		
		public String getProductBase(){
			return prod_base;
		}
		
		public void setProductCode(String code){
			prod_code = code;
		}
		
		public String getProductCode(){
			return prod_code;
		}
		
	}
}
