/*
 * Renders one unpaid bill row and opens that bill's order when the row is tapped. setData fills in
 * the name, gold weight, quantity, pay amount, product image and a countdown built from the bean's
 * seconds. It writes to the views that onInitView looked up. A tap on the row container reads the
 * bean stored by super.setData and opens the order screen for its order number.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillUnPaidItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class BillUnpaidItemView extends AbsView<AbsListenerTag, BillUnPaidItemBean> {

    private TextView mTv_name;
    private TextView mTv_gram;
    private TextView mTv_num;
    private TextView mTv_price;
    private TextView mTv_pay;
    private SimpleDraweeView mIv;


    public BillUnpaidItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_name = findViewByIdNoClick(R.id.item_bill_unpaid_name_tv);
        mTv_gram = findViewByIdNoClick(R.id.item_bill_unpaid_gram_tv);
        mTv_num = findViewByIdNoClick(R.id.item_bill_unpaid_num_tv);
        mTv_price = findViewByIdNoClick(R.id.item_bill_unpaid_price_tv);
        mTv_pay = findViewByIdNoClick(R.id.item_bill_unpaid_pay_tv);
        mIv = findViewByIdNoClick(R.id.item_bill_unpaid_iv);
        // Only the row container is registered for clicks, and onClick below matches this id.
        findViewByIdOnClick(R.id.item_bill_unpaid_ll);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillUnPaidItemBean mData, int position) {
        super.setData(mData, position);
        onFormatView();
        // A null bean leaves the row showing its previous values, because onFormatView is empty
        // and nothing is cleared before this return.
        if (mData == null)
            return;
        mTv_name.setText(mData.getProductName());
        // The weight is formatted with keepNoDigits and the pay amount with keepTwoDigits, and the
        // amount follows the currency prefix from StringUtils.getRMB().
        mTv_gram.setText("黄金克重："+ NumberUtils.keepNoDigits(mData.getTotalGram())+"克");
        mTv_num.setText("数量："+mData.getPortion());
        mTv_price.setText(StringUtils.getRMB()+ NumberUtils.keepTwoDigits(mData.getPayAmount()));
        // The image height is 80dp converted to pixels for the current screen density.
        ImageLoad.getImageLoad_All().setImageHeight(mData.getImgUrl(),mIv, ScreenUtil.dip2px(getContext(),80));
        // The bean's remaining seconds are handed to ViewUtils.setTimeCountView, which drives the
        // text of the pay view.
        ViewUtils.setTimeCountView(mTv_pay,mData.getSeconds());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.item_bill_unpaid_ll){
            // mData is the bean stored by the last super.setData call, so this opens the order of
            // the last bound bean; the number 8 is passed through unchanged.
            IntentManage.getInstance().toRegularOrderActivity(mData.getOrderNO(), 8);
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_unpaid;
    }

    @Override
    protected void onClickView() {

    }

}
