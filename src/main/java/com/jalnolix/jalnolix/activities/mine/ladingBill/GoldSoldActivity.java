/*
 * Shows a bill received in the intent under "Data" and lets the user sell it or move it to
 * leasing. onInitData starts three independent requests: the current price, a sale calculation for
 * the bill's order number, and the sell-fee terms. Each callback fills only its own views, so they
 * can arrive in any order. Selling needs both the bill and a received calculation. It opens a
 * password popup, and its confirm sends billSale, with the payClick flag allowing one request in
 * flight at a time. A "bill_result" event closes the screen.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCalculationBean;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.mine.FeeBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function: 出售提单
 */
public class GoldSoldActivity extends BaseActivity {
    private TextView mTv_gold_price;
    private TextView mTv_current_price;
    private TextView mTv_name;
    private TextView mTv_gram;
    private TextView mTv_time;
    private TextView mTv_source;
    private TextView mTv_may_get;
    private TextView mTv_coupon;
    private TextView mTv_fee;
    private TextView mTv_fee_limit;
    private TextView mTv_price;
    private TextView mTv_lease;
    private TextView mTv_sold;
    private LinearLayout mLl_coupon;
    private LinearLayout mLl_fee;
    /**
     * Stays null when the intent has no data; onSetViewData, saleCalculation, lease and sell then
     * all return early.
     */
    private BillDetailBean billDetailBean;
    /**
     * Notice articles cached after the first successful fetch, so later right-title taps reuse
     * them without a request.
     */
    private List<ArticleContentBean> articleList;
    private PayPopWindow payPopWindow;
    /**
     * Null until saleCalculation succeeds; the sell button is ignored while it is null, and
     * billSale reads its actual amount on success.
     */
    private BillCalculationBean calculationBean;

    /**
     * Cleared just before billSale is sent and set back on success or error, so repeated confirms
     * while a sale is pending are dropped.
     */
    private boolean payClick = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_sold);

        //		第一步
        onInitIntent();
        //		第二步
        onInitView();
        //		第三步
        onInitData();
        //		第四步
        onSetViewData();
        //		第五步
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();

        // If getIntentData reports no intent data, billDetailBean stays null.
        if(getIntentData()){
            billDetailBean = (BillDetailBean) mIntentData.getSerializableExtra("Data");
        }

    }


    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("出售提单");

        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        // The right title view shows only an icon, placed to the right with empty text; tapping it
        // shows the sell notice.
        TextViewUtils.setCompoundDrawables(getTitleBar().getRightTextView(),R.mipmap.title_xiaotishi_icon,"", ViewLocation.right);

        mTv_current_price = (TextView) findViewById(R.id.activity_gold_sold_current_price_tv);
        mTv_name = (TextView) findViewById(R.id.activity_gold_sold_number_tv);
        mTv_gram = (TextView) findViewById(R.id.activity_gold_sold_gram_tv);
        mTv_time = (TextView) findViewById(R.id.activity_gold_sold_time_tv);
        mTv_source = (TextView) findViewById(R.id.activity_gold_sold_source_tv);
        mTv_may_get = (TextView) findViewById(R.id.activity_gold_sold_may_get_tv);
        mTv_coupon = (TextView) findViewById(R.id.activity_gold_sold_coupon_amount_tv);
        mTv_fee = (TextView) findViewById(R.id.activity_gold_sold_fee_tv);
        mTv_price = (TextView) findViewById(R.id.activity_gold_sold_price_tv);
        mTv_gold_price = (TextView) findViewById(R.id.activity_gold_sold_gold_price_tv);
        mLl_coupon = (LinearLayout) findViewById(R.id.activity_gold_sold_coupon_ll);
        mLl_fee = (LinearLayout) findViewById(R.id.activity_gold_sold_fee_ll);

        mTv_lease = (TextView) findViewById(R.id.activity_gold_sold_lease_tv);
        mTv_sold = (TextView) findViewById(R.id.activity_gold_sold_tv);
        mTv_fee_limit = (TextView) findViewById(R.id.activity_gold_sold_notice_tv);

        findViewById(R.id.activity_gold_sold_coupon_lab_tv);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The three requests do not depend on each other, and none of their callbacks reads state
        // written by the others.
        setCurrentPrice();
        saleCalculation();
        findFee();

    }

    /**
     * 公告
     */
    private void queryArticle(String type) {
        ApiUtils.getProducts().queryArticle(type, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> response, Call call, okhttp3.Response response2) {
                // The empty if-block acts as a negation: only a non-empty list is cached and
                // shown. A failed or empty fetch leaves articleList null, so the next tap fetches
                // again.
                if(response == null || ArrayUtils.listIsNull(response.getData())){}else {
                    articleList = response.getData();
                    ViewUtils.showNoticeDialog(articleList);
                }
            }

        });
    }

    /**
     * 获取当前金价
     */
    private void setCurrentPrice() {
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> response, Call call, okhttp3.Response response2) {
                // An empty or missing price string leaves the price view with whatever text it
                // already has.
                if(response == null ||TextUtils.isEmpty(response.getData()) ){}else {
                    ViewUtils.changeTextSize(mTv_current_price, response.getData(),12);
                }
            }

        });
    }


    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if(billDetailBean == null){
            return;
        }

        mTv_name.setText(billDetailBean.getOrderNO());
        // The price gets a per-gram suffix and the weight a gram suffix; each value goes through
        // its own NumberUtils formatter.
        mTv_gold_price.setText(NumberUtils.keepTwoDigits(billDetailBean.getGoldPrice())+"元/克");
        mTv_gram.setText(NumberUtils.keepFiveDigits(billDetailBean.getTotalGram())+"克");
        mTv_time.setText(billDetailBean.getAddTime());
        mTv_source.setText(billDetailBean.getSource());



    }


    @Override
    public void onInitClick() {
        super.onInitClick();

        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag titleBarView_tag) {
                if(titleBarView_tag == TitleBarView_Tag.left){
                    finish();
                }
                if(titleBarView_tag == TitleBarView_Tag.right){
                    // The "soldGold" notices are fetched lazily on the first tap; once cached,
                    // they are shown directly.
                    if(ArrayUtils.listIsNull(articleList)){
                        queryArticle("soldGold");
                    }else {
                        ViewUtils.showNoticeDialog(articleList);
                    }

                }
            }
        });
    }




    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_gold_sold_coupon_lab_tv:
                ToastUtils.showCenter("在买金锁定期内出售提单将扣减买金已优惠金额,结束后将不再扣减该费用。");
                break;
            case R.id.activity_gold_sold_lease_tv:
                if(billDetailBean == null){
                    return;
                }
                // Leasing hands the whole bill object to the lease screen.
                IntentManage.getInstance().toLeaseGoldActivity(billDetailBean);
                break;
            case R.id.activity_gold_sold_tv:
                if(billDetailBean == null){
                    return;
                }
                // A tap that comes before the calculation response arrives, or after it failed,
                // does nothing.
                if(calculationBean == null){
                    return;
                }
                showPayPop();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void showPayPop(){
        // A new popup is built on every sell tap, and the field then points at the newest one,
        // which billSale later dismisses.
        payPopWindow = new PayPopWindow(getActivity());
        payPopWindow.setPopData(new PayWindowBean());

        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean payWindowBean, int i, AbsListenerTag absListenerTag) {
                // Only tag Two with a non-null bean submits; the payClick gate means a second
                // confirm during a pending sale is ignored.
                if(absListenerTag == AbsListenerTag.Two){
                    if(payWindowBean != null) {
                        if(payClick){
                            payClick = false;
                            billSale(payWindowBean.getPassword());
                        }
                    }
                }
            }
        });
        payPopWindow.showAtLocation(mTv_sold);
        mTv_sold.setEnabled(true);
    }

    private void setCalculationView(){
        if(calculationBean == null){
            return;
        }

        mTv_may_get.setText(NumberUtils.keepTwoDigits(calculationBean.getTotalAmount())+"元");

        // The coupon row is made visible only for a positive amount, which is shown as a negative
        // value. With 0, the row keeps the visibility it already had.
        if(calculationBean.getCouponAmount() > 0){
            mTv_coupon.setText("-"+NumberUtils.keepTwoDigits(calculationBean.getCouponAmount())+"元");
            mLl_coupon.setVisibility(View.VISIBLE);
        }

        // The fee row is shown only for a positive fee, the same way as the coupon row.
        if(calculationBean.getFee() > 0){
            mTv_fee.setText(NumberUtils.keepTwoDigits(calculationBean.getFee())+"元");
            mLl_fee.setVisibility(View.VISIBLE);
        }
        
        mTv_price.setText(NumberUtils.keepTwoDigits(calculationBean.getActualAmount())+"元");
    }

    /**
     * 回购计算
     */
    private void saleCalculation(){
        if(billDetailBean == null){
            return;
        }

        ApiUtils.getPay().saleCalculation(billDetailBean.getOrderNO(), new JsonCallback<RequestBean<BillCalculationBean>>() {
            @Override
            public void onSuccess(RequestBean<BillCalculationBean> response, Call call, okhttp3.Response response2) {
                // A null response leaves calculationBean null, so the sell button stays inert.
                if(response == null || response.getData() == null){

                }else {
                    calculationBean = response.getData();
                    setCalculationView();
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

    /**
     * 回购提单
     */
    private void billSale(String pwd){
        // billDetailBean is not checked here because the only caller path, the sell click, has
        // already required it to be non-null.
        ApiUtils.getPay().billSale(billDetailBean.getOrderNO(), pwd, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> response, Call call, okhttp3.Response response2) {
                // The flag is reset first so a later sale can proceed. The popup is then dismissed
                // before moving to the result screen with the returned data and the calculated
                // actual amount.
                payClick = true;
                if(payPopWindow != null && payPopWindow.isShowing()){
                    payPopWindow.dismiss();
                }
                IntentManage.getInstance().toBillResultActivity(23,response.getData(),calculationBean.getActualAmount(),0);
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // On error the popup is left open and the flag is reset, so the user can confirm
                // again.
                payClick = true;
            }
        });
    }

    // 出售手续费提示文字
    private void findFee(){
        ApiUtils.getProducts().findFee("sellGold", new JsonCallback<RequestBean<FeeBean>>() {
            @Override
            public void onSuccess(RequestBean<FeeBean> response, Call call, okhttp3.Response response2) {
                if(response == null || response.getData() == null){
                    // With no fee data, the notice line is hidden.
                    mTv_fee_limit.setVisibility(View.GONE);
                }else {
                    FeeBean feeBean = response.getData();
                    if(feeBean.getIsFee() == 0){ // 免费
                        mTv_fee_limit.setVisibility(View.GONE);
                    }else { //收费
                        // FeeWay 0 builds a per-gram text and 1 a per-mille text; any other value
                        // leaves the notice unchanged and visible. Within each, a beforeAmount of
                        // 0 means the first beforeNum sales per period are free and afterAmount
                        // applies after. Otherwise beforeAmount applies to the first beforeNum
                        // sales and afterAmount to later ones. Example: way 0, beforeAmount 0,
                        // beforeNum 3, afterAmount 0.5 gives three free sales per period, then 0.5
                        // per gram.
                        switch (feeBean.getFeeWay()){
                            case 0: //定额收费
                                if(feeBean.getBeforeAmount() == 0){
                                    mTv_fee_limit.setText("温馨提示：出售提单手续费按照每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "免费卖金为" + feeBean.getBeforeNum() + "笔，之后平台将收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "元/克的卖金手续费，不足1克，按1克计算收取，平台不对金价的涨跌负责。");
                                }else {
                                    mTv_fee_limit.setText("温馨提示：出售提单手续费按照每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "前" + feeBean.getBeforeNum() + "笔收取每笔" + NumberUtils.keepTwoDigits(feeBean.getBeforeAmount()) + "元/克，之后每笔收取" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "元/克的卖金手续费，不足1克，按1克计算收取，平台不对金价的涨跌负责。");
                                }
                                break;
                            case 1: //定比收费
                                if(feeBean.getBeforeAmount() == 0){
                                    mTv_fee_limit.setText("温馨提示：出售提单手续费按照每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "免费卖金为" + feeBean.getBeforeNum() + "笔，之后平台将收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "‰的卖金手续费收取，平台不对金价的涨跌负责。");
                                }else {
                                    mTv_fee_limit.setText("温馨提示：出售提单手续费按照每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "前" + feeBean.getBeforeNum() + "笔收取每笔" + NumberUtils.keepTwoDigits(feeBean.getBeforeAmount()) + "‰，之后每笔收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "‰的卖金手续费收取，平台不对金价的涨跌负责。");
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if(event == null){
            return ;
        }

        if(!TextUtils.isEmpty(event.getDesc())){

            if(event.getDesc().equals("bill_result")){
                // A "bill_result" event closes this screen unless it is already finishing.
                if(!isFinishing()){
                    finish();
                }
            }
        }
    }


}
