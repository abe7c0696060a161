/*
 * Queries a POS over TCP at a fixed address and turns its '|'-separated answers into Java values.
 * Each query goes through request, which frames a header code with the header's turn code and
 * store, encodes it with ChangeBytes, sends it through NetSUS.sendRequest and splits the reply
 * with PhtermAnswer.split. Field 3 of a reply is the error code and data begins at field 4. On a
 * non-zero code, list queries return an empty list and single-value queries return null.
 * getLocalConnectionIP only connects and closes, to learn which local address reaches the POS.
 */
package com.evnovel.netsus;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Queries sent to the POS, framed as the phterm requests are.
 */
public class POSCommand {
	/**
	 * Target of every request and of the local address probe; the constructor sets it once.
	 */
	private String pos_ip;
	private int pos_port;
	/** Socket connection timeout. Value expressed in milliseconds*/
	private static final int SOCKET_CONNECTION_TO=20000;

	public POSCommand(String ip, int port) {
		pos_ip=ip;
		pos_port=port;
	}

	public boolean isPOSAvailable() throws Exception {
		SUSStatusResult rr=new SUSStatusResult(request(HeaderCode.SUS_STS),SUSStatusResult.RET_CODE_DFLT);
		return rr.getErrCode()==0 && rr.getStatus()==1;
	}

	/**
	 * Records are five fields each from field 4, and the loop bound drops a trailing partial
	 * record: 15 fields give employees from fields 4-8 and 9-13, and field 14 is ignored.
	 */
	public List<Employee> getPOSEmployee() throws Exception {
		LinkedList<Employee> list=new LinkedList<Employee>();
		Vector<String> ans_fields=request(HeaderCode.EMPLOYEE_LIST);
		if(isSuccess(ans_fields))
			for(int i=4;i+5<=ans_fields.size();i+=5)
				list.add(new Employee(ans_fields.subList(i,i+5).toArray(new String[0])));
		return list;
	}

	/**
	 * Same walk as getPOSEmployee with seven fields per PayType, so 11 fields yield exactly one.
	 */
	public List<PayType> getPOSPayTypes() throws Exception {
		LinkedList<PayType> list=new LinkedList<PayType>();
		Vector<String> ans_fields=request(HeaderCode.PAY_TYPES);
		if(isSuccess(ans_fields))
			for(int i=4;i+7<=ans_fields.size();i+=7)
				list.add(new PayType(ans_fields.subList(i,i+7).toArray(new String[0])));
		return list;
	}

	public ReceiptUnitData getReceiptUnitData() throws Exception {
		Vector<String> ans_fields=request(HeaderCode.RECEIPT_DATA);
		if(!isSuccess(ans_fields))
			return null;
		ReceiptUnitData rud=new ReceiptUnitData();
		rud.setUnitID(ans_fields.get(4));
		rud.setUnitName(ans_fields.get(5));
		rud.setUnitAddress01(ans_fields.get(6));
		rud.setUnitAddress02(ans_fields.get(7));
		rud.setUnitAddress03(ans_fields.get(8));
		rud.setCompanyName(ans_fields.get(9));
		rud.SetCompanyAddress01(ans_fields.get(10));
		rud.SetCompanyAddress02(ans_fields.get(11));
		rud.SetCompanyAddress03(ans_fields.get(12));
		rud.setFederalRegister(ans_fields.get(13));
		rud.setReceiptFooter01(ans_fields.get(14));
		rud.setReceiptFooter02(ans_fields.get(15));
		rud.setReceiptFooter03(ans_fields.get(16));
		rud.setWiFiUser(ans_fields.get(17));
		rud.setWiFiPassword(ans_fields.get(18));
		return rud;
	}

	public String getBusinessDate() throws Exception {
		Vector<String> ans_fields=request(HeaderCode.DATE);
		return isSuccess(ans_fields) ? ans_fields.get(4) : null;
	}

	public String getLocalConnectionIP() throws Exception {
		Socket socket=new Socket();
		try{
			socket.connect(new InetSocketAddress(pos_ip,pos_port),SOCKET_CONNECTION_TO);
			return socket.getLocalAddress().getHostAddress();
		}
		finally{
			socket.close();
		}
	}

	private Vector<String> request(String headerCode) throws Exception {
		BeanHeaderWO header=new BeanHeaderWO();
		header.setHeaderCode(headerCode);
		String locarea=header.getHeaderCode()+"|"+header.getTurnCode()+
			"|"+header.getStore()+"|";
		header.setLen(locarea.length());

		String resultado=new NetSUS().sendRequest(new ChangeBytes().intToByte(header,locarea),pos_ip,pos_port);
		NetSUS.logDebug("POSCommand, recv POS: ["+resultado+"]");
		return PhtermAnswer.split(resultado);
	}

	/**
	 * Success is only the exact text "0" in field 3.
	 */
	private static boolean isSuccess(Vector<String> ans_fields) {
		return "0".equals(ans_fields.get(3));
	}
}
