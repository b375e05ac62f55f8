/*
 * Stand-in for the ToastUtils library (com.hjq.toast), written for this project: show(text) shows
 * the text as an android.widget.Toast made with Toast.makeText (so the text is the toast's text),
 * drawn with the view given to setView (its android.R.id.message TextView, if any, gets the text)
 * or else in the style given to init, and placed where setGravity says. The view and gravity stay
 * set for later toasts. A new toast replaces the one still showing.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

/**
 * 吐司工具
 */
public final class ToastUtils {
    /** 超过这个长度的文字显示得久一些 */
    private static final int SHORT_TEXT_LENGTH = 20;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static BaseToastStyle sStyle;
    private static View sView;
    private static boolean sGravitySet;
    private static int sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Toasts without a view of their own are drawn in this style.
     */
    public static void init(Application application, BaseToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    /**
     * The view later toasts are drawn with.
     */
    public static void setView(View view) {
        sView = view;
    }

    /**
     * Where later toasts are placed (offsets in px).
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravitySet = true;
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * Empty text shows nothing; from another thread the toast is shown on the main thread.
     */
    public static void show(final CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Context context = sApplication != null ? sApplication
                : sView != null ? sView.getContext().getApplicationContext() : null;
        if (context == null) {
            throw new IllegalStateException("ToastUtils 未初始化，请先调用 init(Application)");
        }
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = Toast.makeText(context, text,
                text.length() > SHORT_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        View view = sView != null ? sView : sStyle != null ? createStyleView(context) : null;
        if (view != null) {
            TextView message = view instanceof TextView ? (TextView) view
                    : (TextView) view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(text);
            }
            toast.setView(view);
        }
        if (sGravitySet) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        toast.show();
        sToast = toast;
    }

    private static View createStyleView(Context context) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setTextColor(sStyle.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
        textView.setPadding(sStyle.getPaddingStart(), sStyle.getPaddingTop(),
                sStyle.getPaddingStart(), sStyle.getPaddingTop());
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius());
        textView.setBackground(background);
        return textView;
    }
}
