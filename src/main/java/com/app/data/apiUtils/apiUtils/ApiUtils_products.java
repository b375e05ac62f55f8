/*
 * Wraps the product, gold-price, article, order and shop endpoints as one-call methods. Each one
 * builds a GET or POST through OkGoUtil.getRequest() against a URL taken from
 * ApiHost.getProducts(), attaches query or form parameters, and executes it with the caller's
 * JsonCallback, so parsing and result handling stay with the caller. The class keeps no fields, so
 * calls share no state and can run in any order. Paged lists fix their page size here (10 or 15)
 * and take only the page number, except queryFound, which takes the size and always asks for page
 * 1.
 */
package com.app.data.apiUtils.apiUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 产品api
 */
public class ApiUtils_products {

    /**
     * （贵金属）实时金价
     */
    public void current_price(JsonCallback callback) {
        GetRequest request =
                OkGoUtil.getRequest().get(ApiHost.getProducts().currentGoldPrice());
        request.execute(callback);
    }

    /**
     * 预估收益（根据产品和重量）
     */
    public void regular_profit(String productId, String weight, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().regularProfit());
        // Both values are sent as strings exactly as given, so the caller decides how the weight
        // is formatted, for example "10" versus "10.00".
        request.params("productId", productId);
        request.params("weight", weight);
        request.execute(callback);
    }

    /**
     * 首页轮播图
     */
    public void home_banner(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().homeBanner());
        request.execute(callback);
    }

    /**
     * 新手专区产品列表
     */
    public void query_newMemberProductList(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryNewMemberProductList());
        request.execute(callback);
    }

    /**
     * 热销产品产品列表
     */
    public void query_hotProductList(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryHotProductList());
        request.execute(callback);
    }

    /**
     * 产品列表
     */
    public void query_productList(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryProductList());
        request.execute(callback);
    }

    /**
     * 查询产品
     *
     * @param productId
     *         产品主键
     */
    public void query_productById(String productId, JsonCallback callback) {

        // The product id is built into the URL by queryProductById instead of being sent as a
        // query parameter.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryProductById(productId));
        request.execute(callback);
    }

    /**
     * 产品申购记录列表
     *
     * @param productId
     *         产品id
     */
    public void queryRecordsByProductId(String productId, int page, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryRecordsByProductId());
        request.params("productId", productId);
        request.params("pageNum", page);
        // The page size is fixed at 10, so the caller only moves pageNum forward; page 3 asks for
        // the third block of 10 records.
        request.params("pageSize", 10);
        request.execute(callback);
    }

    /**
     * 货款历史账单
     */
    public void payBillRecords(String productId, int page, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().payBillRecords());
        request.params("productId", productId);
        request.params("pageNum", page);
        // This list uses 15 per page, unlike the 10 used by the other paged calls, so any "last
        // page" check a caller makes by counting items must compare against 15.
        request.params("pageSize", 15);
        request.execute(callback);
    }

    /**
     * 根据文章类型查询文章（已上线）
     */
    public void queryArticle(String articleClassCode, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryArticle());
        // This one-page overload fixes status at 1 and calls the queryArticle endpoint. The paged
        // overload below shares the method name but calls queryArticleList and sends no status.
        request.params("status", 1);
        request.params("articleClassCode", articleClassCode);
        request.execute(callback);
    }

    /**
     * 帮助中心文章列表
     */
    public void queryArticle(String articleClassCode, int page, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryArticleList());
        request.params("articleClassCode", articleClassCode);
        request.params("pageNum", page);
        request.params("pageSize", 10);
        request.execute(callback);
    }

    /**
     * 发现文章列表
     */
    public void queryFound(String articleClassCode, int pageSize, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryArticleList());
        request.params("articleClassCode", articleClassCode);
        // This call shares its endpoint with the paged queryArticle overload, but it always
        // requests page 1 and lets the caller choose how many items that page holds.
        request.params("pageNum", 1);
        request.params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 根据文章ID查询协议
     */
    public void queryAgreement(String articleId, JsonCallback callback) {

        // The article id is built into the URL here; articleRead, by contrast, sends its id as a
        // form field.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryArticle(articleId));
        request.execute(callback);
    }

    /**
     * 文章阅读量+1
     */
    public void articleRead(String id, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getProducts().articleRead());
        request.params("id", id);
        request.execute(callback);
    }

    /**
     * 产品购买单接口
     *
     * @param payType
     *         支付方式
     */
    public void productOrder(String productId, String buyPrice, int payType, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getProducts().productOrder());
        request.params("productId", productId);
        // buyType is always 1. payType comes from the caller, and amount is sent as the caller's
        // string without conversion.
        request.params("buyType", 1);
        request.params("amount", buyPrice);
        request.params("payType", payType);
        request.execute(callback);
    }

    /**
     * 产品购买单接口（payType=2）
     *
     * @param payPassword
     *         支付密码
     */
    public void productOrder(String productId, String buyPrice, String payPassword, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getProducts().productOrder());
        request.params("productId", productId);
        request.params("buyType", 1);
        request.params("amount", buyPrice);
        // This overload fixes payType at 2 and adds the pay password. The int overload sends
        // whatever payType it is given and no password.
        request.params("payType", 2);
        request.params("payPassword", payPassword);
        request.execute(callback);
    }

    /**
     * 产品购买单查询
     *
     * @param productId
     *         拼入请求地址的id
     */
    public void productOrder(String productId, JsonCallback callback) {

        // Unlike the two POST overloads of the same name, this one is a GET with the id built into
        // the URL, so it reads an order instead of creating one.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().productOrder(productId));
        request.execute(callback);
    }

    /**
     * 今日价格/近期价格
     *
     * @param day
     *         0=今日价格，其他=近期价格
     */
    public void priceTrend(int day, JsonCallback callback) {

        // A day of 0 selects the today endpoint and any other value selects the recent one, and
        // day is sent in both cases. For example, day 7 calls recentTrend with day=7, while day 0
        // calls todayTrend with day=0.
        String url = day == 0 ? ApiHost.getProducts().todayTrend() : ApiHost.getProducts().recentTrend();
        GetRequest request = OkGoUtil.getRequest().get(url);
        request.params("day", day);
        request.execute(callback);
    }

    /**
     * 产品看涨金额
     */
    public void successAmount(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().successAmount());
        request.execute(callback);
    }

    /**
     * 根据产品ID判断用户是否投资过
     */
    public void findIsBuy(String productId, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().findIsBuy());
        request.params("productId", productId);
        request.execute(callback);
    }

    /**
     * 根据常量名查询常量值
     */
    public void findFee(String keyName, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().findFee());
        request.params("keyName", keyName);
        request.execute(callback);
    }

    /**
     * 提现手续费计算
     */
    public void findWithdrawFee(double amount, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().findWithdrawFee());
        // The double is sent through params, so the text the server receives is its Java string
        // form; 100 goes out as "100.0".
        request.params("amount", amount);
        request.execute(callback);
    }

    /**
     * 门店展示
     */
    public void shopDisplay(double latitude, double longitude, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().shopDisplay());
        // The method takes latitude before longitude, but it adds longitude first, so callers must
        // keep the (latitude, longitude) argument order.
        request.params("longitude", longitude);
        request.params("latitude", latitude);
        request.execute(callback);
    }

    /**
     * 门店详情
     */
    public void shopDetail(int id, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().shopDetail());
        request.params("id", id);
        request.execute(callback);
    }

    /**
     * 兑金总条数
     */
    public void countRecords(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().countRecords());
        request.execute(callback);
    }

    /**
     * 根据产品id查询产品减免息信息
     */
    public void queryProductSubtractInfo(String id, JsonCallback callback) {

        // The id is placed in the URL path by queryProductSubtractInfo and is not sent as a
        // parameter.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryProductSubtractInfo(id));
        request.execute(callback);
    }

    /**
     * 查询理财产品
     */
    public void queryInvestProduct(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().queryInvestProduct());
        request.execute(callback);
    }

    /**
     * 获取黄金产品列表
     */
    public void getGoldList(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().goldProductList());
        request.execute(callback);
    }

    /**
     * 获取计算信息的周期和收益（根据克重和产品id获取产品信息）
     */
    public void getCycleAndRevenueData(String gram, String productId, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getProducts().getCycleAndRevenueData());
        // The gram argument goes out under the name totalGram, unlike regular_profit, which sends
        // its amount as weight.
        request.params("totalGram", gram);
        request.params("productId", productId);
        request.execute(callback);
    }
}
