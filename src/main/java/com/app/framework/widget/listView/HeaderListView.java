/*
 * Pull-to-refresh header for SmartRefreshLayout that shows an icon and a text label while the user
 * pulls, then swaps them for a row of bouncing balls while refreshing. onStateChanged sets the
 * label and brings back the icon and text when a new pull starts; onStartAnimator starts one
 * looping animator per ball and records it in animatorList; onFinish cancels and clears those
 * animators and puts the balls back in place. Only the three-argument constructor inflates the
 * views; the other two leave mIv, mTv and mLl null.
 */
package com.app.framework.widget.listView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.R;
import com.app.framework.utils.ArrayUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的头部
 */
public class HeaderListView extends InternalAbstract implements RefreshHeader {

    private ImageView mIv;
    private TextView mTv;
    private LinearLayout mLl;
    private int count;
    /**
     * Start delay for each ball, indexed by child position, so the ball row may hold at most four
     * children or delays[i] throws.
     */
    private int[] delays;
    /**
     * Holds only the most recently created animator; animatorList is what onFinish cancels.
     */
    private ObjectAnimator animator;
    private List<ObjectAnimator> animatorList;
    protected HeaderListView(@NonNull View wrappedView) {
        super(wrappedView);
    }

    protected HeaderListView(@NonNull View wrappedView, @Nullable RefreshInternal wrapped) {
        super(wrappedView, wrapped);
    }

    protected HeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflated without a parent, so layout params are set by hand below: -1 and -2 are match
        // parent width and wrap content height.
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_abs, null, false);
        mIv = (ImageView) inflate.findViewById(R.id.header_abs_iv);
        mTv = (TextView) inflate.findViewById(R.id.header_abs_tv);
        mLl = (LinearLayout) inflate.findViewById(R.id.header_abs_ball_ll);
        count = mLl.getChildCount();
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1,-2));
        addView(inflate);
        animatorList = new ArrayList<>();
        delays = new int[]{100, 200, 300, 400};
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
        mIv.setVisibility(GONE);
        mTv.setVisibility(GONE);
        mLl.setVisibility(VISIBLE);
        for (int i = 0; i < count; i++){
            // Each ball moves up 30 pixels and back over 800 ms, looping forever; the 100 to 400
            // ms start delays offset the balls so they bounce in a wave.
            animator = ObjectAnimator.ofFloat(mLl.getChildAt(i), "translationY",
                    0f, -30f, 0f);
            animator.setDuration(800);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            animator.start();
            // Kept so onFinish can stop it; an infinite animator not in the list would keep
            // running after the refresh ends.
            animatorList.add(animator);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState){
            case PullDownToRefresh:
                mTv.setText("下拉刷新");
                // A new pull undoes onStartAnimator from the last refresh: icon and text shown
                // again, balls hidden.
                mIv.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.VISIBLE);
                mLl.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                mTv.setText("释放刷新");
                break;
            case Refreshing:
                mTv.setText("正在刷新");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if ( !ArrayUtils.listIsNull(animatorList) ){
            int size = animatorList.size();
            for (int i = 0; i < size; i++){
                ObjectAnimator o = animatorList.get(i);
                o.cancel();
            }
            animatorList.clear();
        }
        for (int i = 0; i < count; i++) {
            // Cancelling leaves a ball wherever it was mid-bounce, so each offset is reset to
            // zero.
            mLl.getChildAt(i).setTranslationY(0);
        }
        return super.onFinish(refreshLayout, success);
    }
}
