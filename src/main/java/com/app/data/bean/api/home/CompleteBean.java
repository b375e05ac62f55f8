/*
 * Holds an activity link and a completion flag; it extends no base class, and its void setters
 * cannot be chained.
 */
package com.app.data.bean.api.home;

public class CompleteBean {
    private String activity_url;
    private boolean is_complete;

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }
}
