/*
 * Command-line test driver that builds request headers and item lists, sends them through NetSUS
 * to the server address taken from the parameters, and prints each answer. main parses the
 * arguments and runs at most one action, the first whose check passes, or prints usage when none
 * does. Each test_ method calls a builder that fills a BeanHeaderWO and returns a PhtermAnswer, or
 * null when the send throws, then reads the result through the shared static fields srv_answer, rr
 * and err_code. csc_ticket_number is written by newOrder and the cash builders and read by
 * cashOutOrder, so in the order flow the new order must come before its cashout. That flow runs
 * new order, cashout and serve in order with sleeps between them, and ends the process with exit
 * code 2 or 4 when a step fails.
 */
package com.evnovel.netsus.test;

import com.evnovel.netsus.BeanHeaderWO;
import com.evnovel.netsus.BeanItemsWO;
import com.evnovel.netsus.BeanSalesItemsWO;
import com.evnovel.netsus.CashOperationResult;
import com.evnovel.netsus.CashierListResult;
import com.evnovel.netsus.ChangeBytes;
import com.evnovel.netsus.Currency;
import com.evnovel.netsus.CurrencyListResult;
import com.evnovel.netsus.DriverListResult;
import com.evnovel.netsus.HeaderCode;
import com.evnovel.netsus.NetSUS;
import com.evnovel.netsus.NewOrderResult;
import com.evnovel.netsus.OrderStatusResult;
import com.evnovel.netsus.PhtermAnswer;
import com.evnovel.netsus.RequestResult;
import com.evnovel.netsus.SUSStatusResult;
import com.evnovel.netsus.ValidateCSCTickNumResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.StringTokenizer;

/**
 * 
 * Probador runs test services using the library 'com.evnovel.netsus'.
 *
 */
public class Probador {


	/**
	 * Server address from the parameters; every builder copies it into the header IP, so main sets
	 * it before any request is built.
	 */
	private static String SERVER_IP = null;
	/**
	 * Answer of the most recent request; each test_ method overwrites it, so it never holds an
	 * older answer once a newer request returns.
	 */
	private static PhtermAnswer srv_answer = null;
	/**
	 * Result taken from srv_answer; callers cast it to the type that matches the request they
	 * sent, for example NewOrderResult after newOrder or CashOperationResult after a cash
	 * operation.
	 */
	private static RequestResult rr = null;
	/**
	 * Ticket created by the order flow; set only when a new order succeeds and then passed to the
	 * cashout and serve steps. It stays -1 until then.
	 */
	private static int tno = -1;
	/**
	 * Error code of the latest result, where 0 is success in every check here. It keeps -1 until a
	 * result is read, which decides the branch in test_getSusStatus when no answer arrives.
	 */
	private static int err_code = -1;
	/**
	 * Message file path; when main sets it, the file replay runs and every other action is
	 * skipped.
	 */
	private static String msg_file = null;
	/**
	 * Ticket number cut from the clock to at most nine digits. newOrder and the till, deposit,
	 * reverse and refund builders write it; the cashOutOrder builders only read it, so a cashout
	 * in the order flow carries the number made for its order.
	 */
	private static String csc_ticket_number = null;

	private static int PH = 0;  		// 'PizzaHut' brand
	private static int KFC = 1;  		// 'KFC' brand
	/**
	 * Occasion ids are compared as strings with the occ_id passed to newOrder; the integer
	 * overload of test_newOrder builds that string with occ_id+"", so occasion 2 becomes "2" and
	 * matches DELIVERY_OCCID.
	 */
	private static String DINEIN_OCCID  = "1";
	private static String DELIVERY_OCCID = "2";
	private static String CARRYOUT_OCCID = "3";
	private static String WINDOW_OCCID = "4";
	/**
	 * Payment ids reach the server only as bucket references, written as decimal strings by the
	 * cashout builders.
	 */
	private static int PAY_CASH_ID = 0;
	private static int PAY_CREDITCARD_ID = 1;
	/**
	 * CASHOUT_EXT2_MSG_ID is the cashout header code used by the order flow in main, while the
	 * stand-alone cashout action uses CASHOUT_MSG_ID.
	 */
	private static String NEWORD_BASIC_MSG_ID = "04";
	private static String NEWORD_EXT3_MSG_ID = "07";
	private static String CASHOUT_MSG_ID = "68";
	private static String CASHOUT_EXT2_MSG_ID = "69";
	/**
	 * Future time for the order header; it stays null unless main copies one from the parameters,
	 * and newOrder then sends "00:00" instead.
	 */
	private static String futureOrder = null;

	/**
	 * While true, newOrder sets the second and third tax fields on every order header it builds.
	 */
	private static boolean CARGO_POR_SERVICIO = true;
	/**
	 * Card amount from the parameters; above zero it makes newOrder switch to header code
	 * NEW_ORDER6 and fill the card fields, and makes main turn the separate cashout step off.
	 */
	private static float csc_ccard_amt = 0;
	/**
	 * Read by newOrder to append two extra information lines; main overwrites this default with
	 * the parameters' value before any order is built.
	 */
	private static boolean extraInfo = true;
	/**
	 * Set in main only when extra information is off; while true, newOrder adds the prepaid split
	 * fields and may read an aggregator from the occasion arguments.
	 */
	private static boolean prepaidNO = false;
	/**
	 * While true, carryout orders in newOrder get a phone number and, depending on the occasion
	 * arguments, a customer name.
	 */
	private static boolean CUSTOMER_IN_CARRYOUT = true;

	/*
	 * Main method for switching the service(s) to be processed
	 */
	public static void main(String[] args) {      

		// Arguments are parsed before anything else because every branch below reads the parsed
		// object.
		Parameters parameters = new Parameters();
		parameters.parseArgs(args);
/**
 * From here the parameter object is used to process or run test services, depending on the actions which have been requested
 */

		SERVER_IP = parameters.getServerIP();

		// The checks are tried in this order and only the first true one runs, so a message file
		// outranks every other action and the employee meal coupon is reached only when all
		// earlier checks fail.
		if (parameters.getFile() != null){
			msg_file = parameters.getFile();
			testByMsgFile();
		}else if (parameters.validateSusStatus()){
			// SUS status exits with code 2 on any error, unlike most of the single-request
			// actions, which just print the error.
			System.out.println("Getting SUS status...");
			test_getSusStatus();
		}else if (parameters.validateNewOrder()){
			// A mismatch only prints a warning; the order still runs, and cashOutOrder walks the
			// amount list by index and looks up the payment type at the same index.
			if (parameters.warningMoneyPayment())
				System.out.println("\n\nWARNING: Numbers of amounts and payments types mismatch\n\n");
			if (parameters.getFutureOrder() != null)
				futureOrder = parameters.getFutureOrder();
			System.out.println("Going to send a new cash order ("+parameters.getOccasionEnum()+") request"+
					" for "+parameters.getBrandEnum()+" payment array: "+parameters.getPayment());
			//Check if extra information will be placed and if this is a 'no prepaid' order
			if ((csc_ccard_amt = parameters.getCSCCreditCardMoney()) > 0)
				parameters.setCashout(false);
			// The assignments in these conditions set the flags newOrder reads: extraInfo is
			// always set, prepaidNO only when extraInfo is false, so an order with extra
			// information never gets the prepaid fields.
			if ((extraInfo = parameters.isEnabledExtraInfo())){
				// Sent as NEW_ORDER5 with serve_at_cashout and serve_order true, so a successful
				// cashout is followed by a serve request unless the occasion is 2.
				test_newOrder(HeaderCode.NEW_ORDER5, parameters.getBrand(), parameters.getOccasion(), parameters.getOccasionArguments(),
						"", parameters.getCashout(), CASHOUT_EXT2_MSG_ID, parameters.getPayment(), parameters.getMoney(), true, true);
			}else if(prepaidNO=parameters.isPrepaidNewOrderAggregator()){
				// Sent as NEW_ORDER7 after prepaidNO became true, so newOrder adds the split
				// payment amount and may set the aggregator payment type.
				test_newOrder(HeaderCode.NEW_ORDER7, parameters.getBrand(), parameters.getOccasion(), parameters.getOccasionArguments(),
						"", parameters.getCashout(), CASHOUT_EXT2_MSG_ID,
						parameters.getPayment(), parameters.getMoney(), true, true);
			}else{
				// Reached when both flags are false, so newOrder builds the header without extra
				// information or prepaid fields.
				test_newOrder(HeaderCode.NEW_ORDER7, parameters.getBrand(), parameters.getOccasion(), parameters.getOccasionArguments(),
						"", parameters.getCashout(), CASHOUT_EXT2_MSG_ID,
						parameters.getPayment(), parameters.getMoney(), true, true);
			}//endIf
		}else if (parameters.validateCancelOrder()){
			System.out.println("Going to cancel a new order request for "+parameters.getBrand()+"...");
			// Cancels the ticket given in the parameters, not a new order; the brand only decides
			// whether the confirm flag is set in cancelOrder.
			test_cancelOrder2(HeaderCode.NEW_ORDER4, parameters.getBrand(), parameters.getTicket());
		}else if (parameters.validateBankDeposit()){
			System.out.println("We need to decrease "+parameters.getCashMoney()+" from till, i'm going to send this request...");
			// The amount is passed through Float.toString, so a value of 250 is sent as "250.0".
			test_bankDeposit(Float.toString(parameters.getCashMoney()));
		}else if (parameters.validateCscMessage()){
			System.out.println("Going to send a CSC Message...");
			test_cscMessage();
		}else if (parameters.validateTillIncrease()){
			System.out.println("We need to increase "+parameters.getCashMoney()+" to till, i'm going to send this request...");
			test_tillIncrease(Float.toString(parameters.getCashMoney()));
		}else if (parameters.validateTillDecrease()){
			System.out.println("We need to decrease "+parameters.getCashMoney()+" to till, i'm going to send this request...");
			// Passing 0 as paidout makes tillDecrease use the till decrease bucket; the paidout
			// action below calls the same method with the parameters' paidout value as the bucket
			// reference.
			test_tillDecrease(Float.toString(parameters.getCashMoney()), 0);
		}else if (parameters.validateOrderStatus()){
			System.out.println("Going to check the order status for ticket: "+parameters.getTicket());
			// The ticket from the parameters is compared with the one in the reply before any
			// details are printed.
			test_OrderStatus(parameters.getTicket());
		}else if (parameters.validateAdvPayment()){
			System.out.println("Going to send an advance payment request...");
			test_advPayment(Float.toString(parameters.getCashMoney()));
		}else if (parameters.validateGetCashierList()){
			System.out.println("Going to send cashierList request...");
			// The list actions build a header with only the address, header code and turn code
			// set.
			test_cashierList();
		}else if (parameters.validateGetDriverList()){
			System.out.println("Going to send driverList request...");
			test_driverList();
		}else if (parameters.validateGetCurrencies()){
			System.out.println("Getting Currencies ...");
			getCurrencies();
		}else if (parameters.validateAcceptDollars()){
			System.out.println("Going to verify if dollars are accepted at IP: "+parameters.getServerIP()+"...");
			istDollarsAccepted();
		}else if (parameters.validateCashOutOrder()){
			System.out.println("Going to cashout ticket "+parameters.getTicket()+" ...");
			// Cashes out an existing ticket with CASHOUT_MSG_ID and serve_at_cashout false;
			// test_cashOutOrder makes its own CSC ticket number first because no new order ran in
			// this action.
			test_cashOutOrder(CASHOUT_MSG_ID, parameters.getTicket(), parameters.getPayment(),
					parameters.getMoney(), false);
		}else if (parameters.validatePaidout()){
			System.out.println("Going to the paidout "+parameters.getCashMoney()+"; sending this request...");
			// Same builder as the till decrease, but a nonzero paidout value becomes the bucket
			// reference instead of the fixed till decrease reference.
			test_tillDecrease(Float.toString(parameters.getCashMoney()), parameters.getPaidout());
		}else if (parameters.validateTillReverse()==true){
			System.out.println("Going to the make till reverse for CSC number: ["+
					parameters.getCSCToReverse()+"]; sending this request...");
			// The CSC number to reverse is passed on and placed in the header by tillReverse.
			test_tillReverse(parameters.getCSCToReverse());
		}else if (parameters.validateRefund()==true){
			System.out.println("Going to the make cashout refund for CSC number: ["+
					parameters.getCSCToReverse()+"]; sending this request...");
			// The refund sends the ticket from the parameters and uses the paidout value as the
			// bucket reference.
			test_tillRefund(parameters.getTicket(), parameters.getPaidout());
		}else if (parameters.getCoupon() == Parameters.Coupon.COMIDAEMPLEADO && SERVER_IP != null){
			System.out.println("Going to order with employee meal coupon...");
			test_employeeMealCoupon();
		}else{
			// No check passed, so usage is printed and no request is sent.
			System.out.println("Check the parameters of the action; they are incomplete.");
			parameters.usage();
		}//endIf

	}//enfMain
	
	/*
	 * Test services based on a set of messages contains in a file
	 */
	private static void testByMsgFile(){
		File file_in = null;
		BufferedReader br = null;
		String line = null;

		try {			
			// The reader is opened in its own try block so an open failure can stop the run before
			// the read loop starts.
			file_in = new File(msg_file);
			br = new BufferedReader(new FileReader(file_in));
		}catch (IOException e) {
			System.err.println("Trying to open the file to read: "+e.toString());
			// A file that cannot be opened ends the process with exit code 1 before any message is
			// sent.
			System.exit(1);
		}//endTrez
		try {
			// Each line is sent as one raw message, and the one second sleep comes after the next
			// line is read, pacing the replay at about one request per second; an empty file sends
			// nothing.
			line = br.readLine();
			while (line != null){
				sendMessage(line);
				line = br.readLine();
				Thread.sleep(1000);
			}//endWhile
		}catch (IOException e) { 
			// A read error or an interrupt stops the replay at that line; later lines are not
			// sent, but the reader is still closed below.
			System.err.println("Trying to read line: "+e.toString()); 
		}catch (InterruptedException ie) { 
			System.err.println("Trying to read line: "+ie.toString()); 
		}//endTrez
		try { 
			// br is only null if opening failed, and that path already exited, so in practice the
			// close always runs here.
			if (br != null){
				br.close();
			}
		} catch (IOException e) { 
			System.err.println("IOException trying to close the file: "+e.toString()); 
		}//endTrez
	}//endMethod

	/*
	 * Send one message to be processed
	 */
	private static void sendMessage(String line){

		// The header carries fixed routing values and a length of the line length plus one, so a
		// 20-character line is announced as 21.
		BeanHeaderWO header = new BeanHeaderWO();
		ChangeBytes cb = new ChangeBytes();
		BeanHeaderWO hcash = new BeanHeaderWO();
		String message = null;
		StringTokenizer tokenizer = null;
		NetSUS netsus = new NetSUS();

		header.setStore(100001);
		header.setFrom(1);
		header.setSeq(1);
		header.setSer(33);
		header.setRetc(0);
		header.setLen(line.length()+1);
		header.setBod(1279479369);

		hcash.setStore(100001);
		hcash.setFrom(1);
		hcash.setSeq(1);
		hcash.setSer(33);
		hcash.setRetc(0);
		hcash.setLen(line.length()+1);
		hcash.setBod(1279479369);

		try {
			System.out.println(" ===> Going to send to: ["+SERVER_IP+" ] message: ["+line+"]");
			// ChangeBytes packs the header and the text into bytes, and NetSUS sends them to
			// SERVER_IP and returns the reply as text.
			message = netsus.sendRequest(cb.intToByte(header, line), SERVER_IP);
			System.out.println(" ===> recv phterm: ["+message+"]");
			// The reply is split on '|' and its first five fields are skipped without being kept;
			// a reply with fewer fields throws NoSuchElementException, which the catch below
			// prints without stopping the replay.
			tokenizer = new StringTokenizer(message,"|");
			tokenizer.nextToken();
			tokenizer.nextToken();
			tokenizer.nextToken();
			tokenizer.nextToken();
			tokenizer.nextToken();
		}catch (Exception e){ 
			e.printStackTrace(); 
		}
	}//endMethod

	/*
	 * check a Order status
	 */
	private static void test_OrderStatus(int tno){

		// The parameter tno shadows the static field, so this check never changes the stored order
		// ticket; a null answer returns without output.
		srv_answer = getOrderStatus(tno);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		// A nonzero error code prints nothing here; with code 0 the details print only when the
		// returned ticket equals the requested one, for example 15 and 15, and a mismatch only
		// prints a warning.
		if (err_code == 0){
			int os_tno = ((OrderStatusResult)rr).getTicketNumber();
			if (tno != os_tno){
				System.out.println(" --> Order Status: WARNING ticket number doesn't match ["
						+tno+" , "+os_tno+"]");
			}else{
				System.out.println(" --> Order Status: ticket number: ["
						+os_tno+"]");
				System.out.println(" --> Order Status: order_by: ["
						+((OrderStatusResult)rr).getOrderBy()+"]");
				System.out.println(" --> Order Status: order_time: ["
						+((OrderStatusResult)rr).getOrderTime()+"]");
				System.out.println(" --> Order Status: cancel_by: ["
						+((OrderStatusResult)rr).getCancelBy()+"]");
				System.out.println(" --> Order Status: cancel_time: ["
						+((OrderStatusResult)rr).getCancelTime()+"]");
				System.out.println(" --> Order Status: cancel_type: ["
						+((OrderStatusResult)rr).getCancelType()+"]");
				System.out.println(" --> Order Status: voucher_by: ["
						+((OrderStatusResult)rr).getVoucherBy()+"]");
				System.out.println(" --> Order Status: voucher_time: ["
						+((OrderStatusResult)rr).getVoucherTime()+"]");
				System.out.println(" --> Order Status: dispatch/serverd_by: ["
						+((OrderStatusResult)rr).getDispatchBy()+"]");
				System.out.println(" --> Order Status: dispatch/served_time: ["
						+((OrderStatusResult)rr).getDispatchTime()+"]");
				System.out.println(" --> Order Status: driver initials: ["
						+((OrderStatusResult)rr).getDriver()+"]");
				System.out.println(" --> Order Status: cashed_by: ["
						+((OrderStatusResult)rr).getCashedBy()+"]");
				System.out.println(" --> Order Status: cashed_time: ["
						+((OrderStatusResult)rr).getCashedTime()+"]");
				System.out.println(" --> Order Status: is ticket cashed: ["
						+((OrderStatusResult)rr).isTicketCashed()+"]");
				System.out.println(" --> Order Status: is ticket dispatched: ["
						+((OrderStatusResult)rr).isOrderDispatched()+"]");
			}
		}//endIf
	}//endMethod

	/*
	 * Get SUS status of unit
	 */
	private static void test_getSusStatus(){
		// A null answer leaves rr and err_code as they were before the call.
		srv_answer = getSusStatus();
		// At startup err_code is -1, so with no answer the else branch below runs, prints the
		// error with a null description and exits with code 2.
		if (srv_answer != null){
			rr = srv_answer.getRequestResult();
			err_code = rr.getErrCode();
		}

		if (err_code == 0){
			int status = ((SUSStatusResult)rr).getStatus();
			// Only status values 1, 2 and 3 have messages; any other value prints the unrecognized
			// text but the remaining fields still print.
			switch (status){
			case 1:
				System.out.println(" --> SUS Status: [store open]");
				break;
			case 2:
				System.out.println(" --> SUS Status: [store closed]");
				break;
			case 3:
				System.out.println(" --> SUS Status: [store closed for the dat]");
				break;
			default:
				System.out.println(" --> SUS Status: [unrecognized status...]");
			}
			System.out.println(" --> SUS Delivery time (mins): ["+
					((SUSStatusResult)rr).getDeliveryTime()+"]");
			System.out.println(" --> SUS Delivery message: ["+
					((SUSStatusResult)rr).getDeliveryMessage()+"]");
			System.out.println(" --> SUS Carryout time (mins): ["+
					((SUSStatusResult)rr).getCarryOutTime()+"]");
			System.out.println(" --> SUS Open Time: ["+
					((SUSStatusResult)rr).getOpenTime()+"]");
			// The end-of-day flag, server time and promise time are printed only when the return
			// code is the character '1'.
			if (((SUSStatusResult)rr).getReturnCode() == '1'){
				System.out.println(" --> SUS EOD Flag: ["+
						((SUSStatusResult)rr).getEODFlag()+"]");
				System.out.println(" --> SUS currentTimeDate : ["+
						((SUSStatusResult)rr).getSUSCurrentTimeDate()+"]");
				System.out.println(" --> SUS current Delivery Promise Time : ["+
						((SUSStatusResult)rr).getDeliveryPromiseTime()+"]");
			}
		}else{
			System.out.println("Error no: ["+err_code+"], desc: ["+(rr == null ? null : rr.getDescription())+"]");
			System.exit(2);
		}//endIf
	}//endMethod

	/*
	 * Execute complete scenario for getting new order to kitchen
	 */
	private static void test_newOrder(String msg_id, int brand, String occ_id, 
			ArrayList occ_args, String coupon_code, boolean cashout, String csh_msg_id, 
			int paytype_id, String amount, boolean serve_at_cashout, boolean serve_order){

		// This overload takes a string occasion and a single payment; the steps run in order and
		// each failure ends the process, with exit code 2 for the order and 4 for cashout or
		// serve.
		srv_answer = newOrder(msg_id, brand, occ_id, occ_args, coupon_code);
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			// The ticket is kept in the static tno so the cashout and serve steps below refer to
			// the same order.
			tno = ((NewOrderResult)rr).getTicketNumber();
			System.out.println(" --> New Order succeded, Ticket no: "+tno);			
		}else{
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
			System.exit(2);
		}

		if (cashout == true){
			try { 
				System.out.println(" --> sleeping before cash...");
				// The cashout waits 15 seconds after the order and the serve waits 70 seconds
				// after the cashout.
				Thread.sleep(15000); 
			}catch (InterruptedException e) { e.printStackTrace(); }
			// cashOutOrder reads csc_ticket_number, which newOrder set just above, so the cashout
			// carries the same CSC number as the order.
			srv_answer = cashOutOrder(csh_msg_id, tno, paytype_id, amount, serve_at_cashout);
			rr = srv_answer.getRequestResult();
			err_code = rr.getErrCode();
			if (err_code == 0)
				System.out.println(" --> Cashout order number: ["+tno+"] succeeded. Total deposited: [" + 
						((CashOperationResult)rr).getAccumulatedVoucherDepositAmount() +"]");
			else {
				System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
				System.exit(4);
			}
		}

		if (serve_order == true){
			try { 
				System.out.println(" --> sleeping before serve order...");
				Thread.sleep(70000); 
			}catch (InterruptedException e) { e.printStackTrace(); }
			// serveOrder receives the ticket from the successful order; the serve runs even when
			// cashout is false.
			srv_answer = serveOrder(tno);
			rr = srv_answer.getRequestResult();
			err_code = rr.getErrCode();
			if (err_code == 0)
				System.out.println(" --> Serve order number: ["+tno+"] succeeded.");
			else {
				System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
				System.exit(4);
			}
		}

	}//endMethod

	/*
	 * Execute some scenario for getting new order to kitchen
	 */
	private static void test_newOrder_cshoutPart(String msg_id, int brand, String occ_id, 
			ArrayList occ_args, String coupon_code, boolean cashout, int paytype_id1, String amount1,
			int paytype_id2, String amount2){

		// Same order step as the overload above, then a cashout split across two payment types
		// through cashOutOrderPart; there is no serve step and no serve flag.
		srv_answer = newOrder(msg_id, brand, occ_id, occ_args, coupon_code);
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			tno = ((NewOrderResult)rr).getTicketNumber();
			System.out.println(" --> New Order succeded, Ticket no: "+tno);			
		}else{
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
			System.exit(2);
		}

		if (cashout == true){
			try { 
				System.out.println(" --> sleeping before cash...");
				Thread.sleep(15000); 
			}catch (InterruptedException e) { e.printStackTrace(); }
			// The two payment types and amounts go into one cash operation with a sales item count
			// of "2".
			srv_answer = cashOutOrderPart(tno, paytype_id1, amount1, paytype_id2, amount2);
			rr = srv_answer.getRequestResult();
			err_code = rr.getErrCode();
			if (err_code == 0)
				System.out.println(" --> Cashout order number: ["+tno+"] succeeded. Total deposited: [" + 
						((CashOperationResult)rr).getAccumulatedVoucherDepositAmount() +"]");
			else {
				System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
				System.exit(4);
			}
		}

	}//endMethod

	/*
	 * New Order using an input data event array
	 */
	private static void test_newOrder(String msg_id, int brand, int occ_id, 
			ArrayList occ_args, String coupon_code, boolean cashout, String csh_msg_id, 
			ArrayList<Integer> paytype_id, ArrayList<Float> amount, boolean serve_at_cashout, boolean serve_order){

		// occ_id is turned into a string so newOrder can compare it with the occasion constants,
		// so 1 becomes "1"; a null answer exits with code 2 before the result is read.
		srv_answer = newOrder(msg_id, brand, occ_id+"", occ_args, coupon_code);
		if (srv_answer == null)
			System.exit(2);
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			tno = ((NewOrderResult)rr).getTicketNumber();
			System.out.println(" --> New Order succeded, Ticket no: ["+tno+"]" +
					" Delivery promise_time: ["+((NewOrderResult)rr).getDeliveryPromiseTime()+"]");			
		}else{
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
			System.exit(2);
		}

		if (cashout == true){
			try { 
				System.out.println(" --> sleeping before cash...");
				// Pauses of 3 seconds separate the steps in this overload.
				Thread.sleep(3000); 
			}catch (InterruptedException e) { e.printStackTrace(); }
			System.out.println("Payment array: ["+paytype_id+"]");
			System.out.println("Ammount array: ["+amount+"]");
			// Only positive amounts become payment items, so a zero in the amount list drops that
			// payment type from the request; a null answer exits with code 4.
			srv_answer = cashOutOrder(csh_msg_id, tno, paytype_id, amount, serve_at_cashout);
			if (srv_answer == null)
				System.exit(4);
			rr = srv_answer.getRequestResult();
			err_code = rr.getErrCode();
			if (err_code == 0)
				System.out.println(" --> Cashout order number: ["+tno+"] succeeded. Total deposited: [" + 
						((CashOperationResult)rr).getAccumulatedVoucherDepositAmount() +"]");
			else {
				System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
				System.exit(4);
			}
		}

		// The serve step is skipped for occasion 2, so a delivery order is cashed out but never
		// served here.
		if(serve_order == true && occ_id != 2){
			try { 
				System.out.println(" --> sleeping before serve order...");
				Thread.sleep(3000); 
			}catch (InterruptedException e) { e.printStackTrace(); }
			srv_answer = serveOrder(tno);
			if (srv_answer == null)
				System.exit(4);
			rr = srv_answer.getRequestResult();
			err_code = rr.getErrCode();
			if (err_code == 0)
				System.out.println(" --> Serve order number: ["+tno+"] succeeded.");
			else {
				System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
				System.exit(4);
			}
		}

	}//endMethod

	/*
	 * Go too test decrease till
	 */
	private static void test_tillDecrease(String amount, int paidout){

		// A one second pause runs before the request; an interrupt only cuts the pause short.
		System.out.println("I'm gonna sleep few seconds before till decrease..");
		try {
			Thread.sleep(1000);  
		}catch (InterruptedException ie) {
			// If this thread was intrrupted by nother thread  
		}
	
		// tillDecrease makes a new CSC ticket number, replacing any earlier one in the shared
		// field.
		srv_answer = tillDecrease(amount, paidout);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			// A paidout of 0 reports a till decrease and any other value a paidout; both read the
			// operation number from the cash result.
			if (paidout == 0)
				System.out.println(" --> Till decrease succeeded, number: [" + 
						((CashOperationResult)rr).getOperationNumber() +"]");
			else
				System.out.println(" --> Paidout succeeded, number: [" + 
						((CashOperationResult)rr).getOperationNumber() +"]");
		}else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//ednMethod

	/*
	 * Triggers test cancel order
	 */
	private static void test_cancelOrder(String msg_id, int brand){
		// The two-argument cancelOrder first creates an order and then cancels it, so this test
		// needs no existing ticket.
		srv_answer = cancelOrder(msg_id, brand);
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0)
			System.out.println(" --> Cancel Order succeded...");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");

	}//endMethod

	/*
	 * Test cancel order after send its parameters
	 */
	private static void test_cancelOrder2(String msg_id, int brand, int tno){
		// Cancels the given ticket; a null answer returns quietly without output.
		srv_answer = cancelOrder(msg_id, brand, tno);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();
		if (err_code == 0)
			System.out.println(" --> Cancel Order succeded...");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/*
	 * go to test employee coupon
	 */
	private static void test_employeeMealCoupon(){
		// emplMealCoupon builds a fixed carryout order with the coupon fields; the answer is
		// reported like any other order.
		srv_answer = emplMealCoupon();
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0)
			System.out.println(" --> Employee meal Order succeded...");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/*
	 * Test CSC ivalidation
	 */
	private static void test_validateCSCTno(String csctno, int pqid){

		// pqid is passed through to the library with the CSC number.
		srv_answer = getValidateCSCTno(csctno, pqid);
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			int tno = ((ValidateCSCTickNumResult)rr).getPQTicketNumber();
			// A negative print queue ticket means the CSC number was not found; zero or more is
			// printed as the queue ticket.
			if (tno < 0)
				System.out.println(" --> csctno: "+csctno+" not found in print queue");
			else
				System.out.println(" --> cstno: "+csctno+" print queue tno: "+tno);
		}else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/*
	 * Test CSC msg()
	 */
	private static void test_cscMessage(){

		// cscMessage sends seven fixed text lines; success only prints a confirmation.
		srv_answer = cscMessage();
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0)
			System.out.println(" --> CSC Message succeded...");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/**
	 * A five second pause runs before the deposit request; an interrupt only cuts it short.
	 */
	private static void test_bankDeposit(String amount){

		System.out.println("I'm gonna sleep few seconds before till decrease..");
		try {
			Thread.sleep(5000);                 
		}catch (InterruptedException ie) {
			// If this thread was intrrupted by nother thread 
		}
		// bankDeposit makes a new CSC ticket number and sends one item with the bank deposit
		// bucket reference.
		srv_answer = bankDeposit(amount);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0)
			System.out.println(" --> bank deposit succeeded, number: [" + 
					((CashOperationResult)rr).getOperationNumber() +"]");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/**
	 * A five second pause runs before the till increase request, like the bank deposit.
	 */
	private static void test_tillIncrease(String amount){

		System.out.println("I'm gonna sleep few seconds before till increase..");
		try {
			Thread.sleep(5000);                 
		}catch (InterruptedException ie) {
			// If this thread was intrrupted by nother thread 
		}
		// tillIncrease sends one item with the till increase bucket and till flag "+".
		srv_answer = tillIncrease(amount);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();
		if (err_code == 0)
			System.out.println(" --> Till increase succeeded, number: [" + 
					((CashOperationResult)rr).getOperationNumber() +"]");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/*
	 * Compose new order data an make request to do it
	 */
	private static PhtermAnswer newOrder(String msg_id, int brand, String occ_id, 
			ArrayList occ_args, String coupon_code){
		// Builds an order header and two items, sends them as a new order and returns the answer,
		// or null when sending throws.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanItemsWO item = new BeanItemsWO();
		BeanItemsWO item2 = new BeanItemsWO();
		ArrayList<BeanItemsWO> items = new ArrayList<BeanItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;


		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		// msg_id sets the header code here, but a card amount replaces it with NEW_ORDER6 below.
		head.setIp(SERVER_IP);	
		head.setHeaderCode(msg_id);
		head.setTurnCode("0000000001");
		// The clock value in milliseconds is cut to its last nine digits: a 13-digit value such as
		// 1234567890123 becomes "567890123". A value of nine digits or fewer is kept whole.
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number (now): "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		head.setCSCTicketNumber(csc_ticket_number);
		// With a card amount the header code becomes NEW_ORDER6, the card flag is set and the
		// amount is sent as a Double; main has already turned the separate cashout off for this
		// case.
		if (csc_ccard_amt > 0){
			head.setHeaderCode(HeaderCode.NEW_ORDER6);
			head.setCreditCard("Y");
			head.setCreditCardNumber("4111111111111111");
			head.setCreditCardName("CLIENTE DE PRUEBAS");
			head.setCreditCardExpDate("06/18");
			head.setCreditCardApprovedNumber("923456789");
			head.setCreditCardPayAmt(new Double(csc_ccard_amt));
			head.setCardTerminal("99887766");
			head.setCardReference("00039451772");
			head.setCardTransaction("00000001");
			head.setCardIssuer("BBVA Bancomer");
			head.setCardProductType("Credito");
			System.out.println("credit card info set");
		}
		// Set only in 'delivery' case
		if(occ_id.equals(DELIVERY_OCCID)){ 
			head.setPhone("5550000000");
			head.setPrevOrders("1");
			head.setCosName("PRUEBAS SISTEMAS");
			if (brand == PH){
				head.setCosAddres1("CALLE FICTICIA 123");
				head.setCosAddres2("ENTRE CALLE UNO Y CALLE DOS");
				head.setTownCity ("COLONIA EJEMPLO");
				head.setState("");
				head.setPostCode("00000");
				head.setCoords("G-07");
			}else if (brand == KFC){
				head.setCosAddres1("AVENIDA FICTICIA");
				head.setCosAddres2("ENTRE CALLE TRES Y CALLE CUATRO");
				head.setTownCity("COLONIA PRUEBA");
				head.setState("");
				head.setPostCode("00000");
				head.setCoords("F-05");
			}
			head.setDwell("P");
			head.setCashOnly("Y"); // Y: Yes
			head.setNumTicked("000");
			head.setInstDelivery("PRUEBAS SISTEMAS NO ES ORDEN REAL");
			// The first instruction line is set twice, once without and once with index 1, and a
			// second line goes in at index 2.
			head.setInstDelivery("PRUEBAS SISTEMAS NO ES ORDEN REAL",1);
			head.setInstDelivery("NO ES ORDEN REAL",2);
			head.setDelTime("030");
		}else if (occ_id.equals(DINEIN_OCCID)){
			// Dine-in needs at least two strings in occ_args, table id first and guest count
			// second; a shorter or null list makes get throw before anything is sent.
			head.setTableID((String)occ_args.get(0));
			head.setGuestsNumber((String)occ_args.get(1));
			head.setInstDelivery("Sin comentarios");
			head.setDelTime("015");
		}else if (occ_id.equals(CARRYOUT_OCCID)){
			// Carryout always gets a phone; the name comes from a single occasion argument, the
			// default name is used when occ_args is null, and a list of any other size leaves the
			// name unset.
			if (CUSTOMER_IN_CARRYOUT){
				head.setPhone("5550000000");
				if (occ_args != null){
					if (occ_args.size() == 1) //Check if name of client in 'carryout' exists
						head.setCosName((String)occ_args.get(0));
				}else
					head.setCosName("PRUEBAS SISTEMAS");
			}
			
			head.setInstDelivery("Sin comentarios");
			head.setDelTime("14");
		}else{
			// Any other occasion, such as "4", gets only the default instructions and a delivery
			// time of "14".
			head.setInstDelivery("Sin comentarios");
			head.setDelTime("14");
		}//endIf
		head.setOccasion(occ_id); // 1: table - 2: delivery - 3: carryout
		head.setLoginCSR("CSR");
		// Order time uses HH:mm:ss here, while emplMealCoupon and the two-argument cancelOrder
		// send HH:mm.
		head.setOrderTime(sdf.format(now.getTime()));
		// futureOrder is only set by main from the parameters; without it the future time is
		// "00:00".
		if (futureOrder != null)	
			head.setFutureTime(futureOrder);
		else
			head.setFutureTime("00:00");
		head.setCoupon(coupon_code);
		head.setDiscount("  ");
		head.setValDiscount("000000.00");
		head.setValCredit("000000.00");
		head.setEmpMeal("000000.00");
		head.setExpires("CSR");
		// The sender app set here is the default; the aggregator block below may replace it.
		head.setSenderApp(BeanHeaderWO.SENDER_UBERE);
		if(CARGO_POR_SERVICIO){
			// Both service charge taxes are fixed strings sent on every order while
			// CARGO_POR_SERVICIO is true.
			head.setTax2("12.93");
			head.setTax3("2.07");
		}
		if(extraInfo){
			// Two lines are appended in this order, so the header carries them as consecutive
			// extra information entries.
			head.appendExtraInformation("EL NOMBRE DEL CLIENTE ES:");
			head.appendExtraInformation("PRUEBAS SISTEMAS");
		}
		head.setLatitude("0.18548");
		head.setLongitude("0.55545");
		head.setGteFlag("7");
		// Prepaid orders get split pay number "1" and a first amount by brand: "377.00" for brand
		// 1 and "498.00" for brand 0; any other brand leaves the amount unset.
		if (prepaidNO == true){
			head.setExpires("CSR");
			head.setPrepaidSplitPayNumber("1");
			if (brand == KFC){
				head.setPrepaidAmount1("377.00");
			}else if (brand == PH){
				head.setPrepaidAmount1("498.00");
			}
			// The aggregator is read only when exactly two occasion arguments are given and the
			// first is "aggregator". No arguments or any other aggregator name leaves the payment
			// type unset and keeps sender app "U".
			if (occ_args != null && occ_args.size() == 2){
				String occArg0 = (String)occ_args.get(0);
				System.out.println("TST occArg[0]: ["+occArg0+"]");
				if ("aggregator".equals(occArg0)){
					String aggregator = (String)occ_args.get(1);
					System.out.println("TST : aggregator: ["+aggregator+"]");
					if ("Uber".equals(aggregator)){
						head.setPrepaidPaymentType1(BeanHeaderWO.PREPAID_PAYMENT_UBERE);
						head.setSenderApp(BeanHeaderWO.SENDER_UBERE);
					}else if ("KioskSO".equals(aggregator)){
						head.setPrepaidPaymentType1(BeanHeaderWO.PREPAID_PAYMENT_PINPAD);
						head.setSenderApp(BeanHeaderWO.SENDER_KIOSKSO);
					}
				}
			}
		}
		// The count "002" matches the two items added below; adding or removing an item needs this
		// count changed as well.
		head.setNumItems("002");
		// Items are filled by brand: brand 1 and brand 0 each get two items, and any other brand
		// adds two empty items.
		if(brand == KFC){
			item.setMDelCode("  ");
			item.setMDelGroup("  ");
			item.setQuantity("2");
			item.setClasType("FA");
			item.setSize("  ");
			item.setBase("U ");
			item.setProduct("14");
			item.setHalfItem("N");
			item.setTopping01("  ");
			item.setPrice("000358.00");
			item.setTax1("000016.00");
			item2.setMDelCode("  ");
			item2.setMDelGroup("  ");
			item2.setQuantity("1");
			item2.setClasType("BK");
			item2.setSize("  ");
			item2.setBase("  ");
			item2.setProduct("GD");
			item2.setHalfItem("N");
			item2.setPrice("000019.00");
			item2.setTax1("000016.00");
		}else if(brand == PH){
			item.setMDelCode("  ");
			item.setMDelGroup("  ");
			item.setQuantity("1");
			item.setClasType("P ");
			item.setSize("L ");
			item.setBase("CP ");
			item.setProduct("VL");
			item.setHalfItem("N");
			item.setTopping01("  ");
			item.setPrice("000199.00");
			item.setTax1("000016.00");
			item.setDescription("RCHEESYPOPS VEGGY LOVERS");
			item2.setMDelCode("  ");
			item2.setMDelGroup("  ");
			item2.setQuantity("1");
			item2.setClasType("P ");
			item2.setSize("L ");
			item2.setBase("BH ");
			item2.setProduct("S");
			item2.setHalfItem("N");
			item2.setTopping01("  ");
			item2.setPrice("000299.00");
			item2.setTax1("000016.00");
		}
		// item is added before item2, which sets their order in the item list sent.
		items.add(item);
		items.add(item2);
		try {
			// Any exception from the send is printed and the method returns null, which callers
			// check before reading the result.
			phtans = ordenes.newOrder(head, items);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;	

	}//endMethod

	/*
	 * New order for employee coupon - just a sample to see how to do it
	 */
	private static PhtermAnswer emplMealCoupon(){
		// Builds a fixed carryout order (occasion "3") with coupon "EC"; coupon value and employee
		// meal are both "41.78", the sum of the two item prices 23.00 and 18.78.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanItemsWO item = new BeanItemsWO();
		BeanItemsWO item2 = new BeanItemsWO();
		ArrayList<BeanItemsWO> items = new ArrayList<BeanItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;


		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		// This builder always uses NEW_ORDER4 and does not read the shared order flags such as
		// futureOrder, extraInfo or prepaidNO.
		head.setHeaderCode(HeaderCode.NEW_ORDER4);
		head.setTurnCode("0000000005");
		head.setPrevOrders("00000");
		head.setCosName("JUAN EJEMPLO");
		head.setCashOnly("Y"); // Y: Yes
		head.setCreditCard("N"); // Y: Yes
		head.setNumTicked("000");
		head.setInstDelivery("SIN COMENTARIOS");
		head.setOccasion("3"); // 1: table - 2: delivery - 3: carryout
		head.setLoginCSR("CSR");
		head.setOrderTime(sdf.format(now.getTime()));
		head.setDelTime("015");
		head.setCoupon("EC");
		head.setDiscount("  ");
		head.setValCoupon("41.78");
		head.setValDiscount("000000.00");
		head.setValCredit("000000.00");
		head.setEmpMeal("41.78");
		head.setExpires("PRUEB");
		head.setNumItems("002");

		item.setMDelCode("  ");
		item.setMDelGroup("  ");
		item.setQuantity("1");
		item.setClasType("CK");
		item.setSize("  ");
		item.setBase("  ");
		item.setProduct("BP");
		item.setHalfItem("N");
		item.setPrice("000023.00");
		item.setTax1("000016.00");
		items.add(item);
		item2.setMDelCode("  ");
		item2.setMDelGroup("  ");
		item2.setQuantity("1");
		item2.setClasType("CK");
		item2.setSize("  ");
		item2.setBase("  ");
		item2.setProduct("OP");
		item2.setHalfItem("N");
		item2.setPrice("000018.78");
		item2.setTax1("000016.00");
		items.add(item2);
		try {
			phtans = ordenes.newOrder(head, items);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;	
	}//endMethod

	/*
	 * Try to cashout an order, using request details
	 */
	private static PhtermAnswer cashOutOrder(String csh_msg_id, int num, int paytype_id, 
			String amount, boolean serve_at_cashout){
		// Builds a cash operation with one payment item and till flag "+"; csc_ticket_number is
		// read from the shared field, so it holds whatever the last builder set.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO paytype = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> paytypes = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setTillFlag("+");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(csh_msg_id);
		head.setTurnCode("0000000002");
		// The ticket is written as a plain decimal string, so ticket 1234 becomes "1234" with no
		// padding.
		head.setNumTicked(new Integer(num).toString());
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.101.27");
		head.setCSCTicketNumber(csc_ticket_number);
		head.setServeAtCshout(serve_at_cashout);
		head.setSalesItemsNum("1");
		// The payment id becomes the bucket reference and the amount is passed on as given, with
		// the item count fixed at "1".
		paytype.setBucketRef((new Integer(paytype_id)).toString());
		paytype.setAmount(amount);
		paytypes.add(paytype);


		try {
			phtans = ordenes.cashOperation(head, paytypes);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod

	/*
	 * Try to cashout a part of an order, using request details
	 */
	private static PhtermAnswer cashOutOrderPart(int num, int paytype_id1, String amount1,
			int paytype_id2, String amount2){
		// Builds a cash operation with two payment items under CASH_OPERATION; unlike the other
		// cashout builders it sends no serve flag, and its time is HH:mm.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO paytype = new BeanSalesItemsWO();
		BeanSalesItemsWO paytype2 = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> paytypes = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setTillFlag("+");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION);
		head.setTurnCode("0000000002");
		head.setNumTicked(new Integer(num).toString());
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.101.27");
		head.setCSCTicketNumber(csc_ticket_number);
		head.setSalesItemsNum("2");
		// Each payment type becomes a bucket reference paired with its amount, in the order of the
		// arguments.
		paytype.setBucketRef((new Integer(paytype_id1)).toString());
		paytype.setAmount(amount1);
		paytypes.add(paytype);
		paytype2.setBucketRef((new Integer(paytype_id2)).toString());
		paytype2.setAmount(amount2);
		paytypes.add(paytype2);

		try {
			phtans = ordenes.cashOperation(head, paytypes);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/*
	 * Try to cashout an order, using a complete input parameters' list
	 */
	private static PhtermAnswer cashOutOrder(String csh_msg_id, int num, ArrayList<Integer> paytype_id, 
			ArrayList<Float> amount, boolean serve_at_cashout){
		// Builds a cashout from parallel lists; paytype_id must have at least as many entries as
		// amount, because each index of amount looks up the payment type at the same index.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		BeanHeaderWO head = new BeanHeaderWO();
		ArrayList<BeanSalesItemsWO> paytypes = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setTillFlag("+");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(csh_msg_id);
		head.setTurnCode("0000000002");
		head.setNumTicked(new Integer(num).toString());
		head.setUser("uber");
		head.setServerID("USR");
		head.setAuthorizedBy("OPR");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.101.27");
		// The CSC ticket number comes from the shared field; in the order flow newOrder set it,
		// and in the cashout action test_cashOutOrder set it just before this call.
		head.setCSCTicketNumber(csc_ticket_number);
		head.setServeAtCshout(serve_at_cashout);
		// Only positive amounts are sent as payment items
		for(int i = 0; i < amount.size(); i++){
			// With amounts [100.0, 0.0, 50.0] and types [0, 1, 2], two items are sent: bucket "0"
			// with "100.0" and bucket "2" with "50.0".
			if(amount.get(i) > 0){
				BeanSalesItemsWO paytype = new BeanSalesItemsWO();
				System.out.println("BucketRef: ["+paytype_id.get(i)+"]");
				paytype.setBucketRef((new Integer(paytype_id.get(i))).toString());
				paytype.setAmount(new Float(amount.get(i)).toString());
				paytypes.add(paytype);
			}
		}
		// The count comes from the items actually added, so the example above sends "2"; a list
		// with no positive amount sends "0" and no items.
		head.setSalesItemsNum(new Integer(paytypes.size()).toString());
		

		try {
			phtans = ordenes.cashOperation(head, paytypes);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/*
	 * Send till decrease request
	 */
	private static PhtermAnswer tillDecrease(String amount, int paidout){
		// Builds a cash operation with till flag "-" and cash type "F", and makes a new CSC ticket
		// number in the shared field.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO saitem = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> saitems = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setTillFlag("-");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION);
		head.setCashType("F");
		head.setTurnCode("0000000003");
		head.setNumTicked("0");
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.101.27");
		// The CSC ticket number is cut to its last nine digits in the same way as in newOrder.
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		head.setCSCTicketNumber(csc_ticket_number);
		head.setSalesItemsNum("1");
		// Paidout 0 selects the till decrease bucket; any other value is sent as the bucket
		// itself, so paidout 7 becomes bucket "7".
		if (paidout == 0) saitem.setBucketRef(""+BeanSalesItemsWO.REF_TILL_DECREASE);
		else{
			System.out.println("Sending paidout:["+paidout+"]");
			saitem.setBucketRef(""+paidout);
		}
		saitem.setAmount(amount);
		saitems.add(saitem);


		try {
			phtans = ordenes.cashOperation(head, saitems);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod

	/*
	 * bank deposit request
	 */
	private static PhtermAnswer bankDeposit(String amount){
		// Builds a cash operation with till flag "-", no cash type and one item under the bank
		// deposit bucket, and makes a new CSC ticket number.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO saitem = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> saitems = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setTillFlag("-");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION);
		head.setTurnCode("0000000003");
		head.setNumTicked("0");
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.110.244");
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		head.setCSCTicketNumber(csc_ticket_number);
		head.setSalesItemsNum("1");
		// The amount is passed on as given, already formatted by Float.toString in main.
		saitem.setBucketRef(""+BeanSalesItemsWO.REF_BANK_DEPOSIT);
		saitem.setAmount(amount);
		saitems.add(saitem);


		try {
			phtans = ordenes.cashOperation(head, saitems);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod

	/*
	 * Request a till increase
	 */
	private static PhtermAnswer tillIncrease(String amount){
		// Builds a cash operation with till flag "+", cash type "F" and one item under the till
		// increase bucket, and makes a new CSC ticket number.
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO saitem = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> saitems = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setTillFlag("+");
		head.setCashType("F");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION);
		head.setTurnCode("0000000003");
		head.setNumTicked("0");
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.101.27");
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		head.setCSCTicketNumber(csc_ticket_number);
		head.setSalesItemsNum("1");
		saitem.setBucketRef(""+BeanSalesItemsWO.REF_TILL_INCREASE);
		saitem.setAmount(amount);
		saitems.add(saitem);


		try {
			phtans = ordenes.cashOperation(head, saitems);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod

	/*
	 * Try to cancel an order
	 */
	private static PhtermAnswer cancelOrder(String msg_id, int brand){
		// Local rr, err_code and tno shadow the static fields, so this method leaves the shared
		// results untouched and returns only the last answer.
		PhtermAnswer phtans = null;
		RequestResult rr = null;
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanItemsWO item = new BeanItemsWO();
		BeanItemsWO item2 = new BeanItemsWO();
		ArrayList<BeanItemsWO> items = new ArrayList<BeanItemsWO>();
		NetSUS ordenes = new NetSUS();


		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		head.setHeaderCode(msg_id);
		head.setTurnCode("0000000004");
		head.setCashOnly("Y"); // Y: Yes
		head.setCreditCard("N"); // Y: Yes
		head.setNumTicked("000");
		head.setServerID("USR");
		head.setInstDelivery("CUIDADO CON LOS PERROS");
		head.setOccasion("3"); // 1: table - 2: delivery - 3: carryout
		head.setLoginCSR("CSR");
		head.setOrderTime(sdf.format(now.getTime()));
		head.setDelTime("015");
		head.setFutureTime("00:00");
		head.setCoupon("  ");
		head.setDiscount("  ");
		head.setValCoupon("000000.00");
		head.setValDiscount("000000.00");
		head.setValCredit("000000.00");
		head.setEmpMeal("000000.00");
		head.setExpires("DEMOS");
		head.setNumItems("002");

		if(brand == KFC){
			item.setMDelCode("  ");
			item.setMDelGroup("  ");
			item.setQuantity("1");
			item.setClasType("FA");
			item.setSize("  ");
			item.setBase("U ");
			item.setProduct("12");
			item.setHalfItem("N");
			item.setTopping01("12");
			item.setPrice("000175.00");
			item.setTax1("000016.00");
			item2.setMDelCode("  ");
			item2.setMDelGroup("  ");
			item2.setQuantity("1");
			item2.setClasType("BK");
			item2.setSize("  ");
			item2.setBase("  ");
			item2.setProduct("GD");
			item2.setHalfItem("N");
			item2.setPrice("000019.00");
			item2.setTax1("000016.00");
			item2.setDescription("BEBIDA KFC GRANDE DE GUAYABA");
		}else if (brand == PH){
			item.setMDelCode("  ");
			item.setMDelGroup("  ");
			item.setQuantity("1");
			item.setClasType("P ");
			item.setSize("L ");
			item.setBase("CP ");
			item.setProduct("VL");
			item.setHalfItem("N");
			item.setTopping01("  ");
			item.setPrice("000199.00");
			item.setTax1("000016.00");
			item.setDescription("RCHEESYPOPS VEGGY LOVERS");
			item2.setMDelCode("  ");
			item2.setMDelGroup("  ");
			item2.setQuantity("1");
			item2.setClasType("P ");
			item2.setSize("L ");
			item2.setBase("BH ");
			item2.setProduct("DH");
			item2.setHalfItem("N");
			item2.setTopping01("  ");
			item2.setPrice("000299.00");
			item2.setTax1("000016.00");
		}
		items.add(item);
		items.add(item2);
		try {
			System.out.print("First we send a new order request...");
			// A new carryout order is sent first with the same header that is later reused for the
			// cancel.
			phtans = ordenes.newOrder(head, items);
		}catch (Exception e) {
			e.printStackTrace();
		}

		rr = phtans.getRequestResult();
		int err_code = rr.getErrCode();
		int tno = -1;
		// On success the same header is reused: header code and turn code change, the new ticket
		// is set, cancel type is "1" and the confirm flag is set for any brand.
		if (err_code == 0){
			tno = ((NewOrderResult)rr).getTicketNumber();
			System.out.println("OK, tno: "+tno);
			System.out.println("Then we are going to cancel it...");
			head.setHeaderCode(HeaderCode.CANCEL_ORDER2);
			head.setTurnCode("0000000005"); 
			head.setNumTicked(""+tno);
			head.setTCancel("1"); 
			head.setConfirmCancel();
			try {
				phtans = ordenes.cancelOrder(head);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
			// A failed order ends the process with exit code 4, so the cancel is never sent.
			System.exit(4);
		}
		return phtans;
	}//endMethod

	/*
	 * Send try to cancel the order using just number and confirm cancel flag
	 */
	private static PhtermAnswer cancelOrder(String msg_id, int brand, int tno){
		// Builds a cancel header with only header code, address, turn code, server id, ticket and
		// cancel type; msg_id is not read.
		PhtermAnswer phtans = null;
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();

		head.setHeaderCode(HeaderCode.CANCEL_ORDER2);
		head.setIp(SERVER_IP);	
		head.setTurnCode("0000000005");
		head.setServerID("CSR");
		head.setNumTicked(""+tno); 
		head.setTCancel("1");
		// The confirm flag is set only for brand 1; brand 0 and other values send the cancel
		// without it.
		if (brand == KFC)
			head.setConfirmCancel();
		System.out.println("Then we are going to cancel it the ticket: ["+tno+"]");
		try {
			phtans = ordenes.cancelOrder(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/*
	 * Sending request for check SUS status
	 */
	private static PhtermAnswer getSusStatus(){
		// Builds a header with the fixed routing values and SUS_STS2, and returns the status
		// answer or null when the request throws.
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.SUS_STS2);
		head.setTurnCode("0000000001"); 

		try {
			phtans = ordenes.SUSStatusRequest(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/*
	 * Request the status of an order
	 */
	private static PhtermAnswer getOrderStatus(int tno){
		// The ticket number is written as a plain decimal string in the header before the status
		// request is sent.
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.ORDER_STS_REQ);
		head.setTurnCode("0000000001"); 
		head.setNumTicked(""+tno);

		try {
			phtans = ordenes.statusOrder(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/*
	 * Request csc validation
	 */
	private static PhtermAnswer getValidateCSCTno(String csctno, int pqid){
		// The CSC number goes into the header and pqid is passed separately to validateCSCTickNum.
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_STS);
		head.setTurnCode("0000000011"); 
		head.setCSCTicketNumber(csctno);

		try {
			phtans = ordenes.validateCSCTickNum(head, pqid);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/*
	 * Request for sending a csc message
	 */
	private static PhtermAnswer cscMessage(){
		// Builds a CSC message for occasion "2" entered by "TST".
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.NEW_MESSAGE);
		head.setTurnCode("0000000111"); 
		head.setCSCMsgEnteredBy("TST");
		head.setOccasion("2");
		for(int i = 0; i < 7; i++)
			head.setCSCMsgLine("linea "+(i+1)+": PRUEBAS SISTEMAS (Probador)",i);
		try {
			phtans = ordenes.CSCMessage(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/**
	 * Sends an advance payment and prints the operation number on success; a null answer returns
	 * without output.
	 */
	private static void test_advPayment(String amount){
		srv_answer = advancePayment(amount);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();
		if (err_code == 0)
			System.out.println(" --> Till decrease succeeded, number: [" + 
					((CashOperationResult)rr).getOperationNumber() +"]");
		else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/**
	 * Builds a cash operation with till flag "+", cash type "F" and one item under the advance
	 * payment bucket, and makes a new CSC ticket number.
	 */
	private static PhtermAnswer advancePayment(String amount){
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO saitem = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> saitems = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setTillFlag("+");
		head.setCashType("F");
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION);
		head.setTurnCode("0000000003");
		head.setNumTicked("0");
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.110.244");
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		head.setCSCTicketNumber(csc_ticket_number);
		head.setSalesItemsNum("1");
		saitem.setBucketRef(""+BeanSalesItemsWO.REF_ADVANCE_PAYMENT);
		saitem.setAmount(amount);
		saitems.add(saitem);


		try {
			phtans = ordenes.cashOperation(head, saitems);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod

	/**
	 * Builds a serve request for the ticket with the current time in HH:mm:ss as serve time.
	 */
	private static PhtermAnswer serveOrder(int tno){
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		PhtermAnswer phtans = null;
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();

		head.setStore(100001);
		head.setFrom(1);
		head.setSeq(1);
		head.setSer(33);
		head.setRetc(0);
		head.setLen(6500);
		head.setBod(1279479369);
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.SERVE_ORDER);
		head.setTurnCode("0000000001"); 
		head.setNumTicked((new Integer(tno)).toString());
		head.setServeTime(sdf.format(now.getTime()));

		try {
			phtans = ordenes.serveOrder(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/**
	 * Prints each cashier name in list order, or a notice when the list is empty; errors are
	 * printed without exiting.
	 */
	private static void test_cashierList(){
		srv_answer = cashierList();
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();
		if (err_code == 0){
			String cashier = null;
			System.out.println(" --> cashierList succeded...");
			// The cast to CashierListResult holds only when the answer came from cashierList,
			// which the method called just above.
			LinkedList<String> list = ((CashierListResult)rr).getCashierList();
			if (!(list.isEmpty())){
				ListIterator<String> li = list.listIterator();
				while(li.hasNext()){
					cashier = li.next();
					System.out.println("cashier: ["+cashier+"]");
				}
			}else
				System.out.println("There have not been any cashiers today.");
		}else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/**
	 * The header carries only the address, header code and turn code, without the fixed routing
	 * values other builders set.
	 */
	private static PhtermAnswer cashierList(){
		PhtermAnswer phtans = null;
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();

		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASHIER_LIST);
		head.setTurnCode("0000000001"); 


		try {
			phtans = ordenes.cashierList(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/**
	 * Prints the list size and each driver name, or a notice when the list is empty; errors are
	 * printed without exiting.
	 */
	private static void test_driverList(){
		srv_answer = driverList();
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();
		if (err_code == 0){
			String driver = null;
			System.out.println(" --> driverList succeded...");
			LinkedList<String> list = ((DriverListResult)rr).getDriverList();
			if (!(list.isEmpty())){
				System.out.println(" --> driverList size: ["+list.size()+"]");
				ListIterator<String> li = list.listIterator();
				while(li.hasNext()){
					driver=li.next();
					System.out.println("driver: ["+driver+"]");
				}
			}else
				System.out.println("There have not been any driver today.");

		}else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");

	}//endmethod

	/**
	 * Builds the driver list header with only address, header code and turn code, as cashierList
	 * does.
	 */
	private static PhtermAnswer driverList(){
		PhtermAnswer phtans = null;
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS ordenes = new NetSUS();
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.DRIVER_LIST);
		head.setTurnCode("0000000001");
		try {
			phtans = ordenes.driverList(head);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;
	}//endMethod

	/**
	 * Stores the answer in the shared srv_answer; an exception or a nonzero error code ends the
	 * process with exit code 2.
	 */
	private static void getCurrencies(){
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS server = new NetSUS();
		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CURRENCY_LIST);
		head.setTurnCode("0000000001");

		try {
			srv_answer = server.currencyList(head);
		}catch (Exception e) {
			e.printStackTrace();
			System.exit(2);
		}

		// srv_answer is only read after the send returned without throwing, since the catch above
		// exits.
		rr = srv_answer.getRequestResult();
		if (rr.getErrCode() == 0) {
			Currency curr = null;
			LinkedList<Currency> list = ((CurrencyListResult)rr).getCurrencyList();
			// For each currency all eight fields are printed, with a blank line after each one.
			if (!(list.isEmpty())) {
				System.out.println("\nCurrency list:");
				ListIterator<Currency> li = list.listIterator();
				while(li.hasNext()) {
					curr = li.next();
					System.out.println("Key: [" + curr.getKey() + "]");
					System.out.println("Code: [" + curr.getCode() + "]");
					System.out.println("Description: [" + curr.getDescription() + "]");
					System.out.println("ExchRate: [" + curr.getExchRate() + "]");
					System.out.println("DecPoint: [" + curr.getDecPoint() + "]");
					System.out.println("ThousandInd: [" + curr.getThousandInd() + "]");
					System.out.println("DecPlaces: [" + curr.getDecPlaces() + "]");
					System.out.println("ExtendeExchRate: [" + curr.getExtendedExchRate() + "]\n");
				}//endWhile
			}else
				System.out.println("No currencies in POS");
		}else{
			System.out.println("Error no: ["+rr.getErrCode()+"], desc: ["+rr.getDescription()+"]");
			System.exit(2);
		}//endIf
	}//endMethod

	/**
	 * A null currency from getDollarCurrency means dollars are not accepted here.
	 */
	private static void istDollarsAccepted(){
		BeanHeaderWO head = new BeanHeaderWO();
		NetSUS server = new NetSUS();
		Currency curr_dollar = null;

		head.setIp(SERVER_IP);	
		head.setTurnCode("0000000001"); 

		try{
			// The second value printed is the reciprocal of the exchange rate, so a rate of "0.05"
			// prints 20.0; a rate that cannot be parsed throws and is printed by the catch.
			if ((curr_dollar = server.getDollarCurrency(head)) != null){
				System.out.println(" ==> Dollar accepted. Exchange rate: ["+
						curr_dollar.getExchRate()+"] en pesos MX: ["+
						1.0/Float.parseFloat(curr_dollar.getExchRate())+"]");
			}else
				System.out.println(" ==> Store doesn't accept dollars!");				
		}catch(Exception e){
			e.printStackTrace();
		}
	}//endMethod

	/**
	 * Cashes out an existing ticket after a 4 second pause; it makes its own CSC ticket number
	 * first because no new order ran in this action.
	 */
	private static void test_cashOutOrder(String csh_msg_id, int num, ArrayList<Integer> paytype_id, ArrayList<Float> amount, boolean serve_at_cashout){
		try { 
			System.out.println(" --> sleeping before cash...");
			Thread.sleep(4000); 
		}catch (InterruptedException e) { e.printStackTrace(); }
		System.out.println("Payment array: ["+paytype_id+"]");
		System.out.println("Ammount array: ["+amount+"]");

		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());

		// cashOutOrder reads the CSC number set just above; a null answer ends the process with
		// exit code 4.
		srv_answer = cashOutOrder(csh_msg_id, num, paytype_id, amount, serve_at_cashout);
		if (srv_answer == null)
			System.exit(4);
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		// On success the voucher, dollar and autodeposit totals from the cash result are all
		// printed.
		if (err_code == 0)
			System.out.println(" --> Cashout order number: ["+num+"] succeeded. " +
					"Total Voucher deposited: [" + ((CashOperationResult)rr).getAccumulatedVoucherDepositAmount() +"]"
					+" Total AltCurr Dollar deposited: [" + ((CashOperationResult)rr).getAccumulatedDollarDepositAmount() +"] "+
					"Total Payment Autodeposit accumulated: [" + ((CashOperationResult)rr).getAccumulatedAutoDepositAmount() +"]");
		else {
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
			System.exit(4);
		}

	}//endMethod

	/**
	 * Sends a till reverse after a one second pause and reports success or the error without
	 * exiting.
	 */
	private static void test_tillReverse(String cscn){
		System.out.println("I'm gonna sleep few seconds before till decrease..");
		try {
			Thread.sleep(1000);  
		}catch (InterruptedException e) {
			e.printStackTrace();
		}
	
		srv_answer = tillReverse(cscn);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			System.out.println(" --> Till reverse succeeded...");
		}else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/**
	 * Builds a CASH_OPERATION3 header with till flag "-" and cash type "F", the CSC number to
	 * reverse, a new CSC ticket number and one item with the till reverse bucket and no amount.
	 */
	private static PhtermAnswer tillReverse(String cscn){
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO saitem = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> saitems = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION3);
		head.setTurnCode("0000000009");
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.110.244");
		head.setCashType("F");
		head.setTillFlag("-");
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		head.setCSCTicketNumber(csc_ticket_number);
		head.setCSCToReverse(cscn);
		head.setSalesItemsNum("1");
		saitem.setBucketRef(""+BeanSalesItemsWO.REF_TILL_REVERSE);
		saitems.add(saitem);


		try {
			phtans = ordenes.cashOperation(head, saitems);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod

	/**
	 * Sends a refund after a one second pause; the result is reported like the till reverse, with
	 * the same success text.
	 */
	private static void test_tillRefund(int tno, int bucketRef){
		System.out.println("I'm gonna sleep few seconds before till decrease..");
		try {
			Thread.sleep(1000);  
		}catch (InterruptedException e) {
			e.printStackTrace();
		}
	
		srv_answer = tillRefund(tno, bucketRef);
		if (srv_answer == null)
			return;
		rr = srv_answer.getRequestResult();
		err_code = rr.getErrCode();

		if (err_code == 0){
			System.out.println(" --> Till reverse succeeded...");
		}else
			System.out.println("Error no: ["+err_code+"], desc: ["+rr.getDescription()+"]");
	}//endMethod

	/**
	 * Builds a CASH_OPERATION4 header for the ticket with till flag "-", cash type "U" and a fixed
	 * reason, plus one item whose bucket comes from the caller and which carries no amount.
	 */
	private static PhtermAnswer tillRefund(int tno, int bucketRef){
		Calendar now = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		BeanHeaderWO head = new BeanHeaderWO();
		BeanSalesItemsWO saitem = new BeanSalesItemsWO();
		ArrayList<BeanSalesItemsWO> saitems = new ArrayList<BeanSalesItemsWO>();
		NetSUS ordenes = new NetSUS();
		PhtermAnswer phtans = null;

		head.setIp(SERVER_IP);	
		head.setHeaderCode(HeaderCode.CASH_OPERATION4);
		head.setTurnCode("0000000010");
		head.setNumTicked(""+tno);
		head.setUser("admin");
		head.setServerID("USR");
		head.setAuthorizedBy("TST");
		head.setTransactionTime(sdf.format(now.getTime()));
		head.setTerminalID("192.168.110.244");
		head.setCashType("U");
		head.setTillFlag("-");
		long timeinmillis = Calendar.getInstance().getTimeInMillis();
		csc_ticket_number = ""+timeinmillis;
		System.out.println("csc_ticket_number: "+csc_ticket_number);
		if (csc_ticket_number.length() > 9)
			csc_ticket_number = csc_ticket_number.substring(csc_ticket_number.length()-9,csc_ticket_number.length());
		// A new CSC ticket number is made and cut to nine digits, as in the other cash builders.
		head.setCSCTicketNumber(csc_ticket_number);
		head.setReason("PAGA EN EFECTIVO");
		head.setSalesItemsNum("1");
		System.out.println("Sending bucketRef:["+bucketRef+"]");
		saitem.setBucketRef(""+bucketRef);
		saitems.add(saitem);


		try {
			phtans = ordenes.cashOperation(head, saitems);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phtans;			

	}//endMethod


}//endClass
