/*
 * Binds one ProductBean to a home product card and routes the card's two taps. setData first
 * clears the card with onFormatView, then fills the title, the two name tabs derived from the
 * subhead and the optional title labels. It styles the header and the order button by the bean's
 * type. onInitView looks up the views in the layout from getConvertViewId. A tap on the card opens
 * the wallet screen for the stored bean, and a tap on the more text is passed to the listener as
 * tag One.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.products.ProductBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * u金
 */

public class HomeJalnoLixItemView extends AbsView<AbsListenerTag, ProductBean> {

    private LinearLayout mRl_gold;
    private TextView mTv_title;
    private TextView mTv_name_tab1;
    private TextView mTv_name_tab2;
    private TextView mTv_title_tab1;
    private TextView mTv_title_tab2;
    private TextView mTv_header_title;
    private TextView mTv_more;
    private ImageView mIv_safe;
    private TextView mTv_order;

    public HomeJalnoLixItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        // The card container and the more text are the only views fetched with
        // findViewByIdOnClick, and their ids are exactly the two cases that onClick handles.
        mRl_gold = (LinearLayout) findViewByIdOnClick(R.id.item_product_ll);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_product_title_tv);
        mTv_name_tab1 = (TextView) findViewByIdNoClick(R.id.item_product_name_tab_one_tv);
        mTv_name_tab2 = (TextView) findViewByIdNoClick(R.id.item_product_name_tab_two_tv);
        mTv_header_title = (TextView) findViewByIdNoClick(R.id.fragment_home_header_title_tv);
        mTv_title_tab1 = (TextView) findViewByIdNoClick(R.id.item_product_title_lab_one_tv);
        mTv_title_tab2 = (TextView) findViewByIdNoClick(R.id.item_product_title_lab_two_tv);
        mTv_more = (TextView) findViewByIdOnClick(R.id.item_product_title_more_tv);
        mIv_safe = (ImageView) findViewByIdNoClick(R.id.item_product_title_iv);
        mTv_order = (TextView) findViewByIdNoClick(R.id.item_product_header_order_tv);
    }

    /**
     * Resets only the title and the two name tabs, which setData fills from the bean. The header,
     * order button, title labels and more text keep their last state until setData sets them
     * again.
     */
    @Override
    public void onFormatView() {
        mTv_title.setText("");
        mTv_name_tab1.setVisibility(View.GONE);
        mTv_name_tab2.setVisibility(View.GONE);
    }

    @Override
    public void setData(ProductBean bean, int p) {
        super.setData(bean, p);
        onFormatView();
        // A null bean stops here after the reset, so the card shows an empty title and hidden name
        // tabs.
        if (null == bean) return;
        mTv_title.setText(bean.getName());
        mTv_name_tab1.setVisibility(View.VISIBLE);
        mTv_name_tab2.setVisibility(View.VISIBLE);
        // Both tabs are derived from the same subhead value, with ViewUtils picking the first and
        // second label from it.
        mTv_name_tab1.setText(ViewUtils.getProductLabelOne(bean.getSubhead()));
        mTv_name_tab2.setText(ViewUtils.getProductLabelTwo(bean.getSubhead()));
        showTitleLabel(mTv_title_tab1,bean.getSecureGoldLabel1());
        showTitleLabel(mTv_title_tab2,bean.getSecureGoldLabel2());
        // Type 8 gets the header "安稳金", a visible safe icon and white order text on the gradient
        // drawable. Every other type gets "实物金", a hidden icon and 0xFFBB8D48 text on the other
        // drawable.
        if(bean.getType() == 8) { // 安稳金
            mTv_header_title.setText("安稳金");
            mIv_safe.setVisibility(View.VISIBLE);
            mTv_order.setText("购金回租");
            mTv_order.setTextColor(Color.WHITE);
            mTv_order.setBackgroundResource(R.drawable.bg_590_d48_hori_gradient_r22);
        }else { // 实物金
            mTv_header_title.setText("实物金");
            mIv_safe.setVisibility(View.GONE);
            mTv_order.setText("立即订购");
            mTv_order.setTextColor(0xFFBB8D48);
            mTv_order.setBackgroundResource(R.drawable.bg_jiaonang_k_d48_r22);
        }

        // The more text is decided by a separate test: only type 6 shows it, so a type 8 card
        // never does, and a type 6 card still gets the non-8 styling above.
        if (bean.getType() == 6){
            mTv_more.setVisibility(View.VISIBLE);
        }else {
            mTv_more.setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the label instead of showing
     * an empty tag.
     */
    private void showTitleLabel(TextView textView, String text){
        if (TextUtils.isEmpty(text)){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_product_ll:
                // Uses the id and name of the bean last passed to setData.
                IntentManage.getInstance().toJalnoLixWalletActivity(mData.getId(),mData.getName());
                break;
            case R.id.item_product_title_more_tv:
                // Passes the stored bean and position with tag One, so the adapter's listener can
                // tell this tap apart from a Default tap.
                onTagDataClick(mData,mPosition,AbsListenerTag.One);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_home_product;
    }

    @Override
    protected void onClickView() {
    }
}
