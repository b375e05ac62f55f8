/*
 * Pairs a label name with a url string; each setter stores its value unchanged and returns this,
 * so both can be set in one chained call.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

public class LabelListBean extends AbsBean {

    public String getName() {
        return name;
    }

    public LabelListBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public LabelListBean setUrl(String url) {
        this.url = url;
        return this;
    }

    private String name;
    private String url;
}
