/*
 * Builds request URLs for invitations, rewards, coupons, sign-in, tasks, mining display and gift
 * exchange. Each method appends a fixed path to the host returned by
 * ApiHost.getInstance().getApiUrlHost() at call time. The class keeps no fields and no method
 * takes a parameter, so every result depends only on that host string and calls can come in any
 * order. Most paths sit under /activity, with a few under /pay, /member and /operation.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_coupon {


    /***
     * @Description: 邀请好友列表
     */
    public String invitationFriendsList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/member/memberUser/invitation/list";
    }

    /***
     * @Description: 奖励列表
     */
    public String rewardsList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/rewards/list";
    }


    /***
     * @Description: 奖励统计
     */
    public String rewardsSum(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/rewards";
    }



    /***
     * @Description: 查询用户优惠券列表
     */
    public String couponList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/member/list";
    }

    /***
     * @Description: 查询用户可用优惠券列表
     */
    public String usableList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/usable/list";
    }

    /***
     * @Description: 用户选择优惠券（优惠券锁定）
     */
    public String  chooseCoupon(){
        // Coupon locking goes to the /pay order service rather than /activity, where the coupon
        // queries live, so this call uses a different service prefix than the coupon lists.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/productOrder/chooseCoupon";
    }


    /***
     * @Description: 根据用户ID查询优惠条数
     */
    public String couponNum(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/member/num";
    }

    /***
     * @Description: 查询协议
     */
    public String  contract(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/contract";
    }


    /***
     * @Description: 查询优惠券推荐
     */
    public String  couponRecommend(){
        // Returns the same URL as usableList; only the method name differs. A path change made in
        // one method is not seen by callers of the other.
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/usable/list";
    }


    /***
     * @Description: 查询用户优惠券列表
     */
    public String  couponNewList(){
        // Also returns the same URL as couponList: "/activity/coupon/member/list" on the current
        // host.
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/member/list";
    }

    /**
     * 奖励中心
     * @return
     */
    public String  triggerList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/coupon/trigger/list";
    }


    /***
     * @Description: 分享方案开关
     */
    public String  queryShareSwitch(){
        return  ApiHost.getInstance().getApiUrlHost() +"/operation/share/setting/queryShareSwitch";
    }

    /***
     * @Description: 画像信息
     */
    public String  memberStatistics(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/bean/member/statistics";
    }

    /***
     * @Description: 获取用户每天任务的状态
     */
    public String  taskStatus(){
        // This method and memberStatistics both go to /pay/bean/member, the bean-balance service,
        // rather than /activity.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/bean/member/task/status";
    }

    /***
     * @Description: 签到
     */
    public String  signInfo(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/sign/query/sign/info";
    }


    /***
     * @Description: 签到申请
     */
    public String  signApply(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/sign/apply";
    }

    /***
     * @Description: 展示挖矿信息
     */
    public String  miningShow(){
        // Mining display is served under /pay/trade, the same prefix that
        // ApiHost_pay.commonPayRequest uses.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/trade/mine/show";
    }

    /***
     * @Description: 热门商品列表
     */
    public String  otayoniiGoodsHot(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/hot/list";
    }

    /***
     * @Description: 奖品展示列表
     */
    public String  otayoniiGoodsList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/display/list";
    }

    /***
     * @Description: 兑换
     */
    public String  otayoniiExchange(){
        // The exchange call targets /activity/gift/member/record. That path differs from
        // giftRecords' /activity/gift/record only by the extra /member segment.
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/member/record";
    }

    /***
     * @Description: 兑换详情
     */
    public String  giftDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/detail";
    }

    /***
     * @Description: 兑换记录
     */
    public String  giftRecords(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/record";
    }

    /***
     * @Description: 奖品兑换记录详情
     */
    public String  giftRecordDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/record/detail";
    }

    /***
     * @Description: 奖品领取限制
     */
    public String  giftLimit(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/gift/limit";
    }

}
