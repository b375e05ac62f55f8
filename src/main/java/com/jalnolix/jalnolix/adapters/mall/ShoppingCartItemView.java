/*
 * Shows one shopping cart line in a left-swipe container and turns taps into tagged events.
 * setData copies the bean's quantity into numVal, then paints the title, the count, the price, the
 * gram text, the selection tick and the image. Plus and minus send numVal plus or minus one in the
 * event's position argument; delete and select send the row position. A tap never changes numVal
 * itself, so the shown count moves only when the owner rebinds the row with an updated bean.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class ShoppingCartItemView extends AbsView<AbsListenerTag, ShoppingCartBean> {
    private TextView mTv_num, mTv_price, mTv_title, mTv_gram;
    private SimpleDraweeView mIv;
    private ImageView mIv_select, mIv_add, mIv_minus;
    /**
     * Displayed quantity and the base for the plus and minus requests. It starts at 1 in
     * onInitView and is replaced by getQuantity on each setData.
     */
    private int numVal;
    private SwipeMenuLayout swipeMenuLayout;

    public ShoppingCartItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_shopping_cart_ll);
        mIv_add = (ImageView) findViewByIdOnClick(R.id.item_shopping_cart_add_iv);
        mIv_minus = (ImageView) findViewByIdOnClick(R.id.item_shopping_cart_minus_iv);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_num_tv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_price_tv);
        mTv_gram = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_gram_tv);
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_shopping_cart_iv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_title_tv);
        mIv_select = (ImageView) findViewByIdOnClick(R.id.item_shopping_cart_select_iv);
        swipeMenuLayout = (SwipeMenuLayout) findViewByIdOnClick(R.id.item_shopping_cart_container);
        findViewByIdOnClick(R.id.item_shopping_cart_delete_tv);
        swipeMenuLayout.setLeftSwipe(true);//设置左滑
        onFormatView();
        numVal = 1;
    }

    @Override
    public void setData(ShoppingCartBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        // When the bean is flagged with isDeleteClose, the swipe menu is closed at once on bind.
        if (data.isDeleteClose()) {
            swipeMenuLayout.quickClose();
        }
        mTv_title.setText(data.getName());
        // Must be set before setGoodsInfoWithNum, which reads it for the count text and the minus
        // icon.
        numVal=data.getQuantity();
        setGoodsInfoWithNum();
        if (data.isSelected()) {
            mIv_select.setImageResource(R.mipmap.gouwuche_xuanzhong_dagou);
        } else {
            mIv_select.setImageResource(R.mipmap.weixuanzhong_image);
        }
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv, ScreenUtil.dip2px(getContext(), 100));
    }

    /**
     * Reads mData rather than a parameter, so it is only called after super.setData inside
     * setData.
     */
    private void setGoodsInfoWithNum(){
        mTv_num.setText("" + numVal);
        // Below 2 the minus icon stays plain; from 2 upward it is highlighted and re-enabled. For
        // example, quantity 1 shows less_image and quantity 2 shows less_gaoliang_image.
        if (numVal < 2) {
            mIv_minus.setImageResource(R.mipmap.less_image);
        } else {
            mIv_minus.setImageResource(R.mipmap.less_gaoliang_image);
            mIv_minus.setEnabled(true);
        }
        // Price and gram pass a fixed 1 as the second argument, not numVal, so these texts do not
        // follow the count shown.
        ViewUtils.setOrderPrice(mTv_price, 1, NumberUtils.toBigDecimal(mData.getPrice()));
        ViewUtils.setOrderGram(mTv_gram, 1, NumberUtils.toBigDecimal(mData.getGram()));
    }

    public void onFormatView() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.item_shopping_cart_add_iv:
                mIv_minus.setImageResource(R.mipmap.less_gaoliang_image);
                mIv_minus.setEnabled(true);
                // The new value goes in the position slot with tag Two. For example, numVal 3
                // sends 4, and numVal stays 3 until the next setData.
                int numAdd = numVal + 1;
                onTagDataClick(mData, numAdd, AbsListenerTag.Two);
                break;
            case R.id.item_shopping_cart_minus_iv:
                // At 1 or below the minus button is disabled and no event is sent, so this view
                // never requests a quantity under 1.
                if (numVal <= 1) {
                    mIv_minus.setEnabled(false);
                    mIv_minus.setImageResource(R.mipmap.less_image);
                    return;
                }
                mIv_add.setEnabled(true);
                mIv_add.setImageResource(R.mipmap.plus_image);
                // For example, numVal 3 sends 2 with tag One, after the plus button has been
                // re-enabled.
                int numRemove = numVal - 1;
                onTagDataClick(mData, numRemove, AbsListenerTag.One);
                break;
            case R.id.item_shopping_cart_delete_tv:
                // Delete and select send the row position instead of a quantity, tagged Four and
                // Three.
                onTagDataClick(mData, mPosition, AbsListenerTag.Four);
                break;
            case R.id.item_shopping_cart_select_iv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Three);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_shopping_cart;
    }

    @Override
    protected void onClickView() {

    }

}
