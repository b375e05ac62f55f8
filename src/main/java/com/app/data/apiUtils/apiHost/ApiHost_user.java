/*
 * Builds absolute endpoint URLs for login, registration, verification codes, pay and login
 * passwords, bank cards, balance, withdrawal, recharge, app settings and profile data. Every
 * method except uploadFile appends a fixed path to ApiHost.getInstance().getApiUrlHost(), which is
 * read anew on each call; uploadFile returns a fixed absolute URL instead. No method takes an
 * argument, so any identifiers must be sent as request parameters set by the caller. The class has
 * no fields, so any instance builds the same URLs.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_user {
    /**
     * 获取验证码接口
     **/
    public String sendCode() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/verificationCode/create";
    }

    /**
     * 验证码校验接口
     **/
    public String verifyCode() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/verificationCode/check";
    }

    /**
     * 登陆
     **/
    public String user_login() {
        // user_login and login_token both sit under "/login/user" but end in "online" and "login";
        // login() further down targets "/login/user/shortcut/login", a third path.
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/online";
    }

    public String login_token() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/login";
    }

    /**
     * 注册
     **/
    public String user_register() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/register";
    }

    /**
     * 忘记密码
     **/
    public String forgetPassword() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/forgetPassword";
    }

    /**
     * 注销
     **/
    public String loginOut() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/logout";
    }

    /* 获取七牛token */
    public String getQiNiuToken() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/token";
    }

    /* 设置交易密码 */
    public String setPayPassword() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/memberUser/setPayPassword";
    }

    /* 修改交易密码 */
    public String updatePayPassword() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/memberUser/updatePayPassword";
    }

    /* 重置交易密码验证用户身份 */
    public String validateMemberIdentity() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/memberUser/validateMemberIdentity";
    }

    /* 修改登录密码 */
    public String loginPasswordUpdate() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/updatePassword";
    }

    /* 查询绑定银行卡列表 */
    public String queryBankInfoList() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bankInfo/queryBankInfoList";
    }

    /*绑卡*/
    public String bindBankCard() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bankcard/bindBankCard";
    }

    /**
     * Shares the "/pay/bankcard" prefix with bindBankCard and adds a "Confirm" suffix;
     * bindBankCardReSendSms sits under the same prefix.
     */
    public String bindBankCardConfirm() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bankcard/bindBankCardConfirm";
    }

    /*查看银行卡列表*/
    public String queryRonBaoMemberBankCard() {
        // This card list and unBandBankCard use the "/pay/rongbaoPay" prefix, while
        // queryMemberBankCard and the binding calls use "/pay/bankcard", so the two groups reach
        // separate paths.
        return ApiHost.getInstance().getApiUrlHost() + "/pay/rongbaoPay/rongbaoQuerycontract";
    }

    public String queryMemberBankCard() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bankcard/queryMemberBankCard";
    }


    /*解绑银行卡*/
    public String unBandBankCard() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/rongbaoPay/rongbaoCancelContract";
    }

    public String bindBankCardReSendSms() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bankcard/bindBankCardReSendSms";
    }

    /*查询用户交易记录*/
    public String queryPayByMemberId() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bill/queryByMemberId";
    }

    /*提现*/
    public String payWithdraw() {
        // The path is "/pay/withdraw" itself; ApiHost_products.findWithdrawFee builds
        // "/pay/withdraw/queryWithdrawInfo" beneath it.
        return ApiHost.getInstance().getApiUrlHost() + "/pay/withdraw";
    }

    /*充值*/
    public String recharge() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/trade/recharge";
    }

    /*查询余额*/
    public String queryUsableAmount() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/memberAccount/queryUsableAmount";
    }

    /*查询银行卡信息*/
    public String queryBankCardInfo() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/bankcard/queryBankCardInfo";
    }

    /*版本控制*/
    public String versionControl() {
        return ApiHost.getInstance().getApiUrlHost() + "/account/version/find";
    }

    //快捷登陆
    public String login() {
        return ApiHost.getInstance().getApiUrlHost() + "/login/user/shortcut/login";
    }

    public String withdrawSetting() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/withdrawSetting/bank";
    }

    public String loginNum() {
        return ApiHost.getInstance().getApiUrlHost() + "/member/operation/find/login/num";
    }

    public String findInvestList() {
        return ApiHost.getInstance().getApiUrlHost() + "/pay/tbill/findInvestList";
    }

    public String getPlatformTotal() {
        // getPlatformTotal, findShowNavigation, findShowTag, publicityQuery and investAreaQuery
        // all extend "/mall/setting", the same base that ApiHost_products.findFee returns without
        // a subpath.
        return ApiHost.getInstance().getApiUrlHost() + "/mall/setting/getPlatformTotal";
    }

    public String findShowNavigation() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/setting/findShowNavigation";
    }

    public String findShowTag() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/setting/appAudit/findShowTag";
    }

    public String publicityQuery() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/setting/publicity/query";
    }

    public String investAreaQuery() {
        return ApiHost.getInstance().getApiUrlHost() + "/mall/setting/investArea/query";
    }

    public String addLaunchTimes() {
        return ApiHost.getInstance().getApiUrlHost() + "/analyse/terminal/addLaunchTimes";
    }

    /**
     * Written on one line but built like the others, from the host plus the fixed
     * "/pay/bankcard/verifi" path.
     */
    public String bindCloseAccountCard(){return ApiHost.getInstance().getApiUrlHost() + "/pay/bankcard/verifi";}

    public String couponIsComplete(){
        return ApiHost.getInstance().getApiUrlHost() + "/activity/coupon/activity/is_complete";
    }

    /**
     * 获取七牛云上传凭证
     */
    public String getUploadToken(){
        // getQiNiuToken above and this method build different URLs, "/member/token" and
        // "/activity/uptoken", so they are not interchangeable.
        return ApiHost.getInstance().getApiUrlHost() + "/activity/uptoken";
    }

    /**
     * 修改用户信息
     */
    public String updateInfo(){
        return ApiHost.getInstance().getApiUrlHost() + "/member/update/info";
    }

    /**
     * 上传文件 七牛服务器
     */
    public String uploadFile(){
        // Returns a fixed absolute URL that ignores ApiHost, so changing the API host does not
        // change where uploads go; the trailing slash is part of the string.
        return "https://up.qiniup.com/";
    }

    /**
     * 获取顶部用户信息
     */
    public String getMineInfo(){
        // Builds host + "/info/page/member/center/data", under the "/info" prefix that
        // ApiHost_products uses for its article paths.
        return ApiHost.getInstance().getApiUrlHost()+"/info/page/member/center/data";
    }
}
