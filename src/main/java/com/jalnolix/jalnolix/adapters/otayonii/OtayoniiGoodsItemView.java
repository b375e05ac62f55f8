/*
 * Renders one redeemable gift row. The row shows the name, the price in beans, the market price in
 * yuan, an image, and an exchange button whose text, color and background reflect stock and the
 * user's usable beans. A divider is hidden when the bean reports isEnd. onInitView looks up the
 * child views once and registers only the row container as clickable. setData then rebuilds the
 * row's content on each bind. A tap anywhere on the row becomes a Default-tagged event with the
 * current bean and position.
 */
package com.jalnolix.jalnolix.adapters.otayonii;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.coupon.OtayoniiGoodsItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class OtayoniiGoodsItemView extends AbsView<AbsListenerTag,OtayoniiGoodsItemBean> {

    private TextView mTv_price;
    private TextView mTv_title;
    private TextView mTv_num;
    private TextView mTv_btn;
    private SimpleDraweeView mIv;
    private View split;

    public OtayoniiGoodsItemView(Activity context) {
        super(context);
    }
    @Override
    protected void onInitView() {
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_otayonii_goods_price_tv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_otayonii_goods_title_tv);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_otayonii_goods_num_tv);
        mTv_btn = (TextView) findViewByIdNoClick(R.id.item_otayonii_goods_btn);
        mIv =  findViewByIdNoClick(R.id.item_otayonii_goods_iv);
        split =  findViewByIdNoClick(R.id.item_otayonii_goods_split_view);
        findViewByIdOnClick(R.id.item_otayonii_goods_rl);
    }

    @Override
    public void setData(OtayoniiGoodsItemBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }




        mTv_title.setText(data.getGiftName());
        mTv_num.setText(data.getPrice()+"金豆");
        // The market price is formatted through NumberUtils.keepTwoDigits and followed by 元. The
        // text is then styled by TextViewUtils on the next line.
        mTv_price.setText(NumberUtils.keepTwoDigits(getData().getMarketPrice())+"元");
        TextViewUtils.setZhongHuaXianQingXi(mTv_price);
        // The image is loaded into a 100dp by 70dp box, with both sizes converted to pixels for
        // the screen density.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv,
                ScreenUtil.dip2px(getContext(),100),ScreenUtil.dip2px(getContext(),70));


        // Stock is checked before beans, so a balance of 0 or less shows 已售罄 however many beans
        // the user holds.
        if(data.getBalance()>0) {//库存
            // Only a price strictly above the usable beans disables the button. With usable beans
            // of 100, a price of 100 shows 立即兑换, while a price of 101 shows 金豆不足 in grey.
            if(data.getPrice()>data.getUsableBean()) {//金豆不足
                mTv_btn.setText("金豆不足");
                mTv_btn.setTextColor(0xff999999);
                mTv_btn.setBackgroundResource(R.drawable.bg_jiaonang_d_ddd_r16);
            }else{
                mTv_btn.setText("立即兑换");
                mTv_btn.setTextColor(0xffffffff);
                mTv_btn.setBackgroundResource(R.drawable.bg_590_d48_hori_gradient_r16);
            }
        }else {
            mTv_btn.setText("已售罄");
            mTv_btn.setTextColor(0xffffffff);
            mTv_btn.setBackgroundResource(R.drawable.bg_jiaonang_d_bbb_r16);
        }

        // Both branches set the visibility, so the divider never keeps a state left from an
        // earlier bind of this view.
        if(data.isEnd()){
            split.setVisibility(View.GONE);
        }else {
            split.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFormatView() {

    }


    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        // The button and other children were looked up without click registration, so only a tap
        // on this container id produces an event.
        if (v.getId() == R.id.item_otayonii_goods_rl) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }


    @Override
    protected int getConvertViewId() {
        return R.layout.item_otayonii_goods;
    }
}
