/*
 * Builds request URLs for T-bill, lease-back, gold extraction and related read-status endpoints.
 * Each one joins the host from ApiHost.getInstance().getApiUrlHost() with a fixed path, and the
 * host is read afresh on every call. There are no fields, so there is no shared state and no
 * required call order. Three methods take a string that is appended to the path unencoded; the
 * rest take no arguments.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_bill {


    /***
     * @Description: 查询用户t单和租金信息  租回
     */
    public String tbillCenterList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/center/list";
    }

    /***
     * @Description: 查询用户T单列表 租期
     */
    public String tbillLeaseday(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseday";
    }

    /***
     * @Description: 查询用户门店租回列表
     */
    public String tbillLeaseback(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseback";
    }

    /**
     * Returns host + "/product/product/find/protocol". It is the only method here under /product;
     * the others sit under /pay, /operation or /member.
     */
    public String findProtocol(){
        return  ApiHost.getInstance().getApiUrlHost() +"/product/product/find/protocol";

    }

    /***
     * @Description: 我的中心T单卖出租回
     */
    public String tbillCenter(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/center";
    }

    /***
     * @Description: 我的中心T单未支付
     */
    public String tbillUnpaid(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/waiting/list";
    }


    /***
     * @Description: 提金手续费
     */
    public String extractGoldFee(String  goldAmount){
        // goldAmount is appended exactly as given, so its text format decides the final segment:
        // "10.5" gives host + "/pay/extractGold/find/fee/10.5". A null becomes "null", and a value
        // containing a slash adds extra path levels.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/find/fee/"+goldAmount;
    }

    /***
     * @Description: 提金手续费支付下单
     */
    public String extractGoldPay(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/pay";
    }



    /***
     * @Description: 查询提交订单信息
     */
    public String extractGoldDetail(){
        // Builds the same URL as extractOrderFindDetail, so callers of either method reach one
        // endpoint. Changing the path in one method does not change it in the other.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/findDetail";
    }

    /***
     * @Description: T单购买详情
     */
    public String tbillSaleDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/sale/detail";
    }

    /***
     * @Description: T单租回详情
     */
    public String leasebackDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseback/detail";
    }

    /***
     * @Description: T单租回历史记录
     */
    public String leasebackHistoryList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseback/history/list";
    }

    /***
     * @Description: 提金订单列表
     */
    public String extractGoldOrderList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/findMyList";
    }

    /***
     * @Description: 获取指定提金订单
     */
    public String extractOrderFindDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/findDetail";
    }

    /***
     * @Description: 关闭提金订单
     */
    public String extractOrderClose(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/close/order";
    }

    /***
     * @Description: 提金订单已读
     */
    public String extractOrderRead(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/extractGold/read";
    }

    /***
     * @Description: 我的中心我的T单已读
     */
    public String tbillRead(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/read";
    }

    /***
     * @Description: 我的中心我的T单未读数
     */
    public String tbillUnreadNum(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/unread/num";
    }
    /***
     * @Description: 查询所有即将到期的T单(非待确认)消息未读数接口
     */
    public String effectiveUnreadNum(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/effective/unread/num";
    }

    /***
     * @Description: 待确认T单列表已读
     */
    public String undeterminedRead(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/undetermined/read";
    }

    /***
     * @Description: 获取服务器当前时间
     */
    public String currentTime(){
        // Server time comes from the /operation service rather than /pay, so it is reached through
        // a different prefix on the same host.
        return  ApiHost.getInstance().getApiUrlHost() +"/operation/price/activity/current/time";
    }

    /***
     * @Description: 已预约买回列表接口
     */
    public String tbillLeasedayList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseday/list";
    }
    /***
     * @Description: 门店租回市场报价回显接口
     */
    public String leasePrice(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/query/leasebackPrice";
    }

    /***
     * @Description: 端内通知
     */
    public String tbillPop(String leixing){
        // The type string is appended unencoded as the last path segment: "1" gives host +
        // "/member/operation/find/tbill/popup/1", and null becomes "null".
        return  ApiHost.getInstance().getApiUrlHost() +"/member/operation/find/tbill/popup/"+leixing;
    }
}
