/*
 * Vertical ticker of InvestBean entries built on a two-child ViewSwitcher. A Handler message loop
 * advances currentId every scrollDuration milliseconds, fills the hidden child with the next entry
 * and switches to it with slide-up animations. setTextList supplies the entries, and
 * startAutoScroll and stopAutoScroll drive the loop. The autoScrolling flag lets the loop resume
 * on re-attach after onDetachedFromWindow has cleared pending messages. Item clicks report the
 * shown entry's index, computed as currentId modulo the list size.
 */
package com.jalnolix.jalnolix.widgit;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.data.bean.api.mine.InvestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollVerticalView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * 开始自动滚动
     */
    private static final int FLAG_START_AUTO_SCROLL = 6003;
    /**
     * 停止自动滚动
     */
    private static final int FLAG_STOP_AUTO_SCROLL = 6004;

    private Context mContext;
    private TextView mTv_phone;
    private TextView mTv_amount;
    private TextView mTv_status;

    /**
     * 自动滚动的时间间隔
     */
    private int scrollDuration = 5000;
    /**
     * textView中字体大小
     */
    private float mTextSize = 14.0f;
    /**
     * textView中填充值
     */
    private int mPadding = 10;
    /**
     * textView中字体颜色
     */
    private int textColor = Color.BLACK;

    /**
     * 当前条目id
     */
    private int currentId = -1;

    private ArrayList<InvestBean> textList;
    private Handler handler;
    private OnItemClickListener itemClickListener;
    private boolean autoScrolling;

    /**
     * Delegates to the two-argument constructor, so the 3000 ms interval and init apply here too.
     */
    public AutoScrollVerticalView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public AutoScrollVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mTextSize = 12.0f;
        this.mPadding = ScreenUtil.dip2px(mContext, 10);
        this.scrollDuration = 3000;
        this.textColor = 0xff333333;
        init();
    }

    private void init() {
        textList = new ArrayList<>();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The no-argument Handler binds to the looper of the thread constructing the view,
        // normally the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            currentId++;
                            // currentId only grows, and the modulo wraps it onto the list. For
                            // example, with 3 entries, currentId 7 shows entry 1.
                            setText(textList.get(currentId % textList.size()), getNextView());
                            showNext();
                        }
                        // Reschedules even while the list is empty, so entries set later start
                        // appearing on a following tick.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, scrollDuration);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Drops the pending tick so the loop ends; a switch already under way
                        // finishes.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                    default:
                        break;
                }
            }
        };
        // 设置viewFactory
        this.setFactory(this);
        // 创建进入动画
        Animation animIn = new TranslateAnimation(0.0f, 0f, 60.0f, 0.0f);
        animIn.setDuration(1000);
        animIn.setInterpolator(new AccelerateInterpolator());
        // 创建退出动画
        Animation animOut = new TranslateAnimation(0.0f, 0f, 0.0f, -60.0f);
        animOut.setDuration(1000);
        animOut.setInterpolator(new AccelerateInterpolator());

        this.setInAnimation(animIn);
        this.setOutAnimation(animOut);
    }

    /**
     * init strings
     *
     * @param list
     */
    public void setTextList(List<InvestBean> list, boolean isStarAnim) {
        // A null or empty list is ignored, and the previous entries and position are kept.
        if (ArrayUtils.listIsNull(list)) {
            return;
        }
        // Showing entry 0 now and setting currentId to 0 makes the first tick show entry 1.
        // Without that, currentId -1 makes the first tick show entry 0.
        if (isStarAnim) {
            setText(list.get(0), getCurrentView());
            currentId = 0;
        } else {
            currentId = -1;
        }
        textList.clear();
        textList.addAll(list);
    }

    /**
     * start auto scroll
     */
    public void startAutoScroll() {

        if (null != handler) {
            // Clears pending ticks first, so repeated starts do not run parallel loops at double
            // speed.
            handler.removeCallbacksAndMessages(null);
        }
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        autoScrolling = true;
    }

    /**
     * stop auto scroll
     */
    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        autoScrolling = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after re-attachment only if it was running before.
        if (autoScrolling) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed but autoScrolling is kept, so onAttachedToWindow can resume.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    @Override
    public View makeView() {
        // ViewSwitcher calls this for each of its two children. Each gets a click listener that
        // reads currentId at click time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invest_scroll, null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return view;
    }

    /**
     * The three text fields are reassigned to whichever child is being filled. A child missing any
     * of the ids simply leaves that text unset.
     */
    private void setText(InvestBean investBean, View view) {
        mTv_phone = (TextView) view.findViewById(R.id.item_invest_scroll_phone_tv);
        mTv_amount = (TextView) view.findViewById(R.id.item_invest_gold_amount);
        mTv_status = (TextView) view.findViewById(R.id.item_invest_scroll_status_tv);
        if (mTv_phone != null) {
            mTv_phone.setText("用户" + investBean.getLoginName());
        }
        if (mTv_amount != null) {
            mTv_amount.setText("￥" + NumberUtils.keepTwoDigits(investBean.getGoldPrice()));
        }
        if (mTv_status != null) {
            mTv_status.setText(investBean.getStatusName());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * callback when item click
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
