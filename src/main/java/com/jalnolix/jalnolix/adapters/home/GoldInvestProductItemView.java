/*
 * Shows one gold investment product as a tappable card with a subtitle, heading and notes, using
 * the item_gold_invest_product layout. setData fills the texts from the ProductBean and sends the
 * subtitle through ViewUtils.setSubHead. A tap on the card container opens a product screen
 * through IntentManage, and the product's type decides which screen.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.products.ProductBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class GoldInvestProductItemView extends AbsView<AbsListenerTag, ProductBean> {

    private RelativeLayout mRl_gold;
    private TextView mTv_header_title, mTv_price, mTv_introduce, mTv_order;

    public GoldInvestProductItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_gold_invest_product;
    }

    @Override
    protected void onInitView() {
        // The card container is the only view registered for clicks; the texts inside are looked
        // up without handlers.
        mRl_gold = (RelativeLayout) findViewByIdOnClick(R.id.item_gold_invest_product_ll);
        mTv_header_title = (TextView) findViewByIdNoClick(R.id.item_gold_invest_product_subtitle_tv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_gold_invest_product_price_tv);
        mTv_introduce = (TextView) findViewByIdNoClick(R.id.item_gold_invest_product_introduce_tv);
        mTv_order = (TextView) findViewByIdNoClick(R.id.item_gold_invest_buy_tv);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(ProductBean data, int position) {
        super.setData(data, position);
        // onFormatView is empty, so nothing is cleared: a reused card bound to a null product
        // keeps the previous product's texts.
        onFormatView();
        if (null == data) {
            return;
        }

        ViewUtils.setSubHead(mTv_header_title, data.getSubhead());
        mTv_introduce.setText(data.getHeadingNotes());
        // The price view gets the bean's heading, and the introduce view gets its heading notes.
        mTv_price.setText(data.getHeading());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_gold_invest_product_ll) {
            // Type 9 is the only value routed to the discount detail screen, which gets a fixed
            // title. Every other type opens the wallet screen with the product's id and name.
            // onClick reads the bound bean, so setData must have run with a non-null product.
            if (mData.getType() != 9) {
                IntentManage.getInstance().toJalnoLixWalletActivity(mData.getId(), mData.getName());
            } else {
                IntentManage.getInstance().toDiscountGoldDetailActivity(getData().getId(),"折扣金");
            }
        }
    }
}
