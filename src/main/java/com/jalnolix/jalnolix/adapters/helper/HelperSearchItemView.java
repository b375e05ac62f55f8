/*
 * Shows one search result as an expandable title row with an arrow and content text, reusing the
 * item_parent_message layout. setData passes the title and the bean's search word to
 * ViewUtils.matcherSearchTitle instead of setting the title directly. Content and arrow follow the
 * bean's contentVisible flag. Taps on the title row are reported with tag Default; the adapter
 * answers by toggling that flag and rebinding.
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
import com.jalnolix.jalnolix.utils.ViewUtils;

public class HelperSearchItemView extends AbsView<AbsListenerTag, HelperItemBean> {


    private TextView mTv_title, mTv_content;
    private ImageView mIv_title;

    public HelperSearchItemView(Activity activity) {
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
        // Both texts are cleared before the null check, so a reused view never keeps an older
        // result's text.
        onFormatView();

        if (null == data) {
            return;
        }

        // Rotation and visibility are set in both branches because onFormatView leaves them alone.
        // A collapsed bean gets rotation 0 and content GONE, even if the view last showed an
        // expanded result.
        if (data.isContentVisible()) {
            mIv_title.setRotation(180);
            mTv_content.setVisibility(View.VISIBLE);
        } else {
            mIv_title.setRotation(0);
            mTv_content.setVisibility(View.GONE);
        }

        ViewUtils.matcherSearchTitle(mTv_title, data.getTitle(), data.getSearchWord());
        mTv_content.setText(data.getContent());
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onClick(View view) {
        // Only the title row was registered for clicks, so taps on the content text never reach
        // this check.
        if (view.getId() == R.id.item_parent_message_title_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);

        }
    }
}
