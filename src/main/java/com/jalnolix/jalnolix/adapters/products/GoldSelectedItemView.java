/*
 * Shows one selectable gram option as a single text chip. setData writes the gram amount and
 * copies the bean's selected flag into the view's selected state and text color. Tapping the chip
 * raises a Default tag click only while the option is not selected, and whoever listens is left to
 * change the selection.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.products.GoldGramBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class GoldSelectedItemView extends AbsView<AbsListenerTag,GoldGramBean>{
    private TextView mTv_name;
    public GoldSelectedItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        // Registered through findViewByIdOnClick, unlike the other rows' views, so that taps on
        // this text reach onClick.
        mTv_name = (TextView) findViewByIdOnClick(R.id.item_gold_selected_tv);
    }

    @Override
    public void onFormatView() {
        mTv_name.setText("");
    }

    @Override
    public void onClick(View viewId) {
        switch (viewId.getId()){
            case R.id.item_gold_selected_tv:
                // Tapping the option that is already chosen does nothing, so listeners hear
                // nothing about an unchanged choice.
                if (!mData.isSelected())onTagDataClick(mData,mPosition, AbsListenerTag.Default);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_gold_selectded;
    }

    @Override
    protected void onClickView() {

    }
    @Override
    public void setData(GoldGramBean data,int position) {
        super.setData(data,position);
        onFormatView();
        if (data==null){
            return;
        }
        mTv_name.setText(NumberUtils.keepNoDigits(data.getGoldGram())+"克");
        // The text color is set in both branches below, opaque white when selected and opaque gray
        // otherwise, so a reused chip never keeps the other state's color.
        mTv_name.setSelected(data.isSelected());
        if (data.isSelected()){
            mTv_name.setTextColor(0xFFFFFFFF);
        }else {
            mTv_name.setTextColor(0xFF999999);
        }
    }
}
