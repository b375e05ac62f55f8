/*
 * Runs the home screen: a banner carousel, category tabs that each page through a
 * HomeGoodsFragment, cart and message icons that show a dot when something is new, and a newcomer
 * gift popup with a floating entry button. onCreateView pads the title bar, then runs view setup,
 * data loading and click setup in that order. onInitData clears the shared HomeBean. If there is
 * no network, it shows a retry message that calls onRefresh. Otherwise it requests banners and
 * categories and queries the gift state 500 ms later. The empty view starts in the loading state
 * and only the category result changes it; the banner result never does.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.home.CompleteBean;
import com.app.data.bean.api.home.HomeBannerBean;
import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mall.CategoryNameBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.mine.PlatformGramBean;
import com.app.data.bean.api.products.ProductBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.activities.main.MainFragmentChangeListener;
import com.jalnolix.jalnolix.template.adapter.BaseFragmentAdapter;
import com.jalnolix.jalnolix.template.tablayout.SlidingTabLayout;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.newcomer.NewcomerPackagePopup;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

public class HomeFragment extends BaseFragment<HomeBean> {

    private BGABanner mBanner;

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Replaced with a new adapter each time the categories load, so a refresh rebuilds every goods
     * page.
     */
    private BaseFragmentAdapter<HomeGoodsFragment> mVPAdapter;
    private MainFragmentChangeListener fragmentChangeListener;
    private ValueAnimator alphaAnimator;

    /**
     * Cart icon; onShoppingBag swaps its image between the dotted and plain versions.
     */
    private ImageView bucketyDot;
    private EmptyView emptyView;

    //  新手礼包
    private String mNewcomerPackageUrl;
    /**
     * Created on the first show and reused after that, so it keeps the URL it was given first.
     */
    private NewcomerPackagePopup mNewcomerPackagePopWindows;
    /**
     * Set once the popup has been shown, so a later gift query (for example after onRefresh) does
     * not open it again on its own.
     */
    private boolean mNewcomerPackagePopIsShow = false;
    /**
     * Floating gift entry. It is hidden while the popup is open and shown again when the popup is
     * dismissed.
     */
    private View mIvNewcomerPackageLayout;
    private ImageView mIv_server;
    private ImageView mMessageIv;

    private List<GoodsBean> mGoodsList;

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The three init calls must stay in this order: onInitData uses emptyView and mBanner,
        // which onInitView assigns.
        StatusBarUtil.setPaddingSmart(getActivity(), findViewById(R.id.main_home_title_layout));
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.frag_home_swipeRefresh);
        mIvNewcomerPackageLayout = findViewById(R.id.frag_home_newcomer_package_layout);
        // These results are dropped. They go through findViewById, not findViewByIdNoClick, and
        // their ids are the ones onClick handles.
        findViewById(R.id.home_shopping_layout);
        bucketyDot = (ImageView) findViewByIdNoClick(R.id.home_shopping);
        findViewById(R.id.home_message_layout);
        mMessageIv = (ImageView) findViewByIdNoClick(R.id.home_message);
        findViewById(R.id.frag_home_newcomer_package_close);
        findViewById(R.id.frag_home_newcomer_package);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // Stays in the loading state until the category request succeeds, comes back empty or
        // fails.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);

        mIv_server = (ImageView) findViewById(R.id.frag_home_server_iv);
        mBanner = (BGABanner) findViewById(R.id.banner);
        // Each banner page loads the item's image URL into its SimpleDraweeView.
        mBanner.setAdapter((BGABanner.Adapter<RelativeLayout, HomeBannerBean>) (banner, itemView, model, position) -> ((SimpleDraweeView) itemView.findViewById(R.id.item_home_banner_iv)).setImageURI(model.getImgUrl()));
        mBanner.setDelegate((BGABanner.Delegate<RelativeLayout, HomeBannerBean>) (banner, itemView, model, position) -> {
            // A tap with a null model or an empty URL does nothing. Otherwise it opens the web
            // banner screen with the item's title.
            if (model != null && !TextUtils.isEmpty(model.getUrl())) {
                IntentManage.getInstance().toWebBannerActivity(model.getTitle(), model.getUrl());
            }
        });
    }

    /**
     * Looks up the tab layout and pager, then fetches the categories. A null response or empty
     * list shows "no record", and so does an error. On success it builds the pages first and then
     * hides the empty view.
     */
    private void getCateGory() {
        mTabLayout = (SlidingTabLayout) findViewByIdNoClick(R.id.mTabLayout);
        mViewPager = (ViewPager) findViewByIdNoClick(R.id.mViewPager);

        ApiUtils.getMall().getCategoryList(new JsonCallback<RequestBean<List<CategoryNameBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<CategoryNameBean>> response, Call call, Response okGoResponse) {
                if (response == null || StringUtils.isListEmpty(response.getData())) {
                    updateEmptyView(0);
                } else {
                    initViewPager(response.getData());
                    updateEmptyView(2);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                updateEmptyView(0);
            }
        });
    }

    private void initViewPager(List<CategoryNameBean> categoryNameBeanList) {
        mVPAdapter = new BaseFragmentAdapter<>(getChildFragmentManager());
        for (int i = 0; i < categoryNameBeanList.size(); i++) {
            // Only the first category gets true, which turns on HomeGoodsFragment's notice header
            // and footer. For categories [A, B, C], only A shows notices.
            mVPAdapter.addFragment(HomeGoodsFragment.newInstance(categoryNameBeanList.get(i).getId(), i == 0), categoryNameBeanList.get(i).getName());
        }
        mViewPager.setAdapter(mVPAdapter);
        // Tabs are spaced equally only when there are five or fewer. Six or more are not spread
        // evenly.
        mTabLayout.setTabSpaceEqual(categoryNameBeanList.size() <= 5);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Called from outside the fragment. The null check covers calls that arrive before onInitView
     * has run.
     */
    public void onShoppingBag(boolean hasNew) {
        if (bucketyDot != null) {
            bucketyDot.setImageResource(hasNew ? R.mipmap.shopping_black_dot : R.mipmap.shopping_black);
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Starts each load from a new HomeBean with its lists and price set to null. getBanner
        // later fills in the banner list.
        setData(new HomeBean());
        getData().setNewBeanList(null);
        getData().setCurrentPrice(null);
        getData().setHotBeanList(null);
        getData().setBannerBeanList(null);
        // When offline, nothing is requested. The retry listener calls onRefresh, which checks the
        // connection again.
        if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
            emptyView.setListener(tag -> onRefresh());
        } else {

            getBanner();
            getCateGory();

            // The gift query runs 500 ms after the other requests start.
            handler.postDelayed(this::setNewcomerPackage, 500);
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.home_shopping_layout:
                toShopping();
                break;

            case R.id.home_message_layout:
                toMessage();
                break;
            case R.id.frag_home_newcomer_package:
                showNewcomerPackage();
                break;
            case R.id.frag_home_newcomer_package_close:
                // Only hides the floating entry. The popup is not involved.
                mIvNewcomerPackageLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void toShopping() {
        // Opens the cart only when isLoginToDOActivity returns true; messages use the same gate.
        if (IntentManage.getInstance().isLoginToDOActivity()) {
            IntentManage.getInstance().toShoppingCartActivity();
        }
    }

    private void toMessage() {
        if (IntentManage.getInstance().isLoginToDOActivity()) {
            IntentManage.getInstance().toMessageCenterActivity();
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    private void serverAnim(int value, boolean dir) {
        alphaAnimator = ValueAnimator.ofInt(0, value);
        alphaAnimator.setDuration(200);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.start();
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if ((int) animation.getAnimatedValue() == 0) {
                    mIv_server.setTranslationX(0);
                } else {
                    if (dir) {
                        mIv_server.setTranslationX(-(int) animation.getAnimatedValue());
                    } else {
                        mIv_server.setTranslationX((int) animation.getAnimatedValue());
                    }
                }
            }
        });
    }

    private void featuredSearch() {
        ApiUtils.getMall().featuredSearch(1, new JsonCallback<RequestBean<List<CommendAdsBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<CommendAdsBean>> response, Call call, Response okGoResponse) {
            }
        });
    }

    public void setFragmentChangeListener(MainFragmentChangeListener listener) {
        this.fragmentChangeListener = listener;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Acts only if getUserVisibleHint is still true here. It resets the service icon's offset and
     * asks the host for the current price and messages. The host must be a MainActivity2, or the
     * cast throws.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (getUserVisibleHint()) {
            if (mIv_server == null) {
                return;
            }
            mIv_server.setTranslationX(0);
            mIv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            ((MainActivity2) getActivity()).getCurrentPrice();
            ((MainActivity2) getActivity()).findMyMessage();
        }

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Offline, it shows the retry message again. Online, it hides the empty view and reruns
     * onInitData, which reloads banners and categories and repeats the gift query.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
            emptyView.setListener(tag -> onRefresh());
        } else {
            emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            onInitData();
        }
    }

    private void publicityQuery() {
        ApiUtils.getUser().publicityQuery(new JsonCallback<RequestBean<PlatformGramBean>>() {
            @Override
            public void onSuccess(RequestBean<PlatformGramBean> response, Call call, Response okGoResponse) {
                if (response != null && response.getData() != null && !ArrayUtils.listIsNull(getData().getHotBeanList())) {
                    int size = getData().getHotBeanList().size();
                    for (int i = 0; i < size; i++) {
                        ProductBean item = getData().getHotBeanList().get(i);
                        if (item.getType() == 8) {
                            item.setSecureGoldLabel1(response.getData().getSecureGoldLabel1());
                            item.setSecureGoldLabel2(response.getData().getSecureGoldLabel2());
                        } else {
                            item.setSecureGoldLabel1(response.getData().getPhysicalGoldLabel1());
                            item.setSecureGoldLabel2(response.getData().getPhysicalGoldLabel2());
                        }
                    }
                }
            }
        });
    }

    /**
     * A null or empty result only calls onSetViewData, so the banner keeps its current state. An
     * error hides the banner. On success the list is shown and also stored in the HomeBean.
     */
    private void getBanner() {
        ApiUtils.getProducts().home_banner(new JsonCallback<RequestBean<List<HomeBannerBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<HomeBannerBean>> response, Call call, Response okGoResponse) {
                if (response == null || ArrayUtils.listIsNull(response.getData())) {
                    onSetViewData();
                } else {
                    updateBanner(response.getData());
                    getData().setBannerBeanList(response.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询新手礼包
     */
    private void setNewcomerPackage() {
        // Asks for the gift activity's completion state. A null response or null data returns
        // early and leaves the entry button as it is.
        ApiUtils.getUser().couponIsComplete("新手活动", "3"
                , new JsonCallback<RequestBean<CompleteBean>>() {
                    @Override
                    public void onSuccess(RequestBean<CompleteBean> response, Call call, Response okGoResponse) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        mNewcomerPackageUrl = response.getData().getActivity_url();
                        // Opens the popup automatically only when the activity is not complete and
                        // this fragment has not shown the popup before.
                        if (!response.getData().isIs_complete() && !mNewcomerPackagePopIsShow) {
                            showNewcomerPackage();
                        }
                        // The entry button is visible exactly when a gift URL came back.
                        mIvNewcomerPackageLayout.setVisibility(TextUtils.isEmpty(mNewcomerPackageUrl) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 隐藏新手礼包
                        mIvNewcomerPackageLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Does nothing when no URL is known. The dismiss listener brings the floating entry back.
     */
    private void showNewcomerPackage() {
        if (TextUtils.isEmpty(mNewcomerPackageUrl)) {
            return;
        }
        mNewcomerPackagePopIsShow = true;
        if (mNewcomerPackagePopWindows == null) {
            mNewcomerPackagePopWindows = new NewcomerPackagePopup(getActivity(), mNewcomerPackageUrl);
            mNewcomerPackagePopWindows.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvNewcomerPackageLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        mIvNewcomerPackageLayout.setVisibility(View.GONE);
        mNewcomerPackagePopWindows.show();
    }

    private void updateBanner(List<HomeBannerBean> dataList) {
        // Autoplay runs only with more than one item: a single banner stays still, three rotate.
        mBanner.setAutoPlayAble(dataList.size() > 1);
        mBanner.setData(R.layout.item_home_banner_view, dataList, null);
        mBanner.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only code 1 attaches a retry listener. Code 0 shows the "no record" image without one.
     */
    private void updateEmptyView(int state) {
        // state 0 为无数据 1 为网络问题 2为成功
        switch (state) {
            case 0:
                emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);

                break;
            case 1:
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(tag -> onRefresh());
                break;
            case 2:
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Message icon version of onShoppingBag, also null-checked for early calls.
     */
    public void onDotChange(boolean hasNew) {
        if (mMessageIv != null) {
            mMessageIv.setImageResource(hasNew ? R.mipmap.message_black_dot : R.mipmap.message_black);
        }
    }
}
