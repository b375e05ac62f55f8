/*
 * Multi-type version of the common adapter, which begins with an empty list when no data is given.
 * Its replaceData keeps the contents when the adapter's own list is passed back in, and otherwise
 * clears the list and copies the new data.
 */
package com.jalnolix.jalnolix.template.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CommonRvMultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, CommonViewHolder> {

    public CommonRvMultiItemAdapter() {
        super(new ArrayList<>());
    }

    public CommonRvMultiItemAdapter(List<T> data) {
        super(data);
    }

    public void clearData() {
        // Redraws the whole list instead of a range, so header rows need no offset here.
        mData.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public void replaceData(Collection<? extends T> newData) {
        if (newData != mData) {
            mData.clear();
        }
        if (newData != null && newData != mData) {
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    protected abstract void convert(CommonViewHolder helper, T item);
}
