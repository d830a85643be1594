package com.ralrobex.scanlibrary.bean;

/* The currency-recognition result. */
public class CurrencyInfoBean {
    private String currencyName;
    private String currencyCode;
    private String currencyDenomination;
    private String year;

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDenomination() {
        return currencyDenomination;
    }

    public String getYear() {
        return year;
    }
}
