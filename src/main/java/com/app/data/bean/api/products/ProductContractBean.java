/*
 * Data holder for a contract entry with a name and a preview URL, both exposed only through
 * getters.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

/**
 * 合同
 */
public class ProductContractBean extends AbsJavaBean {

    private String name;
    private String previewUrl;//预览地址

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
