/*
 * Shows a gold price trend page in a web view and lets the user estimate the cost of a given
 * weight of gold at the current price. Price updates arrive through onPriceChange, which stores
 * the latest price and shows it in two text views. calculateAmount multiplies the entered weight
 * by that stored price. Tapping the weight opens a reusable input popup whose result replaces the
 * weight and resets the total. refreshData asks the host MainActivity2 for the current price and
 * message state when data is requested or the fragment becomes visible.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.apiUtils.ApiHost;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.utils.StringUtils;
import com.app.framework.widget.webView.FixWebView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.text.RealTimeGoldPriceView;
import com.jalnolix.jalnolix.windows.payPasswordWindow.EditPopWindow;

import java.math.BigDecimal;

public class GoldQuotesFragment extends BaseTemplateFragment {

    @BindView(R.id.home_shopping)
    ImageView bucketyDot;
    @BindView(R.id.home_message)
    ImageView mMessageIv;
    @BindView(R.id.gold_investment_price)
    RealTimeGoldPriceView mGoldPriceTv;//实时金价
    @BindView(R.id.gold_quotes_price)
    TextView mGoldPriceTv2;
    @BindView(R.id.mWebView)
    FixWebView mWebView;
    @BindView(R.id.gold_quotes_number)
    TextView mGoodsAmountTv;//克数
    @BindView(R.id.gold_quotes_amount)
    TextView mPayAmountTv;//需要支付的金额
    @BindView(R.id.gold_quotes_bottom_layout)
    View mBottomView;
    @BindView(R.id.gold_quotes_nested)
    NestedScrollView mNestedView;
    /**
     * Last price passed to onPriceChange and read by calculateAmount, which falls back to the
     * on-screen price when this is null, empty or "0".
     */
    private String mGoldPrice;

    /**
     * Created lazily on first use and reused on later taps, so its listeners are registered only
     * once.
     */
    private EditPopWindow mAmountPopWindow;

    @Override
    protected void requestData() {
        // Loads the trend page once per data request, then fetches live values the same way
        // onVisible does.
        mWebView.loadUrl(ApiHost.getInstance().getH5Url()+"app-h5/hangqing/goldPriceTrend.html");
        refreshData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        refreshData();
    }

    private void refreshData() {
        // Only a fragment the user can see triggers the calls, and the casts require the fragment
        // to be hosted by MainActivity2.
        if (getUserVisibleHint()) {
            ((MainActivity2) getActivity()).getCurrentPrice();
            ((MainActivity2) getActivity()).findMyMessage();
        }
    }

    @Override
    protected void initView() {
        openRefresh();
        setPaddingSmart(R.id.main_home_title);
    }

    @Override
    @OnClick({R.id.home_shopping_layout, R.id.home_message_layout, R.id.gold_quotes_number, R.id.gold_quotes_start_evaluate})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.gold_quotes_number://修改克数
                // The bottom layout is shown first, and the scroll and popup are posted so they
                // run after the next layout pass, when the scroll view's measured height includes
                // the newly visible layout.
                mBottomView.setVisibility(View.VISIBLE);
                mNestedView.post(new Runnable() {
                    @Override
                    public void run() {
                        mNestedView.smoothScrollTo(0, mNestedView.getMeasuredHeight());
                        showAmountPopup(view);
                    }
                });
                break;
            case R.id.gold_quotes_start_evaluate://开始测算
                calculateAmount();
                break;
            case R.id.home_shopping_layout:
                toShopping();
                break;
            case R.id.home_message_layout:
                toMessage();
                break;
        }
    }

    private void showAmountPopup(View view) {
        if (null == mAmountPopWindow) {
            mAmountPopWindow = new EditPopWindow(getActivity());
            mAmountPopWindow.setBackgroundDrawable(null);
            mAmountPopWindow.setListener((bean, index, tag) -> {
                //设置数量
                mGoodsAmountTv.setText(bean.getPassword());
                // Clearing the total keeps a stale estimate from sitting next to a new weight
                // until the user starts the calculation again.
                mPayAmountTv.setText("0");//金额同时重置
            });
            // On dismiss, the bottom layout is hidden and the view scrolls back to the top,
            // undoing what the weight click did.
            mAmountPopWindow.setOnDismissListener(() -> {
                mBottomView.setVisibility(View.GONE);
                mNestedView.smoothScrollTo(0,0);
            });
        }
        PayWindowBean payBean = new PayWindowBean();
        payBean.setTitle("请输入克重");
        // The popup opens pre-filled with the current weight text.
        payBean.setPassword(getText(mGoodsAmountTv));
        mAmountPopWindow.setPopData(payBean);
        mAmountPopWindow.showAtLocation(view.getRootView());
    }


    //计算
    private void calculateAmount() {
        // Falls back to the text shown in the second price view when no usable price has been
        // pushed yet.
        if (TextUtils.isEmpty(mGoldPrice) || ("0").equals(mGoldPrice)) {
            mGoldPrice = getText(mGoldPriceTv2);
        }
        // The weight is shown with a gram suffix that is stripped before parsing, and an empty
        // weight counts as zero. For example, weight "2克" and price "300.5" give 2 × 300.5 =
        // 601.0, which formatPrice2 formats for display.
        String inputAmount = getText(mGoodsAmountTv).replace("克", "");
        if (TextUtils.isEmpty(inputAmount)) {
            inputAmount = "0";
        }
        BigDecimal deposit = new BigDecimal(inputAmount).multiply(new BigDecimal(mGoldPrice));
        mPayAmountTv.setText(StringUtils.formatPrice2(deposit.toString()));
    }

    //跳转购物车界面
    private void toShopping() {
        if (IntentManage.getInstance().isLoginToDOActivity()) {
            IntentManage.getInstance().toShoppingCartActivity();
        }
    }

    //跳转消息中心界面
    private void toMessage() {
        if (IntentManage.getInstance().isLoginToDOActivity()) {
            IntentManage.getInstance().toMessageCenterActivity();
        }
    }

    public void onPriceChange(String price) {
        try {
            // Stored before the views are updated, so calculateAmount sees the new price even if a
            // view update throws.
            mGoldPrice = price;
            mGoldPriceTv.setText(price);
            mGoldPriceTv2.setText(price);
        } catch (Exception e) {

        }
    }

    public void onShoppingBag(boolean isShoppingBag) {

    }

    public void onDotChange(boolean isDot) {
        // The field is null whenever the views are not bound, and the update is skipped in that
        // case.
        if (mMessageIv != null) {
            mMessageIv.setImageResource(isDot ? R.mipmap.message_black_dot : R.mipmap.message_black);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_gold_quotes;
    }

}
