package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterInfo;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.BillSoldPagerAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BillEffectiveActivity extends BaseActivity {
    private TextView mTv_tbill_gram;
    private TextView mTv_gram;

    private TabLayout mTl;
    private ViewPager mVp_detail;

    private BillSoldPagerAdapter mAdapter;

    private int typeVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_sold);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            // 23 is the default when the extra is absent. With 23, the screen opens on the second
            // tab, and the title-bar back button goes to the mine page.
            typeVal = mIntentData.getIntExtra("Type", 23);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        addTitleBar("");//设置标题栏

        StatusBarUtil.setPaddingSmart(getContext(), findViewById(R.id.coordinator));

        getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);//底色透明

        mTv_tbill_gram = findViewById(R.id.activity_bill_sold_tbill_gram_tv);
        mTv_gram = findViewById(R.id.activity_bill_sold_gram_tv);

        // The order of the flags must match the titles: tab 0 uses flag 6 and tab 1 uses flag 5.
        // tbillUnreadNum uses the same mapping.
        List<Integer> types = new ArrayList<>();
        types.add(6);
        types.add(5);

        List<String> titles = new ArrayList<>();
        titles.add("已出售");
        titles.add("已提金");

        mVp_detail = findViewById(R.id.activity_bill_sold_vp);

        mTl = (TabLayout) findViewById(R.id.activity_bill_sold_tl);

        mAdapter = new BillSoldPagerAdapter(getActivity(), getSupportFragmentManager(), types, titles);
        mVp_detail.setAdapter(mAdapter);

        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp_detail);

        // Custom tab views must be set before any unread count arrives, because dotController
        // looks for the dot inside getCustomView().
        for (int i = 0; i < titles.size(); i++) {
            View tabView = mAdapter.getTabItemView(i);//自定义 Tab 标签布局样式
            mTl.getTabAt(i).setCustomView(tabView);
        }

        //选中初始 tab 并修改 tab 文字颜色
        mTl.post(new Runnable() {
            @Override
            public void run() {
                if (typeVal == 23) {
                    mVp_detail.setCurrentItem(1);
                    mTl.getTabAt(1).select();
                } else {
                    ViewUtils.tabTextChange(mTl.getTabAt(0), true);
                }
            }
        });

        ViewUtils.reflex(mTl);//控制 tab 下划线的宽度
    }

    @Override
    public void onInitData() {
        super.onInitData();
        updateDotted();

        tbillCenter();//统计数据
    }

    /**
     * 描述：统计数据
     */
    private void tbillCenter() {
        ApiUtils.getBill().tbillCenter(new JsonCallback<RequestBean<BillCenterInfo>>() {
            @Override
            public void onSuccess(RequestBean<BillCenterInfo> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    // The counts are turned into strings with + "". On error the text stays as
                    // laid out.
                    mTv_gram.setText(bean.getData().getSoldGram() + "");
                    mTv_tbill_gram.setText(bean.getData().getExtractedGram() + "");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

    // 订单列表小红点情况
    public void updateDotted() {
        // This sends two separate requests. Each callback touches only its own tab, so their order
        // does not matter.
        tbillUnreadNum(6);
        tbillUnreadNum(5);
    }

    // 显示/隐藏小红点
    private void dotController(final int tab, boolean isShow) {
        if (isShow) {
            mTl.getTabAt(tab).getCustomView().findViewById(R.id.item_tab_dot_tv).setVisibility(View.VISIBLE);
        } else {
            mTl.getTabAt(tab).getCustomView().findViewById(R.id.item_tab_dot_tv).setVisibility(View.GONE);
        }
    }

    //小红点
    private void tbillUnreadNum(final int orderFlagVal) {
        ApiUtils.getBill().tbillUnreadNum(orderFlagVal, new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> bean, Call call, Response response) {
                // A missing count leaves that tab's dot as it was. A count of zero or less hides
                // it.
                if (bean != null && bean.getData() != null) {
                    if (bean.getData() > 0) {
                        switch (orderFlagVal) {
                            case 5:
                                dotController(1, true);
                                break;
                            case 6:
                                dotController(0, true);
                                break;
                        }
                    } else {
                        switch (orderFlagVal) {
                            case 5:
                                dotController(1, false);
                                break;
                            case 6:
                                dotController(0, false);
                                break;
                        }
                    }
                }
            }
        });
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
            public void onClick(View view, TitleBarView_Tag type) {
                if (type == TitleBarView_Tag.left) {
                    if (typeVal == 23) {
                        ViewUtils.goMineFragment();
                    } else {
                        finish();
                    }
                }
            }
        });

        //TabLayout监听
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp_detail.setCurrentItem(tab.getPosition());
                ViewUtils.tabTextChange(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewUtils.tabTextChange(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);

        if (model == null) return;

        // Another screen posts this event after items are read, and the dots are fetched again.
        if (!TextUtils.isEmpty(model.getDesc()) && model.getDesc().equals("read_bill_effective")) {
            updateDotted();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The hardware back key always goes to the mine page, whatever the "Type" extra
                // was, and the event is consumed.
                ViewUtils.goMineFragment();
                return true;
        }
        return false;
    }

}
