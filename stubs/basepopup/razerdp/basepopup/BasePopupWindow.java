/*
 * Stand-in for the BasePopup 2.x library (razerdp.basepopup), written for this project on
 * android.widget.PopupWindow. The subclass makes its content view in onCreateContentView (while
 * this constructor runs). showPopupWindow() shows it in a full-screen popup window over the
 * activity, placed by the popup gravity (centred when none is set) on a dimmed background;
 * showPopupWindow(anchor) places it below the anchor view. Tapping the background dismisses it
 * unless setOutSideDismiss(false); dismiss() plays the dismiss animation first and then closes the
 * window, and the OnDismissListener is told.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 弹窗基类
 */
public abstract class BasePopupWindow {
    /** 默认的半透明背景 */
    private static final int DEFAULT_BACKGROUND_COLOR = 0x8f000000;

    private final Context mContext;
    private final View mContentView;
    /** 内容布局自己的宽高和边距 */
    private final ViewGroup.LayoutParams mContentParams;
    private final PopupWindow mPopupWindow;
    /** 全屏的背景层 */
    private final PopupDecor mDecorView;
    /** 装内容的层，限制最大高度 */
    private final ContentFrame mContentFrame;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mPopupGravity = Gravity.NO_GRAVITY;
    /** 0 表示用内容布局自己的宽高 */
    private int mWidth;
    private int mHeight;
    private boolean mOutSideDismiss = true;
    private boolean mDismissing;
    private OnDismissListener mOnDismissListener;
    private OnBeforeShowCallback mOnBeforeShowCallback;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mDismissing = false;
            mContentFrame.clearAnimation();
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    };

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mContentParams = mContentView == null ? null : mContentView.getLayoutParams();

        mContentFrame = new ContentFrame(context);
        mContentFrame.setClickable(true);
        mDecorView = new PopupDecor(context);
        mDecorView.setBackground(new ColorDrawable(DEFAULT_BACKGROUND_COLOR));
        mDecorView.addView(mContentFrame);
        mDecorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutSideDismiss) {
                    dismiss();
                }
            }
        });
        if (mContentView != null) {
            mContentFrame.addView(mContentView);
        }

        mPopupWindow = new PopupWindow(mDecorView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mHandler.removeCallbacks(mDismissRunnable);
                mDismissing = false;
                mContentFrame.clearAnimation();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * 创建弹窗内容
     */
    public abstract View onCreateContentView();

    /**
     * Animation played on the content when it shows; none by default.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Animation played on the content before the window closes; none by default.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Grows the content from its centre in 300 ms.
     */
    protected Animation getDefaultScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    /**
     * Inflates the layout keeping its root's layout size; null for id 0.
     */
    public View createPopupById(@LayoutRes int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View getContentView() {
        return mContentView;
    }

    public View findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    // --------------------------------- 显示 / 关闭 -------------------------------------------

    public void showPopupWindow() {
        tryToShow(null);
    }

    /**
     * Shows the content below the anchor; an anchor that is not on screen is ignored.
     */
    public void showPopupWindow(View anchorView) {
        tryToShow(anchorView);
    }

    private void tryToShow(final View anchorView) {
        if (mContentView == null || mPopupWindow.isShowing()) {
            return;
        }
        View anchor = anchorView != null && anchorView.getWindowToken() != null ? anchorView : null;
        Activity activity = findActivity(mContext);
        View parent = anchor != null ? anchor : activity != null ? activity.getWindow().getDecorView() : anchorView;
        if (parent == null) {
            return;
        }
        if (parent.getWindowToken() == null) {
            // The activity's window is not up yet: show once it is.
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            tryToShow(anchorView);
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        Animation showAnimation = onCreateShowAnimation();
        if (mOnBeforeShowCallback != null
                && !mOnBeforeShowCallback.onBeforeShow(mContentView, anchorView, showAnimation != null)) {
            return;
        }
        applyLayout(anchor);
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            mContentFrame.startAnimation(showAnimation);
        }
    }

    /**
     * Size, margins and place of the content for this show.
     */
    private void applyLayout(View anchor) {
        ViewGroup.LayoutParams own = mContentParams;
        int width = mWidth != 0 ? mWidth : own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = mHeight != 0 ? mHeight : own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        if (own instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) own;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        params.gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mPopupGravity;
        mContentFrame.setLayoutParams(params);
        // The content fills the frame unless the frame wraps it.
        mContentView.setLayoutParams(new FrameLayout.LayoutParams(
                params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.mAnchor = anchor;
    }

    /**
     * Closes the popup after its dismiss animation, if it has one.
     */
    public void dismiss() {
        // Nothing is asked before closing here. The library's dismiss first calls the
        // OnDismissListener's onBeforeDismiss, and a false answer keeps the popup open; this stub
        // has no such step.
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation dismissAnimation = onCreateDismissAnimation();
        if (dismissAnimation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        dismissAnimation.setFillAfter(true);
        mContentFrame.startAnimation(dismissAnimation);
        mHandler.postDelayed(mDismissRunnable, dismissAnimation.getStartOffset() + dismissAnimation.getDuration());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // --------------------------------- 设置 -------------------------------------------

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public BasePopupWindow setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
        return this;
    }

    public int getPopupGravity() {
        return mPopupGravity;
    }

    /**
     * Where the content sits on the screen (e.g. Gravity.BOTTOM, Gravity.CENTER); with an anchor,
     * its horizontal part aligns the content to the anchor.
     */
    public BasePopupWindow setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
        return this;
    }

    /**
     * Whether tapping the background closes the popup (the back key always does).
     */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    /**
     * Background drawn behind the content over the whole screen; 0 for none.
     */
    public BasePopupWindow setBackground(int drawableResId) {
        mDecorView.setBackground(drawableResId == 0 ? null : ContextCompat.getDrawable(mContext, drawableResId));
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BasePopupWindow setMaxHeight(int maxHeight) {
        mContentFrame.mMaxHeight = maxHeight;
        return this;
    }

    public BasePopupWindow setSoftInputMode(int mode) {
        mPopupWindow.setSoftInputMode(mode);
        return this;
    }

    // --------------------------------- 回调 -------------------------------------------

    /**
     * 弹窗关闭回调
     */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    /**
     * Called before each show; returning false keeps the popup hidden.
     */
    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnimate);
    }

    // --------------------------------- 布局 -------------------------------------------

    /**
     * Holds the content and keeps it within the maximum height.
     */
    private static final class ContentFrame extends FrameLayout {
        private int mMaxHeight;

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mMaxHeight > 0) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int size = MeasureSpec.getSize(heightMeasureSpec);
                if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                            mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The full-screen layer; with an anchor, it puts the content just below the anchor.
     */
    private final class PopupDecor extends FrameLayout {
        private View mAnchor;

        PopupDecor(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (mAnchor != null) {
                int available = Math.max(0, getMeasuredHeight() - anchorBottom());
                measureChildWithMargins(mContentFrame, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY), 0);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mAnchor == null) {
                return;
            }
            int[] anchorLocation = new int[2];
            int[] location = new int[2];
            mAnchor.getLocationOnScreen(anchorLocation);
            getLocationOnScreen(location);
            int width = mContentFrame.getMeasuredWidth();
            int height = mContentFrame.getMeasuredHeight();
            int anchorLeft = anchorLocation[0] - location[0];
            int x;
            switch (mPopupGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    x = anchorLeft + (mAnchor.getWidth() - width) / 2;
                    break;
                case Gravity.RIGHT:
                    x = anchorLeft + mAnchor.getWidth() - width;
                    break;
                default:
                    x = anchorLeft;
                    break;
            }
            x = Math.max(0, Math.min(x, getWidth() - width));
            int y = anchorBottom();
            mContentFrame.layout(x, y, x + width, y + height);
        }

        private int anchorBottom() {
            int[] anchorLocation = new int[2];
            int[] location = new int[2];
            mAnchor.getLocationOnScreen(anchorLocation);
            getLocationOnScreen(location);
            return anchorLocation[1] - location[1] + mAnchor.getHeight();
        }
    }
}
