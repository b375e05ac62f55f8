/*
 * Renders one purchase record. It uses the same item_product_buy_count layout as the bill rows but
 * fills it from BuyRecordsBean fields. Each setData blanks the three text views before filling
 * them, so recycled rows and null beans show nothing stale.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.products.BuyRecordsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class ProductPurchaseNumItemView extends AbsView<AbsListenerTag,BuyRecordsBean>{
    private TextView mTv_phone;
    private TextView mTv_date;
    private TextView mTv_gram;

    public ProductPurchaseNumItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_phone = (TextView) findViewByIdNoClick(R.id.item_product_buy_count_phone_tv);
        mTv_date = (TextView) findViewByIdNoClick(R.id.item_product_buy_count_date_tv);
        mTv_gram = (TextView) findViewByIdNoClick(R.id.item_product_buy_count_gram_tv);
    }
    @Override
    public void onFormatView() {
        mTv_phone.setText("");
        mTv_date.setText("");
        mTv_gram.setText("");
    }

    @Override
    public void onClick(View viewId) {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_product_buy_count;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(BuyRecordsBean data,int position) {
        super.setData(data,position);
        onFormatView();
        if (data==null){
            return;
        }
        // The member mobile is masked by getHideString with arguments 3 and 1, where bill rows use
        // 3 and 4.
        mTv_phone.setText(StringUtils.getHideString(data.getMemberMobile(),3,1));
        // The add time string goes through ViewUtils.getJalnoLixAccrualDay and is not shown raw.
        mTv_date.setText(ViewUtils.getJalnoLixAccrualDay(data.getAddTimeString()));
        // The amount is formatted by keepFiveDigits and 克 is appended.
        mTv_gram.setText(NumberUtils.keepFiveDigits(data.getAmount())+"克");
    }
}
