/*
 * Builds absolute endpoint URLs for gold prices, products, articles, orders, billing records, the
 * shop and withdrawal fees. Every method joins the host from ApiHost.getInstance().getApiUrlHost()
 * to a fixed path. Four methods also append a caller-supplied identifier as the last path segment.
 * No method sends a request or keeps state. The host is read afresh on each call, so a host change
 * affects only URLs built afterwards.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_products {
    /**
     * 当前金价
     **/
    public String currentGoldPrice() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/price/currentGoldPrice";
    }

    /**
     * 定期收益
     **/
    public String regularProfit() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/price/income";
    }

    /**
     * 首页banner
     **/
    public String homeBanner() {
        return ApiHost.getInstance().getApiUrlHost() + "/account/banner/queryBannerList";
    }

    /**
     * 新人专享
     **/
    public String queryNewMemberProductList() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/api/queryNewMemberProduct";
    }

    /**
     * 热销产品
     **/
    public String queryHotProductList() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/api/queryHotProductList";
    }

    /**
     * 投资产品
     **/
    public String queryProductList() {
        // The trailing 6 is a fixed path segment that this method takes no argument to change, so
        // a different value needs a different URL.
        return ApiHost.getInstance().getApiUrlHost() + "/product/api/queryProductList/6";
    }

    /**
     * 投资产品
     **/
    public String queryProductById(String productId) {
        // productId is appended as given, with no encoding or null check; a null id yields a URL
        // ending in "null" through Java string concatenation.
        return ApiHost.getInstance().getApiUrlHost() + "/product/api/queryProductById/" + productId;
    }

    /**
     * 找资讯标签列表
     **/
    public String queryArticle() {
        // This no-argument overload and queryArticle(String) share a name but build different
        // paths: "/info/article/list" here versus "/info/article/" plus the id.
        return ApiHost.getInstance().getApiUrlHost() + "/info/article/list";
    }

    /**
     * 找资讯列表
     **/
    public String queryArticleList() {
        return ApiHost.getInstance().getApiUrlHost() + "/info/article";
    }

    /**
     * 找资讯详情
     **/
    public String queryArticle(String id) {
        return ApiHost.getInstance().getApiUrlHost() + "/info/article/" + id;
    }

    /**
     * 下单
     **/
    public String productOrder() {
        // This overload targets the order path itself, while productOrder(String) appends the
        // order id to the same path; for example, id 42 gives host + "/pay/productOrder/42".
        return ApiHost.getInstance().getApiUrlHost() + "/pay/productOrder";
    }

    /**
     * 下单校验
     **/
    public String productOrder(String orderId) {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/productOrder/"+orderId;
    }

    /**
     * 今日金价走势(获取g金手镯金价)
     **/
    public String todayTrend() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/price/todayTrend";
    }

    /**
     * 近期金价
     **/
    public String recentTrend() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/price/recentTrend";
    }

    /**
     * 查询平台累计成交额
     **/
    public String successAmount() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/productOrder/successAmount";
    }

    /**
     * 是否满足投资
     **/
    public String findIsBuy() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/product/findIsBuy";
    }

    /**
     * 查询年化利率
     **/
    public String findFee() {
        // The path is the bare "/mall/setting" base, which getPlatformTotal, findShowNavigation
        // and other methods in ApiHost_user extend with subpaths.
        return ApiHost.getInstance().getApiUrlHost() + "/mall/setting";
    }

    /**
     * 查询订单列表
     **/
    public String queryRecordsByProductId() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/productOrder/queryByProductId";
    }

    /**
     * 文章阅读量+1
     **/
    public String articleRead() {
        return ApiHost.getInstance().getApiUrlHost() + "/info/article/read";
    }

    /**
     * 消费记录
     **/
    public String payBillRecords() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/tbill/records";
    }

    /**
     * 消费记录条数
     **/
    public String countRecords() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/tbill/count/records";
    }

    /**
     * 查询商品列表
     **/
    public String shopDisplay() {
        return ApiHost.getInstance().getApiUrlHost() + "/activity/shop/display";
    }

    /**
     * 查询商品详情
     **/
    public String shopDetail() {
        return ApiHost.getInstance().getApiUrlHost() + "/activity/shop/detail";
    }

    /**
     * 查询提现手续费
     **/
    public String findWithdrawFee() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/withdraw/queryWithdrawInfo";
    }

    /**
     * 获取商品以及优惠券 信息
     **/
    public String queryProductSubtractInfo(String productId) {
        return ApiHost.getInstance().getApiUrlHost() + "/product/api/queryProductSubtractInfo/"+productId;
    }

    /**
     * 产品推荐
     **/
    public String queryInvestProduct() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/api/queryInvestProduct";
    }

    /**
     * 获取商品列表
     **/
    public String goldProductList() {
        // This method and getCycleAndRevenueData share the "/product/gold/product" prefix and end
        // in the sibling segments "list" and "leaseList".
        return ApiHost.getInstance().getApiUrlHost() + "/product/gold/product/list";
    }

    /**
     * 金租
     **/
    public String getCycleAndRevenueData() {
        return ApiHost.getInstance().getApiUrlHost() + "/product/gold/product/leaseList";
    }
}
