/*
 * Caches child views per list row in a SparseArray kept as the row view's tag, so each id costs
 * one findViewById per row view. get installs the cache itself, so callers need no setup call.
 */
package com.app.framework.widget.images16and9;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的View缓存：以 SparseArray 存在 convertView 的 tag 中，按id查找一次后复用
 */
public class ViewHolder {

    /**
     * 给 convertView 挂上缓存（已有时不变）
     */
    public static void getViewHolder(View convertView) {
        // Any other tag, including null, is replaced, so the row view's tag must not hold anything
        // else.
        if (!(convertView.getTag() instanceof SparseArray)) {
            convertView.setTag(new SparseArray<View>());
        }
    }

    /**
     * 从缓存取子View，没有时 findViewById 后放入缓存
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        getViewHolder(convertView);
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        View child = holder.get(id);
        // A null lookup result is stored too, and it is looked up again on the next call.
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
