/*
 * One category of recommended goods: its name and the list of GoodsBean items in it, both
 * read-only.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 分类推荐商品
 */
public class RecommendGoodsBean extends AbsJavaBean {

    private String categoryName;
    private List<GoodsBean> categoryGoods;

    public String getCategoryName() {
        return categoryName;
    }

    public List<GoodsBean> getCategoryGoods() {
        return categoryGoods;
    }
}
