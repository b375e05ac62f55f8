/*
 * Shows one gift and runs its exchange. giftDetail loads the gift by the intent's id, stamps it
 * with the available bean count, and redraws the screen. The buy button's label records the state
 * chosen in onSetViewData, and onClick reads that label back to decide what to do. A valid click
 * first calls giftLimit, then shows a confirmation dialog, then the password window, and finally
 * orderSubmit; payClick keeps a second submission out until a response arrives. A
 * "return_otayonii" event reloads the bean count and then the gift, so the button state is
 * recomputed.
 */
package com.jalnolix.jalnolix.activities.mine.otayonii;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.data.bean.api.coupon.OtayoniiGoodsItemBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/*
  兑换订单页面
*/
public class OtayoniiExchangeOrderActivity extends BaseActivity<OtayoniiGoodsItemBean> {

    private TextView mTv_buy;
    private TextView mTv_num;
    private TextView mTv_title;
    private TextView mTv_price;
    private TextView mTv_stock;
    private TextView mTv_introduce;
    private TextView mTv_explain;
    private SimpleDraweeView mIv;
    private int idVal;                 // 商品id

    private MyBaseDialog baseDialog;

    /**
     * True when a password may be submitted. It is cleared before orderSubmit and set again in
     * both its success and error callbacks.
     */
    private boolean payClick = true;
    private PayPopWindow payPopWindow;
    /**
     * Starts from the "Data" extra and is replaced by memberStatistics after a "return_otayonii"
     * event.
     */
    private int usableBean;    //可用金豆

    /* -------- 生命周期 开始 -------- */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otayonii_exchange_order);
        onInitIntent();
        onInitView();
        onInitData();
        // This runs before giftDetail's response has arrived, so getData is null and it returns
        // early. The real drawing happens when giftDetail's success handler calls it again.
        onSetViewData();
        onInitClick();
    }

    /* -------- 界面数据初始化 开始 -------- */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            idVal = (int) mIntentData.getIntExtra("Id",0);
            usableBean = (int) mIntentData.getIntExtra("Data",0);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");

        mTv_buy = (TextView) findViewById(R.id.activity_otayonii_exchange_order_next_tv);
        mTv_num = (TextView) findViewById(R.id.activity_otayonii_exchange_order_num_tv);
        mTv_title = (TextView) findViewById(R.id.activity_otayonii_exchange_order_title_tv);
        mTv_price = (TextView) findViewById(R.id.activity_otayonii_exchange_order_price_tv);
        mTv_stock = (TextView) findViewById(R.id.activity_otayonii_exchange_order_stock_tv);
        mTv_introduce = (TextView) findViewById(R.id.activity_otayonii_exchange_order_introduce_tv);
        mTv_explain = (TextView) findViewById(R.id.activity_otayonii_exchange_order_explain_tv);
        mIv = (SimpleDraweeView) findViewById(R.id.activity_otayonii_exchange_order_iv);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        giftDetail();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) return;
        getTitleBar().setTitle(getData().getGiftName());
        mTv_title.setText(getData().getGiftName());
        mTv_num.setText(getData().getPrice()+"金豆");
        mTv_price.setText(StringUtils.getRMB()+NumberUtils.keepTwoDigits(getData().getMarketPrice()));
        TextViewUtils.setZhongHuaXianQingXi(mTv_price);

        mTv_stock.setText("库存："+getData().getBalance());
        mTv_introduce.setText(getData().getIntroduction());
        mTv_explain.setText(getData().getRemark());
        // The image is sized for the screen width minus 40dp.
        ImageLoad.getImageLoad_All().setImageHeight(getData().getImgUrl(),mIv,ScreenUtil.getScreenWidth(getContext())-ScreenUtil.dip2px(getContext(),40));

        // The button is made visible only after the null check, so it shows once gift data has
        // been loaded.
        mTv_buy.setVisibility(View.VISIBLE);
        // Stock is checked first, so a balance of 0 shows "已售罄" whatever the price. With stock, a
        // price greater than the available count gives "金豆不足": price 500 and 300 available gives
        // "金豆不足", while price 300 and 300 available gives "立即兑换", because equal is not greater.
        if (getData().getBalance()>0){  // 有库存
            if (getData().getPrice() > getData().getUsableBean()){
                mTv_buy.setText("金豆不足");
                mTv_buy.setTextColor(0xff999999);
                mTv_buy.setBackgroundResource(R.drawable.bg_jiaonang_d_ddd_r23);
            }else{  // 可用金豆充足
                mTv_buy.setText("立即兑换");
                mTv_buy.setTextColor(0xffffffff);
                mTv_buy.setBackgroundResource(R.drawable.bg_d8b_14e_hori_gradient_r23);
            }
        }else { // 无库存
            mTv_buy.setText("已售罄");
            mTv_buy.setTextColor(0xffffffff);
            mTv_buy.setBackgroundResource(R.drawable.bg_jiaonang_d_bbb_r23);
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.activity_otayonii_exchange_order_next_tv) {
            // The action is chosen by comparing the button label, so these strings must match
            // exactly the labels set in onSetViewData. An empty label ends the click with no
            // action.
            if (TextUtils.isEmpty(mTv_buy.getText())) return;
            if (mTv_buy.getText().toString().equals("金豆不足")) {
                showToast("可用金豆不足，暂无法兑换");
            } else if (mTv_buy.getText().toString().equals("已售罄")) {
                showToast("礼品已售罄，下次赶早哦");
            } else {
                giftLimit();
            }
        }
    }

    /* -------- api 开始 -------- */

    /*
      获取礼品详细情况
     */
    private void giftDetail() {
        ApiUtils.getCoupon().giftDetail(idVal, new DialogCallback<RequestBean<OtayoniiGoodsItemBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OtayoniiGoodsItemBean> requestBean, Call call, Response response) {
                if (requestBean == null || requestBean.getData() == null) return;
                // The available count is copied into the gift bean so that onSetViewData compares
                // price and balance from one object.
                requestBean.getData().setUsableBean(usableBean);
                setData(requestBean.getData());
                onSetViewData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /*
      兑换限制
     */
    private void giftLimit() {
        ApiUtils.getCoupon().giftLimit(idVal, new JsonCallback<RequestBean<OtayoniiAeestsBean>>() {
            @Override
            public void onSuccess(RequestBean<OtayoniiAeestsBean> requestBean, Call call, Response response) {
                // Any non-null response opens the confirmation dialog. The returned data itself is
                // not read here, and no error handler is overridden.
                if (requestBean == null) return;
                showDialog();
            }
        });
    }

    /*
      显示兑换确认dialog
    */
    private void showDialog() {
        baseDialog = new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
                itemData.myResId = -1;
                String content = "兑换需要"+OtayoniiExchangeOrderActivity.this.getData().getPrice()+"金豆";

                // changeSize is the length of the cost sentence alone, measured before the newline
                // and hint are appended. For a price of 500, "兑换需要500金豆" gives 9.
                itemData.changeSize = content.length();
                itemData.changeColor = 0xff8e714e;
                itemData.myContent = content+"\n兑换成功后可在“兑换记录”页面查看使用详情";
                itemData.myOk = "确认";
                itemData.myCancel = "取消";
                itemData.myTitle = "确定兑换该礼品？";
                itemData.isWebData = false;
                itemData.rightBtnBg = R.drawable.bg_d8b_14e_hori_gradient_r_right;

                itemData.titleSize = 14;
                itemData.titleColor = 0xff333333;

                itemData.contentSize = 12;
                itemData.contentColor = 0xff666666;

                itemData.titleSplit = true;
                itemData.lineExtra = ScreenUtil.dip2px(getContext(),10);

                itemData.cancelSize = 14;
                itemData.OKSize = 14;

                return itemData;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPayPop();
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // The dialog is shown only if it was created and is not already on screen.
        if (baseDialog != null && !baseDialog.isShowing()) {
            baseDialog.show();
        }
    }

    /*
     支付密码输入弹窗
    */
    private void showPayPop() {
        payPopWindow = new PayPopWindow(getActivity());
        payPopWindow.setPopData(new PayWindowBean());
        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean payWindowBean, int position, AbsListenerTag tag) {
                // Only the Two tag submits. Once payClick is false, further password callbacks are
                // ignored until orderSubmit's response sets it back.
                if (tag == AbsListenerTag.Two){
                    if (payWindowBean != null && payClick){  // 密码回调
                        payClick = false;
                        orderSubmit(payWindowBean.getPassword());
                    }
                }
            }
        });
        payPopWindow.showAtLocation(mTv_buy);
        mTv_buy.setEnabled(true);
    }

    /*
      提交订单兑换
     */
    private void orderSubmit(String password) {
        ApiUtils.getCoupon().giftRecords(idVal, password, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                // The flag is reset and the window dismissed even when requestBean is null, so the
                // user can try again.
                payClick = true;
                if (payPopWindow != null) {
                    payPopWindow.dismiss();
                }
                if (requestBean != null){
                    // The returned string goes to the same result screen that the records list
                    // opens with an order number.
                    IntentManage.getInstance().toOtayoniiResultActivity(requestBean.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Resetting on error lets the user enter the password again in the window, which
                // stays open.
                payClick = true;
            }
        });
    }

    /* -------- 其它 开始 -------- */

    /*
      监听
     */
    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event == null) return;
        // Any other event type, or an empty one, is ignored.
        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("return_otayonii")){
            // 可用金豆重新查询
            memberStatistics();
        }
    }

    /*
      金豆信息查询
     */
    private void memberStatistics() {
        ApiUtils.getCoupon().memberStatistics(new JsonCallback<RequestBean<OtayoniiAeestsBean>>() {
            @Override
            public void onSuccess(RequestBean<OtayoniiAeestsBean> requestBean, Call call, Response response) {
                if (requestBean == null || requestBean.getData() == null) return;
                // The field is updated first because giftDetail copies it into the newly loaded
                // bean before redrawing the button.
                usableBean = (int) requestBean.getData().getUsableBean();
                giftDetail(); // 查询礼品详情
            }
        });
    }
}
