package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.BillCenterAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提单中心：待处理（状态 2）/ 租赁中（状态 3）两页，标签上的小红点表示有未读提单。
 * Type 为 21（回租成功后进入）时打开租赁中
 */
public class LadingBillCenterActivity extends BaseActivity {

    private TabLayout mTl;
    private ViewPager mVp;
    private int typeVal;
    /**
     * 页面对应的提单状态，顺序与标题一致
     */
    private List<Integer> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lading_bill_center);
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
            typeVal = mIntentData.getIntExtra("Type", 0);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我的提单");
        mTl = findViewByIdNoClick(R.id.activity_lading_bill_center_tl);
        mVp = findViewByIdNoClick(R.id.activity_lading_bill_center_vp);

        types.add(2);
        types.add(3);
        List<String> titles = new ArrayList<>();
        titles.add("待处理");
        titles.add("租赁中");

        BillCenterAdapter adapter = new BillCenterAdapter(getActivity(), getSupportFragmentManager(), types, titles);
        mVp.setAdapter(adapter);
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp);
        // 自定义标签要在未读数返回之前设好，小红点在自定义标签里
        for (int i = 0; i < titles.size(); i++) {
            mTl.getTabAt(i).setCustomView(adapter.getTabItemView(i));
        }
        int index = typeVal == 21 ? 1 : 0;
        mVp.setCurrentItem(index);
        ViewUtils.tabTextChange(mTl.getTabAt(index), true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        updateDotted();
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
     * 各页的未读小红点，提单被读后由页面调用
     */
    public void updateDotted() {
        for (int i = 0; i < types.size(); i++) {
            tbillUnreadNum(i, types.get(i));
        }
    }

    private void tbillUnreadNum(final int tab, int status) {
        ApiUtils.getBill().tbillUnreadNum(status, new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    mTl.getTabAt(tab).getCustomView().findViewById(R.id.item_tab_dot_tv)
                            .setVisibility(bean.getData() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
