/*
 * Shows one pager indicator dot bound to a Boolean, with an optional fixed size. The size given in
 * dp is converted to pixels once in the constructor. onInitView applies that size to the dot's
 * layout params, and onFormatView and setData choose between two pairs of images depending on
 * whether a size was given.
 */
package com.app.framework.abs.AbsAdapter.pagerAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.framework.R;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ScreenUtil;

public class ViewPagerPoint_View extends AbsView<AbsListenerTag,Boolean> {
    public LinearLayout layout_bg;
    public ImageView image;
    private int dotSize;
    public ViewPagerPoint_View(Activity activity,int dotSize) {
        super(activity);
        this.dotSize= ScreenUtil.dip2px(getContext(),dotSize);
    }
    @Override
    protected void onInitView() {
        layout_bg=findViewByIdOnClick(R.id.item_viewpager_point_view_bg);
        image=findViewByIdOnClick(R.id.item_viewpager_point_view_point);
        // A size of 0 or less keeps the layout's own dimensions and selects the ic_point images
        // instead of the dot images.
        if(dotSize>0){
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) image.getLayoutParams();
            params.height=dotSize;
            params.width=dotSize;
            // Half the size on each side puts one dot width between neighbours; a 12 px dot gets 6
            // px margins, which leaves 12 px between two dots.
            params.leftMargin=dotSize/2;
            params.rightMargin=dotSize/2;
            image.setLayoutParams(params);
        }
    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void onFormatView() {
        layout_bg.setBackground(null);
        if(dotSize>0){
            image.setImageResource(R.mipmap.icon_white_dot_empty);
        }else {
            image.setImageResource(R.mipmap.ic_point_white);
        }
    }
    /**
     * Resets to the empty image first and fills it only for true, so the value must be non-null.
     */
    @Override
    public void setData(Boolean t,int position) {
        super.setData(t,position);
        onFormatView();
        if(t.booleanValue()){
            if(dotSize>0){
                image.setImageResource(R.mipmap.icon_white_dot);
            }else {
                image.setImageResource(R.mipmap.ic_point_yellow);
            }
        }
    }
    @Override
    protected void onClickView() {

    }
    @Override
    protected int getConvertViewId() {
        return R.layout.item_viewpager_point_view;
    }
}
