/*
 * Loads the user's unpaid bills and runs a live countdown on them. The first page is fetched
 * through onRefresh, both at startup and from the retry tap on the empty view. On success, the
 * rows go into the adapter and a one-second Handler loop starts. Each tick lowers every row's
 * remaining seconds and redraws the list. The loop keeps rescheduling itself until onDestroy
 * clears it. The back key and the left title button both go to the mine fragment instead of
 * finishing, while a "return_product_detail" event closes the screen.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillUnPaidBean;
import com.app.data.bean.api.bill.BillUnPaidItemBean;
import com.app.data.callback.DialogCallback;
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
import com.jalnolix.jalnolix.adapters.ladingBill.BillUnpaidItemAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function: 待支付
 */
public class BillUnPaidActivity extends BaseActivity {
    private ListView mLv_bank;
    private BillUnpaidItemAdapter mAdapter;
    /**
     * Set to 1 on every refresh and passed to both the request and the adapter; the empty and
     * error branches check it so that only a first-page result takes over the screen.
     */
    private int pageIndex;
    private EmptyView emptyView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);

        //		第一步
        onInitIntent();
        //		第二步
        onInitView();
        //		第三步
        onInitData();
        //		第四步
        onSetViewData();
        //		第五步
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

        addTitleBar("");

        // The right title text acts as a button: opaque grey (ARGB 0xff666666), 14-size text, made
        // visible here; its click is routed in onInitClick.
        getTitleBar().getRightTextView().setText("失效订单");
        getTitleBar().getRightTextView().setTextColor(0xff666666);
        getTitleBar().getRightTextView().setTextSize(14);
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);

        mLv_bank = (ListView)findViewById(R.id.include_lv);
        // A null divider plus zero height removes all separators between rows.
        mLv_bank.setDivider(null);
        mLv_bank.setDividerHeight(0);
        mAdapter = new BillUnpaidItemAdapter(getActivity());
        mLv_bank.setAdapter(mAdapter);

        emptyView = (EmptyView)findViewById(R.id.include_empty_view);

        findViewById(R.id.activity_bill_unpaid_title_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_bill_unpaid_title_ins_tv).setVisibility(View.VISIBLE);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The initial load goes through the same onRefresh path used for reloads, so both share
        // the empty and error handling.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        ApiUtils.getBill().tbillUnpaid(pageIndex, new DialogCallback<RequestBean<BillUnPaidBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillUnPaidBean> response, Call call, okhttp3.Response response2) {
                // A null response, null data or a list ArrayUtils treats as empty all count as "no
                // records"; the adapter is not touched in this branch.
                if(response == null || response.getData() == null || ArrayUtils.listIsNull(response.getData().getDataList())){
                    if(pageIndex == 1){
                        emptyView.setEmptyNODataImage("无任何记录",R.mipmap.wujilu_image);
                    }
                }else{
                    // The list handed to the adapter is the same one the countdown Handler later
                    // mutates in place.
                    mAdapter.setList(response.getData().getDataList(),pageIndex);
                    // only one countdown tick may be pending at a time
                    handler_timeCurrent.removeMessages(0);
                    handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
                    // Hiding the empty view is what reveals the list after an earlier empty or
                    // error state.
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                if(pageIndex == 1){
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",R.mipmap.wuwangluo_image);
                    // Tapping the error view calls onRefresh again, which resets pageIndex to 1
                    // before requesting.
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag emptyViewTag) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * ticks run on the UI thread and may touch the adapter directly. Each tick lowers only
     * positive counts, so values stop at 0: a row at 3 goes 3, 2, 1, 0 and then stays 0.
     */
    private Handler handler_timeCurrent = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int size = mAdapter.getList().size();
            for(int i = 0 ; i < size ; i++){
                BillUnPaidItemBean bean = mAdapter.getList().get(i);
                if(bean.getSeconds() > 0){
                    bean.setSeconds(bean.getSeconds() - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
            // Rescheduling from inside the tick is what makes the loop continuous; it keeps
            // ticking even after every row has reached 0.
            handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
        }
    };

    @Override
    protected void onDestroy() {
        if(handler_timeCurrent != null){
            // A null token removes every pending message, which ends the loop so no tick touches
            // the adapter after destruction.
            handler_timeCurrent.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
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
            public void onClick(View view, TitleBarView_Tag titleBarView_tag) {
                // Left goes to the mine fragment rather than calling finish, matching the back
                // key; right opens the invalid-order screen.
                if(titleBarView_tag == TitleBarView_Tag.left){
                    ViewUtils.goMineFragment();
                }
                if(titleBarView_tag == TitleBarView_Tag.right){
                    IntentManage.getInstance().toInvalidOrderActivity();
                }
            }
        });
    }


    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if(event == null){
            return ;
        }

        if(!TextUtils.isEmpty(event.getDesc())){
            if(event.getDesc().equals("return_product_detail")){
                // The isFinishing check skips a second finish when the activity is already
                // closing.
                if(!isFinishing()){
                    finish();
                }
            }

        }
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; every other key returns false without
        // calling super, so it is reported as unhandled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            ViewUtils.goMineFragment();
            return true ;
        }
        return false;
    }


}
