/*
 * Binds one GoodsBean to a home mall card. setData clears the card, then fills the name, the
 * selling price, the market price with its "市场价：" prefix and "元" suffix, the two label tabs, the
 * background and a header image scaled to the screen width. A tap on the card container is
 * reported through onTagDataClick, and HomeJalnoLixMallAdapter re-raises it.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

/**
 * 商城
 */

public class HomeJalnoLixMallItemView extends AbsView<AbsListenerTag, GoodsBean> {

    private TextView mTv_title;
    private TextView mTv_name_tab1;
    private TextView mTv_name_tab2;
    private TextView mTv_price;
    private TextView mTv_market_price;
    private SimpleDraweeView mIv_regular;
    private LinearLayout mRl_gold;
    private TextView mTv_dotted;

    public HomeJalnoLixMallItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        // The container is looked up only so its taps reach onClick. No field keeps it, because
        // onClick matches it by id.
        findViewByIdOnClick(R.id.item_u_gold_ll);
        mRl_gold = (LinearLayout) findViewByIdNoClick(R.id.item_u_gold_rl);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_u_gold_title_tv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_u_gold_price_tv);
        mTv_market_price = (TextView) findViewByIdNoClick(R.id.item_u_gold_market_price_tv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_u_gold_title_tv);
        mTv_name_tab1 = (TextView) findViewByIdNoClick(R.id.item_u_gold_name_tab_one_tv);
        mTv_name_tab2 = (TextView) findViewByIdNoClick(R.id.item_u_gold_name_tab_two_tv);
        mTv_dotted = (TextView) findViewByIdNoClick(R.id.item_u_gold_dotted_tv);
        mIv_regular = (SimpleDraweeView) findViewByIdNoClick(R.id.item_u_gold_header_regular_iv);
    }

    /**
     * Resets the title, the two tabs and the header image. The price texts are not cleared here,
     * since setData rewrites them for every non-null bean.
     */
    @Override
    public void onFormatView() {
        mTv_title.setText("");
        mTv_name_tab1.setVisibility(View.GONE);
        mTv_name_tab2.setVisibility(View.GONE);
        mIv_regular.setVisibility(View.GONE);

    }

    @Override
    public void setData(GoodsBean bean, int p) {
        super.setData(bean, p);
        onFormatView();
        // For a null bean the card keeps an empty title and hidden tabs and image, but the price
        // texts still show whatever was set before.
        if (null == bean) return;
        mTv_title.setText(bean.getName());
        // Both prices go through NumberUtils.keepTwoDigits first. The selling price is then styled
        // by ViewUtils.changeTextGoods, and the market price is built as prefix + value + "元" and
        // styled by TextViewUtils.setZhongHuaXianQingXi.
        ViewUtils.changeTextGoods(mTv_price, NumberUtils.keepTwoDigits(bean.getSellingPrice()));
        mTv_market_price.setText("市场价：" + NumberUtils.keepTwoDigits(bean.getMarketPrice()) + "元");
        TextViewUtils.setZhongHuaXianQingXi(mTv_market_price);

        mTv_name_tab1.setVisibility(View.VISIBLE);
        mTv_name_tab2.setVisibility(View.VISIBLE);

        // Both tabs are derived from the same label value, as in the product card.
        mTv_name_tab1.setText(ViewUtils.getProductLabelOne(bean.getLabel()));
        mTv_name_tab2.setText(ViewUtils.getProductLabelTwo(bean.getLabel()));

        mRl_gold.setBackgroundResource(R.mipmap.chanpin_bg_image);
        mIv_regular.setVisibility(View.VISIBLE);
        mTv_dotted.setBackgroundResource(R.drawable.bg_dotted_line_hori_ccc);
        // The image height is the screen width × 160 / 375 in integer math. On a 1080 px wide
        // screen that is 172800 / 375 = 460 px, with the .8 dropped. Multiplying before dividing
        // keeps the result from being truncated to a multiple of the width.
        ImageLoad.getImageLoad_All().setImageHeight(bean.getImgUrl(), mIv_regular, ScreenUtil.getScreenWidth(getContext()) * 160 / 375);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_u_gold_ll:
                // Every tap on the item goes out as Default, the only tag HomeJalnoLixMallAdapter
                // passes on.
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_home_u_gold;
    }

    @Override
    protected void onClickView() {
    }
}
