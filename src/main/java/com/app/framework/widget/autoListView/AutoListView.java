/*
 * A ListView that adds a pull-to-refresh header and an auto-load footer. Touch events drive a
 * header state machine: a downward drag while the first item is at the top moves it from NONE to
 * PULL to RELEASE by changing the header's top padding, and lifting the finger in RELEASE enters
 * REFRESHING and calls the refresh listener. When scrolling stops with the footer as the last
 * visible row, onLoad works out the next page number from the loaded item count and page size and
 * asks the load listener for it. The caller reports results back through onFinishData,
 * setResultSize and onLoadComplete, which reset the header, the loading flag and the footer
 * message.
 */
package com.app.framework.widget.autoListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;

import com.app.framework.R;

import java.util.List;

/**
 * 自动加载listView
 *
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Header states held in state; REFRESHING is left only when onRefreshComplete sets NONE.
     */
    private static final int NONE = 0;
    private static final int PULL = 1;
    public static final int REFRESH = 0;
    public static final int LOAD = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;
    private AutoListViewOnRefreshListener mOnRefreshListener;
    private AutoListViewOnLoadListener mOnLoadListener;
    private AutoListView_Header mHeaderView;
    private AutoListView_Footer mFooterView;
    private int firstVisibleItem;
    private int startY;
    private int state;
    private boolean isLoading;
    /**
     * True when the latest move happened with position 0 as the first visible row; whenMove
     * ignores moves while it is false.
     */
    private boolean isRecorded = true;
    private int headerContentInitialHeight;
    private int headerContentHeight;
    /**
     * Extra pixels past the full header height that a drag needs before PULL becomes RELEASE.
     */
    private static final int SPACE = 20;
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;
    private boolean loadEnable = true;
    private boolean isLoadFull;
    private int pageSize = 10;
    /**
     * Count of items loaded so far, set by onFinishData; starting at 1 makes the first onLoad ask
     * for page 2 with the default pageSize of 10.
     */
    private int allListSize = 1;
    private int mPage = 1;
    /**
     * Last page passed to the load listener; onLoad will not request the same page again, and
     * onRefresh resets it to 1.
     */
    private int mLastPage = 1;
    private int scrollState;

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoListView(Context context) {
        super(context);
        initView(context);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setOnLoadListener(AutoListViewOnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    public void setOnRefreshListener(AutoListViewOnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public boolean isLoadEnable() {
        return loadEnable;
    }

    /**
     * The footer is removed first, so enabling twice does not add it twice.
     */
    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
        removeFooterView(mFooterView.getConvertView());
        if (loadEnable) addFooterView(mFooterView.getConvertView());
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private void initView(Context context) {
        animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        animation.setFillAfter(true);
        reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(100);
        reverseAnimation.setFillAfter(true);
        mHeaderView = new AutoListView_Header(context);
        mFooterView = new AutoListView_Footer(context);
        // Keeps the header's original top padding, which REFRESHING restores so the header shows
        // fully while refreshing.
        headerContentInitialHeight = mHeaderView.getConvertView().getPaddingTop();
        // The header is not laid out yet, so it must be measured by hand before its height can be
        // read; that height then hides it through a negative top padding.
        measureView(mHeaderView.getConvertView());
        headerContentHeight = mHeaderView.getConvertView().getMeasuredHeight();
        topPadding(-headerContentHeight);
        addHeaderView(mHeaderView.getConvertView());
        addFooterView(mFooterView.getConvertView());
        // The list listens to its own scrolling to track the first visible item, the scroll state
        // and when to load.
        super.setOnScrollListener(this);
    }

    public void onRefresh() {
        mLastPage = 1;
        if (mOnRefreshListener != null) mOnRefreshListener.onRefresh();
    }

    public void onLoad() {
        // Ceiling of loaded items over page size, plus one: 25 items with pageSize 10 give (25 +
        // 9) / 10 + 1 = 4; with 0 items the result is 1.
        mPage = (allListSize + pageSize - 1) / pageSize + 1;
        // The listener is called only when the page differs from the last request, so a repeated
        // idle scroll at the bottom does not ask for the same page twice.
        if (mLastPage != mPage) {
            mLastPage = mPage;
            if (mOnLoadListener != null) {
                mOnLoadListener.onLoad(mPage);
            }
        }
    }

    /**
     * Writes the current time into the last-update label, then returns to NONE, which hides the
     * header again.
     */
    public void onRefreshComplete(String source) {
        mHeaderView.header_lastUpdate.setText(getContext().getString(R.string.lastUpdateTime, AutoListViewUtils.getCurrentTime()));
        state = NONE;
        refreshHeaderViewByState();
    }

    public void onRefreshComplete() {
        String currentTime = AutoListViewUtils.getCurrentTime();
        onRefreshComplete(currentTime);
    }

    /**
     * rst is the total item count now shown; it feeds the page calculation in onLoad and the
     * no-data check in setResultSize, so it must be set before setResultSize for that check to see
     * it.
     */
    public void onFinishData(int rst) {
        allListSize = rst;
        onRefreshComplete();
        onLoadComplete();
    }

    public void onLoadComplete() {
        isLoading = false;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.scrollState = scrollState;
        ifNeedLoad(absListView, scrollState);
    }

    private void ifNeedLoad(AbsListView view, int scrollState) {
        if (!loadEnable) return;
        try {
            // Loads only when scrolling has stopped, no load is pending, the footer is the last
            // visible row and the data is not full; any exception from these checks is discarded
            // and no load starts.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && !isLoading && view.getLastVisiblePosition() == view.getPositionForView(mFooterView.getConvertView()) && !isLoadFull) {
                onLoad();
                // Stays true until onLoadComplete or onFinishData, blocking further loads
                // meanwhile.
                isLoading = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start of the gesture; whenMove measures the drag distance from here.
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL) {
                    state = NONE;
                    refreshHeaderViewByState();
                } else if (state == RELEASE) {
                    state = REFRESHING;
                    refreshHeaderViewByState();
                    onRefresh();
                }
                // Cleared on release; the next move sets it again from firstVisibleItem.
                isRecorded = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pull tracking applies only while position 0, the header, is the first visible
                // row.
                if (firstVisibleItem == 0) isRecorded = true;
                else isRecorded = false;
                whenMove(event);
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    private void whenMove(MotionEvent event) {
        if (!isRecorded) return;
        int tempY = (int) event.getY();
        int space = tempY - startY;
        // Header padding follows the finger: with a 100 px header, a 60 px drag gives -40 so 60 px
        // show, and a 130 px drag gives 30, past the 120 px RELEASE threshold.
        int topPadding = space - headerContentHeight;
        switch (state) {
            case NONE:
                if (space > 0) {
                    state = PULL;
                    refreshHeaderViewByState();
                }
                break;
            case PULL:
                topPadding(topPadding);
                // RELEASE is entered only while the scroll listener reports a touch scroll.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL && space > headerContentHeight + SPACE) {
                    state = RELEASE;
                    refreshHeaderViewByState();
                }
                break;
            case RELEASE:
                topPadding(topPadding);
                // Dragging back under the threshold returns to PULL; dragging above the start
                // point returns to NONE and hides the header.
                if (space > 0 && space < headerContentHeight + SPACE) {
                    state = PULL;
                    refreshHeaderViewByState();
                } else if (space <= 0) {
                    state = NONE;
                    refreshHeaderViewByState();
                }
                break;
            default:
                break;
        }
    }

    private void topPadding(int topPadding) {
        // Paddings of 150 px or more are not applied, so the header stops moving once the drag
        // takes it that far.
        if (topPadding < 150)
            mHeaderView.getConvertView().setPadding(mHeaderView.getConvertView().getPaddingLeft(), topPadding, mHeaderView.getConvertView().getPaddingRight(), mHeaderView.getConvertView().getPaddingBottom());
        mHeaderView.getConvertView().invalidate();
    }

    /**
     * A null list counts as one item, which with the default pageSize of 10 marks the list full.
     */
    public void setResultSize(List list) {
        setResultSize(list == null ? 1 : list.size());
    }

    /**
     * rstSize is the size of the latest page. 0 means nothing more to load, showing no-data if
     * allListSize is 0 and load-full otherwise; 1 to pageSize - 1 is a last partial page; exactly
     * pageSize shows the more-loading footer and allows loading. Other values change nothing after
     * onFormatView.
     */
    public void setResultSize(int rstSize) {
        mFooterView.onFormatView();
        if (rstSize == 0) {
            //数据为空
            isLoadFull = true;
            if (allListSize == 0) {
                mFooterView.footer_noData.setVisibility(View.VISIBLE);
            } else {
                mFooterView.footer_loadFull.setVisibility(View.VISIBLE);
            }
        } else if (rstSize > 0 && rstSize < pageSize) {
            //加载满了
            isLoadFull = true;
            mFooterView.footer_loadFull.setVisibility(View.VISIBLE);
        } else if (rstSize == pageSize) {
            //可加载
            isLoadFull = false;
            mFooterView.footer_loading.setVisibility(View.VISIBLE);
            mFooterView.footer_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the current state to the header: NONE hides it by negative padding, PULL and RELEASE
     * show arrow, title and time with the arrow turned back or rotated by -180 degrees, and
     * REFRESHING restores the original padding and shows only the progress view.
     */
    private void refreshHeaderViewByState() {
        switch (state) {
            case NONE:
                topPadding(-headerContentHeight);
                mHeaderView.header_title.setText("下拉可以刷新");
                mHeaderView.header_refreshing.setVisibility(View.GONE);
                mHeaderView.header_arrow.clearAnimation();
                mHeaderView.header_arrow.setImageResource(R.mipmap.listview_auto_header);
                break;
            case PULL:
                mHeaderView.header_arrow.setVisibility(View.VISIBLE);
                mHeaderView.header_title.setVisibility(View.VISIBLE);
                mHeaderView.header_lastUpdate.setVisibility(View.VISIBLE);
                mHeaderView.header_refreshing.setVisibility(View.GONE);
                mHeaderView.header_title.setText("下拉可以刷新");
                mHeaderView.header_arrow.clearAnimation();
                mHeaderView.header_arrow.setAnimation(reverseAnimation);
                break;
            case RELEASE:
                mHeaderView.header_arrow.setVisibility(View.VISIBLE);
                mHeaderView.header_title.setVisibility(View.VISIBLE);
                mHeaderView.header_lastUpdate.setVisibility(View.VISIBLE);
                mHeaderView.header_refreshing.setVisibility(View.GONE);
                mHeaderView.header_title.setText("下拉可以刷新");
                mHeaderView.header_title.setText("松开可以刷新");
                mHeaderView.header_arrow.clearAnimation();
                mHeaderView.header_arrow.setAnimation(animation);
                break;
            case REFRESHING:
                topPadding(headerContentInitialHeight);
                mHeaderView.header_refreshing.setVisibility(View.VISIBLE);
                mHeaderView.header_arrow.clearAnimation();
                mHeaderView.header_arrow.setVisibility(View.GONE);
                mHeaderView.header_title.setVisibility(View.GONE);
                mHeaderView.header_lastUpdate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Measures a detached view: width from getChildMeasureSpec with a zero parent spec, height
     * exact when the layout height is a positive size, otherwise unspecified so wrap_content
     * reports its natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }
}
