/*
 * Lays out GoodsBean entries in a RecyclerView with the item_home_goods layout and opens a goods
 * detail screen when a row is tapped. convert fills the image, title, name and price through
 * chained CommonViewHolder calls. The constructor registers the adapter's own onItemClick, which
 * looks up the tapped bean by position and passes its id to IntentManage.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.content.Context;
import android.view.View;

import com.app.data.bean.api.mall.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

@SuppressWarnings("ALL")
public class HomeGoodsAdapter extends CommonRvAdapter<GoodsBean> implements BaseQuickAdapter.OnItemClickListener {

    public HomeGoodsAdapter(Context context) {
        super(context, R.layout.item_home_goods);
        setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void convert(CommonViewHolder holder, GoodsBean goodsBean) {
        // Each setter returns the holder, which is what allows the four bindings to be chained in
        // one statement.
        holder.loadImg(R.id.item_home_goods_icon, goodsBean.getImgUrl())
                .setText(R.id.item_home_goods_title, goodsBean.getTitle())
                .setText(R.id.item_home_goods_sub_title, goodsBean.getName())
                .setText(R.id.item_home_goods_price, "¥"+ NumberUtils.keepTwoDigits(goodsBean.getSellingPrice()));
    }

    private void goodsDetail(GoodsBean data) {
        IntentManage.getInstance().toGoodsDetailActivity(data.getId(), "GoodDetail");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into mData, the adapter's list of beans.
        goodsDetail(mData.get(position));
    }
}
