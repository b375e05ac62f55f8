/*
 * Builds the view animations used by the popups, with default durations where a caller passes
 * none, and cancels animators in bulk.
 */
package com.jalnolix.jalnolix.template.popup;

import android.animation.Animator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Dess : 动画类
 */
public class AnimatorUtils {

    /**
     * 动画默认值
     */
    public static final long COMMON_ANIMATOR_LONG = 1000L;
    public static final long COMMON_ANIMATOR_MINIMUM = 200L;
    public static final long COMMON_ANIMATOR_MAXIMUM = 400L;


    /**
     * 取消动画
     */
    public static void cancelAnimator(Animator... anims) {
        // A null array or null entries are skipped; an exception from any cancel ends the loop and
        // is swallowed, so later animators in the array are not cancelled.
        if (anims != null) {
            try {
                for (Animator a : anims) {
                    if (a != null) {
                        a.cancel();
                    }
                }
            } catch (Exception e) {}
        }
    }

    public static Animation getBottomToUpAnimation() {
        return getBottomToUpAnimation(0);
    }

    public static Animation getBottomToUpAnimation(int time) {
        // Moves on Y from one parent height below (1) to the resting position (0), so the view
        // slides up from the bottom.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                1,
                Animation.RELATIVE_TO_PARENT,
                0);

        // A time of 0 selects the 400 ms default, so a zero duration cannot be requested.
        if (time == 0) {
            translateAnimation.setDuration(400);
        } else {
            translateAnimation.setDuration(time);
        }
        return translateAnimation;
    }

    public static Animation getUpToBottomAnimation() {
        return getUpToBottomAnimation(0);
    }

    public static Animation getUpToBottomAnimation(int time) {
        // Mirrors the slide-up: Y goes from 0 to one parent height down.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                1);
        // A time of 0 selects the 200 ms default.
        if (time == 0) {
            translateAnimation.setDuration(200);
        } else {
            translateAnimation.setDuration(time);
        }
        return translateAnimation;
    }

    /**
     * @return 右上角从小到大缩放动画
     */
    public static Animation getTopRightScaleOpenAnimation() {
        // Grows X from 0.3 and Y from 0.5 to full size, pivoting at the parent's right edge and
        // 10% down its height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT,
                0.1f);
        scaleAnimation.setDuration(200);
        return scaleAnimation;
    }

    /**
     * @return 从上到下平移动画
     */
    public static Animation getTopToBottomOpenAnimation() {
        return getTopToBottomOpenAnimation(400);
    }

    public static Animation getTopToBottomOpenAnimation(long time) {
        // Here the offsets are relative to the view itself: -1 starts it one of its own heights
        // above its final place.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                -1,
                Animation.RELATIVE_TO_SELF,
                0);
        translateAnimation.setDuration(time);
        return translateAnimation;
    }
}
