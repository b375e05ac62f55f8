/*
 * Shows the member's messages in pages, lets the user mark one message or all of them as read, and
 * colours the title bar's right-hand action by whether the server reports unread messages.
 * onCreate calls view setup, data loading, view data and click wiring in that order. onInitClick
 * must run after onInitView because it registers listeners on the adapter that onInitView creates.
 * pageIndex and allReaded are shared by the paging callbacks, the refresh path and the title-bar
 * listener. Each list request captures its own page number, so a late response is judged by the
 * page it asked for rather than by the current pageIndex.
 */
package com.jalnolix.jalnolix.activities.mine.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.message.MessageItemBean;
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
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.message.MessageItemAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MessageCenterActivity extends BaseActivity {
    private VerticalRefreshLayout mRefreshLayout;
    private RecyclerView mLv_message;
    private EmptyView emptyView;

    private MessageItemAdapter mAdapter;
    /**
     * The page to request next. onRefresh resets it to 1, and the callbacks use their own page == 1
     * to choose between the empty view and keeping the current list.
     */
    private int pageIndex = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies every id used below: the toolbar, the coordinator container, the
        // refresh layout, the list and the empty view.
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
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        // The right-hand text is the read-all action. It starts grey here, and onInitData's server
        // check may then turn it blue.
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setText("全部阅读");
        getTitleBar().getRightTextView().setTextColor(Color.parseColor("#999999"));
        getTitleBar().getRightTextView().setTextSize(14);
        getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);
        findViewByIdNoClick(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT);
        findViewByIdNoClick(R.id.coordinator_container).setBackgroundColor(Color.parseColor("#F7F7F7"));
        ((Toolbar) findViewByIdNoClick(R.id.toolbar)).setTitle("消息中心");
        // The refresh layout is only available from the base class after onInitSwipeRefreshLayout
        // has run above.
        mRefreshLayout=getSwipeRefreshLayout();
        mLv_message=findViewById(R.id.include_lv);
        mLv_message.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new MessageItemAdapter(getActivity());
        mLv_message.setAdapter(mAdapter);

        emptyView=findViewById(R.id.include_empty_view);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // The page number the adapter passes in is ignored; the local counter is advanced instead,
        // so onError can roll it back if the request fails.
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                pageIndex++;
                findMemberInfoList();
            }

            @Override
            public void onLastData() {
            }
        });
        mAdapter.setListener(new AbsTagDataListener<MessageItemBean, AbsListenerTag>() {
            @Override
            public void onClick(MessageItemBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.One) {
                    // Only status 1 sends the update. On success the bean is set to 2 in memory,
                    // so a second tap on the same item skips the request.
                    if (data.getStatus()==1) {
                        ApiUtils.getHelper().memberInfoUpdateStatus(data.getId(), new JsonCallback<RequestBean<String>>() {

                            @Override
                            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
                                data.setStatus(2);

                            }

                        });
                    }
                }
            }
        });
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag titleBarView_tag) {
                if (titleBarView_tag==TitleBarView_Tag.left){
                    finish();
                }
                // The read-all request is sent only while allReaded is false. The field defaults
                // to false, so a tap made before memberInfoExists answers still sends it.
                if (titleBarView_tag==TitleBarView_Tag.right){
                    if (!allReaded)
                        updateAllStatus();
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A null wrapper, missing data or 0 greys the action and sets allReaded to true. Any other
        // value, for example 3, turns it blue and enables it.
        ApiUtils.getHelper().memberInfoExists(new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> integerRequestBean, Call call, Response response) {
                if (integerRequestBean==null||integerRequestBean.getData()==null||
                        integerRequestBean.getData()==0){
                    getTitleBar().getRightTextView().setTextColor(Color.parseColor("#999999"));
                    allReaded=true;
                }else{
                    allReaded=false;
                    getTitleBar().getRightTextView().setTextColor(Color.parseColor("#0078FF"));
                }
            }
        });
        // The list load does not wait for the check above, so both requests are in flight
        // together.
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 before the request makes the callbacks treat the result as the first
        // page.
        pageIndex=1;
        findMemberInfoList();
    }

    /*
     * 查询会员信息列表
     * */
    private void findMemberInfoList() {
        // The captured copy keeps the callbacks tied to this request even if pageIndex moves
        // before the response arrives.
        final int page = pageIndex;
        ApiUtils.getHelper().findMemberInfoList(page, new DialogCallback<RequestBean<List<MessageItemBean>>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<List<MessageItemBean>> listRequestBean, Call call, Response response) {
                // Non-empty data shows the list, hides the empty view and hands the items to the
                // adapter together with the page number they belong to.
                if (listRequestBean != null && !ArrayUtils.listIsNull(listRequestBean.getData())) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mAdapter.setList(listRequestBean.getData(), page);
                } else {
                    // An empty result for a later page leaves the current list and views as they
                    // are.
                    if (page == 1) {
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A first-page failure clears the adapter and shows a retry empty view, and
                // tapping it calls onRefresh.
                if (page == 1) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mAdapter.clearList();
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag emptyView_tag) {
                            onRefresh();
                        }
                    });
                } else if (pageIndex == page) {
                    pageIndex--;
                }
            }
        });
    }
    /*
     * 更新全部会员信息为已读
     * */
    private boolean allReaded;
    /**
     * On success the list reloads from page 1 and the action turns grey. On error only the base
     * handling runs and allReaded stays false, so the action can be tapped again.
     */
    private void updateAllStatus() {
        ApiUtils.getHelper().updateAllStatus(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
                onRefresh();
                getTitleBar().getRightTextView().setTextColor(Color.parseColor("#999999"));
                allReaded=true;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
}
