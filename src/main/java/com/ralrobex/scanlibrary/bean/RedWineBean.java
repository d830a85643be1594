package com.ralrobex.scanlibrary.bean;

/* The red-wine recognition result. */
public class RedWineBean {
    private String wineNameCn;
    private String wineNameEn;
    private String countryCn;
    private String color;

    public String getWineNameCn() {
        return wineNameCn;
    }

    public String getWineNameEn() {
        return wineNameEn;
    }

    public String getCountryCn() {
        return countryCn;
    }

    public String getColor() {
        return color;
    }
}
