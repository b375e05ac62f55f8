/*
 * RecyclerView adapter built on CommonRvAdapter with the item_mine_item layout. convert sets each
 * row's title text and icon image from its MineItemBean through the holder's chained setters.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.content.Context;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

public class MineItemAdapter extends CommonRvAdapter<MineItemBean> {

    public MineItemAdapter(Context context) {
        super(context, R.layout.item_mine_item);
    }

    @Override
    protected void convert(CommonViewHolder holder, MineItemBean bean) {
        holder.setText(R.id.item_mine_title, bean.getTitle()).setImageResource(R.id.item_mine_icon, bean.getImgId());
    }
}
