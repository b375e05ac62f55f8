/*
 * Builds URLs for payment, order, T-bill sale and lease-back, contract, invoice and mall order
 * endpoints, joining the host from ApiHost.getInstance().getApiUrlHost() with a fixed path each
 * time a method runs. No method takes an argument, so every result depends only on that host
 * string. The class holds no fields, so calls need no particular order. Paths span the /pay and
 * /mall prefixes. The "/pay/order/common/" group covers listing, closing, detail, buying, renewal,
 * confirming, invoicing and address changes.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_pay {

    /**
     * 点金买金
     *
     * @return
     */
    public String commonPayRequest() {
        // Sits under /pay/trade, a prefix shared with queryOrderStatus and goldChangePayRequest.
        return ApiHost.getInstance().getApiUrlHost() + "/pay/trade/commonPayRequest";
    }

    /***
    * @Description: 用于H5融宝支付
    */
    public String  rongbaoPayH5Request(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/rongbaoPay/rongbaoPayH5Request";
    }
    /***
    * @Description: 查询订单状态
    */

    public String queryOrderStatus(){
        // Looks up trade status under /pay/trade; queryMallOrderStatus checks mall orders at
        // /mall/new/order/status instead.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/trade/queryOrderStatus";
    }


    /**
     * @Description 验证
     * @methodName validation
     */
    public String validation() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/productOrder/validation";
    }


    /**
     * @Description 商城下单
     * @methodName mallOrderRequest
     */
    public String mallOrderRequest() {
        // Mall ordering goes to the /mall service, under the same "/mall/new/order/" prefix as
        // queryMallOrderStatus and changeAddr.
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/pay";
    }



    /**
     * 查询商城订单状态
     */
    public String queryMallOrderStatus() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/status";
    }


    /***
     * @Description: 余币支付年费
     */
    public String goldChangePayRequest(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/trade/pay/with/gold";
    }

    /***
     * @Description: 获取支付T单的数据
     */
    public String payTbill(){
        // The bare "/pay/tbill" path is the prefix that payTbillDetail, saleCalculation and
        // billSale extend with further segments.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill";
    }

    /***
     * @Description: 查询T单详情
     */
    public String payTbillDetail(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/detail";
    }

    /***
     * @Description: T单销售计算
     */
    public String  saleCalculation(){
        // This path and billSale's path differ only by the trailing "/calculation" segment.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/sale/calculation";
    }

    /***
     * @Description: T单销售
     */
    public String  billSale(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/sale";
    }


    /***
     * @Description: 修改订单中商城的物流地址
     */
    public String  changeAddr(){
        // Changes a mall order's address at /mall/new/order/change/address, whereas
        // setOrderAddress targets /pay/order/common/changer/address.
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/new/order/change/address";
    }

    /***
     * @Description: T单商品选择查询
     */
    public String  privilegeTemplate(){
        // Although listed among the T-bill calls, the template lookup is served under
        // /mall/setting.
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/setting/privilegeTemplate/find";
    }


    /***
     * @Description: T单租回下单
     */
    public String  leasebackDiscount(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseback/discount";
    }
    /***
     * @Description: T单-S码，一键参购
     */
    public String  tbillDiscount(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/discount";
    }
    /***
     * @Description: 预约租回下单
     */
    public String leasebackNumber(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/leaseback/with/tbillno";
    }
    /***
     * @Description: 埋点数据
     */
    public String tbillFootMark(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/tbill/track";
    }
    /***
     * @Description: 根据协议编码下载协议合同pdf文件流接口
     */
    public String getContract(){
        // Returns only the download path; the contract code is not part of the URL.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/contract/download";
    }

    /***
     * @Description: 查询协议模版
     */
    public String getContractTemplate(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/contract/template";
    }

    /***
     * @Description: 统一支付
     */
    public String commonPay(){
        // Unified payment goes to /pay/payment/initiate, a prefix no other method here uses.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/payment/initiate";
    }

    /***
     * @Description: 业务分类查询订单列表
     */
    public String getOrderList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/list";
    }

    /***
     * @Description: 关闭订单
     */
    public String cancelOrder(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/close";
    }

    /***
     * @Description: 查询订单详情
     */
    public String orderDetails(){
        // Uses /pay/order/common/info. It is unrelated to ApiHost_mall.orderDetail, which appends
        // a serial number to a /mall path.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/info";
    }

    /***
     * @Description: 黄金订单下单
     */
    public String goldPlaceOrder(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/buy/product";
    }
    /***
     * @Description: 保存发票抬头
     */
    public String saveInvoiceTitle(){
        // The invoice title calls use /pay/member/invoice, as getInvoice does, while
        // requestAnInvoice goes through the order group.
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/member/invoice/save";
    }
    /***
     * @Description: 查询用户发票抬头列表
     */
    public String invoiceTitleList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/member/invoice/findList";
    }

    /***
     * @Description: 查询黄金下单信息
     */
    public String confirmGoldOrderInfo(){
        // The three submit queries share "/pay/order/common/submit/" and differ only by gold,
        // goods or relet before "/details".
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/submit/gold/details";
    }

    /***
     * @Description: 查询商城下单信息
     */
    public String getConfirmMallOrderInfo(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/submit/goods/details";
    }

    /***
     * @Description: 查询续租下单信息
     */
    public String getLeaseRenewalConfirmOrder(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/submit/relet/details";
    }

    /***
     * @Description: 续租下单
     */
    public String getLeaseRenewalPlaceOrder(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/relet";
    }

    /***
     * @Description: 确认商城订单
     */
    public String mallOrderConfirm(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/confirm";
    }

    /***
     * @Description: 统计平台订单数量和黄金数量
     */
    public String getOrderGoldData(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/gold/data";
    }


    /***
     * @Description: 下单电子购申请发票
     */
    public String requestAnInvoice(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/apply/invoice";
    }


    /***
     * @Description: 查询发票信息
     */
    public String getInvoice(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/member/invoice/findInfoById";
    }

    /**
     * 设置地址
     **/
    public String setOrderAddress(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/changer/address";
    }


    /***
     * @Description: 设置客户端提交关闭原因
     */
    public String changeOrderCloseType(){
        return  ApiHost.getInstance().getApiUrlHost() +"/pay/order/common/apply/changer/close/type";
    }




}
