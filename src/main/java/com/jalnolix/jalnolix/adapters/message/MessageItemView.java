/*
 * Row view for one message, made of a title line with an arrow icon, a body text and a divider.
 * setData redraws every part from the bean, and onClick reports taps on the title area as tags
 * that the adapter turns into expand or collapse plus a further callback. An expanded row shows
 * the body and hides the divider, and a collapsed row does the reverse.
 */
package com.jalnolix.jalnolix.adapters.message;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.message.MessageItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class MessageItemView extends AbsView<AbsListenerTag, MessageItemBean> {

    private TextView mTv_title, mTv_content;
    private ImageView mIv_title;
    private View view;

    public MessageItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        // The title, arrow, body and divider get no click handling, so taps reach onClick only
        // through the title container registered below.
        mTv_title = findViewByIdNoClick(R.id.item_parent_message_tv);
        mIv_title = findViewByIdNoClick(R.id.item_parent_message_iv);
        mTv_content = findViewByIdNoClick(R.id.item_child_helper_detail_tv);
        view = findViewByIdNoClick(R.id.item_parent_message_split);
        findViewByIdOnClick(R.id.item_parent_message_title_ll);
    }

    @Override
    public void onFormatView() {
        mTv_title.setText("");
        mTv_content.setText("");
    }

    @Override
    public void setData(MessageItemBean data, int position) {
        super.setData(data, position);
        // Clearing both texts first means a recycled row never shows the previous item's text,
        // even when data is null and the method returns early.
        onFormatView();
        if (data == null) return;

        if (data.isContentVisible()) {
            mIv_title.setImageResource(R.mipmap.scjiantous_image);
            mTv_content.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            mIv_title.setImageResource(R.mipmap.scjiantoux_image);
            mTv_content.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }

        //0正常 1未读
        if (data.getStatus() == 1) {
            mTv_title.setTextColor(0xff333333);
        } else {
            mTv_title.setTextColor(0xff999999);
        }

        mTv_title.setText(data.getTitle());
        mTv_content.setText(data.getContent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_parent_message_title_ll) {
            MessageItemBean data = mData;
            int position = mPosition;
            // This is read before the Default tag fires because the adapter's Default handler
            // flips contentVisible, so reading it afterwards would give the opposite answer. A
            // null bean counts as not expanding.
            boolean expanding = data != null && !data.isContentVisible();
            onTagDataClick(data, position, AbsListenerTag.Default);
            // Tag One fires once, when a tap expands the row.
            if (expanding) {
                onTagDataClick(data, position, AbsListenerTag.One);
            }
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_parent_message;
    }
}
