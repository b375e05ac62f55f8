/*
 * Builds URLs for mall goods, categories, orders, the shopping cart and member delivery addresses
 * by appending fixed paths to the host from ApiHost.getInstance().getApiUrlHost(). The host is
 * read on each call. No state is held, so calls need no particular order. Two methods take a
 * numeric id and one takes a serial string; each is appended as the final path segment without
 * encoding.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_mall {

    /**
     * 商品列表
     *
     * @return
     */
    public String mallGoodsList() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/goods/list";
    }

    /**
     * 分类商品列表
     *
     * @return
     */
    public String cateGoodsList() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/goods/goodsList";
    }


    /**
     * 商品详细信息
     *
     * @param goodsId
     * @return
     */
    public String goodsDetail(long goodsId) {
        // Concatenation turns the long into decimal text, so goodsId 1024 gives host +
        // "/mall/goods/1024". Zero or a negative id still builds a URL, such as ".../goods/-1".
        return ApiHost.getInstance().getApiUrlHost() + "/mall/goods/" + goodsId;
    }

    /**
     * 商品购买记录
     *
     * @return
     */
    public String mallOrderList() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/search";
    }

    /**
     * 商品订单详情
     *
     * @param serialNo
     * @return
     */
    public String orderDetail(String serialNo) {
        // serialNo is appended raw: "A100" gives host + "/mall/new/order/serial/A100", and null
        // becomes "null".
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/serial/" + serialNo;
    }

    /**
     * 商品下单
     */
    public String orderPay() {
        // The path is "/mall/order/pay", without the "/new" segment used by the order search,
        // detail and finish paths here. ApiHost_pay.mallOrderRequest builds "/mall/new/order/pay".
        return ApiHost.getInstance().getApiUrlHost() + "/mall/order/pay";
    }

    /**
     * 确认收货
     */
    public String confirmReceiver() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/finish";
    }

    /**
     * 获取默认地址
     */

    public String memberAddress() {
        // The address paths go to the /member service, not /mall.
        return ApiHost.getInstance().getApiUrlHost() + "/member/address/default";
    }

    /**
     * 新增收货地址
     */

    public String saveAddress() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/address/add";
    }

    /**
     * 编辑地址
     */

    public String updateAddress() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/address/update";
    }

    /**
     * 收货地址列表
     */

    public String memberAddressList() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/address/list";
    }

    /**
     * 删除地址
     */

    public String deleteAddress(long addressId) {
        // The long is converted to decimal text as in goodsDetail: addressId 55 gives host +
        // "/member/address/delete/55".
        return ApiHost.getInstance().getApiUrlHost() + "/member/address/delete/" + addressId;
    }
    /**
     * 购物车
     */

    public String shoppingTrolley() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/shopping/trolley";
    }
    /**
     * 购物车列表
     */

    public String trolleyList() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/shopping/trolley/list";
    }
    /**
     * 商城展示分类标签
     */

    public String getCategoryList() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/category/tabs";
    }
    /**
     * 购物车数量
     */

    public String trolleyQuantity() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/shopping/trolley/quantity";
    }

    /**
     * 删除购物车
     */

    public String trolleyRemove() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/shopping/trolley/remove";
    }

    /**
     * 首页精选接口
     */

    public String featuredSearch() {
        // The featured list sits under /account, the only use of that prefix in this class.
        return ApiHost.getInstance().getApiUrlHost() + "/account/featured/search";
    }
    /**
     *查询商城订单未读数
     */

    public String mallUnread() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/unread/num";
    }
    /**
     *设置用户的订单信息已读
     */

    public String orderLookup() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/new/order/read";
    }


    /***
     * @Description: 查询小标题
     */
    public String findCategoryList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/category/search";
    }


    /***
     * @Description: 查询商品
     */
    public String categoryList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/goods/categoryList";
    }


    /***
     * @Description: 商城推荐商品查询
     */
    public String recommendList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/mall/goods/recommendList";
    }

}
