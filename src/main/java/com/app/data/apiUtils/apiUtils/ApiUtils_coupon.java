package com.app.data.apiUtils.apiUtils;

import android.text.TextUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Each method sends one request to a path from ApiHost.getCoupon() and reports only through the
 * given JsonCallback.
 */
public class ApiUtils_coupon {

    /**
     * GET rewards/list 我的推荐
     *
     * @param memberId
     * @param pageNum
     * @param callback
     */
    public void rewardsList(String memberId, int pageNum, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().rewardsList());

        get.params("memberId", memberId);
        get.params("pageNum", pageNum);
        get.params("pageSize", 10);

        get.execute(callback);
    }

    /**
     * GET invitationFriends/list 推荐好友列表
     *
     * @param memberId
     * @param pageNum
     * @param callback
     */
    public void invitationFriendsList(String memberId, int pageNum, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().invitationFriendsList());

        get.params("memberId", memberId);
        get.params("pageNum", pageNum);
        get.params("pageSize", 10);

        get.execute(callback);
    }

    /**
     * GET rewards/sum 奖励押金总额
     *
     * @param memberId
     * @param callback
     */
    public void rewardsSum(String memberId, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().rewardsSum());

        get.params("memberId", memberId);

        get.execute(callback);
    }

    /**
     * coupon/list 红包券列表
     *
     * @param memberId
     * @param couponStatus 0：未使用，1：已使用，2已过期
     * @param couponType   1：押金券，2：返金券，默认是押金券（type）
     * @param page
     * @param callback
     */
    public void couponList(String memberId, int couponStatus, int couponType, int page, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().couponList());

        get.params("memberId", memberId);
        // Per the doc above, status is 0 unused, 1 used, 2 expired, and type is 1 deposit coupon,
        // 2 return coupon.
        get.params("status", couponStatus);
        get.params("type", couponType);
        get.params("pageNum", page);
        get.params("pageSize", 10);

        get.execute(callback);
    }

    /**
     * GET usable/list 获取可用红包券
     *
     * @param memberId
     * @param orderId
     * @param type
     * @param callback
     */
    public void usableList(String memberId, String orderId, int type, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().usableList());

        get.params("memberId", memberId);
        get.params("orderId", orderId);
        get.params("type", type);

        get.execute(callback);
    }

    /**
     * POST orderCoupon 选择红包券 默认为生效的 0 （未选红包或者未加息）
     *
     * @param orderId   订单ID
     * @param redId
     * @param riseId
     * @param callback
     */
    public void chooseBonus(String orderId, String redId, String riseId, JsonCallback callback) {
        // The local is named put, but the request is a POST.
        PostRequest put = OkGoUtil.getRequest()
                .post(ApiHost.getCoupon().chooseCoupon());
        put.params("orderId", orderId);
        // Both ids are always sent. The doc above gives 0 as the value when none is chosen.
        put.params("couponRedId", redId);
        put.params("couponIncreaseId", riseId);
        put.execute(callback);
    }

    /**
     * GET coupon/num 首页显示可用红包券数 (押金券，返金券)
     *
     * @param callback
     */
    public void couponNum(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().couponNum());

        // This overload sends no type. The overload below sends one.
        get.execute(callback);
    }


    /**
     * coupon/num 首页显示可用红包券数 (押金券，返金券)
     *
     * @param type     1：押金券，2：返金券，默认是押金券
     * @param callback
     */
    public void couponNum(int type, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().couponNum());

        get.params("type", type);

        get.execute(callback);
    }


    /**
     * GET reward/contract 查看委托授权书
     *
     * @param orderId
     * @param callback
     */
    public void contract(String orderId, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().contract());

        get.params("orderId", orderId);

        get.execute(callback);
    }

    /**
     * GET coupon/recommend 返金券时传入 productId、leasebackDays
     *
     * @param amount        订单金额
     * @param type          1:押金券 2:返金券
     * @param leasebackDays 锁定期限，-1 时不传
     * @param productId     产品ID，为空时不传
     * @param callback
     */
    public void couponRecommend(float amount, int type, int leasebackDays, String productId, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().couponRecommend());

        // amount is a float, so only about 7 significant digits reach the server.
        get.params("transactionAmount", amount);
        get.params("type", type);
        // An empty or null productId and a leasebackDays of -1 are both left out. A leasebackDays
        // of 0 is still sent.
        if (!TextUtils.isEmpty(productId)) {
            get.params("productId", productId);
        }
        if (leasebackDays != -1) {
            get.params("leasebackDays", leasebackDays);
        }

        get.execute(callback);
    }

    /**
     * GET coupon/new/list
     * 押金券、返金券默认都是领取
     *
     * @param type
     * @param callback
     */
    public void couponList(int type, JsonCallback callback) {
        // Despite the shared name, this overload calls the couponNewList path with only a type,
        // not the paged coupon/list call above.
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().couponNewList());

        get.params("type", type);
        get.execute(callback);
    }


    /**
     * GET coupon/trigger/list
     *
     * @param trigger
     * @param callback
     */
    public void triggerList(int trigger, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().triggerList());

        get.params("trigger", trigger);
        get.execute(callback);
    }

    /**
     * GET share/switch 好友未注册时查询是否可领取
     *
     * @param type
     * @param callback
     */
    public void queryShareSwitch(int type, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().queryShareSwitch());

        get.params("type", type);
        get.execute(callback);
    }

    /**
     * GET member/statistics 会员页统计数据
     *
     * @param callback
     */
    public void memberStatistics(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().memberStatistics());

        get.execute(callback);
    }

    /**
     * GET task-status 任务状态
     *
     * @param callback
     */
    public void taskStatus(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().taskStatus());

        get.execute(callback);
    }


    /**
     * GET signInfo
     *
     * @param callback
     */

    public void signInfo(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().signInfo());

        get.execute(callback);
    }

    /**
     * POST sign-apply每日签到
     *
     * @param callback
     */
    public void signApply(JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getCoupon().signApply());

        post.execute(callback);
    }

    /**
     * miningShow 获取挖矿页面推荐票据/实体金
     *
     * @param callback
     */
    public void miningShow(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().miningShow());

        get.execute(callback);
    }


    /**
     * GET otayonii/goods/hot 获取推荐商品
     * @param callback
     */
    public void otayoniiGoodsHot(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().otayoniiGoodsHot());
        get.execute(callback);
    }

    /**
     * GET otayonii/goods/list 兑换商品列表
     * @param pageNum
     * @param giftType
     * @param callback
     */
    public void otayoniiGoodsList(int pageNum, int giftType, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().otayoniiGoodsList());
        get.params("giftType", giftType);
        get.params("pageNum", pageNum);
        // Page size is fixed at 10, as in the other paged lists here.
        get.params("pageSize", 10);
        get.execute(callback);
    }

    /**
     * GET otayonii/exchange 我的兑换列表
     * @param pageNum
     * @param callback
     */
    public void otayoniiExchange(int pageNum, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().otayoniiExchange());
        get.params("pageNum", pageNum);
        get.params("pageSize", 10);
        get.execute(callback);
    }

    /**
     * GET 礼品详情
     * @param id
     * @param callback
     */
    public void giftDetail(int id, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().giftDetail());
        get.params("id", id);
        get.execute(callback);
    }


    /**
     * POST gift/records 兑换礼品
     * @param giftId
     * @param pwd
     * @param callback
     */
    public void giftRecords(int giftId, String pwd, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getCoupon().giftRecords());
        post.params("giftId", giftId);
        // The password is passed through exactly as given, like the other payment calls.
        post.params("payPassword", pwd);
        post.execute(callback);
    }

    /**
     * GET gift/record/detail 礼品领取详情
     * @param orderNo
     * @param callback
     */
    public void giftRecordDetail(String orderNo, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().giftRecordDetail());
        // The key is "orderNO", with a capital O at the end.
        get.params("orderNO", orderNo);
        get.execute(callback);
    }

    /**
     * GET gift/limit 查询该礼品某天的领取总数量
     * @param giftId: 礼品ID
     * @param callback
     */
    public void giftLimit(int giftId, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getCoupon().giftLimit());
        get.params("giftId", giftId);
        get.execute(callback);
    }
}
