/*
 * Gathers a name, phone, IDNum and gram value for one request, with setters that return the bean
 * for chaining.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class DrawGoldData extends AbsJavaBean {
    private String name;
    private String phone;
    private String IDNum;
    /**
     * gram is a String, so no numeric check happens here; a caller must parse it, for example
     * "2.5" to 2.5, before any arithmetic.
     */
    private String gram;

    public String getName() {
        return name;
    }

    public DrawGoldData setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public DrawGoldData setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getIDNum() {
        return IDNum;
    }

    public DrawGoldData setIDNum(String IDNum) {
        this.IDNum = IDNum;
        return this;
    }

    public String getGram() {
        return gram;
    }

    public DrawGoldData setGram(String gram) {
        this.gram = gram;
        return this;
    }
}
