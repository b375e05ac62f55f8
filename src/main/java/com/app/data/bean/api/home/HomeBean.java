/*
 * Bundles home screen data: a price held as a string, a banner list and two product lists. Setters
 * return this bean for chaining. Getters hand back the same list objects they were given, so edits
 * through a returned list change the bean's contents.
 */
package com.app.data.bean.api.home;

import com.app.data.bean.api.products.ProductBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class HomeBean extends AbsJavaBean {
    /**
     * The price is kept as text, so this class does no number formatting or rounding.
     */
    private String currentPrice;
    private List<HomeBannerBean> bannerBeanList;
    private List<ProductBean> hotBeanList;
    private List<ProductBean> newBeanList;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public HomeBean setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
        return this;
    }

    public List<HomeBannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public HomeBean setBannerBeanList(List<HomeBannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
        return this;
    }

    public List<ProductBean> getHotBeanList() {
        return hotBeanList;
    }

    public HomeBean setHotBeanList(List<ProductBean> hotBeanList) {
        this.hotBeanList = hotBeanList;
        return this;
    }

    public List<ProductBean> getNewBeanList() {
        return newBeanList;
    }

    public HomeBean setNewBeanList(List<ProductBean> newBeanList) {
        this.newBeanList = newBeanList;
        return this;
    }
}
