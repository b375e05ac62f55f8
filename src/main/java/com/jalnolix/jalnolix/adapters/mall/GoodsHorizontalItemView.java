/*
 * Renders one cell of a horizontal goods strip, which is either a product card or a "more" cell,
 * depending on the bean's isMore flag. setData first fills in both prices and the label. It then
 * shows either the card content or the more block, and finally shows the left view only for the
 * bean flagged first. The cell handles no taps itself.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;
import android.text.TextUtils;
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

public class GoodsHorizontalItemView extends AbsView<AbsListenerTag, GoodsBean> {


    private LinearLayout mLl_content;
    private LinearLayout mLl_more;
    private SimpleDraweeView mIv;
    private TextView mTv_title;
    private TextView mTv_price;
    private TextView mTv_old_price;
    private TextView mTv_label;
    private View leftView;
    private View mView;

    public GoodsHorizontalItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mLl_content = findViewByIdNoClick(R.id.item_goods_horizontal_ll);
        mLl_more = findViewByIdNoClick(R.id.item_goods_horizontal_more_ll);
        mView = findViewByIdNoClick(R.id.item_goods_horizontal_right_ll);
        leftView = findViewByIdNoClick(R.id.item_goods_horizontal_left_ll);
        mIv = findViewByIdNoClick(R.id.item_goods_horizontal_iv);
        mTv_title = findViewByIdNoClick(R.id.item_goods_horizontal_title_tv);
        mTv_price = findViewByIdNoClick(R.id.item_goods_horizontal_price_tv);
        mTv_old_price = findViewByIdNoClick(R.id.item_goods_horizontal_old_price_tv);
        findViewByIdNoClick(R.id.item_goods_horizontal_buy_view);
        mTv_label = findViewByIdNoClick(R.id.item_goods_horizontal_label_tv);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(GoodsBean mData, int position) {
        super.setData(mData, position);
        onFormatView();
        if (mData == null)
            return;
        // Both prices are formatted to two decimals and set before the isMore branch, so they are
        // filled in even for a more cell.
        mTv_price.setText("售价" + NumberUtils.keepTwoDigits(mData.getSellingPrice()) + "元");
        mTv_old_price.setText("市场价" + NumberUtils.keepTwoDigits(mData.getMarketPrice()) + "元");
        TextViewUtils.setZhongHuaXianQingXi(mTv_old_price);
        // An empty title hides the label; otherwise the label shows the title.
        if (!TextUtils.isEmpty(mData.getTitle())){
            mTv_label.setText(mData.getTitle());
            mTv_label.setVisibility(View.VISIBLE);
        } else {
            mTv_label.setVisibility(View.GONE);
        }
        // A more cell shows the more block and the right-hand view and hides the content; a normal
        // cell does the reverse. Both branches set all three visibilities, so nothing carries over
        // from an earlier bind.
        if (mData.isMore()) {
            mLl_content.setVisibility(View.GONE);
            mLl_more.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
        } else {
            mLl_content.setVisibility(View.VISIBLE);
            mLl_more.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            // Only normal cells load an image, sized 120dp by 120dp converted to pixels, and show
            // the product name as the title.
            ImageLoad.getImageLoad_All().setImageHeight(mData.getImgUrl(), mIv,ScreenUtil.dip2px(getContext(),120), ScreenUtil.dip2px(getContext(),120));
            mTv_title.setText(mData.getName());
        }
        // Both branches set the left view's visibility, so only a bean flagged first shows it.
        if(mData.isFirst()){
            leftView.setVisibility(View.VISIBLE);
        }else{
            leftView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_goods_horizontal;
    }

    @Override
    protected void onClickView() {

    }

}
