/*
 * An investment product module: its ModuleTitleBean header and the products under it, both
 * read-only and null if absent.
 */
package com.app.data.bean.api.products;

import com.app.data.bean.api.home.ModuleTitleBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 投资产品模块
 */
public class InvestProductBean extends AbsJavaBean {

    private ModuleTitleBean module;
    private List<ProductBean> productList;

    public ModuleTitleBean getModule() {
        return module;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }
}
