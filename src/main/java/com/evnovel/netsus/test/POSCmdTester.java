/*
 * Connects a POSCommand to the host given as the first argument and runs a fixed series of queries
 * against it: availability, employee list, receipt unit data, local connection IP, pay types and
 * business date. Each query sits in its own try block, so an exception in one prints its stack
 * trace and the next query still runs. Results go to standard output as bracketed fields, so an
 * empty string shows as [] rather than vanishing.
 */
package com.evnovel.netsus.test;

import com.evnovel.netsus.Employee;
import com.evnovel.netsus.POSCommand;
import com.evnovel.netsus.PayType;
import com.evnovel.netsus.ReceiptUnitData;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Command-line entry point only; it holds no state, and everything lives in the local POSCommand.
 */
public class POSCmdTester
{
	public static void main(String [] args)
	{
		// Without a host argument there is nothing to connect to, so usage is printed and the
		// process exits with status 1 before any POSCommand is built.
		if (args.length < 1) {
			usage();
			System.exit(1);
		}
		
		
		// The port is fixed at 3751 here; only args[0] is read from the command line.
		POSCommand pc = new POSCommand(args[0], 3751);

		
		try {
			System.out.print("Checking POS availability for new orders: ");
			if (pc.isPOSAvailable())
				System.out.println("available");
			else
				System.out.println("unavailable");
			
		} catch (Exception ex) {
			System.out.println("Trying to check if is POS available...");
			ex.printStackTrace();
			
		}
		
		try {
			System.out.print("Getting POS employee list: ");
			LinkedList <Employee> list;
			// The cast assumes getPOSEmployee returns a LinkedList; any other list type raises
			// ClassCastException, which the catch below turns into a printed stack trace.
			list = (LinkedList<Employee>)pc.getPOSEmployee();
			if (!list.isEmpty()) {
				ListIterator<Employee> li = list.listIterator();
				// Prints four fields per employee, followed by a blank line as a separator.
				while (li.hasNext()) {
					Employee empl = li.next();
					System.out.println("key: [" + empl.getKey() + "]");
					System.out.println("name: [" + empl.getName() + "]");
					System.out.println("pass: [" + empl.getPassword() + "]");
					System.out.println("type: [" + empl.getType() + "]");
					System.out.println("");
				}
			} else System.out.println("No employee in POS");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			System.out.print("Getting POS receipt unit data: ");
			// A null result is reported with a message instead of being dereferenced.
			ReceiptUnitData rud = pc.getReceiptUnitData();
			if (rud != null) {
				System.out.println("UnitID (string): [" + rud.getStringUnitID() + "]");
				System.out.println("UnitID (int): [" + rud.getUnitID() + "]");
				System.out.println("UnitName: [" + rud.getUnitName() + "]");
				System.out.println("UnitAddress01: [" + rud.getUnitAddress01() + "]");
				System.out.println("UnitAddress02: [" + rud.getUnitAddress02() + "]");
				System.out.println("UnitAddress03: [" + rud.getUnitAddress03() + "]");
				System.out.println("CompanyName: [" + rud.getCompanyName() + "]");
				System.out.println("CompanyAddress01: [" + rud.getCompanyAddress01() + "]");
				System.out.println("CompanyAddress02: [" + rud.getCompanyAddress02() + "]");
				System.out.println("CompanyAddress03: [" + rud.getCompanyAddress03() + "]");
				System.out.println("FederalRegister: [" + rud.getFederalRegister() + "]");
				System.out.println("ReceiptFooter01: [" + rud.getReceiptFooter01() + "]");
				System.out.println("ReceiptFooter02: [" + rud.getReceiptFooter02() + "]");
				System.out.println("ReceiptFooter03: [" + rud.getReceiptFooter03() + "]");
				System.out.println("WiFiUser: [" + rud.getWiFiUser() + "]");
				System.out.println("WiFiPassword: [" + rud.getWiFiPassword() + "]");
				System.out.println("");
			} else System.out.println("Cannot get Receipt Unit Data...");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			System.out.print("Getting local connection IP: " + pc.getLocalConnectionIP());
			System.out.println("");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			System.out.print("Getting POS paytypes list: ");
			// Remembers the pay types whose descriptions exactly match two fixed strings; the
			// comparison is case-sensitive, and if several match, the last one in list order wins.
			// Any other pay type has its description printed a second time.
			PayType efectivo = null, voucher = null;
			LinkedList <PayType> list;
			list = (LinkedList<PayType>)pc.getPOSPayTypes();
			if (!list.isEmpty()) {
				ListIterator<PayType> li = list.listIterator();
				while(li.hasNext()) {
					PayType paytype = li.next();
					System.out.println("idx: [" + paytype.getBucketReferenceIndex() + "]");
					System.out.println("payment number: [" + paytype.getPaymentNumber() + "]");
					System.out.println("bucket number: [" + paytype.getBucket() + "]");
					System.out.println("change allowed: [" + paytype.isChangeAllowed() + "]");
					System.out.println("desposit allowed: [" + paytype.isDepositAllowed() + "]");
					System.out.println("description: [" + paytype.getDescription() + "]");
					System.out.println("hidden: [" + paytype.isHidden() + "]");
					System.out.println("");
					
					if ("Efectivo".equals(paytype.getDescription()))
						efectivo = paytype;
					else if ("Voucher Tarjeta".equals(paytype.getDescription()))
						voucher = paytype;
					else System.out.println("Description: " + paytype.getDescription());
				}
			} else System.out.println("No paytypes defined in POS");
			System.out.println("Al salir: efectivo: " + efectivo.getBucketReferenceIndex() +
					" desc: " + efectivo.getDescription());
			System.out.println("Al salir: voucher: " + voucher.getBucketReferenceIndex() +
					" desc: " + voucher.getDescription());
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		
	
	
	// Runs after all earlier blocks whatever their outcome, since each catch only prints.
	try {
		System.out.println("Getting Business Datet: " + pc.getBusinessDate());
	} catch(Exception ex) {
		ex.printStackTrace();
	}

	}
	
	/**
	 * Prints the invocation syntax, naming the class through its Class object's toString, which
	 * yields "class" followed by the fully qualified name.
	 */
	private static void usage()
	{
		System.out.println("POS Command Tester ver. 1.0");
		System.out.println("	Syntax: ");
		System.out.println("		" + POSCmdTester.class + " SERVER_IP" + " SERVER_PORT");
	}
}
