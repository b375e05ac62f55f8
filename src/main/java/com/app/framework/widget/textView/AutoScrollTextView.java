/*
 * Cycles a list of strings through a TextSwitcher one line at a time, sliding each new line up
 * from below while the old one slides out above. A Handler message loop drives the rotation: each
 * FLAG_START_AUTO_SCROLL message shows the next string and posts itself again after
 * scrollDuration, and FLAG_STOP_AUTO_SCROLL removes the pending one. The list and the index
 * currentId are shared by the loop, by setTextList and by the click listener of each child
 * TextView, which reports the list position of the string on screen. The autoScrolling flag lets
 * scrolling resume on reattach, since detaching clears every pending message.
 */
package com.app.framework.widget.textView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;

import java.util.ArrayList;

public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Message codes for the handler loop; only their distinctness matters.
     */
    private static final int FLAG_START_AUTO_SCROLL = 6001;
    private static final int FLAG_STOP_AUTO_SCROLL = 6002;
    /**
     * Delay in ms between one string appearing and the next message showing the following one.
     */
    private int scrollDuration = 5000;// 滚动停留时间
    /**
     * The enter and exit animations each run animDuration + 500 ms, so 2500 ms with the
     * constructor's values.
     */
    private int animDuration = 2000;// 动画时间
    private Context mContext;
    private float mTextSize = 14f;
    private int textColor = Color.BLACK;
    private ArrayList<String> textList;
    /**
     * Index of the shown string, -1 while none from the list is shown; it is incremented before
     * each display and reduced modulo the list size when used, so it keeps growing instead of
     * wrapping.
     */
    private int currentId = -1;
    private OnItemClickListener itemClickListener;
    private int mPadding = 10;
    private Handler handler;
    /**
     * Remembers whether scrolling was requested, so onAttachedToWindow can restart it.
     */
    private boolean autoScrolling;

    public AutoScrollTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;


        // Replaces the field initializers: text size 12, 10 dp padding converted to pixels, 5 s
        // per string and a 2 s animation base.
        mTextSize = 12;
        mPadding = ScreenUtil.dip2px(context, 10);
        scrollDuration = 5 * 1000;
        animDuration = 2 * 1000;
        textColor = 0XFF333333;

        // Must run after the values above, because the animations built in init read animDuration.
        init();
    }

    private void init() {
        textList = new ArrayList<String>();
        // Clears the messages of any earlier handler so only one rotation loop exists.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The no-argument Handler binds to the looper of the thread that builds the view, so
        // setText runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // With three strings and currentId at -1, messages show index 0, 1, 2,
                            // then 3 % 3 = 0 again.
                            currentId++;
                            setText(textList.get(currentId % textList.size()));
                        }
                        // Posted even when the list is empty, so the loop keeps polling and starts
                        // showing text once a list is set.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, scrollDuration);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
        // The switcher calls makeView to create the child TextViews it alternates between.
        setFactory(this);
        // 设置进入动画
        TranslateAnimation in = new TranslateAnimation(0, 0, 60, 0);
        // The new line enters from 60 px below its place, and the old one leaves to 60 px above.
        in.setDuration(animDuration + 500);
        in.setInterpolator(new AccelerateInterpolator());

        // 设置退出动画
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -60);
        out.setDuration(animDuration + 500);
        out.setInterpolator(new AccelerateInterpolator());

        // 添加动画
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(ArrayList<String> newTextList, boolean bStart) {
        // Returns without changing anything when ArrayUtils.listIsNull reports the list.
        if(ArrayUtils.listIsNull(newTextList)) return;
        // With bStart the first string shows at once and currentId is 0, so the next tick shows
        // index 1; otherwise the next tick shows index 0.
        if (bStart) {
            setText(newTextList.get(0));
            currentId = 0;
        } else {
            currentId = -1;
        }
        // The strings are copied into the own list, so later changes to the caller's list do not
        // affect the rotation.
        textList.clear();
        textList.addAll(newTextList);
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        // Clearing first keeps repeated calls from running two loops; the first string is shown
        // immediately, not after a delay.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        autoScrolling = true;
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        // Goes through the queue, so the stop takes effect when the handler processes it.
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        autoScrolling = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached; autoScrolling is left set so reattaching restarts it.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        // Each child is a single ellipsized line; both children share the click logic below.
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(0XFF333333);
        t.setTextSize(12);
        t.setLineSpacing(1f, 1.2f);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks before any list string is shown; otherwise reports currentId
                // modulo the list size, e.g. currentId 7 with 3 strings gives position 1.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * 点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
