/*
 * Holds one message entry as plain state with chained setters. Times arrive as preformatted
 * strings, and skipType and status are plain ints with no meaning assigned here.
 */
package com.app.data.bean.api.message;

import com.app.framework.data.AbsJavaBean;

public class MessageItemBean extends AbsJavaBean {

    /**
     * contentVisible starts false and changes only through its setter; nothing here links it to
     * whether content is null or empty.
     */
    public boolean isContentVisible() {
        return contentVisible;
    }

    public MessageItemBean setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        return this;
    }

    private boolean contentVisible;

    private String addTimeString;
    private String modifyTimeString;
    private String title;
    private String content;
    private int skipType;
    private int status;

    /**
     * Returns the string as stored; no date parsing is done, so sorting these values compares
     * text, not times.
     */
    public String getAddTimeString() {
        return addTimeString;
    }

    public MessageItemBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public MessageItemBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MessageItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public MessageItemBean setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * skipType and status default to 0 and accept any int; this class defines no constants for
     * them.
     */
    public int getSkipType() {
        return skipType;
    }

    public MessageItemBean setSkipType(int skipType) {
        this.skipType = skipType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public MessageItemBean setStatus(int status) {
        this.status = status;
        return this;
    }
}
