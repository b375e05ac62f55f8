/*
 * Renders one bill record row from the item_product_buy_count layout. onInitView looks up the
 * three text views once. Each setData call first blanks them through onFormatView and then fills
 * them from the bean, so a reused row never shows an earlier record's text.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillRecordsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BillRecordsItemView extends AbsView<AbsListenerTag,BillRecordsBean> {

    private TextView mTv_phone;
    private TextView mTv_date;
    private TextView mTv_gram;

    public BillRecordsItemView(Activity context) {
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
    public void setData(BillRecordsBean data,int position) {
        super.setData(data,position);
        onFormatView();
        // A null bean leaves the row blank, because the fields were cleared just before.
        if (data==null){
            return;
        }
        // The mobile number is masked by StringUtils.getHideString with arguments 3 and 4 before
        // it is shown.
        mTv_phone.setText(StringUtils.getHideString(data.getMobile(),3,4));
        // mTv_date shows the total grams, formatted by keepNoDigits with 克 appended. The next line
        // puts the gold price, formatted by keepTwoDigits, into mTv_gram with 元/克 appended.
        mTv_date.setText(NumberUtils.keepNoDigits(data.getTotalGram())+"克");
        mTv_gram.setText(NumberUtils.keepTwoDigits(data.getGoldPrice())+"元/克");
    }
}
