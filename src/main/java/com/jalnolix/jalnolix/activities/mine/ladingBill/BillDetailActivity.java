/*
 * Shows the detail of one lading bill, identified by the "Id" intent extra, and lets the user
 * lease it back, extract it, sell it, view its records or open its contract. onCreate reads the
 * extras first because onInitData needs idVal to start payTbillDetail. That request stores the
 * bean, re-renders the fields and then calls tbillPop, which may show a one-time guide popup and,
 * for type 6, goes on to queryShareSwitch and the gold egg share popup. typeVal, read once from
 * the intent, decides the success animation, the locking label, whether actions are blocked and
 * where the back button goes.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ScreenLocationBean;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.coupon.ShareSwitchBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.discountGoldGuide.BillGuidePopWindow;
import com.jalnolix.jalnolix.windows.goldEggPop.GoldEggPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BillDetailActivity extends BaseActivity<BillDetailBean> {

    /**
     * Read from the "Type" extra (default 0); only the values 6 and 20 change behaviour anywhere
     * in this class.
     */
    private int typeVal;
    private String idVal;
    /**
     * Set once the guide popup has been shown, so neither the scroll listener nor the direct path
     * shows it a second time.
     */
    private boolean showGuide;
    /**
     * Read from the "Data" extra; it is used only by the locking label, and only when typeVal is
     * 20.
     */
    private String operationVal;
    private TextView mTv_number, mTv_gram, mTv_time, mTv_source;
    private NestedScrollView mSv;
    private LinearLayout mLl_success;
    private TextView mTv_lease, mTv_sold, mTv_locking;
    private TextView mTv_records;
    private EmptyView emptyView;
    /**
     * Read from the "Result" extra with a default of 1, and passed on unchanged to the draw order
     * detail screen.
     */
    private int storeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // If getIntentData() is false, every field keeps its default: typeVal 0, idVal null and
        // storeType 0. onInitData then sends no request.
        if (getIntentData()) {
            typeVal = mIntentData.getIntExtra("Type", 0);
            idVal = mIntentData.getStringExtra("Id");
            operationVal = mIntentData.getStringExtra("Data");
            storeType = mIntentData.getIntExtra("Result", 1);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setText("提单协议");
        getTitleBar().getRightTextView().setTextColor(0xffBB8D48);
        getTitleBar().getRightTextView().setTextSize(14);
        mSv = findViewById(R.id.activity_bill_detail_sv);
        mTv_number = findViewById(R.id.activity_bill_detail_number_tv);
        mTv_gram = findViewById(R.id.activity_bill_detail_gram_tv);
        mTv_time = findViewById(R.id.activity_bill_detail_time_tv);
        mTv_source = findViewById(R.id.activity_bill_detail_source_tv);
        mTv_records = findViewById(R.id.activity_bill_detail_records_tv);
        TextViewUtils.setXiaHuaXian(mTv_records);
        mTv_locking = findViewById(R.id.activity_bill_detail_locking_tv);
        // The return values of the next three calls are not used; these ids are the ones that
        // onClick dispatches on.
        mLl_success = findViewByIdNoClick(R.id.activity_bill_detail_success_ll);
        findViewById(R.id.activity_bill_detail_lease_back_rl);
        findViewById(R.id.activity_bill_detail_extract_rl);
        findViewById(R.id.activity_bill_detail_sell_rl);
        mTv_lease = findViewByIdNoClick(R.id.activity_bill_detail_lease_tv);
        mTv_sold = findViewByIdNoClick(R.id.activity_bill_detail_sold_tv);
        emptyView = findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // With an empty id nothing is loaded, getData() stays null and every later step that
        // depends on the bean returns early.
        if (!TextUtils.isEmpty(idVal)) {
            onPostEvent(new EventModel<>("return_product_detail", "return_product_detail"));
            payTbillDetail(idVal);
        }
    }

    /**
     * 弹窗接口
     */
    private void tbillPop(String id) {
        // Every outcome leads to queryShareSwitch(1) when typeVal is 6: a data value of 1, any
        // other value, null data or an error. The share popup therefore always comes after this
        // call finishes.
        ApiUtils.getBill().tbillPop(id, new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> result, Call call, Response response) {
                if (result != null && result.getData() != null) {
                    if (result.getData() == 1) {
                        // Posting delays the check until the views have laid out the text set by
                        // onSetViewData, so canScrollVertically and the measured heights match the
                        // real content.
                        mTv_gram.post(new Runnable() {
                            @Override
                            public void run() {
                                // canScrollVertically(1) is true only when the view is not at its
                                // bottom. In that case it jumps to the bottom and waits for the
                                // scroll to reach the end before showing the guide. Otherwise the
                                // guide shows at once.
                                if (mSv.canScrollVertically(1)) {
                                    mSv.fullScroll(View.FOCUS_DOWN);
                                    mSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                        @Override
                                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                            // The bottom offset is the content height minus the
                                            // viewport height. For example, content 2400 px and
                                            // viewport 1800 px give 600. Only an exact match
                                            // triggers the guide, and the listener stays installed
                                            // afterwards, so showGuide is what stops repeats.
                                            if (scrollY == mSv.getChildAt(0).getMeasuredHeight() - mSv.getMeasuredHeight()) {
                                                if (!showGuide) {
                                                    showGuide = true;
                                                    showGuidePop();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    if (!showGuide) {
                                        showGuide = true;
                                        showGuidePop();
                                    }
                                }
                            }
                        });
                    }
                    if (typeVal == 6) {
                        queryShareSwitch(1);
                    }
                } else {
                    if (typeVal == 6) {
                        queryShareSwitch(1);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (typeVal == 6) {
                    queryShareSwitch(1);
                }
            }
        });
    }

    private void payTbillDetail(final String id) {
        // A response with null data changes nothing: the empty view stays as it was and tbillPop
        // is not called.
        ApiUtils.getPay().payTbillDetail(id, new DialogCallback<RequestBean<BillDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillDetailBean> result, Call call, Response response) {
                if (result != null && result.getData() != null) {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    // The bean must be stored before onSetViewData runs, because that method
                    // returns early while getData() is null.
                    setData(result.getData());
                    onSetViewData();
                    // This uses the same id that was passed in, so the popup check always concerns
                    // the bill just loaded.
                    tbillPop(id);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag Tag) {
                        // Tapping the empty view calls onResume directly instead of
                        // payTbillDetail; this class does not override onResume.
                        onResume();
                    }
                });
            }
        });
    }

    private void showSuccessAnim() {
        // Converts 140 dp to pixels. At density 3 this gives 420, so the layout slides 420 px to
        // the left.
        int px140 = ScreenUtil.dip2px(getContext(), 140);
        // The layout is made visible first, so the slide starts from its laid-out position rather
        // than from hidden.
        mLl_success.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, -px140, 0, 0);
        animation.setDuration(1000);//设置动画持续时间
        animation.setFillEnabled(true);
        /** 当前View停留在动画最后一帧 */
        animation.setFillAfter(true);
        mLl_success.startAnimation(animation);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The first call, from onCreate, always lands here while no data is set; the real
        // rendering happens when payTbillDetail calls this again.
        if (getData() == null) {
            return;
        }
        if (typeVal == 6) {
            // The animation is posted so that it starts after the layout has been measured and
            // shown.
            mLl_success.post(new Runnable() {
                @Override
                public void run() {
                    showSuccessAnim();
                }
            });
            mTv_locking.setVisibility(View.GONE);
        } else {
            mLl_success.setVisibility(View.GONE);
            // For types other than 6 and 20 the locking label keeps the visibility set in the
            // layout.
            if (typeVal == 20) {
                mTv_locking.setVisibility(View.VISIBLE);
            }
        }
        mTv_number.setText(getData().getOrderNO());
        // The gram total is formatted with NumberUtils.keepNoDigits before the unit suffix is
        // appended.
        mTv_gram.setText(NumberUtils.keepNoDigits(getData().getTotalGram()) + "克");
        mTv_time.setText(getData().getAddTime());
        mTv_source.setText(getData().getSource());
    }

    /**
     * 提单配置弹窗
     */
    private void showGuidePop() {
        BillGuidePopWindow popWindow = new BillGuidePopWindow(getActivity());
        ScreenLocationBean locationBean = new ScreenLocationBean();
        // Window coordinates, each as [x, y], are gathered in a fixed order: lease label, sold
        // label, records label. This order is how the popup receives them.
        List<int[]> arrays = new ArrayList<>();
        int[] array = new int[2];
        mTv_lease.getLocationInWindow(array);
        arrays.add(array);
        int[] array1 = new int[2];
        mTv_sold.getLocationInWindow(array1);
        arrays.add(array1);
        int[] array2 = new int[2];
        mTv_records.getLocationInWindow(array2);
        arrays.add(array2);
        locationBean.setLocations(arrays);
        // This method is reached only from tbillPop, which runs after setData with non-null data,
        // so getData() is set here. Zero or negative leaseback counts get the first-purchase
        // wording; one or more gets the other texts.
        if (getData().getLeasebackTimes() < 1) {
            locationBean.setTitle("恭喜您已购买成功啦！");
            locationBean.setSubTitle("选择回租开启财富人生！");
        } else {
            locationBean.setTitle("报告金主，您的黄金已到期！");
            locationBean.setSubTitle("请选择适合自己的配置方式");
        }
        popWindow.setPopData(locationBean);
        popWindow.showAtLocation(mTv_gram.getRootView());
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag Tag) {
                // For type 6, going back also opens the lading bill center with argument 0 before
                // this screen finishes.
                if (Tag == TitleBarView_Tag.left) {
                    if (typeVal == 6) {
                        IntentManage.getInstance().toLadingBillCenterActivity(0);
                    }
                    finish();
                }
                if (Tag == TitleBarView_Tag.right) {
                    // The contract page opens only when the loaded bill has an order number;
                    // otherwise the tap does nothing.
                    if (getData() != null && !TextUtils.isEmpty(getData().getOrderNO())) {
                        IntentManage.getInstance().toWebContractActivity(getData().getOrderNO());
                    }
                }
            }

        });
    }

    /**
     * 是否未被冻结
     */
    private boolean isNotFreeze() {
        // Without loaded data, the actions are blocked silently, with no toast.
        if (getData() == null) {
            return false;
        }
        // Type 20 blocks the lease-back, extract and sell actions, and only this case shows a
        // toast.
        if (typeVal == 20) {
            showToast("提单锁定中，如需解冻请前往提金订单");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_bill_detail_lease_back_rl://回租
                if (isNotFreeze()) {
                    IntentManage.getInstance().toLeaseGoldActivity(getData());
                }
                break;
            case R.id.activity_bill_detail_extract_rl:
                if (isNotFreeze()) {
                    // The extract action goes to the lease introduction screen with the fixed
                    // value 22 and the current bean.
                    IntentManage.getInstance().toLeaseIntroduceActivity(22, getData());
                }
                break;
            case R.id.activity_bill_detail_sell_rl://回收
                if (isNotFreeze()) {
                    IntentManage.getInstance().toGoldSoldActivity(getData());
                }
                break;
            case R.id.activity_bill_detail_records_tv://记录
                // The records screen uses the id from the intent, not the loaded bean, so it still
                // opens after a failed load.
                if (!TextUtils.isEmpty(idVal)) {
                    IntentManage.getInstance().toBillFootmarkActivity(idVal);
                }
                break;
            case R.id.activity_bill_detail_locking_tv://锁定
                // An empty operationVal ends the method at once; otherwise only type 20 navigates.
                if (TextUtils.isEmpty(operationVal)) {
                    return;
                }
                if (typeVal == 20) {
                    IntentManage.getInstance().toBillDrawOrderDetailActivity(operationVal, null, storeType);
                }
                break;
        }
    }

    /**
     * Kept in a field so that setShare can dismiss the popup after starting a share.
     */
    private GoldEggPopWindow goldEggPopWindow;
    /**
     * True while a share attempt is in progress. Every early return, every share callback and the
     * catch block reset it, so a second tap cannot start a parallel share.
     */
    private boolean redirection;

    private void queryShareSwitch(int type) {
        ApiUtils.getCoupon().queryShareSwitch(type, new JsonCallback<RequestBean<ShareSwitchBean>>(getActivity()) {
            @Override
            public void onSuccess(final RequestBean<ShareSwitchBean> result, Call call, Response response) {
                if (result != null && result.getData() != null) {
                    // Only status 1 shows the popup. Any other status, null data or an error
                    // leaves the screen unchanged.
                    if (result.getData().getStatus() == 1) {
                        mTv_gram.post(new Runnable() {
                            @Override
                            public void run() {
                                goldEggPopWindow = new GoldEggPopWindow(getActivity());
                                // The popup receives an empty PayWindowBean; the share content
                                // comes from the captured result instead.
                                PayWindowBean windowBean = new PayWindowBean();
                                goldEggPopWindow.setPopData(windowBean);
                                goldEggPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
                                    @Override
                                    public void onClick(PayWindowBean data, int position, AbsListenerTag tag) {
                                        // The tags Two, Three and Four map to WeChat, WeChat
                                        // Moments and QQ. Any other tag is ignored.
                                        if (tag == AbsListenerTag.Two) {
                                            setShare(SHARE_MEDIA.WEIXIN, result.getData());
                                        } else if (tag == AbsListenerTag.Three) {
                                            setShare(SHARE_MEDIA.WEIXIN_CIRCLE, result.getData());
                                        } else if (tag == AbsListenerTag.Four) {
                                            setShare(SHARE_MEDIA.QQ, result.getData());
                                        }
                                    }
                                });
                                goldEggPopWindow.showAtLocation(mTv_number.getRootView());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void setShare(SHARE_MEDIA media, ShareSwitchBean bean) {
        if (redirection) {
            return;
        }
        redirection = true;
        // Both storage permissions are checked separately, and each failure shows the same toast.
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (media == SHARE_MEDIA.QQ && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            showToast("请安装QQ");
            redirection = false;
            return;
        }
        if (media == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        // Moments is served by the WeChat app, so its availability is checked through
        // SHARE_MEDIA.WEIXIN.
        if (media == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        try {
            // The link combines the H5 host, a fixed page path and the intent's idVal as orderNo.
            // It does not use the loaded order number.
            String shareUrl = ApiHost.getInstance().getH5Url() + "app-h5/golden_egg/index.html" + "?orderNo=" + idVal;
            UMImage image = new UMImage(getActivity(), bean.getShareImg());
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(bean.getShareTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(bean.getShareRemark());//描述
            new ShareAction(getActivity())
                    .setPlatform(media)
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
            // The popup is dismissed right after share() returns, whatever the share outcome turns
            // out to be.
            if (goldEggPopWindow != null && goldEggPopWindow.isShowing()) {
                goldEggPopWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            redirection = false;
        }
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // A "bill_result" event closes this screen unless it is already finishing.
        if (!TextUtils.isEmpty(event.getDesc()) && event.getDesc().equals("bill_result")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

}
