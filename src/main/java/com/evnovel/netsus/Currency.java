/*
 * Holds the eight attributes of one currency as plain fields, with no checks on their values. An
 * object can be built whole through the full constructor, or empty and then filled through the
 * setters, which is how CurrencyListResult fills it from the answer fields. Exchange rates stay as
 * the strings received, and toString prints every field tab-indented on its own labelled line.
 */
package com.evnovel.netsus;

/*
 * Class to represent one currency. All attributes are got from server.
 */
public class Currency {
	private int key;
	private String code;
	private String description;
	/**
	 * Kept as text, so nothing here parses or checks the rate's number format.
	 */
	private String exch_rate;
	/**
	 * CurrencyListResult stores only the first character of the answer field here.
	 */
	private char dec_point;
	private char thousand_ind;
	private int dec_places;
	private String extended_exch_rate;

	public Currency() {
    }
	
	public Currency(int key, String code, String description, String exch_rate,
            char dec_point, char thousand_ind, int dec_places, String extended_exch_rate) {
	    this.key = key;
        this.code = code;
        this.description = description;
        this.exch_rate = exch_rate;
        this.dec_point = dec_point;
        this.thousand_ind = thousand_ind;
        this.dec_places = dec_places;
        this.extended_exch_rate = extended_exch_rate;
	}

	@Override
	public String toString() {
		// There is no trailing newline, so callers can join several currencies. Unset fields print
		// as "null" or a NUL character.
		return	"\tKEY: "+key+"\n"+
				"\tCODE: "+code+"\n"+
				"\tDESCRIPTION: "+description+"\n"+
				"\tEXCHANGE RATE: "+exch_rate+"\n"+
				"\tDECIMAL INDICATOR: "+dec_point+"\n"+
				"\tTHOUSAND INDICATOR: "+thousand_ind+"\n"+
				"\tDEC PLACES: "+dec_places+"\n"+
				"\tEXTENDED EXCH RATE: "+extended_exch_rate;
	}

	
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExchRate() {
        return exch_rate;
    }

    public void setExchRate(String exch_rate) {
        this.exch_rate = exch_rate;
    }

    public char getDecPoint() {
        return dec_point;
    }

    public void setDecPoint(char dec_point) {
        this.dec_point = dec_point;
    }

    public char getThousandInd() {
        return thousand_ind;
    }

    public void setThousandInd(char thousand_ind) {
        this.thousand_ind = thousand_ind;
    }

    public int getDecPlaces() {
        return dec_places;
    }

    public void setDecPlaces(int dec_places) {
        this.dec_places = dec_places;
    }

    public String getExtendedExchRate() {
        return extended_exch_rate;
    }

    public void setExtendedExchRate(String extended_exch_rate) {
        this.extended_exch_rate = extended_exch_rate;
    }
	
}
