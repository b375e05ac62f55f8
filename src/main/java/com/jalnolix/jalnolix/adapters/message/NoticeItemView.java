/*
 * Single-title row for a notice. setData clears the title and then fills it from the bean. A tap
 * on the row container is reported as a Default tag carrying the view's current mData and
 * mPosition.
 */
package com.jalnolix.jalnolix.adapters.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.message.NoticeItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class NoticeItemView extends AbsView<AbsListenerTag, NoticeItemBean> {

    private TextView mTv_title;

    public NoticeItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_title = findViewByIdNoClick(R.id.item_notice_tv);
        findViewByIdOnClick(R.id.item_notice_ll);
    }

    @Override
    public void onFormatView() {
        mTv_title.setText("");
    }

    @Override
    public void setData(NoticeItemBean data, int position) {
        super.setData(data, position);
        // Clearing first leaves an empty title on a recycled row when data is null.
        onFormatView();
        if (data == null) return;
        mTv_title.setText(data.getTitle());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_notice_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_notice;
    }
}
