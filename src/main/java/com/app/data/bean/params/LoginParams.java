/*
 * Serializable holder for login request values: a login name, a password and two int codes for
 * type and source. Every field has a getter and a setter, and both int codes stay 0 until they are
 * set.
 */
package com.app.data.bean.params;

import java.io.Serializable;

/**
 * 登录参数
 */
public class LoginParams implements Serializable {

    private String loginName;
    private String password;
    private int loginType;
    private int loginSource;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }
}
