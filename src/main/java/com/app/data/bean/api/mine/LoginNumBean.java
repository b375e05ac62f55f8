/*
 * Carries a login count and a popup flag as ints, each settable through chaining setters.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

public class LoginNumBean extends AbsJavaBean {

    /**
     * Reads 0 if the source never set it.
     */
    private int loginNum;

    // 0无广告 1有广告
    private int popup;

    public int getPopup() {
        return popup;
    }

    public LoginNumBean setPopup(int popup) {
        this.popup = popup;
        return this;
    }

    public int getLoginNum() {
        return loginNum;
    }

    public LoginNumBean setLoginNum(int loginNum) {
        this.loginNum = loginNum;
        return this;
    }
}
