/*
 * Read-only holder: nothing in it sets the two fields, so each stays null unless filled from
 * outside.
 */
package com.ralrobex.scanlibrary.bean;

/* The currency-recognition result. */
public class CurrencyInfoBean {
    private String currencyName;
    private String currencyCode;

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
