/*
 * Shows the logged-in user's invited friends as a paged list with an empty-state view. onCreate
 * runs the init hooks in a set order: views and adapter exist before onInitData reads the user id
 * and starts the first load, and the adapter's paging listener is attached last. Every load, first
 * page or later, goes through invitationFriendsList. That method hands the returned rows to the
 * adapter together with their page number, and uses the empty view only when page 1 has no rows or
 * fails. Without a user id nothing is ever requested.
 */
package com.jalnolix.jalnolix.activities.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.InvitationFriendsBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.coupon.InvitationFriendsAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:受邀请好友明细
 */

public class InvitationFriendsDetailActivity extends BaseActivity {
    private LinearLayout mLl_title;
    private ListView mLv_record;
    /**
     * User id read once in onInitData; it stays null when there is no user model or its id is
     * empty, and refresh and paging then do nothing.
     */
    private String idVal;
    private InvitationFriendsAdapter mAdapter_record;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail_invitation);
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
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        addTitleBar("受邀请好友详情");
        mLv_record = (ListView) findViewById(R.id.include_lv);
        mLl_title = (LinearLayout) findViewById(R.id.activity_invitation_friends_detail_ll);
        // The layout is shared with the rewards detail screen, which leaves this header row as the
        // layout sets it; here it is forced visible.
        mLl_title.setVisibility(View.VISIBLE);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mAdapter_record = new InvitationFriendsAdapter(getActivity());
        mLv_record.setAdapter(mAdapter_record);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            // The cast requires the stored user model to be a DBUserModel; any other type throws
            // ClassCastException here.
            DBUserModel userModel = ((DBUserModel) BaseApplication.getInstance().getUserInfo_model());
            if (userModel != null && !TextUtils.isEmpty(userModel.getId())) {
                idVal = userModel.getId();
            }
        }
        // The first request runs only now, after idVal is set, so the callback can already use
        // emptyView and the adapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!TextUtils.isEmpty(idVal)) {
            // A refresh always restarts at page 1, which is the only page whose empty or failed
            // result changes the empty view.
            invitationFriendsList(idVal, 1);
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter_record.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // The adapter supplies the next page number; the same id check applies, so paging
                // never sends a request without an id.
                if (!TextUtils.isEmpty(idVal)) {
                    invitationFriendsList(idVal, page);
                }
            }

            @Override
            public void onLastData() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private void invitationFriendsList(String idVal, final int pageVal) {
        ApiUtils.getCoupon().invitationFriendsList(idVal, pageVal, new DialogCallback<RequestBean<InvitationFriendsBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<InvitationFriendsBean> requestBean, Call call, Response response) {
                // Rows are shown only when the response, its data and its list are all present and
                // non-empty; showing them also hides the empty view.
                if (requestBean != null && requestBean.getData() != null && !ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mAdapter_record.setList(requestBean.getData().getDataList(), pageVal);
                } else {
                    // An empty later page changes nothing. For example, if page 3 returns no rows,
                    // the rows from pages 1 and 2 stay on screen.
                    if (pageVal == 1) {
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failure on a later page only gets the base class handling. The retry listener
                // set here calls onRefresh, so a retry reloads from page 1.
                if (pageVal == 1) {   //错误 就是数据获取失败 emptyView显示点击重新加载
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag emptyView_Tag) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

}
