/*
 * Gives a scroll view a fading header: as the content scrolls, it reports a header alpha with a
 * matching colour, the raw scroll Y and a Top/Middle/Bottom position to optional listeners. The
 * addListenerTop variants store the listener, colour, optional refresh layout and header height,
 * and create a ScrollAlphaViewCallbacks. builder() then passes the height to those callbacks and
 * registers them with the scroll view. From then on, each scroll change from the callbacks comes
 * back through onAlphaTop, onScrollY and onPosition, which forward to whichever listeners are set.
 * builder() does nothing beyond storing the height until a full addListenerTop has created the
 * callbacks.
 */
package com.app.framework.widget.scrollAlphaView;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.util.AttributeSet;
import android.view.View;

import com.app.framework.color.ColorBase;
import com.app.framework.impl.AlphaListener;
import com.app.framework.impl.ScrollPositionEnum;
import com.app.framework.impl.ScrollPositionListener;
import com.app.framework.impl.ScrollYListener;
import com.app.framework.widget.listView.VerticalRefreshLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class ScrollAlphaView extends ObservableScrollView {
    /**
     * Base colour that onAlphaTop mixes with the current alpha before handing it to the top
     * listener.
     */
    private @ColorInt
    int mColor = 0xFFFFBE34;
    /**
     * Optional refresh layout that onAlphaTop turns on or off according to the scroll position.
     */
    private VerticalRefreshLayout mSwipeRefreshLayout;
    /**
     * 头部布局高度
     */
    private int mViewHeight = 0;
    /**
     * Created by the full addListenerTop and registered only by builder(), so scroll events reach
     * the listeners only after both calls.
     */
    private ScrollAlphaViewCallbacks mCallbacks;
    private AlphaListener mListenerTop;
    private ScrollYListener mListenerY;
    private ScrollPositionListener mListenerPosition;
    private boolean mIsOpenLog = false;

    public ScrollAlphaView(Context context) {
        super(context);
    }

    public ScrollAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollAlphaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 增加透明度监听(context builder)
     */
    public ScrollAlphaView addListenerTop(final View view,
                                          final AlphaListener listener
    ) {
        return addListenerTop(null, view, listener);
    }

    /**
     * 增加透明度监听(context builder)
     */
    public ScrollAlphaView addListenerTop(final VerticalRefreshLayout swipeRefreshLayout,
                                          final View view,
                                          final AlphaListener listener
    ) {
        // The height is read inside post so it is taken after the view has been laid out, when
        // getHeight is no longer 0. This overload also calls builder() itself, so the caller need
        // not.
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    addListenerTop(swipeRefreshLayout, view.getHeight(), listener).builder();
                }
            });
        }
        return this;
    }

    /**
     * 增加透明度监听(context = height)(构造器模式) builder
     *
     * @param viewHeight 头部高度
     * @param listener   回调对象
     */
    public ScrollAlphaView addListenerTop(int viewHeight,

                                          AlphaListener listener) {
        return addListenerTop(null, viewHeight, listener);
    }

    /**
     * 增加透明度监听(context = height)(构造器模式) builder
     *
     * @param viewHeight 头部高度
     * @param listener   回调对象
     */
    public ScrollAlphaView addListenerTop(VerticalRefreshLayout swipeRefreshLayout,
                                          int viewHeight,

                                          AlphaListener listener) {
        // Uses the same default colour as mColor and sets the starting alpha at once.
        return addListenerTop(true, 0xFFFFBE34, swipeRefreshLayout, viewHeight, listener);
    }

    /**
     * 增加透明度监听(context = height)(构造器模式) builder
     *
     * @param listener 回调对象
     */
    public ScrollAlphaView addListenerTop(AlphaListener listener) {
        // Only replaces the listener. It creates no callbacks, so used alone it produces no alpha
        // events.
        this.mListenerTop = listener;
        return this;
    }

    /**
     * 增加监听(构造器模式) builder
     *
     * @param listener 回调对象
     */
    public ScrollAlphaView addListenerScrollY(ScrollYListener listener) {
        this.mListenerY = listener;
        return this;
    }

    /**
     * 增加监听(构造器模式) builder
     *
     * @param listener 回调对象
     */
    public ScrollAlphaView addListenerScrollPosition(ScrollPositionListener listener) {
        this.mListenerPosition = listener;
        return this;
    }

    /**
     * 增加透明度监听(context = height)(构造器模式) builder
     *  @param isInitBaseAlphaView 初始化透明度
     * @param color               透明度变化颜色
     * @param viewHeight          操作view高度 (头部高度)
     * @param listener            回调对象
     */
    public ScrollAlphaView addListenerTop(boolean isInitBaseAlphaView,
                                          @ColorInt int color,
                                          VerticalRefreshLayout swipeRefreshLayout,
                                          int viewHeight,
                                          AlphaListener listener
    ) {
        addListenerTop(listener);
        this.mColor = color;
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        mViewHeight = viewHeight;
        // Each call replaces any earlier callbacks object, which builder() must then register
        // again.
        mCallbacks = new ScrollAlphaViewCallbacks(this);
        if (isInitBaseAlphaView) {
            // Starts the header fully transparent at position 0, which also enables the refresh
            // layout.
            onAlphaTop(0.0F, 0);
        }
        return this;
    }

    /**
     * 创建监听
     */
    public ScrollAlphaView builder() {
        return builder(mViewHeight);
    }

    /**
     * 创建监听(动态修改/添加跟随时的高度)(context)
     */
    public ScrollAlphaView builder(int cHeight) {
        // The height is stored even when no callbacks exist yet, so a later builder() call picks
        // it up.
        mViewHeight = cHeight;
        if (null != mCallbacks) {
            mCallbacks.setViewHeight(mViewHeight);
            setScrollViewCallbacks(mCallbacks);
        }
        return this;
    }

    /**
     * 监听变化y
     */
    protected void onScrollY(int position) {
        isOpenLog();
        if (mListenerY != null) {
            mListenerY.onScrollY(position);
        }
    }

    /**
     * 监听变化第二逻辑
     */
    protected void onPosition(ScrollAlphaView scrollView, ScrollPositionEnum mPosition) {
        isOpenLog();
        if (mListenerPosition != null) {
            mListenerPosition.onPosition(scrollView, mPosition);
        }
    }

    /**
     * 监听变化透明比例 (基于TOP)
     */
    protected void onAlphaTop(@FloatRange(from = 0, to = 1) float alpha, int position) {
        if (mSwipeRefreshLayout != null) {
            // Refresh is only allowed while the reported position is 0 or more. A negative
            // position turns it off.
            if (position >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        }
        isOpenLog();
        if (mListenerTop != null) {
            // ColorBase combines the alpha with mColor, so the listener gets both the ratio and a
            // ready-made colour.
            mListenerTop.setAlpha(alpha, ColorBase.getColorWithAlpha(alpha, mColor), position);
        }
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public ScrollAlphaView setIsOpenLog(boolean isOpenLog) {
        mIsOpenLog = isOpenLog;
        if (null != mCallbacks) {
            mCallbacks.setIsOpenLog(mIsOpenLog);
        }
        return this;
    }

    /**
     * Only reports the flag. The calls to it elsewhere in this class do not use the result.
     */
    public boolean isOpenLog() {
        return mIsOpenLog;
    }
}
