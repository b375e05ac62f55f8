/*
 * Shows one category's goods in a two-column staggered grid inside a nested scroll view. Paging is
 * driven by the base template through requestData, getPage, isRefresh, loadDataSuc and loadEnd.
 * The category id and a notice flag come from newInstance's arguments and are read in initView. A
 * refresh clears the list and, when the flag is set, rebuilds a scrolling notice header before the
 * goods page is fetched. A back-to-top button appears once the scroll passes a third of the screen
 * height.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsListBean;
import com.app.data.bean.api.message.MessageBean;
import com.app.data.bean.api.message.NoticeItemBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.textView.AutoScrollTextView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.home.HomeGoodsAdapter;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeGoodsFragment extends BaseTemplateFragment {
    @BindView(R.id.include_lv)
    RecyclerView mGoodsRv;

    /**
     * Category id sent with every goods page request.
     */
    private Long mCateId;
    @BindView(R.id.home_goods_footer)
    HomeFooterView mHomeFooter;
    @BindView(R.id.home_goods_back_up)
    View mBackUp;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private HomeGoodsAdapter mGoodsAdapter;

    /**
     * Scroll offset in pixels after which the back-to-top button shows. initView sets it to a
     * third of the screen height.
     */
    private int mBackUpPosition = 0;
    /**
     * From the "Data" argument. It controls the footer, the notice header and the notice request.
     */
    private boolean mShowNotice;

    View mNoticeLayout;
    AutoScrollTextView mNoticeScrollTv;

    /**
     * Set only when a notice load succeeds. Ticker taps look up entries by position here.
     */
    private List<NoticeItemBean> mNoticeList;

    /**
     * param1 is stored under "Id" and param2 under "Data", the same keys initView reads back.
     */
    public static HomeGoodsFragment newInstance(long param1, boolean param2) {
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        Bundle args = new Bundle();
        args.putLong("Id", param1);
        args.putBoolean("Data", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_home_goods;
    }

    @Override
    protected void initView() {
        // On a 1920 px tall screen this is 640, so the button appears after scrolling past 640 px.
        mBackUpPosition = ScreenUtil.getScreenHeight(mContext) / 3;
        mCateId = getArguments().getLong("Id");
        mShowNotice = getArguments().getBoolean("Data");
        mHomeFooter.setVisibility(mShowNotice ? View.VISIBLE : View.GONE);
        mBackUp.setOnClickListener(this::onClick);
        initGoodsAdapter();
    }

    @Override
    protected void requestData() {
        LogUtils.e("requestData->" + mCateId + "->page" + getPage());
        // On a refresh the adapter is emptied first so the new page replaces the old rows, and the
        // notices are reloaded. Later pages only append goods.
        if (isRefresh()) {
            mGoodsAdapter.clearData();
            getNoticeList();
        }
        findMallGoodsList();
    }

    private void getNoticeList() {
        // Without the notice flag, no header is added and no notice request is made.
        if (!mShowNotice) {
            return;
        }
        if (mNoticeLayout != null) {
            // Removes the header from the previous refresh so headers don't pile up.
            mGoodsAdapter.removeHeaderView(mNoticeLayout);
        }
        mNoticeLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_home_notice, null, false);
        mNoticeScrollTv = (AutoScrollTextView) mNoticeLayout.findViewById(R.id.home_notice_scroll_tv);
        mNoticeScrollTv.setOnItemClickListener(position -> IntentManage.getInstance().toNoticeDetailActivity(mNoticeList.get(position).getId()));
        mGoodsAdapter.removeHeaderView(mNoticeLayout);
        mGoodsAdapter.addHeaderView(mNoticeLayout);
        mNoticeLayout.setOnClickListener(this::onClick);

        // Uses the base class's pageIndex. A null response, missing data or an empty list hides
        // the header, and so does an error.
        ApiUtils.getHelper().noticeList(pageIndex, new DialogCallback<RequestBean<MessageBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<MessageBean> response, Call call, Response okGoResponse) {
                if (response == null || response.getData() == null || ArrayUtils.listIsNull(response.getData().getDataList())) {
                    mNoticeLayout.setVisibility(View.GONE);
                } else {
                    mNoticeLayout.setVisibility(View.VISIBLE);
                    mNoticeList = response.getData().getDataList();
                    ArrayList<String> titles = new ArrayList<>();
                    for (NoticeItemBean itemBean : mNoticeList) {
                        titles.add(itemBean.getTitle());
                    }
                    mNoticeScrollTv.setTextList(titles, true);
                    // One title is shown without scrolling. Two or more start the automatic
                    // scroll.
                    if (titles.size() > 1) {
                        mNoticeScrollTv.startAutoScroll();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mNoticeLayout.setVisibility(View.GONE);
            }
        });
    }

    private void findMallGoodsList() {
        // A non-empty page is appended and reported with the new total count, and load-more is
        // turned on. A null or empty page reports the end of the list. An error reports the
        // current count without adding anything.
        ApiUtils.getMall().cateGoodsList(getPage(), getPageSize(), mCateId, new JsonCallback<RequestBean<GoodsListBean>>() {
            @Override
            public void onSuccess(RequestBean<GoodsListBean> response, Call call, Response okGoResponse) {
                if (response != null && response.getData() != null && !ArrayUtils.listIsNull(response.getData().getDataList())) {
                    mGoodsAdapter.addData(response.getData().getDataList());
                    loadDataSuc(mGoodsAdapter.getCount());
                    openLoadMoreByAdapter(mGoodsAdapter, mGoodsRv);
                } else {
                    loadEnd(mGoodsAdapter.getCount());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadDataSuc(mGoodsAdapter.getCount());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_goods_back_up:
                backUp();
                break;

            case R.id.home_notice_layout:
                IntentManage.getInstance().toNoticeCenterActivity();
                break;

            default:
                break;
        }
    }

    /**
     * 滑动到最前
     */
    private void backUp() {
        // Scrolls the nested scroll view, not the RecyclerView, because the list sits inside it.
        nestedScrollView.smoothScrollTo(0, 0);
    }

    private void initGoodsAdapter() {
        mGoodsAdapter = new HomeGoodsAdapter(mContext);
        // Two columns, filled vertically, so items of different heights stagger.
        mGoodsRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mGoodsRv.setAdapter(mGoodsAdapter);
        // The scroll listener is only set on API 23 and above. On older versions the button keeps
        // whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mBackUp.setVisibility(scrollY > mBackUpPosition ? View.VISIBLE : View.GONE));
        }
    }

}
