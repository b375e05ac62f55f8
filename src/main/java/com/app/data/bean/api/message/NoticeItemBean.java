/*
 * Holds one notice entry, the element type of MessageBean's list, as plain state with chained
 * setters that store values unchanged.
 */
package com.app.data.bean.api.message;

import com.app.framework.data.AbsJavaBean;

public class NoticeItemBean extends AbsJavaBean {

    /**
     * The field is named isFirst while its accessors are isFirst() and setFirst(), so the property
     * named by the accessors is first; a mapper that reads fields directly sees isFirst instead.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public NoticeItemBean setFirst(boolean first) {
        isFirst = first;
        return this;
    }

    private boolean isFirst;

    public int getStatus() {
        return status;
    }

    public NoticeItemBean setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * status starts at 0 and takes any int; the time fields are strings stored as given, so none
     * is parsed or checked here.
     */
    private int status;
    private String addTimeString;
    private String modifyTimeString;
    private String title;
    private String remark;
    private String content;
    private String author;

    public String getAddTimeString() {
        return addTimeString;
    }

    public NoticeItemBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public NoticeItemBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NoticeItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * remark is kept apart from content; neither setter changes the other.
     */
    public String getRemark() {
        return remark;
    }

    public NoticeItemBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getContent() {
        return content;
    }

    public NoticeItemBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public NoticeItemBean setAuthor(String author) {
        this.author = author;
        return this;
    }
}
