package com.evnovel.netsus;

/**
 * This class represents all possible header codes that can be used within communication
 * between POS equipment and Central system.
 * Each APP request and answer has its header code described bellow. Header code is used
 * to decide which data structure will be used to send/receive data to Central (data must
 * be correctly formated according to its header code).
 */
public class HeaderCode {

	// NEWSUS APP: reqeust headers
	public final static String NEW_ORDER			= "04";
	public final static String NEW_ORDER3			= "06";
	public final static String NEW_ORDER4           = "07";
	public final static String CHANGE_ORDER			= "12";
	public final static String CANCEL_ORDER			= "20";
	public final static String CANCEL_ORDER2        = "21";
	public final static String ORDER_STS_REQ		= "28";
	public final static String ORDER_COMPLAINT		= "36";
	public final static String SUS_STS				= "44";
	public final static String SUS_STS2             = "45";
	public final static String MESSAGE_REQ			= "52";
	public final static String NEW_MESSAGE			= "60";
	public final static String CASH_OPERATION		= "68";
	public final static String CASH_OPERATION2		= "69";
	public final static String CASH_OPERATION3      = "70";
	public final static String CASH_OPERATION4      = "71";
	public final static String CASH_STS				= "76";
	public final static String SERVE_ORDER			= "84";
	public final static String DATE					= "92";
	public final static String EMPLOYEE_LIST 		= "100";
	public final static String PAY_TYPES     		= "108";
	public final static String RECEIPT_DATA  		= "116";
	public final static String CURRENCY_LIST 		= "124";
	public final static String CASHIER_LIST  		= "132";
	public final static String DRIVER_LIST   		= "140";
	public final static String SECURITY_LIST 		= "148";
	public final static String NEW_ORDER5           = "156";
    public final static String NEW_ORDER6           = "157";
    public final static String NEW_ORDER7           = "158";

	// NEWSUS APP: answer headers
	public final static String NEW_ORDER_RET		= "08";
	/**
	 * NEW_ORDER3 and NEW_ORDER4 ("06", "07") plus 4 give "10" and "11", not this code, so the
	 * plus-4 rule does not hold for every request.
	 */
	public final static String NEW_ORDER_RET2       = "09"; 
	public final static String CHANGE_ORDER_RET		= "16";
	public final static String CANCEL_ORDER_RET		= "24";
	public final static String ORDER_STS_REQ_RET	= "32";
	public final static String ORDER_COMPLAINT_RET	= "40";
	public final static String SUS_STS_RET			= "48";
	public final static String SUS_STS2_RET         = "49";
	public final static String MESSAGE_REQ_RET		= "56";
	public final static String NEW_MESSAGE_RET		= "64";
	public final static String CASH_OPERATION_RET	= "72";
	public final static String CASH_STS_RET			= "80";
	public final static String SERVE_ORDER_RET		= "88";
	public final static String DATE_RET				= "96";
	/**
	 * The constant name is spelled this way and must be used as it stands.
	 */
	public final static String EMPOLYEE_LIST_RET	= "104";
	public final static String PAY_TYPES_RET		= "112";
	public final static String RECEIPT_DATA_RET  	= "120";
	public final static String CURRENCY_LIST_RET 	= "128";
	public final static String CASHIER_LIST_RET  	= "136";
	public final static String DRIVER_LIST_RET   	= "144";
	public final static String SECURITY_LIST_RET 	= "152";

	// do not let create instance - this is class with only static fields
	private HeaderCode() {}

}
