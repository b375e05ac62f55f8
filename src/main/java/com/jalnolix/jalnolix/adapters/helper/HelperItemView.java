/*
 * Shows a single title line from a HelperItemBean, using the item_notice layout, and reports taps
 * on the row container. setData clears the title, stops on a null bean and otherwise writes the
 * bean's title. onClick sends the bound item and its position with tag Default to the listener the
 * adapter set.
 */
package com.jalnolix.jalnolix.adapters.helper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.helper.HelperItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class HelperItemView extends AbsView<AbsListenerTag, HelperItemBean> {


    private TextView mTv_title;

    public HelperItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_notice;
    }

    @Override
    protected void onInitView() {
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_notice_tv);

        findViewByIdOnClick(R.id.item_notice_ll);
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onFormatView() {
        mTv_title.setText("");
    }

    @Override
    public void setData(HelperItemBean data, int position) {
        super.setData(data, position);
        // The reset comes before the null check, so a recycled row bound to a null item is left
        // blank.
        onFormatView();

        if (null == data) {
            return;
        }

        mTv_title.setText(data.getTitle());

    }

    @Override
    public void onClick(View view) {
        // Only the container registered in onInitView matches here.
        if (view.getId() == R.id.item_notice_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }
}
