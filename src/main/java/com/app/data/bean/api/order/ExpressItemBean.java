/*
 * One logistics track entry: a time string and its text description, both read-only.
 */
package com.app.data.bean.api.order;

import com.app.framework.data.AbsJavaBean;

/**
 * 物流轨迹条目
 */
public class ExpressItemBean extends AbsJavaBean {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
