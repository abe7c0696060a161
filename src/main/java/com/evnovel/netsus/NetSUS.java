package com.evnovel.netsus;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Connection/support class for phterm requests.
 */
public final class NetSUS
{
	/** Result of the last request sent to phterm */
	private PhtermAnswer answer=null;
	/** Socket connection timeout. Value expressed in milliseconds*/
	private int socket_connection_to=20000;
	/** Socket SO_LINGER timeout */
	private int socket_solinger_to=4;
	/** Used to build messages of business type order/delivery*/
	private static final int NEWORDER_CODE=4;
	/** Used to build messages of business type order/delivery*/
	private static final int NEWORDER_EXT3_CODE=7;
	/** Used to build messages of business type order/delivery*/
	private static final int MESSAGE_BASIC_MODE=0;
	/** Used to build messages of business type order/delivery*/
	private static final int MESSAGE_EXT3_MODE=2;
	/** Used to build messages of business type fast cashout*/
	private static final int CASHOUT_CODE_EXT2=69;
	/** Used to build messages of business type fast cashout*/
	private static final int CASHOUT_CODE_EXT3=70;
	/** Read buffer size */
	private static final int BUFFER_SIZE=512;
	/** Response read timeout. Value expressed in milliseconds*/
	private int read_answer_to=30000;
	/** Used to build messages of business type order/delivery*/
	private static final int MESSAGE_EXT5_MODE=4;
	/** Used to build messages of business type order/delivery*/
	private static final int MESSAGE_EXT6_MODE=5;
	/** Used to build messages of business type order/delivery*/
	private static final int MESSAGE_EXT7_MODE=6;
	/** Toggle log output messages */
	public static final boolean DEBUG=true;
	/** Maximum message content length */
	public static final int MAX_MESSAGE_LEN=32767;
	/** Fixed header length */
	public static final int HEADER_LEN=28;
	
	/**
	 * Access point used to send a new order request.
	 * 
	 * @param entrada Header params to be sent
	 * @param items Order items, may contain at least one.
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer newOrder(BeanHeaderWO entrada,ArrayList<BeanItemsWO> items) throws Exception
	{
		String mensaje=null;
		String centroCostos=entrada.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		// Header codes 4 and 7 are compared as integers, so "04" also matches. Codes 156 to 158
		// are compared as exact strings. parseInt throws NumberFormatException for non-numeric
		// codes.
		if(NEWORDER_CODE == Integer.parseInt(entrada.getHeaderCode()))
			mensaje=newMessage(MESSAGE_BASIC_MODE,entrada,items);
		else if(NEWORDER_EXT3_CODE == Integer.parseInt(entrada.getHeaderCode()))
			mensaje=newMessage(MESSAGE_EXT3_MODE,entrada,items);
		else if(HeaderCode.NEW_ORDER5.equals(entrada.getHeaderCode()))
			mensaje=newMessage(MESSAGE_EXT5_MODE,entrada,items);
		else if(HeaderCode.NEW_ORDER6.equals(entrada.getHeaderCode()))
			mensaje=newMessage(MESSAGE_EXT6_MODE,entrada,items);
		else if(HeaderCode.NEW_ORDER7.equals(entrada.getHeaderCode()))
			mensaje=newMessage(MESSAGE_EXT7_MODE,entrada,items);
		
		// The limit covers the 28-byte header, the content and one extra byte. The content may be
		// at most 32738 characters: 28 + 32738 + 1 = 32767. Length is counted in chars, not
		// encoded bytes.
		if(HEADER_LEN+mensaje.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+mensaje.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		// Order and cash messages declare the content length plus one. The other requests declare
		// the bare content length.
		entrada.setLen(mensaje.length()+1);
		
		logDebug("mensaje antes de enviar: ["+mensaje+"]");
		
		try{
			resultado=sendRequest(dataFormat.intToByte(entrada,mensaje),centroCostos);
			logDebug("newOrder(), recv phterm: ["+resultado+"]");
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			// Every request overwrites the shared answer field, so one instance must not be used
			// by concurrent callers.
			answer=new PhtermAnswer();
			answer.setAnswer(entrada.getHeaderCode(), entrada.getTurnCode(), entrada.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}
	
	public PhtermAnswer cancelOrder(BeanHeaderWO entrada) throws Exception
	{
		String mensaje=null;
		String centroCostos=entrada.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		mensaje=entrada.getHeaderCode()+"|"+entrada.getTurnCode()+"|"+
			entrada.getStore()+"|"+entrada.getNumTicked()+"|"+
			entrada.getTCancel()+"|"+entrada.getServerID()+"|"+
			entrada.getOrderTime()+"|"+entrada.getConfirmCancel()+"|";

		if(HEADER_LEN+mensaje.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+mensaje.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		entrada.setLen(mensaje.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(entrada,mensaje),centroCostos);
			logDebug("cancelOrder(), recv phterm: ["+resultado+"]");
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(entrada.getHeaderCode(), entrada.getTurnCode(), entrada.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}

	public PhtermAnswer statusOrder(BeanHeaderWO entrada) throws Exception
	{
		String mensaje=null;
		String centroCostos=entrada.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		mensaje=entrada.getHeaderCode()+"|"+entrada.getTurnCode()+"|"+
			entrada.getStore()+"|"+entrada.getNumTicked()+"|";

		if(HEADER_LEN+mensaje.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+mensaje.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		entrada.setLen(mensaje.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(entrada,mensaje),centroCostos);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(entrada.getHeaderCode(), entrada.getTurnCode(), entrada.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}

	public PhtermAnswer cashOperation(BeanHeaderWO entrada,ArrayList<BeanSalesItemsWO> paytypes) throws Exception
	{
		String mensaje=null;
		String centroCostos=entrada.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		mensaje=entrada.getHeaderCode()+"|"+entrada.getTurnCode()+"|"+
			entrada.getStore()+"|"+entrada.getTillFlag()+"|"+entrada.getNumTicked()+"|"+
			entrada.getUser()+"|"+entrada.getServerID()+"|"+
			entrada.getTransactionTime()+"|"+entrada.getTerminalID()+"|"+entrada.getCSCTicketNumber()+"|"+
			entrada.getAuthorizedBy()+"|";

		// Code 69 appends the serve-at-cashout field before the cash type.
		if(CASHOUT_CODE_EXT2 == Integer.parseInt(entrada.getHeaderCode()))
			mensaje+=entrada.getServeAtCshout()+"|";

		//Header codes 70 and 71 carry the CSC ticket to reverse
		if(CASHOUT_CODE_EXT3 == Integer.parseInt(entrada.getHeaderCode()) ||
				HeaderCode.CASH_OPERATION4.equals(entrada.getHeaderCode()))
			mensaje+=entrada.getCSCToReverse()+"|";

		//Header code 71 also carries a reason
		if(HeaderCode.CASH_OPERATION4.equals(entrada.getHeaderCode()))
			mensaje+=entrada.getReason()+"|";
		
		// An empty cash type is sent as "C". A null cash type is sent as the text "null".
		if("".equals(entrada.getCashType()))
			mensaje+="C|";
		else
			mensaje+=entrada.getCashType()+"|";
		
		// The number of sales items comes from the header, not from the size of paytypes. Each pay
		// type adds a bucket and an amount field.
		mensaje+=entrada.getSalesItemsNum()+"|";
		
		for(BeanSalesItemsWO paytype : paytypes)
		{
			mensaje+=paytype.getBucketRef()+"|";
			mensaje+=paytype.getAmount()+"|";
		}
		
		if(HEADER_LEN+mensaje.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+mensaje.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		entrada.setLen(mensaje.length()+1);
		
		try
		{
			logDebug("mensaje antes de enviar: ["+mensaje+"]");
			
			resultado=sendRequest(dataFormat.intToByte(entrada,mensaje),centroCostos);
			logDebug("cashOperation(), recv phterm: ["+resultado+"]");
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(entrada.getHeaderCode(), entrada.getTurnCode(), entrada.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}

	/**
	 * Access point used to validate a CSC ticket number.
	 * 
	 * @param header Header params to be sent
	 * @param pqid Value sent after the CSC ticket number
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer validateCSCTickNum(BeanHeaderWO header,int pqid) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|"+
			header.getCSCTicketNumber()+"|"+pqid+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}

	/**
	 * Access point used to send a SUS Status Request.
	 * 
	 * @param header Header params to be sent
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer SUSStatusRequest(BeanHeaderWO header) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}

	/**
	 * Access point used to send a CSC message.
	 * 
	 * @param header Header params to be sent
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer CSCMessage(BeanHeaderWO header) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|"+header.getCSCMsgEnteredBy()+"|";
		
		// Always sends exactly 7 message lines, indices 0 to 6, whether or not they are filled.
		for(int i=0;i<7;i++)
			locarea+=header.getCSCMsgLine(i)+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}

	/**
	 * Access point used to send an order serve action.
	 * 
	 * @param header Header params to be sent
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer serveOrder(BeanHeaderWO header) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|"+header.getNumTicked()+"|"+
			header.getServeTime()+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer!=null)
			logDebug("Phterm.getRequestResult: ["+answer.getRequestResult()+"]");
		else
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}
	
	/**
	 * Access point used to request the cashier catalog.
	 * 
	 * @param header Header params to be sent
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer cashierList(BeanHeaderWO header) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer==null)
			logDebug("WARNING!!! Object Phterm answer is null (cashierList method)");

	 	return answer;
	}

	/**
	 * Access point used to request the driver catalog.
	 * 
	 * @param header Header params to be sent
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer driverList(BeanHeaderWO header) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer==null)
			logDebug("WARNING!!! Object Phterm answer is null (driverList method)");

	 	return answer;
	}

	/**
	 * Access point used to request the currency catalog.
	 * 
	 * @param header Header params to be sent
	 * @return Phterm answer
	 * @throws MessageMaxLenException If the message exceeds the maximum allowed length
	 * @throws ReadAnswerTimeoutException If time to read the answer was exceeded
	 * @throws Exception If another error occurred
	 */
	public PhtermAnswer currencyList(BeanHeaderWO header) throws Exception
	{
		String locarea=null;
		String localip=header.getIp();
		String resultado=null;
		ChangeBytes dataFormat=new ChangeBytes();
		
		locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|";

		if(HEADER_LEN+locarea.length()+1 > MAX_MESSAGE_LEN)
			throw new MessageMaxLenException("Message len: ["+locarea.length()+"] exceeds the maximum allowed --> "+MAX_MESSAGE_LEN);
		
		header.setLen(locarea.length());
		
		try{
			resultado=sendRequest(dataFormat.intToByte(header,locarea),localip);
		}
		catch(Exception socketEx){
			throw socketEx;
		}

		try{
			answer=new PhtermAnswer();
			answer.setAnswer(header.getHeaderCode(), header.getTurnCode(), header.getStore(), resultado);
		}
		catch(MalformedAnswerException answerEx){
			throw answerEx;
		}
		
		if(answer==null)
			logDebug("WARNING!!! Object Phterm answer is null");

	 	return answer;
	}
	
	/**
	 * Requests the currency catalog and returns the currency whose key is -1, or null if none.
	 */
	public Currency getDollarCurrency(BeanHeaderWO header) throws Exception
	{
		PhtermAnswer srv_answer=null;
		RequestResult rr=null;
		LinkedList<Currency> list=null;
		Currency curr=null;
		
		// Changes the caller's header code to 124 before asking for the currency list, and leaves
		// it changed afterwards.
		header.setHeaderCode(HeaderCode.CURRENCY_LIST);
		try{
			srv_answer=currencyList(header);
			rr=srv_answer.getRequestResult();
			
			// The list is searched only when the error code is 0. Otherwise, null is returned. The
			// cast assumes a code-124 reply yields a CurrencyListResult.
			if(rr.getErrCode()==0){
				list=((CurrencyListResult) rr).getCurrencyList();
				if(!list.isEmpty()){
					ListIterator<Currency> li=list.listIterator();
					while(li.hasNext()){
						curr=li.next();
						// Returns the first currency with key -1. curr is reset on each miss, so
						// null is returned when none matches.
						if(curr.getKey()==-1)
							return curr;
						else
							curr=null;
					}
				}
			}
		}
		catch(Exception eee){
			throw eee;
		}
		
		return curr;
	}

	/**
	 * Total socket connection timeout. Value expressed in milliseconds 20000 by default. 
	 * @param to Milliseconds to wait for connection resolution 
	 */
	public void setConnectionTimeout(int to){
		socket_connection_to=to;
	}
	
	/**
	 * Set the SO_LINGER socket timeout. Value expressed in seconds, 4 by default. 
	 * @param solto Seconds to linger on socket close 
	 */
	public void setSOLingerTimeout(int solto){
		socket_solinger_to=solto;
	}
	
	/**
	 * Internal message log facility (abstraction means).
	 * @param message String message to be logged
	 */
	public static void logDebug(String message)
	{
		// DEBUG is a compile-time constant, so all logging goes to standard output and cannot be
		// turned off at runtime.
		if(DEBUG)
			System.out.println(message);
	}
	
	/**
	 * Set to wait in milliseconds this stack for a socket response (read). 
	 * @param rrto Timeout milliseconds for socket read timeout 
	 */
	public void setReadAnswerTimeout(int rrto){
		read_answer_to=rrto;
	}
	
	/**
	 * Builds the pipe-delimited body of an order, with every field followed by "|". Each mode adds
	 * or reorders fields, so field order is part of the wire format and must not change. Mode 0 is
	 * basic. Modes 2, 4, 5 and 6 share the extended header. 4, 5 and 6 add 32 extra-information
	 * fields. 5 and 6 add location and card fields. Only 6 adds prepaid split-payment fields.
	 */
	private String newMessage(int mode,BeanHeaderWO entrada,ArrayList<BeanItemsWO> items)
	{
		String mensaje,deliv_inst[]=new String[3];
		mensaje=null;
		
		mensaje=entrada.getHeaderCode()+"|"+entrada.getTurnCode()+"|"+
			entrada.getStore()+"|"+entrada.getPhone()+"|"+entrada.getPrevOrders()+"|"+
			entrada.getCosName()+"|"+
			entrada.getCosAddres1()+"|"+entrada.getCosAddres2()+"|"+entrada.getTownCity()+"|"+
			entrada.getState()+"|"+
			entrada.getPostCode()+"|"+entrada.getCoords()+"|"+
			entrada.getDwell()+"|"+entrada.getCashOnly()+"|"+
			entrada.getCreditCard()+"|"+entrada.getNumTicked()+"|";

		if(mode==MESSAGE_EXT3_MODE || mode==MESSAGE_EXT5_MODE || mode==MESSAGE_EXT6_MODE || mode==MESSAGE_EXT7_MODE)
		{
			// The card data is re-encrypted only when it is longer than 3 characters. Otherwise,
			// whatever encrypted data the header already holds is sent as is.
			if(entrada.getCreditCardInformation().length() > 3)
			{
				logDebug("credit card info: [length "+entrada.getCreditCardInformation().length()+"]");
				entrada.setEncryptedData(Blowfish.encrypt(entrada.getCreditCardInformation()));
			}
			
			// In the extended modes, delivery instructions 1 and 2 go early in the message and
			// instruction 0 goes last. This order differs from basic mode.
			mensaje=mensaje+entrada.getCSCTicketNumber()+"|"+entrada.getEncryptedData()+"|"+
				entrada.getInstDelivery(1)+"|"+entrada.getInstDelivery(2)+"|"+entrada.getFutureExpansion3()+"|"+
				entrada.getFutureExpansion4()+"|"+entrada.getFutureExpansion10()+"|"+
				entrada.getSenderApp()+"|"+
				entrada.getFutureExpansion7()+"|"+entrada.getFutureExpansion8()+"|"+
				entrada.getTableID()+"|"+entrada.getInstDelivery(0)+"|";
		}
		else if(mode==MESSAGE_BASIC_MODE)
		{
			//Only the first delivery instruction is sent unless extended delivery instructions are enabled
			for(int i=0;i<3;i++)
			{
				deliv_inst[i]=entrada.getInstDelivery(i)+"|";
				
				if(!entrada.isDeliveryInstExteded())
				{
					deliv_inst[1]="";
					deliv_inst[2]="";
					break;
				}
			}
			
			mensaje=mensaje+deliv_inst[0]+deliv_inst[1]+deliv_inst[2];
		}
		
		mensaje=mensaje+entrada.getOccasion()+"|"+entrada.getLoginCSR()+"|"+
			entrada.getOrderTime()+"|"+entrada.getDelTime()+"|"+entrada.getFutureTime()+"|";

		if(mode==MESSAGE_EXT3_MODE || mode==MESSAGE_EXT5_MODE || mode==MESSAGE_EXT6_MODE || mode==MESSAGE_EXT7_MODE)
		{
			for(int i=0;i<3;i++)
				mensaje=mensaje+entrada.getCoupon(i)+"|"+entrada.getCouponDiscountAmmount(i)+"|";
			mensaje=mensaje+entrada.getDiscount()+"|";
		}
		else if(mode==MESSAGE_BASIC_MODE)
			mensaje=mensaje+entrada.getCoupon()+"|"+entrada.getDiscount()+"|"+entrada.getValCoupon()+"|";
		
		mensaje=mensaje+entrada.getValDiscount()+"|"+entrada.getValCredit()+"|"+
			entrada.getEmpMeal()+"|"+
			entrada.getTax1()+"|"+entrada.getTax2()+"|"+entrada.getTax3()+"|"+
			entrada.getTax4()+"|"+
			entrada.getTax5()+"|"+entrada.getTax6()+"|"+
			entrada.getPC()+"|"+entrada.getAward()+"|"+entrada.getExpires()+"|";
		
		if(mode==MESSAGE_EXT5_MODE || mode==MESSAGE_EXT6_MODE || mode==MESSAGE_EXT7_MODE)
		{
			Iterator<String> it=entrada.iteratorExtaInformation();
			int counter=0;

			while(it.hasNext())
			{
				mensaje=mensaje+it.next()+"|";
				counter++;
			}
			
			//Pad the extra information up to 32 fields
			for(int i=counter;i<32;i++)
				mensaje=mensaje+"|";
		}
		
		if(mode==MESSAGE_EXT6_MODE || mode==MESSAGE_EXT7_MODE)
		{
			mensaje=mensaje+entrada.getLatitude()+"|";
			mensaje=mensaje+entrada.getLongitude()+"|";
			mensaje=mensaje+entrada.getGteFlag()+"|";
			mensaje=mensaje+entrada.getCardTerminal()+"|";
			mensaje=mensaje+entrada.getCardTransaction()+"|";
			mensaje=mensaje+entrada.getCardReference()+"|";
			mensaje=mensaje+entrada.getCardIssuer()+"|";
			mensaje=mensaje+entrada.getCardProductType()+"|";
			mensaje=mensaje+entrada.getCardTranFmt()+"|";
		}
		
		if(mode==MESSAGE_EXT7_MODE)
		{
			mensaje=mensaje+entrada.getPrepaidSplitPayNumber()+"|";
			mensaje=mensaje+entrada.getPrepaidPaymentType1()+"|";
			mensaje=mensaje+entrada.getPrepaidAmount1()+"|";
			mensaje=mensaje+entrada.getPrepaidPaymentType2()+"|";
			mensaje=mensaje+entrada.getPrepaidAmount2()+"|";
			mensaje=mensaje+entrada.getPrepaidPaymentType3()+"|";
			mensaje=mensaje+entrada.getPrepaidAmount3()+"|";
		}
		
		// The item count comes from the header, not from items.size(). The two must agree for the
		// receiver to parse the items.
		mensaje=mensaje+entrada.getNumItems()+"|";
		
		for(BeanItemsWO item : items)
		{
			mensaje=mensaje+item.getMDelCode()+"|"+
				item.getMDelGroup()+"|"+
				item.getQuantity()+"|"+
				item.getClasType()+"|"+
				item.getSize()+"|"+
				item.getBase()+"|"+
				item.getProduct()+"|"+
				item.getHalfItem()+"|"+
				item.getTopping01()+"|"+
				item.getTopping02()+"|"+
				item.getTopping03()+"|"+
				item.getTopping04()+"|"+
				item.getTopping05()+"|"+
				item.getTopping06()+"|"+
				item.getTopping07()+"|"+
				item.getTopping08()+"|"+
				item.getTopping09()+"|"+
				item.getTopping10()+"|"+
				item.getTopping11()+"|"+
				item.getBProd()+"|"+
				item.getBTopping01()+"|"+
				item.getBTopping02()+"|"+
				item.getBTopping03()+"|"+
				item.getBTopping04()+"|"+
				item.getBTopping05()+"|"+
				item.getBTopping06()+"|"+
				item.getBTopping07()+"|"+
				item.getBTopping08()+"|"+
				item.getBTopping09()+"|"+
				item.getBTopping10()+"|"+
				item.getBTopping11()+"|"+
				item.getPrice()+"|"+
				item.getCodCouponIt()+"|"+
				item.getValCouponIt()+"|"+
				item.getTax1()+"|"+
				item.getTax2()+"|"+
				item.getTax3()+"|"+
				item.getTax4()+"|"+
				item.getTax5()+"|"+
				item.getTax6()+"|";

			// Item descriptions are sent in modes 2, 4 and 5 only, not in mode 6 (header code 158)
			// or in basic mode.
			if(mode==MESSAGE_EXT3_MODE || mode==MESSAGE_EXT5_MODE || mode==MESSAGE_EXT6_MODE)
				mensaje=mensaje+item.getDescription()+"|";
		}

		return mensaje;
	}
	
	/**
	 * Sends the packet to phterm, on port 2005 of the given host.
	 */
	public String sendRequest(byte[] pak,
					String centroCostos) throws Exception
	{
		return sendRequest(pak,centroCostos,2005);
	}

	/**
	 * Opens one TCP connection to the given host and port, writes the whole packet, reads the
	 * reply and closes everything before returning. A new socket is used for every request, and
	 * nothing is retried. Write failures close the socket and are rethrown unchanged.
	 */
	public String sendRequest(byte[] pak,
					String centroCostos,int port) throws Exception
	{
		int read=0,available=0;
		String salida="";
		Socket socket=null;
		DataOutputStream bufferSalida=null;
		SocketAddress sockaddr=null;
		
		try{
			// The host comes from the header's IP field.
			sockaddr = new InetSocketAddress(centroCostos,port);
			socket=new Socket();

			socket.connect(sockaddr,socket_connection_to);
			// SO_LINGER is set only after connect succeeds. Its value is in seconds, not
			// milliseconds.
			socket.setSoLinger(true,socket_solinger_to);
			
			bufferSalida=new DataOutputStream(socket.getOutputStream());
			bufferSalida.write(pak,0,pak.length);
		}
		catch(Exception e)
		{
			if(socket!=null)
				socket.close();
			if(bufferSalida!=null)
				bufferSalida.close();
			
			System.err.println("Tring to send message: "+e.getMessage());
			throw e;
		}
		
		InputStream in = socket.getInputStream(); 
		StringBuffer tmp=new StringBuffer();
		byte[] buffer = new byte[BUFFER_SIZE];
		Calendar anchor=Calendar.getInstance();
		
		try{
			boolean nothingReadYet=true;
			
			logDebug("sendRequest(), trying to read request answer from phterm...");
			
			// This is a polling loop with no sleep. It checks available() and reads only when
			// bytes are waiting, so it spins until data arrives or the timeout passes.
			while(true)
			{
				Calendar now=Calendar.getInstance();
				
				available=in.available();
				
				if(available > 0)
				{
					read=in.read(buffer);
					
					if(read > 0)
					{
						tmp.append(new String(buffer,0,read));
						nothingReadYet=false;
					}
				}
				else if(now.getTimeInMillis()-anchor.getTimeInMillis() > read_answer_to)
				{
					logDebug("sendRequest(), now: ["+now.getTimeInMillis()+"] anchor: ["+anchor.getTimeInMillis()+"]"+
							" diff: ["+(now.getTimeInMillis()-anchor.getTimeInMillis())+"]");
					
					if(socket!=null)
						socket.close();
					if(in!=null)
						in.close();
					if(bufferSalida!=null)
						bufferSalida.close();
					
					throw new ReadAnswerTimeoutException("Trying to read answer message request from phterm");
				}
				
				// The variable read keeps its value from the last read that returned data. The
				// loop continues until the reply's closing newline has arrived, however many
				// packets it came in.
				if(nothingReadYet || buffer[read-1] != 10)
					continue;
				else
					break;
			}
			
			// Bytes are decoded with the platform default charset, and leading and trailing
			// whitespace is trimmed before the marker is searched for.
			salida=tmp.toString().trim();
		}
		catch(IOException ioe)
		{
			System.err.println("Trying to read message: "+ioe.getMessage());
			throw ioe;
		}
		finally
		{
			if(socket!=null)
				socket.close();
			if(in!=null)
				in.close();
			if(bufferSalida!=null)
				bufferSalida.close();
		}
		
		// Only the text after the last "INCL" marker is returned. A reply without the marker is
		// returned whole.
		int lidx=salida.lastIndexOf("INCL");
		if(lidx >= 0)
			salida=salida.substring(lidx+4,salida.length());

		return salida;
	}
}
