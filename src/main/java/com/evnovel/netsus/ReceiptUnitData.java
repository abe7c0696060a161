/*
 * Holds the per-unit details printed on a receipt: the unit name and three address lines, the
 * company name and three address lines, a federal registration string, three footer lines and WiFi
 * credentials. Each value sits in its own field behind a setter and getter pair. The unit ID is
 * the only value with any processing: it can be set as an int or from text. The text form keeps
 * the trimmed string and also tries to derive the number, so the two ID getters can disagree when
 * the text is not numeric.
 */
package com.evnovel.netsus;

public class ReceiptUnitData {
	private int unitID;
	private String unitID_str;
	private String unit_name;
	private String unit_address01;
	private String unit_address02;
	private String unit_address03;
	private String company_name;
	private String company_address01;
	private String company_address02;
	private String company_address03;
	private String federal_reg;
	private String receipt_footer01;
	private String receipt_footer02;
	private String receipt_footer03;
	private String wifi_user;
	private String wifi_pwd;

	
	public ReceiptUnitData(){
		// -1 marks an ID that was never set, while -255 from setUnitID(String) marks one that was
		// set but could not be parsed, so callers can tell the two apart.
		unitID = -1;
		unitID_str = null;
		unit_name = null;
		unit_address01 = null;
		unit_address02 = null;
		unit_address03 = null;
		company_name = null;
		company_address01 = null;
		company_address02 = null;
		company_address03 = null;
		federal_reg = null;
		receipt_footer01 = null;
		receipt_footer02 = null;
		receipt_footer03 = null;
		wifi_user = null;
		wifi_pwd = null;
	}
	
	/**
	 * Setting from an int leaves unitID_str untouched, so getStringUnitID may still return an
	 * earlier text value or null.
	 */
	public void setUnitID(int uid){
		unitID = uid;
	}
	
	public void setUnitID(String uid){
		// trim() throws NullPointerException on null input; trimming first lets " 12 " parse to 12
		// and store "12".
		unitID_str = uid.trim();
		try{
			unitID = Integer.parseInt(unitID_str);
		}catch(NumberFormatException nfe){
			// For example "A12" keeps unitID_str as "A12" while getUnitID returns -255.
			unitID = -255;
		}
	}
	
	public int getUnitID(){
		return unitID;
	}

	public String getStringUnitID(){
		return unitID_str;
	}

	
	public void setUnitName(String name){
		unit_name =	name;
	}
	
	public String getUnitName(){
		return unit_name;
	}
	
	public void setUnitAddress01(String address){
		unit_address01 = address;
	}

	public String getUnitAddress01(){
		return unit_address01;
	}

	public void setUnitAddress02(String address){
		unit_address02 = address;
	}

	public String getUnitAddress02(){
		return unit_address02;
	}

	public void setUnitAddress03(String address){
		unit_address03 = address;
	}

	public String getUnitAddress03(){
		return unit_address03;
	}

	public void setCompanyName(String cname){
		company_name = cname;
	}
	
	public String getCompanyName(){
		return company_name;
	}

	/**
	 * The three company address setters start with a capital S, unlike the other setters, so
	 * callers must use that spelling.
	 */
	public void SetCompanyAddress01(String address){
		company_address01 = address;
	}

	public String getCompanyAddress01(){
		return company_address01;
	}

	public void SetCompanyAddress02(String address){
		company_address02 = address;
	}

	public String getCompanyAddress02(){
		return company_address02;
	}
	
	public void SetCompanyAddress03(String address){
		company_address03 = address;
	}

	public String getCompanyAddress03(){
		return company_address03;
	}

	public void setFederalRegister(String fed_reg){
		federal_reg = fed_reg;
	}
	
	public String getFederalRegister(){
		return federal_reg;
	}
	
	public void setReceiptFooter01(String footer){
		receipt_footer01 = footer;
	}
	
	public String getReceiptFooter01(){
		return receipt_footer01;
	}

	public void setReceiptFooter02(String footer){
		receipt_footer02 = footer;
	}
	
	public String getReceiptFooter02(){
		return receipt_footer02;
	}
	
	public void setReceiptFooter03(String footer){
		receipt_footer03 = footer;
	}
	
	public String getReceiptFooter03(){
		return receipt_footer03;
	}
	
	public void setWiFiUser(String wifiuser){
		wifi_user = wifiuser;
	}
	
	public String getWiFiUser(){
		return wifi_user;
	}

	public void setWiFiPassword(String wifipwd){
		wifi_pwd = wifipwd;
	}
	
	public String getWiFiPassword(){
		return wifi_pwd;
	}
}
