/*
 * Shows the result screen after a gold bill action, with the integer type from the launching
 * intent deciding which events are posted, which texts are shown, which remote queries run and
 * where each button leads. onCreate reads the intent first, so typeVal, amountVal and orderIdVal
 * are set before the views are filled. onSetViewData then starts a coupon query, which can reveal
 * the image button, and a share-switch query, which can open a popup whose share targets call
 * setShare. orderIdVal is shared state: the click handler and the share link both read it, and for
 * a flagged leaseback leasebackNumber replaces it asynchronously.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.LeaseBackNumberBean;
import com.app.data.bean.api.coupon.CouponResultBean;
import com.app.data.bean.api.coupon.ShareSwitchBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.goldEggPop.GoldEggPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 单据结果
 */
public class BillResultActivity extends BaseActivity {
    /**
     * mTv_one to mTv_three hold the three result lines, whose text, color, size and visibility
     * onSetViewData sets per type; mTv_one also anchors the share popup through its post queue and
     * root view.
     */
    private TextView mTv_one, mTv_two, mTv_three, mTv_title;
    private ImageView mIv;
    /**
     * typeVal selects every per-type branch in this class; buy_lease comes from the investDay
     * extra, and only the value 1 together with type 21 triggers the order-number lookup.
     */
    private int typeVal, buy_lease;
    /**
     * A money amount, or for type 21 a gold weight in grams, taken from the Data extra; it is 0
     * when the extra is absent.
     */
    private double amountVal;
    /**
     * Order identifier used for navigation and in the share link; an empty value makes the left
     * button ignore taps for every type that needs it.
     */
    private String orderIdVal;
    /**
     * Kept so setShare can dismiss the popup once a share has started; it stays null unless a
     * share switch reports status 1.
     */
    private GoldEggPopWindow goldEggPopWindow;
    /**
     * Guards against overlapping shares: it is true from the start of setShare until a share
     * callback, a failed check or an exception resets it.
     */
    private boolean redirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_result);
        // Order matters: the intent must be read before onSetViewData switches on typeVal, and
        // onInitView must look up the views before they are filled.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // If no intent data is available the fields keep their defaults, so typeVal is 0, no case
        // in onSetViewData matches, and only the default title from onInitView is shown.
        if (getIntentData()) {
            // Missing int and double extras fall back to 0 and a missing string extra to null, so
            // a launch without Type behaves like an unknown type.
            typeVal = mIntentData.getIntExtra("Type", 0);
            amountVal = mIntentData.getDoubleExtra("Data", 0);
            orderIdVal = mIntentData.getStringExtra("Id");
            buy_lease = mIntentData.getIntExtra("investDay", 0);
            // Events are posted so listeners elsewhere can react to these keys; types 27 and 28
            // post nothing.
            switch (typeVal) {
                case 10:
                    onPostEvent(new EventModel<>("return_goods_detail", "return_goods_detail"));
                    break;
                case 21:
                    onPostEvent(new EventModel<>("bill_result", "bill_result"));
                    // Only a leaseback flagged with investDay 1 swaps the incoming Id for a number
                    // fetched from the server.
                    if (buy_lease == 1) {
                        onPostEvent(new EventModel<>("return_product_detail", "return_product_detail"));
                        leasebackNumber(orderIdVal);
                    }
                    break;
                case 23:
                case 22:
                    onPostEvent(new EventModel<>("bill_result", "bill_result"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears orderIdVal before the request, so until the reply arrives, or permanently if it fails
     * or has no data, the left button returns early and the share link carries an empty orderNo.
     * The request still uses the original id because that id is passed in as a parameter.
     */
    private void leasebackNumber(String orderId) {
        orderIdVal = "";
        ApiUtils.getPay().leasebackNumber(orderId, new JsonCallback<RequestBean<LeaseBackNumberBean>>() {
            @Override
            public void onSuccess(RequestBean<LeaseBackNumberBean> objBean, Call call, Response response) {
                if ((objBean != null) && (objBean.getData() != null)) {
                    orderIdVal = objBean.getData().getOrderNO();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    @Override
    public void onInitView() {
        super.onInitView();
        mTv_title = (TextView) findViewById(R.id.activity_bill_result_title_tv);
        // Default title, replaced by every type that onSetViewData handles.
        mTv_title.setText("支付结果");
        mTv_one = (TextView) findViewById(R.id.activity_bill_result_one_tv);
        mTv_two = (TextView) findViewById(R.id.activity_bill_result_two_tv);
        mTv_three = (TextView) findViewById(R.id.activity_bill_result_three_tv);
        mIv = (ImageView) findViewById(R.id.activity_bill_result_iv);
        // Hidden until couponRecommend receives a non-empty coupon list.
        mIv.setVisibility(View.GONE);
        findViewById(R.id.activity_bill_result_left);
        findViewById(R.id.activity_bill_result_right);

    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Each case sets the texts and may choose a coupon trigger and a share type; types 22, 23,
        // 27 and 28 query no coupons, and type 27 also skips the share query, so no popup can
        // appear for it.
        switch (typeVal) {
            case 10:
                mTv_one.setText("您已成功购买金饰");
                mTv_two.setText("支付金额");
                // Amounts pass through keepTwoDigits with a yuan suffix, while the type 21 weight
                // uses keepFiveDigits with a gram suffix.
                mTv_three.setText(NumberUtils.keepTwoDigits(amountVal) + "元");
                mTv_three.setTextColor(0xFF333333);
                mTv_three.setTextSize(20);
                mTv_title.setText("购买结果");
                // The two queries run asynchronously and independently of each other, so the
                // coupon image and the share popup can appear in either order.
                couponRecommend(2);
                queryShareSwitch(6);
                break;
            case 21:
                mTv_one.setText("您的金条已成功回租给示例金服");
                mTv_two.setText("回租黄金克重");
                mTv_three.setText(NumberUtils.keepFiveDigits(amountVal) + "克");
                couponRecommend(4);
                mTv_title.setText("回租结果");
                queryShareSwitch(3);
                break;
            case 22:
                mTv_one.setText("您的提货申请已提交");
                mTv_two.setText("快递将于7个工作日内寄出");
                mTv_three.setText("具体到货时间以快递派送为准");
                mTv_three.setTextColor(0xFF666666);
                mTv_three.setTextSize(14);
                mTv_title.setText("提金结果");
                queryShareSwitch(5);
                break;
            case 23:
                mTv_one.setText("金条已成功出售，请查看您的账户余额");
                mTv_two.setText("出售到账金额");
                mTv_three.setText(NumberUtils.keepTwoDigits(amountVal) + "元");
                mTv_title.setText("出售结果");
                queryShareSwitch(4);
                break;
            case 27:
                mTv_one.setText("恭喜，体验成功");
                mTv_two.setText("体验回租期限结束后\n奖励将发放到现金账户");
                mTv_three.setVisibility(View.GONE);
                mTv_title.setText("体验结果");
                break;
            case 28:
                mTv_one.setText("您的提货申请已提交");
                mTv_two.setVisibility(View.GONE);
                mTv_three.setText("请您耐心等待平台审核，\n审核结果将在第一时间电话通知到您，\n如有疑问请拨打客服电话 示例金服客服电话");
                mTv_three.setTextColor(0xFF666666);
                mTv_three.setTextSize(14);
                mTv_three.setGravity(Gravity.CENTER);
                mTv_title.setText("提金结果");
                queryShareSwitch(5);
                break;
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Button actions depend on typeVal; a type with no case here, such as the default 0,
        // leaves every tap without effect.
        switch (v.getId()) {
            case R.id.activity_bill_result_left:
                switch (typeVal) {
                    case 10:
                        // Without an order id there is nothing to open, so the tap is ignored and
                        // the activity stays open.
                        if (TextUtils.isEmpty(orderIdVal)) {
                            return;
                        }
                        IntentManage.getInstance().toGoodsOrderDetailActivity(orderIdVal, 0);
                        // The isFinishing check skips finish when the activity is already closing,
                        // for example after a quick second tap.
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 21:
                        if (TextUtils.isEmpty(orderIdVal)) {
                            return;
                        }
                        IntentManage.getInstance().toBillLeaseDetailActivity(orderIdVal, "bill_lease", true);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 22:
                        if (TextUtils.isEmpty(orderIdVal)) {
                            return;
                        }
                        IntentManage.getInstance().toBillDrawOrderDetailActivity(orderIdVal, "bill_result", 1);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 27:
                        // Type 27 goes home without calling finish in this class, unlike the other
                        // branches.
                        ViewUtils.goHome();
                        break;
                    case 28:
                        if (TextUtils.isEmpty(orderIdVal)) {
                            return;
                        }
                        IntentManage.getInstance().toBillDrawOrderDetailActivity(orderIdVal, "bill_result", 2);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 23:
                        if (TextUtils.isEmpty(orderIdVal)) {
                            return;
                        }
                        IntentManage.getInstance().toBillLeaseDetailActivity(orderIdVal, "bill_sold", true);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                }
                break;
            // The right button needs no order id, so every handled type navigates at once; types
            // 22, 28 and 10 all open the same list with argument 0.
            case R.id.activity_bill_result_right:
                switch (typeVal) {
                    case 21:
                        IntentManage.getInstance().toLadingBillCenterActivity(21);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 23:
                        IntentManage.getInstance().toBillEffectiveActivity(33);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 22:
                    case 28:
                        IntentManage.getInstance().toBillDrawListActivity(0);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 10:
                        IntentManage.getInstance().toBillDrawListActivity(0);
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 27:
                        ViewUtils.goHome();
                        break;
                }
                break;
            case R.id.activity_bill_result_iv:
                // Only couponRecommend makes the image visible, and this class calls it for types
                // 10 and 21 alone, so only those two have an action.
                switch (typeVal) {
                    case 10:
                    case 21:
                        IntentManage.getInstance().toMyCouponActivity();
                        if (!isFinishing()) {
                            this.finish();
                        }
                        break;
                    case 22:
                        break;
                    case 23:
                        break;
                }
                break;
        }
    }

    /**
     * Asks for coupons for the given trigger and shows the image button only when the returned
     * list is non-empty, with the trigger value choosing the drawable. Errors go to the
     * JsonCallback base handling, and the image simply stays hidden.
     */
    private void couponRecommend(final int trigger) {
        ApiUtils.getCoupon().triggerList(trigger,
                new JsonCallback<RequestBean<List<CouponResultBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(RequestBean<List<CouponResultBean>> objBean, Call call, Response response) {
                        if ((objBean != null) && !ArrayUtils.listIsNull(objBean.getData())) {
                            switch (trigger) {
                                case 2:
                                case 4:
                                    mIv.setVisibility(View.VISIBLE);
                                    mIv.setImageResource(R.mipmap.youhuibne_image);
                                    break;
                                case 3:
                                    mIv.setVisibility(View.VISIBLE);
                                    mIv.setImageResource(R.mipmap.huangjhbbne_image);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Asks whether sharing is enabled for the given type and opens the share popup only when the
     * status is 1. objBean is final so the popup listener can hand its share data to setShare.
     */
    private void queryShareSwitch(int type) {
        ApiUtils.getCoupon().queryShareSwitch(type, new JsonCallback<RequestBean<ShareSwitchBean>>(getActivity()) {
            @Override
            public void onSuccess(final RequestBean<ShareSwitchBean> objBean, Call call, Response response) {
                // A missing body, missing data or any status other than 1 leaves the screen
                // without a popup.
                if ((objBean != null) && (objBean.getData() != null) && (objBean.getData().getStatus() == 1)) {
                    // Posting to mTv_one queues the popup on the UI thread behind pending view
                    // work, and the popup uses that view's root as its parent.
                    mTv_one.post(new Runnable() {
                        @Override
                        public void run() {
                            goldEggPopWindow = new GoldEggPopWindow(getActivity());
                            PayWindowBean mDataBean = new PayWindowBean();
                            // The popup gets an empty PayWindowBean; the share title, image and
                            // description come from objBean instead.
                            goldEggPopWindow.setPopData(mDataBean);
                            goldEggPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
                                @Override
                                public void onClick(PayWindowBean data, int position, AbsListenerTag tag) {
                                    if (tag == AbsListenerTag.Two) {//微信好友
                                        setShare(SHARE_MEDIA.WEIXIN, objBean.getData());
                                    } else if (tag == AbsListenerTag.Three) {//朋友圈
                                        setShare(SHARE_MEDIA.WEIXIN_CIRCLE, objBean.getData());
                                    } else if (tag == AbsListenerTag.Four) {//QQ
                                        setShare(SHARE_MEDIA.QQ, objBean.getData());
                                    }

                                }

                            });
                            goldEggPopWindow.showAtLocation(mTv_one.getRootView());
                        }
                    });
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * Runs its checks in order: storage read permission, storage write permission, then whether
     * the target app is installed. Each failing check shows a toast and clears redirection so a
     * later tap can retry.
     */
    private void setShare(SHARE_MEDIA share_media, ShareSwitchBean data) {
        if (redirection) {
            return;
        }
        redirection = true;
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (share_media == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                showToast("请安装QQ");
                redirection = false;
                return;
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Moments is reached through WeChat, so the WeChat installation is what gets checked.
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        }
        try {
            // The link carries orderIdVal, so after a flagged leaseback it holds the fetched
            // number, or an empty orderNo if that lookup has not succeeded.
            String url = ApiHost.getInstance().getH5Url() + "app-h5/golden_egg/index.html?orderNo=" + orderIdVal;
            UMImage image = new UMImage(getActivity(), data.getShareImg());
            UMWeb web = new UMWeb(url);
            web.setTitle(data.getShareTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(data.getShareRemark());//描述
            // Every callback clears redirection, so the guard only blocks taps between launching
            // the share and its first callback.
            new ShareAction(getActivity())
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            redirection = false;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            redirection = false;
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            redirection = false;
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            redirection = false;
                        }
                    })
                    .share();
            // The popup closes once the share has been launched; it stays open when a check above
            // returns early.
            if ((goldEggPopWindow != null) && goldEggPopWindow.isShowing()) {
                goldEggPopWindow.dismiss();
            }
        } catch (Exception e) {
            // Any exception while building or launching the share is printed and the guard
            // cleared, leaving the popup open for another try.
            e.printStackTrace();
            redirection = false;
        }
    }

    //系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen and consumes the event by returning true; other keys
        // return false without reaching the superclass handler.
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isFinishing()) {
                    this.finish();
                }
                ret = true;
                break;
        }
        return ret;
    }
}
