/*
 * A product category that extends AbsBean, unlike most beans here, and declares only a read-only
 * name.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

/**
 * 商品分类（id为分类id）
 */
public class CategoryNameBean extends AbsBean {

    private String name;

    public String getName() {
        return name;
    }
}
