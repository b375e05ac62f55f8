/*
 * Shows one booking record, requested with the "Id" extra. onInitData fetches it only when the id
 * is non-empty. On success the bean is stored with setData and onSetViewData fills the fixed rows,
 * then reveals optional rows based on the record type and its fee bean. On failure the empty view
 * shows a network message, and tapping it repeats the same request. For type 4 records the title
 * bar's right text opens a contract page for the order id, unless the record is flagged as an
 * activity.
 */
package com.jalnolix.jalnolix.activities.mine.invest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.ProductOrderFeeBean;
import com.app.data.bean.api.mine.InvestRecordDetailBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The generic argument is the record type that setData and getData hold for this screen.
 */
public class InvestDetailActivity extends BaseActivity<InvestRecordDetailBean> {
    private TextView mTv_name;
    private TextView mTv_num;
    private TextView mTv_time;
    private TextView mTv_price;
    private TextView mTv_gram;
    private TextView mTv_pay;
    private TextView mTv_fee;
    private TextView mTv_profit;
    private EmptyView emptyView;
    private TextView mTv_expect_profit;
    private TextView mTv_cash_bonus;
    private TextView mTv_coupon_profit;
    private TextView mTv_coupon_rewords;
    private TextView mTv_coupon_ins;
    private RelativeLayout mRl_expect_profit;
    private LinearLayout mLl_cash_bonus;
    private LinearLayout mLl_coupon_profit;
    private LinearLayout mLl_coupon_rewords;
    private LinearLayout mLl_expiry_time;
    private TextView mTv_expiry_time;
    /**
     * Comes from the "Id" extra. When it is empty no request is made, and the views keep their
     * layout contents.
     */
    private String idVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_detail);
        onInitIntent();
        onInitView();
        onInitData();
        // On this first call getData() is still null, so onSetViewData returns at once. It runs
        // again after the response arrives.
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()){
            idVal=mIntentData.getStringExtra("Id");
        }
    }
    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("预订详情");
        mTv_name=(TextView)findViewById(R.id.activity_invest_detail_name) ;
        mTv_num=(TextView)findViewById(R.id.activity_invest_detail_num) ;
        mTv_time=(TextView)findViewById(R.id.activity_invest_detail_time) ;
        mTv_price=(TextView)findViewById(R.id.activity_invest_detail_price) ;
        mTv_gram=(TextView)findViewById(R.id.activity_invest_detail_gram) ;
        mTv_pay=(TextView)findViewById(R.id.activity_invest_detail_pay) ;
        mTv_fee=(TextView)findViewById(R.id.activity_invest_detail_fee) ;
        mTv_profit=(TextView)findViewById(R.id.activity_invest_detail_profit) ;
        mTv_expect_profit=(TextView)findViewById(R.id.activity_include_expect_profit_tv) ;
        mTv_cash_bonus=(TextView)findViewById(R.id.activity_include_cash_bonus_tv) ;
        mTv_coupon_profit=(TextView)findViewById(R.id.activity_include_coupon_profit_tv) ;
        mTv_coupon_rewords=(TextView)findViewById(R.id.activity_include_coupon_rewords_tv) ;
        mTv_coupon_ins=(TextView)findViewById(R.id.activity_include_coupon_ins_tv) ;
        mRl_expect_profit=(RelativeLayout)findViewById(R.id.activity_include_expect_profit_rl) ;
        mLl_cash_bonus=(LinearLayout)findViewById(R.id.activity_include_cash_bonus_ll) ;
        mLl_coupon_profit=(LinearLayout)findViewById(R.id.activity_include_coupon_profit_ll) ;
        mLl_coupon_rewords=(LinearLayout)findViewById(R.id.activity_include_coupon_rewords_ll) ;
        mLl_expiry_time=(LinearLayout)findViewById(R.id.activity_invest_detail_expiry_time_ll) ;
        mTv_expiry_time=(TextView)findViewById(R.id.activity_invest_detail_expiry_time);
        // The empty view covers the page until a successful response hides it.
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (!TextUtils.isEmpty(idVal)){
            queryProfitDetail();
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData()==null){
            return;
        }
        // Appending "" turns the value into a String for setText; a null value shows as the text
        // "null".
        mTv_name.setText(getData().getProductName()+"");
        mTv_num.setText(getData().getOrderId()+"");
        mTv_time.setText(ViewUtils.getJalnoLixAccrualDay(getData().getAddTimeString()));
        // The price and amounts are kept to two decimals with yuan or yuan-per-gram suffixes. The
        // gold amount is kept to five decimals in grams. The annual yield is shown as a percent.
        mTv_price.setText(NumberUtils.keepTwoDigits(getData().getGoldPrice())+"元/克");
        mTv_gram.setText(NumberUtils.keepFiveDigits(getData().getAmount())+"克");
        mTv_pay.setText(NumberUtils.keepTwoDigits(getData().getActualAmount())+"元");
        mTv_fee.setText(NumberUtils.keepTwoDigits(getData().getFee())+"元");
        mTv_profit.setText(NumberUtils.keepTwoDigits(getData().getYearsIncome())+"%");
        // The expected-income row appears only when the type is neither 2 nor 3 and an income
        // amount exists. For example, type 1 with an amount shows it, and type 2 never does. This
        // method only reveals rows and never hides them again.
        if (getData().getType()!=3 &&getData().getType()!=2 && getData().getIncomeAmount()!=null){
            mRl_expect_profit.setVisibility(View.VISIBLE);
            mTv_expect_profit.setText(NumberUtils.keepFiveDigits(getData().getIncomeAmount())+"克");
        }
        // The expiry row appears only for types 1 and 4, using the end time string.
        if (getData().getType()==1 ||getData().getType()==4){
            mLl_expiry_time.setVisibility(View.VISIBLE);
            mTv_expiry_time.setText(ViewUtils.getJalnoLixAccrualDay(getData().getEndTimeString()));
        }
        // With no fee bean, none of the coupon rows are touched.
        if (getData().getProductOrderFeeBean()!=null){
            ProductOrderFeeBean feeBean=getData().getProductOrderFeeBean();
            // A non-empty red-coupon id reveals the cash-bonus row with its amount to two
            // decimals.
            if (!TextUtils.isEmpty(feeBean.getCouponRedId())){
                mLl_cash_bonus.setVisibility(View.VISIBLE);
                mTv_cash_bonus.setText(NumberUtils.keepTwoDigits(feeBean.getCouponRedAmount())+"元");
            }
            // This check and the next both test the increase-coupon id. When it is present, the
            // rate row (one decimal, percent), the reward row and its note are all shown together.
            if (!TextUtils.isEmpty(feeBean.getCouponIncreaseId())){
                mLl_coupon_profit.setVisibility(View.VISIBLE);
                mTv_coupon_profit.setText(NumberUtils.keepOneDigits(feeBean.getCouponIncreaseRate())+"%");
            }
            if (!TextUtils.isEmpty(feeBean.getCouponIncreaseId())){
                mLl_coupon_rewords.setVisibility(View.VISIBLE);
                mTv_coupon_ins.setVisibility(View.VISIBLE);
                mTv_coupon_rewords.setText(NumberUtils.keepTwoDigits(feeBean.getCouponIncreaseMoney())+"元");
            }

        }
        // For type 4 the right title text becomes an orange, size-12 link labelled "预订协议". When
        // isActivity equals 1 it is hidden again straight away.
        if (getData().getType()==4){
            getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
            getTitleBar().getRightTextView().setText("预订协议");
            getTitleBar().getRightTextView().setTextColor(0xFFFF9F00);
            getTitleBar().getRightTextView().setTextSize(12);
            if (getData().getIsActivity()==1){
                getTitleBar().getRightTextView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // Replaces the title bar listener. Left closes the screen. Right opens the web contract
        // only when the record's order id is non-empty.
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                if (tag==TitleBarView_Tag.left){
                    finish();
                }
                if (tag==TitleBarView_Tag.right){
                    if (!TextUtils.isEmpty(getData().getOrderId())){
                        IntentManage.getInstance().toWebContractActivity(getData().getOrderId());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    private void queryProfitDetail(){
        // Sends idVal. Both the first load and the empty-view retry call this same method.
        ApiUtils.getmAssets().queryProfitDetail(idVal, new DialogCallback<RequestBean<InvestRecordDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<InvestRecordDetailBean> bean, Call call, Response response) {
               // A null bean or null data leaves the screen and the empty view as they are.
               if (bean!=null && bean.getData()!=null){
                   setData(bean.getData());
                   onSetViewData();
                   emptyView.setEmptyViewType(EmptyView_Tag.GONE);
               }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the "网络有点问题，点击重新加载" message and attaches a retry listener. A tap calls
                // this method again with the same idVal.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        queryProfitDetail();
                    }
                });
            }
        });
    }
}
