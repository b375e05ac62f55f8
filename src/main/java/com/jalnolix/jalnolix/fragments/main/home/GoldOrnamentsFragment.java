/*
 * Shows one tab of gold ornament goods in a two-column grid, in one of two modes chosen by the
 * "type" argument: 0 shows a recommended feed of category headers with their goods plus an ad
 * list, and any other value shows a paged list for that category id. A refresh checks
 * connectivity, resets to page 1 and sends the requests. It runs once when the view is created and
 * again from the empty view's retry, and the category adapter's load-more reuses the same request
 * with a later page. Network callbacks fill the shared lists and switch the EmptyView between
 * loading, no-record, no-network and hidden. A scroll listener sums vertical movement to show or
 * hide a back-to-top button.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.mall.GoodsListBean;
import com.app.data.bean.api.mall.RecommendGoodsBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.home.OrnamentRecommendAdapter;
import com.jalnolix.jalnolix.adapters.mall.GoldOrnamentsListAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：U金页面 - 黄金饰品Fragment.
 */
public class GoldOrnamentsFragment extends BaseFragment<HomeBean> {

    private EmptyView emptyView;

    /**
     * 推荐的广告、商品列表
     */
    List<RecommendGoodsBean> recommendList;
    /**
     * Still null when the recommend adapter is built; featuredSearch assigns it and pushes it to
     * the adapter once the ad request succeeds.
     */
    List<CommendAdsBean> adsBeanList;
    /**
     * The same list instance is handed to the recommend adapter and later rebuilt in place by
     * setRecommendList.
     */
    List<GoodsBean> goodsBeanList;

    /**
     * 点击底部向上按钮变量参数
     */
    private ImageView mIv_bottom;
    /**
     * Running sum of every vertical scroll delta, so it tracks the list's offset from the top:
     * scrolling down adds and scrolling up subtracts.
     */
    private int totalDy = 0;

    private RecyclerView mListView;
    private GoldOrnamentsListAdapter mJalnoLixAdapter;
    private OrnamentRecommendAdapter recommendAdapter;

    /**
     * 标记值：0:推荐列表，其他：分类列表id
     */
    private int typeVal;
    /**
     * Back-to-top threshold in pixels, set to the screen width in onInitClick.
     */
    private int scollHeight;
    /**
     * Page of the next category request; onRefresh resets it to 1 and load-more sets it to the
     * index the adapter asks for.
     */
    private int pageIndex = 1;

    /**
     * Fragment onCreate方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without a "type" key, typeVal stays 0 and the fragment runs in
        // recommend mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeVal = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onCreateView() {
        // Order matters: views and adapters must exist before onInitData starts the first refresh,
        // and onInitClick then attaches the scroll, load-more and item listeners.
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_gold_ornaments;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mIv_bottom = (ImageView) findViewById(R.id.fragment_gold_ornaments_bottom_iv);
        mListView = (RecyclerView) findViewById(R.id.include_lv);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mListView.setLayoutManager(manager);
        mJalnoLixAdapter = new GoldOrnamentsListAdapter(getActivity());

        emptyView = (EmptyView) findViewById(R.id.fragment_gold_ornaments_empty_view);
        emptyView.setBackgroundColor(Color.WHITE);
        emptyView.setEmptyViewType(EmptyView_Tag.loading);

        // Created before the recommend adapter so that adapter and fragment share this list.
        goodsBeanList = new ArrayList<>();
        recommendAdapter = new OrnamentRecommendAdapter(getActivity(), goodsBeanList, adsBeanList);
        mListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Recommend mode uses the header-and-goods adapter; category mode uses the paged adapter,
        // and only that adapter has the load-more and item-click listeners.
        if (typeVal == 0) {
            mListView.setAdapter(recommendAdapter);
        } else {
            mListView.setAdapter(mJalnoLixAdapter);
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

    }

    @Override
    public void onPause() {
        // Only the recommend adapter gets pause and resume calls, whichever adapter is attached.
        if (recommendAdapter != null) recommendAdapter.onPause();
        super.onPause();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onResume() {
        if (recommendAdapter != null) recommendAdapter.onResume();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fragment_gold_ornaments_bottom_iv://点击底部向上按钮
                mListView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With no connection, no request is sent; the empty view shows the no-network image, and
        // tapping it runs onRefresh again.
        if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
            emptyView.setListener(o -> onRefresh());
        } else {
            emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            // Every refresh restarts from the first page, so the category callbacks treat it as a
            // fresh load.
            pageIndex = 1;
            findMallGoodsList();
            if (typeVal == 0) {
                // The ad list is fetched only in recommend mode, in parallel with the goods
                // request; neither waits for the other.
                featuredSearch();
            }
        }
    }

    /**
     * 功能: 获取广告列表接口
     */
    private void featuredSearch() {
        ApiUtils.getMall().featuredSearch(2, new JsonCallback<RequestBean<List<CommendAdsBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<CommendAdsBean>> requestBean, Call call, Response response) {
                if (requestBean == null) return;
                // Hides the empty view only if goods have already arrived, because the ad and
                // goods responses can come back in either order.
                if (!ArrayUtils.listIsNull(goodsBeanList)) emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                adsBeanList = requestBean.getData();
                if (recommendAdapter != null) recommendAdapter.setAdsBeanList(adsBeanList);
            }
        });
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // 底部向上按钮
        scollHeight = ScreenUtil.getScreenWidth(getContext());//以屏幕宽度作为显示向上按钮的滑动阈值
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //RecyclerView的滑动状态
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //dx 和 dy表示本次水平和垂直方向的滑动增量
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // Example with threshold 1080: scrolling down 1200 makes totalDy 1200 and shows
                // the button, and scrolling back up 300 makes it 900 and hides it again.
                if (totalDy > scollHeight) {//当前滑动距离超过scollHeight,显示向上按钮
                    mIv_bottom.setVisibility(View.VISIBLE);
                } else {
                    mIv_bottom.setVisibility(View.GONE);
                }
            }
        });
        mJalnoLixAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int index) {
                // Stores the requested page before the request, because findMallGoodsList reads
                // pageIndex to choose which page to fetch.
                pageIndex = index;
                findMallGoodsList();//加载更多
            }

            @Override
            public void onLastData() {

            }
        });
        mJalnoLixAdapter.setListener(new AbsTagDataListener<GoodsBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsBean data, int position, AbsListenerTag tag) {
                // Opens the detail page for the tapped item, using its id.
                IntentManage.getInstance().toGoodsDetailActivity(data.getId(), "GoodDetail");
            }
        });
    }

    /**
     * Flattens the category groups into one list for the recommend adapter: each category adds a
     * header item that holds only its name and has the first flag set, followed by all of that
     * category's goods. For example, categories with 3 and 2 goods give 7 entries: header, 3
     * goods, header, 2 goods.
     */
    private void setRecommendList() {
        if (!ArrayUtils.listIsNull(recommendList)) {
            // The old contents are cleared only when new groups exist; with an empty recommendList
            // the previous list is passed to the adapter again unchanged.
            goodsBeanList.clear();
            int size = recommendList.size();
            for (int i = 0; i < size; i++) {
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setTitle(recommendList.get(i).getCategoryName());
                goodsBean.setFirst(true);
                goodsBeanList.add(goodsBean);
                goodsBeanList.addAll(recommendList.get(i).getCategoryGoods());
            }
        }
        recommendAdapter.setGoodsBeanList(goodsBeanList);
    }

    /**
     * 功能: 获取黄金饰品列表接口
     */
    private void findMallGoodsList() {
        // Recommend mode sends one unpaged request and ignores pageIndex for the query itself.
        if (typeVal == 0) {//加载默认推荐
            ApiUtils.getMall().recommendList(new JsonCallback<RequestBean<List<RecommendGoodsBean>>>() {
                @Override
                public void onSuccess(RequestBean<List<RecommendGoodsBean>> requestBean, Call call, Response response) {
                    // An empty recommend response shows the no-record image without a retry
                    // listener; the earlier goods list is left in place.
                    if (requestBean == null || ArrayUtils.listIsNull(requestBean.getData())) {
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                        return;
                    }
                    recommendList = requestBean.getData();
                    setRecommendList();

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Reads the field pageIndex, which onRefresh has just reset to 1, so a failed
                    // recommend load shows the retry image.
                    if (pageIndex == 1) {
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                            @Override
                            public void onClick(EmptyView_Tag tag) {
                                onRefresh();
                            }
                        });
                    }
                }

                @Override
                public void onAfter(RequestBean<List<RecommendGoodsBean>> requestBean, Exception e) {
                    super.onAfter(requestBean, e);
                    // Hides the empty view only after a request that succeeded and returned data,
                    // matching the case where onSuccess rebuilt the list.
                    if (e == null && requestBean != null && !ArrayUtils.listIsNull(requestBean.getData())) {
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    }
                }
            });
        } else {
            // Copies the page into a final local so each callback judges the page it actually
            // requested, even if load-more changes pageIndex before the response arrives.
            final int page = pageIndex;
            ApiUtils.getMall().categoryList(page, typeVal, 0, new JsonCallback<RequestBean<GoodsListBean>>() {
                @Override
                public void onSuccess(RequestBean<GoodsListBean> requestBean, Call call, Response response) {
                    if (requestBean == null || requestBean.getData() == null || ArrayUtils.listIsNull(requestBean.getData().getDataList())) {

                        // An empty later page keeps the goods already shown; only an empty first
                        // page clears the list and shows no-record with a retry.
                        if (page == 1) {//只有加载第一页数据为空才进行清空列表
                            mJalnoLixAdapter.clearList();
                            emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                            emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                                @Override
                                public void onClick(EmptyView_Tag tag) {
                                    onRefresh();
                                }
                            });
                        }
                    } else {
                        // The requested page number goes to the adapter together with the rows.
                        mJalnoLixAdapter.setList(requestBean.getData().getDataList(), page);
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A failed later page leaves the current list and empty view untouched; only a
                    // failed first page shows the no-network retry.
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(tag -> onRefresh());
                    }
                }
            });
        }

    }
}
