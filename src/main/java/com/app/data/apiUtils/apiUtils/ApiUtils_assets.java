/*
 * Sends the asset, earnings, gold sale, bean record and order requests for the current user. Each
 * method gets the endpoint URL from ApiHost.getmAssets() and creates a GET or POST through
 * OkGoUtil.getRequest(). It then attaches parameters keyed by ApiParamsKey constants and calls
 * execute(callback), so results arrive only through the JsonCallback and nothing is returned.
 * Paged queries fix pageSize at 10 and take the page number from the caller. The class has no
 * fields, so calls share no state here.
 */
package com.app.data.apiUtils.apiUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ApiUtils_assets {

    /**
     * 我的资产总价值
     **/
    public void viewUsableAmount(JsonCallback callback) {
        OkGoUtil.getRequest().get(ApiHost.getmAssets().viewUsableAmount()).execute(callback);
    }

    /**
     * 我的g金手镯投资信息
     **/
    public void myMemberGold(JsonCallback callback) {
        OkGoUtil.getRequest().get(ApiHost.getmAssets().myMemberGold()).execute(callback);
    }

    /**
     * 我的资产-资产总计
     **/
    public void getMemberAsset(JsonCallback callback) {
        OkGoUtil.getRequest().get(ApiHost.getmAssets().getMemberAsset()).execute(callback);
    }

    /**
     * 获取消费金 金豆交易记录详情
     **/
    public void queryByMemberId(int pageNo, int type, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryByMemberId());
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        mRequest.params(ApiParamsKey.type, type);
        // Here the caller's type fills the "type" key and tradeType is fixed at 0; beanRecords
        // instead puts its tradeType argument under "type".
        mRequest.params(ApiParamsKey.tradeType, 0);
        mRequest.execute(callback);
    }

    /**
     * 卖金-计算金额/手续费
     **/
    public void sellGoldCalculate(String weight, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().sellGoldCalculate());
        // weight stays a String, so it is sent exactly as the caller formatted it, with no numeric
        // check here; sellGold sends the same key.
        mRequest.params(ApiParamsKey.weight, weight);
        mRequest.execute(callback);
    }

    /**
     * 卖金
     **/
    public void sellGold(String weight, String payPassword, JsonCallback callback) {
        // Unlike the calculation call, this one is a POST and adds payPassword next to weight.
        PostRequest mRequest = OkGoUtil.getRequest().post(ApiHost.getmAssets().sellGold());
        mRequest.params(ApiParamsKey.weight, weight);
        mRequest.params(ApiParamsKey.payPassword, payPassword);
        mRequest.execute(callback);
    }


    /**
     * 我的资产-定期收益
     **/
    public void queryRegularProfit(int pageNo, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryRegularProfit());
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        // payStatus 2 with status 1 is one fixed combination on the endpoint that
        // queryAccrualRecords and queryToBePaidRecords also use; queryAccrualRecords(page, 1)
        // sends exactly the same parameters as this method.
        mRequest.params(ApiParamsKey.payStatus, 2);
        mRequest.params(ApiParamsKey.status, 1);
        mRequest.execute(callback);
    }

    /**
     * 我的资产-累计收益
     **/
    public void queryAccrualRecords(int pageNo, int status, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryRegularProfit());
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        mRequest.params(ApiParamsKey.payStatus, 2);
        // Only status comes from the caller, and payStatus stays 2; for example, pageNo 3 with
        // status 0 sends pageNum=3, pageSize=10, payStatus=2, status=0.
        mRequest.params(ApiParamsKey.status, status);
        mRequest.execute(callback);
    }

    /**
     * 我的资产-待发收益
     **/
    public void queryToBePaidRecords(int pageNo, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryRegularProfit());
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        // payStatus 1 with status 0 separates this list from the other two calls on the
        // queryRegularProfit endpoint.
        mRequest.params(ApiParamsKey.payStatus, 1);
        mRequest.params(ApiParamsKey.status, 0);
        mRequest.execute(callback);
    }


    /**
     * 定期收益-查询活期收益
     **/
    public void queryCurrentProfit(int pageNo, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryCurrentProfit());
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        mRequest.execute(callback);
    }

    /**
     * 我的资产-查看交易记录
     **/
    public void queryForWalletList(String min, int pageNo, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryForWalletList());
        // The min argument is sent under the memberId key, so it must hold the value the server
        // reads as memberId.
        mRequest.params(ApiParamsKey.memberId, min);
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        mRequest.execute(callback);
    }

    /**
     * 每次收益详情
     **/
    public void queryProfitDetail(String orderId, JsonCallback callback) {
        // orderId goes to the URL builder rather than into the parameters, so this request adds no
        // parameters of its own.
        OkGoUtil.getRequest().get(ApiHost.getmAssets().queryProfitDetail(orderId)).execute(callback);
    }

    /**
     * 根据产品订单信息查询打款记录
     **/
    public void queryByProductId(int pageNo, String orderId, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().queryByProductId());
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        // The orderId argument is sent under the productId key, so the server sees it as productId
        // whatever the Java argument is called.
        mRequest.params(ApiParamsKey.productId, orderId);
        mRequest.execute(callback);
    }

    /**
     * 提取金手镯
     **/
    public void extractGold(String mobile, JsonCallback callback) {
        PostRequest mRequest = OkGoUtil.getRequest().post(ApiHost.getmAssets().extractGold());
        mRequest.params(ApiParamsKey.mobile, mobile);
        mRequest.execute(callback);
    }

    /**
     * 查询会员用户相关信息
     **/
    public void memberUser(String token, JsonCallback callback) {
        // token is passed to the URL builder and is not set as a parameter or header here.
        OkGoUtil.getRequest().get(ApiHost.getmAssets().memberUser(token)).execute(callback);
    }

    /**
     * 根据不同条件获取交易记录列表
     **/
    public void beanRecords(int pageNo, int tradeType, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().beanRcords());
        mRequest.params(ApiParamsKey.type, tradeType);
        mRequest.params(ApiParamsKey.pageNum, pageNo);
        mRequest.params(ApiParamsKey.pageSize, 10);
        mRequest.execute(callback);
    }

    /**
     * 金豆详情记录
     **/
    public void beanRcordsDetail(String recordId, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().beanRcordsDetail());
        mRequest.params(ApiParamsKey.recordId, recordId);
        mRequest.execute(callback);
    }

    //------------------------我的订单--------------------

    /**
     * 查询是否有新订单
     */
    public void mallOrderFlag(JsonCallback callback) {
        OkGoUtil.getRequest().get(ApiHost.getmAssets().orderFlag()).execute(callback);
    }

    /* 查看黄金投资订单 */
    public void productOrderLookup(int payStatus, JsonCallback callback) {
        // This method POSTs payStatus, while productOrderFlag below sends the same key with GET to
        // a different endpoint.
        PostRequest mRequest = OkGoUtil.getRequest().post(ApiHost.getmAssets().productOrderLookup());
        mRequest.params(ApiParamsKey.payStatus, payStatus);
        mRequest.execute(callback);
    }

    /* 查看是否存在未支付的黄金投资订单 */
    public void productOrderFlag(int payStatus, JsonCallback callback) {
        GetRequest mRequest = OkGoUtil.getRequest().get(ApiHost.getmAssets().productOrderFlag());
        mRequest.params(ApiParamsKey.payStatus, payStatus);
        mRequest.execute(callback);
    }

    /**
     * 获取金手镯投资信息
     **/
    public void getGoldInvestmentInfo(JsonCallback callback) {
        OkGoUtil.getRequest().get(ApiHost.getmAssets().getGoldInvestmentInfo()).execute(callback);
    }
}
