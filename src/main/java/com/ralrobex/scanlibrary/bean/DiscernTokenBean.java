package com.ralrobex.scanlibrary.bean;

/* The access-token answer of the recognition service. */
public class DiscernTokenBean {
    private String access_token;
    private String error;

    public String getAccess_token() {
        return access_token;
    }

    public String getError() {
        return error;
    }
}
