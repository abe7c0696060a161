/*
 * Runs Probador and POSCmdTester as separate processes through StandIn.run, against the server
 * StandIn starts. It checks both what they print and the request fields the server logs. Several
 * tests chain runs, feeding a ticket or CSC number from one run into the next.
 */
package com.evnovel.netsus.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnovel.netsus.StandIn;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job of Probador and POSCmdTester, run as its users run it, against the stand-in.
 */
public class JobsTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		StandIn.stop();
	}

	private static String probador(String... args) throws Exception {
		List<String> all = new ArrayList<String>(Arrays.asList("-i", "127.0.0.1"));
		all.addAll(Arrays.asList(args));
		return StandIn.run(Probador.class.getName(), all.toArray(new String[0]));
	}

	/**
	 * Besides each expected line, any output containing "Exception" fails the test.
	 */
	private static void assertPrinted(String out, String... expected) {
		for (String line : expected)
			assertTrue("missing [" + line + "] in:\n" + out, out.contains(line));
		assertFalse(out, out.contains("Exception"));
	}

	/**
	 * Places a delivery order and returns the ticket number printed as "Ticket no: [n]".
	 */
	private static String newOrder() throws Exception {
		Matcher m = Pattern.compile("Ticket no: \\[(\\d+)\\]").matcher(probador("-a", "newOrder", "-b", "PH", "-o", "delivery"));
		assertTrue(m.find());
		return m.group(1);
	}

	private static List<String> sent(List<String> fields, int from) {
		return fields.subList(from, fields.size());
	}

	@Test
	public void susStatus() throws Exception {
		assertPrinted(probador("-a", "getSusStatus"), " --> SUS Status: [store open]", " --> SUS Delivery time (mins): [30]",
				" --> SUS EOD Flag: [N]");
	}

	@Test
	public void deliveryOrderWithCashout() throws Exception {
		int mark = StandIn.mark();
		// A cash payment adds a cashout request with code 69 whose field 4 is the new ticket. From
		// field 11 it carries the serve flag "1", cash type "C", one payment, bucket 0 and amount
		// 100.0.
		String out = probador("-a", "newOrder", "-b", "PH", "-o", "delivery", "-p0", "cash", "-m0", "100");
		List<String> cashout = StandIn.got(mark, "69");
		String tno = cashout.get(4);
		assertPrinted(out, " --> New Order succeded, Ticket no: [" + tno + "]", " --> Cashout order number: [" + tno + "] succeeded.");
		assertEquals(Arrays.asList("1", "C", "1", "0", "100.0"), sent(cashout, 11));
	}

	@Test
	public void dineInOrderWithCashoutAndServe() throws Exception {
		int mark = StandIn.mark();
		assertPrinted(probador("-a", "newOrder", "-b", "PH", "-o", "dine-in", "-op", "12,4", "-p0", "cash", "-m0", "100"),
				" --> Cashout order number: [", " --> Serve order number: [");
		// The dine-in order uses code 158, with option "12,4" putting 12 at field 26 as the table
		// and 4 at field 20; the serve request with code 84 must also appear, or got throws
		// AssertionError.
		List<String> order = StandIn.got(mark, "158");
		assertEquals("4", order.get(20));
		assertEquals("12", order.get(26));
		StandIn.got(mark, "84");
	}

	@Test
	public void orderWithExtraInformation() throws Exception {
		// With -x the carryout order uses code 156, and its extra information lines start at field
		// 52.
		int mark = StandIn.mark();
		assertPrinted(probador("-a", "newOrder", "-b", "KFC", "-o", "carryout", "-x"), " --> New Order succeded");
		List<String> order = StandIn.got(mark, "156");
		assertEquals(Arrays.asList("EL NOMBRE DEL CLIENTE ES:", "PRUEBAS SISTEMAS", ""), order.subList(52, 55));
	}

	@Test
	public void prepaidAggregatorOrder() throws Exception {
		// -pnoa with an aggregator option gives code 158, with the prepaid split count, payment
		// description and amount at fields 93 to 95.
		int mark = StandIn.mark();
		assertPrinted(probador("-pnoa", "-a", "newOrder", "-b", "PH", "-o", "delivery", "-op", "aggregator,Uber"),
				" --> New Order succeded");
		assertEquals(Arrays.asList("1", "Venta Uber-Eats", "498.00"), StandIn.got(mark, "158").subList(93, 96));
	}

	@Test
	public void cardPaidOrder() throws Exception {
		// A card payment of 250.29 is sent as 25029 at field 21 of a code 157 request. Field 17
		// holds hex Blowfish ciphertext that the resource key, itself stored as hex, decrypts to
		// the asserted card data.
		int mark = StandIn.mark();
		assertPrinted(probador("-a", "newOrder", "-b", "PH", "-o", "delivery", "-p0", "CSCcreditCard", "-m0", "250.29"),
				" --> New Order succeded");
		List<String> order = StandIn.got(mark, "157");
		assertEquals("25029", order.get(21));

		InputStream key = Probador.class.getResourceAsStream("/com/evnovel/netsus/blowfishKey");
		Cipher cipher = Cipher.getInstance("Blowfish");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(new Scanner(key).next()), "Blowfish"));
		assertEquals("************1111|CLIENTE DE PRUEBAS|06/18|923456789",
				new String(cipher.doFinal(hex(order.get(17))), "ISO-8859-1"));
	}

	/**
	 * Two hex digits per byte, with any odd last digit ignored: "0aff" gives {10, -1}.
	 */
	private static byte[] hex(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	@Test
	public void cancelOrder() throws Exception {
		// An existing ticket cancels; ticket 9999 gets error 2.
		assertPrinted(probador("-a", "cancelOrder", "-b", "KFC", "-n", newOrder()), " --> Cancel Order succeded...");
		assertPrinted(probador("-a", "cancelOrder", "-b", "KFC", "-n", "9999"), "Error no: [2], desc: [Phequeio ticket error]");
	}

	@Test
	public void orderStatus() throws Exception {
		String tno = newOrder();
		assertPrinted(probador("-a", "orderStatus", "-n", tno), " --> Order Status: ticket number: [" + tno + "]",
				" --> Order Status: order_by: [CSR]", " --> Order Status: is ticket cashed: [false]");
		// An unknown ticket prints the intent line but no status lines.
		String unknown = probador("-a", "orderStatus", "-n", "9999");
		assertPrinted(unknown, "Going to check the order status for ticket: 9999");
		assertFalse(unknown.contains(" --> Order Status"));
	}

	@Test
	public void cashOutOrder() throws Exception {
		String tno = newOrder();
		int mark = StandIn.mark();
		assertPrinted(probador("-a", "cashOutOrder", "-n", tno, "-p0", "cash", "-m0", "100", "-p1", "creditCard", "-m1", "50"),
				" --> Cashout order number: [" + tno + "] succeeded.");
		// Two payments: cash type, count 2, then bucket and amount per payment, with cash in
		// bucket 0 and credit card in bucket 1.
		assertEquals(Arrays.asList("C", "2", "0", "100.0", "1", "50.0"), sent(StandIn.got(mark, "68"), 11));
	}

	/**
	 * Till jobs send code 68 with a single item whose bucket and amount are fields 13 and 14:
	 * deposit -1, increase -4, decrease -5, advance payment -3, paidout -6.
	 */
	private static void tillOperation(String success, String bucket, String amount, String... args) throws Exception {
		int mark = StandIn.mark();
		assertPrinted(probador(args), success);
		assertEquals(Arrays.asList(bucket, amount), sent(StandIn.got(mark, "68"), 13));
	}

	@Test
	public void bankDeposit() throws Exception {
		tillOperation(" --> bank deposit succeeded, number: [", "-1", "500.0", "-a", "bankDeposit", "-m0", "500");
	}

	@Test
	public void tillIncrease() throws Exception {
		tillOperation(" --> Till increase succeeded, number: [", "-4", "200.0", "-a", "tillIncrease", "-m0", "200");
	}

	@Test
	public void tillDecrease() throws Exception {
		tillOperation(" --> Till decrease succeeded, number: [", "-5", "100.0", "-a", "tillDecrease", "-m0", "100");
	}

	@Test
	public void advancePayment() throws Exception {
		tillOperation(" --> Till decrease succeeded, number: [", "-3", "80.0", "-a", "advPayment", "-m0", "80");
	}

	@Test
	public void paidout() throws Exception {
		tillOperation(" --> Paidout succeeded, number: [", "-6", "50.0", "-a", "paidout", "-pout", "salad", "-m0", "50");
	}

	@Test
	public void tillReverse() throws Exception {
		int mark = StandIn.mark();
		probador("-a", "tillDecrease", "-m0", "10");
		// Field 9 of the decrease request is the CSC number to reverse; reversing it again gets
		// error 38.
		String csc = StandIn.got(mark, "68").get(9);
		assertPrinted(probador("-a", "tillReverse", "-csc", csc), " --> Till reverse succeeded...");
		assertPrinted(probador("-a", "tillReverse", "-csc", csc), "Error no: [38]");
	}

	@Test
	public void tillRefund() throws Exception {
		int mark = StandIn.mark();
		probador("-a", "newOrder", "-b", "PH", "-o", "delivery", "-p0", "cash", "-m0", "100");
		// The refund uses code 71, with the cashed ticket at field 4 and, from field 13, type "U",
		// one item, bucket -42 and the text "null" as amount.
		String tno = StandIn.got(mark, "69").get(4);
		assertPrinted(probador("-a", "tillRefund", "-n", tno, "-pout", "refundDelivery"), " --> Till reverse succeeded...");
		List<String> refund = StandIn.got(mark, "71");
		assertEquals(tno, refund.get(4));
		assertEquals(Arrays.asList("U", "1", "-42", "null"), sent(refund, 13));
	}

	@Test
	public void cscMessage() throws Exception {
		int mark = StandIn.mark();
		assertPrinted(probador("-a", "cscMessage"), " --> CSC Message succeded...");
		// Field 10 of the code 60 request carries the message line.
		assertEquals("linea 7: PRUEBAS SISTEMAS (Probador)", StandIn.got(mark, "60").get(10));
	}

	@Test
	public void cashierList() throws Exception {
		// A till decrease runs first, then the list must include admin.
		probador("-a", "tillDecrease", "-m0", "1");
		assertPrinted(probador("-a", "getCashierList"), " --> cashierList succeded...", "cashier: [admin]");
	}

	@Test
	public void driverList() throws Exception {
		assertPrinted(probador("-a", "getDriverList"), " --> driverList size: [2]", "driver: [JUAN PEREZ]", "driver: [PEDRO LOPEZ]");
	}

	@Test
	public void currencies() throws Exception {
		// The exchange rate is printed with four decimals.
		assertPrinted(probador("-a", "getCurrencies"), "Key: [-1]\nCode: [USD]\nDescription: [DOLAR AMERICANO]\nExchRate: [0.0500]");
	}

	@Test
	public void dollarAccepted() throws Exception {
		assertPrinted(probador("-a", "isDollarAccepted"), " ==> Dollar accepted. Exchange rate: [0.0500]");
	}

	@Test
	public void messageFile() throws Exception {
		File file = File.createTempFile("messages", ".txt");
		file.deleteOnExit();
		// Each line of the file is sent as a message, and answers 48 and 49 echo each line's turn
		// code.
		Files.write(file.toPath(), "44|0000000001|100001|\n45|0000000002|100001|\n".getBytes());
		assertPrinted(probador("-f", file.getPath()), " ===> recv phterm: [48|0000000001|100001|0|",
				" ===> recv phterm: [49|0000000002|100001|0|");
	}

	@Test
	public void employeeMealOrder() throws Exception {
		int mark = StandIn.mark();
		assertPrinted(probador("-c", "em"), "Going to order with employee meal coupon...", " --> Employee meal Order succeded...");
		// The employee meal order uses code 07 with 41.78 at field 42.
		assertEquals("41.78", StandIn.got(mark, "07").get(42));
	}

	@Test
	public void posCmdTester() throws Exception {
		assertPrinted(StandIn.run(POSCmdTester.class.getName(), "127.0.0.1"), "\navailable\n",
				"key: [ANA]\nname: [ANA GARCIA]\npass: [1234]\ntype: [10]", "UnitName: [TIENDA DE PRUEBAS]",
				"WiFiPassword: [clave123]", "Getting local connection IP: 127.0.0.1",
				"Al salir: efectivo: 0 desc: Efectivo", "Al salir: voucher: 1 desc: Voucher Tarjeta",
				"Getting Business Datet: " + new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}
}
