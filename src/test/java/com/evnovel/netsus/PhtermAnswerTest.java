/*
 * Checks PhtermAnswer.setAnswer directly on answer strings, without a network, using turn code
 * TURN and store 100001 as every request's. It covers which result class each header code selects,
 * which answers are rejected as malformed, and how each result class reads the error code and its
 * success fields.
 */
package com.evnovel.netsus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/**
 * PhtermAnswer's choice of result class, and each result class on a success and an error answer.
 */
public class PhtermAnswerTest {
	private static final String TURN = "0000000001";

	private static RequestResult answer(String code, String answer) throws MalformedAnswerException {
		PhtermAnswer phtans = new PhtermAnswer();
		phtans.setAnswer(code, TURN, 100001, answer);
		return phtans.getRequestResult();
	}

	@Test
	public void resultClassPerRequestCode() throws Exception {
		Object[][] codes = { { "04", NewOrderResult.class }, { "07", NewOrderResult.class }, { "156", NewOrderResult.class },
				{ "157", NewOrderResult.class }, { "158", NewOrderResult.class }, { "20", CancelOrderResult.class },
				{ "21", CancelOrderResult.class }, { "28", OrderStatusResult.class }, { "44", SUSStatusResult.class },
				{ "45", SUSStatusResult.class }, { "60", CSCMessageResult.class }, { "68", CashOperationResult.class },
				{ "69", CashOperationResult.class }, { "70", CashOperationResult.class }, { "71", CashOperationResult.class },
				{ "76", ValidateCSCTickNumResult.class }, { "84", ServeOrderResult.class }, { "124", CurrencyListResult.class },
				{ "132", CashierListResult.class }, { "140", DriverListResult.class } };
		// The answer code in field 0 is not compared with the request, so one answer with error
		// code 2 serves every row, and the class depends only on the header code.
		for (Object[] code : codes)
			assertEquals((String) code[0], code[1], answer((String) code[0], "48|" + TURN + "|100001|2|").getClass());
	}

	@Test
	public void malformedAnswers() throws Exception {
		// In order: only three fields; turn code 0000000002; store 100002; the empty string, which
		// splits to a single field; and, for code 44, a non-numeric answer code whose
		// NumberFormatException is rethrown as MalformedAnswerException.
		String[] answers = { "08|" + TURN + "|100001|", "08|0000000002|100001|0|1|", "08|" + TURN + "|100002|0|1|", "",
				"XX|" + TURN + "|100001|0|" };
		String[] codes = { "07", "07", "07", "07", "44" };
		for (int i = 0; i < answers.length; i++)
			try {
				answer(codes[i], answers[i]);
				fail(answers[i]);
			} catch (MalformedAnswerException e) {
			}
		try {
			// A well-formed answer still fails when its header code, here 92, has no result class.
			answer("92", "96|" + TURN + "|100001|0|20261212|");
			fail();
		} catch (MalformedAnswerException e) {
		}
	}

	@Test
	public void errorAnswers() throws Exception {
		// Error code 2 is kept with its description, while a non-numeric error code becomes -998.
		for (String code : new String[] { "07", "21", "28", "44", "60", "68", "76", "84", "124", "132", "140" }) {
			RequestResult rr = answer(code, "99|" + TURN + "|100001|2|");
			assertEquals(code, 2, rr.getErrCode());
			assertEquals(code, "Phequeio ticket error", rr.getDescription());
			rr = answer(code, "99|" + TURN + "|100001|X|");
			assertEquals(code, -998, rr.getErrCode());
			assertEquals(code, "Invalid error code (NumberFormatException)", rr.getDescription());
		}
		assertEquals("Cancel complaint error code (order cashed out)", answer("21", "24|" + TURN + "|100001|5|").getDescription());
		assertEquals("Unknown error", answer("07", "08|" + TURN + "|100001|30|").getDescription());
		// An error answer leaves the result fields empty: no promise time, and ticket number -1.
		assertNull(((NewOrderResult) answer("07", "08|" + TURN + "|100001|2|")).getDeliveryPromiseTime());
		assertEquals(-1, ((OrderStatusResult) answer("28", "32|" + TURN + "|100001|2|")).getTicketNumber());
	}

	@Test
	public void successAnswers() throws Exception {
		// Fields 4 and 5 are the ticket and the promise time; the time is trimmed of its spaces.
		NewOrderResult order = (NewOrderResult) answer("158", "08|" + TURN + "|100001|0|17| 20:30 |");
		assertEquals(Arrays.asList(0, 17, "20:30"), Arrays.asList(order.getErrCode(), order.getTicketNumber(), order.getDeliveryPromiseTime()));

		OrderStatusResult status = (OrderStatusResult) answer("28",
				"32|" + TURN + "|100001|0|17|CSR|10:00|        |00:00||        |00:00|USR|10:20||        |00:00|");
		assertEquals(17, status.getTicketNumber());
		// A non-numeric ticket field gives error code -997 instead of an exception.
		assertEquals(-997, answer("28", "32|" + TURN + "|100001|0|X|CSR|10:00|        |00:00||        |00:00|USR|10:20||        |00:00|").getErrCode());
		assertEquals("CSR", status.getOrderBy());
		assertFalse(status.isTicketCashed());
		assertFalse(status.isOrderCanceled());
		assertTrue(status.isOrderDispatched());

		// Fields shared by codes 44 and 45 after the error code. Code 45 appends the EOD flag, the
		// current time and date and a promise time, and reads its return code from field 0, here
		// 49; for 44 the EOD flag stays null.
		String sus = "||1|09:00|30|15|MSG|P |L |CP |VL|||||||||||||";
		SUSStatusResult basic = (SUSStatusResult) answer("44", "48|" + TURN + "|100001|0" + sus);
		assertEquals(Arrays.asList(1, "09:00", 30, 15, "MSG", "VL", null), Arrays.asList(basic.getStatus(), basic.getOpenTime(),
				basic.getDeliveryTime(), basic.getCarryOutTime(), basic.getDeliveryMessage(), basic.getRunOut()[0].getProductCode(),
				basic.getEODFlag()));
		SUSStatusResult extended = (SUSStatusResult) answer("45", "49|" + TURN + "|100001|0" + sus + "N|202612121000|10:30|");
		assertEquals(Arrays.asList(49, "N", "202612121000", "10:30"), Arrays.asList(extended.getReturnCode(),
				extended.getEODFlag(), extended.getSUSCurrentTimeDate(), extended.getDeliveryPromiseTime()));
		// A non-numeric status field gives PARSE_NUMBER_ERR.
		assertEquals(SUSStatusResult.PARSE_NUMBER_ERR, answer("44", "48|" + TURN + "|100001|0||X|").getErrCode());

		CashOperationResult cash = (CashOperationResult) answer("69", "72|" + TURN + "|100001|0|5|50.00|20.00|30.00|");
		assertEquals(Arrays.asList(5, 50.0, 20.0, 30.0), Arrays.asList(cash.getOperationNumber(),
				cash.getAccumulatedVoucherDepositAmount(), cash.getAccumulatedDollarDepositAmount(), cash.getAccumulatedAutoDepositAmount()));

		assertEquals(0, answer("60", "64|" + TURN + "|100001|0|").getErrCode());
		assertEquals(0, answer("84", "88|" + TURN + "|100001|0|").getErrCode());
		assertEquals(17, ((ValidateCSCTickNumResult) answer("76", "80|" + TURN + "|100001|0|17|")).getPQTicketNumber());

		// Currency records are 8 fields each from field 4, so these 20 fields give two; the
		// exchange rate is the fourth field of a record and stays text.
		CurrencyListResult currencies = (CurrencyListResult) answer("124",
				"128|" + TURN + "|100001|0|0|MXN|PESO|1.0|.|,|2|1.0|-1|USD|DOLAR|0.05|.|,|2|0.050|");
		assertEquals(2, currencies.getCurrencyList().size());
		Currency dollar = currencies.getCurrencyList().get(1);
		assertEquals(Arrays.asList(-1, "USD", "0.05", '.', ',', 2), Arrays.asList(dollar.getKey(), dollar.getCode(),
				dollar.getExchRate(), dollar.getDecPoint(), dollar.getThousandInd(), dollar.getDecPlaces()));
		// A non-numeric key gives -998.
		assertEquals(-998, answer("124", "128|" + TURN + "|100001|0|X|MXN|PESO|1.0|.|,|2|1.0|").getErrCode());

		// An empty field between two bars becomes an empty cashier name.
		assertEquals(Arrays.asList("admin", ""), ((CashierListResult) answer("132", "136|" + TURN + "|100001|0|admin||")).getCashierList());
		assertEquals(Arrays.asList("JUAN"), ((DriverListResult) answer("140", "144|" + TURN + "|100001|0|JUAN|")).getDriverList());
	}
}
