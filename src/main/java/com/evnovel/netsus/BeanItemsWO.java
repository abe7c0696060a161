/*
 * Holds one order line as plain string fields that callers fill through setters and read back
 * through getters, with no parsing, validation or computation anywhere in the class. Every value,
 * including quantity, price and the tax amounts, is kept as text, so any numeric format is up to
 * the code that sets and reads it. Defaults differ by group: most fields start empty, the
 * b-prefixed product and topping fields start as two spaces, and the six tax fields start as a
 * fixed signed text value, so an untouched instance is not all blanks.
 */
package com.evnovel.netsus;

/**
 * Instances are mutable and unsynchronized; any setter, including one passed null, replaces the
 * default outright, and each getter returns exactly what was last stored.
 */
public class BeanItemsWO {

        /**
         * Fields have package access, so other classes in this package can read or write them
         * directly without going through the accessors.
         */
        String  mDelCode        		= "";
        String  mDelGroup       		= "";
        String  quantity        		= "";
        String  clasType        		= "";
        String  size            		= "";
        String  base            		= "";
        String  product         		= "";
        String  halfItem        		= "";
        /**
         * Eleven numbered topping slots, topping01 through topping11, are each set on their own;
         * nothing here requires them to be filled in order or keeps a count of how many hold
         * values.
         */
        String  topping01       		= "";
        String  topping02       		= "";
        String  topping03       		= "";
        String  topping04       		= "";
        String  topping05       		= "";
        String  topping06       		= "";
        String  topping07       		= "";
        String  topping08       		= "";
        String  topping09       		= "";
        String  topping10       		= "";
        String  topping11       		= "";
        /**
         * bProd and bTopping01 to bTopping11 start as two spaces rather than empty, so a test for
         * "" on an untouched instance fails for these twelve fields. Each bToppingNN matches
         * toppingNN only by its number in the name; the class does not link them.
         */
        String  bProd           		= "  ";
        String  bTopping01      		= "  ";
        String  bTopping02      		= "  ";
        String  bTopping03      		= "  ";
        String  bTopping04      		= "  ";
        String  bTopping05      		= "  ";
        String  bTopping06      		= "  ";
        String  bTopping07      		= "  ";
        String  bTopping08      		= "  ";
        String  bTopping09      		= "  ";
        String  bTopping10      		= "  ";
        String  bTopping11      		= "  ";

        String  price		    		= ""; // ITEM BASE PRICE
        /**
         * Coupon code and coupon value are two separate free-text fields; nothing ties a value to
         * a code or checks that one is set when the other is.
         */
        String  codCouponIt				= "";
        String 	valCouponIt             = "";
        /**
         * All six tax fields start at the nine-character text "-00000.01", a signed value with
         * five integer and two decimal digits, so an unset tax reads as that string rather than as
         * empty or zero; callers that compare or parse taxes must allow for it.
         */
        String 	tax1             		= "-00000.01";
        String 	tax2             		= "-00000.01";
        String 	tax3             		= "-00000.01";
        String 	tax4             		= "-00000.01";
        String 	tax5             		= "-00000.01";
        String 	tax6             		= "-00000.01";
        /**
         * This field name starts with a capital letter, unlike the others; its accessors are
         * getYRGMenuItem and setYRGMenuItem.
         */
        String  YRGMenuItem     		= "";  
        String  description        		= "";
        
        
        
		/**
		 * Accessor names capitalize the field's first letter, so mDelCode, mDelGroup and bProd are
		 * reached through getMDelCode, getMDelGroup, getBProd and the matching setters.
		 */
		public String getMDelCode() {
			return mDelCode;
		}
		public void setMDelCode(String mDelCode) {
			this.mDelCode = mDelCode;
		}
		public String getMDelGroup() {
			return mDelGroup;
		}
		public void setMDelGroup(String mDelGroup) {
			this.mDelGroup = mDelGroup;
		}
		public String getQuantity() {
			return quantity;
		}
		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}
		public String getClasType() {
			return clasType;
		}
		public void setClasType(String clasType) {
			this.clasType = clasType;
		}
		public String getSize() {
			return size;
		}
		public void setSize(String size) {
			this.size = size;
		}
		public String getBase() {
			return base;
		}
		public void setBase(String base) {
			this.base = base;
		}
		public String getProduct() {
			return product;
		}
		public void setProduct(String product) {
			this.product = product;
		}
		public String getHalfItem() {
			return halfItem;
		}
		public void setHalfItem(String halfItem) {
			this.halfItem = halfItem;
		}
		public String getTopping01() {
			return topping01;
		}
		public void setTopping01(String topping01) {
			this.topping01 = topping01;
		}
		public String getTopping02() {
			return topping02;
		}
		public void setTopping02(String topping02) {
			this.topping02 = topping02;
		}
		public String getTopping03() {
			return topping03;
		}
		public void setTopping03(String topping03) {
			this.topping03 = topping03;
		}
		public String getTopping04() {
			return topping04;
		}
		public void setTopping04(String topping04) {
			this.topping04 = topping04;
		}
		public String getTopping05() {
			return topping05;
		}
		public void setTopping05(String topping05) {
			this.topping05 = topping05;
		}
		public String getTopping06() {
			return topping06;
		}
		public void setTopping06(String topping06) {
			this.topping06 = topping06;
		}
		public String getTopping07() {
			return topping07;
		}
		public void setTopping07(String topping07) {
			this.topping07 = topping07;
		}
		public String getTopping08() {
			return topping08;
		}
		public void setTopping08(String topping08) {
			this.topping08 = topping08;
		}
		public String getTopping09() {
			return topping09;
		}
		public void setTopping09(String topping09) {
			this.topping09 = topping09;
		}
		public String getTopping10() {
			return topping10;
		}
		public void setTopping10(String topping10) {
			this.topping10 = topping10;
		}
		public String getTopping11() {
			return topping11;
		}
		public void setTopping11(String topping11) {
			this.topping11 = topping11;
		}
		public String getBProd() {
			return bProd;
		}
		public void setBProd(String bProd) {
			this.bProd = bProd;
		}
		public String getBTopping01() {
			return bTopping01;
		}
		public void setBTopping01(String bTopping01) {
			this.bTopping01 = bTopping01;
		}
		public String getBTopping02() {
			return bTopping02;
		}
		public void setBTopping02(String bTopping02) {
			this.bTopping02 = bTopping02;
		}
		public String getBTopping03() {
			return bTopping03;
		}
		public void setBTopping03(String bTopping03) {
			this.bTopping03 = bTopping03;
		}
		public String getBTopping04() {
			return bTopping04;
		}
		public void setBTopping04(String bTopping04) {
			this.bTopping04 = bTopping04;
		}
		public String getBTopping05() {
			return bTopping05;
		}
		public void setBTopping05(String bTopping05) {
			this.bTopping05 = bTopping05;
		}
		public String getBTopping06() {
			return bTopping06;
		}
		public void setBTopping06(String bTopping06) {
			this.bTopping06 = bTopping06;
		}
		public String getBTopping07() {
			return bTopping07;
		}
		public void setBTopping07(String bTopping07) {
			this.bTopping07 = bTopping07;
		}
		public String getBTopping08() {
			return bTopping08;
		}
		public void setBTopping08(String bTopping08) {
			this.bTopping08 = bTopping08;
		}
		public String getBTopping09() {
			return bTopping09;
		}
		public void setBTopping09(String bTopping09) {
			this.bTopping09 = bTopping09;
		}
		public String getBTopping10() {
			return bTopping10;
		}
		public void setBTopping10(String bTopping10) {
			this.bTopping10 = bTopping10;
		}
		public String getBTopping11() {
			return bTopping11;
		}
		public void setBTopping11(String bTopping11) {
			this.bTopping11 = bTopping11;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getCodCouponIt() {
			return codCouponIt;
		}
		public void setCodCouponIt(String codCouponIt) {
			this.codCouponIt = codCouponIt;
		}
		public String getValCouponIt() {
			return valCouponIt;
		}
		public void setValCouponIt(String valCouponIt) {
			this.valCouponIt = valCouponIt;
		}
		public String getTax1() {
			return tax1;
		}
		public void setTax1(String tax1) {
			this.tax1 = tax1;
		}
		public String getTax2() {
			return tax2;
		}
		public void setTax2(String tax2) {
			this.tax2 = tax2;
		}
		public String getTax3() {
			return tax3;
		}
		public void setTax3(String tax3) {
			this.tax3 = tax3;
		}
		public String getTax4() {
			return tax4;
		}
		public void setTax4(String tax4) {
			this.tax4 = tax4;
		}
		public String getTax5() {
			return tax5;
		}
		public void setTax5(String tax5) {
			this.tax5 = tax5;
		}
		public String getTax6() {
			return tax6;
		}
		public void setTax6(String tax6) {
			this.tax6 = tax6;
		}
		public String getYRGMenuItem() {
			return YRGMenuItem;
		}
		/**
		 * The parameter name differs from the field, but the value is stored unchanged into
		 * YRGMenuItem.
		 */
		public void setYRGMenuItem(String menu_item) {
			this.YRGMenuItem = menu_item;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String desc) {
			this.description = desc;
		}
              
}
