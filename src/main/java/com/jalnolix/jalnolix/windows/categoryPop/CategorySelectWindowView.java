/*
 * Renders an SKU chooser for one goods item: image and title, the SKUs as a flow of tags, a
 * quantity stepper, and price, gram and stock for the chosen SKU. setData picks the starting SKU
 * and wires the tag and stepper listeners. Each listener updates the shared selectedSku and numBuy
 * and then calls setSkuInfo, which writes the quantity into the SKU and redraws the figures. The
 * bottom buttons attach the chosen SKU to the goods bean and report tag One (cart) or Two (order);
 * the cancel icon reports Default.
 */
package com.jalnolix.jalnolix.windows.categoryPop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsDetailBean;
import com.app.data.bean.api.mall.SkuListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.flowTag.FlowTagLayout;
import com.app.framework.widget.flowTag.OnTagSelectListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.GoodsLabSelectAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.List;

public class CategorySelectWindowView extends AbsView<AbsListenerTag, GoodsDetailBean> {
    private TextView mTv_price, mTv_gram;
    private SimpleDraweeView mIv;
    private TextView mTv_title, mTv_stock;
    private ImageView mIv_add;
    private ImageView mIv_minus;
    private TextView mTv_num;
    private TextView mTv_buy, mTv_cart;
    private FlowTagLayout mFl;

    private int numBuy;// 购买数量

    private SkuListBean selectedSku;// 被选中的Sku

    private GoodsLabSelectAdapter labAdapter;

    /**
     * The same list object as the bean's SKU list; selection flags are changed in place, so the
     * bean sees every change.
     */
    private List<SkuListBean> values;

    public CategorySelectWindowView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_category_select;
    }

    @Override
    protected void onInitView() {
        mFl = (FlowTagLayout) findViewByIdOnClick(R.id.window_category_select_fl);
        mFl.setTagCheckedMode(1);
        mFl.setMarginRight(10);

        // Hidden until setSkuInfo runs for a selected SKU, at which point it becomes visible and
        // shows that SKU's stock.
        mTv_stock = findViewByIdOnClick(R.id.item_shopping_cart_stock_tv);

        // 加
        mIv_add = findViewByIdNoClick(R.id.item_shopping_cart_add_iv);
        // 减
        mIv_minus = findViewByIdNoClick(R.id.item_shopping_cart_minus_iv);
        // 数量
        mTv_num = findViewByIdNoClick(R.id.item_shopping_cart_num_tv);

        mTv_price = findViewByIdNoClick(R.id.item_shopping_cart_price_tv);
        mTv_gram = findViewByIdNoClick(R.id.item_shopping_cart_gram_tv);
        mIv = findViewByIdNoClick(R.id.item_shopping_cart_iv);
        mTv_title = findViewByIdNoClick(R.id.item_shopping_cart_title_tv);
        mTv_title = findViewByIdNoClick(R.id.item_shopping_cart_title_tv);

        // The cart button's container starts hidden; setData shows it again only for "GoodDetail"
        // items.
        findViewByIdNoClick(R.id.include_bottom_tab_left_ll).setVisibility(View.GONE);
        mTv_cart = findViewByIdOnClick(R.id.include_bottom_tab_left_tv);
        mTv_buy = findViewByIdOnClick(R.id.include_bottom_tab_right_tv);
        findViewByIdOnClick(R.id.window_category_select_cancel_iv);

        labAdapter = new GoodsLabSelectAdapter(getActivity());
        mFl.setAdapter(labAdapter);

        // Quantity starts at 1; the stepper never lets it go below 1.
        numBuy = 1;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(GoodsDetailBean goodsDetailBean, int position) {
        super.setData(goodsDetailBean, position);
        if (goodsDetailBean == null) {
            return;
        }

        // typeVal chooses the bottom buttons: "GoodDetail" keeps the default labels and shows the
        // cart button, "ExchangeGoldDetail" and every other value relabel the right button and
        // leave the cart button hidden.
        if (goodsDetailBean.getTypeVal().equals("GoodDetail")) { // 商品详情
            findViewByIdNoClick(R.id.include_bottom_tab_left_ll).setVisibility(View.VISIBLE);
        } else if (goodsDetailBean.getTypeVal().equals("ExchangeGoldDetail")) {
            mTv_buy.setText("立即换金");
        } else {
            mTv_buy.setText("立即提金");
        }

        mTv_num.setText("1");

        if (!ArrayUtils.listIsNull(goodsDetailBean.getSkuList())) {

            // The first SKU already flagged as selected wins. If none is flagged, the first SKU is
            // flagged and chosen, so a non-empty list always ends up with a selection.
            boolean isSelect = false;
            for (int i = 0; i < goodsDetailBean.getSkuList().size(); i++) {
                if (goodsDetailBean.getSkuList().get(i).isSelected()) {
                    selectedSku = goodsDetailBean.getSkuList().get(i);// 记录当前.选择
                    isSelect = true;
                    break;
                }
            }

            if (!isSelect) {
                goodsDetailBean.getSkuList().get(0).setSelected(true);

                selectedSku = goodsDetailBean.getSkuList().get(0);
            }

            setSkuInfo();
        }

        // Assigned even when the list is empty or null, and the tag listener below reads values
        // directly.
        values = goodsDetailBean.getSkuList();
        labAdapter.setList(values);

        ImageLoad.getImageLoad_All().setImageHeight(goodsDetailBean.getImgUrl(), mIv, ScreenUtil.dip2px(getContext(), 100));
        mTv_title.setText(goodsDetailBean.getName());


        // 选择SKU
        mFl.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // For each reported index, that SKU is flagged, the others are cleared, and the
                // quantity goes back to 1. Example: three SKUs and selectedList [1] give flags
                // false/true/false, selectedSku = values[1], numBuy = 1 and select = 1.
                if (selectedList != null && selectedList.size() > 0) {
                    int select = 0;
                    for (int index : selectedList) {
                        for (int i = 0; i < values.size(); i++) {
                            if (i == index) {
                                values.get(i).setSelected(true);
                                selectedSku = values.get(i);
                                numBuy = 1;
                                setSkuInfo();
                                select = i;
                            } else {
                                values.get(i).setSelected(false);
                            }
                        }
                    }
                    // Reports the pick as tag Four; CategorySelectPopWindow's listener does
                    // nothing for this tag.
                    onTagDataClick(getData(), select, AbsListenerTag.Four);
                    // Re-sets the list so the tags redraw from the updated flags.
                    labAdapter.setList(values);
                }
            }
        });

        // 加
        mIv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read back from the displayed text, so the number on screen is
                // the source for each step; nothing here limits it by stock.
                numBuy = Integer.parseInt(mTv_num.getText().toString());
                mIv_minus.setImageResource(R.mipmap.less_gaoliang_image);

                mIv_minus.setEnabled(true);
                numBuy++;
                setSkuInfo();
            }
        });

        // 减
        mIv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numBuy = Integer.parseInt(mTv_num.getText().toString());
                // At 1, minus only disables itself and dims its icon, so the quantity cannot drop
                // below 1.
                if (numBuy <= 1) {
                    mIv_minus.setEnabled(false);
                    mIv_minus.setImageResource(R.mipmap.less_image);
                } else {
                    mIv_add.setEnabled(true);
                    mIv_add.setImageResource(R.mipmap.plus_image);
                    numBuy--;
                    setSkuInfo();
                }
            }
        });
    }

    /**
     * 处理选中SKU相关信息
     */
    private void setSkuInfo() {
        if (selectedSku == null) {
            return;
        }

        // The quantity is stored on the SKU itself, so it travels with the SKU when setSelectSku
        // attaches it to the bean.
        selectedSku.setNum(numBuy);
        mTv_num.setText("" + (numBuy));
        // The minus icon looks dim at quantity 1 and highlighted from 2 up, matching whether a
        // decrement is possible.
        if (numBuy < 2) {
            mIv_minus.setImageResource(R.mipmap.less_image);
        } else {
            mIv_minus.setImageResource(R.mipmap.less_gaoliang_image);
        }

        // Price and grams are computed by ViewUtils from the quantity and the SKU's unit values.
        ViewUtils.setOrderPrice(mTv_price, numBuy, selectedSku.getPrice());
        ViewUtils.setOrderGram(mTv_gram, numBuy, selectedSku.getGram());


        mTv_stock.setVisibility(View.VISIBLE);
        mTv_stock.setText("库存" + selectedSku.getStock() + "件");

    }


    @Override
    public void onFormatView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.include_bottom_tab_left_tv:// 加入购物车
                // Nothing is reported until an SKU is chosen, which only happens when setData
                // received a non-empty SKU list.
                if (selectedSku == null) {
                    return;
                }
                // The chosen SKU, with its quantity, is attached to the bean before reporting, so
                // the receiver reads both from mData.
                mData.setSelectSku(selectedSku);
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                break;
            case R.id.include_bottom_tab_right_tv:// 立即下单
                if (selectedSku == null) {
                    return;
                }
                mData.setSelectSku(selectedSku);
                onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                break;
            case R.id.window_category_select_cancel_iv: // 取消
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
        }
    }

}
