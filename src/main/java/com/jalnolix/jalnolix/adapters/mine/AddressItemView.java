/*
 * Row view for a saved address, with name, phone, full address, a default-address label and
 * optional select controls. setData fills every part from the bean and switches the label text and
 * the selection look by the bean's flags. onClick maps each tappable control to its own tag. The
 * select icon and its caption appear only when the bean is selectable.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.mall.AddressBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class AddressItemView extends AbsView<AbsListenerTag, AddressBean> {

    private TextView mTv_name, mTv_phone, mTv_address, mTv_default, mTv_selected, mTv_delete, mTv_revise;
    private ImageView mIv_select;

    public AddressItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_address_ll);
        mTv_name = findViewByIdNoClick(R.id.item_address_name_tv);
        mTv_phone = findViewByIdNoClick(R.id.item_address_phone_tv);
        mTv_address = findViewByIdNoClick(R.id.item_address_detail_tv);
        mTv_default = findViewByIdOnClick(R.id.item_address_default_tv);
        mTv_delete = findViewByIdOnClick(R.id.item_address_delete_tv);
        mTv_revise = findViewByIdOnClick(R.id.item_address_revise_tv);
        mTv_selected = findViewByIdNoClick(R.id.item_address_selected_tv);
        mIv_select = findViewByIdOnClick(R.id.item_address_select_iv);
    }

    @Override
    public void onFormatView() {
        mTv_name.setText("");
        mTv_phone.setText("");
    }

    @Override
    public void setData(AddressBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) return;
        mTv_name.setText(data.getName());
        mTv_phone.setText(data.getMobile());
        // Joins province, city, area and street with single spaces, so parts A, B, C and D give "A
        // B C D".
        mTv_address.setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getAreaName() + " " + data.getAddress());

        // An isDefault of 1 shows the "default address" text in one colour. Any other value shows
        // the "set as default address" prompt in another colour.
        if (data.getIsDefault() == 1) {
            mTv_default.setText("默认地址");
            mTv_default.setTextColor(0xff666666);
        } else {
            mTv_default.setText("设为默认地址");
            mTv_default.setTextColor(0xff0078FF);
        }

        // This is forced visible on every bind, whatever visibility a recycled row had before.
        mTv_default.setVisibility(View.VISIBLE);

        if (data.isSelectable()) {
            mIv_select.setVisibility(View.VISIBLE);
            mTv_selected.setVisibility(View.VISIBLE);

            // The unselected image is set first and replaced only for a selected bean, so a
            // recycled row cannot keep another item's check mark.
            mIv_select.setImageResource(R.mipmap.weixuanzhong_image);

            if (!data.isSelected()) {
                mTv_selected.setText("选择该地址");
            } else {
                mIv_select.setImageResource(R.mipmap.gouwuche_xuanzhong_dagou);
                mTv_selected.setText("已选择该地址");
            }
        } else {
            mIv_select.setVisibility(View.GONE);
            mTv_selected.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_address_ll:
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                break;

            case R.id.item_address_default_tv:
                // Tapping the label of an address that is already default does nothing, so the
                // Default tag only goes out for a non-default address.
                if (mData.getIsDefault() == 1) return;
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;

            case R.id.item_address_delete_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                break;

            case R.id.item_address_revise_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Three);
                break;

            case R.id.item_address_select_iv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Four);
                break;
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_address;
    }
}
