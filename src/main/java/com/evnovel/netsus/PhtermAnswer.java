package com.evnovel.netsus;

import java.util.Arrays;
import java.util.Vector;

/**
 * Answer of phterm to one request: the '|'-separated fields and the result class that fits the
 * request's header code.
 */
public class PhtermAnswer {
	private RequestResult result = null;

	public PhtermAnswer() {
	}

	/**
	 * Fields 0 to 3 are the answer code, turn code, store and error code; the turn code and store
	 * must be the request's.
	 */
	public void setAnswer(String headerCode, String turnCode, int store, String answer) throws MalformedAnswerException {
		// Field 0 is not compared here. The turn code is compared as text, so leading zeros
		// matter. The store is compared with the int's decimal text, so "0100001" does not match
		// 100001.
		Vector<String> ans_fields = split(answer);

		if (ans_fields.size() < 4 || !ans_fields.get(1).equals(turnCode) || !ans_fields.get(2).equals("" + store))
			throw new MalformedAnswerException("Malformed answer for request " + headerCode + ": [" + answer + "]");

		try {
			// The header code is read as a number, so "04" and "4" pick the same class. A
			// non-numeric code, or a non-numeric field 0 for 44 and 45, becomes a
			// MalformedAnswerException.
			switch (Integer.parseInt(headerCode)) {
				case 4: case 7: case 156: case 157: case 158: result = new NewOrderResult(ans_fields); break;
				case 20: case 21: result = new CancelOrderResult(ans_fields); break;
				case 28: result = new OrderStatusResult(ans_fields); break;
				case 44: case 45: result = new SUSStatusResult(ans_fields, Integer.parseInt(ans_fields.get(0))); break;
				case 60: result = new CSCMessageResult(ans_fields); break;
				case 68: case 69: case 70: case 71: result = new CashOperationResult(ans_fields); break;
				case 76: result = new ValidateCSCTickNumResult(ans_fields); break;
				case 84: result = new ServeOrderResult(ans_fields); break;
				case 124: result = new CurrencyListResult(ans_fields); break;
				case 132: result = new CashierListResult(ans_fields); break;
				case 140: result = new DriverListResult(ans_fields); break;
				default: throw new MalformedAnswerException("No result for request " + headerCode + ": [" + answer + "]");
			}
		} catch (NumberFormatException nfe) {
			throw new MalformedAnswerException("Malformed answer for request " + headerCode + ": [" + answer + "]", nfe);
		}
	}

	public RequestResult getRequestResult() {
		return result;
	}

	/**
	 * An empty field between two '|' stays a field; the closing '|' adds none.
	 */
	static Vector<String> split(String answer) {
		// A limit of -1 keeps trailing empty strings, so only the closing '|' is dropped:
		// "admin||" gives "admin" and "". An empty answer gives one empty field.
		Vector<String> ans_fields = new Vector<String>(Arrays.asList(answer.split("\\|", -1)));
		if (answer.endsWith("|"))
			ans_fields.remove(ans_fields.size() - 1);
		return ans_fields;
	}
}
