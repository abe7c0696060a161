package com.evnovel.netsus;

/**
 * One pay type of the POS.
 */
public class PayType {
	private int miBucketRefIdx;
	private int miPaymentNumber;
	private int miBucket;
	private boolean mbChangeAllowed;
	private boolean mbDepositAllowed;
	private String msDescription;
	private boolean mbHidden;

	/**
	 * Needs at least 7 elements in the order bucket reference index, payment number, bucket,
	 * change allowed, deposit allowed, description, hidden; the flags are Y or N.
	 */
	public PayType(String[] paData) {
		miBucketRefIdx = Integer.parseInt(paData[0]);
		miPaymentNumber = Integer.parseInt(paData[1]);
		miBucket = Integer.parseInt(paData[2]);
		// Only an exact "Y" gives true; "y", "N", empty or null give false.
		mbChangeAllowed = "Y".equals(paData[3]);
		mbDepositAllowed = "Y".equals(paData[4]);
		msDescription = paData[5];
		mbHidden = "Y".equals(paData[6]);
	}

	public int getBucketReferenceIndex() {
		return miBucketRefIdx;
	}

	public int getPaymentNumber() {
		return miPaymentNumber;
	}

	public int getBucket() {
		return miBucket;
	}

	public boolean isChangeAllowed() {
		return mbChangeAllowed;
	}

	public boolean isDepositAllowed() {
		return mbDepositAllowed;
	}

	public String getDescription() {
		return msDescription;
	}

	public boolean isHidden() {
		return mbHidden;
	}
}
