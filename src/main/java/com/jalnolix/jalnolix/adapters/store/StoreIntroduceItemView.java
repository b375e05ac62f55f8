package com.jalnolix.jalnolix.adapters.store;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.store.ServicesBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

/**
 * 门店提供的一项服务：标题与内容
 */
public class StoreIntroduceItemView extends AbsView<AbsListenerTag, ServicesBean> {

    private TextView mTv_title, mTv_content;

    public StoreIntroduceItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_store_introduce;
    }

    @Override
    protected void onInitView() {
        mTv_title = findViewByIdNoClick(R.id.item_store_introduce_title_tv);
        mTv_content = findViewByIdNoClick(R.id.item_store_introduce_content_tv);
    }

    @Override
    public void onFormatView() {
        mTv_title.setText("");
        mTv_content.setText("");
    }

    @Override
    public void setData(ServicesBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) return;
        mTv_title.setText(data.getTitle());
        mTv_content.setText(data.getContent());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onClickView() {
    }
}
