/*
 * Discount-gold guide overlay whose GuideView highlights a spot at the data's width and height,
 * while an image bobs above it. A tap in a box beside that spot closes the guide and opens the
 * data's URL, but only when IntentManage.isLoginToDOActivity() is true. The pass view closes the
 * guide through a Cancel tag in every case.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.shadow.GuideView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class DiscountGoldGuideWindowView extends AbsView<AbsListenerTag, ScreenLocationBean> {
    private GuideView guideView;
    private ImageView mIv;

    public DiscountGoldGuideWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        guideView = findViewByIdNoClick(R.id.window_discount_gold_guide_view);
        mIv = findViewByIdNoClick(R.id.window_discount_gold_guide_iv);

        findViewByIdOnClick(R.id.window_discount_gold_guide_pass_tv);

        // Posted so the animation starts after the view is attached and measured.
        guideView.post(new Runnable() {
            @Override
            public void run() {
                AnimationSet as = new AnimationSet(true);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,//动画开始的类型
                        0f, Animation.RELATIVE_TO_SELF,//动画结束位置的类型（相当于它本身来说）
                        0f, Animation.RELATIVE_TO_SELF,//动画开始的类型
                        0f, Animation.RELATIVE_TO_SELF,//动画结束位置的类型（相当于它本身来说）
                        -0.5f);//-1f是往上移动一个自己的高度,1是往下移动一个自己的高度
                translateAnimation.setDuration(700);//设置动画运行的时间
                // A repeat count of 2 means the move plays three times in all.
                translateAnimation.setRepeatCount(2);//让动画出现循环播放的效果

                as.setFillAfter(false);//动画执行之后不停留在结束的位置
                as.addAnimation(translateAnimation);//添加动画
                mIv.startAnimation(as);//开始执行动画
            }
        });
    }

    @Override
    public void setData(ScreenLocationBean data, int position) {
        super.setData(data, position);
        if (data == null) {
            return;
        }
        // The width and height values act as the x and y of the highlight, and the touch box below
        // is measured from them too.
        guideView.setRect(data.getmWidth(), data.getmHeight());
        // If this check fails, no touch listener is set, so only the pass view can close the
        // guide.
        if (!IntentManage.getInstance().isLoginToDOActivity()) {
            return;
        }
        guideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    // The tap box runs from 20dp left of mWidth to 112dp right of it, and from
                    // mHeight down to 40dp below it. At a density of 2 with mWidth 300 and mHeight
                    // 800, that is x between 260 and 524 and y between 800 and 880, both limits
                    // excluded.
                    if (data.getmWidth() - ScreenUtil.dip2px(getContext(), 20) < x && x < data.getmWidth() + ScreenUtil.dip2px(getContext(), 112)
                            && data.getmHeight() < y && y < data.getmHeight() + ScreenUtil.dip2px(getContext(), 40)) {
                        // Closes the guide through the popup's listener before starting the web
                        // screen.
                        onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                        IntentManage.getInstance().toWebSafeGoldActivity(data.getUrl(), 34);
                    }
                }
                // Consumes every touch, including those outside the box, so nothing beneath the
                // guide gets it.
                return true;
            }
        });
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_discount_gold_guide;
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_discount_gold_guide_pass_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
        }
    }
}
