/*
 * Serves as a base for popups built on BasePopupWindow. The content layout comes from the
 * subclass's @LayoutId annotation, and the constructor then binds views, stores the context and
 * calls initView. It picks show and dismiss animations from the popup gravity, sizes the popup as
 * a clamped fraction of the screen, and posts events to the default EventBus.
 */
package com.jalnolix.jalnolix.template.popup;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.framework.event.EventModel;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * dess: 基础Dialog
 * 初始化设置 宽高设置
 */

public abstract class BasePopup extends BasePopupWindow {
    protected Context mContext;
    protected OnItemCallBack onItemCallBack;

    public BasePopup(Context context) {
        super(context);
        // Binding and the mContext assignment happen before initView, so subclasses can use bound
        // views and the context there.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        initView();
    }

    public abstract void initView();

    @Override
    public View onCreateContentView() {
        // An unannotated subclass yields layout id 0.
        return createPopupById(InjectUtils.getLayoutId(this));
    }

    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message))
            ToastUtils.show(message);
    }

    protected String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public interface OnItemCallBack<T> {
        void onCallBack(T t);
    }

    /**
     * 按弹出位置选择显示动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        // Bottom popups slide up over 400 ms, centered ones use the library's default scale, and
        // any other gravity keeps the base behavior.
        if (getPopupGravity() == Gravity.BOTTOM) {
            return AnimatorUtils.getBottomToUpAnimation(400);
        } else if (getPopupGravity() == Gravity.CENTER) {
            return super.getDefaultScaleAnimation();
        } else {
            return super.onCreateShowAnimation();
        }
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Only bottom popups get a custom dismiss, sliding down over 400 ms.
        if (getPopupGravity() == Gravity.BOTTOM) {
            return AnimatorUtils.getUpToBottomAnimation(400);
        } else {
            return super.onCreateDismissAnimation();
        }
    }


    public void show() {
        super.showPopupWindow();
    }

    public void show(View relative) {
        super.showPopupWindow(relative);
    }

    public void onPostEvent(EventModel eventModel) {
        // A null event is dropped instead of posted.
        if (eventModel == null)
            return;
        EventBus.getDefault().post(eventModel);
    }

    /**
     * 设置Dialog 宽度
     *
     * @param rate
     */
    public BasePopup setWidthRatio(float rate) {
        // For example, a ratio of 0.8 on a 1080 px wide screen gives 864 px; the cast truncates
        // any fraction.
        super.setWidth((int) (ScreenUtil.getScreenWidth(mContext) * checkRatio(rate)));
        return this;
    }

    /**
     * 设置Dialog 最大高度
     *
     * @param rate
     */
    public BasePopup setMaxHeightRatio(float rate) {
        setMaxHeight((int) (ScreenUtil.getScreenHeight(mContext) * checkRatio(rate)));
        return this;
    }

    /**
     * 设置Dialog 高度
     *
     * @param rate
     */
    public BasePopup setHeightRatio(float rate) {
        super.setHeight((int) (ScreenUtil.getScreenHeight(mContext) * checkRatio(rate)));
        return this;
    }


    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    /**
     * Clamps to [0, 1]: 1.5 becomes 1 and -0.2 becomes 0, so sizes never exceed the screen or go
     * negative.
     */
    private float checkRatio(float rate) {
        if (rate > 1) {
            rate = 1;
        }
        if (rate < 0) {
            rate = 0;
        }
        return rate;
    }

}
