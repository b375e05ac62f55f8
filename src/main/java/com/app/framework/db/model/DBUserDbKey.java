/*
 * Maps each user field to its USER table column name by prefixing "user_" to it. DBUserModelUtil
 * uses these names both to write rows and to read them back, so changing one here changes the
 * column used on both paths.
 */
package com.app.framework.db.model;

/**
 * 登录用户信息字段
 */
public class DBUserDbKey {

    //---------------------------——  登录用户信息字段 -----------------------------------------------------------

    final static private String user_ = "user_";

    /**
     * The prefix is joined at class load, so id becomes "user_id". Each result must match a column
     * declared in TableUser, or reads and writes miss that column.
     */
    final static public String id = user_ + "id";

    //登录类型
    final static public String loginType = user_ + "loginType";

    //注册来源
    final static public String loginSource = user_ + "loginSource";

    // 登录/注册账号
    final static public String mobile = user_ + "mobile";

    // 我的推荐码
    final static public String inviteCode = user_ + "inviteCode";

    // access_token
    final static public String accessToken = user_ + "accessToken";

    // refreshToken
    final static public String refreshToken = user_ + "refreshToken";

    // 真实姓名（实名认证中）
    final static public String name = user_ + "name";

    // 登录账号（同手机号）
    final static public String loginName = user_ + "loginName";

    //登录ip
    final static public String ip = user_ + "ip";

    //hostName
    final static public String hostName = user_ + "hostName";

    //登录时间
    final static public String loginTime = user_ + "loginTime";

    //上次登录标记
    final static public String lastLogin = user_ + "lastLogin";

    //用户是否在线
    final static public String onlineType = user_ + "onlineType";

    //是否已绑定银行卡
    final static public String bindCard = user_ + "bindCard";

    //是否已设置交易密码
    final static public String bindPayPassword = user_ + "bindPayPassword";

    //是否已接受平台协议
    final static public String agreement = user_ + "agreement";

    //是否已设置账户的地址
    final static public String bindAddress = user_ + "bindAddress";

    //登录时间戳（毫秒）
    final static public String timeLogin = user_ + "timeLogin";

}
