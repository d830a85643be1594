package com.ralrobex.scanlibrary.bean;

/* The access-token answer of the recognition service. */
public class DiscernTokenBean {
    private String access_token;
    private long expires_in;
    private String error;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
