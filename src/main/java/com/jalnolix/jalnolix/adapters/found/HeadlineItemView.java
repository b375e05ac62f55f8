/*
 * Shows one headline notice: its title, remark, and a day string built from the add time, plus a
 * status marker shown only when the status equals 1. A tap on the row does not act here; it
 * reports the bound notice and position to the listener with the Default tag.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.message.NoticeItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.DateDecision;
import com.jalnolix.jalnolix.R;

/**
 * 头条
 */
public class HeadlineItemView extends AbsView<AbsListenerTag, NoticeItemBean> {
    private TextView mTv_title, mTv_content, mTv_status, mTv_time;

    public HeadlineItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_headline_title_tv);
        mTv_content = (TextView) findViewByIdNoClick(R.id.item_headline_content_tv);
        mTv_status = (TextView) findViewByIdNoClick(R.id.item_headline_status_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_headline_time_tv);
        findViewByIdOnClick(R.id.item_headline_view);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_headline;
    }

    /**
     * 格式化View
     */
    @Override
    public void onFormatView() {
        // Only the title is cleared before each bind; the other fields are overwritten by setData
        // once the data is known to be non-null.
        mTv_title.setText("");
    }

    @Override
    public void setData(NoticeItemBean data, int position) {
        super.setData(data, position);
        onFormatView();
        // A null notice leaves the title blank and the other texts as they were from the previous
        // bind.
        if (null == data)
            return;
        mTv_title.setText(data.getTitle());
        mTv_content.setText(data.getRemark());
        // DateDecision.getDay turns the add-time string into the text shown; its exact format is
        // up to that helper.
        mTv_time.setText(DateDecision.getDay(data.getAddTimeString()));
        // Any status other than 1 hides the marker.
        if (data.getStatus() == 1) {
            mTv_status.setVisibility(View.VISIBLE);
        } else {
            mTv_status.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_headline_view:
                // Passes the bound data and position upward; HeadlineItemAdapter forwards this to
                // its onTagClick.
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
            default:
                break;
        }
    }

}
