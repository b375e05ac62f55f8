/*
 * Shows one help entry as a title row with an arrow icon and collapsible content text, using the
 * item_parent_message layout. onInitView looks up the three widgets and registers only the title
 * row for clicks. setData clears the texts, sets the arrow's rotation and the content's visibility
 * from the bean's contentVisible flag, then fills the texts. A tap on the title row is reported
 * with tag Default, so the adapter can flip that flag and rebind.
 */
package com.jalnolix.jalnolix.adapters.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.helper.HelperItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class HelperDetailItemView extends AbsView<AbsListenerTag, HelperItemBean> {

    private TextView mTv_title, mTv_content;
    private ImageView mIv_title;

    public HelperDetailItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_parent_message;
    }

    @Override
    protected void onInitView() {
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_parent_message_tv);
        mIv_title = (ImageView) findViewByIdNoClick(R.id.item_parent_message_iv);
        mTv_content = (TextView) findViewByIdNoClick(R.id.item_child_helper_detail_tv);

        // This is the only view registered for clicks, so taps on the content text do nothing.
        findViewByIdOnClick(R.id.item_parent_message_title_ll);
    }

    @Override
    public void onFormatView() {
        mTv_title.setText("");
        mTv_content.setText("");
    }

    @Override
    public void setData(HelperItemBean data, int position) {
        super.setData(data, position);
        // Clearing first means a view reused for a null item shows empty texts, not the previous
        // item's.
        onFormatView();

        if (null == data) {
            return;
        }

        // Both branches set rotation and visibility because onFormatView resets neither. A bean
        // with contentVisible true gets the arrow turned 180 degrees and visible content; a reused
        // view bound next to a collapsed bean goes back to 0 and GONE.
        if (data.isContentVisible()) {
            mIv_title.setRotation(180);
            mTv_content.setVisibility(View.VISIBLE);
        } else {
            mIv_title.setRotation(0);
            mTv_content.setVisibility(View.GONE);
        }

        mTv_title.setText(data.getTitle());
        mTv_content.setText(data.getContent());
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_parent_message_title_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }
}
