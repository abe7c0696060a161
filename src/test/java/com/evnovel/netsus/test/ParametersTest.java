/*
 * Each test builds a new Parameters from an argument array through parse, then checks either the
 * money and payment lists it derives or the boolean that an action's validate method returns, so
 * no state carries over between cases.
 */
package com.evnovel.netsus.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Parameters' validation of each action and its folding of -pN/-mN into per-type amounts.
 */
public class ParametersTest {

	/**
	 * A new instance per call keeps options from one case out of the next; nothing that parseArgs
	 * reports is checked here.
	 */
	private static Parameters parse(String... args) {
		Parameters parameters = new Parameters();
		parameters.parseArgs(args);
		return parameters;
	}

	@Test
	public void foldsPaymentsIntoPerTypeAmounts() {
		// The two expected lists line up slot by slot. Slot 0 expects 15, which is cash's 10 plus
		// the -m1 5 that has no -p1. Slot 1 gets creditCard's 2.5, slot 2 dollar's 4 and slot 5
		// uberEats's 7, and the other slots stay 0.
		Parameters p = parse("-i", "h", "-a", "newOrder", "-b", "PH", "-o", "delivery", "-p0", "cash", "-m0", "10",
				"-p2", "dollar", "-m2", "4", "-m1", "5", "-p3", "creditCard", "-m3", "2.5", "-p4", "uberEats", "-m4", "7");
		assertEquals(Arrays.asList(15f, 2.5f, 4f, 0f, 0f, 7f, 0f, 0f, 0f), p.getMoney());
		assertEquals(Arrays.asList(0, 1, -1, 3, 2, 3, 4, 7, 8), p.getPayment());
		assertTrue(p.getDollars());
		assertTrue(p.warningMoneyPayment());
		assertTrue(p.validateNewOrder());
		assertTrue(p.getCashout());

		// A cash-only order expects both the dollar flag and the warning to be off.
		p = parse("-i", "h", "-a", "newOrder", "-b", "PH", "-o", "delivery", "-p0", "cash", "-m0", "10");
		assertFalse(p.getDollars());
		assertFalse(p.warningMoneyPayment());
	}

	@Test
	public void newOrderValidation() {
		// A dine-in occasion needs two comma-separated -op values; with one it fails.
		assertFalse(parse("-i", "h", "-a", "newOrder", "-b", "PH", "-o", "dine-in", "-op", "12").validateNewOrder());
		Parameters p = parse("-i", "h", "-a", "newOrder", "-b", "PH", "-o", "dine-in", "-op", "12,4");
		assertTrue(p.validateNewOrder());
		assertFalse(p.getCashout());
		assertEquals(Arrays.asList("12", "4"), p.getOccasionArguments());
		assertFalse(parse("-i", "h", "-a", "newOrder", "-o", "delivery").validateNewOrder());
		// A -p1 with no -m1 fails.
		assertFalse(parse("-i", "h", "-a", "newOrder", "-b", "PH", "-o", "delivery", "-p0", "cash", "-p1", "dollar", "-m0", "5")
				.validateNewOrder());
		// Without -i, validation fails.
		assertFalse(parse("-a", "newOrder", "-b", "PH", "-o", "delivery").validateNewOrder());
	}

	@Test
	public void actionValidation() {
		assertTrue(parse("-i", "h", "-a", "cancelOrder", "-b", "KFC", "-n", "3").validateCancelOrder());
		assertFalse(parse("-i", "h", "-a", "cancelOrder", "-n", "3").validateCancelOrder());
		assertFalse(parse("-i", "h", "-a", "orderStatus").validateOrderStatus());
		// Each true case here shows an option that the false case beside it is missing, such as
		// -b, -pout or -csc.
		assertFalse(parse("-i", "h", "-a", "bankDeposit", "-p0", "dollar", "-m0", "5").validateBankDeposit());
		assertTrue(parse("-i", "h", "-a", "tillIncrease", "-m", "5").validateTillIncrease());
		// Only the plain -m option passes validateTillIncrease; -m0 does not.
		assertFalse(parse("-i", "h", "-a", "tillDecrease", "-m0", "5").validateTillIncrease());
		assertFalse(parse("-i", "h", "-a", "cashOutOrder", "-n", "3").validateCashOutOrder());
		assertFalse(parse("-i", "h", "-a", "paidout", "-m0", "5").validatePaidout());
		assertTrue(parse("-i", "h", "-a", "paidout", "-pout", "salad", "-m0", "5").validatePaidout());
		assertFalse(parse("-i", "h", "-a", "tillReverse").validateTillReverse());
		assertTrue(parse("-i", "h", "-a", "tillReverse", "-csc", "123").validateTillReverse());
		assertFalse(parse("-i", "h", "-a", "tillRefund", "-n", "3").validateRefund());
		assertTrue(parse("-i", "h", "-a", "tillRefund", "-n", "3", "-pout", "refundDelivery").validateRefund());
	}
}
