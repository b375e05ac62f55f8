/*
 * Shows a paged list of mall goods in a pull-to-refresh list, and taps on an item open a goods
 * detail screen. The "Type" intent extra sets the mode. "ExchangeList" requests goods type 2 and
 * opens exchange details, while "MallList" adds a cart icon to the title bar, and that icon is
 * updated from the cart contents on resume. onCreate reads the intent before building views and
 * loading data, so typeVal is set before the title bar, the request type and the click routing
 * read it. Every page load goes through findMallGoodsList, which is called from refresh, from the
 * adapter's add-data callback and from the empty view's retry.
 */
package com.jalnolix.jalnolix.activities.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.mall.GoodsListBean;
import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.home.HomeJalnoLixMallAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GoldMallListActivity extends BaseActivity<List<GoodsBean>> {
    private HomeJalnoLixMallAdapter mAdapter;
    /**
     * Mode taken from the "Type" extra. It stays null when there is no intent data, and the
     * regular mall request (type 0) then applies.
     */
    private String typeVal;
    private ListView gridView;
    private EmptyView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_gold_list);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // mIntentData is read only when getIntentData returns true.
        if (getIntentData()) {
            typeVal = mIntentData.getStringExtra("Type");

        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("金柚商城");
        // The cart icon is shown only in "MallList" mode. In other modes the right image keeps
        // whatever state the title bar gave it.
        if (!TextUtils.isEmpty(typeVal) && typeVal.equals("MallList")) {

            getTitleBar().getRightImage().setVisibility(View.VISIBLE);
            getTitleBar().getRightImage().setImageResource(R.mipmap.shangcheng_gouwuche_image);
        }

        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        gridView = (ListView) findViewById(R.id.include_lv);
        // The adapter must exist before onInitClick attaches its listeners, and the order of calls
        // in onCreate guarantees this.
        mAdapter = new HomeJalnoLixMallAdapter(getActivity());
        gridView.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

    }


    @Override
    public void onInitData() {
        super.onInitData();
        // The first load is the same as a pull refresh, which requests page 1.
        onRefresh();
    }

    private void trolleyList() {
        // Runs only when isLoginNoToActivity returns true and the mode is "MallList". Otherwise no
        // cart request is made and the icon is left as it is.
        if (IntentManage.getInstance().isLoginNoToActivity() && "MallList".equals(typeVal)) {
            ApiUtils.getMall().trolleyList(new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
                @Override
                public void onSuccess(RequestBean<List<ShoppingCartBean>> action, Call call, Response response) {
                    // A non-empty cart shows the red-dot icon. A null response or an empty list
                    // restores the plain icon. The empty onError leaves the icon unchanged.
                    if (action != null && !ArrayUtils.listIsNull(action.getData())) {
                        getTitleBar().getRightImage().setVisibility(View.VISIBLE);
                        getTitleBar().getRightImage().setImageResource(R.mipmap.hongdian_gouwuche_image);
                    } else {
                        getTitleBar().getRightImage().setVisibility(View.VISIBLE);
                        getTitleBar().getRightImage().setImageResource(R.mipmap.shangcheng_gouwuche_image);
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {

                }
            });
        }

    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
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
                    if (typeVal.equals("MallList")) {
                        // When canNext returns false, the tap is dropped and the cart screen is
                        // not opened.
                        if (!ViewUtils.canNext(true)) {
                            return;
                        }
                        IntentManage.getInstance().toShoppingCartActivity();
                    }
                }


            }
        });

        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // The adapter supplies the page number to load next, and that page goes through
                // the same request and response handling as a refresh.
                findMallGoodsList(page);
            }

            @Override
            public void onLastData() {

            }
        });

        mAdapter.setListener(new AbsTagDataListener<GoodsBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsBean dataVal, int position, AbsListenerTag tag) {
                // The detail mode follows the list mode. "ExchangeList" opens
                // "ExchangeGoldDetail", and every other mode, including a null typeVal, opens
                // "GoodDetail".
                if (!TextUtils.isEmpty(typeVal) && typeVal.equals("ExchangeList")) {
                    IntentManage.getInstance().toGoodsDetailActivity(dataVal.getId(), "ExchangeGoldDetail");
                } else {
                    IntentManage.getInstance().toGoodsDetailActivity(dataVal.getId(), "GoodDetail");

                }


            }
        });


    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        findMallGoodsList(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the cart screen updates the icon to match the
        // cart.
        trolleyList();
    }

    private void findMallGoodsList(final int pageVal) {

        // goods type 2 lists exchange goods, 0 the regular mall
        int type = 0;
        if (!TextUtils.isEmpty(typeVal) && typeVal.equals("ExchangeList")) {
            type = 2;
        }
        // The page size is fixed at 10. For example, with typeVal "ExchangeList", a refresh
        // requests page 1, size 10, type 2.
        ApiUtils.getMall().mallGoodsList(pageVal, 10, type, new DialogCallback<RequestBean<GoodsListBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<GoodsListBean> action, Call call, Response response) {
                // A non-empty page is handed to the adapter together with its page number, and the
                // empty view is hidden.
                if (action != null && action.getData() != null && !ArrayUtils.listIsNull(action.getData().getDataList())) {

                    mAdapter.setList(action.getData().getDataList(), pageVal);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    return;
                }
                // An empty result on page 1 clears the list and shows the retry message, and retry
                // reloads page 1 through onInitData. An empty later page leaves the loaded items
                // and the empty view untouched.
                if (pageVal == 1) {
                    mAdapter.setList(new ArrayList<GoodsBean>(), pageVal);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            onInitData();
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a page 1 failure shows the retry view, and it does not clear the list.
                // Later-page failures get only the handling in DialogCallback's onError. Retry
                // here calls onRefresh, which also loads page 1.
                if (pageVal == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        // A null event returns early, after it has still been passed to the base handler.
        if (eventModel == null) {
            return;
        }
        // A "return_exchange" event closes this screen. Other event types only reach the base
        // handler.
        if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("return_exchange")) {
            finish();
        }
    }


}
