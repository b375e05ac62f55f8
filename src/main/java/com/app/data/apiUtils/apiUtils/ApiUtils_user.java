/*
 * Wraps the user-side endpoints the same way: verification codes, registration and login,
 * passwords, bank cards, recharge and withdrawal, and app configuration queries. Most methods only
 * build a GET or POST from ApiHost.getUser(), add parameters and execute it with the caller's
 * JsonCallback. loginOut and user_login instead supply their own callbacks. loginOut clears the
 * stored login record and notifies the listener whether the request succeeds or fails. user_login
 * stores the returned user model and notifies the listener only when that store succeeds.
 * loginRegister and getLoginToken add ApiParamsValue.cid only when it is non-empty, and user_login
 * and user_online send nothing when the token is empty.
 */
package com.app.data.apiUtils.apiUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiParamsValue;
import com.app.data.bean.params.LoginParams;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.event.EventModel;
import com.app.framework.okgoUtil.OkGoUtil;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.StringUtils;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ApiUtils_user {

    /**
     * 发送验证码
     */
    public void sendCode_register(String phone, int type, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().sendCode());
        // loginType 3 and loginSource 2 are fixed here. verifyCode repeats the same pair, and
        // forgetPasswordUpdate also sends both.
        request.params("loginType", 3);
        request.params("loginSource", 2);
        request.params("type", type);
        request.params("loginName", phone);
        request.execute(callback);
    }

    /**
     * 验证发送验证码
     */
    public void verifyCode(String phone, String pinCode, int type, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().verifyCode());
        request.params("loginType", 3);
        request.params("loginSource", 2);
        request.params("loginName", phone);
        request.params("type", type);
        // Sends the same fixed loginType and loginSource and the same phone and type fields as
        // sendCode_register, plus the code the user entered.
        request.params("code", pinCode);
        request.execute(callback);
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String payPassword, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().setPayPassword());
        request.params("payPassword", payPassword);
        request.execute(callback);
    }

    /**
     * 修改支付密码
     */
    public void updatePayPassword(String OldPassword, String password, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().updatePayPassword());
        // The old password goes in payPassword and the new one in newPayPassword, so swapping the
        // two arguments would swap what the server checks and what it stores.
        request.params("payPassword", OldPassword);
        request.params("newPayPassword", password);
        request.execute(callback);
    }

    /**
     * --------------注册 start
     **/
    public void register(String phone, String password, String inviteCode,
                         String channelId, JsonCallback callback) {

        // Registration sends loginSource 2 but no loginType, unlike the verification-code calls.
        // The invite and channel ids are passed through even when empty.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().user_register());
        request.params("loginName", phone);
        request.params("password", password);
        request.params("channelId", channelId);
        request.params("inviteCode", inviteCode);
        request.params("loginSource", 2);
        request.execute(callback);
    }

    /**
     * --------------注册 end
     **/

    /**
     * 验证码登录
     *
     * @param phone
     *         电话号码
     * @param channelId
     *         渠道id
     * @param smsCode
     *         验证码
     * @param callback
     *         回调
     */
    public void loginRegister(String phone, String channelId, String smsCode, JsonCallback callback) {

        // This is a GET that logs in with the phone and SMS code. It differs from getLoginToken,
        // which POSTs a password and other fields taken from LoginParams.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().login());
        request.params("loginName", phone);
        request.params("loginSource", 2);
        // The cid is read from a shared static at call time and is omitted entirely while it is
        // empty or null, so a login made before it is set carries no cid.
        if (!TextUtils.isEmpty(ApiParamsValue.cid)) {
            request.params("cid", ApiParamsValue.cid);
        }
        request.params("channelId", channelId);
        request.params("code", smsCode);
        request.execute(callback);
    }

    /**
     * --------------忘记密码 start
     **/
    public void forgetPasswordUpdate(String phone, String pwd, String smsCode, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().forgetPassword());
        request.params("loginName", phone);
        request.params("password", pwd);
        request.params("code", smsCode);
        request.params("loginSource", 2);
        request.params("loginType", 3);
        request.execute(callback);
    }
    /**--------------忘记密码 end**/

    /**
     * 修改登陆密码
     */
    public void loginPasswordUpdate(String newPwd, String oldPwd, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().loginPasswordUpdate());
        request.params("newPassword", newPwd);
        // newPassword gets the new value and password gets the old one, which is the reverse of
        // the method's argument order.
        request.params("password", oldPwd);
        request.execute(callback);
    }

    /**
     * 获取登陆token
     *
     * @param bean
     *         LoginParams 登陆参数实体类
     * @param callback
     *         callback
     */
    public void getLoginToken(LoginParams bean, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().login_token());
        // params returns the request, so these four calls chain. Every value comes from the
        // LoginParams bean as it stands, with no checks here.
        request.params("loginName", bean.getLoginName())
                .params("password", bean.getPassword())
                .params("loginType", bean.getLoginType())
                .params("loginSource", bean.getLoginSource());
        if (!TextUtils.isEmpty(ApiParamsValue.cid)) {
            request.params("cid", ApiParamsValue.cid);
        }
        request.execute(callback);
    }

    /**
     * --------------注销 start
     **/
    public void loginOut(final String accessToken, final Activity context, final AbsTagListener<String> l) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().loginOut());
        request.params("accessToken", accessToken);
        // The callback is built inside the method so that logout cleanup runs locally. The context
        // is passed to JsonCallback, and the caller only hears about the result through l.
        request.execute(new JsonCallback<RequestBean<String>>(context) {

            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {

                // On success, the response bean's JSON text becomes the message handed to the
                // listener.
                onLogout(stringRequestBean.toJSONString());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

                // Calling super first keeps JsonCallback's own error handling. The same logout
                // path then runs, so local login state is cleared even when the server call fails.
                super.onError(call, response, e);
                onLogout(e.getMessage());
            }

            private void onLogout(String s) {

                // The stored login record is cleared before the listener runs, so the listener
                // already sees a logged-out state.
                DBUserModelUtil.getInstance().cleanLoginRecord();
                if (l != null) l.onClick("退出登录 " + s);
                BaseActivity mActivity = null;
                // Only a BaseActivity context gets the login flag reset, the toast and the
                // return_home event. Any other Activity gets only the record cleanup and the
                // listener call.
                if (context instanceof BaseActivity) {
                    mActivity = (BaseActivity) context;
                }
                if (mActivity instanceof BaseActivity && mActivity != null) {
                    StringUtils.setIsLogin(false);
                    mActivity.showToast("退出登录成功!");
                    mActivity.onPostEvent(new EventModel<String>("return_home", "return_home"));
                }
            }
        });

    }
    /**--------------注销 end**/

    /**
     * 免密登录
     *
     * @param accessToken
     *         登陆后获取token
     * @param l
     *         callback
     */
    public void user_login(String accessToken, final AbsTagListener<String> l) {

        // With an empty token the method only logs and returns, so l is never called.
        if (TextUtils.isEmpty(accessToken)) {
            LogUtils.e("data is null");
            return;
        }
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().user_login());
        request.params("accessToken", accessToken);
        request.execute(new JsonCallback<RequestBean<DBUserModel>>() {

            @Override
            public void onSuccess(RequestBean<DBUserModel> bean, Call call, Response response) {

                // The listener fires only when updateLastLoginUserModel returns true. If it
                // returns false, the caller gets no callback at all.
                if (DBUserModelUtil.getInstance().updateLastLoginUserModel(bean.getData())) {
                    if (l != null) l.onClick("");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

                super.onError(call, response, e);
                // Prefixing "" turns a null exception message into the text "null", so the
                // listener never receives a null string.
                if (l != null) l.onClick("" + e.getMessage());
            }
        });
    }

    /**
     * 登录数量查询
     */
    public void loginNum(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().loginNum());
        request.execute(callback);
    }

    /**
     * 终端用户上线
     *
     * @param accessToken
     *         当前登录用户token
     */
    public void user_online(String accessToken, JsonCallback callback) {

        // With an empty token the method returns without sending anything, and the caller's
        // callback is never invoked.
        if (TextUtils.isEmpty(accessToken)) return;
        // This uses the same URL as user_login, but here the caller's callback handles the
        // response and nothing is stored locally.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().user_login());
        request.params("accessToken", accessToken);
        request.execute(callback);
    }

    /**
     * 查询允许银行列表
     */
    public void queryBankInfoList(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().queryBankInfoList());
        request.execute(callback);
    }

    /**
     * 绑定银行卡
     *
     * @param name
     *         姓名
     * @param idNum
     *         身份证号
     * @param bankCardNum
     *         银行卡号
     * @param phone
     *         手机号
     * @param bankCode
     *         银行代码
     */
    public void bindBankCard(String name, String idNum, String bankCardNum, String phone,
                             String bankCode, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().bindBankCard());
        request.params("name", name);
        request.params("idCard", idNum);
        request.params("cardNo", bankCardNum);
        request.params("mobile", phone);
        request.params("bankCode", bankCode);
        request.execute(callback);
    }

    /**
     * 绑定银行卡确认
     *
     * @param code
     *         验证码
     */
    public void bindBankCardConfirm(String code, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().bindBankCardConfirm());
        request.params("code", code);
        request.execute(callback);
    }

    /**
     * 签约记录查询
     */
    public void queryMemberBankCard(JsonCallback callback) {

        // The no-argument overload POSTs to a separate endpoint, while the typed overload below
        // sends a GET with a type filter.
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().queryRonBaoMemberBankCard());
        request.execute(callback);
    }

    /**
     * 签约记录查询
     *
     * @param type
     *         类型
     */
    public void queryMemberBankCard(String type, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().queryMemberBankCard());
        request.params("type", type);
        request.execute(callback);
    }

    /**
     * 解绑银行卡
     *
     * @param signNo
     *         银行卡ID
     */
    public void unBandBankCard(String signNo, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().unBandBankCard());
        request.params("signNo", signNo);
        request.execute(callback);
    }

    /**
     * 获取提现限制
     *
     * @param bankCode
     *         银行代码
     */
    public void withdrawSetting(String bankCode, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().withdrawSetting());
        request.params("bankCode", bankCode);
        request.execute(callback);
    }

    /**
     * 绑定银行卡短信验证码重发
     */
    public void bindBankCardReSendSms(JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().bindBankCardReSendSms());
        request.execute(callback);
    }

    /**
     * 查询交易记录
     *
     * @param type
     *         交易类型
     */
    public void queryPayByMemberId(int pageNum, int type, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().queryPayByMemberId());
        request.params("pageNum", pageNum);
        // The page size is fixed at 10 and tradeType is fixed at 0; only the page and type vary
        // between calls.
        request.params("pageSize", 10);
        request.params("type", type);
        request.params("tradeType", 0);
        request.execute(callback);
    }

    /**
     * 提现
     *
     * @param bankId
     *         银行卡主键
     * @param amount
     *         提现金额
     * @param payPwd
     *         支付密码
     */
    public void payWithdraw(String bankId, String amount, String payPwd, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().payWithdraw());
        request.params("bankCardId", bankId);
        request.params("amount", amount);
        request.params("payPassword", payPwd);
        // The fee is always sent as 0 and actualAmount repeats amount. For example, amount
        // "100.00" goes out as amount=100.00, fee=0 and actualAmount=100.00, with type 2 and
        // tradeType 1.
        request.params("fee", 0);
        request.params("type", 2);
        request.params("tradeType", 1);
        request.params("actualAmount", amount);
        request.execute(callback);
    }

    /**
     * 充值
     *
     * @param amount
     *         充值金额
     * @param bankCardId
     *         银行卡ID
     * @param payPwd
     *         支付密码
     */
    public void recharge(String amount, String bankCardId, String payPwd, JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().recharge());
        request.params("bankCardId", bankCardId);
        request.params("amount", amount);
        request.params("payPassword", payPwd);
        // payWay is fixed at 1, and the pay password is sent alongside the card id and amount.
        request.params("payWay", 1);
        request.execute(callback);
    }

    /**
     * 查询用户可用金额
     */
    public void queryUsableAmount(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().queryUsableAmount());
        request.execute(callback);
    }

    /**
     * 后台判断身份证号和姓名是否匹配
     */
    public void validateMemberIdentity(String idCard, String name, String phone, String smsCode,
                                       JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().validateMemberIdentity());
        request.params("idCard", idCard);
        request.params("name", name);
        request.params("mobile", phone);
        request.params("code", smsCode);
        request.execute(callback);
    }

    /**
     * 查询银行卡bin与银行信息
     */
    public void queryBankCardInfo(String cardId, JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().queryBankCardInfo());
        request.params("cardNo", cardId);
        request.execute(callback);
    }

    /**
     * 绑定用户注销结算卡接口（id为空时附带姓名和身份证号）
     */
    public void bindCloseAccountCard(String name, String idNum, String bankNum, String id,
                                     JsonCallback callback) {

        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().bindCloseAccountCard());
        // Name and idCard are added only when id is empty. cardNo and id are sent either way, so
        // an empty id still goes out as a parameter. For example, id "" sends name, idCard, cardNo
        // and id, while id "5" sends only cardNo and id.
        if (TextUtils.isEmpty(id)) {
            request.params("name", name);
            request.params("idCard", idNum);
        }
        request.params("cardNo", bankNum);
        request.params("id", id);
        request.execute(callback);
    }

    /**
     * 版本控制_查询当前正在使用的版本
     */
    public void versionControl(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().versionControl());
        // type is fixed at 1 for every version query.
        request.params("type", 1);
        request.execute(callback);
    }

    /**
     * 查询投资总额
     */
    public void findInvestList(JsonCallback callback) {

        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().findInvestList());
        request.execute(callback);
    }

    /**
     * 通过常量名称获取状态值
     */
    public void findShowTag(String keyName, String version, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().findShowTag());
        // Both values pass through as given, so the answer can differ by the app version the
        // caller reports.
        request.params("keyName", keyName);
        request.params("version", version);
        request.execute(callback);
    }

    /**
     * 查询导航入口展示配置
     */
    public void findShowNavigation(String version, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().findShowNavigation());
        request.params("version", version);
        request.execute(callback);
    }

    /**
     * 平台总览
     */
    public void getPlatformTotal(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().getPlatformTotal());
        request.execute(callback);
    }

    /**
     * 获取公告弹框信息
     */
    public void publicityQuery(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().publicityQuery());
        request.execute(callback);
    }

    /**
     * 热投区域查询接口
     */
    public void investAreaQuery(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().investAreaQuery());
        request.execute(callback);
    }

    /**
     * app启动次数加一
     */
    public void addLaunchTimes(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().addLaunchTimes());
        request.execute(callback);
    }

    /**
     * 查询用户是否参加该活动
     *
     * @param activityName 活动名称
     * @param type         红包标记
     */
    public void couponIsComplete(String activityName, String type, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().couponIsComplete());
        request.params("activityName", activityName);
        request.params("type", type);
        request.execute(callback);
    }

    /**
     * 获取上传token
     */
    public void getUploadToken(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().getUploadToken());
        request.execute(callback);
    }

    /**
     * 修改用户头像
     */
    public void updateInfo(String photoUrl, JsonCallback callback) {
        PostRequest request = OkGoUtil.getRequest().post(ApiHost.getUser().updateInfo());
        // The photo URL goes out under the field name head, and it is the only field this update
        // sends.
        request.params("head", photoUrl);
        request.execute(callback);
    }

    /**
     * 查询个人信息
     */
    public void getMineInfo(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getUser().getMineInfo());
        request.execute(callback);
    }
}
