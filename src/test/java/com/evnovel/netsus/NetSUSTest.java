/*
 * Exercises NetSUS and POSCommand end to end, either against the server that StandIn starts, whose
 * logged fields are read back to check each message layout, or against small in-test socket
 * servers that answer with fixed text. Each layout test takes StandIn.mark() just before its call,
 * so StandIn.got searches only later lines and cannot match an earlier request with the same code.
 */
package com.evnovel.netsus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messages that NetSUS builds, as the stand-in gets them, and its limits.
 */
public class NetSUSTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		StandIn.stop();
	}

	private static BeanHeaderWO header(String code) {
		BeanHeaderWO head = new BeanHeaderWO();
		head.setIp("127.0.0.1");
		head.setHeaderCode(code);
		return head;
	}

	private static ArrayList<BeanItemsWO> items() {
		BeanItemsWO item = new BeanItemsWO();
		item.setProduct("VL");
		item.setDescription("VEGGY LOVERS");
		return new ArrayList<BeanItemsWO>(Arrays.asList(item));
	}

	/**
	 * Sets the item count to 1 to match items(), fails with the server's description on a non-zero
	 * error code, and returns the ticket number.
	 */
	private static int newOrder(BeanHeaderWO head) throws Exception {
		head.setNumItems("1");
		RequestResult rr = new NetSUS().newOrder(head, items()).getRequestResult();
		assertEquals(rr.getDescription(), 0, rr.getErrCode());
		return ((NewOrderResult) rr).getTicketNumber();
	}

	@Test
	public void orderMessageLayoutPerMode() throws Exception {
		// header code, field of the item count, whether an item ends with its description
		Object[][] modes = { { "04", 37, false }, { "07", 52, true }, { "156", 84, true }, { "157", 93, true },
				{ "158", 100, false } };
		for (Object[] mode : modes) {
			String code = (String) mode[0];
			int count = (Integer) mode[1];
			BeanHeaderWO head = header(code);
			head.setCSCTicketNumber("777");
			head.setCosName("PE\u00d1A MU\u00d1OZ");
			head.setInstDelivery("INST0");
			head.setTableID("12");
			head.appendExtraInformation("LINE 1");
			head.setLatitude("19.43");
			head.setPrepaidSplitPayNumber("1");
			head.setPrepaidPaymentType1(BeanHeaderWO.PREPAID_PAYMENT_UBERE);
			int mark = StandIn.mark();
			newOrder(head);
			List<String> f = StandIn.got(mark, code);

			assertEquals(code, "1", f.get(count));
			assertEquals(code, "PE\u00d1A MU\u00d1OZ", f.get(5));
			assertEquals(code, count + 1 + ((Boolean) mode[2] ? 41 : 40), f.size());
			assertEquals(code, (Boolean) mode[2] ? "VEGGY LOVERS" : "-00000.01", f.get(f.size() - 1));
			// Code 04 carries the instruction text at field 16 and none of the later fields, so
			// its checks end here.
			if (count == 37) {
				assertEquals("INST0", f.get(16));
				continue;
			}
			assertEquals(Arrays.asList("777", "", "", ""), f.subList(16, 20));
			assertEquals(Arrays.asList("12", "INST0"), f.subList(26, 28));
			if (count >= 84)
				assertEquals(Arrays.asList("LINE 1", "", ""), Arrays.asList(f.get(52), f.get(53), f.get(83)));
			if (count >= 93)
				assertEquals("19.43", f.get(84));
			if (count == 100)
				assertEquals(Arrays.asList("1", "Venta Uber-Eats", ""), f.subList(93, 96));
		}
	}

	/**
	 * Each row is the header code and the fields it inserts at field 11 before cash type "C", item
	 * count, bucket and amount: 69 inserts the serve-at-cashout flag as "0", 70 the CSC number to
	 * reverse, and 71 that number and the reason.
	 */
	@Test
	public void cashOperationLayout() throws Exception {
		// the fields that each header code adds before the cash type
		Object[][] codes = { { "68" }, { "69", "0" }, { "70", "999" }, { "71", "999", "RAZON" } };
		for (Object[] code : codes) {
			BeanHeaderWO head = header((String) code[0]);
			head.setNumTicked("0");
			head.setServeAtCshout(false);
			head.setCSCToReverse("999");
			head.setReason("RAZON");
			head.setSalesItemsNum("1");
			BeanSalesItemsWO item = new BeanSalesItemsWO();
			item.setBucketRef("-4");
			item.setAmount("10.0");
			int mark = StandIn.mark();
			new NetSUS().cashOperation(head, new ArrayList<BeanSalesItemsWO>(Arrays.asList(item)));
			List<String> f = StandIn.got(mark, (String) code[0]);

			List<Object> expected = new ArrayList<Object>(Arrays.asList(code).subList(1, code.length));
			expected.addAll(Arrays.asList("C", "1", "-4", "10.0"));
			assertEquals(expected, f.subList(11, f.size()));
		}
	}

	@Test
	public void messageMaxLen() throws Exception {
		BeanHeaderWO head = header("28");
		// the content "28|0000000001|100001|" + ticket + "|" at 32738 characters still goes out
		head.setNumTicked(new String(new char[32738 - 22]).replace('\0', '9'));
		new NetSUS().statusOrder(head);
		// One more character, 32739 in all, must be refused.
		head.setNumTicked(head.getNumTicked() + "9");
		try {
			new NetSUS().statusOrder(head);
			fail();
		} catch (MessageMaxLenException e) {
		}
	}

	/** A server on this address that answers each request with these parts, 300 ms apart */
	private static ServerSocket answering(String host, int port, final String... parts) throws IOException {
		final ServerSocket server = new ServerSocket(port, 5, InetAddress.getByName(host));
		// Accepts one connection at a time until closed, reads a single request of up to 512 bytes
		// and writes the parts with 300 ms gaps; every exception is swallowed, so once close makes
		// accept throw, the loop just ends.
		new Thread(() -> {
			while (!server.isClosed())
				try (Socket socket = server.accept()) {
					socket.getInputStream().read(new byte[512]);
					for (int i = 0; i < parts.length; i++) {
						if (i > 0)
							Thread.sleep(300);
						socket.getOutputStream().write(parts[i].getBytes());
					}
				} catch (Exception e) {
				}
		}).start();
		return server;
	}

	@Test(timeout = 20000)
	public void answerInTwoPartsAndReadAnswerTimeout() throws Exception {
		// The answer arrives in two writes 300 ms apart. A 100 ms read timeout therefore fails
		// with ReadAnswerTimeoutException, while the default timeout joins both writes into a
		// two-name driver list.
		ServerSocket phterm = answering("127.0.0.2", 2005, "INCL144|0000000001|100001|0|JUAN|", "PEDRO|\n");
		BeanHeaderWO head = header("140");
		head.setIp("127.0.0.2");
		try {
			NetSUS hasty = new NetSUS();
			hasty.setReadAnswerTimeout(100);
			try {
				hasty.driverList(head);
				fail();
			} catch (ReadAnswerTimeoutException e) {
			}
			DriverListResult rr = (DriverListResult) new NetSUS().driverList(head).getRequestResult();
			assertEquals(Arrays.asList("JUAN", "PEDRO"), rr.getDriverList());
		} finally {
			phterm.close();
		}
	}

	@Test
	public void validateCSCTickNum() throws Exception {
		BeanHeaderWO order = header("07");
		order.setCSCTicketNumber("424242");
		int tno = newOrder(order);

		BeanHeaderWO head = header("76");
		head.setCSCTicketNumber("424242");
		int mark = StandIn.mark();
		ValidateCSCTickNumResult rr = (ValidateCSCTickNumResult) new NetSUS().validateCSCTickNum(head, BeanHeaderWO.CASHPQ_ID).getRequestResult();
		assertEquals(0, rr.getErrCode());
		assertEquals(tno, rr.getPQTicketNumber());
		// Field 3 of the validation request is the CSC number and field 4 the value sent for
		// CASHPQ_ID; an unknown CSC number gives -1 as the ticket.
		assertEquals(Arrays.asList("424242", "4"), StandIn.got(mark, "76").subList(3, 5));

		head.setCSCTicketNumber("000001");
		rr = (ValidateCSCTickNumResult) new NetSUS().validateCSCTickNum(head, BeanHeaderWO.CASHPQ_ID).getRequestResult();
		assertEquals(-1, rr.getPQTicketNumber());
	}

	@Test(timeout = 20000)
	public void posAnswersWithAnError() throws Exception {
		// Every query gets the same answer with error code 3, so each POSCommand query must take
		// its failure path: false, empty lists and null.
		ServerSocket pos = answering("127.0.0.3", 3751, "INCL104|0000000001|100001|3|\n");
		try {
			POSCommand pc = new POSCommand("127.0.0.3", 3751);
			assertFalse(pc.isPOSAvailable());
			assertTrue(pc.getPOSEmployee().isEmpty());
			assertTrue(pc.getPOSPayTypes().isEmpty());
			assertNull(pc.getReceiptUnitData());
			assertNull(pc.getBusinessDate());
		} finally {
			pos.close();
		}
	}
}
