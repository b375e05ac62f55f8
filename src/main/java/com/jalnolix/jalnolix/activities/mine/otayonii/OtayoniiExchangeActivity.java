/*
 * Shows the exchange area, where the available bean count from the launching intent goes to a
 * pager adapter along with three category codes and their tab titles, and a fixed-mode tab strip
 * follows the pager. onCreate reads the intent before building views, so the count is already set
 * when the adapter is created. In the title bar, the right-hand text opens the exchange records
 * screen and the left control closes this screen.
 */
package com.jalnolix.jalnolix.activities.mine.otayonii;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.data.bean.api.assets.OtayoniiFeeBean;
import com.app.framework.activity.BaseActivity;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.otayonii.OtayoniiPagerAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

/*
  兑换页面
*/
public class OtayoniiExchangeActivity extends BaseActivity<OtayoniiFeeBean> {
    private TabLayout myTab;
    private OtayoniiPagerAdapter mPagerAdapter;
    private ViewPager mVp_detail;
    private int usableBean;    //可用金豆

    /* -------- 生命周期 开始 -------- */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_draw);
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    /* -------- 界面数据初始化 开始 -------- */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            // Without a "Data" extra the count stays 0, and every page then receives 0 as the
            // available balance.
            usableBean = (int) mIntentData.getIntExtra("Data",0);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("兑换专区");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setText("兑换记录");
        getTitleBar().getRightTextView().setTextSize(12f);
        getTitleBar().getRightTextView().setTextColor(0xff666666);

        findViewByIdNoClick(R.id.activity_bill_draw_content_split).setVisibility(View.GONE);

        initMyTabLayout();
    }


    private void initMyTabLayout() {
        // Codes and titles are added in matching order: code 1 with the first title, 2 with the
        // second, 3 with the third. Keep the two lists the same length and order when adding a
        // category.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(1);
        integerList.add(2);
        integerList.add(3);
        List<String> titles = new ArrayList<>();
        titles.add("优惠礼券");
        titles.add("热门权益");
        titles.add("精品实物");
        myTab =  (TabLayout) findViewById(R.id.activity_bill_draw_tl);
        mVp_detail = (ViewPager) findViewById(R.id.activity_bill_draw_vp);

        // usableBean is an int, so the adapter gets the value it holds at this moment. That is why
        // onInitIntent must run before onInitView in onCreate.
        mPagerAdapter = new OtayoniiPagerAdapter(getSupportFragmentManager(),integerList,titles,usableBean);

        mVp_detail.setAdapter(mPagerAdapter);
        myTab.setTabMode(TabLayout.MODE_FIXED);

        // This call comes after setAdapter so the tab strip can build its tabs from the pager's
        // adapter, one tab per page.
        myTab.setupWithViewPager(mVp_detail);
        // The 20dp value is converted to pixels for the current screen density before it is passed
        // on.
        ViewUtils.reflex(myTab, ScreenUtil.dip2px(getContext(),20));
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) return;
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag tag) {
                if (tag == TitleBarView_Tag.left) {
                    finish();
                }
                if (tag == TitleBarView_Tag.right) {
                    IntentManage.getInstance().toOtayoniiExchangeListActivity();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

}
