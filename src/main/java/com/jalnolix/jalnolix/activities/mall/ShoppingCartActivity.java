/*
 * Shows the user's shopping cart: it loads cart items from the server, keeps them as the
 * activity's data list, and lets the user toggle selection, change quantities, delete items one at
 * a time or in bulk, and place an order from the selected items. Almost every local change ends in
 * setTotalPrice, which rebuilds selectedList and priceTotal from the selected items and refreshes
 * the total label and the select-all indicator. When the list is empty, it switches to an empty
 * layout that shows recommended goods. A title-bar toggle switches the bottom button between
 * ordering and deleting. A shared clickable flag lets only one quantity or removal request run at
 * a time, and remote changes are applied locally only after the server call succeeds.
 */
package com.jalnolix.jalnolix.activities.mall;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.mall.GoodsListBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.gridView.NoScrollGridView;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.GoodsListAdapter;
import com.jalnolix.jalnolix.adapters.mall.ShoppingCartAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The base activity's data slot, typed as a list of cart beans, is the single source of truth. It
 * is written in trolleyList through setData and read everywhere else through getData().
 */
public class ShoppingCartActivity extends BaseActivity<List<ShoppingCartBean>> {

    private TextView mTv_bottom_pay;
    private TextView mTv_bottom_price;
    private TextView mCb_all;
    private ListView mLv;
    private ShoppingCartAdapter mAdapter;

    /**
     * Sum of price times quantity over the selected items only. setTotalPrice recomputes it from
     * zero on each call rather than adjusting it per change.
     */
    private BigDecimal priceTotal;// 总价
    /**
     * Rebuilt by setTotalPrice on each call and holds the same bean objects as the data list. Bulk
     * delete and ordering both read it, so it must be current before either runs.
     */
    private List<ShoppingCartBean> selectedList;
    private NoScrollGridView mGv_goods;
    private GoodsListAdapter mAdapter_recommend;
    /**
     * Set to false when a quantity or removal request starts and back to true in both the success
     * and error callbacks, so taps made during a request are ignored.
     */
    private boolean clickable = true; // 是否可以执行操作，false时不可以
    private EmptyView emptyView;
    /**
     * Decides in onClick whether the bottom button deletes the selection or places an order.
     */
    private boolean isDelete;//是否是编辑状态
    private LinearLayout mLl_bottom_price;
    private ScrollView mSv_empty;
    /**
     * Starts true, so the first successful load selects every item. setTotalPrice keeps it in step
     * with the real selection, so the next select-all tap inverts what the user sees.
     */
    private boolean allSelected = true;
    private LinearLayout mLl_visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);

        // Views are looked up before data loading starts because the trolleyList callback writes
        // to them. Click listeners are attached last, after the adapters exist.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.activity_shopping_cart_srl);

        addTitleBar("购物袋");

        getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);

        mTv_bottom_pay = (TextView) findViewById(R.id.activity_shopping_cart_bottom_pay_tv);
        mTv_bottom_price = (TextView) findViewById(R.id.activity_shopping_cart_bottom_price_tv);
        mCb_all = (TextView) findViewById(R.id.activity_shopping_cart_select_all_tv);
        mLl_bottom_price = (LinearLayout) findViewById(R.id.activity_shopping_cart_bottom_price_ll);
        mLv = (ListView) findViewById(R.id.activity_shopping_cart_lv);
        mAdapter = new ShoppingCartAdapter(getActivity());
        mLv.setAdapter(mAdapter);

        mSv_empty = (ScrollView) findViewById(R.id.activity_shopping_cart_empty_container);
        mGv_goods = (NoScrollGridView) findViewById(R.id.include_goods_recommend_gv);
        mLl_visible = (LinearLayout) findViewById(R.id.activity_shopping_cart_visible_container);
        mAdapter_recommend = new GoodsListAdapter(getActivity());
        mGv_goods.setAdapter(mAdapter_recommend);

        getTitleBar().getRightTextView().setText("编辑");
        getTitleBar().getRightTextView().setTextColor(0XFF666666);
        // The edit action stays hidden until trolleyList returns a non-empty cart.
        getTitleBar().getRightTextView().setVisibility(View.GONE);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Both values are reset on each call. onInitData also runs again on the
        // "return_goods_detail" event, which starts the reload from a clean selection.
        selectedList = new ArrayList<>();// 选中的在结算需要加入到此集合
        priceTotal = new BigDecimal(0);
        trolleyList();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                if (tag == TitleBarView_Tag.left) {
                    finish();
                }
                if (tag == TitleBarView_Tag.right) {
                    // Toggling edit mode only relabels the button and hides or shows the price
                    // row. Item selection is kept, so the same selection can be deleted or
                    // ordered.
                    if (isDelete) {
                        isDelete = false;
                        getTitleBar().getRightTextView().setText("编辑");
                        mTv_bottom_pay.setText("下单");
                        mLl_bottom_price.setVisibility(View.VISIBLE);
                    } else {
                        isDelete = true;
                        getTitleBar().getRightTextView().setText("完成");
                        mLl_bottom_price.setVisibility(View.GONE);
                        mTv_bottom_pay.setText("删除所选");
                    }
                }
            }
        });
        mAdapter.setListener(new AbsTagDataListener<ShoppingCartBean, AbsListenerTag>() {
            @Override
            public void onClick(ShoppingCartBean data, int position, AbsListenerTag tag) {
                // Tags One and Two both forward the listener's int argument. trolleyQuantity and
                // dataChanged use that int as the item's new quantity.
                if (tag == AbsListenerTag.One) {//数量加减
                    trolleyQuantity(data, position);
                }
                if (tag == AbsListenerTag.Two) {//数量加减
                    trolleyQuantity(data, position);
                }
                // Tag Three flips one item's selection. Tag Four removes that single item right
                // away, without the confirmation dialog used for bulk delete.
                if (tag == AbsListenerTag.Three) {//选中状态
                    selectCartItem(data);
                }
                if (tag == AbsListenerTag.Four) {//删除
                    trolleyRemove(data);
                }
            }
        });

        // Tapping a recommended item opens its detail page with the item id and the "GoodDetail"
        // type.
        mAdapter_recommend.setListener(new AbsTagDataListener<GoodsBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsBean data, int position, AbsListenerTag tag) {
                //需要上传id
                IntentManage.getInstance().toGoodsDetailActivity(data.getId(),"GoodDetail");
            }
        });
    }

    /**
     * 设置总价格和结算数量
     */
    private void setTotalPrice() {
        // Empty cart: show the empty scroll view, hide the edit action and load recommendations.
        // allSelected is set to false, so the next select-all tap passes true.
        if (ArrayUtils.listIsNull(getData())) {
            mSv_empty.setVisibility(View.VISIBLE);
            mLl_visible.setVisibility(View.GONE);
            getTitleBar().getRightTextView().setVisibility(View.GONE);
            mTv_bottom_price.setText(StringUtils.getRMB() + 0);
            findMallGoodsList();
            allSelected = false;
        } else {

            // Cleared and rebuilt each time, so beans that have just been deleted or deselected
            // drop out of the selection.
            selectedList.clear();
            priceTotal = new BigDecimal(0);
            for (int i = 0; i < getData().size(); i++) {
                ShoppingCartBean data = getData().get(i);
                if (data.isSelected()) {
                    selectedList.add(data);
                    // For example, selected items at price 12.5 with quantity 2 and price 3 with
                    // quantity 1 give 25.0 + 3 = 28.0.
                    priceTotal = priceTotal.add(NumberUtils.toBigDecimal(data.getPrice()).multiply(NumberUtils.toBigDecimal(data.getQuantity())));
                }
            }

            // compareTo is used here because BigDecimal.equals also compares scale, so 0.00 would
            // not equal 0. compareTo treats them as equal.
            switch (priceTotal.compareTo(new BigDecimal(0))) {
                case 0://相等 这里不需要用到大于和小于
                    //购物车数字为0
                    mTv_bottom_price.setText(StringUtils.getRMB() + 0);
                    break;
                default:
                    //有数字时，保留小数点
                    mTv_bottom_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(priceTotal));
            }

            // The checked icon appears only when every item is selected. The label always shows
            // the selected count; for example, 3 of 5 selected shows "全选(3)" with the unchecked
            // icon.
            if (selectedList.size() == 0) {
                mTv_bottom_pay.setEnabled(true);
                allSelected = false;
                TextViewUtils.setCompoundDrawables(mCb_all, R.mipmap.weixuanzhong_image, "全选(" + selectedList.size() + ")", ViewLocation.left);
            } else {
                mTv_bottom_pay.setEnabled(true);
                if (selectedList.size() == getData().size()) {
                    allSelected = true;
                    TextViewUtils.setCompoundDrawables(mCb_all, R.mipmap.gouwuche_xuanzhong_dagou, "全选(" + selectedList.size() + ")", ViewLocation.left);
                } else {
                    allSelected = false;
                    TextViewUtils.setCompoundDrawables(mCb_all, R.mipmap.weixuanzhong_image, "全选(" + selectedList.size() + ")", ViewLocation.left);
                }
            }
        }
    }

    private void selectCartItem(ShoppingCartBean cartBean) {
        for (int i = 0; i < getData().size(); i++) {
            // Every bean with a matching id gets the inverse of the clicked bean's current state,
            // so the clicked bean's flag must be read before any write changes it.
            if (cartBean.getId() == getData().get(i).getId()) {
                getData().get(i).setSelected(!cartBean.isSelected());
            }
        }
        // The adapter is refreshed first, then totals and the select-all state are recomputed from
        // the updated flags.
        mAdapter.setList(getData());
        setTotalPrice();
    }

    /**
     * 全选或全不选
     *
     * @param isAll 是否全选
     */
    private void selectCartAll(boolean isAll) {
        if (ArrayUtils.listIsNull(getData())) {
            return;
        }
        // Every item gets the same selected flag, and its deleteClose flag is set to that same
        // value.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected( isAll);
            getData().get(i).setDeleteClose(isAll);
        }
        mAdapter.setList(getData());
        setTotalPrice();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_shopping_cart_bottom_pay_tv: {
                // The bottom button needs a non-empty cart and a non-empty selection in both
                // modes. After that check, isDelete chooses between the confirmation dialog and
                // the order screen.
                if (ArrayUtils.listIsNull(getData()) == true || ArrayUtils.listIsNull(selectedList) == true) {
                    ToastUtils.showCenter("请选择商品");
                    return;
                } else {
                    if (isDelete) {
                        showDeletePop();
                    } else {
                        cartOrder();
                    }
                }
                break;
            }
            case R.id.activity_shopping_cart_select_all_tv: {
                // The cached flag is flipped and applied to every item. Because setTotalPrice
                // resyncs the flag, a tap after manually selecting every item clears them all.
                allSelected = !allSelected;
                selectCartAll(allSelected);
                break;
            }
        }
    }

    /**
     * 查找商城商品列表
     */
    private void findMallGoodsList() {

        // Fills the recommendation grid shown in the empty state. A null response, null data or an
        // empty list clears the grid.
        ApiUtils.getMall().mallGoodsList(1, 4, 0,
                new JsonCallback<RequestBean<GoodsListBean>>() {

                    @Override
                    public void onSuccess(RequestBean<GoodsListBean> requestBean, Call call, Response response) {
                        if (requestBean == null || requestBean.getData() == null || ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                            mAdapter_recommend.setList(null);
                        } else {
                            mAdapter_recommend.setList(requestBean.getData().getDataList());
                        }
                    }
                });
    }

    /**
     * 购物车列表
     */
    private void trolleyList() {
        ApiUtils.getMall().trolleyList(new DialogCallback<RequestBean<List<ShoppingCartBean>>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<List<ShoppingCartBean>> listRequestBean, Call call, Response response) {
                // A non-empty response shows the cart layout and hides both the empty scroll view
                // and the empty view.
                if (listRequestBean != null && !ArrayUtils.listIsNull(listRequestBean.getData())) {
                    getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
                    mSv_empty.setVisibility(View.GONE);
                    mLl_visible.setVisibility(View.VISIBLE);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    // setData must come first because selectCartAll and setTotalPrice read
                    // getData(). selectCartAll then applies allSelected to every loaded item,
                    // which means all items on the first load.
                    setData(listRequestBean.getData());
                    selectCartAll(allSelected);
                    mAdapter.setList(listRequestBean.getData());
                    setTotalPrice();
                } else {
                    // The empty response shows the recommendation layout with a zero total. It
                    // does not call setData, so getData() keeps whatever list it held before.
                    mSv_empty.setVisibility(View.VISIBLE);
                    mLl_visible.setVisibility(View.GONE);
                    mTv_bottom_price.setText(StringUtils.getRMB() + 0);
                    findMallGoodsList();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed load shows a retry image, and tapping it calls onRefresh.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onRefresh();
                    }
                });
            }
        });
    }

    /**
     * 购物车修改商品数量
     */
    private void trolleyQuantity(ShoppingCartBean cartBean, int num) {

        // Ignores the request while another quantity or removal call is in flight.
        if (!clickable) {
            return;
        }
        clickable = false;

        ApiUtils.getMall().trolleyQuantity(cartBean.getId(), num, new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ShoppingCartBean>> listRequestBean, Call call, Response response) {
                clickable = true;

                // The local quantity changes only after the server accepts it. On error, clickable
                // is re-enabled and the list stays as it was.
                dataChanged(cartBean, num);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                clickable = true;
            }
        });
    }

    /**
     * 删除单个购物车商品项
     */
    private void trolleyRemove(ShoppingCartBean cartBean ) {
        if (!clickable ) {
            return;
        }
        clickable = false;
        // The id is sent as a string because the same endpoint takes a comma-separated id list for
        // bulk removal.
        ApiUtils.getMall().trolleyRemove(cartBean.getId() + "", new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ShoppingCartBean>> listRequestBean, Call call, Response response) {
                // After success, the item is dropped locally from both the data list and the
                // selection.
                clickable = true;
                cartDeleteOne( cartBean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                clickable = true;
            }
        });
    }

    /**
     * 批量删除购物车商品项
     */
    private void trolleyRemove() {

        // An empty selection returns early. This also guarantees the id string below ends in a
        // comma that can be trimmed.
        if (!clickable || ArrayUtils.listIsNull(selectedList)) {
            return;
        }
        clickable = false;
        // Builds "id,id,...," and sends it without the trailing comma; for example, ids 7 and 9
        // become "7,9".
        StringBuffer values = new StringBuffer("");
        for (int i = 0; i < selectedList.size(); i++) {
            values.append(selectedList.get(i).getId() + ",");
        }
        values.substring(0, values.length() - 1);
        ApiUtils.getMall().trolleyRemove(values.substring(0, values.length() - 1), new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ShoppingCartBean>> listRequestBean, Call call, Response response) {
                clickable = true;
                // Local removal runs only after the server confirms, using the selection as it is
                // at that moment.
                cartDelete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                clickable = true;
            }
        });
    }
    /**
     * Removes the bean with the given id from both the data list and selectedList. Every bean
     * visited in the data list also gets deleteClose set to true.
     */
    private void cartDeleteOne(ShoppingCartBean cartBean) {
        Iterator<ShoppingCartBean> iterator = getData().iterator();

        while (iterator.hasNext()) {
            ShoppingCartBean cart = iterator.next();
            cart.setDeleteClose(true);
            if (cart.getId() == cartBean.getId()) {
                iterator.remove();
            }
        }

        Iterator<ShoppingCartBean> iterator1 = selectedList.iterator();
        while (iterator1.hasNext()) {
            ShoppingCartBean cart = iterator1.next();
            if (cart.getId() == cartBean.getId()) {
                iterator1.remove();
            }
        }
        mAdapter.setList(getData());
        setTotalPrice();

    }

    /**
     * Removes each data bean whose id matches any selected bean. selectedList itself is not
     * cleared here; setTotalPrice rebuilds it from what remains.
     */
    private void cartDelete() {

        Iterator<ShoppingCartBean> its = getData().iterator();

        while (its.hasNext()) {
            ShoppingCartBean bean = its.next();

            for (int i = 0; i < selectedList.size(); i++) {
                if (bean.getId() == selectedList.get(i).getId()) {
                    its.remove();
                }
            }
        }
        mAdapter.setList(getData());
        setTotalPrice();

    }

    /**
     * 在修改数量的时候，listview也自动更新
     * 价格数量也会重新计算
     *
     * @param cartBean 要被改变的项
     */
    private void dataChanged(ShoppingCartBean cartBean, int num) {
        // Only the first bean with a matching id is updated because of the break, and the new
        // quantity is then priced by setTotalPrice.
        for (int i = 0; i < getData().size(); i++) {
            if (cartBean.getId() == getData().get(i).getId()) {
                getData().get(i).setQuantity(num);
                break;
            }
        }
        mAdapter.setList(getData());
        setTotalPrice();

    }

    /**
     * 购物车下单
     */
    private void cartOrder() {
        // Maps each selected bean to an order line. The list keeps cart order because selectedList
        // is filled in data order.
        List<ItemListBean> list = new ArrayList<>();
        int size = selectedList.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean bean = selectedList.get(i);
            ItemListBean item = new ItemListBean();
            item.setGoodsGram(NumberUtils.toBigDecimal(bean.getGram())); //黄金克重
            item.setGoodsPrice(NumberUtils.toBigDecimal(bean.getPrice())); //商品价格
            item.setNum(bean.getQuantity());  //购物数量
            item.setGoodsName(bean.getName());
            item.setImgUrl(bean.getImgUrl());
            item.setGoodsId(bean.getId());
            item.setProcessCost(NumberUtils.toBigDecimal(bean.getProcessCost()));//商品工艺费
            item.setId(bean.getSkuId()); //商品sku
            // Stock is fixed at 1, and each line is tagged "GoodDetail", the same type passed to
            // the order screen.
            item.setStock(1);
            item.setTypeVal("GoodDetail");
            item.setFreight(NumberUtils.toBigDecimal(bean.getFreight()));
            item.setDiscount(bean.getDiscount());
            list.add(item);
        }
        IntentManage.getInstance().toGoodsOrderActivity(list, "GoodDetail");

    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // "result_return" closes the cart. "return_goods_detail" reruns onInitData, which resets
        // the selection and total and fetches the cart again.
        if (event == null) {
            return;
        }

        if (!TextUtils.isEmpty(event.eventType) &&
                event.eventType.equals("result_return")) {
            finish();
        }
        if (!TextUtils.isEmpty(event.eventType) &&
                event.eventType.equals("return_goods_detail")) {
            onInitData();
        }

    }

    private void showDeletePop() {
        // The dialog is built on the application's current activity. Confirming starts the bulk
        // removal and closes the dialog at once, and the list updates later when the request
        // succeeds.
        new MyBuilder1Image1Text2Btn(BaseApplication.getInstance().getCurrentActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData obj = new MyBuilder1Image1Text2BtnData();
                obj.myResId = -1;
                obj.myContent = "是否要删除所选商品";
                obj.myOk = "是";
                obj.myCancel = "否";

                obj.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom_right;
                obj.leftBtnBg = R.drawable.bg_jiaonang_d_eee_bottom_left_r8;
                obj.contentColor = 0XFF333333;
                obj.contentSize = 16;
                obj.isWebData = false;

                return obj;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // trolleyRemove is called with no arguments, so it removes everything in
                // selectedList rather than one item.
                trolleyRemove();
                dialog.dismiss();
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


}
