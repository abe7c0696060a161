/*
 * Holds one employee's id, name, key, password and numeric type. The array constructor hands its
 * first five elements to the full constructor, which stores each value through its setter.
 */
package com.evnovel.netsus;

public class Employee {
	private String msEmployeeId;
	private String msName;
	private String msKey;
	private String msPassword;
	private int miType;
	
	// defining types
	public static final int MANAGER		= 10;
	/**
	 * Neither setType nor the constructors check the type against these codes, so any int is
	 * stored.
	 */
	public static final int CASHIER		= 20;

	public Employee(String psEmployeeId, String psName, String psKey, String psPassword, int piType) {
		setEmployeeId(psEmployeeId);
		setName(psName);
		setKey(psKey);
		setPassword(psPassword);
		setType(piType);
	}

	/**
	 * Needs at least five elements, and element 4 must be a decimal integer. For example,
	 * {"E1","N","K","P","20"} gives type CASHIER. A shorter array throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric type throws NumberFormatException.
	 */
	public Employee(String[] paData) {
		this(	paData[0],
				paData[1],
				paData[2],
				paData[3],
				Integer.parseInt(paData[4]) );
	}

    public void setEmployeeId(String psEmployeeId) {
        msEmployeeId = psEmployeeId;
    }

    public String getEmployeeId() {
        return msEmployeeId;
    }

    public void setName(String psName) {
        msName = psName;
    }

    public String getName() {
        return msName;
    }

    public void setKey(String psKey) {
        msKey = psKey;
    }

    public String getKey() {
        return msKey;
    }

    public void setPassword(String psPassword) {
        msPassword = psPassword;
    }

    public String getPassword() {
        return msPassword;
    }

    public void setType(int piType) {
        miType = piType;
    }

    public int getType() {
        return miType;
    }
}
