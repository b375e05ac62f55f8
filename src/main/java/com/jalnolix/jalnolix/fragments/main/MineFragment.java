/*
 * Drives the account screen: it shows the user's phone and verification label from the cached user
 * model, and routes taps on many views to other screens through IntentManage. On each resume while
 * logged in it starts several requests, including balance, unread messages, unread bill counts and
 * bill-center totals. Results update icons and text as they arrive. The refreshData flag lets only
 * one resume trigger these requests; onPause, onStop and onCreateAnimation each clear it so the
 * next resume fetches again. Two entries, invite friends and gold beans, first check the session
 * with isOnline, disabling the avatar and phone views until that check finishes. Becoming visible
 * or hidden posts events that stop or restart price updates.
 */
package com.jalnolix.jalnolix.fragments.main;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterInfo;
import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.event.EventModel;
import com.app.framework.event.EventUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 说明: 我的Fragment
 */
public class MineFragment extends BaseFragment<HomeBean> {

    /**
     * Set to "" in onInitView and replaced by the two-decimal balance from getAccountBalance; kept
     * unchanged when a response has no data.
     */
    private String accountBalanceVal;
    /**
     * True once onResume has started the fetches; cleared by onPause, onStop and
     * onCreateAnimation.
     */
    private boolean refreshData;
    /**
     * 个人中心
     **/
    private TextView mTv_account, mTv_real_label, mTv_account_gold;
    private TextView mTv_dot_gold;
    private ImageView mIv_personal, mMessageIv;
    private LinearLayout mServicePhone;
    private boolean assetsVisible = true;
    /**
     * Last non-null result of tbillCenter; error responses leave it as it was.
     */
    private BillCenterInfo goldAssetsBean;

    @Override
    public void onCreateView() {
        super.onCreateView();
        // onSetViewData fills views found in onInitView, so the order matters.
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /**
     * 初始化View
     */
    @Override
    public void onInitView() {
        super.onInitView();
        // The returned views are not kept; every id looked up here has a case in onClick, and
        // findViewByIdNoClick is used instead for views with no click handling.
        findViewById(R.id.tv_wait_pay);
        findViewById(R.id.tv_wait_receiver);
        findViewById(R.id.tv_order_over);
        findViewById(R.id.tv_order_cancel);
        findViewById(R.id.tv_my_bank_card);
        findViewById(R.id.tv_my_coupon);
        findViewById(R.id.tv_help_center);
        findViewById(R.id.tv_contact_us);

        findViewById(R.id.mine_bring_order);
        findViewById(R.id.mine_bring_order_wait_pay);
        findViewById(R.id.mine_bring_order_wait_dispose);
        findViewById(R.id.mine_bring_order_wait_leaseback);
        findViewById(R.id.mine_bring_order_became_effective);

        //邀请好友
        findViewById(R.id.tv_request_friend);

        //金豆
        findViewById(R.id.tv_gold_bean);

        findViewById(R.id.mine_bring_order_2);
        findViewById(R.id.tv_mall_order);
        findViewById(R.id.tv_mall_order_buy_back);





        mIv_personal = findViewById(R.id.iv_user_avatar);
        mMessageIv = findViewById(R.id.frag_mine_message_iv);
        mTv_account = findViewById(R.id.tv_user_phone);
        mTv_real_label = findViewById(R.id.tv_user_status);
        findViewById(R.id.frag_mine_setting_iv);

        mTv_account_gold = findViewByIdNoClick(R.id.mTv_account_gold);


        mServicePhone = findViewById(R.id.ll_service_phone);
        // Empty until the first balance response arrives.
        accountBalanceVal = "";
    }

    /**
     * Called with false before the online check and with true in its onAfter callback.
     */
    private void setViewClickable(boolean isClickable){
        mIv_personal.setEnabled(isClickable);
        mServicePhone.setEnabled(isClickable);
    }

    @Override
    public void onInitData() {
        super.onInitData();

    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        // Returns early when no user is cached or the mobile number is empty, leaving the phone
        // and label as they were.
        DBUserModel dbUserModel = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
        if (dbUserModel == null || TextUtils.isEmpty(dbUserModel.getMobile())) {
            return;
        }
        ViewUtils.setAccountPhone(mTv_account, dbUserModel.getMobile());
        // A bindCard value of 1 gets the verified style; any other value gets the "去认证" prompt
        // with a right-hand icon.
        if (dbUserModel.getBindCard() == 1) {
            if (mTv_real_label == null) return;
            mTv_real_label.setCompoundDrawables(null, null, null, null);
            mTv_real_label.setBackgroundResource(R.drawable.bg_25b_a20_gradient_r2);
            mTv_real_label.setText("已认证");
            mTv_real_label.setTextColor(0xFF333333);
        } else {
            if (mTv_real_label == null) return;
            mTv_real_label.setBackgroundResource(R.color.white);
            TextViewUtils.setCompoundDrawables(mTv_real_label, R.mipmap.jiaobiao_lanse_image, "去认证", ViewLocation.right);
            mTv_real_label.setCompoundDrawablePadding(5);//设置图片和text之间的间距
            mTv_real_label.setTextColor(0xFF29A5FF);
        }
        // Whichever branch ran, the label ends up hidden.
        mTv_real_label.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                IntentManage.getInstance().toPersonalCenterActivity();
                break;
            case R.id.frag_mine_message_iv:
                IntentManage.getInstance().toMessageCenterActivity();
                break;
            case R.id.frag_mine_setting_iv:
                IntentManage.getInstance().toSettingActivity();
                break;
            case R.id.tv_my_bank_card:  //我的银行卡
                IntentManage.getInstance().toMyBankCardActivity();
                break;
            case R.id.tv_help_center:
                IntentManage.getInstance().toHelpCenterActivity();
                break;
            case R.id.tv_contact_us:
                IntentManage.getInstance().toContactUsActivity();
                break;
            case R.id.tv_wait_pay:
                // The four order shortcuts pass 1 to 4 to the same list screen; the mall-order
                // entries pass 0, and mine_bring_order_2 passes 0 with a second argument of 2.
                IntentManage.getInstance().toBillDrawListActivity(1);
                break;
            case R.id.tv_wait_receiver:
                IntentManage.getInstance().toBillDrawListActivity(2);
                break;
            case R.id.tv_order_over:
                IntentManage.getInstance().toBillDrawListActivity(3);
                break;
            case R.id.tv_order_cancel:
                IntentManage.getInstance().toBillDrawListActivity(4);
                break;
            case R.id.tv_my_coupon:
                IntentManage.getInstance().toMyCouponActivity();
                break;
            case R.id.ll_service_phone:
                // Dials the number from the customer_phone_num string resource.
                ViewUtils.doCallPhone(getContext().getResources().getString(R.string.customer_phone_num));
                break;
            case R.id.tv_user_status:
                // Opens the bind-card screen only when no card is bound; otherwise the tap does
                // nothing.
                if (!IntentManage.getInstance().isBindCard()) {
                    IntentManage.getInstance().toBindBankCardActivity();
                }
                break;



            case R.id.mine_bring_order_wait_pay:
                IntentManage.getInstance().toBillUnPaidActivity();
                break;
            case R.id.mine_bring_order:   //我的提单订单
                // mine_bring_order and mine_bring_order_wait_dispose both open the center with 0;
                // wait_leaseback opens it with 21.
                IntentManage.getInstance().toLadingBillCenterActivity(0);
                break;
            case R.id.mine_bring_order_wait_dispose:
                IntentManage.getInstance().toLadingBillCenterActivity(0);
                break;
            case R.id.mine_bring_order_wait_leaseback:
                IntentManage.getInstance().toLadingBillCenterActivity(21);
                break;
            case R.id.mine_bring_order_became_effective:
                IntentManage.getInstance().toBillEffectiveActivity(0);
                break;

            //邀请好友
            case R.id.tv_request_friend:
                // Only this entry and the gold-bean entry go through the session check; all other
                // cases navigate directly.
                isOnline(8);
                break;

            //金豆
            case R.id.tv_gold_bean:
                isOnline(13);
                break;

            case R.id.mine_bring_order_2:
                IntentManage.getInstance().toBillDrawListActivity(0, 2);
                break;
            case R.id.tv_mall_order:     //普通订单
                IntentManage.getInstance().toBillDrawListActivity(0);
                break;
            case R.id.tv_mall_order_buy_back:     //回购订单
                IntentManage.getInstance().toBillDrawListActivity(0);
                break;
        }
    }

    /**
     * Disables the avatar and phone views, then calls user_online with the stored token. A
     * response carrying data picks the screen for intentType, and onAfter re-enables the views.
     * Only 8 and 13 are passed from this file; the other cases are reachable only through other
     * callers of this private method, so none exist here.
     */
    private void isOnline(final int intentType){
        setViewClickable(false);
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> baseBean, Call call, Response response) {
                // A null response or null data skips navigation altogether.
                if(baseBean != null && baseBean.getData() != null) {
                        switch (intentType){
                            case 1:   //未支付订单
                                // Sends the read request and opens the screen at once, without
                                // waiting for the read result.
                                undeterminedRead();
                                IntentManage.getInstance().toBillUnPaidActivity();
                                break;
                            case 3:   //我的提单
                                IntentManage.getInstance().toLadingBillCenterActivity(0);
                                break;
                            case 4:   //个人信息
                                IntentManage.getInstance().toPersonalCenterActivity();
                                break;
                            case 5:   //消息中心
                                IntentManage.getInstance().toMessageCenterActivity();
                                break;
                            case 6:   //卖出黄金
                                IntentManage.getInstance().toSellGoldActivity();
                                break;
                            case 7:   //我的优惠券
                                IntentManage.getInstance().toMyCouponActivity();
                                break;
                            case 8:   //邀请好友
                                IntentManage.getInstance().toMyInvitationActivity();
                                break;
                            case 9:   //帮助中心
                                IntentManage.getInstance().toHelpCenterActivity();
                                break;
                            case 11:    //充值钱包余额
                                // Checks the card first and then the pay password, showing only
                                // the first missing step; e.g. a bound card with no password shows
                                // the pay-password dialog.
                                if (!IntentManage.getInstance().isBindCard()) {
                                    ViewUtils.showBindBankCardDialog();
                                } else if (!IntentManage.getInstance().isBindPayPassword()) {
                                    ViewUtils.showPayPasswordDialog();
                                } else {
                                    IntentManage.getInstance().toRechargeActivity();
                                }
                                break;
                            case 12:    //提现钱包
                                if (!IntentManage.getInstance().isBindCard()) {
                                    ViewUtils.showBindBankCardDialog();
                                } else if (!IntentManage.getInstance().isBindPayPassword()) {
                                    ViewUtils.showPayPasswordDialog();
                                } else {
                                    IntentManage.getInstance().toWithdrawalsActivity();
                                }
                                break;
                            case 13:   //金豆
                                IntentManage.getInstance().toMyOtayoniiActivity();
                                break;
                            case 14:
                                IntentManage.getInstance().toLadingBillCenterActivity(0);
                                break;
                            case 16:
                                IntentManage.getInstance().toBillDrawListActivity(0);
                                break;
                            case 18:    //商城
                                IntentManage.getInstance().toGoldMallListActivity("");
                                break;
                            case 19:     //联系我们
                                IntentManage.getInstance().toContactUsActivity();
                                break;
                            case 20:     //我的银行卡
                                // Navigates only when no card is bound; with a card the case does
                                // nothing.
                                if(!IntentManage.getInstance().isBindCard()){
                                    IntentManage.getInstance().toBindBankCardActivity();
                                }
                                break;
                            // Any intentType without a case falls through the switch with no
                            // navigation.
                            case 2:  //账户余额
                                IntentManage.getInstance().toAccountBalanceActivity();
                                break;
                        }
                }
            }

            @Override
            public void onAfter(RequestBean<DBUserModel> baseBean, Exception e) {
                super.onAfter(baseBean, e);
                setViewClickable(true);
            }
        });
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when logged in. The refreshData flag stops a repeat fetch until onStop or
        // a transition clears it.
        if (IntentManage.getInstance().isLoginNoToActivity()) {
            if (!refreshData) {
                refreshData = true;
                getAccountBalance();
                findMyMessage();
                // Unread counts for flags 0 and 7; only the flag-7 response touches a view.
                tbillUnreadNum(0);
                tbillUnreadNum(7);
                tbillCenter();
                couponNum();
                memberStatistics();
            }
        }
        // Runs on every resume, even when logged out or already refreshed, so the phone and label
        // follow the current cached user.
        this.onSetViewData();
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshData = false;
    }

    /**
     * 获取未读消息
     */
    private void findMyMessage() {
        ApiUtils.getHelper().memberInfoExists(new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> baseBean, Call call, Response response) {
                if (mMessageIv == null) return;
                // A null body, null data or 0 shows the plain icon; any other count shows the
                // dotted icon.
                if (baseBean == null || baseBean.getData() == null || baseBean.getData() == 0) {
                    mMessageIv.setImageResource(R.mipmap.xiaoxi_icon_image);
                }else{
                    mMessageIv.setImageResource(R.mipmap.dxiaoxi_icon_image);
                }
            }
        });
    }

    /**
     * 主页查到未读消息后调用：有未读时消息图标带点
     */
    public void onDotChange(boolean isDot) {
        if (mMessageIv == null) return;
        // Uses the same two icons as findMyMessage, so whichever of the two runs last decides the
        // icon.
        mMessageIv.setImageResource(isDot ? R.mipmap.dxiaoxi_icon_image : R.mipmap.xiaoxi_icon_image);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Shares refreshData with onResume. Every transition clears it, so the resume that
        // follows fetches.
        refreshData = false;
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * 获取优惠券数量
     */
    private void couponNum() {
        ApiUtils.getCoupon().couponNum(new JsonCallback<RequestBean<Integer>>() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(RequestBean<Integer> baseBean, Call call, Response response) {
            }
        });
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Because pause clears the flag, every resume after a pause runs the fetches again.
        refreshData = false;
    }

    /**
     * fragment控制隐藏调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hiding posts the restart event and showing posts the close event; subscribers match on
        // these exact strings.
        EventUtil.getInstance().post(new EventModel("restart_price_update", "restart_price_update"));
    }

    /**
     * fragment控制显示调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        EventUtil.getInstance().post(new EventModel("close_price_update", "close_price_update"));
    }

    private void tbillCenter() {
        ApiUtils.getBill().tbillCenter(new JsonCallback<RequestBean<BillCenterInfo>>() {
            @Override
            public void onSuccess(RequestBean<BillCenterInfo> baseBean, Call call, Response response) {
                // Only non-null data replaces the stored value and the text; a failed call keeps
                // the earlier text.
                if(baseBean != null && baseBean.getData() != null) {
                    goldAssetsBean = baseBean.getData();
                    setAssetsData(goldAssetsBean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void tbillUnreadNum(final int orderFlagVal) {
        ApiUtils.getBill().tbillUnreadNum(orderFlagVal, new JsonCallback<RequestBean<Integer>>() {

            @Override
            public void onSuccess(RequestBean<Integer> baseBean, Call call, Response response) {
                if (baseBean != null && baseBean.getData() != null) {
                    // A positive count shows the gold dot for flag 7 and zero or less hides it;
                    // flag 0 changes nothing in either branch. The dot is touched only when its
                    // view is non-null.
                    if (baseBean.getData() > 0) {
                        if (orderFlagVal == 0) {

                        } else if (orderFlagVal == 7) {
                            if (mTv_dot_gold != null) {
                                mTv_dot_gold.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (orderFlagVal == 0) {

                        } else if (orderFlagVal == 7) {
                            if (mTv_dot_gold != null) {
                                mTv_dot_gold.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * 获取我的钱包余额
     */
    private void getAccountBalance() {
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    // Formatted by NumberUtils.keepTwoDigits.
                    accountBalanceVal = NumberUtils.keepTwoDigits(bean.getData().getUsableAmount());
                }
            }
        });
    }

    /**
     * 获取用户优惠信息 金豆数量
     */
    private void memberStatistics() {
        ApiUtils.getCoupon().memberStatistics(new JsonCallback<RequestBean<OtayoniiAeestsBean>>() {
            @Override
            public void onSuccess(RequestBean<OtayoniiAeestsBean> baseBean, Call call, Response response) {
            }
        });
    }

    /**
     * 我的提单已读
     */
    private void undeterminedRead() {
        ApiUtils.getBill().undeterminedRead(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> baseBean, Call call, Response response) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    private void setAssetsData(BillCenterInfo goldAssets) {
        if(goldAssets != null){
            // Appends getBills() as it is into the sentence; e.g. a value of 12.5 gives
            // "您的提单已为您累计创造12.5克价值".
            mTv_account_gold.setText("您的提单已为您累计创造"+goldAssets.getBills()+"克价值");
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_main_mine;
    }
}
