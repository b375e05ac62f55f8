/*
 * Holds the fixed codes, keys and addresses the app sends to or matches against the server,
 * grouped by area: general, current login, order-list sorting, and mall. Almost every member is a
 * public static final constant with a literal value, so Java inlines it into callers at compile
 * time. The cid string is the one mutable field and is shared state for any code that writes it.
 */
package com.app.data.apiUtils;

/**
 * Every member is static, so values are read through the class name without creating an instance.
 */
public class ApiParamsValue {
    //=================================================通用=============================

    //判断用户性别 男
    public static final int Man = 0;
    //判断用户性别 女
    public static final int WoMan = 1;

    //pageSize
    public static final int pageSize = 10;

    //数据来源 资管版 2
    public static final int source = 2;

    //支付方式 0 支付宝 1 微信
    public static final int pay_way_ali = 0;
    /**
     * Alipay is 0 and WeChat is 1, while the cash and jalnolix pay types below use 1 and 2. These
     * are separate numbering schemes, and a number from one does not mean the same thing in the
     * other.
     */
    public static final int pay_way_wx = 1;
    //平台手续费
    public static final int fee = 0;
    //交易类型 0.支付
    public static final int tradeType = 0;
    //支付请求类型
    public static final int pay_requestType_prepaid = 1;
    public static final int pay_requestType_state = 2;
    public static final int pay_requestType_reimburse = 3;
    public static final int pay_requestType_recharge = 4;
    //1=现金支付，2=ugold支付
    public static final int payType_jalnolix = 2;
    /**
     * Declared out of numeric order: cash is 1 and jalnolix is 2.
     */
    public static final int payType_crash = 1;

    //定义手续费类型，若0 则获取 默认手续费
    public static final String fee_buyGold = "buyGold";
    /**
     * These fee-type keys are strings; the int fee declared above is a separate constant that
     * happens to be 0.
     */
    public static final String fee_sellGold = "sellGold";
    public static final String fee_recharge = "recharge";
    public static final String fee_withDraw = "withDraw";
    public static final String fee_buySellGram = "buySellGram";

    //唯一标识
    public static final String goldExtraction = "goldExtraction";//预支取金
    public static final String broughtToAccount = "broughtToAccount";//带料入账
    public static final String leaseback = "leaseback";//回租自有金
    /**
     * buy-back is the only key in this group with a hyphen. The other values are camelCase and
     * match their constant names, but this one differs from buyBack.
     */
    public static final String buyBack = "buy-back";//金饰回购
    public static final String buyGoldPrivilege = "buyGoldPrivilege";//购金权益
    public static final String goldInvest = "goldInvest";//黄金理财
    public static final String goldBean = "goldBean";//金豆折算
    public static final String marketInfo = "marketInfo";//行情

    //我收到的赞数量
    public static final String praiseNum = "praiseNum";
    //帮助
    public static final String goldBeanProvide = "goldBeanProvide";
    //提黄金（我的-买入黄金-点击提货）
    public static final String soldGold = "soldGold";

    //区域定位
    public static final String longitude = "120.17924488";//经度
    /**
     * The coordinates are kept as decimal text, while the city and province ids below are ints.
     */
    public static final String latitude = "30.2854934";//纬度
    public static final int cityId = 330100;//城市id
    public static final int proId = 330000;//省id

    /**类型*/
    public final static int type_zero = 0;
    /**
     * Each type constant equals the number spelled in its name, from 0 to 7.
     */
    public final static int type_one = 1;
    public final static int type_two = 2;
    public final static int type_three = 3;
    public final static int type_four = 4;
    public final static int type_five = 5;
    public final static int type_six = 6;
    public final static int type_seven = 7;

    //=================================================当前登录===========================
    //登录方式,3 手机号共用接口
    public static final int loginType_normal = 3;

    //消息类型 1 系统 2 订单
    public static final int message_type_system = 1;
    public static final int message_type_order = 2;

    //发送验证码类型 4 修改密码 6 订单
    public static final int sendCode_type_passwordUpdate = 4;
    /**
     * Only codes 4 and 6 are named for sending codes. They are independent of the verificationCode
     * values below, where 4 means real-name verification rather than a password change.
     */
    public static final int sendCode_type_order = 6;

    //用户cid
    public static String cid = "";
    //短信验证码 1 注册 2 修改 3 忘记密码 4 实名认证
    public static final int verificationCode_register = 1;
    public static final int verificationCode_change = 2;
    public static final int verificationCode_forget = 3;
    public static final int verificationCode_id = 4;

    //see 后台消息列表
    public static final String appIndexTopTitle = "appIndexTopTitle";//首页，顶部提示信息
    public static final String APP_NEW = "new";//新手标,

    //=================================================当前挂单列表排序===================
    public static final String sorttype_utd = "utd";//默认,utd
    public static final String sorttype_ltoh = "ltoh";//价格,ltoh
    public static final String sorttype_htol = "htol";//价格,htol
    public static final String sorttype_ctof = "ctof";//时间,ctof
    public static final String sorttype_quantity = "quantity";//数量,quantity
    /**
     * Holds the same text as praiseNum in the general group; the two are independent constants, so
     * changing one value leaves the other as it is.
     */
    public static final String sorttype_praiseNum = "praiseNum";//人气,praiseNum

    //七牛云 文件存储地址
    public static final String QiNiu_url_order = "http://qiniu-order.example";//订单
    public static final String QiNiu_url_icon = "http://qiniu-icon.example";//菜单,头像,轮播图
    public static final String QiNiu_url_goods = "http://qiniu-goods.example";//商品
    public static final String QiNiu_url_base = "http://qiniu-base.example";
    /**
     * Plain-http base addresses for each Qiniu storage area, each paired by name with a bucket
     * below, for example QiNiu_url_goods with QiNiu_bucket_goods.
     */
    public static final String QiNiu_url_test = "http://qiniu-test.example";//测试

    //七牛云 仓库
    public static final String QiNiu_bucket_order = "lzy-order-bucket";//订单
    public static final String QiNiu_bucket_icon = "lzy-icon-bucket";//菜单,头像,轮播图
    public static final String QiNiu_bucket_goods = "lzy-goods-bucket";//商品
    public static final String QiNiu_bucket_base = "lzy-base-bucket";
    public static final String QiNiu_bucket_test = "lzy-test-bucket";//测试

    //================================================商城===============================
    //商城订单状态
    public static final int mallOrder_all = 0;
    /**
     * Order status codes run from 0 (all) to 5 (finish) in declaration order.
     */
    public static final int mallOrder_paying = 1;
    public static final int mallOrder_cancle = 2;
    public static final int mallOrder_deliver = 3;
    public static final int mallOrder_receive = 4;
    public static final int mallOrder_finish = 5;

    //产品类型
    public static final int newProduct = 1;
    /**
     * Product type values are not in declaration order: new is 1, activity 2, current 3 and
     * regular 4.
     */
    public static final int regularProduct = 4;
    public static final int activityProduct = 2;
    public static final int currentProduct = 3;

    //是否为默认地址
    public static final int pay_isdefault = 0;

    //协议及公告标识
    public static final String NOTICE_AGREEMENT = "cpxy";
    /**
     * Notice and agreement identifiers are short lowercase codes, unlike the camelCase keys
     * elsewhere, and must be sent exactly as written.
     */
    public static final String NOTICE_JALNOLIX = "jyb";
    public static final String NOTICE_NEW = "xsyzj";
    public static final String NOTICE_REGULAR = "dqyzj";
    public static final String NOTICE_BINDCARD = "bdyhk";

    //H5--help 默认下的帮助
    public static final String APP_PERUSAL_24K = "perusal_24k";//24K小课堂
    public static final String APP_HOT_ACTIVITY = "hot_activity";//热门活动
    public static final String APP_REGISTER_PROTOCOL = "app_register_protocol";//注册协议
    public static final String APP_SECURITY = "app_security";//密码安全
    public static final String APP_ACCOUNT_MANAGE = "app_account_manage";//账户管理
    public static final String APP_INFO_COUPON = "app_info_coupon";//优惠券
    public static final String APP_PRIVATE = "app_private";//隐私政策
    /**
     * Has the same value, "goldExtraction", as the goldExtraction key in the general group, so
     * both constants produce the identical string.
     */
    public static final String APP_GOLD_EXTRACTION = "goldExtraction";//预支取金
    public static final String APP_GOLD_CHANGE = "goldChange";//黄金置换
    public static final String APP_ABOUTUS = "app_aboutus";//关于我们
}
