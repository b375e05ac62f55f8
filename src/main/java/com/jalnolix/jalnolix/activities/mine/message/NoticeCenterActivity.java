/*
 * Lists headline notices in pages and opens the detail screen for a tapped notice; for a logged-in
 * user it also reports a status-1 notice to the server. onCreate builds the adapter through
 * onInitView and setListAdapter, and onResume, which runs afterwards, reloads page 1, so
 * onInitData loads nothing itself. Paging goes through pageIndex: the adapter's load-more callback
 * sets it, onRefresh resets it, and noticeList captures it for each request. On the first page the
 * first item is flagged before it reaches the adapter.
 */
package com.jalnolix.jalnolix.activities.mine.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.message.MessageBean;
import com.app.data.bean.api.message.NoticeItemBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.listView.VerticalRefreshLayout;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.found.HeadlineItemAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NoticeCenterActivity extends BaseActivity<List<NoticeItemBean>> {
    private VerticalRefreshLayout mRefreshLayout;
    private RecyclerView mLv_notice;
    private EmptyView emptyView;

    private HeadlineItemAdapter mAdapter;
    /**
     * The page to request next. The adapter's load-more callback sets it, and onRefresh resets it
     * to 1.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the message center and supplies the toolbar, refresh layout,
        // list and empty view ids used below.
        setContentView(R.layout.activity_invalid_order);

        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        StatusBarUtil.setPaddingSmart(getContext(), findViewById(R.id.coordinator_container));
        getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);
        ((Toolbar) findViewByIdNoClick(R.id.toolbar)).setTitle("黄金守卫兽平台头条");
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        // The refresh layout is only available after onInitSwipeRefreshLayout has run on the line
        // above.
        mRefreshLayout = getSwipeRefreshLayout();

        emptyView = findViewById(R.id.include_empty_view);
        mLv_notice = findViewById(R.id.include_lv);
        mLv_notice.setLayoutManager(new LinearLayoutManager(getContext()));

        // This must come after the layout manager is set, because setListAdapter attaches the
        // adapter to mLv_notice.
        setListAdapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        noticeList();
    }

    /*-------------------------------------数据操作------------------------------------------------*/
    @Override
    protected void onResume() {
        // Refreshing here loads page 1 on first show and reloads it each time the user returns,
        // for example from the detail screen opened by a tap.
        super.onResume();
        onRefresh();
    }

    /*
     * 查询头条列表
     * */
    private void noticeList() {
        // The page is captured so both callbacks judge the response by the page it requested.
        final int page = pageIndex;
        ApiUtils.getHelper().noticeList(page, new DialogCallback<RequestBean<MessageBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<MessageBean> messageBeanRequestBean, Call call, Response response) {
                // Success needs the wrapper, its data and a non-empty data list. Anything less
                // falls through to the empty-result branch.
                if (messageBeanRequestBean != null && messageBeanRequestBean.getData() != null && !ArrayUtils.listIsNull(messageBeanRequestBean.getData().getDataList())) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    // Only a first-page response flags its item 0, so exactly one notice in the
                    // list carries the flag and later pages never add another.
                    if (page == 1) {
                        ((NoticeItemBean) messageBeanRequestBean.getData().getDataList().get(0)).setFirst(true);
                    }
                    mAdapter.setList(messageBeanRequestBean.getData().getDataList(), page);
                } else {
                    // An empty later page leaves the list already shown untouched.
                    if (page == 1) {
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a first-page failure swaps in the retry empty view, whose tap calls
                // onRefresh. A failed later page changes nothing here.
                if (page == 1) {
                    mRefreshLayout.setVisibility(View.GONE);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag emptyView_tag) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置头条的适配器
     */
    private void setListAdapter() {
        mAdapter = new HeadlineItemAdapter(getActivity());
        mLv_notice.setAdapter(mAdapter);
        mAdapter.setListener(new AbsTagDataListener<NoticeItemBean, AbsListenerTag>() {
            @Override
            public void onClick(NoticeItemBean data, int position, AbsListenerTag tag) {
                // The detail screen opens whatever the status. The update is sent only for status
                // 1 and when isLoginNoToActivity returns true; its response is ignored and the
                // bean is not changed.
                IntentManage.getInstance().toNoticeDetailActivity(data.getId());
                if (data.getStatus() == 1 && IntentManage.getInstance().isLoginNoToActivity()) {
                    ApiUtils.getFound().updateStatus(data.getId(), new JsonCallback() {
                        @Override
                        public void onSuccess(Object o, Call call, Response response) {
                        }
                    });
                }
            }
        });
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // The adapter's own page number is taken as is, rather than being incremented
                // locally.
                pageIndex = page;
                noticeList();
            }

            @Override
            public void onLastData() {

            }
        });
    }

}
