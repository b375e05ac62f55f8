/*
 * Builds a home screen whose ViewPager tabs come from the mall category list, with a cart button
 * and a store button that each carry a dot badge. onCreateView looks up views, then sets up data,
 * then sets up clicks. onInitData first builds the pager with only the fixed leading tab, then
 * requests categories; a non-empty reply rebuilds the adapter and tabs through setTabTitle.
 * onVisible reads a shared-preferences flag so that the store dot and a guide popup appear on the
 * first visit only. onResume asks the server whether the cart has items and toggles the cart dot.
 */
package com.jalnolix.jalnolix.fragments.main.jalnolix;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ScreenLocationBean;
import com.app.data.bean.api.mall.CategoryNameBean;
import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.data.bean.api.jalnolix.JalnoLixHomeBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.GoldOrnamentsPagerAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.discountGoldGuide.StoreGuidePopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 说明：    首页
 */

public class JalnoLixFragment extends BaseFragment<JalnoLixHomeBean> {



    /**
     * Badge dots over the cart and store buttons. They are null until onInitView runs, which is
     * why trolleyList and onVisible check them.
     */
    private View bucketyDot, shopDot;

    private FrameLayout mFl_shop;

    private ViewPager mVp_detail;

    private TabLayout mTl;

    private MySpUtils mSputil;

    /**
     * Read from preferences in onVisible; false means the store guide has not been shown yet.
     */
    private boolean first_run;//第一次运行

    /**
     * Count of server categories from the last non-empty list; the tab count is this plus one for
     * the leading tab.
     */
    private int titleSize;

    /**
     * Created anew on each showGuide call, together with the anchor position below.
     */
    private StoreGuidePopWindow guidePopWindow;

    private ScreenLocationBean locationBean;

    private GoldOrnamentsPagerAdapter mAdapter;///ViewPager滑动条目适配器

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_main_u_gold;
    }

    /**
     * Views must be looked up first, because onInitData and onInitClick both use mVp_detail and
     * mTl.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        findViewById(R.id.frag_ornaments_bucket_view);//购物车按钮
        mFl_shop = findViewById(R.id.frag_ornaments_shop_view);//门店
        bucketyDot = findViewById(R.id.frag_ornaments_bucket_dot);
        shopDot = findViewById(R.id.frag_ornaments_shop_dot);
        mVp_detail = findViewById(R.id.frag_ornaments_vp);
        mTl = findViewById(R.id.frag_ornaments_tl);
    }

    /**
     * Rebuilds the adapter and tabs from scratch, with ids and titles kept in two parallel lists
     * whose index i is tab i and id 0 fixed in front. For example, categories with ids 5 and 7
     * give ids [0, 5, 7] and three tabs. The early return covers a category reply that arrives
     * after the fragment is detached, when getActivity and the child fragment manager are not
     * available.
     */
    private void setTabTitle(List<CategoryNameBean> list){
        if(!isAdded()){
            return;
        }
        List<Integer> tables = new ArrayList<>();
        tables.add(0);
        List<String> stringTables = new ArrayList<>();
        stringTables.add("推荐");
        if (!ArrayUtils.listIsNull(list)) {
            titleSize =list.size();
            CategoryNameBean bean = null;
            for (int i = 0; i < titleSize; i++) {
                bean =list.get(i);
                tables.add((int)bean.getId());
                stringTables.add(bean.getName());
            }
        }
        mAdapter = new GoldOrnamentsPagerAdapter(getActivity(), getChildFragmentManager(), tables, stringTables);
        mVp_detail.setAdapter(mAdapter);
        mTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clears tabs left from an earlier call before binding to the new adapter.
        mTl.removeAllTabs();
        mTl.setupWithViewPager(mVp_detail);
        // Custom views can only be set after setupWithViewPager, because that call creates the
        // tabs that getTabAt returns; tab i gets the adapter's view for page i.
        for (int i = 0; i < tables.size(); i++) {
            View view = mAdapter.getTabItemView(i);
            mTl.getTabAt(i).setCustomView(view);
        }
        ViewUtils.reflex(mTl);
        // Deferred to the UI thread's queue, so the first tab gets its selected text style after
        // the custom views have been attached.
        mTl.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tabAt = mTl.getTabAt(0);
                ViewUtils.tabTextChange(tabAt, true, 22, 18);
            }
        });
    }
    /**
     * Only a non-empty reply rebuilds the tabs; an empty reply leaves the single leading tab from
     * onInitData in place.
     */
    private void findCategoryList(){
        ApiUtils.getMall().findCategoryList(new JsonCallback<RequestBean<List<CategoryNameBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<CategoryNameBean>> response, Call call, Response response1) {
                if(response != null && !ArrayUtils.listIsNull(response.getData())){
                    setTabTitle(response.getData());
                }
            }
        });
    }
    @Override
    public void onInitData() {
        super.onInitData();
        // Builds a one-tab pager straight away, so the screen has content while categories load.
        setTabTitle(null);
        findCategoryList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.frag_ornaments_bucket_view://点击购物车
                // The cart opens only for a logged-in user; otherwise the click stops here.
                if(!IntentManage.getInstance().isLoginToDOActivity()){
                    return;
                }
                IntentManage.getInstance().toShoppingCartActivity();
                break;
            case R.id.frag_ornaments_shop_view://门店
                IntentManage.getInstance().toStoreListActivity();
                // Opening the store list counts as seeing the store, so the dot is hidden.
                shopDot.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Runs each time the fragment becomes visible. The flag is written as true on the first visit,
     * so every later visit hides the store dot. The guide is posted so that it runs after the
     * current UI pass, when the store button's screen position can be read.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        mSputil = new MySpUtils("ornaments_first_run");
        first_run = mSputil.getBoolean("ornaments_first_run");
        if (!first_run){//第一次运行
            if(null != shopDot){
                shopDot.setVisibility(View.VISIBLE);
                shopDot.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuide();
                    }
                });
            }

            // Stored even when shopDot is null, so the guide is attempted on the first visit only.
            mSputil.putBoolean("ornaments_first_run", true).commit();
        } else {
            if(null != shopDot){
                shopDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart dot is refreshed on every resume, so coming back from the cart screen updates
        // it.
        trolleyList();
    }

    /////////////////////////////////////////////////////////购物车是否有东西

    private void trolleyList() {
        // A logged-out user never gets a dot. A logged-in user gets it only when the server
        // returns at least one cart row, and an error leaves the dot as it was.
        if(bucketyDot == null){
            return;
        }
        if (!IntentManage.getInstance().isLoginNoToActivity()) {
            bucketyDot.setVisibility(View.GONE);
            return;
        }
        ApiUtils.getMall().trolleyList(new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ShoppingCartBean>> requestBean, Call call, Response response) {
                if (requestBean != null && !ArrayUtils.listIsNull(requestBean.getData())) {
                    bucketyDot.setVisibility(View.VISIBLE);
                } else {
                    bucketyDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
         // Selecting a tab moves the pager and applies the selected text style; unselecting
         // restores the normal style. Both use the same sizes, 22 and 18.
         mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
             @Override
             public void onTabSelected(final TabLayout.Tab tab) {
                 mVp_detail.setCurrentItem(tab.getPosition());
                 ViewUtils.tabTextChange(tab, true, 22, 18);
             }

             @Override
             public void onTabUnselected(TabLayout.Tab tab) {
                 ViewUtils.tabTextChange(tab, false, 22, 18);
             }

             @Override
             public void onTabReselected(TabLayout.Tab tab) {

             }
         });
    }

    /**
     * @description：显示提示框
     */
    private void showGuide() {
        // Passes the store button's screen position to the popup, with the status bar height
        // subtracted from y. For example, a button at y=300 with a 60-pixel status bar gives a
        // height of 240.
        locationBean = new ScreenLocationBean();
        int[] location = new int[2];
        mFl_shop.getLocationOnScreen(location);
        locationBean.setmHeight(location[1]-ScreenUtil.getStatusHeight(getContext()));//减去状态栏高度
        locationBean.setmWidth(location[0]);
        guidePopWindow = new StoreGuidePopWindow(getActivity());

        guidePopWindow.setPopData(locationBean);
        // Tag One from the popup also hides the store dot.
        guidePopWindow.setListener(new AbsTagDataListener<ScreenLocationBean, AbsListenerTag>() {
            @Override
            public void onClick(ScreenLocationBean bean, int type, AbsListenerTag absListenerTag) {
                if(absListenerTag == AbsListenerTag.One) {
                    shopDot.setVisibility(View.GONE);
                }
            }
        });
        // The popup is anchored to the root view of the store button.
        if (!guidePopWindow.isShowing()){
            guidePopWindow.showAtLocation(mFl_shop.getRootView());
        }
    }
}
