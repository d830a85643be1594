package com.ralrobex.scanlibrary.bean;

import com.google.gson.annotations.SerializedName;

/* The card (ID card) recognition result: each field is a recognised line. */
public class CardInfoBean {
    /**
     * The JSON keys are these Chinese labels. A field stays null when its key is absent.
     */
    @SerializedName("姓名")
    private Words name;
    @SerializedName("公民身份号码")
    private Words number;

    public Words getName() {
        return name;
    }

    public Words getNumber() {
        return number;
    }

    public static class Words {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
