/*
 * Shows cash bonus items in a ListView capped at half the screen height and keeps at most one of
 * them selected. setData loads the list into CashBonusAdapter and installs an item listener. A
 * tapped item becomes the only selected one, and the view then emits One with the whole list and
 * that item's index. The cancel view and the background both emit Default.
 */
package com.jalnolix.jalnolix.windows.goldSelectedPop;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.listView.ListViewUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.coupon.cashBonus.CashBonusAdapter;

import java.util.List;

public class GoldSelectedWindowView extends AbsView<AbsListenerTag, List<CashBonusItemBean>> {
    /**
     * mLv and mAdapter are created in onInitView, and setData relies on them already existing.
     */
    private ListView mLv;
    private CashBonusAdapter mAdapter;

    public GoldSelectedWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_coupon_selected_cancel_view);
        findViewByIdOnClick(R.id.window_coupon_selected_bg);
        mLv = (ListView) findViewByIdNoClick(R.id.window_coupon_selected_lv);
        mAdapter = new CashBonusAdapter(getActivity());
        mLv.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(List<CashBonusItemBean> data, int position) {
        super.setData(data, position);
        // A null list leaves the adapter, the height cap and the item listener unchanged, even
        // though super.setData has already received null.
        if (data == null) {
            return;
        }
        mAdapter.setList(data);
        // Example: a screen 1920 px tall gives a maximum list height of 960.
        int maxHeight = ScreenUtil.getScreenHeight(getContext()) / 2;
        new ListViewUtil().setMaxHeight(mLv, maxHeight);
        mAdapter.setListener(new AbsTagDataListener<CashBonusItemBean, AbsListenerTag>() {
            @Override
            public void onClick(CashBonusItemBean data, int position, AbsListenerTag tag) {
                // The loop walks getData() rather than this call's data argument. Example: with
                // three items and position 1, items 0 and 2 are cleared and only item 1 is set; a
                // position outside the list clears every item.
                for (int i = 0; i < getData().size(); i++) {
                    if (i == position) {
                        getData().get(i).setSelected(true);
                    } else {
                        getData().get(i).setSelected(false);
                    }
                }
                // The rows are redrawn so the new selection shows before the event goes out.
                mAdapter.notifyDataSetChanged();
                // The tapped item's index is sent in place of mPosition, so the pop window
                // receives the chosen row.
                onTagDataClick(mData, position, AbsListenerTag.One);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to one case, so the cancel view and the background behave the
            // same.
            case R.id.window_coupon_selected_cancel_view:
            case R.id.window_coupon_selected_bg:
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_gold_selected;
    }

    @Override
    public void onFormatView() {

    }
}
