/*
 * Draws the update prompt from a VersionBean and turns its buttons into tags for the owning
 * window. setData shows the forced-update text when forceUpdate is 2, otherwise it shows the mLl
 * layout, and then it fills in the content text. onClick maps the cancel button to Default, and
 * both the ok button and the forced text to One.
 */
package com.jalnolix.jalnolix.windows.versionUpdate_pop;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.VersionBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class VersionUpdateView extends AbsView<AbsListenerTag, VersionBean> {

    private TextView mTv_forced;
    private TextView mTv_content;
    private LinearLayout mLl;


    public VersionUpdateView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.layout_version_update_cancel);
        findViewByIdOnClick(R.id.layout_version_update_ok);
        mTv_forced = findViewByIdOnClick(R.id.layout_version_update_forced_tv);
        mTv_content = findViewByIdNoClick(R.id.layout_version_update_content_tv);
        mLl = findViewByIdOnClick(R.id.layout_version_update_ll);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(VersionBean bean, int pos) {
        super.setData(bean, pos);
        // With a null bean the views stay as inflated, with no content text set.
        if (bean == null) {
            return;
        }
        // forceUpdate 2 reveals the forced view, whose click yields One. Any other value, such as
        // 0 or 1, reveals mLl instead. Neither branch hides the other view.
        if (bean.getForceUpdate() == 2) {
            mTv_forced.setVisibility(View.VISIBLE);
        } else {
            mLl.setVisibility(View.VISIBLE);
        }
        mTv_content.setText(bean.getContent());
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_version_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_version_update_cancel:
                onTagClick(AbsListenerTag.Default);
                break;
            case R.id.layout_version_update_ok:
                onTagClick(AbsListenerTag.One);
                break;
            case R.id.layout_version_update_forced_tv:
                onTagClick(AbsListenerTag.One);
                break;
        }
    }
}
