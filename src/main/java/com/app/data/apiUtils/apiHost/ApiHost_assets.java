/*
 * Builds full request URLs for the gold asset, profit, bean balance and regular order screens by
 * appending a fixed path to the host string from ApiHost.getInstance().getApiUrlHost(). That host
 * is read again on every call. The class holds no fields, so its instances share no state and the
 * methods can be called in any order. Nothing adds a separator between host and path. Each path
 * already begins with a slash, so a host that ends in one yields a double slash.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_assets {

    /**
     * 可用金二级页
     */
    public String viewUsableAmount() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/memberGold/viewUsableAmount";
    }

    /**
     * 我的黄金
     *
     * @return
     */
    public String myMemberGold() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/memberGold/my";
    }

    /**
     * 收益明细
     *
     * @return
     */
    public String queryByMemberId() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/billGold/queryByMemberId";
    }

    /**
     * 手动卖金计算
     *
     * @return
     */
    public String sellGoldCalculate() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/memberGold/sellGoldCalculate";
    }

    /**
     * 卖出黄金
     *
     * @return
     */
    public String sellGold() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/memberGold/sellGold";
    }

    /**
     * 定期收益
     * @return
     */
    public String queryRegularProfit(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/productOrder/queryByMemberId";
    }

    /**
     * 活期收益
     * @return
     */
    public String queryCurrentProfit(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/goldRecord/queryByMemberId";
    }

    /**
     * 查询定期持有明细
     * @return
     */
    public String queryProfitDetail(String productOrderId){
        // The id is appended raw, with no encoding or check: "42" gives host +
        // "/pay/productOrder/42". An empty id leaves a trailing slash, and a null id becomes the
        // text "null" through string concatenation.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/productOrder/"+productOrderId;
    }
    /**
     * 按项目查看定期
     * @return
     */
    public String queryByProductId(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/productOrder/queryByProductId";
    }

    /**
     * 提金下单
     * @return
     */
    public String extractGold(){
        // Unlike its neighbours, this path sits under /mall rather than /pay, so it reaches a
        // different service prefix on the same host.
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/gold/add";
    }


    /**
     * 查看用户资料
     * @return
     */
    public String memberUser(String memberId){
        // The id is appended raw here too: memberId "7" yields host + "/member/memberUser/7". Any
        // slash or query character inside the id changes the resulting path.
        return  ApiHost.getInstance().getApiUrlHost() +"/member/memberUser/"+memberId;
    }

    /**
     * 查看余币
     * @return
     */
    public String beanRcords(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/bean/member/records";
    }

    /**
     * 余币明细
     * @return
     */
    public String beanRcordsDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/bean/record";
    }

    /**
     * 查看用户余币和记录
     * @return
     */
    public String beanInfo(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/bean/info";
    }


    /***
     * @Description: 用于获取资产信息
     */
    public String getMemberAsset(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/memberGold/asset";
    }

    /***
     * @Description: 用于获黄金余币变化列表
     */
    public String queryForWalletList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/bean/wallet/records";
    }


    /**
     * 首页红点标题
     * @return
     */
    public String orderFlag(){
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/new/order/flag";
    }

    /**
     * 查看定期订单
     * @return
     */
    public String  productOrderLookup(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/productOrder/lookup";
    }

    /**
     * Returns host + "/pay/productOrder/flag", a sibling of productOrderLookup under the same
     * order prefix.
     */
    public String  productOrderFlag(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/productOrder/flag";
    }

    /**
     * 黄金理财个性化数据提供接口
     * @return
     */
    public String getGoldInvestmentInfo() {
        return ApiHost.getInstance().getApiUrlHost() + "/info/page/gold/data";
    }

}
