/*
 * Runs a gold leasing home screen. On refresh it sends three independent requests: page text and
 * banner, the gold product list, and the introduction settings. The user picks a product tab,
 * enters a gram amount on a keypad popup and picks a lease period from options the server quotes,
 * then goes on to order confirmation. The host activity pushes live prices in through
 * onPriceChange. mGoldPrice, mSelectPosition and mSelectPeriod carry state between the handlers.
 * Changing the product or the gram amount drops the chosen period, because quoted rents depend on
 * both.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.home.InvestSettingBean;
import com.app.data.bean.api.mine.InvestBean;
import com.app.data.bean.api.mine.MineInfoBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.bean.api.products.GoldItemBean;
import com.app.data.bean.api.jalnolix.GoldInvestmentInfoBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.activities.main.MainFragmentChangeListener;
import com.jalnolix.jalnolix.adapters.main.GoldIntroductionAdapter;
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;
import com.jalnolix.jalnolix.template.tablayout.VerticalLineTabLayout;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.AutoScrollVerticalView;
import com.jalnolix.jalnolix.widgit.text.RealTimeGoldPriceView;
import com.jalnolix.jalnolix.windows.goldSelectedPop.GoldSelectPeriodPopup;
import com.jalnolix.jalnolix.windows.goldSelectedPop.PeriodItemBean;
import com.jalnolix.jalnolix.windows.payPasswordWindow.EditPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//黄金长租首页
public class GoldInvestmentFragment2 extends BaseTemplateFragment {

    @BindView(R.id.gold_investment_title)
    TextView mTitleTv;
    @BindView(R.id.gold_initiator)
    TextView mInitiatorTv;
    @BindView(R.id.gold_investment_price)
    RealTimeGoldPriceView mGoldPriceTv;
    @BindView(R.id.banner)
    SimpleDraweeView mBanner;
    @BindView(R.id.gold_investment_scroll_layout)
    View mInvestmentScrollLayout;
    @BindView(R.id.gold_investment_introduction)
    RecyclerView mIntroductionRv;
    @BindView(R.id.gold_investment_goods_amount)
    TextView mGoodsAmountTv;
    @BindView(R.id.gold_investment_goods_amount_close)
    View mGoodsAmountClose;
    @BindView(R.id.gold_investment_goods_pay_amount)
    TextView mPayAmountTv;
    @BindView(R.id.gold_investment_goods_period)
    TextView mPeriodTv;
    @BindView(R.id.gold_investment_goods_rent)
    TextView mRentTv;
    @BindView(R.id.gold_investment_goods_amount_hint)
    TextView mGoodsAmountHintTv;
    @BindView(R.id.mTabLayout)
    VerticalLineTabLayout mTabLayout;
    @BindView(R.id.home_message)
    ImageView mMessageIv;
    @BindView(R.id.gold_goods_layout)
    View mGoodsLayout;
    @BindView(R.id.message_hint)
    TextView mMessageHintTv;
    @BindView(R.id.message_hint_layout)
    View mMessageHintLayout;
    @BindView(R.id.gold_investment_svv)
    AutoScrollVerticalView mInvestmentScrollView;
    private GoldIntroductionAdapter mIntroductionAdapter;
    private View mGoldInvestHeadView;
    private EditPopWindow mAmountPopWindow;
    private GoldSelectPeriodPopup mPeriodPopup;
    /**
     * Price per gram as a decimal string. An empty value or exactly "0" makes calculateAmount fall
     * back to the price view's own value.
     */
    private String mGoldPrice = "0";
    /**
     * Index into mGoldList, kept equal to the selected tab's position. It starts at the first
     * product.
     */
    private int mSelectPosition = 0;
    /**
     * Rebuilt together with the tabs in getGoldList, so list index i always matches tab i.
     */
    private List<GoldItemBean> mGoldList = new ArrayList<>();
    /**
     * Null means no period is chosen; placeOrder refuses to continue while it is null.
     */
    private PeriodItemBean mSelectPeriod;
    private MainFragmentChangeListener fragmentChangeListener;
    private GoldInvestFootView mFootView;
    /**
     * Hint type from the page info, later passed to the order list screen when the hint bar is
     * tapped.
     */
    private int mHintType;

    /**
     * The three responses may arrive in any order. Each callback only touches its own views, so no
     * ordering is assumed between them.
     */
    @Override
    protected void requestData() {
        investAreaQuery();
        getGoldList();
        getPageInfo();
    }

    private void getPageInfo() {
        // The callbacks write into mFootView, mIntroductionAdapter and mGoldInvestHeadView, so
        // initIntroduction must have created these before any response arrives.
        ApiUtils.getmAssets().getGoldInvestmentInfo(new JsonCallback<RequestBean<GoldInvestmentInfoBean>>() {

            @Override
            public void onSuccess(RequestBean<GoldInvestmentInfoBean> responseMsgBean, Call call, Response response) {
                // A null body or null data leaves every view as it was.
                if (responseMsgBean == null || responseMsgBean.getData() == null) {
                    return;
                }
                mTitleTv.setText(responseMsgBean.getData().getTitle());
                updateBanner(responseMsgBean.getData().getBackground());
                setScrollText(responseMsgBean.getData().getRentItems());
                mInitiatorTv.setText(responseMsgBean.getData().getSubtitle());
                MineInfoBean.HintMsgBean hintMsg = responseMsgBean.getData().getHintMsg();
                // A non-null hint shows the bar and stores its type; a null hint hides the bar, so
                // a refresh can also remove an old hint.
                if (hintMsg != null) {
                    mHintType = responseMsgBean.getData().getHintMsg().getType();
                    mMessageHintLayout.setVisibility(View.VISIBLE);
                    mMessageHintTv.setText(responseMsgBean.getData().getHintMsg().getMsg());
                }else {
                    mMessageHintLayout.setVisibility(View.GONE);
                }

                mInitiatorTv.setVisibility(TextUtils.isEmpty(responseMsgBean.getData().getSubtitle()) ? View.GONE : View.VISIBLE);
                setFooter(responseMsgBean.getData());
            }
        });
    }

    private void setFooter(GoldInvestmentInfoBean data) {
        mFootView.showPlatformInfo(data);
    }

    /**
     * Maps each rent item into an InvestBean for the vertical ticker. The rent amount goes in the
     * gold price slot, the mobile in the login name and the title in the status name. A null or
     * empty list hides the whole ticker area instead of showing it empty.
     */
    private void setScrollText(List<GoldInvestmentInfoBean.RentItemsBean> data) {
        if (StringUtils.isListNotEmpty(data)) {
            mInvestmentScrollLayout.setVisibility(View.VISIBLE);
            List<InvestBean> mInvestBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                InvestBean investBean = new InvestBean();
                investBean.setGoldPrice(new BigDecimal(data.get(i).getRentAmount()));
                investBean.setLoginName(data.get(i).getMobile());
                investBean.setStatusName(data.get(i).getTitle());
                mInvestBeans.add(investBean);
            }
            mInvestmentScrollView.setTextList(mInvestBeans, true);
            mInvestmentScrollView.startAutoScroll();
        } else {
            mInvestmentScrollLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only when the page is really shown does it ask the host for a fresh price and message
        // state. The cast requires the host activity to be MainActivity2.
        if (getUserVisibleHint()) {
            ((MainActivity2) getActivity()).getCurrentPrice();
            ((MainActivity2) getActivity()).findMyMessage();
        }
    }

    private void getGoldList() {
        ApiUtils.getProducts().getGoldList(new JsonCallback<RequestBean<List<GoldItemBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<GoldItemBean>> objectRequestBean, Call call, Response response) {
                if (objectRequestBean == null || objectRequestBean.getData() == null) {
                    return;
                }
                // The tabs and the list are cleared together before refilling, so tab positions
                // and list indices stay aligned. An empty product list hides the goods area.
                mTabLayout.removeAllTabs();
                mGoldList.clear();
                mGoldList.addAll(objectRequestBean.getData());
                for (GoldItemBean goldItemBean : mGoldList) {
                    mTabLayout.addTab(goldItemBean.getName());
                }
                mTabLayout.addVerticalLine();
                mGoodsLayout.setVisibility(mGoldList.isEmpty() ? View.GONE : View.VISIBLE);

            }

        });
    }

    /**
     * An empty URL hides the banner. The ratio keeps the height at width / 2.207, for example
     * about 489 px high at 1080 px wide.
     */
    private void updateBanner(String data) {
        mBanner.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        mBanner.setAspectRatio(2.207f);
        mBanner.setImageURI(data);
    }

    @Override
    protected void initView() {
        openRefresh();
        setPaddingSmart(R.id.gold_investment_title_layout);
        initIntroduction();
        initTabListener();
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Periods and rents are quoted per product, so switching tabs discards the chosen
                // period and resets the rent to zero.
                mSelectPosition = tab.getPosition();
                clearPeriodData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void clearPeriodData() {
        mSelectPeriod = null;
        mPeriodTv.setText("");
        mRentTv.setText(StringUtils.formatPrice("0"));
    }

    private void initIntroduction() {
        // The footer shows platform info once getPageInfo answers. The header stays hidden until
        // investAreaQuery finds introduction items.
        mFootView = new GoldInvestFootView(getActivity());
        mIntroductionAdapter = new GoldIntroductionAdapter(mContext);
        mIntroductionRv.setLayoutManager(new LinearLayoutManager(mContext));
        mIntroductionRv.setAdapter(mIntroductionAdapter);
        mIntroductionAdapter.addFooterView(mFootView.getConvertView());

        mGoldInvestHeadView = LayoutInflater.from(mContext).inflate(R.layout.layout_gold_introduction_head, null,
                false);
        mIntroductionAdapter.addHeaderView(mGoldInvestHeadView);

    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_gold_investment_2;
    }

    /**
     * Called from outside the view lifecycle. The null check covers calls that come before the
     * views are bound. The price is stored before recalculating. If calculateAmount throws, for
     * example on a non-numeric price, the error is dropped and the pay amount shown stays
     * unchanged.
     */
    public void onPriceChange(String data) {
        if (mGoldPriceTv != null) {
            mGoldPriceTv.setText(data);
        }
        try {
            mGoldPrice = data;
            calculateAmount();
        } catch (Exception e) {

        }
    }

    private void investAreaQuery() {
        ApiUtils.getUser().investAreaQuery(new JsonCallback<RequestBean<InvestSettingBean>>() {
            @Override
            public void onSuccess(RequestBean<InvestSettingBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    //获取投资说明
                    if (bean.getData().getBusinessShowTag() == 1) {
                        mIntroductionAdapter.replaceData(bean.getData().getBusinessIntroductions());
                    }
                    mGoldInvestHeadView.setVisibility(mIntroductionAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);

                }
            }

            @Override
            public void onAfter(RequestBean<InvestSettingBean> investSettingBeanRequestBean, Exception e) {
                super.onAfter(investSettingBeanRequestBean, e);
            }

        });
    }

    @Override
    @OnClick({R.id.gold_investment_see_my_gold, R.id.gold_investment_goods_amount, R.id.gold_investment_goods_place_order, R.id.gold_investment_goods_period, R.id.gold_investment_goods_amount_close, R.id.home_message, R.id.message_hint_layout, R.id.message_hint_close})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.home_message:
                IntentManage.getInstance().toMessageCenterActivity();
                break;
            case R.id.gold_investment_see_my_gold://查看我的黄金
                IntentManage.getInstance().toMyGoldActivity();
                break;
            case R.id.gold_investment_goods_amount://输入金额

                showAmountPopup(mGoodsAmountTv);

                break;
            // Rents were quoted for the old gram amount, so clearing the amount also clears the
            // period and rent, then recalculates the pay amount to zero.
            case R.id.gold_investment_goods_amount_close://清空金额
                mGoodsAmountTv.setText("");
                mGoodsAmountHintTv.setVisibility(View.INVISIBLE);
                mPeriodTv.setText("");
                mSelectPeriod = null;
                mRentTv.setText("￥0.00");
                calculateAmount();
                break;
            case R.id.gold_investment_goods_place_order: //生成订单
                placeOrder();
                break;
            case R.id.gold_investment_goods_period://选择周期

                showPeriodPopup();
                break;
            case R.id.message_hint_layout:
                // Opens the order list with the stored hint type and a fixed second argument of 2.
                IntentManage.getInstance().toMyOrderActivity(mHintType,2);
                break;
            case R.id.message_hint_close:
                // Hides the bar only for now; the next page info carrying a hint shows it again.
                findViewById(R.id.message_hint_layout).setVisibility(View.GONE);
                break;
        }
    }

    private void placeOrder() {
        // The amount field holds text such as "25克". Removing the unit gives "25", the raw gram
        // value sent on to order confirmation.
        String amount = getText(mGoodsAmountTv).replace("克", "");
        if (TextUtils.isEmpty(amount)) {
            showToast("请先输入黄金克重");
            return;
        }
        // Without a period it prompts and opens the period picker directly, rather than only
        // refusing.
        if (mSelectPeriod == null) {
            showToast("请选择租赁周期");
            showPeriodPopup();
            return;
        }
        if (mSelectPosition >= 0) {
            GoldItemBean goldItemBean = mGoldList.get(mSelectPosition);
            IntentManage.getInstance().toGoldConfirmOrder(goldItemBean.getProductId(), amount, mSelectPeriod);
        }
    }

    private void showPeriodPopup() {
        // Period options are fetched fresh each time, because rents depend on the current gram
        // amount and product.
        getPeriodData();
    }

    /**
     * The popup and its selection listener are created once and reused. Each call only replaces
     * the data. A selection stores the item, formats the period text from its month count and time
     * type, shows its rent and closes the popup.
     */
    private void checkPeriodPopup(PeriodBean data) {
        if (mPeriodPopup == null) {
            mPeriodPopup = new GoldSelectPeriodPopup(mContext);
            mPeriodPopup.mPeriodAdapter.setOnItemClickSelectListener(new BaseItemSelectAdapter.OnItemClickSelectListener<PeriodItemBean>() {
                @Override
                public void onSelect(int position, PeriodItemBean item) {
                    mSelectPeriod = item;
                    mPeriodTv.setText(String.format(getString(R.string.period_format), item.getMonth() + "", item.getTimeTypeStr()));
                    mRentTv.setText(StringUtils.formatPrice(item.getRent()));
                    mPeriodPopup.dismiss();
                }
            });
        }
        mPeriodPopup.setData(data);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    /**
     * Gram amounts are read from the keypad popup's password field. Input is limited to 10
     * characters. Values at or above 999999999 are capped and show the limit hint, so "1234567890"
     * becomes "999999999克". Empty input clears the field.
     */
    private void showAmountPopup(View tv) {
        if (mAmountPopWindow == null) {
            mAmountPopWindow = new EditPopWindow(getActivity());
            mAmountPopWindow.setMaxLength(10);
            mAmountPopWindow.setBackgroundDrawable(null);
            mAmountPopWindow.setListener((popBean, position, tag) -> {
                String str = getText(mGoodsAmountTv);
                // The clear button appears only while some input was entered.
                mGoodsAmountClose.setVisibility(popBean.getPassword().length() > 0 ? View.VISIBLE : View.GONE);
                mGoodsAmountHintTv.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(popBean.getPassword())) {
                    mGoodsAmountTv.setText(popBean.getPassword());
                    calculateAmount();
                } else {

                    if (NumberUtils.toBigDecimal(popBean.getPassword()).compareTo(NumberUtils.toBigDecimal(999999999)) >= 0) {
                        mGoodsAmountTv.setText("999999999克");
                        mGoodsAmountHintTv.setVisibility(View.VISIBLE);
                    } else {
                        mGoodsAmountTv.setText(popBean.getPassword() + "克");
                    }
                    calculateAmount();
                }
                // Compares the text before and after the edit. Re-entering the same amount keeps
                // the chosen period, while any real change drops it and zeroes the rent.
                if (!str.equals(getText(mGoodsAmountTv))) {
                    mSelectPeriod = null;
                    mPeriodTv.setText("");
                    mRentTv.setText("￥0");
                }
            });
        }
        PayWindowBean payWindowBean = new PayWindowBean();
        payWindowBean.setTitle("请输入买入克重");
        // Pre-fills the keypad with the current gram value, without its unit.
        payWindowBean.setPassword(getText(mGoodsAmountTv).replace("克", ""));
        mAmountPopWindow.setPopData(payWindowBean);
        mAmountPopWindow.showAtLocation(tv.getRootView());
    }

    /**
     * The pay amount is grams times price per gram. For example, "2克" at "400.50" gives 801.00
     * before formatPrice is applied. An empty gram field counts as 0, so the pay amount shows
     * zero.
     */
    private void calculateAmount() {
        // An empty or zero stored price is replaced by the price the price view currently shows.
        if (TextUtils.isEmpty(mGoldPrice) || "0".equals(mGoldPrice)) {
            mGoldPrice = mGoldPriceTv.getPrice();
        }
        String numStr = getText(mGoodsAmountTv).replace("克", "");
        if (TextUtils.isEmpty(numStr)) {
            numStr = "0";
        }
        // A non-numeric gram or price string makes the BigDecimal constructor throw here.
        BigDecimal payNumBean = new BigDecimal(numStr);
        BigDecimal currentGoldPrice = new BigDecimal(mGoldPrice);
        String amount = payNumBean.multiply(currentGoldPrice).toString();
        mPayAmountTv.setText(StringUtils.formatPrice(amount));
    }

    //获取周期租金的数据
    private void getPeriodData() {
        // Without a gram amount the request is not sent and the user is asked to enter one.
        String numStr = getText(mGoodsAmountTv).replace("克", "");
        if (TextUtils.isEmpty(numStr) && mSelectPosition > -1) {
            showToast("请输入黄金克重");
            return;
        }
        // The quote is asked for the gram string and the selected product's id.
        GoldItemBean goldItemBean = this.mGoldList.get(mSelectPosition);
        ApiUtils.getProducts().getCycleAndRevenueData(numStr, goldItemBean.getProductId(), new JsonCallback<RequestBean<PeriodBean>>() {
            @Override
            public void onSuccess(RequestBean<PeriodBean> objectRequestBean, Call call, Response response) {
                if (objectRequestBean == null || objectRequestBean.getData() == null) {
                    return;
                }

                // The response carries one time type for all items. It is copied onto each item so
                // getTimeTypeStr can format the period unit in the picker.
                for (PeriodItemBean item : objectRequestBean.getData().getItems()) {
                    item.setTimeType(objectRequestBean.getData().getTimeType());
                }

                checkPeriodPopup(objectRequestBean.getData());
                // The popup opens only after data arrives; an empty response shows nothing.
                mPeriodPopup.show();
            }

        });
    }


    /**
     * Stores the listener for the host to set and read back; this class itself does not call it.
     */
    public void setFragmentChangeListener(MainFragmentChangeListener fragmentChangeListener) {
        this.fragmentChangeListener = fragmentChangeListener;
    }

    public MainFragmentChangeListener getFragmentChangeListener() {
        return fragmentChangeListener;
    }

    /**
     * Switches the message icon between its dotted and plain forms. The null check covers calls
     * made before the views are bound.
     */
    public void onDotChange(boolean dotShowState) {
        if (mMessageIv != null) {
            mMessageIv.setImageResource(dotShowState ? R.mipmap.message_black_dot : R.mipmap.message_black);
        }
    }


}
