package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.data.bean.api.order.OrderGoldBean;
import com.app.framework.activity.BaseActivity;
import com.app.framework.activity.BaseFragment;
import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.mine.ladingBill.MyGoldDetailsFragment;
import com.jalnolix.jalnolix.template.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的黄金：持有克重与租金合计，下方按租赁中（1）/已完成（2）分页列出每笔租约的租金
 */
public class MyGoldActivity extends BaseActivity<OrderGoldBean> {

    private TextView mTv_gram, mTv_rent;
    private TabLayout mTl;
    private ViewPager mVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我的黄金");
        mTv_gram = findViewByIdNoClick(R.id.activity_my_gold_gram_tv);
        mTv_rent = findViewByIdNoClick(R.id.activity_my_gold_rent_tv);
        mTl = findViewByIdNoClick(R.id.activity_my_gold_tl);
        mVp = findViewByIdNoClick(R.id.activity_my_gold_vp);

        // 标题与页面按位置对应，页面的类型决定明细显示预计到账时间还是打款时间
        List<String> titles = new ArrayList<>();
        titles.add("租赁中");
        titles.add("已完成");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyGoldDetailsFragment.newInstance(1));
        fragments.add(MyGoldDetailsFragment.newInstance(2));
        mVp.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), titles, fragments));
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
            return;
        }
        mTv_gram.setText(getData().getTotalGram());
        mTv_rent.setText(getData().getTotalRentAmount());
    }

    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);
        // 明细页每次加载成功都会带上合计数据
        if (model != null && !TextUtils.isEmpty(model.eventType) && model.eventType.equals("Gold_data")) {
            setData((OrderGoldBean) model.getResult());
            onSetViewData();
        }
    }
}
