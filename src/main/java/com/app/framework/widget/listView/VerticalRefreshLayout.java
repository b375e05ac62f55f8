/*
 * SmartRefreshLayout that installs a HeaderListView as its refresh header when built; the one- and
 * two-argument constructors pass on to the three-argument one, so every instance gets that header.
 * It also reads the system touch slop into mTouchSlop.
 */
package com.app.framework.widget.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerticalRefreshLayout extends SmartRefreshLayout {

    private View mListViewFooter;
    private float startX;
    private float startY;
    private boolean viewScrollHorizontal;
    private int mTouchSlop;
    private Context context;


    public VerticalRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeader(context);
    }

    private void initHeader(Context context) {
        // Touch slop is the distance in pixels, scaled for screen density, a touch must travel
        // before it counts as a scroll.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(-1,
                -2);
        // Built through the inflating constructor, with no attributes and default style 0, so the
        // header's own views exist.
        HeaderListView header = new HeaderListView(context, null, 0);
        header.setLayoutParams(contentParams);
        setRefreshHeader(header);
    }

}
