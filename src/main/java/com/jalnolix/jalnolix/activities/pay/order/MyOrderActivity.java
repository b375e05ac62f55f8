/*
 * Order screen with five status tabs, each a MyOrderFragment, plus a dropdown in the title for
 * picking an order type. The intent's Status extra picks the starting tab, and its Type extra
 * picks the title and the type each fragment is created with. Choosing a type in the popup pushes
 * it to every fragment and updates the title. Selecting a page or receiving a PaySuccessEvent
 * refreshes the visible page's fragment, and mCurrentPosition keeps track of which page that is.
 */
package com.jalnolix.jalnolix.activities.pay.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.pay.event.PaySuccessEvent;
import com.jalnolix.jalnolix.fragments.pay.order.MyOrderFragment;
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity;
import com.jalnolix.jalnolix.template.adapter.BaseFragmentAdapter;
import com.jalnolix.jalnolix.template.tablayout.SlidingTabLayout;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;
import com.jalnolix.jalnolix.windows.order.SelectOrderTypePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseTemplateActivity {
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    /**
     * Index of the tab to open first; it defaults to 0 and matches a position in the title list.
     */
    private int mOrderStatus;
    /**
     * Values 0, 1 and 2 map to the titles in getTitleText; any other value gives an empty title.
     */
    private int mOrderType;
    private int mCurrentPosition = 0;
    private BaseFragmentAdapter mVPAdapter;
    /**
     * Filled once in initViewPager; updateFragmentOrderType casts every entry to MyOrderFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SelectOrderTypePopup mOrderTypePop;

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            mOrderStatus = mIntentData.getIntExtra(IntentManage_Tag.Status, 0);
            mOrderType = mIntentData.getIntExtra("Type", 0);
        }
    }

    private String getTitleText() {
        if (mOrderType == 0) {
            return "全部";
        } else if (1 == mOrderType) {
            return "金饰订单";
        } else if (2 == mOrderType) {
            return "黄金订单";
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        // The popup is created once here and reused each time switchOrderType opens it.
        mOrderTypePop = new SelectOrderTypePopup(getContext());
        initTitleBar();
        initViewPager();
    }

    @Override
    protected void requestData() {

    }

    private void initTitleBar() {
        addTitleBar(getTitleText());
        getTitleBar().getMiddleTextView().setCompoundDrawablePadding(ScreenUtil.dpToPx(5));
        // The down-arrow icon marks the closed state; switchOrderType swaps it while the popup is
        // open.
        getTitleBar().getMiddleTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shiygz_jiantoux_image, 0);
        getTitleBar().getMiddleTextView().setOnClickListener(v -> switchOrderType());
        getTitleBar().getRightImage().setVisibility(View.VISIBLE);
        getTitleBar().getRightImage().setImageResource(R.mipmap.kefu_black);
        getTitleBar().getRightImage().setOnClickListener(v -> ViewUtils.doCallPhone(getString(R.string.customer_phone_num)));
    }

    private void switchOrderType() {
        // Each time the popup opens, its listeners are set again and replace the earlier ones.
        mOrderTypePop.mAdapter.setOnItemClickSelectListener((position, bean) -> {
            updateFragmentOrderType(bean);
            mOrderTypePop.dismiss();
        });
        mOrderTypePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getTitleBar().getMiddleTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shiygz_jiantoux_image, 0);
            }
        })
                .setOnBeforeShowCallback((vv, anchor, offset) -> {
                    // The arrow changes to the up image just before the popup shows, and onDismiss
                    // puts the down image back.
                    getTitleBar().getMiddleTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shiygz_jiantous_image, 0);
                    return true;
                }).showPopupWindow(getTitleBar().getMiddleTextView());
    }

    /**
     * Every fragment gets the chosen type, and the title bar is set to the bean's title.
     */
    private void updateFragmentOrderType(SelectOrderTypePopup.OrderTypeBean bean) {
        for (Fragment f : fragments) {
            ((MyOrderFragment) f).setOrderType(bean);
            getTitleBar().setTitle(bean.getTitle());
        }
    }

    /**
     * 初始化 tabLayout 和 viewPager
     */
    private void initViewPager() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mTitles.add("已取消");
        // A fragment's position is its status index: 0 for the first tab up to 4 for the last,
        // each created with the same order type.
        for (int i = 0; i < mTitles.size(); i++) {
            fragments.add(MyOrderFragment.newInstance(i, mOrderType));
        }

        mVPAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        // All pages stay created, so a type change (which refreshes every page) reaches pages
        // the user has not opened yet; a page reloads when it is shown (onPageSelected).
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mVPAdapter);
        mTabLayout.setViewPager(mViewPager);

        // The Status extra chooses the first page; for example, 2 opens the third tab.
        mViewPager.setCurrentItem(mOrderStatus);
        // The position is read back from the pager, because ViewPager keeps it within the page
        // count; for example, a Status of 9 ends up as page 4.
        mCurrentPosition = mViewPager.getCurrentItem();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // The selected page reloads every time it becomes the visible page.
                mVPAdapter.getItem(position).onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The payment-success event is handled on the main thread and refreshes only the page
     * currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent bean) {
        mVPAdapter.getItem(mCurrentPosition).onRefresh();
    }
}
