/*
 * Drives the market quotations screen: a ListView whose header holds the price chart, buy and sell
 * buttons, ad banner and news title, whose footer holds platform info, and whose rows are news
 * items. onRefresh starts four independent loads (platform info, news, featured ads, chart page),
 * and the ads and news callbacks set two flags once their requests finish. Those flags gate a
 * one-time guide popup that onVisible tries to show after fetching the current price. A sell tap
 * needs a login, then checks the bill list and either opens the bill center or shows a dialog that
 * leads to the invest screen.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ScreenLocationBean;
import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mine.PlatformGramBean;
import com.app.data.bean.api.products.ArticleBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainFragmentChangeListener;
import com.jalnolix.jalnolix.adapters.home.HomeFooterNewsAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.listener.OnPriceChangeListener;
import com.jalnolix.jalnolix.windows.discountGoldGuide.QuotationsGuidePopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MarketQuotationsFragment extends BaseFragment implements OnPriceChangeListener {
    /**
     * Re-created on every showGuidePop call; it only reads and writes the flag that records
     * whether the guide has been shown.
     */
    private MySpUtils mSputil;
    private boolean first_run;
    /**
     * Both are reset to false by onRefresh and set to true in the onAfter of the ads and news
     * requests. showGuidePop needs both to be true.
     */
    private boolean featuredSearch, queryFound;
    private MarketQuotationsFootView footView;
    private MarketQuotationsHeadView headView;
    private HomeFooterNewsAdapter mAdapter_news;
    private TextView mTv_price;
    private ListView mLv_news;
    private EmptyView emptyView;
    private QuotationsGuidePopWindow billGuide;
    private MainFragmentChangeListener fragmentChangeListener;

    /**
     * toInvestFragment uses this listener only when it is set; while it is null, a buy tap falls
     * back to ViewUtils.goHome.
     */
    public void setFragmentChangeListener(MainFragmentChangeListener fragmentChangeListener) {
        this.fragmentChangeListener = fragmentChangeListener;
    }

    @Override
    public void onCreateView() {
        // The order matters: onInitData calls onRefresh, which uses emptyView and headView, and
        // onInitClick attaches to headView, so the views must exist first.
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Pads the title bar so it clears the status bar.
        StatusBarUtil.setPaddingSmart(getActivity(), findViewById(R.id.frag_gold_quotations_title_ll));
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv_news = (ListView) findViewById(R.id.include_lv);
        headView = new MarketQuotationsHeadView(getActivity());
        footView = new MarketQuotationsFootView(getActivity());
        // The price TextView lives in the header, so the header must be built before it can be
        // looked up.
        mTv_price = (TextView) headView.findViewByIdNoClick(R.id.frag_gold_quotations_price_tv);
        ViewUtils.setTtf(getContext(), mTv_price);
        // Header and footer are added before setAdapter, because older Android versions reject
        // addHeaderView after an adapter is set.
        mLv_news.addHeaderView(headView.getConvertView());
        mLv_news.addFooterView(footView.getConvertView());
        mAdapter_news = new HomeFooterNewsAdapter(getActivity());
        mLv_news.setAdapter(mAdapter_news);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        headView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag absListenerTag) {
                // Tag One comes from the header's buy button and tag Two from its sell button.
                if (absListenerTag == AbsListenerTag.One) {
                    toInvestFragment();
                }
                if (absListenerTag == AbsListenerTag.Two) {
                    // A false return from the login check stops here, so billHas runs only when it
                    // returns true.
                    if (!IntentManage.getInstance().toHomeLoginActivity())
                        return;
                    billHas();
                }
            }
        });
    }

    private void toInvestFragment() {
        // Both the gold-invest flag and a registered listener are required to switch fragments; if
        // either is missing, it goes home instead.
        if (BaseApplication.getInstance().isGOLDINVEST() && fragmentChangeListener != null)
            fragmentChangeListener.toFragment(2);
        else ViewUtils.goHome();
    }

    private void billHas() {
        ApiUtils.getBill().tbillCenterList(1, 2, new JsonCallback<RequestBean<BillCenterBean>>() {
            @Override
            public void onSuccess(RequestBean<BillCenterBean> requestBean, Call call, Response response) {
                // A null response, null data or an empty data list all count as "no bills" and
                // show the notice dialog instead of opening the bill center.
                if (requestBean == null || requestBean.getData() == null || ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    billNoticeDialog();
                    return;
                }
                IntentManage.getInstance().toLadingBillCenterActivity(36);
            }
        });
    }

    private void billNoticeDialog() {
        // Posted to the list view so the dialog is built and shown on the UI thread after the
        // network callback returns.
        mLv_news.post(new Runnable() {
            @Override
            public void run() {
                new MyBuilder1Image1Text2Btn(getActivity()) {
                    @Override
                    public MyBuilder1Image1Text2BtnData setItemData() {
                        MyBuilder1Image1Text2BtnData myBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
                        myBuilder1Image1Text2BtnData.myResId = -1;
                        myBuilder1Image1Text2BtnData.myContent = "您的账户暂无可售提单\n请前往APP-黄金投资购买";
                        myBuilder1Image1Text2BtnData.myOk = "去购买";
                        myBuilder1Image1Text2BtnData.myCancel = "我知道了";
                        myBuilder1Image1Text2BtnData.myTitle = "温馨提示";
                        myBuilder1Image1Text2BtnData.isWebData = false;
                        myBuilder1Image1Text2BtnData.rightBtnBg = R.drawable.bg_d8b_14e_hori_gradient_r_right;
                        myBuilder1Image1Text2BtnData.titleSize = 14;
                        myBuilder1Image1Text2BtnData.titleColor = 0xff333333;
                        myBuilder1Image1Text2BtnData.contentSize = 14;
                        myBuilder1Image1Text2BtnData.contentColor = 0xff666666;
                        myBuilder1Image1Text2BtnData.titleSplit = true;
                        myBuilder1Image1Text2BtnData.cancelSize = 14;
                        myBuilder1Image1Text2BtnData.OKSize = 14;
                        return myBuilder1Image1Text2BtnData;
                    }
                }.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        toInvestFragment();
                    }
                }).setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            }
        });
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_market_quotations;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With no connection, nothing is requested: the empty view shows a retry image, and
        // tapping it calls onRefresh again.
        if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
            emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                @Override
                public void onClick(EmptyView_Tag t) {
                    onRefresh();
                }
            });
        } else {
            // The flags are cleared before the requests start so the guide waits for this round of
            // ads and news loads.
            emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            featuredSearch = false;
            queryFound = false;
            publicityQuery();
            queryNews("new");
            featuredSearch();
            // The chart is an H5 page whose address is built from the configured H5 host.
            headView.showGoldPrice(ApiHost.getInstance().getH5Url() + "app-h5/hangqing/goldPriceTrend.html");
        }
    }

    /**
     * Left empty; loading happens through onInitData and onRefresh instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        // headView is null until onInitView runs, so the check avoids starting the banner before
        // the view exists.
        if (headView != null)
            headView.adsStart();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (headView != null)
            headView.adsStop();
        super.onPause();
    }

    @Override
    protected void onVisible() {
        // The price is fetched each time the fragment becomes visible; the guide check runs after
        // the base visibility handling.
        getCurrentPrice();
        super.onVisible();
        showGuidePop();
    }

    @Override
    public void onPriceChange(String price) {
        // Empty prices are ignored, as are calls made before the view is built.
        if (!TextUtils.isEmpty(price) && mTv_price != null) {
            ViewUtils.priceChange(mTv_price, price);
        }
    }

    private void getCurrentPrice() {
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                // Only a non-empty data string is passed on; any other result leaves the shown
                // price unchanged.
                if (requestBean != null && !TextUtils.isEmpty(requestBean.getData())) {
                    onPriceChange(requestBean.getData());
                }
            }
        });
    }

    private void showGuidePop() {
        // Scrolls back to the top so the header targets are on screen when their positions are
        // measured.
        mLv_news.setSelection(0);
        mSputil = new MySpUtils("market_first_run");
        first_run = mSputil.getBoolean("market_first_run");
        // The guide shows only if it has never been marked as shown and both loads have finished.
        // If onVisible comes before the loads finish, nothing happens until a later onVisible.
        if (!first_run && featuredSearch && queryFound) {
            // The flag is written before posting, so the guide is marked as shown even though the
            // popup itself appears later.
            mSputil.putBoolean("market_first_run", true).commit();
            // Posted so getLocationOnScreen runs after layout, when positions are valid.
            mTv_price.post(new Runnable() {
                @Override
                public void run() {
                    billGuide = new QuotationsGuidePopWindow(getActivity());
                    ScreenLocationBean bean = new ScreenLocationBean();
                    // The order is fixed: the buy button's location comes first and the news
                    // title's second.
                    List<int[]> list = new ArrayList<>();
                    int buy[] = new int[2];
                    headView.getmTv_buy().getLocationOnScreen(buy);
                    list.add(buy);
                    int news[] = new int[2];
                    headView.getmLl_news().getLocationOnScreen(news);
                    list.add(news);
                    bean.setLocations(list);
                    billGuide.setPopData(bean);
                    billGuide.setListener(new AbsTagDataListener<ScreenLocationBean, AbsListenerTag>() {
                        @Override
                        public void onClick(ScreenLocationBean screenLocationBean, int position, AbsListenerTag tag) {
                            // Tag One from the popup reloads the price and the chart page.
                            if (tag == AbsListenerTag.One) {
                                getCurrentPrice();
                                if (headView != null)
                                    headView.showGoldPrice(ApiHost.getInstance().getH5Url() + "app-h5/hangqing/goldPriceTrend.html");
                            }
                        }
                    });
                    billGuide.showAtLocation(mTv_price.getRootView());
                }
            });
        }
    }

    private void featuredSearch() {
        ApiUtils.getMall().featuredSearch(4, new JsonCallback<RequestBean<List<CommendAdsBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<CommendAdsBean>> responseBean, Call call, Response response) {
                // A null response leaves the banner as it was; a null or empty data list is handed
                // on, and showAdsView hides the ad frame.
                if (responseBean == null)
                    return;
                headView.showAdsView(responseBean.getData());
            }

            @Override
            public void onAfter(RequestBean<List<CommendAdsBean>> commendAdsBeanRequestBean, Exception e) {
                super.onAfter(commendAdsBeanRequestBean, e);
                // onAfter receives either the result or an exception, so the flag means "request
                // finished", not "request succeeded".
                featuredSearch = true;
            }
        });
    }

    private void publicityQuery() {
        ApiUtils.getUser().publicityQuery(new JsonCallback<RequestBean<PlatformGramBean>>() {
            @Override
            public void onSuccess(RequestBean<PlatformGramBean> requestBean, Call call, Response response) {
                if (requestBean != null && requestBean.getData() != null)
                    footView.showPlatformInfo(requestBean.getData());
            }
        });
    }

    private void queryNews(String type) {
        ApiUtils.getProducts().queryFound(type, 3, new JsonCallback<RequestBean<ArticleBean>>() {
            @Override
            public void onSuccess(RequestBean<ArticleBean> responseBean, Call call, Response response) {
                // A null response or null data hides the news title but leaves the adapter's
                // current list in place.
                if (responseBean == null || responseBean.getData() == null) {
                    headView.showNewsTitle(false);
                    return;
                }
                setNewsList(responseBean.getData().getDataList());
            }

            @Override
            public void onAfter(RequestBean<ArticleBean> requestBean, Exception e) {
                super.onAfter(requestBean, e);
                // Marks the news request as finished for the guide check, whatever its outcome.
                queryFound = true;
            }
        });
    }

    /**
     * A null or empty list hides the news title and clears the adapter; any other list shows the
     * title and replaces the rows.
     */
    public void setNewsList(List<ArticleContentBean> list) {
        if (!ArrayUtils.listIsNull(list)) {
            headView.showNewsTitle(true);
            mAdapter_news.setList(list);
        } else {
            headView.showNewsTitle(false);
            mAdapter_news.setList(null);
        }
    }
}
