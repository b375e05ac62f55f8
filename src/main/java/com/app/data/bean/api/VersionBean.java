/*
 * Describes one released version: its number, url, content, creator, timestamps, and int type and
 * forceUpdate codes. Setters return the bean so fields can be chained, and no setter checks or
 * converts its argument.
 */
package com.app.data.bean.api;

import com.app.framework.data.AbsJavaBean;

public class VersionBean extends AbsJavaBean {
    /**
     * Both times are kept as the given strings with no parsing, so ordering versions by time needs
     * the caller to parse them first.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String createUserId;
    private String createUser;
    /**
     * number is a String, so comparing dotted values as text puts "1.10" before "1.9"; split and
     * compare the parts numerically if order matters.
     */
    private String number;
    private String url;
    private String content;
    private int type;// 类型
    /**
     * forceUpdate is an int rather than a boolean, so callers decide which values count as forced;
     * unset it reads 0.
     */
    private int forceUpdate;// 是否强制升级


    public String getAddTimeString() {
        return addTimeString;
    }

    public VersionBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public VersionBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public VersionBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public VersionBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getContent() {
        return content;
    }

    public VersionBean setContent(String content) {
        this.content = content;
        return this;
    }

    public int getType() {
        return type;
    }

    public VersionBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public VersionBean setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public VersionBean setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
        return this;
    }

    public String getCreateUser() {
        return createUser;
    }

    public VersionBean setCreateUser(String createUser) {
        this.createUser = createUser;
        return this;
    }
}
