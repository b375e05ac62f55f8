/*
 * Holds the string keys that the API helpers in this package use as request parameter names when
 * they build GET and POST requests. Each constant's value is exactly its own field name, so the
 * field name shows what is sent over the network. Protected constants are visible only inside
 * com.app.data.apiUtils.apiUtils and to subclasses, while public ones can be used from any
 * package. ApiUtils_assets can read the protected keys because it is in the same package.
 */
package com.app.data.apiUtils.apiUtils;

/**
 * 接口传值字段名
 */
public class ApiParamsKey {
    /**
     * Visibility differs even between neighbours (category is protected, categoryId is public);
     * code outside this package can use only the public keys, so exposing one means changing its
     * modifier here.
     */
    protected static final String category = "category";
    public static final String categoryId = "categoryId";
    protected static final String day = "day";
    public static final String dutyParagraph = "dutyParagraph";
    protected static final String code = "code";
    protected static final String quantity = "quantity";
    protected static final String address = "address";
    protected static final String latitude = "latitude";
    protected static final String longitude = "longitude";
    protected static final String city = "city";
    public static final String num = "num";
    /**
     * Every paged method in ApiUtils_assets sends this key with the value 10, alongside pageNum
     * carrying the caller's page number.
     */
    protected static final String pageSize = "pageSize";
    /**
     * ApiUtils_assets.queryByProductId sends an argument named orderId under this productId key,
     * so the key names the parameter, not the kind of value supplied.
     */
    protected static final String productId = "productId";
    protected static final String orderId = "orderId";
    protected static final String amount = "amount";
    protected static final String accessToken = "accessToken";
    protected static final String inviteCode = "inviteCode";
    protected static final String payWay = "payWay";
    protected static final String payType = "payType";
    protected static final String addressId = "addressId";
    protected static final String token = "token";
    protected static final String loginType = "loginType";
    protected static final String payPassword = "payPassword";
    protected static final String pageNum = "pageNum";
    protected static final String maxStatus = "maxStatus";
    protected static final String goodsId = "goodsId";
    protected static final String goodsInfo = "goodsInfo";
    protected static final String skuId = "skuId";
    protected static final String bankCardId = "bankCardId";
    protected static final String model = "model";
    protected static final String brand = "brand";
    protected static final String terminalType = "terminalType";
    protected static final String id = "id";
    protected static final String isDefault = "isDefault";
    protected static final String way = "way";
    protected static final String status = "status";
    public static final String cid = "cid";
    protected static final String loginName = "loginName";
    protected static final String password = "password";
    protected static final String title = "title";
    protected static final String payStatus = "payStatus";
    /**
     * tradeType is a separate key from type; ApiUtils_assets.queryByMemberId sends both, with
     * tradeType fixed at 0.
     */
    protected static final String tradeType = "tradeType";
    public static final String beans = "beans";
    protected static final String newPassword = "newPassword";
    protected static final String newPayPassword = "newPayPassword";
    protected static final String fee = "fee";
    protected static final String mobile = "mobile";
    protected static final String name = "name";
    protected static final String idCard = "idCard";
    protected static final String cardNo = "cardNo";
    protected static final String bankCode = "bankCode";
    protected static final String source = "source";
    protected static final String articleClassCode = "articleClassCode";
    /**
     * Several requests in ApiUtils_assets fill this key: queryByMemberId with its type argument
     * and beanRecords with its tradeType argument.
     */
    protected static final String type = "type";
    protected static final String signNo = "signNo";
    protected static final String channelId = "channelId";
    protected static final String account = "account";
    protected static final String openId = "openId";
    /**
     * userId and memberId are separate keys; ApiUtils_assets.queryForWalletList sends its min
     * argument under memberId.
     */
    protected static final String userId = "userId";
    protected static final String date = "date";
    protected static final String taskType = "taskType";
    protected static final String memberId = "memberId";
    protected static final String loginSource = "loginSource";
    protected static final String weight = "weight";
    /**
     * orderNO differs from orderNo further down only in letter case; they are separate constants
     * with different values, so each must match the exact name an endpoint reads.
     */
    protected static final String orderNO = "orderNO";
    protected static final String province = "province";
    protected static final String buyType = "buyType";
    protected static final String recordId = "recordId";
    protected static final String imageCode = "imageCode";
    protected static final String imageCodeType = "imageCodeType";
    protected static final String area = "area";
    protected static final String terminalInfo = "terminalInfo";
    protected static final String version = "version";
    public static final String leaseId = "leaseId";
    public static final String totalGram = "totalGram";
    public static final String leasebackDays = "leasebackDays";
    public static final String processingFee = "processingFee";
    public static final String transactionAmount = "transactionAmount";
    public static final String keyName = "keyName";
    public static final String trigger = "trigger";
    /**
     * tbillNO and tbillNo below likewise differ only in case and are distinct keys.
     */
    public static final String tbillNO = "tbillNO";

    //图片上传key
    protected static final String app = "app";
    protected static final String os = "os";
    protected static final String bucketName = "bucketName";
    public static final String orderNo = "orderNo";
    public static final String tbillNo = "tbillNo";
    public static final String orderStatus = "orderStatus";
    public static final String uuid = "uuid";
    public static final String orderType = "orderType";

    public static final String invoiceId = "invoiceId";
    public static final String invoiceTitle = "invoiceTitle";
    public static final String invoiceType = "invoiceType";
    public static final String invoiceAddressId = "invoiceAddressId";
    public static final String couponId = "couponId";
    public static final String ticketId = "ticketId";

    public static final String giftId = "giftId";
    public static final String shopId = "shopId";
    public static final String giftType = "giftType";
    public static final String goldBean = "goldBean";
    public static final String courierFee = "courierFee";
    protected static final String actualAmount = "actualAmount";
    protected static final String couponRedId = "couponRedId";
    protected static final String couponIncreaseId = "couponIncreaseId";

    public static final String phoneModel = "phoneModel";
    public static final String closeType = "closeType";
    public static final String closeRemark = "closeRemark";

    /**
     * These keys use the exact casing written here (camelCase such as "appVersion", all lower case
     * such as "fullname" and "cellphone"), and a parameter name must match that spelling.
     */
    public static final String appVersion="appVersion";
    public static final String appSystem="appSystem";
    public static final String fullname="fullname";
    public static final String cellphone="cellphone";
    public static final String email="email";
    public static final String activityName = "activityName";
    public static final String showPlace = "showPlace";

}
