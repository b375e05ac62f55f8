/*
 * Lists help-center FAQ categories and lets the user search FAQ entries by keyword, with both
 * lists shown in the same ListView. onInitData asks the server for category names, wraps each in a
 * HelperItemBean and stores them with setData, and onSetViewData then puts them in the category
 * adapter. A search swaps the ListView over to the search adapter. Emptying the search field swaps
 * it back by calling onSetViewData again, which reuses the stored categories without a new
 * request. Network failures put a retry prompt in the empty view.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.helper.HelperItemBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.helper.HelperItemAdapter;
import com.jalnolix.jalnolix.adapters.helper.HelperSearchItemAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<List<HelperItemBean>> {
    private TextView mTv_search;
    private EditTextWithDelete mEt_search;
    private ListView mLv_question;
    /**
     * Two adapters share mLv_question: mAdapter holds categories and mAdapter_search holds search
     * hits. Whichever adapter was set on the list last is the one shown.
     */
    private HelperItemAdapter mAdapter;
    private HelperSearchItemAdapter mAdapter_search;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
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

        // The shared swipe layout is set up but disabled, so the list cannot be pulled to refresh.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh).setEnabled(false);
        addTitleBar("帮助中心");
        mTv_search = (TextView) findViewById(R.id.activity_help_center_search_tv);
        mEt_search = (EditTextWithDelete) findViewById(R.id.activity_help_center_search_et);
        mLv_question = (ListView) findViewById(R.id.include_lv);

        mAdapter = new HelperItemAdapter(getActivity());
        mAdapter_search = new HelperSearchItemAdapter(getActivity());
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        helpFaqCategoryList();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();


        // Before the category request returns, or after it returned nothing, getData() is empty
        // and the list is left untouched.
        if (ArrayUtils.listIsNull(getData())) return;
        mAdapter.setList(getData());
        // Setting the adapter again, and not just its list, is what switches the view back from
        // search results to categories.
        mLv_question.setAdapter(mAdapter);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setListener(new AbsTagDataListener<HelperItemBean, AbsListenerTag>() {
            @Override
            public void onClick(HelperItemBean data, int position, AbsListenerTag actionTag) {
                // Tapping a category opens its detail screen and passes only the category title.
                IntentManage.getInstance().toHelpDetailActivity(data.getTitle());
            }
        });

        mEt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field restores the categories. Typing alone never searches;
                // a search waits for the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    onSetViewData();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_help_center_search_tv://搜索
                // An empty query sends no request.
                if (TextUtils.isEmpty(mEt_search.getText().toString()))
                    return;
                // Captured as a final local so the callback tags results with the text that was
                // actually sent, even if the field changes before the reply arrives.
                final String query = mEt_search.getText().toString();
                ApiUtils.getHelper().helpFaqDisplayList(query, "", new JsonCallback<RequestBean<List<HelperItemBean>>>() {
                    @Override
                    public void onSuccess(RequestBean<List<HelperItemBean>> data, Call call, Response response) {
                        // The field was cleared while the request was pending, so the category
                        // list it restored stays.
                        if (TextUtils.isEmpty(mEt_search.getText().toString())) return;
                        // With no hits, both adapters are emptied, so the list shows no rows, and
                        // a toast asks for a different query.
                        if (data == null || ArrayUtils.listIsNull(data.getData())) {
                            mAdapter_search.clearList();
                            mAdapter.clearList();
                            showToast("搜索内容不存在,换个试试");
                            return;
                        }
                        //设置搜索因子
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Each result gets the query that was sent as its search word.
                            data.getData().get(i).setSearchWord(query);
                        }
                        mAdapter_search.setList(data.getData());
                        mLv_question.setAdapter(mAdapter_search);
                        // A list of hits hides any empty or error view left over from earlier.
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        // The retry reloads the category list, not the search that failed.
                        emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                            @Override
                            public void onClick(EmptyView_Tag data) {
                                helpFaqCategoryList();
                            }
                        });
                    }
                });
                break;

        }
    }

    /**
     * Fetches category names as plain strings. Each name becomes a HelperItemBean that holds only
     * its title, so a reply of three names gives three rows.
     */
    private void helpFaqCategoryList() {
        ApiUtils.getHelper().helpFaqCategoryList(new JsonCallback<RequestBean<List<String>>>() {
            @Override
            public void onSuccess(RequestBean<List<String>> data, Call call, Response response) {
                // An empty reply shows the no-result image and leaves the stored data as it was,
                // so onSetViewData changes nothing.
                if (data == null || ArrayUtils.listIsNull(data.getData())) {
                    emptyView.setEmptyNODataImage("查询结果为空", R.mipmap.wujilu_image);
                    return;
                }
                List<HelperItemBean> mlists = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    String bean = data.getData().get(i);
                    mlists.add(new HelperItemBean().setTitle(bean));
                }
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                // setData must come before onSetViewData, since onSetViewData reads the list back
                // through getData().
                setData(mlists);
                onSetViewData();
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                // Tapping the error view repeats this same category request.
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag data) {
                        helpFaqCategoryList();
                    }
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
