/*
 * Footer row of the product detail list: it shows the hint, notice, product type, brand and gram
 * weight from a GoodsDetailBean. Two tappable header rows expand and collapse the hint block and
 * the notice text, and each swaps its arrow image to match.
 */
package com.jalnolix.jalnolix.activities.mall.goodsDetail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

/**
 * The layout comes from getConvertViewId. Views are looked up in onInitView, and onClick receives
 * taps from views registered with findViewByIdOnClick.
 */
public class GoodsDetailFootView extends AbsView<AbsListenerTag, GoodsDetailBean> {

    private TextView mTv_hint, mTv_notice;
    private TextView mTv_type, mTv_brand, mTv_gram;

    private ImageView mIv_brand, mIv_notice;
    private LinearLayout mLl_hint;

    public GoodsDetailFootView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.footer_view_goods_detail;
    }

    @Override
    protected void onInitView() {
        // The hint and notice header layouts are looked up with findViewByIdOnClick, so their taps
        // reach onClick below.
        mTv_hint = findViewByIdNoClick(R.id.goods_detail_footer_hint_tv);
        mTv_notice = findViewByIdNoClick(R.id.goods_detail_footer_notice_tv);
        mTv_type = findViewByIdNoClick(R.id.goods_detail_header_type_tv);
        mTv_brand = findViewByIdNoClick(R.id.goods_detail_header_brand_tv);
        mTv_gram = findViewByIdNoClick(R.id.goods_detail_header_gram_tv);
        mIv_brand = findViewByIdNoClick(R.id.goods_detail_footer_hint_iv);
        findViewByIdOnClick(R.id.goods_detail_footer_hint_layout);
        mLl_hint = findViewByIdOnClick(R.id.goods_detail_footer_hint_ll);
        mIv_notice = findViewByIdNoClick(R.id.goods_detail_footer_notice_iv);
        findViewByIdOnClick(R.id.goods_detail_footer_notice_layout);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(GoodsDetailBean goodsDetailBean, int position) {
        super.setData(goodsDetailBean, position);
        onFormatView();
        // A null bean leaves every field as it was.
        if (goodsDetailBean == null) {
            return;
        }
        mTv_hint.setText(goodsDetailBean.getHint());
        mTv_notice.setText(goodsDetailBean.getNotice());
        // When the max gram is bigger than the min gram, a range is shown. For example, min 2 and
        // max 5 gives "2克~5克", with each number formatted by keepThreeDigits. When the values are
        // equal, only the min value is shown.
        if (NumberUtils.isBiggerFirst(goodsDetailBean.getMaxGram(), goodsDetailBean.getMinGram())) {
            mTv_gram.setText(NumberUtils.keepThreeDigits(goodsDetailBean.getMinGram()) + "克~" + NumberUtils.keepThreeDigits(goodsDetailBean.getMaxGram()) + "克");
        } else {
            mTv_gram.setText(NumberUtils.keepThreeDigits(goodsDetailBean.getMinGram()) + "克");
        }
        // ViewUtils.setGoodsType turns the type value into this label's text.
        ViewUtils.setGoodsType(mTv_type, goodsDetailBean.getType());
        mTv_brand.setText(goodsDetailBean.getBrandName());
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_footer_hint_layout:
                // Each header toggles its own section: the hint layout toggles mLl_hint and
                // mIv_brand, and the notice layout toggles mTv_notice and mIv_notice. An expanded
                // section gets the scjiantous arrow and a collapsed one gets scjiantoux.
                if (mLl_hint.getVisibility() == View.VISIBLE) {
                    mLl_hint.setVisibility(View.GONE);
                    mIv_brand.setImageResource(R.mipmap.scjiantoux_image);
                } else {
                    mLl_hint.setVisibility(View.VISIBLE);
                    mIv_brand.setImageResource(R.mipmap.scjiantous_image);
                }

                break;
            case R.id.goods_detail_footer_notice_layout:
                if (mTv_notice.getVisibility() == View.VISIBLE) {
                    mTv_notice.setVisibility(View.GONE);
                    mIv_notice.setImageResource(R.mipmap.scjiantoux_image);
                } else {
                    mTv_notice.setVisibility(View.VISIBLE);
                    mIv_notice.setImageResource(R.mipmap.scjiantous_image);
                }
                break;
        }
    }
}
