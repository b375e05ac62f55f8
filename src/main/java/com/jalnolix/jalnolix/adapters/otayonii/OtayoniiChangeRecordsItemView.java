/*
 * Renders one exchange-record row: gift name, bean cost with the 金豆 suffix, an image at a fixed
 * 100dp height, and a status line. getConvertViewId names the layout, onInitView looks up the
 * child views once, and setData fills them on each bind from the adapter. Only the row container
 * is registered for clicks. onClick turns a tap on it into a Default-tagged event that carries the
 * current bean and position.
 */
package com.jalnolix.jalnolix.adapters.otayonii;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.coupon.OtayoniiExchangeRecordsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;

public class OtayoniiChangeRecordsItemView extends AbsView<AbsListenerTag, OtayoniiExchangeRecordsBean> {

    private TextView mTv_name;
    private TextView mTv_price;
    private TextView mTv_num;
    private SimpleDraweeView mIv;

    public OtayoniiChangeRecordsItemView(Activity context) {
        super(context);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_otayonii_change_records;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_otayonii_change_records_rl);
        mTv_name=findViewByIdNoClick(R.id.item_otayonii_change_records_title_tv);
        mTv_num=findViewByIdNoClick(R.id.item_otayonii_change_records_num_tv);
        mTv_price=findViewByIdNoClick(R.id.item_otayonii_change_records_price_tv);
        mIv=findViewByIdNoClick(R.id.item_otayonii_change_records_iv);
    }

    @Override
    public void setData(OtayoniiExchangeRecordsBean data, int position) {
        // The base call runs before the null check, so the base view receives the bean and
        // position even when the bean is null.
        super.setData(data, position);
        onFormatView();
        // A null bean stops here, so no getter is called on it.
        if (data == null) {
            return;
        }
        mTv_name.setText(data.getGiftName());
        // The pay-bean count is shown as a number followed by the suffix, so 50 becomes "50金豆".
        mTv_num.setText(data.getPayBeans()+"金豆");

        // The height is given in dp and converted to pixels for the device density, so 100dp is
        // 300px on a 3x screen.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv, ScreenUtil.dip2px(getContext(),100));
        // Only status 1 writes the price line. For any other status this method clears that view.
        if(data.getStatus()==1){
            mTv_price.setText("兑换成功");
        } else {
            mTv_price.setText("");
        }
    }

    @Override
    public void onFormatView() {

    }


    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        // Only the row container was registered through findViewByIdOnClick in onInitView, so this
        // is the one id that raises an event.
        if (v.getId() == R.id.item_otayonii_change_records_rl) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }

}
