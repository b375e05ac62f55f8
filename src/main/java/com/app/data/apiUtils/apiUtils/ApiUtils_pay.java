/*
 * Wraps the payment, ordering, bill, coupon, contract and invoice endpoints served by
 * ApiHost.getPay(). Each method creates a new OkGo request, adds parameters, and executes it with
 * the caller's callback, which receives the response asynchronously. Optional values use
 * sentinels: 0 or non-positive numbers and empty strings mean "leave the key out", so the server
 * never sees them. No fields exist, so calls are independent of one another. Several related
 * endpoints use the keys orderNo and orderNO inconsistently, and the exact spelling each method
 * uses is what the server receives.
 */
package com.app.data.apiUtils.apiUtils;

import android.text.TextUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.bean.params.CommonPayPostBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.app.framework.utils.AppUtils;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ApiUtils_pay {

    /**
     * 通用支付
     *
     * @param orderId     订单id
     * @param way         支付方式
     * @param type        类型
     * @param payPassword 支付密码
     * @param callback
     */
    public void commonPayRequest(String orderId, int way, int type, String payPassword, JsonCallback callback) {
        // All four values are sent unconditionally. A null payPassword is handed to params as it
        // is, with no check here.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().commonPayRequest());
        request.params("orderId", orderId, new boolean[0]);
        request.params("way", way, new boolean[0]);
        request.params("type", type, new boolean[0]);
        request.params("payPassword", payPassword, new boolean[0]);
        request.execute(callback);
    }

    /**
     * H5 支付
     *
     * @param orderId     订单id
     * @param way         支付方式
     * @param type        类型
     * @param payPassword 支付密码
     * @param callback
     */
    public void rongbaoPayH5Request(String orderId, int way, int type, String payPassword, JsonCallback callback) {
        // Carries the same four fields as commonPayRequest, plus the terminal type fixed to
        // "mobile" and the device identifier returned by AppUtils.getAndroidId.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().rongbaoPayH5Request());
        request.params("orderId", orderId, new boolean[0]);
        request.params("way", way, new boolean[0]);
        request.params("type", type, new boolean[0]);
        request.params("payPassword", payPassword, new boolean[0]);
        request.params("terminalType", "mobile", new boolean[0]);
        request.params("terminalInfo", AppUtils.getAndroidId(), new boolean[0]);
        request.execute(callback);
    }

    /**
     * 回租数量
     *
     * @param orderNo  订单编号
     * @param callback
     */
    public void leasebackNumber(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().leasebackNumber());
        // The order number goes out under the key tbillNO.
        request.params("tbillNO", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 商城下单
     *
     * @param goodsInfo        商品信息
     * @param addressId        地址id，0 表示不传
     * @param invoiceId        发票抬头id
     * @param invoiceAddressId 开票地址id，仅在有发票抬头时传
     * @param couponId         优惠券id，0 表示不传
     * @param callback
     */
    public void mallOrderRequest(String goodsInfo, long addressId, int invoiceId, long invoiceAddressId, int couponId, JsonCallback callback) {
        // The goods information string is always sent. The other ids are optional, and the source
        // value is fixed at 2.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().mallOrderRequest());
        request.params("goodsInfo", goodsInfo, new boolean[0]);
        // The check is != 0, so a negative addressId is still sent; only exactly 0 is omitted.
        if (addressId != 0L)
            request.params("addressId", addressId, new boolean[0]);
        // The invoice address only matters when an invoice title is chosen. For example, invoiceId
        // 0 with invoiceAddressId 7 sends neither key, while invoiceId 4 with invoiceAddressId 7
        // sends both.
        if (invoiceId > 0) {
            request.params("invoiceId", invoiceId, new boolean[0]);
            if (invoiceAddressId > 0L)
                request.params("invoiceAddressId", invoiceAddressId, new boolean[0]);
        }
        request.params("source", 2, new boolean[0]);
        // A coupon id of 0 means no coupon, so the key is left out.
        if (couponId != 0)
            request.params("couponId", couponId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 查询订单状态
     *
     * @param orderId  订单id
     * @param callback
     */
    public void queryOrderStatus(String orderId, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().queryOrderStatus());
        request.params("orderId", orderId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 查询商城订单状态
     *
     * @param orderNo  订单编号
     * @param callback
     */
    public void queryMallOrderStatus(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().queryMallOrderStatus());
        // The key is orderNO here, while queryOrderStatus uses orderId for a different identifier.
        request.params("orderNO", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 订单校验
     *
     * @param orderId  订单id
     * @param callback
     */
    public void validation(String orderId, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().validation());
        request.params("orderId", orderId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 兑换支付
     *
     * @param skuId       商品id
     * @param quantity    数量
     * @param type        类型
     * @param addressId   地址id
     * @param payPassword 支付密码
     * @param callback
     */
    public void goldChangePayRequest(long skuId, int quantity, int type, long addressId, String payPassword, JsonCallback callback) {
        // Every field, including addressId and the fixed source 2, is sent even when it is zero.
        // This differs from mallOrderRequest, which drops a zero address.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().goldChangePayRequest());
        request.params("skuId", skuId, new boolean[0]);
        request.params("quantity", quantity, new boolean[0]);
        request.params("payPassword", payPassword, new boolean[0]);
        request.params("type", type, new boolean[0]);
        request.params("addressId", addressId, new boolean[0]);
        request.params("source", 2, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 提单支付
     *
     * @param productId 商品id
     * @param num       数量
     * @param beans     能量币
     * @param leaseId   协议id，0 表示不传
     * @param ticketId  券id，0 表示不传
     * @param callback
     */
    public void payTbill(String productId, int num, int beans, int leaseId, int ticketId, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().payTbill());
        request.params("productId", productId, new boolean[0]);
        request.params("num", num, new boolean[0]);
        request.params("beans", beans, new boolean[0]);
        // A lease or ticket id of 0 leaves that key out, while num and beans are always sent. For
        // example, leaseId 0 with ticketId 9 sends only ticketId=9.
        if (leaseId != 0)
            request.params("leaseId", leaseId, new boolean[0]);
        if (ticketId != 0)
            request.params("ticketId", ticketId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 提单详情
     *
     * @param orderNo  订单编号
     * @param callback
     */
    public void payTbillDetail(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().payTbillDetail());
        request.params("orderNO", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 出售计算
     *
     * @param orderNo  订单编号
     * @param callback
     */
    public void saleCalculation(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().saleCalculation());
        request.params("orderNO", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 提单出售
     *
     * @param orderNo     订单编号
     * @param payPassword 支付密码
     * @param callback
     */
    public void billSale(String orderNo, String payPassword, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().billSale());
        request.params("orderNO", orderNo, new boolean[0]);
        request.params("payPassword", payPassword, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 取货地址选择
     *
     * @param orderNo   订单编号
     * @param addressId 地址id
     * @param callback
     */
    public void changeAddr(String orderNo, long addressId, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().changeAddr());
        request.params("orderNO", orderNo, new boolean[0]);
        request.params("addressId", addressId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取用户优惠券
     *
     * @param kind     类目
     * @param callback
     */
    public void privilegeTemplate(int kind, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().privilegeTemplate());
        // The parameter named kind is sent under the key type.
        request.params("type", kind, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 回租优惠券金额
     *
     * @param orderNo       订单编号
     * @param leasebackDays 回租天数
     * @param callback
     */
    public void leasebackDiscount(String orderNo, int leasebackDays, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().leasebackDiscount());
        // A null or empty order number leaves orderNO out, so the discount is looked up from
        // leasebackDays alone.
        if (!TextUtils.isEmpty(orderNo))
            request.params("orderNO", orderNo, new boolean[0]);
        request.params("leasebackDays", leasebackDays, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取提货券
     *
     * @param productId 商品id
     * @param totalGram 总克重
     * @param callback
     */
    public void tbillDiscount(String productId, int totalGram, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().tbillDiscount());
        request.params("productId", productId, new boolean[0]);
        request.params("totalGram", totalGram, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取提货券抵用条件
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void tbillFootMark(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().tbillFootMark());
        request.params("orderNO", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 合约协议
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void getContract(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getContract());
        // This endpoint uses the key orderNo, not the orderNO used by the other bill queries
        // above.
        request.params("orderNo", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * Posts the ids from the bean under the single key orderNo, along with the payment type and
     * the same terminal fields as rongbaoPayH5Request.
     */
    public void commonPay(CommonPayPostBean bean, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().commonPay());
        request.params("orderNo", bean.getIds(), new boolean[0]);
        request.params("payType", bean.getPayType(), new boolean[0]);
        request.params("terminalType", "mobile", new boolean[0]);
        request.params("terminalInfo", AppUtils.getAndroidId(), new boolean[0]);
        request.execute(callback);
    }

    /**
     * 能量币,现货抵用券协议
     *
     * @param type     抵用券类型
     * @param callback
     */
    public void getContractTemplate(String type, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getContractTemplate());
        request.params("type", type, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取用户订单列表
     *
     * @param orderTypes   订单类型
     * @param orderStatues 订单状态
     * @param pageNum      页数
     * @param pageSize     个数
     */
    public void getOrderList(int orderTypes, int orderStatues, int pageNum, int pageSize, JsonCallback callback) {
        // All four values are always sent, so the server gets explicit zeros when callers pass 0.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getOrderList());
        request.params("orderType", orderTypes, new boolean[0]);
        request.params("orderStatus", orderStatues, new boolean[0]);
        request.params("pageNum", pageNum, new boolean[0]);
        request.params("pageSize", pageSize, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 取消订单
     *
     * @param orderNo     订单id
     * @param closeRemark 取消原因
     */
    public void cancelOrder(String orderNo, String closeRemark, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().cancelOrder());
        request.params("orderNo", orderNo, new boolean[0]);
        request.params("closeRemark", closeRemark, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取用户订单详情
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void getOrderDetails(String orderNo, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().orderDetails());
        request.params("orderNo", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 白银下单
     *
     * @param goodsId  商品id
     * @param buyNum   建仓克重
     * @param contract 协议
     * @param callback
     */
    public void goldPlaceOrder(String goodsId, String buyNum, String contract, int closeType, Long couponId, long addressId, int invoiceTitleId, long invoicerAddressId, JsonCallback callback) {
        // Product, quantity, lease id and close type are always set through chained params calls.
        // The chain returns the request, so the later conditional params calls add to that same
        // request.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().goldPlaceOrder())
                .params("productId", goodsId, new boolean[0])
                .params("num", buyNum, new boolean[0])
                .params("leaseId", contract, new boolean[0])
                .params("closeType", closeType, new boolean[0]);
        // couponId is a boxed Long, so the comparison unboxes it and a null value throws
        // NullPointerException. Callers must pass 0 rather than null to mean no coupon.
        if (couponId > 0)
            request.params("couponId", couponId, new boolean[0]);
        // The delivery address is sent only when closeType is 1. For example, closeType 2 with
        // addressId 5 omits addressId.
        if (addressId > 0 && closeType == 1)
            request.params("addressId", addressId, new boolean[0]);
        // Unlike mallOrderRequest, the invoice address is checked separately from the invoice
        // title, so either one can be sent without the other.
        if (invoicerAddressId > 0)
            request.params("invoiceAddressId", invoicerAddressId, new boolean[0]);
        if (invoiceTitleId > 0)
            request.params("invoiceId", invoiceTitleId, new boolean[0]);
        request.execute(callback);
    }

    //保存发票抬头
    public void saveInvoiceTitle(int id, String invoiceTitle, String email, int invoiceType, String taxNumber, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().saveInvoiceTitle());
        // A positive id makes the request refer to an existing title; otherwise the id key is
        // omitted.
        if (id > 0)
            request.params("id", id, new boolean[0]);
        if (!TextUtils.isEmpty(invoiceTitle))
            request.params("invoiceTitle", invoiceTitle, new boolean[0]);
        // The email key is always present. Null or empty input becomes "", so the server always
        // sees the field.
        request.params("email", TextUtils.isEmpty(email) ? "" : email, new boolean[0]);
        // The tax number is sent under the key dutyParagraph, and only when it is non-empty.
        if (!TextUtils.isEmpty(taxNumber))
            request.params("dutyParagraph", taxNumber, new boolean[0]);
        request.params("invoiceType", invoiceType, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 白银下单确认订单
     *
     * @param goodsId  商品id
     * @param contract 协议id
     * @param buyNum   建仓克重
     * @param callback
     */
    public void confirmGoldOrderInfo(String goodsId, String contract, String buyNum, Long couponId, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().confirmGoldOrderInfo())
                .params("productId", goodsId, new boolean[0])
                .params("leaseId", contract, new boolean[0])
                .params("num", buyNum, new boolean[0]);
        // As in goldPlaceOrder, the boxed couponId is unboxed here, so null throws
        // NullPointerException instead of being skipped.
        if (couponId > 0)
            request.params("couponId", couponId, new boolean[0]);
        request.execute(callback);
    }


    /**
     * 能量币确认订单
     *
     * @param goodsInfo 商品信息
     * @param source    来源
     * @param callback
     */
    public void getConfirmMallOrderInfo(String goodsInfo, String source, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getConfirmMallOrderInfo())
                .params("goodsInfo", goodsInfo, new boolean[0])
                .params("source", source, new boolean[0]);
        request.execute(callback);
    }


    /**
     * 回租下单确认订单
     *
     * @param orderNo  订单id
     * @param contract 协议id
     * @param callback
     */
    public void getLeaseRenewalConfirmOrder(String orderNo, String contract, DialogCallback callback) {
        // Requires a DialogCallback rather than a plain JsonCallback, so callers must supply that
        // specific callback type.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getLeaseRenewalConfirmOrder())
                .params("orderNo", orderNo, new boolean[0])
                .params("leaseId", contract, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 回租续租确认支付
     *
     * @param orderNo       订单id
     * @param leaseId       合约id
     * @param discountCode  回租优惠码
     * @param callback
     */
    public void getLeaseRenewalPlaceOrder(String orderNo, String leaseId, String discountCode, DialogCallback callback) {
        // The discount code is always sent under the key code, even when it is null.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().getLeaseRenewalPlaceOrder())
                .params("orderNo", orderNo, new boolean[0])
                .params("leaseId", leaseId, new boolean[0])
                .params("code", discountCode, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 能量币确认收货
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void mallOrderConfirm(String orderNo, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().mallOrderConfirm())
                .params("orderNo", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取订单相关状态的数据
     *
     * @param orderStatus 订单状态
     * @param callback
     */
    public void getOrderGoldData(int orderStatus,JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getOrderGoldData())
                .params("type", orderStatus, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 申请开票
     *
     * @param orderNo   订单编号
     * @param invoiceId 发票抬头
     * @param addressId 开票地址
     * @param callback
     */
    public void requestAnInvoice(String orderNo, int invoiceId, long addressId, JsonCallback callback) {
        // All three values are sent without checks. A zero invoiceId or addressId reaches the
        // server as 0.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().requestAnInvoice())
                .params("orderNo", orderNo, new boolean[0])
                .params("invoiceId", invoiceId, new boolean[0])
                .params("addressId", addressId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * @param orderNo   订单标记
     * @param addressId 地址id
     * @param callback
     */
    public void setOrderAddress(String orderNo, Long addressId, JsonCallback callback) {
        // addressId is a boxed Long and is passed to params without unboxing, so no zero check or
        // NullPointerException occurs here.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().setOrderAddress())
                .params("orderNo", orderNo, new boolean[0])
                .params("addressId", addressId, new boolean[0]);
        request.execute(callback);
    }

    //现货提货券订单选择自提
    public void changeOrderCloseType(String orderNo, JsonCallback callback) {
        // Only the order number is posted; the switch to self-pickup is implied by the endpoint
        // itself.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getPay().changeOrderCloseType())
                .params("orderNo", orderNo, new boolean[0]);
        request.execute(callback);
    }
}
