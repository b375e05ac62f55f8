/*
 * Shows the goods lines of an order, with the layout chosen by the caller, mapping every source
 * into OrderItemGoodsBean. Each row shows image, title, spec, a quantity line and the price.
 * replaceData2 and replaceData3 convert two other goods bean types into that shape and then
 * replace the adapter data. The spec field is filled only by replaceData2, and the spec view is
 * hidden when it is empty.
 */
package com.jalnolix.jalnolix.adapters.order;

import android.content.Context;
import android.text.TextUtils;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.bean.api.order.MallOrderGoodsBean;
import com.app.data.bean.api.order.OrderItemGoodsBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends CommonRvAdapter<OrderItemGoodsBean> {

    public OrderGoodsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Quantity is formatted as "数量：%s件", so a num of 2 reads "数量：2件". The spec view becomes
     * invisible when getSpec() is null or empty.
     */
    @Override
    protected void convert(CommonViewHolder holder, OrderItemGoodsBean bean) {
        holder.loadImg(R.id.item_rv_my_order_goods_img, bean.getImgUrl())
                .setText(R.id.item_rv_my_order_goods_title, bean.getTitle())
                .setText(R.id.item_rv_my_order_goods_attr, bean.getSpec())
                .setText(R.id.item_rv_my_order_goods_num, String.format("数量：%s件",bean.getNum()))
                .setVisible(R.id.item_rv_my_order_goods_attr,!TextUtils.isEmpty(bean.getSpec()))
                .setPriceTextGone(R.id.item_rv_my_order_goods_price1, bean.getPrice());
    }

    /**
     * Maps mall item-list entries one to one. Price is turned into a string by concatenation, and
     * spec becomes a gold-weight line built from goodsGram formatted by
     * NumberUtils.keepThreeDigits plus "克".
     */
    public void replaceData2(List<ItemListBean> list) {
        List<OrderItemGoodsBean> data = new ArrayList<>();
        for (ItemListBean temp : list) {
            OrderItemGoodsBean tempItem = new OrderItemGoodsBean();
            tempItem.setTitle(temp.getGoodsName());
            tempItem.setNum(temp.getNum());
            tempItem.setImgUrl(temp.getImgUrl());
            tempItem.setPrice(temp.getGoodsPrice() + "");
            tempItem.setSpec("黄金克重："+ NumberUtils.keepThreeDigits(temp.getGoodsGram()) + "克");
            data.add(tempItem);
        }
        // Replaces, rather than appends to, whatever the adapter held before.
        replaceData(data);
    }

    /**
     * Maps mall order goods, using the total amount as the shown price; no spec is set, so the
     * spec view stays hidden for these rows.
     */
    public void replaceData3(List<MallOrderGoodsBean> list) {
        List<OrderItemGoodsBean> data = new ArrayList<>();
        for (MallOrderGoodsBean temp : list) {
            OrderItemGoodsBean tempItem = new OrderItemGoodsBean();
            tempItem.setTitle(temp.getName());
            tempItem.setNum(temp.getNum());
            tempItem.setImgUrl(temp.getImg());
            tempItem.setPrice(temp.getTotalAmount() + "");
            data.add(tempItem);
        }
        replaceData(data);
    }

}
