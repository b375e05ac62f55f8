/*
 * Drives a grid RecyclerView that puts an ad banner at position 0 and goods rows after it.
 * Position p > 0 shows goodsBeanList[p - 1], as a full-width section title when isFirst is set and
 * otherwise as a product cell. The view types are 2 for the banner, 1 for a title and 0 for a
 * product. getItemViewType, onBindViewHolder and the span lookup all use the same p - 1 mapping
 * and isFirst test, so they must change together. The latest banner holder is kept so the host's
 * onPause and onResume reach its carousel.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.Point_View;
import com.app.framework.abs.AbsView.BaseHolder;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.banner.CommandBannerAdapter;
import com.jalnolix.jalnolix.adapters.mall.RecommendListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 饰品推荐适配器
 */
public class OrnamentRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each holder field points at the holder of that kind most recently created or bound. Only
     * headerHolder is read outside the method that sets it.
     */
    private HeaderHolder               headerHolder; // 轮播图ViewHolder
    private TitleHolder                titleHolder;  // 标题ViewHolder
    private BaseHolder                 baseHolder;   // 内容ViewHolder
    private View                       headerView;
    private View                       titleView;
    private Activity                   context;
    private List<CommendAdsBean>       adsBeanList;
    private List<GoodsBean>            goodsBeanList;

    /**
     * Both setters store the caller's list itself and redraw every row. Later changes to that list
     * show up on the next bind or count.
     */
    public void setGoodsBeanList(List<GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
        notifyDataSetChanged();
    }

    public void setAdsBeanList(List<CommendAdsBean> adsBeanList) {
        this.adsBeanList = adsBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, and either list may be null. Whether a list counts as empty is decided
     * everywhere by ArrayUtils.listIsNull.
     */
    public OrnamentRecommendAdapter(Activity context, List<GoodsBean> goodsBeanList, List<CommendAdsBean> adsBeanList) {
        this.context = context;
        this.goodsBeanList = goodsBeanList;
        this.adsBeanList = adsBeanList;
    }

    // 创建 ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) { // 标题
            titleView = LayoutInflater.from(context).inflate(R.layout.item_grid_title, parent, false);
            titleHolder = new TitleHolder(titleView);
            return titleHolder;
        } else if (viewType == 2) {// 轮播图
            headerView = LayoutInflater.from(context).inflate(R.layout.include_ads_view, null, false);
            // Pauses the previous banner's carousel before replacing it, because afterwards only
            // the new holder is reachable through onPause and onResume.
            if (headerHolder != null) {
                headerHolder.onPause();
                headerHolder = null;
            }
            headerHolder = new HeaderHolder(headerView);
            return headerHolder;
        }
        // Type 0, and any type other than 1 or 2, becomes a product cell that wraps a
        // RecommendListItemView.
        baseHolder = new BaseHolder(new RecommendListItemView(context));
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // setIsRecyclable(false) keeps the banner holder out of the recycled pool, so its pager
        // and page listener stay with position 0.
        if (position == 0) { // 轮播图
            headerHolder = (HeaderHolder) holder;
            headerHolder.setIsRecyclable(false);
            headerHolder.showAdsView(adsBeanList);
        } else if (ArrayUtils.listIsNull(goodsBeanList)) {
            return;
        } else if (goodsBeanList.get(position - 1).isFirst()) {
            titleHolder = (TitleHolder) holder;
            titleHolder.mTv.setText("—  " + goodsBeanList.get(position - 1).getTitle() + "  —");
        } else {
            baseHolder = (BaseHolder) holder;
            // Passes the list index, position - 1, not the adapter position.
            baseHolder.setData(goodsBeanList.get(position - 1), position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 goods give 6 rows, and a null or empty list gives 1 row for the banner
        // alone.
        if (ArrayUtils.listIsNull(this.goodsBeanList)) return 1;
        return goodsBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no goods every position reports type 2, and since the count is 1, only position 0
        // is ever asked for.
        if (ArrayUtils.listIsNull(this.goodsBeanList)) {//数据为null时展示轮播图
            return 2;
        }
        if (position == 0) {//轮播图位置
            return 2;
        }
        //标题位置
        return goodsBeanList.get(position - 1).isFirst() ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //设置网格布局管理器跨列情况
        ((GridLayoutManager) recyclerView.getLayoutManager())
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The banner and the titles take 2 spans and products take 1, so products
                        // fill the columns between full-width rows. The cast above throws
                        // ClassCastException if the RecyclerView uses any other layout manager.
                        return (position == 0 || ArrayUtils.listIsNull(goodsBeanList)
                                || goodsBeanList.get(position - 1).isFirst()) ? 2 : 1;
                    }
                });
    }

    /**
     * Holds the ad ViewPager with its own CommandBannerAdapter, plus the dot row that marks the
     * current ad.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        private ViewPager            mViewPager_ads;
        private CommandBannerAdapter mAdapter_ads;
        private LinearLayout         mLayout_point;
        private FrameLayout          mFl_ads;
        private List<Point_View>     mViewList_point;
        private ViewPager.OnPageChangeListener mPageListener;

        public HeaderHolder(@NonNull View view) {
            super(view);
            mViewPager_ads = view.findViewById(R.id.fragment_home_header_ads_vp);
            mViewPager_ads.setVisibility(View.VISIBLE);
            mAdapter_ads = new CommandBannerAdapter(context, mViewPager_ads);
            mViewPager_ads.setAdapter(mAdapter_ads);
            mLayout_point = view.findViewById(R.id.fragment_home_header_ads_dotted_ll);
            mLayout_point.setVisibility(View.VISIBLE);
            mFl_ads = view.findViewById(R.id.fragment_home_header_ads_fl);
        }

        /**
         * Both onPause and onResume just forward to the carousel adapter created in the
         * constructor.
         */
        public void onPause() {
            if (mAdapter_ads != null)
                mAdapter_ads.onPause();
        }

        public void onResume() {
            if (mAdapter_ads != null)
                mAdapter_ads.onResume();
        }

        private void showAdsView(List<CommendAdsBean> ads_list) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // With no ads the frame is set to 10 dp high and hidden with GONE, so it takes no
            // space.
            if (ArrayUtils.listIsNull(ads_list)) {
                layoutParams.height = ScreenUtil.dip2px(context, 10);
                mFl_ads.setLayoutParams(layoutParams);
                mFl_ads.setVisibility(View.GONE);
                return;
            }
            //设置广告区域显示
            layoutParams.height = (ScreenUtil.getScreenWidth(context.getApplicationContext()) - ScreenUtil.dip2px(context.getApplicationContext(), 40)) * 18 / 67;

            mFl_ads.setLayoutParams(layoutParams);
            mFl_ads.setVisibility(View.VISIBLE);

            // The carousel gets its own list holding the same beans, so later changes to the
            // caller's ad list don't change that list.
            List<CommendAdsBean> mList_ads_copy = new ArrayList<>();
            mList_ads_copy.addAll(ads_list);

            // With more than one ad, the dot row is rebuilt with one dot per ad and the first one
            // marked.
            if (ads_list.size() > 1) {
                mAdapter_ads.setList(mList_ads_copy, true, true);
                mViewList_point = new ArrayList<>();
                // Old dots are removed first, so rebinding the banner doesn't stack dots.
                mLayout_point.removeAllViews();
                mLayout_point.setVisibility(View.VISIBLE);
                for (int i = 0; i < ads_list.size(); i++) {
                    if (mLayout_point != null) {
                        Point_View child = new Point_View(context);
                        if (i == 0) {
                            child.setData(true, i);
                        } else {
                            child.setData(false, i);
                        }
                        mViewList_point.add(child);
                        mLayout_point.addView(child.getConvertView());
                    }
                }
                // Removes the earlier listener, so repeated binds leave exactly one listener
                // updating the dots.
                if (mPageListener != null) {
                    mViewPager_ads.removeOnPageChangeListener(mPageListener);
                }
                mPageListener = new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int arg0) {
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                        int point_count = mViewList_point.size();
                        // The marked dot is the pager's current item − 1. With 3 ads, item 2 marks
                        // dot 1, and items 0 and 4 match no dot, so none is marked. The dots are
                        // refreshed on every scroll callback.
                        int current_index = mViewPager_ads.getCurrentItem() - 1;
                        // 点切换
                        for (int i = 0; i < point_count; i++) {
                            if (current_index == i) {
                                mViewList_point.get(i).setData(true, i);
                            } else {
                                mViewList_point.get(i).setData(false, i);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                };
                mViewPager_ads.addOnPageChangeListener(mPageListener);
            } else {
                // A single ad goes to the carousel with both flags false, and the dot row is
                // emptied and hidden.
                mAdapter_ads.setList(mList_ads_copy, false, false);
                mLayout_point.removeAllViews();
                mLayout_point.setVisibility(View.GONE);
            }
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTv;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            mTv = (TextView) itemView.findViewById(R.id.frag_ornament_recommend_title_tv);
        }
    }

    /**
     * The host forwards its pause and resume here, and they reach only the banner holder created
     * or bound most recently.
     */
    public void onPause() {
        if (headerHolder != null) {
            headerHolder.onPause();
        }
    }

    public void onResume() {
        if (headerHolder != null) {
            headerHolder.onResume();
        }
    }
}
