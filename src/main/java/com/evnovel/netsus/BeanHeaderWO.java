/*
 * Holds the header values of one order message as a mutable bean. It covers numeric routing
 * fields, many fixed-width text fields, three delivery-instruction and coupon slots, seven message
 * lines, masked card data and a bounded list of extra text lines. The constructor seeds defaults
 * and fills every array slot with an empty string; callers then set values in any order and read
 * them back through getters. Most accessors just store and return a field, but a few setters
 * reshape input: header codes are zero-padded, table ids and card names are cut, card numbers are
 * masked and extra lines are filtered. Several accessor pairs share one field, so a write through
 * one name shows through the other.
 */
package com.evnovel.netsus;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Fields have package access, so other classes in this package can assign them directly and skip
 * the padding, truncation and masking that the setters apply.
 */
public class BeanHeaderWO {
		
	/**
	 * These numeric fields start at 0 here, but the constructor overwrites them with its defaults
	 * before any caller sees the object.
	 */
	int store = 0;
	int from = 0;
	int seq = 0;
	int ser = 0;
	int retc = 0;
	int len = 0;
	int bod = 0;	
	String ip = "";
	/**
	 * Written through setHeaderCode, which turns a one-character code into two characters.
	 */
	String headerCode = "";
	String turnCode = "";
	String phone = "";		// (13 digits)
  String prevOrders = "";		// Num. of Orders     (3 digits)
	String cosName = "";			// If not in database - new CoS   (25 chars)
	String cosAddres1 = "";		// If not in database - new CoS   (25 chars)
	String cosAddres2 = "";		// If not in database - new CoS   (25 chars)
	String townCity = "";			// (13 chars)
	String state = "";						// (2 chars)
	String postCode = "";				// (6 chars)
	String coords = "";					// (5 chars)
	String dwell = "";					// (2 chars)
	String cashOnly = "";				// (1 char) Y | N
  String creditCard = "";      // Y | N (1 CHAR)
  String numTicked = "";       // (2 CHARS)
  /**
   * The constructor fills this with empty strings. It is written through setInstDelivery, and any
   * write to a slot above zero also raises extended_deliv_inst.
   */
  String[] instDelivery;       // (40 CHARS)
  String occasion = "";        // (30 CHARS)
  String loginCSR = "";        // (5 CHARS)
	String orderTime = "";			// Y: new format 50 chars   N: Old Format 12 chars
  String delTime = "";         // (12 CHARS) FORMAT: YYYYMMDDHHMM
	String futureTime = "";			// FORMAT: YYYYMMDDHHMM (12 chars)
	/**
	 * Slot 0 is the one that getCoupon() and setCoupon(String) use.
	 */
	String[] coupon;						// (12 chars) Test mode 991234567001 - 991234567995  New: 10 chars
	/**
	 * Slot 0 doubles as the value behind getValCoupon and setValCoupon.
	 */
	String[] coupDiscAmount;	           // (7 chars) Test mode 0000005 - 9999995  New: 10 chars
	String discount = "";				// (12 chars) Test mode 991234567001 - 991234567995
	String valCoupon = "";			// (7 chars) Test mode 0000005 - 9999995
	String valDiscount = ""; 			// (7 chars) Test mode 0000005 - 9999995
	String valCredit = ""; 			// (7 chars) Test mode 0000005 - 9999995
	String empMeal = "";					// (7 chars) Test mode 0000005 - 9999995
	String tax1 = "0.00";					// Test mode   format: 0000000  -  9999999
	String tax2 = "000000000";					// Test mode   format: 0000000  -  9999999
	String tax3 = "000000000";					// Test mode   format: 0000000  -  9999999
	String tax4 = "000000000";					// Test mode   format: 0000000  -  9999999
	String tax5 = "000000000";					// Test mode   format: 0000000  -  9999999
	String tax6 = "000000000";					// Test mode   format: 0000000  -  9999999
	String	PC = "  ";						// Preferred Customer Voucher 
	String	award = " ";						// Not used 
	String	expires = "        ";				// Not used yet YYYYMMDD
	String	numItems = "";						// 3 chars
	String	prueba = "";							//  1 char  T=Test Mode  A=Ask Mode
	String	tCancel = "";							//  T: total cancellation, Spaces if partial 
	String tillFlag = "";             // if CSC booked on till, this field is 00 else 10
	String cashType = "";             //Man on every EFTPOS/MInet till. No remote type known
	String user = "";                 //Cashier supplying CSC
	String serverID = "";             //on CSC booked on till, server sup. CSC () or spaces CHAR
	String transactionTime = "";      // (14 CHAR)
	String terminalID = "";           // (2 CHAR) =IB_NETWORK_ID From store ini file,for Cashout
	String salesItemsNum = "";        //Number XML Sales Item Detail structs to follow
	String CSCTicketNum = "";         //csctnum from Close Sequence Cashout message (In it)
	String encryptedData = "";        //NULL (OPT)
	String futureExpansion3 = "";     //holds the guest number
	String futureExpansion4 = "";     //credit card payment amount (in cents)
	String futureExpansion7 = "";     //NULL (OPT)
	String futureExpansion8 = "";     //NULL
	String futureExpansion10 = "";    //NULL (OPT)
	String futureExpansion11 = "";
	String tableID = "";
	String confirmCancel = "";
	String authorizedBy = "";         //Who authorised the message
	String CSCMsgEnteredBy = "";      //Who entered the message
	String[] CSCMsgLines;             //Array: 7 lines of csc message free text
	String serveAtCshout = "1";       //Default: 1
	String serveTime = "";            //Format: Y: new format 50 chars   N: Old Format 12 chars, would be 20 chars length here as expanded fonts
  String creditCardNumber = "";
  String creditCardName = "";
  String creditCardExpDate = "";
  String creditCardApprovedNumber = "";
  /**
   * Filled only through appendExtraInformation, which caps it at MAX_LINES_EXTRA_INFO lines of at
   * most MAX_LINE_CHARS_EXTRA_INFO characters each.
   */
  List<String> extraInformation;
  String sender_app = "";   //Sender Application flag: S: SusTouch  E: Super Premium E-MOB(Dat Tel)C: CCenter-MOB(Dial-Up)
  String csc_to_reverse = "";  //CSC request to reverse a booked CSC
  String latitude = "";
  String longitude = "";
  String flg_time_gtee = "0";
  String cr_terminal = "";
  String cr_transaction = "";
  String cr_reference = "";
  String cr_issuer = "";
  String cr_product_type = "";
  String cr_transaction_fmt = "T@1";
  String prepaidSplitPayNum = "";  // Prepaid Sale split payment number
  String prepaidPaymentType1 = "";  // Prepaid Sale payment type 1
  String prepaidPaymentAmount1 = "";
  String prepaidPaymentType2 = "";  // Prepaid Sale payment type 2
  String prepaidPaymentAmount2 = "";
  String prepaidPaymentType3 = "";  // Prepaid Sale payment type 3
  String prepaidPaymentAmount3 = "";
  String reason = "";
  /**
   * Becomes true the first time a delivery-instruction slot above zero is written, and no method
   * here sets it back to false.
   */
  boolean extended_deliv_inst = false;
  
  
  public static final int DELIVERY_INST_LEN = 40;
  public static final int DELIVERY_INST_SZ_ARRAY = 3;
  public static final int COUPON_SZ_ARRAY = 3;
  public static final int SLOWPQ_ID = 1;
  public static final int CASHPQ_ID = 4;
  public static final int CANCEL_COMFIRMED = 1;
  /**
   * Length limit applied by setTableID, so an id of "123" is stored as "12".
   */
  private static final int TABLEID_MAX_LEN = 2;
  public static final int CSC_MSG_LINES_SZ_ARRAY = 7;
  /**
   * Limits enforced by appendExtraInformation: a line over 40 characters, or any line after the
   * 32nd, is dropped without error.
   */
  public static final int MAX_LINES_EXTRA_INFO = 32;
  public static final int MAX_LINE_CHARS_EXTRA_INFO = 40;
  /**
   * One-letter sender codes stored by setSenderApp. The constructor picks SENDER_CCENTER as the
   * default.
   */
  public static final String SENDER_CCENTER = "C";
  public static final String SENDER_SUSTOUCH = "S";
  public static final String SENDER_ONLINEORDERING = "O";
  public static final String SENDER_EPREMIUM = "E";
  public static final String SENDER_UBERE = "U";
  public static final String SENDER_RAPPI = "R";
  public static final String SENDER_SINDELANTAL = "D";
  public static final String SENDER_DIDI = "I";
  public static final String SENDER_KIOSKSO = "K";
  public static final String SENDER_BRINGG = "B";
  public static final String SENDER_TIKTUC = "T";
  /**
   * Text labels for prepaid payment types. setPrepaidPaymentType1 to 3 accept any string, so these
   * values are not enforced there.
   */
  public static final String PREPAID_PAYMENT_UBERE = "Venta Uber-Eats";
  public static final String PREPAID_PAYMENT_PINPAD = "Venta Pinpad";
  public static final String PREPAID_PAYMENT_RAPPI = "Venta Rappi";
	
	/**
	 * Starts every instance from the same defaults. The array loops matter because a new String
	 * array holds nulls, and without them getters such as getInstDelivery would return null for
	 * untouched slots.
	 */
	public BeanHeaderWO(){
		//Valores por defecto
		setStore(100001);
		setFrom(1);
		setSeq(1);
		setSer(33);
		setRetc(0);
		setLen(6500);
		setBod(1279479369);
		setTurnCode("0000000001");
		instDelivery = new String[DELIVERY_INST_SZ_ARRAY];
		for (int i=0; i<DELIVERY_INST_SZ_ARRAY; i++)
		  instDelivery[i] = new String("");
		coupon = new String[COUPON_SZ_ARRAY];
		coupDiscAmount = new String[COUPON_SZ_ARRAY];
		for (int i=0; i<COUPON_SZ_ARRAY; i++)
		{
		  coupon[i] = new String("");
		  coupDiscAmount[i] = new String("");
		}
		CSCMsgLines = new String[CSC_MSG_LINES_SZ_ARRAY];
		for (int i=0; i<CSC_MSG_LINES_SZ_ARRAY; i++)
		  CSCMsgLines[i] = new String("");

    // Starts empty, and appendExtraInformation is the only method here that adds lines.
    extraInformation = new LinkedList<String>();
    
    // The sender stays the call-centre code "C" until a caller overrides it.
    setSenderApp(SENDER_CCENTER);
	}

  
	public String getTCancel() {
		return tCancel;
	}
	public void setTCancel(String cancel) {
		tCancel = cancel;
	}

	public String getPrueba() {
		return prueba;
	}
	public void setPrueba(String prueba) {
		this.prueba = prueba;
	}
	
	public int getStore() {
		return store;
	}
	public void setStore(int store) {
		this.store = store;
	}
	
	public int getFrom() {
		return from;
	}
	public void setFrom(int from) {
		this.from = from;
	}
	
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	
	public int getSer() {
		return ser;
	}
	public void setSer(int ser) {
		this.ser = ser;
	}
	
	public int getRetc() {
		return retc;
	}
	public void setRetc(int retc) {
		this.retc = retc;
	}
	
	public int getLen() {
		return len;
	}
	public void setLen(int len) {
		this.len = len;
	}
	
	public int getBod() {
		return bod;
	}
	public void setBod(int bod) {
		this.bod = bod;
	}
	
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	public String getHeaderCode() {
		return headerCode;
	}
	public void setHeaderCode(String headerCode) {
		// A one-character code gets a leading zero, so "7" is stored as "07". Codes of any other
		// length, including the empty string, are stored unchanged, and null throws
		// NullPointerException.
		if (headerCode.length()==1) {
			this.headerCode = "0" + headerCode;
		} else {
			this.headerCode = headerCode;
		}
	}
	public String getTurnCode() {
		return turnCode;
	}
	public void setTurnCode(String turnCode) {
		this.turnCode = turnCode;
	}
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
  public String getPrevOrders() {
		return prevOrders;
	}
	public void setPrevOrders(String prevOrders) {
		this.prevOrders = prevOrders;
	}

	public String getCosName() {
		return cosName;
	}
	public void setCosName(String cosName) {
		this.cosName = cosName;
	}

	public String getCosAddres1() {
		return cosAddres1;
	}
	public void setCosAddres1(String street) {
		this.cosAddres1 = street;
	}

	public String getCosAddres2() {
		return cosAddres2;
	}
	public void setCosAddres2(String cosAddres2) {
		this.cosAddres2 = cosAddres2;
	}

	public String getTownCity() {
		return townCity;
	}
	public void setTownCity(String townCity) {
		this.townCity = townCity;
	}

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getCoords() {
		return coords;
	}
	public void setCoords(String coords) {
		this.coords = coords;
	}

	public String getDwell() {
		return dwell;
	}
	public void setDwell(String dwell) {
		this.dwell = dwell;
	}

	public String getCashOnly() {
		return cashOnly;
	}
	public void setCashOnly(String cashOnly) {
		this.cashOnly = cashOnly;
	}

	public String getCreditCard() {
	  return creditCard;
  }
  public void setCreditCard(String creditCard) {
    this.creditCard = creditCard;
  }

  public String getNumTicked() {
		return numTicked;
	}
	public void setNumTicked(String numTicked) {
		this.numTicked = numTicked;
	}

  /**
   * Shorthand for slot 0, the one slot whose writes leave extended_deliv_inst untouched.
   */
  public String getInstDelivery() {
    return getInstDelivery(0);
  }
	/**
	 * An index outside 0..2 yields an empty string rather than throwing. An in-range slot returns
	 * whatever was last stored, which is null if null was set.
	 */
	public String getInstDelivery(int idx) {
    String val = "";
    if (idx >= 0 && idx < DELIVERY_INST_SZ_ARRAY)
      val = instDelivery[idx];
		return val;
	}
	public void setInstDelivery(String instDelivery) {
    setInstDelivery(instDelivery, 0);
	}
	/**
	 * Indexes outside 0..2 are ignored silently, with no exception and no change.
	 */
	public void setInstDelivery(String instDelivery, int idx) {
    if (idx >= 0 && idx < DELIVERY_INST_SZ_ARRAY)
    {
      // Writing any slot above 0 marks the instructions as extended, even if the value written is
      // an empty string.
      if (idx > 0)
        extended_deliv_inst = true;
      this.instDelivery[idx] = instDelivery;
    }
	}
  /**
   * Returns true once setInstDelivery has been called with index 1 or 2, and stays true
   * afterwards.
   */
  public boolean isDeliveryInstExteded() {
    return extended_deliv_inst;
  }
  
  public String getOccasion() {
    return occasion;
  }
  public void setOccasion(String occasion) {
    this.occasion = occasion;
  }

  public String getLoginCSR() {
		return loginCSR;
	}
	public void setLoginCSR(String loginCSR) {
		this.loginCSR = loginCSR;
	}

  public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

  public String getDelTime() {
		return delTime;
	}
	public void setDelTime(String delTime) {
		this.delTime = delTime;
	}

	public String getFutureTime() {
		return futureTime;
	}
	public void setFutureTime(String futureTime) {
		this.futureTime = futureTime;
	}

  public String getCoupon() {
    return getCoupon(0);
  }
	/**
	 * Unlike getInstDelivery, an out-of-range index returns null here, so callers must check the
	 * result before using it.
	 */
	public String getCoupon(int idx) {
    String val = null;
    if (idx >= 0 && idx < COUPON_SZ_ARRAY)
      val = coupon[idx];
		return val;
	}
	public void setCoupon(String coupon) {
    setCoupon(coupon, 0);
	}
	/**
	 * An out-of-range index is ignored, leaving every slot as it was.
	 */
	public void setCoupon(String coupon, int idx) {
    if (idx >= 0 && idx < COUPON_SZ_ARRAY)
      this.coupon[idx] = coupon;
	}

	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}

  /**
   * Reads slot 0 of coupDiscAmount, so this always returns the same value as
   * getCouponDiscountAmmount(0). The valCoupon field is not read here.
   */
  public String getValCoupon() {
    return getCouponDiscountAmmount(0);
  }
	/**
	 * Writes coupDiscAmount[0], replacing any amount set through setCouponDiscountAmount(amt, 0).
	 */
	public void setValCoupon(String valCoupon) {
		setCouponDiscountAmount(valCoupon, 0);
	}

	public String getValDiscount() {
		return valDiscount;
	}
	public void setValDiscount(String valDiscount) {
		this.valDiscount = valDiscount;
	}

	public String getValCredit() {
		return valCredit;
	}
	public void setValCredit(String valCredit) {
		this.valCredit = valCredit;
	}

	public String getEmpMeal() {
		return empMeal;
	}
	public void setEmpMeal(String empMeal) {
		this.empMeal = empMeal;
	}

	public String getTax1() {
		return tax1;
	}
	public void setTax1(String tax1) {
		this.tax1 = tax1;
	}
	public String getTax2() {
		return tax2;
	}
	public void setTax2(String tax2) {
		this.tax2 = tax2;
	}
	public String getTax3() {
		return tax3;
	}
	public void setTax3(String tax3) {
		this.tax3 = tax3;
	}
	public String getTax4() {
		return tax4;
	}
	public void setTax4(String tax4) {
		this.tax4 = tax4;
	}
	public String getTax5() {
		return tax5;
	}
	public void setTax5(String tax5) {
		this.tax5 = tax5;
	}
	public String getTax6() {
		return tax6;
	}
	public void setTax6(String tax6) {
		this.tax6 = tax6;
	}
	
	public String getPC() {
		return PC;
	}
	public void setPC(String pC) {
		PC = pC;
	}

	public String getAward() {
		return award;
	}
	public void setAward(String award) {
		this.award = award;
	}

	public String getExpires() {
		return expires;
	}
	public void setExpires(String expires) {
		this.expires = expires;
	}

	public String getNumItems() {
		return numItems;
	}
	public void setNumItems(String numItems) {
		this.numItems = numItems;
	}

  public String getTillFlag() {
		return tillFlag;
	}
	public void setTillFlag(String flag) {
		tillFlag = flag;
	}

  public String getCashType() {
		return cashType;
	}
	public void setCashType(String type) {
		cashType = type;
	}

  public String getUser() {
		return user;
	}
	public void setUser(String cashier) {
		user = cashier;
	}

  public String getServerID() {
		return serverID;
	}
	public void setServerID(String serverid) {
		serverID = serverid;
	}

  public String getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(String time) {
		transactionTime = time;
	}

  public String getTerminalID() {
		return terminalID;
	}
	public void setTerminalID(String terminalid) {
		terminalID = terminalid;
	}

  public String getSalesItemsNum() {
		return salesItemsNum;
	}
	public void setSalesItemsNum(String num) {
		salesItemsNum = num;
	}

  public String getCSCTicketNumber() {
		return CSCTicketNum;
	}
	public void setCSCTicketNumber(String num) {
		CSCTicketNum = num;
	}

  public String getEncryptedData() {
		return encryptedData;
	}
	public void setEncryptedData(String data) {
		encryptedData = data;
	}

  /**
   * Shares futureExpansion3 with getGuestsNumber, so both names read the same value.
   */
  public String getFutureExpansion3() {
		return futureExpansion3;
	}
	public void setFutureExpansion3(String data) {
		futureExpansion3 = data;
	}

  /**
   * Returns the cents text stored by either setCreditCardPayAmt overload. No setter takes this
   * field's text directly.
   */
  public String getFutureExpansion4() {
		return futureExpansion4;
	}
	public void setCreditCardPayAmt(Double data) {
		// The amount is stored as whole cents in text form, for example 12.34 becomes "1234". It is
		// rounded to the nearest cent. A null argument throws on unboxing.
		futureExpansion4 = "" + Math.round(data*100);
	}
	/**
	 * Treats the argument as whole currency units and scales it to cents, so 12 becomes "1200".
	 * The multiplication uses int arithmetic, so inputs above Integer.MAX_VALUE / 100 wrap around.
	 * Both overloads replace futureExpansion4.
	 */
	public void setCreditCardPayAmt(int data) {
		futureExpansion4 = "" + data * 100;
	}

  public String getFutureExpansion7() {
		return futureExpansion7;
	}
	public void setFutureExpansion7(String data) {
		futureExpansion7 = data;
	}

  public String getFutureExpansion8() {
		return futureExpansion8;
	}
	public void setFutureExpansion8(String data) {
		futureExpansion8 = data;
	}

  public String getFutureExpansion10() {
		return futureExpansion10;
	}
	public void setFutureExpansion10(String data) {
		futureExpansion10 = data;
	}

  public String getFutureExpansion11() {
		return futureExpansion11;
	}
	public void setFutureExpansion11(String data) {
		futureExpansion11 = data;
	}

  /**
   * Same bounds rule as getCoupon: an index outside 0..2 gives null.
   */
  public String getCouponDiscountAmmount(int idx) {
    String val = null;
    if (idx >= 0 && idx < COUPON_SZ_ARRAY)
      val = coupDiscAmount[idx];
		return val;
	}
	/**
	 * An out-of-range index is ignored without error.
	 */
	public void setCouponDiscountAmount(String amt, int idx) {
    if (idx >= 0 && idx < COUPON_SZ_ARRAY)
      coupDiscAmount[idx] = amt;
	}

  public String getTableID() {
		return tableID;
	}
	public void setTableID(String tid) {
		// At most TABLEID_MAX_LEN characters of the given id are kept. Null throws
		// NullPointerException.
		tableID = tid.length() > TABLEID_MAX_LEN ? tid.substring(0, TABLEID_MAX_LEN) : tid;
	}

  public String getGuestsNumber() {
		return futureExpansion3;
	}
	/**
	 * Writes futureExpansion3, replacing anything stored through setFutureExpansion3.
	 */
	public void setGuestsNumber(String gn) {
		futureExpansion3 = gn;
	}

  public String getConfirmCancel() {
		return confirmCancel;
	}
	/**
	 * Takes no argument and only ever stores "1", the text form of CANCEL_COMFIRMED. No method
	 * here resets it to empty.
	 */
	public void setConfirmCancel() {
		confirmCancel = "1";
	}

  public String getAuthorizedBy() {
		return authorizedBy;
	}
	public void setAuthorizedBy(String authby) {
		authorizedBy = authby;
	}

  public String getCSCMsgEnteredBy() {
		return CSCMsgEnteredBy;
	}
	public void setCSCMsgEnteredBy(String entered_by) {
		CSCMsgEnteredBy = entered_by;
	}

  /**
   * An index outside 0..6 returns null. In-range lines that were never set return the empty
   * strings placed by the constructor.
   */
  public String getCSCMsgLine(int idx) {
    String val = null;
    if (idx >= 0 && idx < CSC_MSG_LINES_SZ_ARRAY)
      val = CSCMsgLines[idx];
		return val;
	}
	/**
	 * An index outside 0..6 is ignored silently.
	 */
	public void setCSCMsgLine(String line, int idx) {
    if (idx >= 0 && idx < CSC_MSG_LINES_SZ_ARRAY)
      CSCMsgLines[idx] = line;
	}

  public String getServeAtCshout() {
		return serveAtCshout;
	}
	/**
	 * Stores the flag as text, "1" for true and "0" for false, which matches the field's "1"
	 * default.
	 */
	public void setServeAtCshout(boolean serve) {
	  if (serve)
      serveAtCshout = "1";
	  else
      serveAtCshout = "0";
	}

	public String getServeTime() {
		return serveTime;
	}
	public void setServeTime(String time) {
		serveTime = time;
	}

  /**
   * Keeps only the last four characters behind twelve asterisks, so "1234567890123456" becomes
   * "************3456". A shorter value such as "12" is kept whole as "************12". The full
   * number is not stored, and null throws NullPointerException.
   */
  public void setCreditCardNumber(String number) {
    if (number.length() >= 4)
      creditCardNumber = "************" + number.substring(number.length() - 4);
    else
      creditCardNumber = "************" + number;
  }
  public void setCreditCardName(String name) {
    // Names longer than 25 characters are cut to their first 25, and a null name throws
    // NullPointerException.
    creditCardName = name.length() > 25 ? name.substring(0, 25) : name;
  }
  public void setCreditCardExpDate(String date) {
    creditCardExpDate = date;
  }
  public void setCreditCardApprovedNumber(String approvedNumber) {
    creditCardApprovedNumber = approvedNumber;
  }
  /**
   * The four card fields have no separate getters and are read back only through this pipe-joined
   * string, for example "************3456|NAME|exp|auth". Unset fields appear as empty segments,
   * giving "|||" when none was set.
   */
  public String getCreditCardInformation() {
    return creditCardNumber + "|" + creditCardName + "|" + creditCardExpDate + "|" + creditCardApprovedNumber;
  }

  /**
   * Iterates the live internal LinkedList. Calling remove on the iterator deletes stored lines,
   * and appending during iteration makes the iterator throw ConcurrentModificationException.
   */
  public Iterator<String> iteratorExtaInformation() {
    return extraInformation.iterator();
  }
  
  public void appendExtraInformation(String extraInfo) {
    // A line is kept only if it has at most 40 characters and fewer than 32 lines are already
    // stored. A rejected line is dropped with no signal to the caller, and null throws
    // NullPointerException.
    if (extraInfo.length() <= MAX_LINE_CHARS_EXTRA_INFO && extraInformation.size() < MAX_LINES_EXTRA_INFO)
      extraInformation.add(extraInfo);
  }
  
  public void setSenderApp(String senderapp) {
    sender_app = senderapp;
  }

  public String getSenderApp() {
    return sender_app;
  }

  public void setCSCToReverse(String cscn) {
    csc_to_reverse = cscn;
  }

  public String getCSCToReverse() {
    return csc_to_reverse;
  }
  
  public void setLatitude(String lat) {
    latitude = lat;
  }
  
  public String getLatitude() {
    return latitude;
  }
  
  public void setLongitude(String lng) {
    longitude = lng;
  }
  
  public String getLongitude() {
    return longitude;
  }
  
  /**
   * Stored as given. Unlike most text fields, this one starts as "0" rather than empty.
   */
  public void setGteFlag(String flg) {
    flg_time_gtee = flg;
  }
  
  public String getGteFlag() {
    return flg_time_gtee;
  }
  
  public String getCardTerminal() {
    return cr_terminal;
  }
  
  public void setCardTerminal(String terminal) {
    cr_terminal = terminal;
  }
  
  public String getCardTransaction() {
    return cr_transaction;
  }
  
  public void setCardTransaction(String transaction) {
    cr_transaction = transaction;
  }
  
  public String getCardReference() {
    return cr_reference;
  }
  
  public void setCardReference(String reference) {
    cr_reference = reference;
  }
  
  public String getCardIssuer() {
    return cr_issuer;
  }
  
  public void setCardIssuer(String issuer) {
    cr_issuer = issuer;
  }
  
  public String getCardProductType() {
    return cr_product_type;
  }
  
  public void setCardProductType(String type) {
    cr_product_type = type;
  }
  /**
   * Returns "T@1" until setCardTranFmt replaces it.
   */
  public String getCardTranFmt() {
   return cr_transaction_fmt;
  }
  public void setCardTranFmt(String transaction_fmt) {
    cr_transaction_fmt = transaction_fmt;
  }
  /**
   * The split count and the three type and amount pairs below are independent strings, and nothing
   * here ties the count to how many pairs are filled.
   */
  public String getPrepaidSplitPayNumber() {
    return prepaidSplitPayNum;
  }
  
  public void setPrepaidSplitPayNumber(String pspn) {
    prepaidSplitPayNum = pspn;
  }
  
  public String getPrepaidPaymentType1() {
    return prepaidPaymentType1;
  }
  
  public void setPrepaidPaymentType1(String ppt) {
    prepaidPaymentType1 = ppt;
  }
  
  public String getPrepaidPaymentType2() {
    return prepaidPaymentType2;
  }
  
  public void setPrepaidPaymentType2(String ppt) {
    prepaidPaymentType2 = ppt;
  }

  public String getPrepaidPaymentType3() {
    return prepaidPaymentType3;
  }
  
  public void setPrepaidPaymentType3(String ppt) {
    prepaidPaymentType3 = ppt;
  }

  /**
   * Amounts are plain text stored as given, with no cents scaling like the one setCreditCardPayAmt
   * applies.
   */
  public String getPrepaidAmount1() {
    return prepaidPaymentAmount1;
  }
  
  public void setPrepaidAmount1(String pa) {
    prepaidPaymentAmount1 = pa;
  }
  
  public String getPrepaidAmount2() {
    return prepaidPaymentAmount2;
  }
  
  public void setPrepaidAmount2(String pa) {
    prepaidPaymentAmount2 = pa;
  }

  public String getPrepaidAmount3() {
    return prepaidPaymentAmount3;
  }
  
  public void setPrepaidAmount3(String pa) {
    prepaidPaymentAmount3 = pa;
  }

  /**
   * Free-text reason, stored and returned unchanged. It starts as an empty string.
   */
  public String getReason() {
    return reason;
  }
  
  public void setReason(String rson) {
    reason = rson;
  }

}
