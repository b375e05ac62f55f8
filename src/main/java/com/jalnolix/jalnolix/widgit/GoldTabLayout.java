/*
 * Horizontal row of text tabs built from a list of names, each inflated from item_gold_tab and
 * tagged with its index. The first tab starts selected and has its tv_x view hidden. A click first
 * restyles every tab as unselected, then styles the clicked one as selected (bold, 19sp) and hands
 * its TabItem to the optional listener. tabItems and the child views are filled in the same order,
 * so a tab's tag is also its index in tabItems.
 */
package com.jalnolix.jalnolix.widgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * tab指示器
 */

public class GoldTabLayout extends LinearLayout implements View.OnClickListener {

    private ArrayList<TabItem> tabItems;

    private TabItemClickListener tabItemClickListener;

    public GoldTabLayout(Context context) {
        this(context, null);
    }

    public GoldTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabItems = new ArrayList<>();
        setOrientation(HORIZONTAL);
        // Bottom gravity keeps the 19sp selected tab and the 13sp tabs aligned along their bottom
        // edge.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setTabList(List<String> tabList) {
        // A null or empty list leaves the current tabs unchanged.
        if (null == tabList || tabList.size() == 0) {
            return;
        }
        tabItems.clear();
        removeAllViews();
        for (int i = 0; i < tabList.size(); i++) {
            TabItem tabItem = new TabItem();
            // Inflated with this as parent but not attached, so XML layout params are kept; the
            // view is added at the end of the loop.
            LinearLayout tabView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_gold_tab, this, false);
            tabItem.setTabView(tabView);
            tabItem.setIndex(i);
            tabItem.setTabName(tabList.get(i));
            tabView.setOnClickListener(this);
            tabView.setTag(i);
            tabItems.add(tabItem);
            TextView tv_x = (TextView) tabView.findViewById(R.id.tv_x);
            TextView tv_tab = (TextView) tabView.findViewById(R.id.tv_tab);
            tabItem.setTvTab(tv_tab);
            // Only the first tab is styled here; the others keep the layout's own styling until
            // the first click restyles them all.
            if (i == 0) {
                tv_x.setVisibility(GONE);
                upDateTabView(tv_tab, true);
            }
            tv_tab.setText(tabList.get(i));
            addView(tabView);
        }
    }

    @Override
    public void onClick(View v) {
        if (tabItems.size() == 0) {
            return;
        }
        try {
            // The tag is the index boxed at setTabList. Any failure in this block, such as a
            // missing tag, is caught and the click is ignored.
            int tag = (int) v.getTag();
            for (int i = 0; i < tabItems.size(); i++) {
                upDateTabView(tabItems.get(i).getTvTab(), false);
            }
            TabItem tabItem = tabItems.get(tag);
            upDateTabView(tabItem.getTvTab(), true);
            if (null != tabItemClickListener) {
                tabItemClickListener.onTabItemClick(tabItem);
            }
        } catch (Exception e) {

        }
    }

    private void upDateTabView(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setTextColor(Color.parseColor("#202228"));
            // setTextSize with a plain number uses sp units.
            textView.setTextSize(19);
        } else {
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            textView.setTextColor(Color.parseColor("#212428"));
            textView.setTextSize(13);
        }
    }

    /**
     * Ties a tab's position and name to its inflated views, so the listener can identify the tab
     * and restyle it.
     */
    public static class TabItem {
        private int index;
        private String tabName;
        private LinearLayout tabView;
        private TextView tvTab;

        public TextView getTvTab() {
            return tvTab;
        }

        public void setTvTab(TextView tvTab) {
            this.tvTab = tvTab;
        }

        public LinearLayout getTabView() {
            return tabView;
        }

        public void setTabView(LinearLayout tabView) {
            this.tabView = tabView;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public void setTabItemClickListener(TabItemClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
    }

    public interface TabItemClickListener {
        void onTabItemClick(TabItem tabItem);
    }
}
