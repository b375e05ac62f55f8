/*
 * Single-choice list adapter: a tap selects the tapped item, clears the selection on all others,
 * reports the choice to an optional listener and redraws every row. convert shows each item's
 * selected state and title in rows whose layout contains the matching view ids.
 */
package com.jalnolix.jalnolix.template.adapter;

import android.content.Context;
import android.view.View;

import com.app.data.bean.base.BaseItemSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;

public abstract class BaseItemSelectAdapter<T extends BaseItemSelectBean> extends CommonRvAdapter<T> implements BaseQuickAdapter.OnItemClickListener {
    private OnItemClickSelectListener onItemClickSelectListener;

    public BaseItemSelectAdapter(Context mContext) {
        super(mContext);
        setOnItemClickListener(this::onItemClick);
    }

    public BaseItemSelectAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
        setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void convert(CommonViewHolder helper, T item) {
        // Both views are optional, so one adapter can serve layouts that lack the selector or the
        // title.
        if (helper.getView(R.id.item_rv_base_select) != null)
            helper.setSelected(R.id.item_rv_base_select, item.isSelect())
                    .setChecked(R.id.item_rv_base_select, item.isSelect());
        if (helper.getView(R.id.item_rv_base_title) != null)
            helper.setText(R.id.item_rv_base_title, item.getTitle());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sets exactly one item as selected. Example: tapping position 2 of 4 items leaves only
        // item 2 selected, and the listener is called once, for that item.
        for (int i = 0; i < mData.size(); i++) {
            boolean isTrue = (position == i);
            mData.get(i).setSelect(isTrue);
            if (isTrue && onItemClickSelectListener != null) {
                onItemClickSelectListener.onSelect(position, mData.get(position));
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickSelectListener(OnItemClickSelectListener<T> onItemClickSelectListener) {
        this.onItemClickSelectListener = onItemClickSelectListener;
    }

    public interface OnItemClickSelectListener<T extends BaseItemSelectBean> {
        void onSelect(int position, T bean);
    }
}
