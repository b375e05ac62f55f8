/*
 * Shows one pager indicator dot bound to a Boolean: onInitView finds the background layout and the
 * dot image, and setData resets both through onFormatView, then switches to the filled image when
 * the value is true.
 */
package com.app.framework.abs.AbsAdapter.pagerAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.framework.R;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;

public class Point_View extends AbsView<AbsListenerTag,Boolean> {
    public LinearLayout layout_bg;
    public ImageView image;
    public Point_View(Activity activity) {
        super(activity);
    }
    @Override
    protected void onInitView() {
        layout_bg=findViewByIdOnClick(R.id.item_viewpager_point_view_bg);
        image=findViewByIdOnClick(R.id.item_viewpager_point_view_point);
    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void onFormatView() {
        layout_bg.setBackground(null);
        image.setImageResource(R.mipmap.point_yellow);
    }
    @Override
    public void setData(Boolean t,int position) {
        super.setData(t,position);
        onFormatView();
        // The value must be non-null because it is unboxed here.
        if(t.booleanValue()){
            image.setImageResource(R.mipmap.point_yellow_full);
        }
    }
    @Override
    protected void onClickView() {

    }
    @Override
    protected int getConvertViewId() {
        return R.layout.item_viewpager_point;
    }
}
