/*
 * Shows one product's detail page. It reads a product id and a mode string ("GoodDetail",
 * "ExchangeGoldDetail" or "DrawGoldDetail") from the intent, fetches the product, then fills a
 * ListView whose header, image rows and footer all come from the fetched GoodsDetailBean. The two
 * bottom buttons first run a user_online request. Then they either add the product to the cart or
 * build a one-item order and open the order screen; a product with several SKUs goes through a SKU
 * popup instead. Two boolean flags, clickable and trolleyAdd, block repeated taps while requests
 * are in flight, and the mode string also decides whether the cart icon and its badge are shown.
 */
package com.jalnolix.jalnolix.activities.mall.goodsDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsDetailBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.data.bean.api.mall.SkuListBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.shadow.ShadowContainer;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.goodsDetail.GoodsDetailAdapter;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.categoryPop.CategorySelectPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseActivity<GoodsDetailBean> {

    //列表
    private ListView mLv_content;

    /**
     * Bottom bar holding the cart and buy buttons; it stays hidden until onSetViewData runs with
     * loaded data.
     */
    private ShadowContainer mLl_bottom;
    private TextView mTv_cart, mTv_buy;

    //头尾
    private GoodsDetailHeaderView mHeaderView;
    /**
     * Footer row built from the same bean as the header; see GoodsDetailFootView.
     */
    private GoodsDetailFootView mFooterView;

    //蒙板
    private EmptyView emptyView;

    //返回顶部
    private ImageView mIv;

    //适配器
    private GoodsDetailAdapter mAdapter;

    //商品Id
    private long productId;

    //购物车商品id
    private long skuVal;
    //type
    private String typeVal;
    //购物车数量
    private int quantityVal;

    /**
     * The order of these calls matters: onInitIntent must set typeVal before onInitView calls
     * typeVal.equals. This first onSetViewData call returns at once because no data has been
     * loaded yet; the real fill happens when the request started by onInitData succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // The extras are read only when getIntentData succeeds. A missing "Id" extra leaves
        // productId at 0, which onInitData treats as nothing to load.
        if (getIntentData()) {
            productId = mIntentData.getLongExtra("Id", 0);
            typeVal = mIntentData.getStringExtra("Type");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Pull-to-refresh is turned off, so data is loaded only through onInitData and the retry
        // tap on the empty view.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh).setEnabled(false);
        addTitleBar("商品详情");
        mIv = findViewById(R.id.activity_goods_detail_back_top_iv);
        mIv.setVisibility(View.GONE);
        mLv_content = findViewById(R.id.include_lv);
        mLl_bottom = findViewById(R.id.activity_buy_detail_tab_ll);
        mLl_bottom.setVisibility(View.GONE);
        mHeaderView = new GoodsDetailHeaderView(getActivity());
        // Header and footer are added before setAdapter so the list wraps the adapter with them;
        // the adapter itself only holds the image list.
        mLv_content.addHeaderView(mHeaderView.getConvertView());
        mFooterView = new GoodsDetailFootView(getActivity());
        mLv_content.addFooterView(mFooterView.getConvertView());
        mAdapter = new GoodsDetailAdapter(getActivity());
        mLv_content.setAdapter(mAdapter);

        mTv_cart = findViewById(R.id.activity_buy_detail_tab_left_tv);
        mTv_buy = findViewById(R.id.activity_buy_detail_tab_right_tv);
        emptyView = findViewById(R.id.include_empty_view);

        // The mode changes the screen: GoodDetail shows the cart icon in the title bar, while the
        // exchange and draw modes hide the add-to-cart button and relabel the buy button.
        if (typeVal.equals("GoodDetail")) {
            getTitleBar().getRightImage().setVisibility(View.VISIBLE);
            getTitleBar().getRightImage().setImageResource(R.mipmap.shangcheng_gouwuche_image);
        }

        if (typeVal.equals("ExchangeGoldDetail")) {
            findViewById(R.id.activity_buy_detail_tab_left_tv).setVisibility(View.GONE);
            mTv_buy.setText("立即换金");
        }

        if (typeVal.equals("DrawGoldDetail")) {
            findViewById(R.id.activity_buy_detail_tab_left_tv).setVisibility(View.GONE);
            mTv_buy.setText("立即提金");
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // An id of 0 means no product was passed; no request is sent and the page stays empty.
        if (productId == 0) {
            return;
        }
        ApiUtils.getMall().goodsDetail(productId, new DialogCallback<RequestBean<GoodsDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<GoodsDetailBean> goodsDetailBeanRequestBean, Call call, Response response) {
                // A null body is handled like a network error: the empty view shows a retry image,
                // and tapping it calls onInitData again.
                if (goodsDetailBeanRequestBean == null) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            onInitData();
                        }
                    });
                    return;
                }
                // A successful load re-enables the bottom buttons.
                clickable = true;
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                // The mode is stored on the bean so the SKU popup hands it back in its result;
                // showCategoryPop passes goodsDetailBean.getTypeVal() to the order screen.
                goodsDetailBeanRequestBean.getData().setTypeVal(typeVal);
                setData(goodsDetailBeanRequestBean.getData());
                onSetViewData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onInitData();
                    }
                });
            }
        });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Nothing to show until a load has succeeded; onCreate's first call stops here.
        if (getData() == null) {
            return;
        }
        getTitleBar().setTitle(getData().getName());
        mLl_bottom.setVisibility(View.VISIBLE);
        mAdapter.setList(getData().getImgList());
        // Position -1 is passed because header and footer are not adapter rows.
        mHeaderView.setData(getData(), -1);
        mFooterView.setData(getData(), -1);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag titleBarView_tag) {
                if (titleBarView_tag == TitleBarView_Tag.left) {
                    finish();
                }
                // The right title image opens the cart only in GoodDetail mode, and only when
                // ViewUtils.canNext(true) allows it.
                if (titleBarView_tag == TitleBarView_Tag.right && typeVal.equals("GoodDetail")) {
                    if (!ViewUtils.canNext(true)) {
                        return;
                    }
                    IntentManage.getInstance().toShoppingCartActivity();
                }
            }
        });
        mLv_content.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The back-to-top button is updated only when scrolling stops. It is shown when
                // the last row is visible and hidden when the first row is visible; in between it
                // keeps its state. getCount includes header and footer, so the last position is
                // the footer row.
                if (i == SCROLL_STATE_IDLE) {
                    if (mLv_content.getLastVisiblePosition() == mLv_content.getCount() - 1) {
                        mIv.setVisibility(View.VISIBLE);
                    } else {
                        if (mLv_content.getFirstVisiblePosition() == 0) {
                            mIv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_buy_detail_tab_left_tv:
                // The button needs loaded data with at least one SKU, otherwise there is nothing
                // to add to the cart.
                if (getData() == null || ArrayUtils.listIsNull(getData().getSkuList())) {
                    return;
                }
                if (!ViewUtils.canNext(true)) {
                    return;
                }
                if (!clickable) {
                    return;
                }
                // clickable stays false until user_online answers, so a second tap cannot start a
                // second request; both callbacks set it back to true.
                clickable = false;
                ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
                    @Override
                    public void onSuccess(RequestBean<DBUserModel> dbUserModelRequestBean, Call call, Response response) {
                        clickable = true;
                        // With exactly one SKU, that SKU is added directly with quantity 1. For
                        // example, a single SKU with id 42 gives skuVal 42 and quantityVal 1. With
                        // more SKUs, the popup lets the user choose.
                        if (getData().getSkuList().size() == 1) {
                            skuVal = getData().getSkuList().get(0).getId();
                            quantityVal = 1;
                            shoppingTrolley();
                        } else {
                            showCategoryPop();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        clickable = true;
                    }
                });
                break;
            case R.id.activity_buy_detail_tab_right_tv:
                // Buying also needs a nonzero productId, on top of the same data and SKU checks as
                // the cart button.
                if (productId == 0 || getData() == null || ArrayUtils.listIsNull(getData().getSkuList())) {
                    return;
                }
                if (!ViewUtils.canNext(true)) {
                    return;
                }
                if (!clickable) {
                    return;
                }
                clickable = false;
                ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
                    @Override
                    public void onSuccess(RequestBean<DBUserModel> dbUserModelRequestBean, Call call, Response response) {
                        clickable = true;
                        // With one SKU, a single ItemListBean is built from that SKU and the
                        // product fields, with quantity 1, and sent straight to the order screen
                        // together with the current mode.
                        if (getData().getSkuList().size() == 1) {
                            skuVal = getData().getSkuList().get(0).getId();
                            quantityVal = 1;
                            List<ItemListBean> itemListBeans = new ArrayList<>();
                            SkuListBean sku = getData().getSkuList().get(0);
                            ItemListBean itemListBean = new ItemListBean();
                            itemListBean.setGoodsGram(sku.getGram());
                            itemListBean.setGoodsPrice(sku.getPrice());
                            itemListBean.setNum(quantityVal);
                            itemListBean.setGoodsId(sku.getGoodsId());
                            itemListBean.setGoodsName(getData().getName());
                            itemListBean.setImgUrl(getData().getImgUrl());
                            itemListBean.setProcessCost(getData().getProcessCost());
                            itemListBean.setId(sku.getId());
                            itemListBean.setDiscount(getData().getDiscount());
                            itemListBean.setStock(sku.getStock());
                            itemListBean.setTypeVal(typeVal);
                            // A missing freight is sent as zero, so the order screen never
                            // receives a null freight.
                            if (getData().getFreight() == null) {
                                itemListBean.setFreight(new BigDecimal(0));
                            } else {
                                itemListBean.setFreight(getData().getFreight());
                            }
                            itemListBean.setTakeInDiscount(getData().getTakeInDiscount());
                            itemListBean.setTakeInMaxGram(getData().getTakeInMaxGram());
                            itemListBeans.add(itemListBean);
                            IntentManage.getInstance().toGoodsOrderActivity(itemListBeans, typeVal);
                        } else {
                            showCategoryPop();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        clickable = true;
                    }
                });
                break;
            case R.id.activity_goods_detail_back_top_iv:
                // Back to top: stackFromBottom is set to true and then back to false, so the list
                // lays itself out again from its top row; the button is hidden afterwards.
                if (!mLv_content.isStackFromBottom()) {
                    //设置ListView是否从最底部开始显示
                    mLv_content.setStackFromBottom(true);
                }
                mLv_content.setStackFromBottom(false);
                mIv.setVisibility(View.GONE);
                break;
        }

    }

    //SKU选择框
    private void showCategoryPop() {
        // The popup gets the whole bean and returns it with getSelectSku() filled in. Tag One adds
        // the chosen SKU and its quantity to the cart. Tag Two builds a one-item order like the
        // buy button does, but uses the chosen quantity instead of 1.
        CategorySelectPopWindow popWindow = new CategorySelectPopWindow(getActivity());
        popWindow.setPopData(getData());
        popWindow.setListener(new AbsTagDataListener<GoodsDetailBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsDetailBean goodsDetailBean, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.One) {
                    skuVal = goodsDetailBean.getSelectSku().getId();
                    quantityVal = goodsDetailBean.getSelectSku().getNum();
                    shoppingTrolley();
                }
                if (tag == AbsListenerTag.Two) {
                    List<ItemListBean> itemListBeans = new ArrayList<>();
                    SkuListBean skuListBean = goodsDetailBean.getSelectSku();
                    ItemListBean itemListBean = new ItemListBean();
                    itemListBean.setGoodsGram(skuListBean.getGram());
                    itemListBean.setGoodsPrice(skuListBean.getPrice());
                    itemListBean.setNum(skuListBean.getNum());
                    itemListBean.setGoodsName(goodsDetailBean.getName());
                    itemListBean.setImgUrl(goodsDetailBean.getImgUrl());
                    itemListBean.setProcessCost(goodsDetailBean.getProcessCost());
                    itemListBean.setId(skuListBean.getId());
                    itemListBean.setDiscount(goodsDetailBean.getDiscount());
                    itemListBean.setStock(skuListBean.getStock());
                    itemListBean.setGoodsId(skuListBean.getGoodsId());
                    itemListBean.setTypeVal(typeVal);
                    // Freight and the take-in fields come from the activity's loaded data; the
                    // other fields come from the bean the popup returned.
                    if (getData().getFreight() == null) {
                        itemListBean.setFreight(new BigDecimal(0));
                    } else {
                        itemListBean.setFreight(getData().getFreight());
                    }
                    itemListBean.setTakeInDiscount(getData().getTakeInDiscount());
                    itemListBean.setTakeInMaxGram(getData().getTakeInMaxGram());
                    itemListBeans.add(itemListBean);
                    IntentManage.getInstance().toGoodsOrderActivity(itemListBeans, goodsDetailBean.getTypeVal());
                }
            }
        });
        // The popup is anchored to the root view of the list.
        popWindow.showAtLocation(mLv_content.getRootView());
    }

    /**
     * True when no add-to-cart request is running. It is separate from clickable because
     * shoppingTrolley is also reached from the popup, which does not go through the clickable
     * check.
     */
    private boolean trolleyAdd = true;

    //添加购物车
    private void shoppingTrolley() {
        // While an add-to-cart request is running, further calls are ignored; both callbacks reset
        // the flag.
        if (!trolleyAdd) {
            return;
        }
        trolleyAdd = false;
        ApiUtils.getMall().shoppingTrolley(skuVal, quantityVal, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
                trolleyAdd = true;
                ToastUtils.showCenter("放入成功，在购物袋等您");
                // After a successful add, the cart list is fetched again so the title icon shows
                // the red-dot version.
                trolleyList();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                trolleyAdd = true;
            }
        });
    }

    /**
     * Defaults to false, so the buttons do nothing until onResume or a successful load sets it
     * true. It is false again while a user_online check is running.
     */
    private boolean clickable;

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // "result_return" and "return_exchange" events close this screen; "return_goods_detail"
        // reloads the product.
        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("result_return")) {
            finish();
        }
        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("return_exchange")) {
            finish();
        }
        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("return_goods_detail")) {
            onInitData();
        }
    }

    @Override
    protected void onResume() {
        // The header banner is resumed before super.onResume and paused before super.onPause.
        if (mHeaderView != null) {
            mHeaderView.bannerResume();
        }
        super.onResume();
        // Each resume re-enables the buttons and refreshes the cart badge, for example after
        // returning from the cart or order screens.
        clickable = true;
        trolleyList();
    }

    private void trolleyList() {
        // The cart is fetched only when isLoginNoToActivity returns true and the screen is in
        // GoodDetail mode, the only mode that shows the cart icon.
        if (IntentManage.getInstance().isLoginNoToActivity() && typeVal.equals("GoodDetail")) {
            ApiUtils.getMall().trolleyList(new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
                @Override
                public void onSuccess(RequestBean<List<ShoppingCartBean>> listRequestBean, Call call, Response response) {
                    // An empty or missing cart list shows the plain cart icon; any items show the
                    // red-dot icon.
                    if (listRequestBean == null || ArrayUtils.listIsNull(listRequestBean.getData())) {
                        getTitleBar().getRightImage().setVisibility(View.VISIBLE);
                        getTitleBar().getRightImage().setImageResource(R.mipmap.shangcheng_gouwuche_image);
                    } else {
                        getTitleBar().getRightImage().setVisibility(View.VISIBLE);
                        getTitleBar().getRightImage().setImageResource(R.mipmap.hongdian_gouwuche_image);
                    }
                }

                // Errors are ignored, so the icon keeps whatever it last showed.
                @Override
                public void onError(Call call, Response response, Exception e) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        if (mHeaderView != null) {
            mHeaderView.bannerPause();
        }
        super.onPause();
    }
}
