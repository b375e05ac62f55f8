/*
 * One product: type, name, subtitle, heading, heading notes and two secure-gold labels. Only the
 * two labels have setters, so they can be filled in after loading, for example from
 * PlatformGramBean's labels of the same name.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

/**
 * 产品
 * type：6、8（安稳金）等
 */
public class ProductBean extends AbsJavaBean {

    /**
     * type is a plain int, and no constants for its values are defined here.
     */
    private int type;
    private String name;
    /**
     * subhead carries the tag text inside the string itself, so any split is left to the caller.
     */
    private String subhead;//副标题（含标签）
    private String heading;
    private String headingNotes;
    private String secureGoldLabel1;
    private String secureGoldLabel2;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getHeading() {
        return heading;
    }

    public String getHeadingNotes() {
        return headingNotes;
    }

    public String getSecureGoldLabel1() {
        return secureGoldLabel1;
    }

    public void setSecureGoldLabel1(String secureGoldLabel1) {
        this.secureGoldLabel1 = secureGoldLabel1;
    }

    public String getSecureGoldLabel2() {
        return secureGoldLabel2;
    }

    public void setSecureGoldLabel2(String secureGoldLabel2) {
        this.secureGoldLabel2 = secureGoldLabel2;
    }
}
