/*
 * Shows income and expense records as three tabbed pages in one ViewPager. onInitData builds an
 * IncomePayPagerAdapter from two parallel lists, one of type codes and one of tab titles. It then
 * ties a TabLayout to the pager, so the tab labels follow the adapter's pages.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.app.data.bean.api.mine.IncomePayBean;
import com.app.framework.activity.BaseActivity;
import com.app.framework.widget.emptyView.EmptyView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.incomePayDatail.IncomePayPagerAdapter;

import java.util.Arrays;

/**
 * @Description: 收支明细
 */
public class IncomePayDetailActivity extends BaseActivity<IncomePayBean> {
  private LinearLayout mLl_consumed;
  private EmptyView emptyView;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_income_pay_detail);
    onInitIntent();
    onInitView();
    onInitData();
    onSetViewData();
    onInitClick();

  }

  @Override public void onInitIntent() {
    super.onInitIntent();
  }

  @Override public void onInitView() {
    super.onInitView();
    this.addTitleBar("收支明细");
    mLl_consumed = (LinearLayout) this.findViewById(R.id.activity_income_pay_detail_ll);
    // The empty placeholder starts hidden.
    findViewById(R.id.include_empty_view).setVisibility(View.GONE);
    emptyView = (EmptyView) findViewById(R.id.include_empty_view);
  }

  @Override public void onInitData() {
    super.onInitData();
    // 全部、收入、支出：每页一个 IncomePayFragment，按 type 查询收支记录
    ViewPager vp = findViewById(R.id.activity_income_pay_content_vp);
    // Type codes and titles pair up by index: 0 with 全部, 1 with 收入 and 2 with 支出. Both lists must
    // keep the same length and order.
    vp.setAdapter(new IncomePayPagerAdapter(this, getSupportFragmentManager(),
        Arrays.asList(0, 1, 2), Arrays.asList("全部", "收入", "支出")));
    ((TabLayout) findViewById(R.id.activity_income_pay_detail_tl)).setupWithViewPager(vp);
  }

  @Override public void onSetViewData() {
    super.onSetViewData();
  }

  @Override public void onInitClick() {
    super.onInitClick();
  }

  @Override public void onClick(View v) {
    super.onClick(v);
  }
}
