/*
 * Stand-in for the BGABanner library (cn.bingoogolapple.bgabanner), written for this project on
 * the support library's ViewPager. setData inflates one page per model from the given layout; the
 * Adapter fills each page, the Delegate is told when a page is tapped, and with auto-play on the
 * pages turn every 3 seconds (round to the first after the last) while the banner is on screen.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class BGABanner extends RelativeLayout {
    /** 自动翻页间隔（毫秒） */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble = true;
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PageAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        updateAutoPlay();
    }

    /**
     * One page per model, each inflated from the layout and filled by the Adapter.
     *
     * @param tips page titles; not shown by this banner
     */
    public void setData(@LayoutRes int layoutResId, List<? extends Object> models, List<String> tips) {
        mViews.clear();
        mModels.clear();
        if (models != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < models.size(); i++) {
                mModels.add(models.get(i));
                mViews.add(inflater.inflate(layoutResId, mViewPager, false));
            }
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        updateAutoPlay();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void updateAutoPlay() {
        if (mAutoPlayAble && mViews.size() > 1 && isAttachedToWindow()) {
            if (!mPlaying) {
                mPlaying = true;
                postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
            }
        } else {
            stopAutoPlay();
        }
    }

    private void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    /**
     * Shows the pages made in setData; each is filled when it is put on screen.
     */
    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View view = mViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, view, mModels.get(position), position);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, v, mModels.get(position), position);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 填充每一页
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * 点击某一页
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
