/*
 * Resizes the activity's content view to fit above the soft keyboard. assistActivity sets up a
 * global layout listener. On each layout pass, the listener compares the bottom of the visible
 * window area with the root view's height and sets the content height to whichever of the two
 * fits.
 */
package com.jalnolix.jalnolix.fragments.mine.account;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘弹出问题处理代码
 */

public class SolveEditText {
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * The new object is not stored. It stays reachable through the layout listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new SolveEditText(activity);
    }

    private SolveEditText(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The cast requires the content view's parent to be a FrameLayout, which holds for
        // android.R.id.content.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Resizing only when the visible bottom changes avoids a requestLayout on every pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as shown when more than a quarter of the root height is covered.
            // For example, with a root of 1920 and a visible bottom of 1100, the difference is
            // 820, which is more than 480, so the height becomes 1100. With a bottom of 1920 the
            // difference is 0, so the height becomes 1920.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible

                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;

            } else {
                // keyboard probably just became hidden

                frameLayoutParams.height = usableHeightSansKeyboard;

            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used as the usable height, so any top inset is counted as usable.
        return r.bottom ;
    }
}
