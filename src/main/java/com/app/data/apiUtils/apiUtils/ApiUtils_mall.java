/*
 * Wraps the mall, address, shopping-cart and invoice-title HTTP endpoints as one-call methods.
 * Each method builds a fresh OkGo GET, POST or DELETE request, takes its URL from the matching
 * getter on ApiHost.getMall() or ApiHost.getPay(), attaches query or form parameters, and hands
 * the request to the caller's JsonCallback. Results come back asynchronously through that callback
 * rather than as return values. The class holds no fields, so methods share no state and can be
 * called in any order.
 */
package com.app.data.apiUtils.apiUtils;

import android.text.TextUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ApiUtils_mall {
    /**
     * 列表
     *
     * @param pageNum  页数
     * @param pageSize 个数
     * @param type     商品类别
     * @param callback
     */
    public void mallGoodsList(int pageNum, int pageSize, int type, JsonCallback callback) {
        // The URL comes from the mall host object; only the three paging and type values are
        // appended as query parameters.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().mallGoodsList());
        // The empty boolean array fills the varargs parameter of params, so no replace flag is
        // passed and the library default applies. Every params call in this document follows the
        // same pattern.
        request.params("pageNum", pageNum, new boolean[0]);
        request.params("pageSize", pageSize, new boolean[0]);
        request.params("type", type, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 分类列表
     *
     * @param pageNum     页数
     * @param pageSize    个数
     * @param categoryId  分类id
     * @param callback
     */
    public void cateGoodsList(int pageNum, int pageSize, long categoryId, JsonCallback callback) {
        // Unlike mallGoodsList, the filter is a long category id rather than an int type. It is
        // sent under the key categoryId.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().cateGoodsList());
        request.params("pageNum", pageNum, new boolean[0]);
        request.params("pageSize", pageSize, new boolean[0]);
        request.params("categoryId", categoryId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取商品详情
     *
     * @param id 商品id
     */
    public void goodsDetail(long id, JsonCallback callback) {
        // The goods id goes into the URL through the goodsDetail(id) builder, not into a query
        // parameter.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().goodsDetail(id));
        request.execute(callback);
    }

    /**
     * 第三方能量币商城使用订单列表
     *
     * @param pageNum  页数
     * @param status   状态，0 表示全部（不传）
     * @param callback
     */
    public void mallOrderList(int pageNum, int status, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().mallOrderList());
        request.params("pageNum", pageNum, new boolean[0]);
        // The page size is fixed at 10, so callers can only choose the page number.
        request.params("pageSize", 10, new boolean[0]);
        // A status of 0 leaves the key out entirely. For example, pageNum 2 with status 0 sends
        // only pageNum=2&pageSize=10, while status 3 adds status=3.
        if (status != 0) {
            request.params("status", status, new boolean[0]);
        }
        request.execute(callback);
    }

    /**
     * 第三方能量币商城使用订单详情
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void orderDetail(String orderNo, JsonCallback callback) {
        // The order number is embedded in the path by the URL builder, so nothing is added as a
        // parameter.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().orderDetail(orderNo));
        request.execute(callback);
    }

    /**
     * 第三方商城确认付款
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void orderPay(String orderNo, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().orderPay());
        request.params("goodsId", orderNo, new boolean[0]);
        request.params("source", 5, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 第三方商城确认收货
     *
     * @param orderNo  订单id
     * @param callback
     */
    public void confirmReceiver(String orderNo, JsonCallback callback) {
        // A fixed source value of 5 is sent with the order number. The same literal is used in
        // orderPay.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().confirmReceiver());
        request.params("orderNo", orderNo, new boolean[0]);
        request.params("source", 5, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 用户默认地址记录查询
     *
     * @param callback
     */
    public void memberAddress(JsonCallback callback) {
        // The request carries no parameters, so the server picks the address from the caller's
        // session or headers.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().memberAddress());
        request.execute(callback);
    }

    /**
     * 用户地址记录列表查询
     *
     * @param name 按收货人查询
     * @param callback
     */
    public void memberAddressList(String name, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().memberAddressList());
        // Only null skips the filter. An empty string is still sent as name= because there is no
        // emptiness check here, unlike getInvoiceTitleList.
        if (name != null) request.params("name", name, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 删除用户地址记录
     *
     * @param id 地址id
     * @param callback
     */
    public void deleteAddress(long id, JsonCallback callback) {
        // The id is placed in the path of a DELETE request, and no body parameters are sent.
        DeleteRequest request = OkGoUtil.getRequest().delete(ApiHost.getMall().deleteAddress(id));
        request.execute(callback);
    }

    /**
     * 编辑用户地址记录
     *
     * @param bean     数据
     * @param callback
     */
    public void updateAddress(AddressBean bean, JsonCallback callback) {
        // The full record is posted, including its id, so the server knows which address to
        // overwrite. Any getter returning null is passed straight into params.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().updateAddress());
        request.params("id", bean.getId(), new boolean[0]);
        request.params("mobile", bean.getMobile(), new boolean[0]);
        request.params("province", bean.getProvince(), new boolean[0]);
        request.params("city", bean.getCity(), new boolean[0]);
        request.params("area", bean.getArea(), new boolean[0]);
        request.params("name", bean.getName(), new boolean[0]);
        request.params("address", bean.getAddress(), new boolean[0]);
        request.params("isDefault", bean.getIsDefault(), new boolean[0]);

        request.execute(callback);
    }

    /**
     * 默认地址
     *
     * @param bean     数据
     * @param callback
     */
    public void defaultAddress(AddressBean bean, JsonCallback callback) {
        // Uses the same update endpoint as updateAddress but posts only id and isDefault, so only
        // the default flag is sent.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().updateAddress());
        request.params("id", bean.getId(), new boolean[0]);
        request.params("isDefault", bean.getIsDefault(), new boolean[0]);

        request.execute(callback);
    }

    /**
     * 添加用户地址记录
     *
     * @param bean     数据
     * @param callback
     */
    public void saveAddress(AddressBean bean, JsonCallback callback) {
        // Matches updateAddress field for field except that id is left out, because the record
        // does not exist yet.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().saveAddress());
        request.params("mobile", bean.getMobile(), new boolean[0]);
        request.params("province", bean.getProvince(), new boolean[0]);
        request.params("city", bean.getCity(), new boolean[0]);
        request.params("area", bean.getArea(), new boolean[0]);
        request.params("name", bean.getName(), new boolean[0]);
        request.params("address", bean.getAddress(), new boolean[0]);
        request.params("isDefault", bean.getIsDefault(), new boolean[0]);

        request.execute(callback);
    }

    /**
     * 添加到购物车
     *
     * @param skuId 商品id
     * @param quantity 商品数量
     * @param callback
     */
    public void shoppingTrolley(long skuId, int quantity, JsonCallback callback) {
        // Adds a SKU and quantity to the cart. The follow-up calls trolleyQuantity and
        // trolleyRemove refer to cart entries by recordId, not by skuId.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().shoppingTrolley());
        request.params("skuId", skuId, new boolean[0]);
        request.params("quantity", quantity, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 购物车列表
     *
     * @param callback
     */
    public void trolleyList(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().trolleyList());
        request.execute(callback);
    }

    /**
     * 获取所有分类
     *
     * @param callback
     */
    public void getCategoryList(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().getCategoryList());
        request.execute(callback);
    }

    /**
     * 修改购物车数量
     *
     * @param recordId 商品id
     * @param quantity 数量
     * @param callback
     */
    public void trolleyQuantity(long recordId, int quantity, JsonCallback callback) {
        // Takes a numeric recordId, whereas trolleyRemove takes a String. The value sent to the
        // server has the same key in both calls.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().trolleyQuantity());
        request.params("recordId", recordId, new boolean[0]);
        request.params("quantity", quantity, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 删除购物车
     *
     * @param recordId 商品id
     * @param callback
     */
    public void trolleyRemove(String recordId, JsonCallback callback) {
        // Because recordId is a String here, the caller can pass whatever text form the server
        // accepts for removal.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().trolleyRemove());
        request.params("recordId", recordId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取首页精选商品
     *
     * @param type 商品类别
     */
    public void featuredSearch(int type, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().featuredSearch());
        request.params("type", type, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 查询能量币商城未读数量
     *
     * @param status 状态
     */
    public void mallUnread(int status, JsonCallback callback) {
        // The status is always sent, including 0. This differs from mallOrderList, where 0 means
        // the key is omitted.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().mallUnread());
        request.params("status", status, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 商城物流信息
     *
     * @param orderNo  订单编号
     * @param callback
     */
    public void orderLookup(String orderNo, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getMall().orderLookup());
        // The key is spelled orderNO, not orderNo. Server parameter names must match exactly, so
        // keep each method's spelling.
        request.params("orderNO", orderNo, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 白银商品分类列表
     *
     */
    public void findCategoryList(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().findCategoryList());
        request.execute(callback);
    }

    /**
     * 白银商品分类下商品列表
     *
     * @param pageNum  页数
     * @param categoryId  分类编号
     * @param type 类别
     * @param callback
     */
    public void categoryList(int pageNum, int categoryId, int type, JsonCallback callback) {
        // The page size is fixed at 10, and all four values are always sent, including zeros.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().categoryList());
        request.params("pageNum", pageNum, new boolean[0]);
        request.params("pageSize", 10, new boolean[0]);
        request.params("type", type, new boolean[0]);
        request.params("categoryId", categoryId, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 推荐商品列表
     *
     * @param callback
     */
    public void recommendList(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getMall().recommendList());
        request.execute(callback);
    }

    //获取发票抬头列表
    public void getInvoiceTitleList(String invoiceType, JsonCallback callback) {
        // This invoice endpoint comes from the pay host, not the mall host, even though the method
        // lives here.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().invoiceTitleList());
        // TextUtils.isEmpty treats null and "" alike, so either one omits invoiceType and returns
        // titles of every type.
        if (!TextUtils.isEmpty(invoiceType)) {
            request.params("invoiceType", invoiceType, new boolean[0]);
        }
        request.execute(callback);
    }

    /**
     * 获取发票历史数据
     *
     * @param orderId  订单id
     * @param callback
     */
    public void getOrderInvoiceHistory(String orderId, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getPay().getInvoice());
        // The order id is sent under the plain key id.
        request.params("id", orderId, new boolean[0]);
        request.execute(callback);
    }
}
