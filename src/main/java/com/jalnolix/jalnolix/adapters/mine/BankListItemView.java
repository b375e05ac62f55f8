/*
 * Row view for a bank, showing its name, a limit line built by ViewUtils.setBankLimit from the
 * single and daily amounts, and a logo loaded by address. setData resets all three parts before
 * drawing the bean. A tap on the row is reported as a Default tag.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mine.BankBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class BankListItemView extends AbsView<AbsListenerTag, BankBean> {

    private TextView mTv_name, mTv_limit;
    private SimpleDraweeView mIv_bank;

    public BankListItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_bank_list_ll);
        mTv_name = findViewByIdNoClick(R.id.item_bank_list_name_tv);
        mTv_limit = findViewByIdNoClick(R.id.item_bank_list_limit_tv);
        mIv_bank = (SimpleDraweeView) findViewByIdNoClick(R.id.item_bank_list_iv);
    }

    @Override
    public void onFormatView() {
        mTv_name.setText("");
        mTv_limit.setText("");
        // Builds a res: Uri whose path is a local drawable's resource id, which Fresco's
        // SimpleDraweeView loads, so a recycled row shows this picture instead of the previous
        // bank's logo.
        mIv_bank.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.bg_banner)).build());
    }

    @Override
    public void setData(BankBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) return;

        mTv_name.setText(data.getBankName());
        ViewUtils.setBankLimit(mTv_limit,data.getAmountOnce(),data.getAmountDay());

        // 45dp is converted to pixels for the current screen, then handed to the image loader
        // along with the bean's image address and the target view.
        int height = ScreenUtil.dip2px(getContext(), 45.0F);
        ImageLoad.getImageLoad_All().setImageHeight(data.getImg(), mIv_bank, height);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_bank_list_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bank_list;
    }
}
