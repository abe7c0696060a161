/*
 * Pairs a reference string with an amount string and defines the negative integer codes that such
 * a reference can carry. The reference and amount start as null and are only stored and returned,
 * never parsed, so a caller must convert the reference text to an int before comparing it with the
 * constants. The codes fall into blocks: the REF_ constants use -1 to -5 and -999, the PAIDOUT_
 * constants run from -6 to -59, and the TILL_ constants from -60 to -71.
 */
package com.evnovel.netsus;

public class BeanSalesItemsWO {

        // special refs: -1 bank deposit, -2 customer refund, -3 advance payment,
        //               -4 till increase, -5 till decrease, -999 till reverse
        private String bucket_ref   		= null;
        /**
         * Both fields stay null until their setters run, so the getters on a fresh instance return
         * null.
         */
        private String amount        		= null;
        
        public static final int REF_BANK_DEPOSIT=-1;
        public static final int REF_CUSTOMER_REFUND=-2;
        public static final int REF_ADVANCE_PAYMENT=-3;
        public static final int REF_TILL_INCREASE=-4;
        public static final int REF_TILL_DECREASE=-5;
        public static final int REF_TILL_REVERSE=-999;
        
        // ALT.CURRENCY
        public static final int REF_ALT_CURR_DOLLAR_CASH = -1;
        
        
        // PAIDOUT
        public static int PAIDOUT_SALAD 				= -6;
        public static int PAIDOUT_SAUCES_DRESSING 		= -7;
        /**
         * Shares -7 with PAIDOUT_SAUCES_DRESSING, so a reference of -7 equals both constants.
         */
        public static int PAIDOUT_LOCAL_PURCHASES 		= -7;
        public static int PAIDOUT_BREAD_BISCUIT_PASTA  	= -8;
        public static int PAIDOUT_COFFEE_DESSERTS 		= -9;
        public static int PAIDOUT_MEATS 				= -10;
        public static int PAIDOUT_PIZZA_CHEESE 			= -11;
        /**
         * Shares -11 with PAIDOUT_PIZZA_CHEESE, so the two names compare equal.
         */
        public static int PAIDOUT_GOVERMENT_VISIT 		= -11;

        public static int PAIDOUT_BEVERAGE_EXPENSE 		= -12;
        public static int PAIDOUT_COVER					= -13;
        public static int PAIDOUT_FAX_MAIL_SHIPPING		= -14;

        public static int PAIDOUT_NON_DED_EXPENSES 		= -15;
        public static int PAIDOUT_SPENDING_WATER 		= -16;
        public static int PAIDOUT_BUILDING_MAINTENANCE 	= -17;
        public static int PAIDOUT_MAINTENANCE_EQUIPMENT = -18;

        public static int PAIDOUT_OPERATION_UTILS 		= -19;
        public static int PAIDOUT_CLEANING_UTILS 		= -20;
        public static int PAIDOUT_OFFICE_SUPPLIES 		= -21;
        public static int PAIDOUT_MISCELLANEOUS_EXPENSES= -22;
        public static int PAIDOUT_THEFT_LOSS_DAMAGE 	= -23;
        public static int PAIDOUT_MOTORCYCLE_MAINTENANCE= -24;

        public static int PAIDOUT_GASOLINE 				= -25;
        public static int PAIDOUT_TAXI_DELIVERY 		= -26;
        public static int PAIDOUT_TAXI_TRANSFER 		= -27;
        public static int PAIDOUT_TAXI_NIGHT 			= -28;
        
        public static int PAIDOUT_TAXI_TRAINING			= -29;
        public static int PAIDOUT_TAXI_MARKETING		= -30;
        
        public static int PAIDOUT_FREIGHT				= -31;
        public static int PAIDOUT_GARBAGE_COLLECTION	= -32;
        public static int PAIDOUT_ICE_COSTS				= -33;
        public static int PAIDOUT_TAXI_EXPENSES			= -34;
        
        public static int PAIDOUT_TOT_REFUND_CUSTOMER	= -35;
        public static int PAIDOUT_ADVANCE_APPLIED		= -36;
        public static int PAIDOUT_LUNCH_CARE			= -37;
        public static int PAIDOUT_GAS					= -38;
        public static int PAIDOUT_PHONE					= -39;
        public static int PAIDOUT_PARTY_EXPENSES		= -40;

        public static int PAIDOUT_REFUND_DINEIN         = -41;
        public static int PAIDOUT_REFUND_DELIVERY       = -42;
        public static int PAIDOUT_REFUND_CARRYOUT       = -43;
        public static int PAIDOUT_REFUND_WINDOW         = -44;
        
        public static int PAIDOUT_REFUND_DINEIN_TAX     = -45;
        public static int PAIDOUT_REFUND_DELIVERY_TAX   = -46;
        public static int PAIDOUT_REFUND_CARRYOUT_TAX   = -47;
        public static int PAIDOUT_REFUND_WINDOW_TAX     = -48;
        
        public static int PAIDOUT_PARTIES_AND_EVENTS 	= -49; 
        public static int PAIDOUT_HEALTH_KIT 			= -50;
        public static int PAIDOUT_MONEYBACK_BRINGG 		= -51;
	
        /**
         * PAIDOUT_FUTURE_EXP03 to EXP10 fill -52 to -59 without gaps; the TILL_ block picks up at
         * -60.
         */
        public static int PAIDOUT_FUTURE_EXP03			= -52;
        public static int PAIDOUT_FUTURE_EXP04			= -53;
        public static int PAIDOUT_FUTURE_EXP05			= -54;
        public static int PAIDOUT_FUTURE_EXP06			= -55;
        public static int PAIDOUT_FUTURE_EXP07			= -56;
        public static int PAIDOUT_FUTURE_EXP08			= -57;
        public static int PAIDOUT_FUTURE_EXP09			= -58;
        public static int PAIDOUT_FUTURE_EXP10			= -59;

     // INCREASE
        public static int TILL_ACCTOPAY_BRINGG			= -60;
        public static int TILL_DEPOSIT_BRINGG			= -61;
        public static int TILL_FUTURE_EXP01				= -62;
        public static int TILL_FUTURE_EXP02				= -63;
        public static int TILL_FUTURE_EXP03				= -64;
        public static int TILL_FUTURE_EXP04				= -65;
        public static int TILL_FUTURE_EXP05				= -66;
        public static int TILL_FUTURE_EXP06				= -67;

        public static int TILL_FUTURE_EXP07				= -68;
        public static int TILL_FUTURE_EXP08				= -69;
        public static int TILL_FUTURE_EXP09				= -70;
        public static int TILL_FUTURE_EXP10				= -71;

        
        
        
		public String getBucketRef() {
			return bucket_ref;
		}
		/**
		 * Stores the text as given, including null, with no check that it parses to one of the
		 * codes above.
		 */
		public void setBucketRef(String idx) {
			this.bucket_ref = idx;
		}
		public String getAmount() {
			return amount;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
              
}
