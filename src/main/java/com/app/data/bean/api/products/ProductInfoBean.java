/*
 * A name and content pair of strings for one product info entry, with chained setters; unlike
 * ProductIntroduceBean it has no sort key or product id.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

public class ProductInfoBean extends AbsJavaBean{

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public ProductInfoBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ProductInfoBean setContent(String content) {
        this.content = content;
        return this;
    }
}
