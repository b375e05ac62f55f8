/*
 * A gold product tag: product id as a string and a display name, both read-only.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

/**
 * 黄金产品标签
 */
public class GoldItemBean extends AbsJavaBean {

    private String productId;
    private String name;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }
}
