package com.ralrobex.scanlibrary.bean;

/* The red-wine recognition result. */
public class RedWineBean {
    private String color;

    public String getColor() {
        return color;
    }
}
