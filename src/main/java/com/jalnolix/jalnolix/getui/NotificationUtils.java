/*
 * Finds the text colours the device uses for ordinary notifications, so a custom notification
 * layout can match them. The first getter call builds a throwaway notification titled "title" with
 * text "content", inflates its standard layout, and searches the view tree for TextViews showing
 * those two strings to read their colours. Results are cached in static fields, and a colour stays
 * 0 when it could not be found.
 */
package com.jalnolix.jalnolix.getui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

public class NotificationUtils {

    private static final float COLOR_THRESHOLD = 180.0F;

    /**
     * Set to white only when the detected title is close to black; otherwise it stays 0.
     */
    private static int backgroundColor = 0;

    private static int titleColor = 0;

    private static int contentColor = 0;

    /**
     * One-shot flag: it is set before the lookup, so a lookup that finds nothing is not retried.
     */
    private static boolean checkDeviceColors = false;

    private static final String TITLE = "title";

    private static final String CONTENT = "content";

    public static int getBackgroundColor(Context context) {

        checkDeviceColors(context);

        return backgroundColor;

    }

    public static int getTitleColor(Context context) {

        checkDeviceColors(context);

        return titleColor;

    }

    public static int getContentColor(Context context) {

        checkDeviceColors(context);

        return contentColor;

    }

    private NotificationUtils() {

    }

    private static void checkDeviceColors(Context context) {

        if ((!checkDeviceColors) && (context != null)) {

            checkDeviceColors = true;
            // The default contentView serves only as a sample of the system styling; it is never
            // posted.
            RemoteViews views = new NotificationCompat.Builder(context).setContentTitle(TITLE).setContentText(CONTENT)
                    .build().contentView;

            if (views != null) {

                View view = views.apply(context, new LinearLayout(context));

                if (view instanceof ViewGroup) {

                    ViewGroup parentView = (ViewGroup) view;
                    TextView titleTextView = findTextViewByText(parentView, TITLE);
                    if (titleTextView != null) {
                        titleColor = titleTextView.getCurrentTextColor();
                        if (isSimilarColor(Color.BLACK, titleColor)) {
                            backgroundColor = Color.WHITE;
                        }
                    }

                    TextView contentTextView = findTextViewByText(parentView, CONTENT);
                    if (contentTextView != null) {
                        contentColor = contentTextView.getCurrentTextColor();
                    }

                }

            }

        }

    }

    private static TextView findTextViewByText(ViewGroup parentView, String text) {

        if (parentView == null) {

            return null;

        }
        int count = parentView.getChildCount();

        // Depth-first search that returns the first TextView whose text equals the given string,
        // descending into nested groups.
        for (int i = 0; i < count; i++) {

            View child = parentView.getChildAt(i);
            if (child instanceof TextView) {

                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {

                    return textView;

                }

            }

            else if (child instanceof ViewGroup) {

                TextView result = findTextViewByText((ViewGroup) child, text);
                if (result != null) {

                    return result;

                }

            }

        }

        return null;

    }

    /**
     * Alpha is forced to opaque, then the straight-line RGB distance is compared with 180. Dark
     * gray 0x333333 against black gives sqrt(3*51*51) ≈ 88, so it counts as similar; 0x808080
     * gives sqrt(3*128*128) ≈ 222, so it does not.
     */
    private static boolean isSimilarColor(int baseColor, int color) {
        baseColor = baseColor | 0xff000000;
        color = color | 0xff000000;
        int d = Color.red(baseColor) - Color.red(color);
        int e = Color.green(baseColor) - Color.green(color);
        int f = Color.blue(baseColor) - Color.blue(color);
        double distance = Math.sqrt(d * d + e * e + f * f);
        return distance < COLOR_THRESHOLD;
    }

}
