/*
 * Carries one help entry: title and content, times in two forms, status, deleted and category
 * strings, and the creator id and name, plus a search word and a collapse flag. Every setter
 * returns this bean, so calls can be chained in one expression. Every getter returns the stored
 * value unchanged.
 */
package com.app.data.bean.api.helper;

import com.app.framework.data.AbsJavaBean;

public class HelperItemBean extends AbsJavaBean {

    /**
     * Each time is kept twice. addTime and addTimeString, and modifyTime and modifyTimeString, are
     * separate fields, and no code links them, so setting one leaves its partner as it was.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String title;
    private String content;
    private String addTime;
    private String modifyTime;
    /**
     * Status and deleted are free strings, and this class checks them against no set of allowed
     * values.
     */
    private String status;
    private String deleted;
    private String createUserId;
    private String createUserName;
    private String category;
    /**
     * 搜索词
     */
    private String searchWord;
    /**
     * 收缩展开
     */
    private boolean contentVisible;

    public String getSearchWord() {
        return searchWord;
    }

    /**
     * Stored as given: null is accepted, and no trimming or matching happens here.
     */
    public HelperItemBean setSearchWord(String searchWord) {
        this.searchWord = searchWord;
        return this;
    }

    /**
     * As a Java boolean this defaults to false, so a new item starts collapsed until
     * setContentVisible(true) is called.
     */
    public boolean isContentVisible() {
        return contentVisible;
    }

    public HelperItemBean setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        return this;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public HelperItemBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public HelperItemBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HelperItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public HelperItemBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public HelperItemBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public HelperItemBean setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public HelperItemBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getDeleted() {
        return deleted;
    }

    public HelperItemBean setDeleted(String deleted) {
        this.deleted = deleted;
        return this;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public HelperItemBean setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
        return this;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public HelperItemBean setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public HelperItemBean setCategory(String category) {
        this.category = category;
        return this;
    }
}
