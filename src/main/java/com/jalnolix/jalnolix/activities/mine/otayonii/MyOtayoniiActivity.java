/*
 * Screen showing the user's gold bean balance, a weekly sign-in strip, reward task rows and
 * popular gift items that can be exchanged for beans. On creation it starts independent requests
 * for task status, bean statistics, sign-in info, reward amounts, hot goods and an explanatory
 * article, and each callback fills its own views when it returns. The bean balance and the goods
 * list are kept in fields and joined in showHotList, which waits until both have arrived. Signing
 * in goes through signApply, which blocks repeat taps with a flag and then reloads sign-in info
 * and the balance. An event named return_otayonii also reloads the balance.
 */
package com.jalnolix.jalnolix.activities.mine.otayonii;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.SignApplyBean;
import com.app.data.bean.api.assets.SignDaysListBean;
import com.app.data.bean.api.assets.SignInfoBean;
import com.app.data.bean.api.assets.TaskBean;
import com.app.data.bean.api.coupon.MiningBean;
import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.data.bean.api.coupon.OtayoniiGoodsItemBean;
import com.app.data.bean.api.coupon.TaskInfoBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.listView.NoScrollListView;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.otayonii.OtayoniiGoodsAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.SignView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The generic data slot of BaseActivity holds the SignInfoBean: signInfo stores it with setData,
 * and onSetViewData and the sign button's click case read it back through getData, which is null
 * until that request succeeds.
 */
public class MyOtayoniiActivity extends BaseActivity<SignInfoBean> {

    private TextView mTv_invite;
    private TextView mTv_invite_ins;
    private TextView mTv_bind;
    private TextView mTv_bind_ins;
    private TextView mTv_taste;
    private TextView mTv_taste_ins;
    private TextView mTv_buy;
    private TextView mTv_buy_ins;
    private TextView mTv_lease;
    private TextView mTv_lease_ins;
    private TextView mTv_mall;
    private TextView mTv_mall_ins;
    private TextView mTv_num;
    private TextView mTv_sign;
    private TextView mTv_sign_ins;
    private NoScrollListView mLv_goods;
    private OtayoniiGoodsAdapter mAdapter;

    /**
     * Holder for the last styled text built in setTextIns; nothing else reads it.
     */
    private SpannableString ss;
    /**
     * Latest bean statistics, null until memberStatistics succeeds; its usable count feeds the
     * goods items, the balance change and the more-exchange link.
     */
    private OtayoniiAeestsBean assetBean;
    private SignView signView;
    /**
     * Cleared when a sign-in request is sent and set again on success or error, so taps during a
     * pending request are ignored.
     */
    private boolean applyable = true;
    /**
     * Hot goods from the last non-empty response; stays null if the server returns nothing.
     */
    private List<OtayoniiGoodsItemBean> goodsList;
    private MiningBean miningBean;
    /**
     * Article content cached by the first queryArticle call; once filled, later calls show it
     * instead of fetching.
     */
    private List<ArticleContentBean> otayoniiIns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_otayonii);
        // Order matters: views and the adapter are created before the requests start and before
        // onInitClick attaches listeners, since both the callbacks and the listener setup
        // dereference those fields.
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }


    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我的金豆");

        // The right title text is the usage-records entry handled in onInitClick.
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setText("使用记录");
        getTitleBar().getRightTextView().setTextSize(14);
        getTitleBar().getRightTextView().setTextColor(0xFF0078FF);

        // The returned view is not kept; its id is one of those onClick switches on, while the
        // display-only text views below use findViewByIdNoClick.
        findViewById(R.id.activity_my_otayonii_title_tv);
        mTv_invite = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_invite_tv);
        mTv_invite_ins = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_invite_ins_tv);
        mTv_bind = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_bind_tv);
        mTv_bind_ins = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_bind_ins_tv);
        mTv_taste = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_taste_tv);
        mTv_taste_ins = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_taste_ins_tv);
        mTv_buy = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_buy_tv);
        mTv_buy_ins = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_buy_ins_tv);
        mTv_lease = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_lease_tv);
        mTv_lease_ins = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_lease_ins_tv);
        mTv_mall = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_mall_tv);
        mTv_mall_ins = (TextView) findViewByIdNoClick(R.id.activity_my_otayonii_mall_ins_tv);
        mTv_num = (TextView) findViewById(R.id.activity_my_otayonii_num_tv);
        mTv_sign = (TextView) findViewById(R.id.activity_my_otayonii_sign_tv);
        mTv_sign_ins = (TextView) findViewById(R.id.activity_my_otayonii_sign_ins_tv);
        signView = (SignView) findViewById(R.id.activity_my_otayonii_sign);

        // These rows are looked up only by id and their results discarded; each id has a case in
        // onClick.
        findViewById(R.id.activity_my_otayonii_invite_ins_ll);
        findViewById(R.id.activity_my_otayonii_bind_ins_ll);
        // The trial-gold row is hidden from the start, though taskStatus still sets its label.
        findViewById(R.id.activity_my_otayonii_taste_ins_ll).setVisibility(View.GONE);
        findViewById(R.id.activity_my_otayonii_buy_ins_ll);
        findViewById(R.id.activity_my_otayonii_lease_ins_ll);
        findViewById(R.id.activity_my_otayonii_mall_ins_ll);
        findViewById(R.id.activity_my_otayonii_title_iv);
        mLv_goods = (NoScrollListView) findViewById(R.id.activity_my_otayonii_lv);
        mAdapter = new OtayoniiGoodsAdapter(getActivity());
        mLv_goods.setAdapter(mAdapter);
        findViewById(R.id.activity_my_otayonii_more_tv);
        // Applies a custom typeface to the balance number via ViewUtils.
        ViewUtils.setTtf(getContext(), mTv_num);
    }

    /**
     * Builds a two-line label: the heading text1, a newline, then text2. Only the range 0 to
     * text1.length() gets the 14dip size and dark colour; the description keeps the view's own
     * style. For a four-character heading the spans cover indexes 0 to 3, and the newline at index
     * 4 starts the plain part.
     */
    private void setTextIns(TextView textView, String text1, String text2) {
        ss = new SpannableString(text1 + "\n" + text2);
        ss.setSpan(new AbsoluteSizeSpan(14, true), 0, text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFF333333), 0, text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(ss);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // All six calls start without waiting for each other, so their callbacks can run in any
        // order; queryArticle here only fetches, since the cache is empty on first start.
        taskStatus();
        memberStatistics();
        signInfo();
        goldBeanProvide();
        otayoniiGoodsHot();
        queryArticle("goldBean");
    }

    /**
     * 查询金豆统计
     */
    private void memberStatistics() {
        ApiUtils.getCoupon().memberStatistics(new DialogCallback<RequestBean<OtayoniiAeestsBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OtayoniiAeestsBean> requestBean, Call call, Response response) {
                if (requestBean == null || requestBean.getData() == null) {
                    return;
                }
                // The second argument to priceChange is the previous usable count, 0 on the first
                // load, so a refresh after signing in or an exchange passes old and new values;
                // assetBean must be replaced only after this comparison.
                if (assetBean == null) {
                    ViewUtils.priceChange(mTv_num, requestBean.getData().getUsableBean(), 0);
                } else {
                    ViewUtils.priceChange(mTv_num, requestBean.getData().getUsableBean(), assetBean.getUsableBean());
                }
                assetBean = requestBean.getData();
                // Re-runs the goods join so each item carries the new usable count.
                showHotList();
            }
        });
    }

    /**
     * 查询热门商品
     */
    private void otayoniiGoodsHot() {
        ApiUtils.getCoupon().otayoniiGoodsHot(new JsonCallback<RequestBean<List<OtayoniiGoodsItemBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<OtayoniiGoodsItemBean>> requestBean, Call call, Response response) {
                // An empty list returns early and leaves goodsList as it was.
                if (requestBean == null || ArrayUtils.listIsNull(requestBean.getData())) {
                    return;
                }
                // Stored so showHotList can join it with the statistics whenever they arrive.
                goodsList = requestBean.getData();
                showHotList();
            }
        });
    }

    /**
     * Runs after either the statistics or the goods request finishes. The list is filled only when
     * both are present; if statistics arrive first, goodsList is still null and the list is hidden
     * until the goods response calls this again. Each item gets the current usable bean count,
     * which the click listener later passes to the exchange screen, and only the item at index
     * size - 1 is flagged as the end.
     */
    private void showHotList() {
        if (!ArrayUtils.listIsNull(goodsList) && assetBean != null) {
            mLv_goods.setVisibility(View.VISIBLE);
            int size = goodsList.size();
            for (int i = 0; i < size; i++) {
                goodsList.get(i).setUsableBean(assetBean.getUsableBean());
                if (i == size - 1) {
                    goodsList.get(i).setEnd(true);
                }
            }
            mAdapter.setList(goodsList);
        } else {
            mLv_goods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Nothing is drawn until signInfo has stored data.
        if (getData() == null) {
            return;
        }
        // Sign status 0 means not signed today, shown as an active gold button; any other value
        // shows the signed label with gray styling.
        if (getData().getSignStatus() == 0) {
            mTv_sign.setText("签到");
            mTv_sign.setTextColor(0xFFBB8D48);
            mTv_sign.setBackgroundResource(R.drawable.bg_jiaonang_k_d48_r20);
        } else {
            mTv_sign.setText("已签到");
            mTv_sign.setTextColor(0xFF999999);
            mTv_sign.setBackgroundResource(R.drawable.bg_jiaonang_k_999_r20);
        }
        mTv_sign_ins.setText("已连续签到" + getData().getContinueSign() + "天，继续加油哦");
        // Without a days list the strip keeps its previous content.
        if (ArrayUtils.listIsNull(getData().getSignDaysList())) {
            return;
        }
        // The streak is mapped onto a seven-day cycle. With continueSign 9 the remainder is 2, so
        // days 0 and 1 are marked signed and the rest unsigned. A remainder of 0 means whole
        // weeks: with continueSign 7 and today signed, every day is marked signed; if today is not
        // yet signed, the finished week is over and every day is cleared. A streak of 0 skips the
        // loop and keeps the flags as received.
        int previousSignDays = getData().getContinueSign() % 7;
        int size = getData().getSignDaysList().size();
        if (getData().getContinueSign() > 0) {
            for (int i = 0; i < size; i++) {
                if (previousSignDays == 0) {
                    if (getData().getSignStatus() == 0) {
                        getData().getSignDaysList().get(i).setSigned(false);
                    } else {
                        getData().getSignDaysList().get(i).setSigned(true);
                    }
                } else {
                    if (i < previousSignDays) {
                        getData().getSignDaysList().get(i).setSigned(true);
                    } else {
                        getData().getSignDaysList().get(i).setSigned(false);
                    }
                }
            }
        }
        // The strip is redrawn from the list whether or not the flags were rewritten.
        signView.setDaysList(getData().getSignDaysList());
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                if (tag == TitleBarView_Tag.left) {
                    MyOtayoniiActivity.this.finish();
                }
                if (tag == TitleBarView_Tag.right) {
                    //使用记录
                    IntentManage.getInstance().toOtayoniiRecordsActivity();
                }
            }
        });

        // The giftId and usableBean read here were put on the item by showHotList.
        mAdapter.setListener(new AbsTagDataListener<OtayoniiGoodsItemBean, AbsListenerTag>() {
            @Override
            public void onClick(OtayoniiGoodsItemBean otayoniiGoodsItemBean, int position, AbsListenerTag item) {
                // 进入兑换
                IntentManage.getInstance().toOtayoniiExchangeOrderActivity(otayoniiGoodsItemBean.getGiftId(), otayoniiGoodsItemBean.getUsableBean());
            }
        });
    }

    /**
     * 查询文章
     */
    private void queryArticle(String goldBean) {
        // The first call fetches and caches the article without showing it; a later call, from the
        // title text or icon, shows the cached list in a notice dialog. If the fetch failed or
        // came back empty, the next tap fetches again.
        if (ArrayUtils.listIsNull(otayoniiIns)) {
            ApiUtils.getProducts().queryArticle(goldBean, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
                @Override
                public void onSuccess(RequestBean<List<ArticleContentBean>> requestBean, Call call, Response response) {
                    if (requestBean == null || ArrayUtils.listIsNull(requestBean.getData())) {
                        return;
                    }
                    otayoniiIns = requestBean.getData();
                }
            });
        } else {
            ViewUtils.showNoticeDialog(otayoniiIns);
        }
    }

    /**
     * 签到信息
     */
    private void signInfo() {
        ApiUtils.getCoupon().signInfo(new JsonCallback<RequestBean<SignInfoBean>>() {
            @Override
            public void onSuccess(RequestBean<SignInfoBean> requestBean, Call call, Response response) {
                if (requestBean == null || requestBean.getData() == null) {
                    return;
                }
                // setData must come before onSetViewData, which reads the bean through getData;
                // this same path runs again after a successful sign-in.
                setData(requestBean.getData());
                onSetViewData();
            }
        });
    }

    /**
     * 查询任务配置奖励
     */
    private void goldBeanProvide() {
        // Reward amounts for each task are fetched under the key goldBeanProvide and written into
        // the row descriptions with setTextIns; the invite row's description is not set here.
        ApiUtils.getProducts().findFee("goldBeanProvide", new JsonCallback<RequestBean<TaskInfoBean>>() {
            @Override
            public void onSuccess(RequestBean<TaskInfoBean> requestBean, Call call, Response response) {
                if (requestBean == null || requestBean.getData() == null) {
                    return;
                }
                setTextIns(mTv_bind_ins, "认证绑卡", "成功认证绑卡即可获得" + NumberUtils.keepNoDigits(requestBean.getData().getTiedCardGoldBean()) + "个金豆");
                setTextIns(mTv_taste_ins, "购买体验金产品", "购买体验金产品奖励" + NumberUtils.keepNoDigits(requestBean.getData().getFirstBuyExperienceGold()) + "个金豆");
                setTextIns(mTv_buy_ins, "购买黄金", "购买黄金奖励" + NumberUtils.keepNoDigits(requestBean.getData().getFirstBuyEntityGold()) + "个金豆");
                setTextIns(mTv_lease_ins, "回租提单", "回租提单奖励" + NumberUtils.keepNoDigits(requestBean.getData().getFirstLeaseBack()) + "个金豆");
                setTextIns(mTv_mall_ins, "购买商城金饰", "购买任一金饰奖励" + NumberUtils.keepNoDigits(requestBean.getData().getFirstBuyGoldOrnament()) + "个金豆");
            }
        });
    }

    private void signApply() {
        // Stops a second request while one is pending.
        if (applyable == false) {
            return;
        }
        applyable = false;
        ApiUtils.getCoupon().signApply(new JsonCallback<RequestBean<SignApplyBean>>() {
            @Override
            public void onSuccess(RequestBean<SignApplyBean> requestBean, Call call, Response response) {
                // Reset before the null check, so an empty response still allows another try.
                applyable = true;
                if (requestBean == null || requestBean.getData() == null) {
                    return;
                }
                // Both refreshes run while the dialog is open: signInfo redraws the button and
                // strip, and memberStatistics updates the balance and goods.
                signInfo();
                memberStatistics();
                showSignSuccess(requestBean.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Without this reset a failed request would leave sign-in blocked until the screen
                // is recreated.
                applyable = true;
            }
        });
    }

    /**
     * Shows a one-button dialog with the new streak and the rewards from the sign-in response.
     */
    private void showSignSuccess(final SignApplyBean bean) {
        MyBuilder1Image1Text2Btn builder1Image1Text2Btn = new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myResId = -1;
                String content = "恭喜您已连续签到" + bean.getContinueSign() + "天";
                // changeSize is the length of the streak sentence, which is the first line of
                // myContent, and is set together with changeColor.
                data.changeSize = content.length();
                data.changeColor = 0xFF666666;
                // The reward type picks the amount and unit appended after the bean count; any
                // type outside 1 to 6 shows only the bean count.
                switch (bean.getType()) {
                    case 1:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆" + bean.getAmount() + "g体验金";
                        break;
                    case 2:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆" + bean.getAmount() + "个金豆";
                        break;
                    case 3:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆" + bean.getAmount() + "mg黄金红包";
                        break;
                    case 4:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆" + bean.getAmount() + "mg回租福利券";
                        break;
                    case 5:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆" + bean.getAmount() + "mg商城满减券";
                        break;
                    case 6:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆" + bean.getAmount() + "元现金奖励";
                        break;
                    default:
                        data.myContent = content + "\n获得" + bean.getGoldBean() + "个金豆";
                }
                data.myOk = "我知道了";
                data.myTitle = "签到成功";
                data.isWebData = false;
                data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r_bottom;
                data.titleSize = 14;
                data.titleColor = 0xFF333333;
                data.contentSize = 14;
                data.contentColor = 0xFFBB8D48;
                data.titleSplit = true;
                data.cancelSize = 14;
                data.OKSize = 14;
                return data;
            }
        };
        // The positive button only dismisses the dialog, and the negative button gets a null
        // listener.
        builder1Image1Text2Btn.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder1Image1Text2Btn.setNegativeButton(null);
        builder1Image1Text2Btn.create().show();
    }

    /**
     * Sets the task row buttons from the server's task list, matched by exact task name. A result
     * of 0 or 1 each selects a label; any other result, or an unknown name, leaves the row as it
     * is. Several rows accept two alternative names for the same task.
     */
    private void taskStatus() {
        ApiUtils.getCoupon().taskStatus(new JsonCallback<RequestBean<List<TaskBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<TaskBean>> requestBean, Call call, Response response) {
                if (requestBean == null || ArrayUtils.listIsNull(requestBean.getData())) {
                    return;
                }
                List<TaskBean> taskList = requestBean.getData();
                int size = taskList.size();
                for (int i = 0; i < size; i++) {
                    if (taskList.get(i).getTask().equals("认证绑卡奖励")) {
                        if (taskList.get(i).getResult() == 0) {
                            // Only the bind row changes its enabled state; onClick checks
                            // isEnabled, so once bound the row no longer opens the card-binding
                            // screen.
                            mTv_bind.setTextColor(0xFF8E714E);
                            mTv_bind.setBackgroundResource(R.drawable.bg_jiaonang_k_14e_r16);
                            mTv_bind.setEnabled(true);
                            mTv_bind.setText("去绑卡");
                        } else if (taskList.get(i).getResult() == 1) {
                            mTv_bind.setTextColor(0xFF999999);
                            mTv_bind.setBackgroundResource(R.drawable.bg_jiaonang_d_ddd_r16);
                            mTv_bind.setEnabled(false);
                            mTv_bind.setText("已绑卡");
                        }
                    } else if (taskList.get(i).getTask().equals("首次体验金购买成功")
                            || taskList.get(i).getTask().equals("首次体验翻倍赚")) {
                        if (taskList.get(i).getResult() == 0) {
                            mTv_taste.setText("首次体验翻倍赚");
                        } else if (taskList.get(i).getResult() == 1) {
                            mTv_taste.setText("去体验");
                        }
                    } else if (taskList.get(i).getTask().equals("首次实物金购买成功")
                            || taskList.get(i).getTask().equals("首笔订单翻倍赚")) {
                        if (taskList.get(i).getResult() == 0) {
                            mTv_buy.setText("首笔订单翻倍赚");
                        } else if (taskList.get(i).getResult() == 1) {
                            mTv_buy.setText("去买金");
                        }
                    } else if (taskList.get(i).getTask().equals("首次回租提单成功")
                            || taskList.get(i).getTask().equals("首次回租翻倍赚")) {
                        if (taskList.get(i).getResult() == 0) {
                            mTv_lease.setText("首次回租翻倍赚");
                        } else if (taskList.get(i).getResult() == 1) {
                            mTv_lease.setText("去回租");
                        }
                    } else if (taskList.get(i).getTask().equals("首次金饰购买成功")
                            || taskList.get(i).getTask().equals("首件金饰翻倍赚")) {
                        if (taskList.get(i).getResult() == 0) {
                            mTv_mall.setText("首件金饰翻倍赚");
                        } else if (taskList.get(i).getResult() == 1) {
                            mTv_mall.setText("去商城");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_my_otayonii_invite_ins_ll: {
                //邀请有礼
                IntentManage.getInstance().toMyInvitationActivity();
                break;
            }
            case R.id.activity_my_otayonii_bind_ins_ll: {
                //认证绑卡
                if (mTv_bind.isEnabled()) {
                    IntentManage.getInstance().toBindCloseAccountCardActivity();
                }
                break;
            }
            case R.id.activity_my_otayonii_taste_ins_ll: {
                //购买体验
                IntentManage.getInstance().toWebTasteGoldActivity();
                break;
            }
            case R.id.activity_my_otayonii_buy_ins_ll: {
                //购买黄金
                IntentManage.getInstance().toDrawGoldActivity();
                break;
            }
            case R.id.activity_my_otayonii_lease_ins_ll: {
                //回租福利
                IntentManage.getInstance().toLeaseIntroduceActivity(21, null);
                break;
            }
            case R.id.activity_my_otayonii_mall_ins_ll: {
                //商城兑换
                ViewUtils.goProductList();
                break;
            }
            case R.id.activity_my_otayonii_title_iv:
            case R.id.activity_my_otayonii_title_tv: {
                //文章查询
                queryArticle("goldBean");
                break;
            }
            case R.id.activity_my_otayonii_sign_tv: {
                //签到
                if (getData() == null) {
                    return;
                }
                // Only an unsigned day sends a request; otherwise a toast says today is already
                // signed.
                if (getData().getSignStatus() == 0) {
                    signApply();
                } else {
                    ToastUtils.showCenter("今日已签到，请客官明日再接再厉");
                }
                break;
            }
            case R.id.activity_my_otayonii_more_tv: {
                //更多兑换
                if (assetBean == null) {
                    return;
                }
                IntentManage.getInstance().toOtayoniiExchangeActivity(assetBean.getUsableBean());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);
        if (model == null) {
            return;
        }
        // isEmpty guards against a null event type before equals; only return_otayonii reloads the
        // balance, which also refreshes the goods list through showHotList.
        if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("return_otayonii")) {
            memberStatistics();
        }
    }
}
