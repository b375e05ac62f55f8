package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillOrderBean;
import com.app.data.bean.api.bill.BillOrderListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.BillDrawPagerAdapter;
import com.jalnolix.jalnolix.adapters.mall.mallOrder.MallOrderPagerAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单列表：Type 为 2 时是提金订单，否则是商城订单。index 为打开的标签，标签上的小红点表示有未读订单
 */
public class BillDrawListActivity extends BaseActivity {

    private TabLayout mTl;
    private ViewPager mVp;
    private int indexVal;
    private int typeVal;
    /**
     * 页面对应的订单状态，顺序与标题一致
     */
    private List<Integer> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_draw_list);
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
            indexVal = mIntentData.getIntExtra("index", 0);
            typeVal = mIntentData.getIntExtra("Type", 0);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mTl = findViewByIdNoClick(R.id.activity_bill_draw_list_tl);
        mVp = findViewByIdNoClick(R.id.activity_bill_draw_list_vp);
        List<String> titles = new ArrayList<>();
        List<View> tabViews = new ArrayList<>();
        if (typeVal == 2) {
            addTitleBar("提金订单");
            // 提金订单状态：1 已预约，2 待提货，3 已取消，4 已完成；0 为全部
            types.add(0);
            types.add(1);
            types.add(2);
            types.add(4);
            types.add(3);
            titles.add("全部");
            titles.add("已预约");
            titles.add("待提货");
            titles.add("已完成");
            titles.add("已取消");
            BillDrawPagerAdapter adapter = new BillDrawPagerAdapter(getActivity(), getSupportFragmentManager(), types, titles);
            mVp.setAdapter(adapter);
            for (int i = 0; i < titles.size(); i++) {
                tabViews.add(adapter.getTabItemView(i));
            }
        } else {
            addTitleBar("商城订单");
            // 商城订单状态：1 待付款，2 交易关闭，3 待收货，5 交易完成；0 为全部
            types.add(0);
            types.add(1);
            types.add(3);
            types.add(5);
            types.add(2);
            titles.add("全部");
            titles.add("待付款");
            titles.add("待收货");
            titles.add("已完成");
            titles.add("已取消");
            MallOrderPagerAdapter adapter = new MallOrderPagerAdapter(getActivity(), getSupportFragmentManager(), types, titles);
            mVp.setAdapter(adapter);
            for (int i = 0; i < titles.size(); i++) {
                tabViews.add(adapter.getTabItemView(i));
            }
        }
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp);
        for (int i = 0; i < tabViews.size(); i++) {
            mTl.getTabAt(i).setCustomView(tabViews.get(i));
        }
        mVp.setCurrentItem(indexVal);
        ViewUtils.tabTextChange(mTl.getTabAt(mVp.getCurrentItem()), true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (typeVal == 2) {
            queryPayByMemberId();
        } else {
            queryMallUnreadAll();
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * 提金订单各页的小红点：该状态第一页里有未读订单时显示，订单被读后由页面调用
     */
    public void queryPayByMemberId() {
        for (int i = 0; i < types.size(); i++) {
            final int tab = i;
            ApiUtils.getBill().extractGoldOrderList(types.get(i), 1, new JsonCallback<RequestBean<BillOrderListBean>>() {
                @Override
                public void onSuccess(RequestBean<BillOrderListBean> bean, Call call, Response response) {
                    boolean unread = false;
                    if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                        for (BillOrderBean order : bean.getData().getDataList()) {
                            if (order.getReaded() == 0) {
                                unread = true;
                            }
                        }
                    }
                    dotController(tab, unread);
                }
            });
        }
    }

    /**
     * 商城订单各页的未读数量小红点，订单被读后由页面调用
     */
    public void queryMallUnreadAll() {
        for (int i = 0; i < types.size(); i++) {
            final int tab = i;
            ApiUtils.getMall().mallUnread(types.get(i), new JsonCallback<RequestBean<Integer>>() {
                @Override
                public void onSuccess(RequestBean<Integer> bean, Call call, Response response) {
                    if (bean != null && bean.getData() != null) {
                        dotController(tab, bean.getData() > 0);
                    }
                }
            });
        }
    }

    private void dotController(int tab, boolean isShow) {
        mTl.getTabAt(tab).getCustomView().findViewById(R.id.item_tab_dot_tv).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
