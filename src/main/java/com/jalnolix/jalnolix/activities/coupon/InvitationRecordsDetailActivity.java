/*
 * Shows the logged-in user's invitation rewards as a paged list with an empty-state view. onCreate
 * runs the init hooks in order: views and adapter are built first, onInitData then reads the user
 * id and starts the first load, and onInitClick attaches the adapter's paging listener. Every load
 * goes through invitationFriendsList, which calls the coupon API's rewardsList and passes the rows
 * to the adapter with their page number. Without a user id nothing is requested.
 */
package com.jalnolix.jalnolix.activities.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.InvitationRewordsBean;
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
import com.jalnolix.jalnolix.adapters.coupon.InvitationRecordsAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:邀请记录详情
 */

public class InvitationRecordsDetailActivity extends BaseActivity {
    private ListView mLv_record;
    /**
     * User id read once in onInitData; null when no user model or empty id, in which case refresh
     * and paging skip the request.
     */
    private String idVal;
    private InvitationRecordsAdapter mAdapter_record;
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
        // The layout is shared with the invited-friends screen; its header row is not made visible
        // here.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        addTitleBar("邀请奖励详情");
        mLv_record = (ListView) findViewById(R.id.include_lv);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mAdapter_record = new InvitationRecordsAdapter(getActivity());
        mLv_record.setAdapter(mAdapter_record);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            // The cast requires the stored user model to be a DBUserModel; any other type throws
            // ClassCastException.
            DBUserModel userModel = ((DBUserModel) BaseApplication.getInstance().getUserInfo_model());
            if (userModel != null && !TextUtils.isEmpty(userModel.getId())) {
                idVal = userModel.getId();
            }
        }
        // The first load starts only after idVal is assigned and the views exist, because the
        // callback writes to emptyView and the adapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!TextUtils.isEmpty(idVal)) {
            // A refresh always asks for page 1; only page 1 results decide what the empty view
            // shows.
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
                // The page number comes from the adapter's paging callback and is passed through
                // unchanged.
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
        switch (v.getId()) {

        }
    }

    private void invitationFriendsList(String idVal, final int pageVal) {
        // Despite the method's name, this fetches rewards through rewardsList and hands back an
        // InvitationRewordsBean.
        ApiUtils.getCoupon().rewardsList(idVal, pageVal, new DialogCallback<RequestBean<InvitationRewordsBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<InvitationRewordsBean> requestBean, Call call, Response response) {
                // Rows are used only if the response, its data and its list are all non-empty; the
                // empty view is then hidden.
                if (requestBean != null && requestBean.getData() != null && !ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mAdapter_record.setList(requestBean.getData().getDataList(), pageVal);
                } else {
                    // An empty later page is ignored. If page 4 comes back with no rows, the
                    // earlier pages stay shown and no message appears.
                    if (pageVal == 1) {
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Later-page failures get only the base class handling. Tapping the empty view
                // after a page 1 failure calls onRefresh, which requests page 1 again.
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
