/*
 * Turns a test client's command-line arguments into one settings object and checks them against
 * the chosen action. parseArgs walks the arguments in order and hands each option and its value to
 * an evaluate method. That method either stores a field or prints a message and ends the process
 * with System.exit. parseArgs then totals the per-slot amounts into sumMoney. The money getters
 * and the validate methods read that state afterward, so parseArgs must run before them. Payment
 * and money slots are paired by the number after -p and -m, and amounts with no paired payment
 * type count as cash.
 */
package com.evnovel.netsus.test;

import com.evnovel.netsus.BeanSalesItemsWO;

import java.util.ArrayList;
import java.util.Arrays;

public class Parameters
{
  /**
   * Set by evaluateAction from case-insensitive names, several of which differ from the constants:
   * getSusStatus gives SUSSTATUS and isDollarAccepted gives ACCEPTDOLLARS.
   */
  public enum Action
  {
    SUSSTATUS, NEWORDER, CANCELORDER,
    BANKDEPOSIT, CSCMESSAGE, TILLINCREASE,
    TILLDECREASE, ORDERSTATUS, ADVPAYMENT,
    GETCASHIERLIST, GETDRIVERLIST, GETCURRENCIES,
    ACCEPTDOLLARS, CASHOUTORDER, PAIDOUT,
    TILLREVERSE, TILLREFUND
  }

  /**
   * Two brands whose values 0 and 1 are what getBrand returns; evaluateBrand matches their names
   * ignoring case.
   */
  public enum Brand
  {
    PH(0), KFC(1);

    private Brand(int value)
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }
    private int value;
  }

  /**
   * The only coupon; evaluateCoupon sets it just for the text em and ignores any other text,
   * leaving the coupon null.
   */
  public enum Coupon
  {
    COMIDAEMPLEADO
  }

  /**
   * Occasion codes start at 1, so the -1 that getOccasion returns for an unset occasion cannot be
   * confused with any of them.
   */
  public enum Occasion
  {
    DINEIN(1), DELIVERY(2), CARRYOUT(3), WINDOW(4);

    private Occasion(int value)
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }
    private int value;
  }

  /**
   * Each value equals the constant's position, 0 through 8. sumMoneyPayment and the money getters
   * use that value as an index into sumMoney, which has one entry per sumPayment item. A new
   * constant needs the next value and a matching sumPayment entry, or those lookups fail with an
   * index error.
   */
  public enum Payment
  {
    CASH(0), CREDITCARD(1), DOLLAR(2),
    CSCCREDITCARD(3), RAPPI(4), UBEREATS(5),
    SINDELANTAL(6), PINPAD(7), BRINGG(8);

    private Payment(int value)
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }
    private int value;
  }
  private Action action;
  private Brand brand;
  /**
   * Fixed list of every payment type in value order, filled by the constructor, so position i
   * holds the type whose value is i; it sizes sumMoney and drives getPayment.
   */
  private ArrayList<Payment> sumPayment;
  /**
   * Raw payment slots from -pN options, indexed by N; gaps stay null until an option fills them.
   */
  private ArrayList<Payment> payment;
  private Occasion occasion;
  /**
   * Totals per payment type, indexed by Payment value; empty until sumMoneyPayment runs at the end
   * of parseArgs.
   */
  private ArrayList<Float> sumMoney;
  /**
   * Raw amounts from -mN options, indexed by N the same way as payment, so payment slot N and
   * money slot N belong together.
   */
  private ArrayList<Float> money;
  /**
   * -1 means no -n option was given; validateCancelOrder, validateOrderStatus,
   * validateCashOutOrder and validateRefund all require a different value.
   */
  private int ticket;
  private String futureOrder;
  private Coupon coupon;
  private String msg_file;
  /**
   * Target address from -i; every validate method requires it to be non-null.
   */
  private String SERVER_IP;
  /**
   * Occasion arguments from -op; null until -op is given, which validateNewOrder treats as missing
   * for dine-in.
   */
  private ArrayList<String> occ_args;
  /**
   * Set true by validateNewOrder when amounts were given and pass the slot check, or by
   * setCashout.
   */
  private boolean cashout;
  /**
   * Set by sumMoneyPayment when the dollar total is above zero.
   */
  private boolean dollars;
  /**
   * Category code from -pout; 0 means none was chosen, and validatePaidout and validateRefund
   * reject 0.
   */
  private int paidout;
  private boolean extraInfo = false;
  private boolean prepaidNO = false;
  /**
   * Empty means no -csc value was given; validateTillReverse requires a non-empty one.
   */
  private String csc_to_reverse = "";

  public Action getAction()
  {
    return this.action;
  }

  public Brand getBrandEnum()
  {
    return this.brand;
  }

  /**
   * Returns -1 when no brand has been parsed, else the brand's value.
   */
  public int getBrand()
  {
    int ret = -1;
    if (brand != null) {
      ret = brand.getValue();
    }
    return ret;
  }

  /**
   * Returns the fixed list of all payment types, not the types parsed from -p options.
   */
  public ArrayList<Payment> getPaymentListEnum()
  {
    return this.sumPayment;
  }

  /**
   * Builds one integer code per sumPayment entry, not from the parsed payment slots. Most types
   * keep their enum value; for example, CREDITCARD gives 1. DOLLAR takes a BeanSalesItemsWO
   * constant, and the three types after CSCCREDITCARD are remapped to 2, 3 and 4. These codes
   * therefore differ from the sumMoney indexes. With the constructor's nine entries this yields
   * nine codes.
   */
  public ArrayList<Integer> getPayment()
  {
    ArrayList<Integer> ret = new ArrayList<>();
    int a;
    for(int i = 0; i < sumPayment.size(); i++)
    {
        if (sumPayment.get(i) == Payment.DOLLAR)
        {
            a = BeanSalesItemsWO.REF_ALT_CURR_DOLLAR_CASH;
        }
        else if (sumPayment.get(i) == Payment.RAPPI)
        {
            a = 2;
        }
        else if (sumPayment.get(i) == Payment.UBEREATS)
        {
            a = 3;
        }
        else if (sumPayment.get(i) == Payment.SINDELANTAL)
        {
            a = 4;
        }        
        else
        {
            a = sumPayment.get(i).getValue();
        }
        System.out.println("getPayment => a: [" + a + "]");
        ret.add(a);
    }    
    
    // An empty list is reported as null rather than as an empty list, so callers must check for
    // null.
    if(sumPayment.size() > 0)
    {      
      return ret;
    }
    else
    {
      return null;        
    }
  }

  public Occasion getOccasionEnum()
  {
    return this.occasion;
  }

  public int getOccasion()
  {
    int ret = -1;
    if (occasion != null) {
      ret = occasion.getValue();
    }
    return ret;
  }

  /**
   * Returns the per-type totals, not the raw -m slots.
   */
  public ArrayList<Float> getMoney()
  {
    return this.sumMoney;
  }

  /**
   * Reads the cash total at index 0. Like the other money getters, it throws
   * IndexOutOfBoundsException if called before parseArgs has filled sumMoney.
   */
  public float getCashMoney()
  {
    return sumMoney.get(Payment.CASH.getValue());
  }

  public float getCreditCardMoney()
  {
    return sumMoney.get(Payment.CREDITCARD.getValue());
  }

  public float getDollarMoney()
  {
    return sumMoney.get(Payment.DOLLAR.getValue());
  }

  public float getCSCCreditCardMoney()
  {
    return sumMoney.get(Payment.CSCCREDITCARD.getValue());
  }

  public float getRappiMoney()
  {
    return sumMoney.get(Payment.RAPPI.getValue());
  }

  public float getUberEatsMoney()
  {
    return sumMoney.get(Payment.UBEREATS.getValue());
  }
  
  public float getSinDelantalMoney()
  {
    return sumMoney.get(Payment.SINDELANTAL.getValue());
  }

  public float getBringgMoney()
  {
    return sumMoney.get(Payment.BRINGG.getValue());
  }

  public int getTicket()
  {
    return this.ticket;
  }

  public Coupon getCoupon()
  {
    return this.coupon;
  }

  public String getFile()
  {
    return this.msg_file;
  }

  public String getServerIP()
  {
    return this.SERVER_IP;
  }

  public String getFutureOrder()
  {
    return this.futureOrder;
  }

  public ArrayList<String> getOccasionArguments()
  {
    return this.occ_args;
  }

  public boolean getCashout()
  {
    return this.cashout;
  }

  public void setCashout(boolean val)
  {
    this.cashout = val;
  }

  public boolean getDollars()
  {
    return this.dollars;
  }

  public int getPaidout()
  {
    return this.paidout;
  }

  public boolean isEnabledExtraInfo()
  {
    return this.extraInfo;
  }

  public String getCSCToReverse() {
    return this.csc_to_reverse;
  }

  public boolean isPrepaidNewOrderAggregator() {
    return this.prepaidNO;
  }

  /**
   * Starts with nothing chosen. sumPayment gets all nine types in value order so that position and
   * value match. The raw lists start empty, and sumMoney stays empty until parseArgs.
   */
  public Parameters()
  {
    this.action = null;
    this.brand = null;
    this.payment = new ArrayList<>();
    this.sumPayment = new ArrayList<>();
    this.sumPayment.add(Payment.CASH);
    this.sumPayment.add(Payment.CREDITCARD);
    this.sumPayment.add(Payment.DOLLAR);
    this.sumPayment.add(Payment.CSCCREDITCARD);
    this.sumPayment.add(Payment.RAPPI);
    this.sumPayment.add(Payment.UBEREATS);
    this.sumPayment.add(Payment.SINDELANTAL);
    this.sumPayment.add(Payment.PINPAD);
    this.sumPayment.add(Payment.BRINGG);        
    this.occasion = null;
    this.coupon = null;
    this.msg_file = null;
    this.SERVER_IP = null;
    this.ticket = -1;
    this.futureOrder = null;
    this.money = new ArrayList<>();
    this.sumMoney = new ArrayList<>();
    this.occ_args = null;
    this.cashout = false;
    this.dollars = false;
    this.paidout = 0;
  }

  /**
   * Matches the name ignoring case; an unknown name prints a message and ends the process with
   * status 1.
   */
  public void evaluateAction(String action)
  {
    if (action.equalsIgnoreCase("newOrder")) {
      this.action = Action.NEWORDER;
    } else if (action.equalsIgnoreCase("cancelOrder")) {
      this.action = Action.CANCELORDER;
    } else if (action.equalsIgnoreCase("bankDeposit")) {
      this.action = Action.BANKDEPOSIT;
    } else if (action.equalsIgnoreCase("cscMessage")) {
      this.action = Action.CSCMESSAGE;
    } else if (action.equalsIgnoreCase("tillIncrease")) {
      this.action = Action.TILLINCREASE;
    } else if (action.equalsIgnoreCase("tillDecrease")) {
      this.action = Action.TILLDECREASE;
    } else if (action.equalsIgnoreCase("orderStatus")) {
      this.action = Action.ORDERSTATUS;
    } else if (action.equalsIgnoreCase("advPayment")) {
      this.action = Action.ADVPAYMENT;
    } else if (action.equalsIgnoreCase("getSusStatus")) {
      this.action = Action.SUSSTATUS;
    } else if (action.equalsIgnoreCase("getCashierList")) {
      this.action = Action.GETCASHIERLIST;
    } else if (action.equalsIgnoreCase("getDriverList")) {
      this.action = Action.GETDRIVERLIST;
    } else if (action.equalsIgnoreCase("getCurrencies")) {
      this.action = Action.GETCURRENCIES;
    } else if (action.equalsIgnoreCase("isDollarAccepted")) {
      this.action = Action.ACCEPTDOLLARS;
    } else if (action.equalsIgnoreCase("cashOutOrder")) {
      this.action = Action.CASHOUTORDER;
    } else if (action.equalsIgnoreCase("paidout")) {
      this.action = Action.PAIDOUT;
    } else if (action.equalsIgnoreCase("tillReverse")) {
      this.action = Action.TILLREVERSE;
    } else if (action.equalsIgnoreCase("tillRefund")) {
      this.action = Action.TILLREFUND;
    } else {
      System.out.println("Invalid action, check it.");
      System.exit(1);
    }
  }

  /**
   * Ignores case; anything but the two brand names ends the process with status 1.
   */
  public void evaluateBrand(String brand)
  {
    if (brand.equalsIgnoreCase("KFC")) {
      this.brand = Brand.KFC;
    } else if (brand.equalsIgnoreCase("PH")) {
      this.brand = Brand.PH;
    } else {
      System.out.println("Invalid brand, check it.");
      System.exit(1);
    }
  }

  /**
   * val is the option itself, such as -p3. The text after its first two characters is the slot
   * number; an empty rest means slot 0, and a non-number gives -1, which ends the process.
   */
  public void evaluatePayment(String val, String payment)
  {
    int realVal = -1;
    String s = val.substring(2);
    try {
      if (s.length() == 0) {
        realVal = 0;
      } else {
        realVal = Integer.parseInt(s);
      }
    } catch (Exception e) {
      realVal = -1;
    }

    if (realVal >= 0) {
      // Pads with nulls so the slot exists before set. With 0 entries and slot 3, hasta is 3 and
      // the loop adds 4 nulls, giving indexes 0 to 3. If the list is already longer, hasta is
      // negative and nothing is added.
      int hasta = realVal-this.payment.size();
      System.out.println("DBG ==> hasta: " + hasta);      
      for (int i=0; i<=hasta; i++) {
        this.payment.add(null);
      }
      // Names match ignoring case. PINPAD has no name here, so it cannot be picked from the
      // command line, and a repeated slot number overwrites the earlier type.
      if (payment.equalsIgnoreCase("cash")) {
        this.payment.set(realVal,Payment.CASH);
      } else if (payment.equalsIgnoreCase("creditCard")) {
        this.payment.set(realVal, Payment.CREDITCARD);
      } else if (payment.equalsIgnoreCase("dollar")) {
        this.payment.set(realVal, Payment.DOLLAR);
      } else if (payment.equalsIgnoreCase("CSCcreditCard")) {
        this.payment.set(realVal,Payment.CSCCREDITCARD);
      } else if (payment.equalsIgnoreCase("rappi")) {
        this.payment.set(realVal, Payment.RAPPI);
      } else if (payment.equalsIgnoreCase("uberEats")) {
        this.payment.set(realVal, Payment.UBEREATS);
      } else if (payment.equalsIgnoreCase("sinDelantal")) {
        this.payment.set(realVal, Payment.SINDELANTAL);      
      } else if (payment.equalsIgnoreCase("bringg")) {
        this.payment.set(realVal, Payment.BRINGG);        
      } else {
        System.out.println("Invalid payment, check it.");
        System.exit(1);
      }
    } else {
      System.out.println("Invalid payment, check it.");
      System.exit(1);
    }
  }

  /**
   * The text must be dine-in with its hyphen; names are compared ignoring case, and an unknown one
   * ends the process.
   */
  public void evaluateOccasion(String occasion)
  {
    if (occasion.equalsIgnoreCase("dine-in")) {
      this.occasion = Occasion.DINEIN;
    } else if (occasion.equalsIgnoreCase("delivery")) {
      this.occasion = Occasion.DELIVERY;
    } else if (occasion.equalsIgnoreCase("carryout")) {
      this.occasion = Occasion.CARRYOUT;
    } else if (occasion.equalsIgnoreCase("window")) {
      this.occasion = Occasion.WINDOW;
    } else {
      System.out.println("Invalid occasion, check it.");
      System.exit(1);
    }
  }

  /**
   * Uses the same slot rule and null padding as evaluatePayment, so -m and -m0 both fill slot 0.
   */
  public void evaluateMoney(String val,String money)
  {
    int realVal = -1;
    System.out.println("DBG: val: [" + val + "] money: [" + money + "]");
    String s = val.substring(2);
    try
    {
      if(s.length() == 0)
      {
        realVal = 0;
      }
      else
      {
        realVal = Integer.parseInt(s);
      }
    }
    catch(Exception e)
    {
      realVal=-1;
    }
    if(realVal >= 0){
      int hasta = realVal-this.money.size();
      for(int i = 0; i <= hasta; i++)
      {
        this.money.add(null);
      }
      try
      {
        System.out.println("evaluateMoney => Realval: [" + realVal + "]");
        // Float.parseFloat rejects text that is not a number, which ends the process. Negative
        // amounts cannot arrive here, because parseArgs refuses a value that starts with a minus
        // sign.
        this.money.set(realVal, Float.parseFloat(money));
      }
      catch(Exception e)
      {
        System.out.println("Invalid amount, check it.");
        System.exit(1);
      }
    }else{
      System.out.println("Invalid amount, check it.");
      System.exit(1);
    }
  }

  /**
   * Stores the parsed number; text that is not an integer ends the process with status 1.
   */
  public void evaluateTicket(String ticket)
  {
    try
    {
      this.ticket = Integer.parseInt(ticket);
    }
    catch(NumberFormatException e)
    {
      System.out.println("That is not a number, check the number of the ticket.");
      System.exit(1);
    }
  }

  public void evaluateCoupon(String coupon)
  {
    if(coupon.equalsIgnoreCase("em")) {
      this.coupon = Coupon.COMIDAEMPLEADO;
    }
  }

  public void evaluateFile(String file)
  {
    this.msg_file = file;
  }

  public void evaluateIp(String ip)
  {
    this.SERVER_IP = ip;
  }

  public void evaluateTillReverse(String cscn) {
    this.csc_to_reverse = cscn;
  }

  /**
   * Requires at least five characters with a colon at position 2, then parses positions 0-1 as
   * hours and 3-4 as minutes. Characters after position 4 are not checked, so 09:30xyz passes and
   * the whole text is stored.
   */
  public void evaluateFutureOrder(String time)
  {
    boolean error = false;
    int hours = 0;
    int minutes = 0;
    if(time.length()<5)
    {
      error = true;
    }
    else if(time.charAt(2)!=':')
    {
      error = true;
    }
    if(error)
    {
      System.out.println("The time's format was incorrect it should be HH:MM.");
      System.exit(1);
    }

    try
    {
      // Integer.parseInt accepts a leading plus sign, so +9:30 parses as hour 9 and is stored as
      // given.
      hours = Integer.parseInt(time.substring(0,2));
      minutes = Integer.parseInt(time.substring(3,5));
    }catch(NumberFormatException n){
      System.out.println("The time's format was incorrect the input were not numbers.");
      System.exit(1);
    }

    // Example: 24:00 parses but fails here, since hours run 0 to 23; 23:59 is the largest accepted
    // time.
    if(hours<0 || hours>23)
    {
      error=true;
    }
    if(minutes<0 || minutes>59)
    {
      error=true;
    }
    if(error)
    {
      System.out.println("The time's format was incorrect it should be in 24 hours format and HH:MM.");
      System.exit(1);
    }
    else
    {
      this.futureOrder = time;
    }
  }

  /**
   * Double quotes are removed first. Any text containing a comma is then split on commas, and
   * anything else becomes a single argument. So 4,2 gives the two entries dine-in needs, and a
   * name without commas gives one entry.
   */
  public void evaluateOccasionParameters(String parameters)
  {
    String param2 = parameters.replace("\"", "");
    System.out.println("DBG param2: [" + param2 +"]");
    // Table and guest pairs of up to four digits, a comma and more digits match here; the branch
    // below splits other comma text the same way, so the result is identical.
    if(param2.matches("[0-9][0-9]?[0-9]?[0-9]?,[0-9]+"))
    {
      this.occ_args = new ArrayList<String>(Arrays.asList(param2.split(",")));
    }
    else
    {
      if(param2.contains(","))
      {
        // String.split drops trailing empty pieces, so 4, gives one entry and then fails the
        // dine-in size check in validateNewOrder.
        this.occ_args = new ArrayList<String>(Arrays.asList(param2.split(",")));
      }
      else if(!param2.contains(","))
      {
        this.occ_args = new ArrayList<String>();
        this.occ_args.add(param2);
      }
      else
      {
        System.out.println("Checa los parametros de la occasion");
        usage();
        System.exit(1);
      }
    }
  }

  /**
   * Maps each name, ignoring case, to a BeanSalesItemsWO code; the last four names map to TILL_
   * constants rather than PAIDOUT_ ones. An unknown name ends the process with status 1.
   */
  public void evaluatePaidout(String paidout)
  {
    if(paidout.equalsIgnoreCase("salad"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_SALAD;
    }
    else if(paidout.equalsIgnoreCase("saucesDressing"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_SAUCES_DRESSING;
    }
    else if(paidout.equalsIgnoreCase("breadBiscuitPasta"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_BREAD_BISCUIT_PASTA;
    }
    else if(paidout.equalsIgnoreCase("coffeeDesserts"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_COFFEE_DESSERTS;
    }
    else if(paidout.equalsIgnoreCase("meats"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_MEATS;
    }
    else if(paidout.equalsIgnoreCase("pizzaCheese"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_PIZZA_CHEESE;
    }
    else if(paidout.equalsIgnoreCase("beverageExpense"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_BEVERAGE_EXPENSE;
    }
    else if(paidout.equalsIgnoreCase("cover"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_COVER;
    }
    else if(paidout.equalsIgnoreCase("faxMailShipping"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_FAX_MAIL_SHIPPING;
    }
    else if(paidout.equalsIgnoreCase("nonDedExpenses"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_NON_DED_EXPENSES;
    }
    else if(paidout.equalsIgnoreCase("spendingWater"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_SPENDING_WATER;
    }
    else if(paidout.equalsIgnoreCase("BuildingMaintenance"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_BUILDING_MAINTENANCE;
    }
    else if(paidout.equalsIgnoreCase("maintenanceEquipment"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_MAINTENANCE_EQUIPMENT;
    }
    else if(paidout.equalsIgnoreCase("operationUtils"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_OPERATION_UTILS;
    }
    else if(paidout.equalsIgnoreCase("cleaningUtils"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_CLEANING_UTILS;
    }
    else if(paidout.equalsIgnoreCase("officeSupplies"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_OFFICE_SUPPLIES;
    }
    else if(paidout.equalsIgnoreCase("miscellaneousExpenses"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_MISCELLANEOUS_EXPENSES;
    }
    else if(paidout.equalsIgnoreCase("theftLossDamage"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_THEFT_LOSS_DAMAGE;
    }
    else if(paidout.equalsIgnoreCase("motorcycleMaintenance"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_MOTORCYCLE_MAINTENANCE;
    }
    else if(paidout.equalsIgnoreCase("gasoline"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_GASOLINE;
    }
    else if(paidout.equalsIgnoreCase("taxiDelivery"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TAXI_DELIVERY;
    }
    else if(paidout.equalsIgnoreCase("taxiTransfer"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TAXI_TRANSFER;
    }
    else if(paidout.equalsIgnoreCase("taxiNight"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TAXI_NIGHT;
    }
    else if(paidout.equalsIgnoreCase("taxiTraining"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TAXI_TRAINING;
    }
    else if(paidout.equalsIgnoreCase("taxiMarketing"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TAXI_MARKETING;
    }
    else if(paidout.equalsIgnoreCase("freight"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_FREIGHT;
    }
    else if(paidout.equalsIgnoreCase("garbageCollection"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_GARBAGE_COLLECTION;
    }
    else if(paidout.equalsIgnoreCase("iceCosts"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_ICE_COSTS;
    }
    else if(paidout.equalsIgnoreCase("taxiExpenses"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TAXI_EXPENSES;
    }
    else if(paidout.equalsIgnoreCase("totRefundCustomer"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_TOT_REFUND_CUSTOMER;
    }
    else if(paidout.equalsIgnoreCase("advanceApplied"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_ADVANCE_APPLIED;
    }
    else if(paidout.equalsIgnoreCase("lunchCare"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_LUNCH_CARE;
    }
    else if(paidout.equalsIgnoreCase("gas"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_GAS;
    }
    else if(paidout.equalsIgnoreCase("phone"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_PHONE;
    }
    else if(paidout.equalsIgnoreCase("partyExpenses"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_PARTY_EXPENSES;
    }
    else if(paidout.equalsIgnoreCase("refundDinein"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_DINEIN;
    }
    else if(paidout.equalsIgnoreCase("refundDelivery"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_DELIVERY;
    }
    else if(paidout.equalsIgnoreCase("refundCarryout"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_CARRYOUT;
    }
    else if(paidout.equalsIgnoreCase("refundWindow"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_WINDOW;
    }
    else if(paidout.equalsIgnoreCase("refundDineinTax"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_DINEIN_TAX;
    }
    else if(paidout.equalsIgnoreCase("refundDeliveryTax"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_DELIVERY_TAX;
    }
    else if(paidout.equalsIgnoreCase("refundCarryoutTax"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_CARRYOUT_TAX;
    }
    else if(paidout.equalsIgnoreCase("refundWindowTax"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_REFUND_WINDOW_TAX;
    }
    else if(paidout.equalsIgnoreCase("partiesAndEvents"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_PARTIES_AND_EVENTS;
    }
    else if(paidout.equalsIgnoreCase("healthKit"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_HEALTH_KIT;
    }
    else if(paidout.equalsIgnoreCase("moneyBackBringg"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_MONEYBACK_BRINGG;
    }
    else if(paidout.equalsIgnoreCase("futureExpansion03"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_FUTURE_EXP03;
    }
    else if(paidout.equalsIgnoreCase("futureExpansion04"))
    {
      this.paidout = BeanSalesItemsWO.PAIDOUT_FUTURE_EXP04;
    }
    else if(paidout.equalsIgnoreCase("accToPayBringg"))
    {
      this.paidout = BeanSalesItemsWO.TILL_ACCTOPAY_BRINGG;
    }
    else if(paidout.equalsIgnoreCase("refundBringg"))
    {
      this.paidout = BeanSalesItemsWO.TILL_DEPOSIT_BRINGG;
    }
    else if(paidout.equalsIgnoreCase("tillFutExp01"))
    {
      this.paidout = BeanSalesItemsWO.TILL_FUTURE_EXP01;
    }
    else if(paidout.equalsIgnoreCase("tillFutExp02"))
    {
      this.paidout = BeanSalesItemsWO.TILL_FUTURE_EXP02;
    }
    else
    {
      System.out.println("Invalid paidout, check it.");
      System.exit(1);
    }
  }

  /**
   * Fails only when there are more payment slots than money slots; extra money slots are allowed,
   * since sumMoneyPayment counts them as cash.
   */
  private boolean checkMoneyPayment(){
    if(payment.size() > money.size())
    {
      return false;
    }
    return true;
  }

  /**
   * Reports true when the lists differ in length, or when at some index exactly one of money and
   * payment is null. Example: payment [null, CASH] with money [null, 50.0] gives false, while
   * money [10.0] with payment [null] gives true.
   */
  public boolean warningMoneyPayment() {
    if (payment.size() != money.size()) {
      return true;
    }
    for (int i = 0; i < money.size(); i++) {
      if ((money.get(i) == null && payment.get(i) != null) || (money.get(i) != null && payment.get(i) == null)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends one zero per sumPayment entry, so it expects sumMoney to be empty, and it runs once,
   * from parseArgs. Each non-null amount is then added to the total at its slot's payment value.
   */
  private void sumMoneyPayment() {
    System.out.println("DBG payment size(): " + payment.size() + " money size: " + money.size());
    for (int i = 0; i < sumPayment.size(); i++) {
      sumMoney.add((float) 0.0);
    }
    for (int i = 0; i < money.size(); i++) {
      System.out.println("i: [" + i + "]");
      if (money.get(i) != null) {
        // amounts without a matching payment type are added to cash
        if (payment.size() > i) {
          if (payment.get(i) != null) {
            System.out.println("payment.get(i).getValue(): [" + payment.get(i).getValue() + "] " +
                    "money.get(i): [" + money.get(i) + "] : " + "sumMoney.get(payment.get(i).getValue()): [" + 
                    sumMoney.get(payment.get(i).getValue()) + "] ");
            sumMoney.set(payment.get(i).getValue(), money.get(i) +
                    sumMoney.get(payment.get(i).getValue()));
          } else {
            System.out.println("i: [" + i + "] Payment.CASH.getValue(): [" + Payment.CASH.getValue() + "] " +
                    "money.get(i)+sumMoney.get(Payment.CASH.getValue(): [" + money.get(i) +
                    sumMoney.get(Payment.CASH.getValue()) + "]");

            sumMoney.set(Payment.CASH.getValue(), money.get(i) +
                    sumMoney.get(Payment.CASH.getValue()));
          }
        } else {
          // Example: -p1 creditCard -m1 100 -m2 20 gives payment [null, CREDITCARD] and money
          // [null, 100, 20]. Slot 1 adds 100 at index 1, and slot 2, beyond the payment list, adds
          // 20 to cash at index 0.
          sumMoney.set(Payment.CASH.getValue(), money.get(i) +
                  sumMoney.get(Payment.CASH.getValue()));
        }
      }
    }
    // Only the dollar total sets the dollars flag, so a dollar slot with no amount leaves it
    // false.
    if (sumMoney.get(Payment.DOLLAR.getValue()) > 0.0f)
    {
      dollars = true;
    }
  }

  /**
   * An empty array prints usage and exits with status 1. The loop stops one short of the end, so
   * args[index + 1] is always in range. Each option that takes a value fires only when the next
   * argument does not start with a minus sign; an empty-string argument makes those charAt(0)
   * checks throw StringIndexOutOfBoundsException.
   */
  public void parseArgs(String[] args)
  {
    int index = 0;
    if (args.length <= 0) {
      usage();
      System.exit(1);
    }

    // Values are visited as well, and a value matches no option branch. Only a value that follows
    // another value prints the missed-option notice, and that notice does not stop parsing. A
    // repeated option overwrites the earlier one, and -pN and -mN fill the slot named by N.
    for (index = 0; index < args.length-1; index++) {
      if ((args[index].equals("-a")) && (args[(index + 1)].charAt(0) != '-')) {
        evaluateAction(args[(index + 1)]);
      } else if ((args[index].equals("-b")) && (args[(index + 1)].charAt(0) != '-')) {
        evaluateBrand(args[(index + 1)]);
      } else if ((args[index].matches("-p[0-9]?[0-9]?")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluatePayment(args[index], args[(index+1)]);
      } else if ((args[index].equals("-o")) && (args[(index + 1)].charAt(0) != '-')) {
        evaluateOccasion(args[(index + 1)]);
      } else if ((args[index].matches("-m[0-9]?[0-9]?")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateMoney(args[index],args[(index+1)]);
      } else if ((args[index].equals("-n")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateTicket(args[(index + 1)]);
      } else if ((args[index].equals("-c")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateCoupon(args[(index + 1)]);
      } else if ((args[index].equals("-f")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateFile(args[(index + 1)]);
      } else if ((args[index].equals("-i")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateIp(args[(index + 1)]);
      } else if ((args[index].equals("-fo")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateFutureOrder(args[(index + 1)]);
      } else if ((args[index].equals("-op")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateOccasionParameters(args[(index + 1)]);
      } else if ((args[index].equals("-pout")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluatePaidout(args[(index + 1)]);
      } else if ((args[index].equals("-csc")) && (args[(index + 1)].charAt(0) != '-')) {
          evaluateTillReverse(args[(index + 1)]);
      } else if (args[index].equals("-x")) {
        extraInfo = true;
      }  else if (args[index].equals("-pnoa")) {
        prepaidNO = true;
      } else if ((args[index].equals("-h")) && (args[(index + 1)].charAt(0) != '-')) {
        usage();
        System.exit(0);
      } else if (args[index].charAt(0) == '-') {
        System.out.println("There is an option that is not available or incomplete. Check it.");
        usage();
        System.exit(1);
      } else if ((index>0) && (args[(index - 1)].charAt(0) != '-')) {
        System.out.println("You missed an option.");
      }
    }

    // A last flag is set as anywhere else. Any other last option has no value.
    if (args[index].equals("-x")) {
      extraInfo = true;
    } else if (args[index].equals("-pnoa")) {
      prepaidNO = true;
    } else if ((args[(index)].charAt(0) == '-')) {
      System.out.println("There should be a parameter for that last option.");
      usage();
      System.exit(1);
    }

    // Runs only after every argument is read, since money and payment slots may arrive in any
    // order.
    sumMoneyPayment();
  }

  /**
   * Chooses its text from the action parsed so far. An error after -a newOrder or -a paidout
   * therefore prints that action's option list instead of the general one. The general text names
   * the class of a new Probador instance.
   */
  public void usage()
  {
    if (this.action == Action.NEWORDER) {
      System.out.println(
        "\nThe action new order should have the following options:\n\t-i(IP)\n" +
        "\t-b(Brand)\n" +
        "\t-o(Occasion)\n" +
        "\t-op(Occasion Parameters) optional if occasion is not a dine-in, follow by:\n" +
        "\t\t\"customer's name\"\n\t\t\tAs it is, in quotes;when the occasion is window" +
        " or a carry out, this make it optional\n" +
        "\t\t[# of table],[# of guests]\n" +
        "\t\t\twhen the occasion is dine-in example: 4,2\n" +
        "\t-p[1-9](Payment) if you want to cashout\n" +
        "\t-m[1-9](Money) if you want to cashout. -x for extra information in ticket\n");
    } else if (this.action == Action.PAIDOUT) {
      System.out.println("\nThe action paidout should have the following options\n" +
              "\t-i(IP)\n\t-m(money)\n\t-pout(Paidout):\n\t\tsalad" +
              "\t\t\tsaucesDressing\n\t\tbreadBiscuitPasta\t" +
              "coffeeDesserts\n\t\tmeats\t\t\tpizzaCheese\n\t\t" +
              "beverageExpense\t\tcover\n\t\tfaxMailShipping\t" +
              "\tnonDedExpenses\n\t\tspendingWater\t\t" +
              "buildingMaintenance\n\t\tmaintenanceEquipment\t" +
              "operationUtils\n\t\tcleaningUtils\t\tofficeSupplies" +
              "\n\t\tmiscellaneousExpenses\ttheftLossDamage\n" +
              "\t\tmotorcycleMaintenance\tgasoline\n\t\ttaxiDelivery" +
              "\t\ttaxiTransfer\n\t\ttaxiNight\t\ttaxiTraining\n" +
              "\t\ttaxiMarketing\t\tfreight\n\t\tgarbageCollection" +
              "\ticeCosts\n\t\ttaxiExpenses\t\ttotRefundCustomer" +
              "\n\t\tadvanceApplied\t\tlunchCare\n\t\tgas\t\t\t" +
              "phone\n\t\tpartyExpenses\t\tpartiesAndEvents\n\t\t" +
              "refundDinein\t\thealthKit\n\t\trefundDelivery\t\t" +
              "moneyBackBringg\n\t\trefundCarryout\t\tfutureExpansion03" +
              "\n\t\trefundWindow\t\tfutureExpansion04\n\t\t" +
              "refundDineinTax\t\taccToPayBringg\n\t\t" +
              "refundDeliveryTax\ttillFutExp00\n\t\t" +
              "refundCarryoutTax\ttillFutExp01\n\t\t" +
              "refundWindowTax\t\ttillFutExp02\n");
    } else {
      System.out.println(
        " Usage: " + new Probador().getClass().getName() +
        " supported options:\n" +
        "\t-a(Action) follow by:\n" +
        "\t\tnewOrder\n\t\tcancelOrder\n\t\tbankDeposit\n\t\tcscMessage\n\t\ttillIncrease\n\t\ttillDecrease\n\t\t" +
        "orderStatus\n\t\tadvPayment\n\t\tgetSusStatus\n\t\tgetCashierList\n\t\tgetCurrencies\n\t\tisDollarAccepted\n" +
        "\t\tcashOutOrder\n\t\tpaidout\n\t\ttillReverse\n\t\ttillRefund\n" +
        "\t-b(Brand) follow by:\n" +
        "\t\tPH\n\t\tKFC\n" +
        "\t-p[1-9](Payment) follow by:\n" +
        "\t\tcash\n\t\tcreditCard\n\t\tdollar\n\t\tCSCcreditCard\n\t\trappi\n\t\tuberEats\n\t\tsinDelantal\n\t\tbringg\n" +
        "\t-o(Occasion) follow by:\n" +
        "\t\tdine-in\n\t\tdelivery\n\t\tcarryout\n\t\twindow\n" +
        "\t-m[1-9](Money) follow by: the amount of money\n" +
        "\t-n(Ticket Number) followed by: the ticket's number\n" +
        "\t\tused for cancelling an order or for getting an order status\n" +
        "\t-c(Coupon) follow by:\n" +
        "\t\tem(employee's meal)\n" +
        "\t-f(file) follow by the name of the file\n" +
        "\t-i(IP) follow by the ip of the destination machine\n" +
        "\t-fo(Future order) follow by the time in 24 hrs format HH:MM\n" +
        "\t-op(Occasion parameters) follow by:\n" +
        "\t\t\"customer's name\"\n" +
        "\t\t\tAs it is, in quotes; when the occasion is window or a carry out, this make it optional\n" +
        "\t\t[# of table],[# of guests]\n" +
        "\t\t\twe need this when the occasion is dine-in example: 4,2\n" +
        "\t-pout(Paidout) for the options select the action paidout\n" +
        "\t-x for extra information info.\n" +
        "\t-csc:\tCSC Number Reference to reverse.\n" +
        "\t-pnoa:\tPrepaid NewOrder Aggregator Brand (i.e. Uber, Rappi, Sin-Delantal).\n");
    }
  }

  /**
   * Needs a brand, an occasion, the new-order action and an address; dine-in also needs exactly
   * two occasion arguments. When any money slot exists, the payment slots must not outnumber the
   * money slots, and passing that check sets cashout. With no money given, it returns true and
   * leaves cashout unchanged.
   */
  public boolean validateNewOrder()
  {
    if ((this.brand != null) && (this.occasion != null) && 
      (this.action == Action.NEWORDER) && (this.SERVER_IP != null)) {
      if (this.occasion == Occasion.DINEIN) {
        if (this.occ_args == null) {
          return false;
        }
        if (this.occ_args.size() != 2) {
          return false;
        }
      }
      if (this.money.size() > 0) {
        if (!checkMoneyPayment()) {
          System.out.println("The numbers of amount of "
                  + "money and payment's type mismatch");
          return false;
        }
        this.cashout = true;
        return true;
      }  
      return true;
    }
    return false;
  }

  /**
   * Brand is required here but not by validateOrderStatus, which needs only the ticket, action and
   * address.
   */
  public boolean validateCancelOrder() {
    if ((this.brand != null) && (this.ticket != -1) && 
      (this.action == Action.CANCELORDER) && (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  /**
   * Reads the summed cash total, which also holds amounts given without a payment type, so -m 100
   * alone passes the amount test. parseArgs must have run, or getCashMoney throws.
   */
  public boolean validateBankDeposit() {
    if ((getCashMoney() > 0.0f) && 
      (this.action == Action.BANKDEPOSIT) && (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  public boolean validateCscMessage() {
    if ((this.action == Action.CSCMESSAGE) && 
      (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  public boolean validateTillIncrease() {
    if ((getCashMoney() > 0.0f) && 
      (this.action == Action.TILLINCREASE) && (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  public boolean validateTillDecrease() {
    if ((getCashMoney() > 0.0f) && 
      (this.action == Action.TILLDECREASE) && (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  public boolean validateOrderStatus() {
    if ((this.ticket != -1) && 
      (this.action == Action.ORDERSTATUS) && (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  public boolean validateAdvPayment() {
    if ((getCashMoney() > 0.0f) && 
      (this.action == Action.ADVPAYMENT) && (this.SERVER_IP != null)) {
      return true;
    }
    return false;
  }

  /**
   * Like the list, currency and dollar checks that follow, this needs only the address and the
   * matching action.
   */
  public boolean validateSusStatus() {
    if ((this.SERVER_IP != null) && 
      (this.action == Action.SUSSTATUS)) {
      return true;
    }
    return false;
  }

  public boolean validateGetCashierList() {
    if ((this.SERVER_IP != null) && 
      (this.action == Action.GETCASHIERLIST)) {
      return true;
    }
    return false;
  }

  public boolean validateGetDriverList() {
    if ((this.SERVER_IP != null) && 
      (this.action == Action.GETDRIVERLIST)) {
      return true;
    }
    return false;
  }

  public boolean validateGetCurrencies() {
    if ((this.SERVER_IP != null) && 
      (this.action == Action.GETCURRENCIES)) {
      return true;
    }
    return false;
  }

  public boolean validateAcceptDollars() {
    if ((this.SERVER_IP != null) && 
      (this.action == Action.ACCEPTDOLLARS)) {
      return true;
    }
    return false;
  }

  /**
   * Checks the raw money slots rather than the totals, so any -m option passes, even one whose
   * amount is zero.
   */
  public boolean validateCashOutOrder() {
    if ((this.SERVER_IP != null) && 
      (this.action == Action.CASHOUTORDER) && (this.ticket != -1) && 
            (this.money.size() > 0)) {
      return true;
    }
    return false;
  }

  /**
   * Needs a positive cash total and a chosen paidout category, along with the action and address.
   */
  public boolean validatePaidout() {
    if ((getCashMoney() > 0.0f) && 
      (this.action == Action.PAIDOUT) && 
      (this.SERVER_IP != null) && (this.paidout != 0)) {
      return true;
    }
    return false;
  }

  /**
   * The reference defaults to the empty string, so this passes only after a -csc value was given.
   */
  public boolean validateTillReverse() {
    boolean ret = false;
    if ((this.SERVER_IP != null) && 
      (this.action == Action.TILLREVERSE) && !"".equals(this.csc_to_reverse)) {
      ret = true;
    }
    return ret;    
  }

  /**
   * Refund reuses the paidout field, so -pout must pick a category in addition to the ticket
   * number.
   */
  public boolean validateRefund() {
    boolean ret = false;
    if ((this.SERVER_IP != null) && 
      (this.action == Action.TILLREFUND) && (this.ticket != -1) && 
      (this.paidout != 0)) {
      ret = true;
    }
    return ret;    
  }
}
