/*
 * One business introduction entry: a title and the link to its detail page, both read-only.
 */
package com.app.data.bean.api.home;

import com.app.framework.data.AbsJavaBean;

/**
 * 业务介绍条目
 */
public class BusinessIntroduceBean extends AbsJavaBean {

    private String title;
    private String link;//详情链接

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
