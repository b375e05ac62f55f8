/*
 * Wraps the bill endpoints from ApiHost.getBill(). Each method opens a GET or POST through
 * OkGoUtil.getRequest(), attaches its arguments as named parameters and runs it with the caller's
 * JsonCallback. No method returns a value, so the callback alone receives the outcome. No state is
 * kept between calls, so they can be made in any order. Apart from leaving out a few optional
 * parameters the class checks nothing, and its paged lists send a fixed page size of 10.
 */
package com.app.data.apiUtils.apiUtils;

import android.text.TextUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ApiUtils_bill {

    /**
     * tbill/center/list 票据中心列表
     *
     * @param page
     * @param billState 0 当前审核中订单；-1 为历史订单
     * @param callback
     */
    public void tbillCenterList(int page, int billState, JsonCallback callback) {
        // billState is sent unchanged under the key status, so values other than the documented 0
        // and -1 reach the server as given.
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillCenterList());
        get.params("status", billState);
        get.params("pageNum", page);
        get.params("pageSize", 10);

        get.execute(callback);
    }

    /**
     * @param callback
     */
    public void tbillCenterList(JsonCallback callback) {
        // This is an unpaged variant of the same endpoint: it sends the literal values status 2,
        // pageNum 0 and pageSize 0 in place of caller arguments.
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillCenterList());
        get.params("status", 2);
        get.params("pageNum", 0);
        get.params("pageSize", 0);

        get.execute(callback);
    }

    /**
     * tbill/leaseday 租赁预计回本
     */
    public void tbillLeaseday(String billNo, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillLeaseday());
        // The key is orderNO with a capital NO, the spelling every tbill and leaseback lookup here
        // shares; the extract calls use orderNo instead.
        get.params("orderNO", billNo);
        get.execute(callback);
    }

    /**
     * tbill/leaseday/list 租赁预计回本列表
     */
    public void tbillLeasedayList(String id, int totalGram, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillLeasedayList());
        get.params("productId", id);
        // totalGram is an int, so fractional gram amounts cannot be sent.
        get.params("totalGram", totalGram);
        get.execute(callback);
    }

    /**
     * 质押（返金）
     *
     * @param billNo
     * @param leasebackDays
     * @param couponId      红包券ID
     * @param payPassword
     * @param callback
     */
    public void tbillLeaseback(String billNo, int leasebackDays, String couponId, String payPassword, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().tbillLeaseback());
        post.params("orderNO", billNo);
        // The leasebackDays argument is sent under the key leaseId.
        post.params("leaseId", leasebackDays);
        // TextUtils.isEmpty is true for null and for "", so either one leaves the couponId key
        // out, and the request then carries only orderNO, leaseId and payPassword.
        if (!TextUtils.isEmpty(couponId)) {
            post.params("couponId", couponId);// 红包券ID
        }
        post.params("payPassword", payPassword);
        post.execute(callback);
    }

    /**
     * 返金协议
     *
     * @param callback
     */
    public void findProtocol(String productId, int leasebackDays, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().findProtocol());
        get.params("productId", productId);
        // The leasebackDays argument is sent under the key type.
        get.params("type", leasebackDays);
        get.execute(callback);
    }

    /**
     * /tbill/center 票据中心
     */
    public void tbillCenter(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillCenter());

        get.execute(callback);
    }

    /**
     * tbill/unpaid 待支付租赁票据列表
     */
    public void tbillUnpaid(int page, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillUnpaid());
        // Paging works as in tbillCenterList: the caller's page with a fixed size of 10.
        get.params("pageNum", page);
        get.params("pageSize", 10);
        get.execute(callback);
    }

    /**
     * 提取实体金手续费
     */
    public void extractGoldFee(String billNo, JsonCallback callback) {
        // The bill number is built into the address by ApiHost.getBill().extractGoldFee rather
        // than sent as a parameter, so this GET adds no query parameters.
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().extractGoldFee(billNo));
        get.execute(callback);
    }

    /**
     * 提取实体金
     *
     * @param name
     * @param phone
     * @param address
     * @param pwd
     * @param billNo
     */
    public void extractGoldPay(String name, String phone, String address, String pwd, String billNo, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().extractGoldPay());
        post.params("fullname", name);
        post.params("cellphone", phone);
        post.params("address", address);
        post.params("payPassword", pwd);
        // way is 1 and type is the string "8". extractGoldPayStore posts to the same endpoint with
        // type "9" and shopId in place of address, so these fields tell the two requests apart.
        post.params("way", 1);
        post.params("type", "8");
        // The bill number goes under tbillNo here, not orderNO.
        post.params("tbillNo", billNo);

        post.execute(callback);
    }

    /**
     * 提取门店取货
     *
     * @param name
     * @param phone
     * @param pwd
     * @param billNo
     * @param storeId
     */
    public void extractGoldPayStore(String name, String phone, String pwd, String billNo, long storeId, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().extractGoldPay());
        post.params("fullname", name);
        post.params("cellphone", phone);
        post.params("payPassword", pwd);
        post.params("way", 1);

        // No address is posted, and storeId goes out as shopId.
        post.params("type", "9");
        post.params("tbillNo", billNo);
        post.params("shopId", storeId);

        post.execute(callback);
    }


    /**
     * extract/gold/detail 提取实体金详情
     */
    public void extractGoldDetail(String id, int type, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().extractGoldDetail());
        // This lookup pairs the lower-case key orderNo with a caller-chosen type, the same pair
        // that extractOrderFindDetail and extractOrderRead send.
        get.params("orderNo", id);
        get.params("type", type);
        get.execute(callback);
    }


    /**
     * tbill/saleDetail 有效票购买详情
     */
    public void tbillSaleDetail(String id, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillSaleDetail());
        get.params("orderNO", id);
        get.execute(callback);
    }

    /**
     * leaseback/detail 返金押金详情
     */
    public void leasebackDetail(String id, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().leasebackDetail());
        get.params("orderNO", id);
        get.execute(callback);
    }

    /**
     * leaseback/history/list 返金押金历史列表
     */
    public void leasebackHistoryList(String id, int page, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().leasebackHistoryList());
        get.params("orderNO", id);
        // The order number stays fixed while page advances, and the size is held at 10.
        get.params("pageNum", page);
        get.params("pageSize", 10);

        get.execute(callback);
    }

    /**
     * 提取订单列表，status 为 0 时不按状态筛选
     */
    public void extractGoldOrderList(int status, int page, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().extractGoldOrderList());
        // Status 0 is expressed by leaving the key out. With status 0 the request carries only
        // pageNum and pageSize, while status 2 adds status=2. A negative value is sent too, since
        // only 0 is tested.
        if (status != 0) {
            get.params("status", status);
        }
        get.params("pageNum", page);
        get.params("pageSize", 10);
        get.execute(callback);
    }

    /**
     * extract/order/find/detail 提取票据详情
     *
     * @param id
     * @param productId
     * @param callback
     */
    public void extractOrderFindDetail(String id, int productId, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().extractOrderFindDetail());
        get.params("orderNo", id);
        // The productId argument is sent under the key type.
        get.params("type", productId);
        get.execute(callback);
    }

    /**
     * extract/order/close 关闭提取订单
     */
    public void extractOrderClose(String id, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().extractOrderClose());
        // Posts only the order number, under the lower-case key orderNo.
        post.params("orderNo", id);
        post.execute(callback);
    }

    /**
     * POST extract/order/read 更新未读状态
     */
    public void extractOrderRead(String id, int productId, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().extractOrderRead());
        post.params("orderNo", id);
        post.params("type", productId);
        post.execute(callback);
    }

    /**
     * POST tbill/read 更新未读状态
     */
    public void tbillRead(String id, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().tbillRead());
        // Marks a bill read by orderNO alone, without the type field that extractOrderRead needs.
        post.params("orderNO", id);
        post.execute(callback);
    }

    /**
     * POST undetermined/read
     */
    public void undeterminedRead(JsonCallback callback) {
        // Sends no parameters; the endpoint address alone defines the request.
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getBill().undeterminedRead());
        post.execute(callback);
    }

    /**
     * GET tbill/unread/num
     */
    public void tbillUnreadNum(int status, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillUnreadNum());
        // status is passed through unchanged, with no default or check.
        get.params("status", status);
        get.execute(callback);
    }

    /**
     * 有效票据未读数量
     */
    public void effectiveUnreadNum(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().effectiveUnreadNum());
        get.execute(callback);
    }


    /**
     * GET current-time 获取当前时间
     *
     * @param callback
     */
    public void currentTime(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().currentTime());
        get.execute(callback);
    }

    /**
     * GET lease/price 租赁最低售价
     *
     * @param callback
     */
    public void leasePrice(String productId, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getBill().leasePrice());
        // The productId argument is sent under the key orderNo.
        get.params("orderNo", productId);
        get.execute(callback);
    }


    /**
     * 购买票据成功弹窗
     *
     * @param orderNo
     * @param callback
     */
    public void tbillPop(String orderNo, JsonCallback callback) {
        // Chains get and execute without a local variable. As with extractGoldFee, orderNo is
        // placed into the address by ApiHost.getBill().tbillPop and no query parameters are added.
        OkGoUtil.getRequest()
                .get(ApiHost.getBill().tbillPop(orderNo))
                .execute(callback);
    }
}
