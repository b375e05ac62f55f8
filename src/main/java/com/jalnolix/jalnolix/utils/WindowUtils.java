/*
 * Shows a full-screen overlay window, inflated from a layout, directly through the system
 * WindowManager, with at most one shown at a time. showPopupWindow fills the static window
 * manager, view and application context fields and sets isShown; hidePopupWindow removes the view
 * and clears the flag. Inside the view, tapping the text removes the overlay and opens the coupon
 * screen when the login check allows it, and a touch outside the image's visible rectangle also
 * removes it.
 */
package com.jalnolix.jalnolix.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 以系统悬浮窗显示新手礼包弹窗
 */
public class WindowUtils {
    private static WindowManager mWindowManager;
    private static View mView;
    private static Context mContext;

    public static Boolean isShown = false;

    public static void showPopupWindow(Context context) {


        // isShown stops a second view being added while one is on screen; it is set before
        // inflation, so a failed inflation leaves it true.
        if (isShown) {
            return;
        }

        if (context == null) {
            return;
        }
        isShown = true;
        // The application context is stored so the static field does not hold on to the calling
        // component.
        mContext = context.getApplicationContext();

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);//加载系统服务

        mView = setUpView(context);

        if (null == mView) {
            return;
        }

        //创建LayoutParams
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        //判断版本是否大于26
        if (Build.VERSION.SDK_INT >= 26) {
            // Overlay window type used on API 26 and above in place of TYPE_SYSTEM_ALERT.
            mParams.type = 2038;//与android o系统变化有关
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.gravity = Gravity.CENTER;//窗口中心


        mWindowManager.addView(mView, mParams);
    }

    public static void hidePopupWindow() {
        // Removal runs only after a successful show, so mWindowManager is set whenever removeView
        // is reached.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    private static View setUpView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_beginner_gift, null);

        TextView tvLogout = view.findViewById(R.id.pop_beginner_gift_tv);
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行消失
                hidePopupWindow();
                //跳转
                if (IntentManage.getInstance().isLoginNoToActivity()) {
                    IntentManage.getInstance().toMyCouponActivity();
                }
            }
        });

        View popupWindowView = view.findViewById(R.id.pop_beginner_gift_iv);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                Rect rect = new Rect();
                popupWindowView.getGlobalVisibleRect(rect);
                // Returning false leaves the touch unconsumed, so the text view's click listener
                // still receives taps inside the image area.
                if (!rect.contains(x, y)) {
                    hidePopupWindow();
                }


                return false;
            }
        });
        return view;

    }


}
