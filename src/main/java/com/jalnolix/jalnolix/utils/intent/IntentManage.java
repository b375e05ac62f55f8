/*
 * Builds explicit Intents for the app's screens and starts them through the inherited
 * startActivity and startActivityForResult helpers, with the inherited getCurrentActivity() as the
 * Intent context. Parameters go into extras under a few reused keys ("Id", "Data", "Type" and the
 * IntentManage_Tag constants), and the value type under a key changes from route to route. Login
 * checks read the last login user record from DBUserModelUtil and the visitor flag from
 * MyApplication, and several routes return early through isLoginToDOActivity() before building
 * anything. onLogout clears the stored session, posts an event to the current screen and then
 * opens the login screen on the UI thread, using a shared counter in IntentManage_Tag to decide
 * whether to launch. Many overloads only add defaults and call a fuller version, so a key changed
 * there changes every caller's route.
 */
package com.jalnolix.jalnolix.utils.intent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.bean.api.order.InvoiceItemBean;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.data.bean.api.store.StoreListBean;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.event.EventModel;
import com.app.framework.http.GsonConvert;
import com.app.framework.intentManage.IntentManageBase;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.activities.coupon.InvitationFriendsDetailActivity;
import com.jalnolix.jalnolix.activities.coupon.InvitationRecordsDetailActivity;
import com.jalnolix.jalnolix.activities.coupon.MyCouponActivity;
import com.jalnolix.jalnolix.activities.drawGold.DrawGoldActivity;
import com.jalnolix.jalnolix.activities.drawGold.ExpressDeliveryActivity;
import com.jalnolix.jalnolix.activities.drawGold.WebLeaseGoldInsActivity;
import com.jalnolix.jalnolix.activities.found.FoundArticleActivity;
import com.jalnolix.jalnolix.activities.found.FoundNewsActivity;
import com.jalnolix.jalnolix.activities.found.HotActsActivity;
import com.jalnolix.jalnolix.activities.launcher.BeginnerGuideActivity;
import com.jalnolix.jalnolix.activities.launcher.BeginnerUseActivity;
import com.jalnolix.jalnolix.activities.leaseGold.LeaseGoldActivity;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.login.LoginQuicklyActivity;
import com.jalnolix.jalnolix.activities.login.RegisterActivity;
import com.jalnolix.jalnolix.activities.login.RegisterSetLoginCodeActivity;
import com.jalnolix.jalnolix.activities.login.RegisterVerificationCodeActivity;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.activities.mall.GoldMallListActivity;
import com.jalnolix.jalnolix.activities.mall.ShoppingCartActivity;
import com.jalnolix.jalnolix.activities.mall.goodPayWaiting.GoodsPayWaitingActivity;
import com.jalnolix.jalnolix.activities.mall.goodsDetail.GoodsDetailActivity;
import com.jalnolix.jalnolix.activities.mall.goodsOrder.MallOrderConfirmActivity;
import com.jalnolix.jalnolix.activities.mall.invoice.FillInTheInvoiceActivity;
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceTitleActivity;
import com.jalnolix.jalnolix.activities.mine.account.AccountBalanceActivity;
import com.jalnolix.jalnolix.activities.mine.account.BindCloseAccountCardActivity;
import com.jalnolix.jalnolix.activities.mine.account.ChangePasswordActivity;
import com.jalnolix.jalnolix.activities.mine.account.IncomePayDetailActivity;
import com.jalnolix.jalnolix.activities.mine.account.MyBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.account.VerificationIDActivity;
import com.jalnolix.jalnolix.activities.mine.assets.ExpectReturnDetailActivity;
import com.jalnolix.jalnolix.activities.mine.assets.GoldAssetsActivity;
import com.jalnolix.jalnolix.activities.mine.assets.GoldAssetsDetailActivity;
import com.jalnolix.jalnolix.activities.mine.assets.SellGoldActivity;
import com.jalnolix.jalnolix.activities.mine.assets.SellGoldOrderActivity;
import com.jalnolix.jalnolix.activities.mine.assets.JalnoLixAccrualActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.BankListActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.BindBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.SetPayPasswordActivity;
import com.jalnolix.jalnolix.activities.mine.invest.InvestDetailActivity;
import com.jalnolix.jalnolix.activities.mine.invest.InvestRecordActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillDetailActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillDrawListActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillDrawOrderDetailActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillEffectiveActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillFootmarkActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillLeaseDetailActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillResultActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillUnPaidActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.GoldSoldActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.MyGoldActivity;
import com.jalnolix.jalnolix.activities.mine.message.MessageCenterActivity;
import com.jalnolix.jalnolix.activities.mine.message.NoticeCenterActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.MyOtayoniiActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiExchangeActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiExchangeListActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiExchangeOrderActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiRecordsActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiRecordsDetailActivity;
import com.jalnolix.jalnolix.activities.mine.recharge.RechargeActivity;
import com.jalnolix.jalnolix.activities.mine.setting.ContactUsActivity;
import com.jalnolix.jalnolix.activities.mine.setting.HelpCenterActivity;
import com.jalnolix.jalnolix.activities.mine.setting.HelpDetailActivity;
import com.jalnolix.jalnolix.activities.mine.setting.MyAddressActivity;
import com.jalnolix.jalnolix.activities.mine.setting.PersonalCenterActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SaveAddressActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SecurityCenterActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SetLoginPasswordActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SettingActivity;
import com.jalnolix.jalnolix.activities.mine.setting.UnderstandUsActivity;
import com.jalnolix.jalnolix.activities.mine.withdrawals.WithdrawalsActivity;
import com.jalnolix.jalnolix.activities.pay.CommonPayActivity;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;
import com.jalnolix.jalnolix.activities.pay.order.InvalidDetailActivity;
import com.jalnolix.jalnolix.activities.pay.order.InvalidOrderActivity;
import com.jalnolix.jalnolix.activities.pay.order.MyOrderActivity;
import com.jalnolix.jalnolix.activities.pay.order.RegularOrderActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldInvestmentOrderDetailsActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldLeaseRenewalConfirmActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldOrderConfirmActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.RenewalSuccessActivity;
import com.jalnolix.jalnolix.activities.pay.order.mall.MallOrderDetailsActivity;
import com.jalnolix.jalnolix.activities.pay.order.orderDetail.GoodsOrderDetailActivity;
import com.jalnolix.jalnolix.activities.pay.payResult.OtayoniiResultActivity;
import com.jalnolix.jalnolix.activities.pay.payResult.PayResultActivity;
import com.jalnolix.jalnolix.activities.pay.payWaiting.PayWaitingActivity;
import com.jalnolix.jalnolix.activities.pay.payWaiting.PayWaitingDetailActivity;
import com.jalnolix.jalnolix.activities.products.DiscountGoldDetailActivity;
import com.jalnolix.jalnolix.activities.products.regular.GoldBuyInsureActivity;
import com.jalnolix.jalnolix.activities.products.regular.HistoryRecordsActivity;
import com.jalnolix.jalnolix.activities.products.jalnolixWallet.JalnoLixWalletActivity;
import com.jalnolix.jalnolix.activities.store.StoreIntroduceActivity;
import com.jalnolix.jalnolix.activities.store.StoreListActivity;
import com.jalnolix.jalnolix.activities.store.StoreMapActivity;
import com.jalnolix.jalnolix.activities.store.StoreSelectActivity;
import com.jalnolix.jalnolix.activities.store.StoreTakeActivity;
import com.jalnolix.jalnolix.activities.web.FoundWebDetailActivity;
import com.jalnolix.jalnolix.activities.web.MyInvitationActivity;
import com.jalnolix.jalnolix.activities.web.NoticeDetailActivity;
import com.jalnolix.jalnolix.activities.web.SafetyInstanceActivity;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;
import com.jalnolix.jalnolix.activities.web.WebContractActivity;
import com.jalnolix.jalnolix.activities.web.WebDetailActivity;
import com.jalnolix.jalnolix.activities.web.WebDisountHistoryActivity;
import com.jalnolix.jalnolix.activities.web.WebPayGoldActivity;
import com.jalnolix.jalnolix.activities.web.WebSafeGoldActivity;
import com.jalnolix.jalnolix.activities.web.WebTasteGoldActivity;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.windows.goldSelectedPop.PeriodItemBean;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*************************************************
 * IntentManageBase的子类
 * 用来管理所有意图跳转和数据传递
 ************************************************/
public class IntentManage extends IntentManageBase {
    /**
     * Eagerly created shared instance; the field is public and non-final, so other code can
     * replace it, which is why getInstance() checks for null.
     */
    public static IntentManage instance = new IntentManage();

    /**
     * Returns the shared navigator, creating a new one only if the static field has been set to
     * null.
     */
    public static IntentManage getInstance() {
        if (instance == null) {
            instance = new IntentManage();
        }
        return instance;
    }

    /**
     * Private so that instances come only from the static field and getInstance().
     */
    private IntentManage() {
    }

    /**
     * Ends the local session and sends the user to the login screen with the off-site flag set;
     * the msg argument is not read in this body.
     */
    public void onLogout(String msg) {
        // Does nothing when the login screen is already on top, so a repeated logout signal
        // neither clears state again nor opens a second login screen.
        if (BaseApplication.getInstance().getCurrentActivity() instanceof LoginActivity) {//是已经退出状态
            return;
        }
        // The stored login record and the login flag are cleared before any screen is notified, so
        // later checks such as toLogin() already see a logged-out state.
        DBUserModelUtil.getInstance().cleanLoginRecord();
        StringUtils.setIsLogin(false);
        BaseActivity activity = (BaseActivity) getCurrentActivity();
        if (activity instanceof BaseActivity && activity != null) {
            // Lets the current screen react to the logout through the "return_product" event
            // before the login screen covers it.
            activity.onPostEvent(new EventModel<String>("return_product", "return_product"));
            // runOnUiThread makes the launch run on the main thread, whichever thread called
            // onLogout.
            BaseApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Pre-increments the shared counter and stores it; if the counter was 0 it
                    // becomes 1 and the launch goes ahead, and if other code left it at 1 or more
                    // the result is above 1 and this call returns without opening anything.
                    IntentManage_Tag.setOutDialogCount(++IntentManage_Tag.outDialogCount);
                    if (IntentManage_Tag.getOutDialogCount() > 1) {
                        return;
                    }
                    // Resets the counter to 0 before launching, so the next logout starts again
                    // from 0 and is allowed to open the login screen.
                    IntentManage_Tag.setOutDialogCount(0);
                    IntentManage.getInstance().offSiteLogin(true);
                }
            });
        }
    }

    /**
     * Opens LoginActivity with a plain startActivity and a boolean "offSiteLogin" extra; onLogout
     * always passes true.
     */
    public void offSiteLogin(boolean isOffSite) {
        Intent intent = new Intent(getCurrentActivity(), LoginActivity.class);
        intent.putExtra("offSiteLogin", isOffSite);
        startActivity(intent);
    }


    /**
     * True only when a last-login user record exists and its bind-card value is exactly 1; a
     * missing record or any other value gives false.
     */
    public boolean isBindCard() {
        DBUserModel userModel = DBUserModelUtil.getInstance().getLastLoginUserModel();
        return userModel != null && userModel.getBindCard() == 1;
    }

    /**
     * Same rule as isBindCard(), applied to the pay-password value: a stored 1 means set, and a
     * null user gives false.
     */
    public boolean isBindPayPassword() {
        DBUserModel userModel = DBUserModelUtil.getInstance().getLastLoginUserModel();
        return userModel != null && userModel.getBindPayPassword() == 1;
    }

    /**
     * 是否登录，根据登录用户、游客状态和accessToken进行判断
     * 未登录且isStartActivity为true时跳转到LoginActivity
     */
    @Override
    protected boolean toLogin(boolean isStartActivity) {
        // Overrides the base login check and decides from three conditions, all of which must hold
        // for a true result.
        boolean returnVal = false;
        DBUserModel loginUserModel = DBUserModelUtil.getInstance().getLastLoginUserModel();

        // Logged in means a stored user exists, the app user is not flagged by isYouKe(), and the
        // access token is neither null nor empty; a visitor with a token still counts as logged
        // out.
        if (loginUserModel != null && !MyApplication.getAppUserBase().isYouKe() && !TextUtils.isEmpty(loginUserModel.getAccessToken())) {
            returnVal = true;
        } else {
            if (isStartActivity) {
                // Request code 100 lets the calling screen's onActivityResult recognise the return
                // from login; nothing starts when isStartActivity is false.
                startActivityForResult(LoginActivity.class, 100);
            }
            returnVal = false;
        }
        return returnVal;
    }
    /**
     * 专门给首页按钮（立即登录和注册）
     */
    public boolean toHomeLoginActivity() {
        // Same three-part test as toLogin(), but it always opens the login screen when the test
        // fails and uses IntentManage_Tag.RequestCode_HomeLogin so the home screen can tell its
        // own login result apart from request code 100.
        boolean returnVal = false;
        DBUserModel loginUserModel = DBUserModelUtil.getInstance().getLastLoginUserModel();

        if (loginUserModel != null && !MyApplication.getAppUserBase().isYouKe() && !TextUtils.isEmpty(loginUserModel.getAccessToken())) {
            returnVal = true;
        } else {
            startActivityForResult(LoginActivity.class, IntentManage_Tag.RequestCode_HomeLogin);
            returnVal = false;
        }
        return returnVal;
    }
    /**
     * 跳转到主页面
     */
    public void toMainActivity(Activity activity) {
        // The activity argument is only the Intent's context; the start itself still goes through
        // the inherited startActivity.
        Intent intent = new Intent(activity, MainActivity2.class);
        startActivity(intent);
    }

    /**
     * 跳转到注册页面
     */
    public void toRegisterActivity(String value) {
        // The registration routes share the "Type" string key, so one type value can be handed
        // from the register screen to the verification-code and set-password screens.
        Intent intent = new Intent(getCurrentActivity(), RegisterActivity.class);
        intent.putExtra("Type", value);
        startActivity(intent);
    }

    /**
     * 跳转注册验证码界面
     */
    public void toRegisterVerificationCodeActivity(String value1, String value2) {
        // value1 goes under "Data" and value2 under "Type", both as strings.
        Intent intent = new Intent(getCurrentActivity(), RegisterVerificationCodeActivity.class);
        intent.putExtra("Data", value1);
        intent.putExtra("Type", value2);
        startActivity(intent);
    }

    /**
     * 跳转 设置登录密码界面
     */
    public void toRegisterSetLoginCodeActivity(String value1, String value2, String v3) {
        // Adds a third string under "Id" on top of the "Data" and "Type" keys used by the
        // verification-code route.
        Intent intent = new Intent(getCurrentActivity(), RegisterSetLoginCodeActivity.class);
        intent.putExtra("Data", value1);
        intent.putExtra("Type", value2);
        intent.putExtra("Id", v3);
        startActivity(intent);
    }

    /**
     * 跳转到余额界面
     */
    public void toAccountBalanceActivity() {
        // No extras; the balance screen has to load its own data.
        Intent intent = new Intent(getCurrentActivity(), AccountBalanceActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到充值界面
     */
    public void toRechargeActivity() {
        Intent intent = new Intent(getCurrentActivity(), RechargeActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到支付结果界面
     */
    public void toPayResultActivity(int type, String id) {
        // Here "Type" holds an int, whereas the registration routes put a String under the same
        // key, so PayResultActivity must read it with getIntExtra or it gets the default value.
        Intent intent = new Intent(getCurrentActivity(), PayResultActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("Id", id);
        startActivity(intent);
    }

    /**
     * 跳转到提现界面
     */
    public void toWithdrawalsActivity() {
        // Starts the withdrawal screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), WithdrawalsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到普通账户明细界面
     */
    public void toIncomePayDetailActivity() {
        // Starts the income and payment detail screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), IncomePayDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到绑定银行卡界面
     */
    public void toBindBankCardActivity() {
        // Starts the bind-card screen with no extras; the result of binding is not requested back
        // here.
        Intent intent = new Intent(getCurrentActivity(), BindBankCardActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到绑定银行账号界面
     */
    public void toBindCloseAccountCardActivity(String id, String name, String number) {
        // Mixes the literal "Id" key with the IntentManage_Tag.Name and IntentManage_Tag.Number
        // constants, so the receiver must read those two through the same constants.
        Intent intent = new Intent(getCurrentActivity(), BindCloseAccountCardActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra(IntentManage_Tag.Name, name);
        intent.putExtra(IntentManage_Tag.Number, number);
        startActivity(intent);
    }

    /**
     * 跳转到绑定银行账号界面
     */
    public void toBindCloseAccountCardActivity() {
        // Passes null for all three values; putExtra stores the nulls, so the receiver gets null
        // from getStringExtra for "Id", Name and Number and must handle an empty form.
        toBindCloseAccountCardActivity(null, null, null);
    }

    /**
     * 跳转 可绑定银行卡列表界面
     */
    public void toBankListActivity() {
        Intent intent = new Intent(getCurrentActivity(), BankListActivity.class);
        // Started for a result with request code 1001, so the caller picks up the chosen bank in
        // onActivityResult under that code.
        startActivityForResult(intent, 1001);
    }

    /**
     * 跳转绑定卡成功界面 设置密码
     */
    public void toSetPayPasswordActivity(String id) {
        // Only the id string is passed under "Id".
        Intent intent = new Intent(getCurrentActivity(), SetPayPasswordActivity.class);
        intent.putExtra("Id", id);
        startActivity(intent);
    }

    /**
     * 跳转 修改支付密码界面
     */
    public void toChangePasswordActivity() {
        // Starts the change-password screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), ChangePasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 验证 身份
     */
    public void toVerificationIDActivity() {
        // Starts the identity-verification screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), VerificationIDActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转黄金资产界面
     */
    public void toGoldAssetsActivity() {
        // Starts the gold-assets screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), GoldAssetsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转黄金资产详情界面
     */
    public void toGoldAssetsDetailActivity() {
        // Starts the gold-assets detail screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), GoldAssetsDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转黄金递延收益界面
     */
    public void toJalnoLixAccrualActivity() {
        // Starts JalnoLixAccrualActivity with no extras.
        Intent intent = new Intent(getCurrentActivity(), JalnoLixAccrualActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转预期回报详情界面
     */
    public void toExpectReturnDetailActivity() {
        // Starts the expected-return detail screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), ExpectReturnDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转投资记录界面
     */
    public void toInvestRecordActivity() {
        // Starts the investment-record list with no extras; toInvestDetailActivity opens a single
        // record.
        Intent intent = new Intent(getCurrentActivity(), InvestRecordActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转投资记录详情界面
     */
    public void toInvestDetailActivity(String value) {
        // The record id travels as a String under "Id".
        Intent intent = new Intent(getCurrentActivity(), InvestDetailActivity.class);
        intent.putExtra("Id", value);
        startActivity(intent);
    }

    /**
     * 跳转 待付款界面
     */
    public void toPayWaitingActivity() {
        // Starts the pending-payment list with no extras.
        Intent intent = new Intent(getCurrentActivity(), PayWaitingActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 待付款详情
     */
    public void toPayWaitingDetailActivity(String value) {
        // The pending order id travels as a String under "Id".
        Intent intent = new Intent(getCurrentActivity(), PayWaitingDetailActivity.class);
        intent.putExtra("Id", value);
        startActivity(intent);
    }

    /**
     * 跳转黄金投保界面
     */
    public void toGoldBuyInsureActivity(ProductDetailBean productDetailBean) {
        Intent intent = new Intent(getCurrentActivity(), GoldBuyInsureActivity.class);
        // ProductDetailBean is put as a single object extra, which compiles only because it is
        // Serializable or Parcelable; the receiver has to read it back with the matching getter.
        intent.putExtra("Data", productDetailBean);
        startActivity(intent);
    }

    /**
     * 跳转 黄金投资订单详情界面
     */
    public void toRegularOrderActivity(String id, int data) {
        // The order id goes under "Data" and the int under "Type", the reverse of
        // toGoodsOrderDetailActivity, which puts its id under "Id".
        Intent intent = new Intent(getCurrentActivity(), RegularOrderActivity.class);
        intent.putExtra("Data", id);
        intent.putExtra("Type", data);
        startActivity(intent);
    }

    /**
     * 跳转 设置界面
     */
    public void toSettingActivity() {
        // Starts the settings screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 设置登录密码界面
     */
    public void toSetLoginPasswordActivity() {
        // Starts the set-login-password screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), SetLoginPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 联系我们
     */
    public void toContactUsActivity() {
        // Starts the contact screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), ContactUsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 安全中心
     */
    public void toSecurityCenterActivity() {
        // Starts the security-center screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), SecurityCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 个人资料
     */
    public void toPersonalCenterActivity() {
        // Starts the personal-profile screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), PersonalCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 我的银行卡
     */
    public void toMyBankCardActivity() {
        // Starts the bank-card screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), MyBankCardActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 帮助中心
     */
    public void toHelpCenterActivity() {
        // Starts the help-center screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), HelpCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 消息中心
     */
    public void toMessageCenterActivity() {
        // The message center is one of the login-gated routes: when isLoginToDOActivity() returns
        // false nothing is started here.
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), MessageCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 通知中心
     */
    public void toNoticeCenterActivity() {
        // Starts the notice list with no login gate, unlike the message center.
        Intent intent = new Intent(getCurrentActivity(), NoticeCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 通知消息详情
     */
    public void toNoticeDetailActivity(String id) {
        // The notice id goes under "Data", not "Id".
        Intent intent = new Intent(getCurrentActivity(), NoticeDetailActivity.class);
        intent.putExtra("Data", id);
        startActivity(intent);
    }

    /**
     * 跳转 帮助详情
     */
    public void toHelpDetailActivity(String value) {
        // The help entry value goes under "Data".
        Intent intent = new Intent(getCurrentActivity(), HelpDetailActivity.class);
        intent.putExtra("Data", value);
        startActivity(intent);
    }

    /**
     * 跳转 回购
     */
    public void toSellGoldActivity() {
        // Starts the sell-gold screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), SellGoldActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 回购订单
     */
    public void toSellGoldOrderActivity(String id) {
        // The order id goes under "Data".
        Intent intent = new Intent(getCurrentActivity(), SellGoldOrderActivity.class);
        intent.putExtra("Data", id);
        startActivity(intent);
    }

    /**
     * 跳转 web详情
     */
    public void toWebDetailActivity(String id, String value) {
        // The parameter named id goes under "Data" and value goes under "Id", so keys do not
        // follow parameter names here.
        Intent intent = new Intent(getCurrentActivity(), WebDetailActivity.class);
        intent.putExtra("Data", id);
        intent.putExtra("Id", value);
        startActivity(intent);
    }

    /**
     * 跳转 我的邀请
     */
    public void toMyInvitationActivity() {
        // Starts the invitation screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), MyInvitationActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 我的优惠券
     */
    public void toMyCouponActivity() {
        // Login-gated in the same way as the message center.
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), MyCouponActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 好友邀请明细
     */
    public void toInvitationFriendsDetailActivity() {
        // Starts the friends-invitation detail screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), InvitationFriendsDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 邀请记录详情
     */
    public void toInvitationRecordsDetailActivity() {
        // Starts the invitation-record detail screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), InvitationRecordsDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 投保合同界面
     */
    public void toWebContractActivity(String value) {
        // The contract value goes under "Id".
        Intent intent = new Intent(getCurrentActivity(), WebContractActivity.class);
        intent.putExtra("Id", value);
        startActivity(intent);
    }

    /**
     * 跳转 首页Banner详情
     */
    public void toWebBannerActivity(String id, String value) {
        // id goes under "Id" and value under "Data", the opposite mapping from
        // toWebDetailActivity.
        Intent intent = new Intent(getCurrentActivity(), WebBannerActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Data", value);
        startActivity(intent);
    }

    /**
     * 跳转 商城商品列表
     */
    public void toGoldMallListActivity(String id) {
        // The string passed as id is stored under "Type".
        Intent intent = new Intent(getCurrentActivity(), GoldMallListActivity.class);
        intent.putExtra("Type", id);
        startActivity(intent);
    }

    /**
     * 跳转 商城订单详情
     */
    public void toGoodsOrderDetailActivity(String id, int data) {
        // The order id goes under "Id" and the int under "Type".
        Intent intent = new Intent(getCurrentActivity(), GoodsOrderDetailActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Type", data);
        startActivity(intent);
    }

    /**
     * 跳转 商城支付等待
     */
    public void toGoodsPayWaitingActivity(String id) {
        // The order id goes under "Id".
        Intent intent = new Intent(getCurrentActivity(), GoodsPayWaitingActivity.class);
        intent.putExtra("Id", id);
        startActivity(intent);
    }

    /**
     * 跳转 支付页面
     */
    public void toGoodsCommonPayActivity(String id) {
        // Wraps the goods id in a PayIntentBean with the fixed second argument 1 and uses the
        // shared payment route, so goods payments and other payments reach the same screen.
        toCommonPay(new PayIntentBean(id, 1));
    }

    /**
     * 跳转 支付页面
     */
    public void toCommonPay(PayIntentBean payIntentBean) {
        // All payment routes pass one PayIntentBean under "Data", so a new payment case means a
        // new bean value, not a new key.
        Intent intent = new Intent(getCurrentActivity(), CommonPayActivity.class);
        intent.putExtra("Data", payIntentBean);
        startActivity(intent);
    }

    /**
     * 跳转 商城商品详情
     */
    public void toGoodsDetailActivity(long id, String value) {
        // The goods id is a long under "Id"; the receiver must use getLongExtra, because
        // getIntExtra or getStringExtra would not find this value.
        Intent intent = new Intent(getCurrentActivity(), GoodsDetailActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Type", value);
        startActivity(intent);
    }

    /**
     * 跳转 商城结算界面 商圈结算
     */
    public void toGoodsOrderActivity(List<ItemListBean> value1, String value2) {
        // Checkout is login-gated; without a session the method returns before the list is
        // touched.
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), MallOrderConfirmActivity.class);
        // The cast to Serializable succeeds only when the list's own class is serializable, such
        // as ArrayList; another List type makes this line throw ClassCastException.
        intent.putExtra("Data", (Serializable) value1);
        intent.putExtra("Type", value2);
        startActivity(intent);
    }

    /**
     * 跳转 我的收货地址
     */
    public void toMyAddressActivity(String value, String name) {
        // Both address-list entry points reach this overload; the name under IntentManage_Tag.Name
        // is "" when the caller gives none.
        Intent intent = new Intent(getCurrentActivity(), MyAddressActivity.class);
        intent.putExtra("Type", value);
        intent.putExtra(IntentManage_Tag.Name, name);
        startActivity(intent);
    }

    /**
     * 跳转 我的收货地址
     */
    public void toMyAddressActivity(String value) {
        // Defaults the name to an empty string.
        toMyAddressActivity(value, "");
    }

    /**
     * 跳转 选择收货地址
     */
    public void toSelectAddressActivity(String value) {
        // Selection uses the same MyAddressActivity as plain viewing; only the caller's type value
        // tells the screen which mode it is in.
        toSelectAddressActivity(value, "");
    }

    /**
     * 跳转 选择收货地址
     */
    public void toSelectAddressActivity(String value, String name) {
        // Forwards unchanged to the address-list route.
        toMyAddressActivity(value, name);
    }

    /**
     * 跳转 收货地址
     */
    public void toMyAddressActivity(AddressBean value) {
        // Fixes "Type" to "GoodsOrder_MyAddress", passes the current address under "Data" and
        // waits for a result with request code 3002, so the order screen receives the chosen
        // address in onActivityResult.
        Intent intent = new Intent(getCurrentActivity(), MyAddressActivity.class);
        intent.putExtra("Type", "GoodsOrder_MyAddress");
        intent.putExtra("Data", value);
        startActivityForResult(intent, 3002);
    }

    /**
     * 跳转 快捷登录
     */
    public void toLoginQuicklyActivity(String value) {
        // The value goes under "Data".
        Intent intent = new Intent(getCurrentActivity(), LoginQuicklyActivity.class);
        intent.putExtra("Data", value);
        startActivity(intent);
    }

    /**
     * 跳转 热门活动
     */
    public void toHotActsActivity() {
        // Starts the hot-activities screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), HotActsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转  发现--文章 Article
     */
    public void toFoundArticleActivity() {
        // Starts the article list with no extras.
        Intent intent = new Intent(getCurrentActivity(), FoundArticleActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 发现--新闻
     */
    public void toFoundNewsActivity() {
        // Starts the news list with no extras.
        Intent intent = new Intent(getCurrentActivity(), FoundNewsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 发现详情web
     */
    public void toFoundWebDetailActivity(String value1, String value2) {
        // value1 goes under "Id" and value2 under "Data".
        Intent intent = new Intent(getCurrentActivity(), FoundWebDetailActivity.class);
        intent.putExtra("Id", value1);
        intent.putExtra("Data", value2);
        startActivity(intent);
    }

    /**
     * 跳转 我们是谁
     */
    public void toUnderstandUsActivity() {
        // Starts the about-us screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), UnderstandUsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 购物车
     */
    public void toShoppingCartActivity() {
        // Starts the shopping cart without a login check.
        Intent intent = new Intent(getCurrentActivity(), ShoppingCartActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 保存收货地址
     */
    public void toSaveAddressActivity(int data) {
        // Opens SaveAddressActivity with only the int "Type", so the screen gets no "Data"
        // address.
        Intent intent = new Intent(getCurrentActivity(), SaveAddressActivity.class);
        intent.putExtra("Type", data);
        startActivity(intent);
    }

    /**
     * 跳转 修改收货地址
     */
    public void toChangeAddressActivity(int id, AddressBean addressBean) {
        // Same screen as toSaveAddressActivity with an AddressBean added under "Data"; the
        // presence of that extra is what differs between editing and adding.
        Intent intent = new Intent(getCurrentActivity(), SaveAddressActivity.class);
        intent.putExtra("Type", id);
        intent.putExtra("Data", addressBean);
        startActivity(intent);
    }
    /**
     * Builds no Intent: it delegates to ViewUtils.goGoldInvestFragment(), so the target is reached
     * inside an existing screen rather than by starting a new activity.
     */
    public void toDrawGoldActivity() {
        ViewUtils.goGoldInvestFragment();
    }

    /**
     * 跳转 黄金简介
     */
    public void toLeaseIntroduceActivity(int mId, BillDetailBean data) {
        // Opens DrawGoldActivity with the int under "Type" and the BillDetailBean under "Data".
        Intent intent = new Intent(getCurrentActivity(), DrawGoldActivity.class);
        intent.putExtra("Type", mId);
        intent.putExtra("Data", data);
        startActivity(intent);
    }

    /**
     * 跳转 安全保障详情
     */
    public void toSafetyInstanceActivity(String data) {
        // The value goes under "Id".
        Intent intent = new Intent(getCurrentActivity(), SafetyInstanceActivity.class);
        intent.putExtra("Id", data);
        startActivity(intent);
    }

    /**
     * 跳转 web安全保障
     */
    public void toWebSafeGoldActivity(String data, int type) {
        // The string goes under "Id" and the int under "Type".
        Intent intent = new Intent(getCurrentActivity(), WebSafeGoldActivity.class);
        intent.putExtra("Id", data);
        intent.putExtra("Type", type);
        startActivity(intent);
    }

    /**
     * 跳转 web简介
     */
    public void toWebPayGoldActivity(String id, String data, int type) {
        // Carries string "Id", string "Data" and int "Type".
        Intent intent = new Intent(getCurrentActivity(), WebPayGoldActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Data", data);
        intent.putExtra("Type", type);
        startActivity(intent);
    }


    /**
     * Both values are strings, so "Type" holds a String here, unlike the int "Type" in
     * toWebPayGoldActivity.
     */
    public void toWebDisountHistoryActivity(String id, String type) {
        Intent intent = new Intent(getCurrentActivity(), WebDisountHistoryActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Type", type);
        startActivity(intent);
    }

    /**
     * 跳转 欧他优币
     */
    public void toMyOtayoniiActivity() {
        // Starts MyOtayoniiActivity with no extras.
        Intent intent = new Intent(getCurrentActivity(), MyOtayoniiActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 兑换
     */
    public void toOtayoniiExchangeActivity(int data) {
        // "Data" holds an int here, so the receiver reads it with getIntExtra.
        Intent intent = new Intent(getCurrentActivity(), OtayoniiExchangeActivity.class);
        intent.putExtra("Data", data);
        startActivity(intent);
    }


    /**
     * 跳转 兑换订单
     */
    public void toOtayoniiExchangeOrderActivity(int id, int data) {
        // Both "Id" and "Data" are ints.
        Intent intent = new Intent(getCurrentActivity(), OtayoniiExchangeOrderActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Data", data);
        startActivity(intent);
    }

    /**
     * 跳转 欧他优币兑换记录
     */
    public void toOtayoniiRecordsActivity() {
        // Starts the records list with no extras.
        Intent intent = new Intent(getCurrentActivity(), OtayoniiRecordsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 欧他优记录详情
     */
    public void toOtayoniiRecordsDetailActivity(String id, int data) {
        // The id is a String under "Id" and the int goes under "Type".
        Intent intent = new Intent(getCurrentActivity(), OtayoniiRecordsDetailActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Type", data);
        startActivity(intent);
    }

    /**
     * Two strings, under "Id" and "Data".
     */
    public void toJalnoLixWalletActivity(String id, String data) {
        Intent intent = new Intent(getCurrentActivity(), JalnoLixWalletActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Data", data);
        startActivity(intent);
    }

    /**
     * 跳转 历史记录
     */
    public void toHistoryRecordsActivity(String id) {
        // The id goes under "Id".
        Intent intent = new Intent(getCurrentActivity(), HistoryRecordsActivity.class);
        intent.putExtra("Id", id);
        startActivity(intent);
    }

    /**
     * 跳转 欧他优结果
     */
    public void toOtayoniiResultActivity(String id) {
        // The value goes under "Data".
        Intent intent = new Intent(getCurrentActivity(), OtayoniiResultActivity.class);
        intent.putExtra("Data", id);
        startActivity(intent);

    }

    //-------------------------------------------------------------------------- start 出金提黄金

    /**
     * 跳转 黄金提货
     */
    public void toLadingBillCenterActivity(int type) {
        // The type argument becomes the order-list status, not its "Type" extra:
        // toLadingBillCenterActivity(2) leads to toMyOrderActivity(2, 0), giving Status 2 and Type
        // 0, and it also passes the login gate.
        toMyOrderActivity(type);
    }

    /**
     * 跳转 我的黄金
     */
    public void toMyGoldActivity() {
        // Login-gated before the screen is built.
        if (!isLoginToDOActivity()) return;

        Intent intent = new Intent(getCurrentActivity(), MyGoldActivity.class);
        startActivity(intent);
    }


    /**
     * 跳转 黄金提货 账单详情
     */
    public void toBillDetailActivity(int mType, String data) {
        // The string goes under "Id" and the int under "Type".
        Intent intent = new Intent(getCurrentActivity(), BillDetailActivity.class);
        intent.putExtra("Id", data);
        intent.putExtra("Type", mType);
        startActivity(intent);
    }

    /**
     * Adds the code string under "Data" and the int orderNo under "Result" to the two extras of
     * the shorter overload.
     */
    public void toBillDetailActivity(int mType, String data, String code, int orderNo) {
        Intent intent = new Intent(getCurrentActivity(), BillDetailActivity.class);
        intent.putExtra("Id", data);
        intent.putExtra("Type", mType);
        intent.putExtra("Data", code);
        intent.putExtra("Result", orderNo);
        startActivity(intent);
    }

    /**
     * 跳转 黄金租赁详情
     */
    public void toBillLeaseDetailActivity(String mLeaseNo, String mLeaseId, boolean isDraw) {
        // mLeaseNo goes under "Id", mLeaseId under "Type" and the boolean under "Data", so the
        // receiver reads "Data" with getBooleanExtra.
        Intent intent = new Intent(getCurrentActivity(), BillLeaseDetailActivity.class);
        intent.putExtra("Type", mLeaseId);
        intent.putExtra("Id", mLeaseNo);
        intent.putExtra("Data", isDraw);
        startActivity(intent);
    }


    /**
     * 跳转 有效  或  已提货  账单详情
     */
    public void toBillEffectiveActivity(int mId) {
        // The int id goes under "Type".
        Intent intent = new Intent(getCurrentActivity(), BillEffectiveActivity.class);
        intent.putExtra("Type", mId);
        startActivity(intent);
    }

    /**
     * The id string goes under "Id".
     */
    public void toBillFootmarkActivity(String mId) {
        Intent intent = new Intent(getCurrentActivity(), BillFootmarkActivity.class);
        intent.putExtra("Id", mId);
        startActivity(intent);
    }

    /**
     * 跳转 填写快递信息 选择门店自提页面
     */
    public void toExpressDeliveryActivity(BillDetailBean billDetailBean) {
        // The full BillDetailBean is passed, so this screen does not need to fetch the bill again
        // by id.
        Intent intent = new Intent(getCurrentActivity(), ExpressDeliveryActivity.class);
        intent.putExtra("Data", billDetailBean);
        startActivity(intent);
    }

    /**
     * 跳转 回购
     */
    public void toGoldSoldActivity(BillDetailBean bean) {
        // Passes the same BillDetailBean type under "Data".
        Intent intent = new Intent(getCurrentActivity(), GoldSoldActivity.class);
        intent.putExtra("Data", bean);
        startActivity(intent);
    }

    /**
     * 跳转 续租明细
     */
    public void toLeaseGoldActivity(BillDetailBean bean) {
        // Passes the same BillDetailBean type under "Data".
        Intent intent = new Intent(getCurrentActivity(), LeaseGoldActivity.class);
        intent.putExtra("Data", bean);
        startActivity(intent);
    }

    /**
     * 跳转 待提货
     */
    public void toBillUnPaidActivity() {
        // Starts the awaiting-pickup screen with no extras.
        Intent intent = new Intent(getCurrentActivity(), BillUnPaidActivity.class);
        startActivity(intent);
    }

    //-------------------------------------------------------------------------- end 出金提黄金

    //-------------------------------------------------------------------------- start 入金读黄金

    /**
     * 跳转 待提货（提货工单列表）
     */
    public void toBillDrawListActivity(int index) {
        // Goes to the order list with status 0 and type 0 through toMyOrderActivity(), not to
        // BillDrawListActivity; only the two-argument overload below opens that screen.
        toMyOrderActivity();
    }

    /**
     * Uses the lower-case key "index" next to the shared "Type" key.
     */
    public void toBillDrawListActivity(int index, int type) {
        Intent intent = new Intent(getCurrentActivity(), BillDrawListActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("Type", type);
        startActivity(intent);
    }

    //--------------------------------------------------------------------------end 入金读黄金

    /**
     * 跳转 我的订单
     */
    public void toMyOrderActivity(int status) {
        // Defaults the order type to 0.
        toMyOrderActivity(status, 0);
    }

    /**
     * The login gate sits in this fullest overload, so every order-list route, including the bill
     * routes that forward here, is checked.
     */
    public void toMyOrderActivity(int status, int type) {
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), MyOrderActivity.class);
        // Status uses the IntentManage_Tag.Status constant, while type uses the literal "Type".
        intent.putExtra(IntentManage_Tag.Status, status);
        intent.putExtra("Type", type);
        startActivity(intent);
    }

    /**
     * Opens the order list with status 0 and type 0.
     */
    public void toMyOrderActivity() {
        toMyOrderActivity(0);
    }

    /**
     * 跳转 提货工单详情
     */
    public void toBillDrawOrderDetailActivity(String value1, String value2, int value3) {
        // The first two arguments are strings under "Id" and "Type", and the int goes under
        // "Data".
        Intent intent = new Intent(getCurrentActivity(), BillDrawOrderDetailActivity.class);
        intent.putExtra("Id", value1);
        intent.putExtra("Type", value2);
        intent.putExtra("Data", value3);
        startActivity(intent);
    }

    //---------------------------------------------------------------------------invest

    public void toBillResultActivity(int mType, String value2, double money, int investDay) {
        // "Data" is a double here and "investDay" an int under its own key, so the receiver needs
        // getDoubleExtra and getIntExtra.
        Intent intent = new Intent(getCurrentActivity(), BillResultActivity.class);
        intent.putExtra("Id", value2);
        intent.putExtra("Type", mType);
        intent.putExtra("Data", money);
        intent.putExtra("investDay", investDay);
        startActivity(intent);
    }

    //---------------------------------------------------------------------------invest

    /**
     * 跳转 门店简介
     */
    public void toStoreIntroduceActivity(StoreListBean bean) {
        // The whole StoreListBean goes under "Data".
        Intent intent = new Intent(getCurrentActivity(), StoreIntroduceActivity.class);
        intent.putExtra("Data", bean);
        startActivity(intent);
    }

    /**
     * 跳转 选择取货门店
     */
    public void toStoreTakeActivity(BillDetailBean bean) {
        // Passes the bill under "Data" so the pickup-store screen can work with it.
        Intent intent = new Intent(getCurrentActivity(), StoreTakeActivity.class);
        intent.putExtra("Data", bean);
        startActivity(intent);

    }

    /**
     * 跳转 门店条件
     */
    public void toStoreSelectActivity() {
        Intent intent = new Intent(getCurrentActivity(), StoreSelectActivity.class);
        // Started for a result with request code 3006, so the caller gets the chosen store filter
        // in onActivityResult.
        startActivityForResult(intent, 3006);
    }

    /**
     * 跳转 门店查看地图
     */
    public void toStoreMapActivity(double value1, double value2) {
        // Both doubles are stored, value1 under "Data" and value2 under "Id"; the receiver must
        // use getDoubleExtra for both.
        Intent intent = new Intent(getCurrentActivity(), StoreMapActivity.class);
        intent.putExtra("Data", value1);
        intent.putExtra("Id", value2);
        startActivity(intent);

    }

    /**
     * 跳转 给新手H5
     */
    public void toWebTasteGoldActivity() {
        // Without an argument no "Data" extra is set, so getStringExtra("Data") returns null in
        // the receiver.
        Intent intent = new Intent(getCurrentActivity(), WebTasteGoldActivity.class);
        startActivity(intent);
    }


    /**
     * 跳转 给新手H5
     */
    public void toWebTasteGoldActivity(String data) {
        // Same screen with the string under "Data".
        Intent intent = new Intent(getCurrentActivity(), WebTasteGoldActivity.class);
        intent.putExtra("Data", data);
        startActivity(intent);

    }

    /**
     * 跳转 欧他优兑换列表
     */
    public void toOtayoniiExchangeListActivity() {
        // Starts the exchange list with no extras.
        Intent intent = new Intent(getCurrentActivity(), OtayoniiExchangeListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 新手指南
     */
    public void toBeginnerGuideActivity(int id) {
        // The int id goes under "Data".
        Intent intent = new Intent(getCurrentActivity(), BeginnerGuideActivity.class);
        intent.putExtra("Data", id);
        startActivity(intent);
    }

    /**
     * 跳转 新手使用指南
     */
    public void toBeginnerUseActivity(int type, int id) {
        // Int "Type" and int "Data".
        Intent intent = new Intent(getCurrentActivity(), BeginnerUseActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("Data", id);
        startActivity(intent);
    }

    /**
     * 跳转 我们和保险公司的关系
     */
    public void toWebLeaseGoldInsActivity() {
        // Starts WebLeaseGoldInsActivity with no extras.
        Intent intent = new Intent(getCurrentActivity(), WebLeaseGoldInsActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 优惠券详情
     */
    public void toDiscountGoldDetailActivity(String id, String data) {
        // Both strings, under "Id" and "Data".
        Intent intent = new Intent(getCurrentActivity(), DiscountGoldDetailActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Data", data);
        startActivity(intent);
    }

    /**
     * 跳转 失效订单列表
     */
    public void toInvalidOrderActivity() {
        // Starts the invalid-order list with no extras.
        Intent intent = new Intent(getCurrentActivity(), InvalidOrderActivity.class);
        startActivity(intent);

    }

    /**
     * 跳转 失效订单详情
     */
    public void toInvalidDetailActivity(String id, String data) {
        // Both strings, under "Id" and "Data".
        Intent intent = new Intent(getCurrentActivity(), InvalidDetailActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("Data", data);
        startActivity(intent);

    }

    /**
     * 跳转 门店列表
     */
    public void toStoreListActivity() {
        // Starts the store list with no extras.
        Intent intent = new Intent(getCurrentActivity(), StoreListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转 商城订单详情
     */
    public void toMallOrderDetails(String id) {
        // Login-gated before the id is passed under "Id".
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), MallOrderDetailsActivity.class);
        intent.putExtra("Id", id);
        startActivity(intent);
    }
    /**
     * 跳转 订单详情-租赁订单
     */
    public void toGoldInvestmentOrderDetails(String id) {
        // Login-gated in the same way as the mall order details.
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), GoldInvestmentOrderDetailsActivity.class);
        intent.putExtra("Id", id);
        startActivity(intent);
    }
    /**
     * Login-gated order confirmation: the goods id goes under "Id" and the count string under
     * IntentManage_Tag.Number.
     */
    public void toGoldConfirmOrder(String goodsId, String count, PeriodItemBean bean) {
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), GoldOrderConfirmActivity.class);
        intent.putExtra("Id", goodsId);
        intent.putExtra(IntentManage_Tag.Number, count);
        // The period bean is turned into a JSON string by GsonConvert, not passed as an object, so
        // the receiver must parse the "LeaseId" string back into a PeriodItemBean.
        intent.putExtra("LeaseId", GsonConvert.toJSONString(bean));
        startActivity(intent);
    }


    /**
     * Opens the invoice form with no invoice, address or type set.
     */
    public void toFillInTheInvoice() {
        toFillInTheInvoice(null, null, null);
    }

    /**
     * Each extra is added only when its argument is non-null, so the receiver can use hasExtra to
     * tell a new form from a prefilled one.
     */
    public void toFillInTheInvoice(InvoiceItemBean bean, AddressBean addressBean, String type) {
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), FillInTheInvoiceActivity.class);
        if (bean != null) {
            // The invoice item travels as a JSON string under "Data", while the address under
            // "Address" is passed as an object.
            intent.putExtra("Data", GsonConvert.toJSONString(bean));
        }
        if (addressBean != null) {
            intent.putExtra("Address", addressBean);
        }
        if (type != null) {
            intent.putExtra(IntentManage_Tag.Name, type);
        }
        startActivity(intent);
    }

    /**
     * Reuses FillInTheInvoiceActivity with only "Id" set and no login gate; the screen has to tell
     * this case apart by which extras are present.
     */
    public void toInvoiceHistory(String type) {
        Intent intent = new Intent(getCurrentActivity(), FillInTheInvoiceActivity.class);
        intent.putExtra("Id", type);
        startActivity(intent);
    }

    /**
     * Login-gated; the content, the int id and the name are always put, while the address is added
     * only when non-null.
     */
    public void toInvoiceTitle(String invoiceContent, AddressBean addressBean, int id, String type) {
        if (!isLoginToDOActivity()) return;
        Intent intent = new Intent(getCurrentActivity(), InvoiceTitleActivity.class);
        intent.putExtra("InvoiceContent", invoiceContent);
        if (addressBean != null) {
            intent.putExtra("Address", addressBean);
        }
        intent.putExtra("Id", id);
        // Stored even when type is null, so the receiver can get null for IntentManage_Tag.Name.
        intent.putExtra(IntentManage_Tag.Name, type);
        startActivity(intent);
    }

    public void toGoldLeaseRenewal(String type) {
        // The string goes under "Id".
        Intent intent = new Intent(getCurrentActivity(), GoldLeaseRenewalConfirmActivity.class);
        intent.putExtra("Id", type);
        startActivity(intent);
    }

    public void toOrderResultSuccess(@NotNull String isYear, @NotNull String day, @NotNull String type) {
        Intent intent = new Intent(getCurrentActivity(), RenewalSuccessActivity.class);
        intent.putExtra("Data", isYear);
        intent.putExtra("Data1", day);
        intent.putExtra("Data2", type);
        startActivity(intent);
    }
}
