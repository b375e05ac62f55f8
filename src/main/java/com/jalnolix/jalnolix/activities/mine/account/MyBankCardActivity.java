/*
 * Manages bank cards on two tabs, each backed by one fragment, using a SlidingTabLayout over a
 * ViewPager. Views are bound through @BindView, and the layout comes from getLayoutId. Card counts
 * arrive as events: onEventMainThread rewrites the matching tab title to include the count and
 * greys out everything after the card-type name.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import butterknife.BindView;

import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.mine.account.CloseAccountBankCardFragment;
import com.jalnolix.jalnolix.fragments.mine.account.PayBankCardFragment;
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity;
import com.jalnolix.jalnolix.template.adapter.BaseFragmentAdapter;
import com.jalnolix.jalnolix.template.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 银行卡管理
 */
public class MyBankCardActivity extends BaseTemplateActivity {

  @BindView(R.id.mTabLayout) SlidingTabLayout mTabLayout;
  @BindView(R.id.mViewPager) ViewPager mViewPager;
  /**
   * mFragments and mTitle are matched by index, and the event handler relies on tab positions 0
   * and 1 staying in that order.
   */
  private List<Fragment> mFragments = new ArrayList<>();
  private BaseFragmentAdapter mFragmentAdapter;
  private List<String> mTitle;

  @Override
  protected void initView() {
    addTitleBar("银行卡管理");
    initViewPager();
  }

  private void initViewPager() {
    mTitle = new ArrayList<>();
    mTitle.add("结算卡");
    mTitle.add("支付卡");
    mFragments.add(new CloseAccountBankCardFragment());
    mFragments.add(new PayBankCardFragment());

    // Titles and fragments are passed to the adapter as parallel lists of equal size.
    mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitle, mFragments);
    mViewPager.setAdapter(mFragmentAdapter);
    mTabLayout.setViewPager(mViewPager);
  }

  @Override
  public void onEventMainThread(EventModel event) {
    super.onEventMainThread(event);
    // eventType "0" updates tab 0 and "1" updates tab 1; any other type is handled only by the
    // base class. The result's toString is inserted into the title as is.
    if ("0".equals(event.eventType)) {
      SpannableString spannableString = new SpannableString("结算卡(共"+event.getResult().toString()+"张)");
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ABAFB4"));
      // The grey colour starts at index 3, right after the three-character card-type name. For a
      // count of 2 the text is 结算卡(共2张), of length 8, so characters 3 to 7, (共2张), turn grey.
      spannableString.setSpan(colorSpan,3,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      mTabLayout.getTitleView(0).setText(spannableString);

    } else if ("1".equals(event.eventType)) {
      SpannableString spannableString = new SpannableString("支付卡(共"+event.getResult().toString()+"张)");
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ABAFB4"));
      spannableString.setSpan(colorSpan,3,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      mTabLayout.getTitleView(1).setText(spannableString);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.include_tab_vp;
  }

  @Override
  protected void requestData() {

  }
}
