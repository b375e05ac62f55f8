/*
 * Header view that shows its mall section only when the bound home data has a non-empty goods
 * list, and keeps the other section hidden in every case. setData first resets both sections
 * through onFormatView, so a reused header never keeps visibility from earlier data. Null data and
 * an empty list both leave the mall section gone.
 */
package com.jalnolix.jalnolix.fragments.main.jalnolix;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.app.data.bean.api.jalnolix.JalnoLixHomeBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.R;

public class JalnoLixHeaderView extends AbsView<AbsListenerTag, JalnoLixHomeBean> {

    //    局部组件区域
    private LinearLayout mLl_new, mLl_mall;

    public JalnoLixHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.header_fragment_u_gold;
    }

    @Override
    protected void onInitView() {
        mLl_new = findViewByIdOnClick(R.id.header_u_gold_new_ll);
        mLl_new.setVisibility(View.GONE);
        // Looked up without a click listener; only its visibility changes.
        mLl_mall = findViewByIdNoClick(R.id.header_u_gold_mall_ll);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(JalnoLixHomeBean data, int position) {
        super.setData(data, position);
        onFormatView();

        if (null == data) {
            mLl_mall.setVisibility(View.GONE);
            return;
        }

        if (!ArrayUtils.listIsNull(data.getGoodsBeanList())) {
            mLl_mall.setVisibility(View.VISIBLE);
        } else {
            mLl_mall.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFormatView() {
        mLl_new.setVisibility(View.GONE);
        mLl_mall.setVisibility(View.GONE);

    }

}
