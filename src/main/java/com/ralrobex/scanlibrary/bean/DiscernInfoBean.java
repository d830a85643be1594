package com.ralrobex.scanlibrary.bean;

import java.io.Serializable;

/* One recognised thing: its name and score, and for the general recognition its label (root) and keyword. */
public class DiscernInfoBean implements Serializable {
    private String name;
    private String score;
    private String root;
    private String keyword;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getRoot() {
        return root;
    }

    public String getKeyword() {
        return keyword;
    }
}
