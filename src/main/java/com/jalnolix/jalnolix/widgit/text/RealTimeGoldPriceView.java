/*
 * Shows the live gold price and counts the number up from zero over two seconds each time setText
 * gets a value. Tapping the title fetches the gold investment info and shows its hint in a toast.
 * Tapping the price opens the quotation screen through ViewUtils. The last price passed in is kept
 * in a field, and getPrice falls back to the text on screen while that field still holds "0".
 */
package com.jalnolix.jalnolix.widgit.text;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.jalnolix.GoldInvestmentInfoBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

import okhttp3.Call;
import okhttp3.Response;

//实时金价
public class RealTimeGoldPriceView extends FrameLayout {
    private TextView mPriceTv;

    /**
     * Length of the count-up animation in milliseconds.
     */
    private long mDuration = 2000;

    private String price = "0";

    public RealTimeGoldPriceView(@NonNull Context context) {
        this(context, null);
    }

    public RealTimeGoldPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTimeGoldPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_real_time_gold_price, this);

        mPriceTv = (TextView) findViewById(R.id.gold_price);

        findViewById(R.id.gold_title).setOnClickListener(v -> refreshHint());

        findViewById(R.id.gold_price).setOnClickListener(v -> {
            ViewUtils.goQuotation();
        });
    }

    /**
     * 刷新提示
     */
    private void refreshHint() {
        ApiUtils.getmAssets().getGoldInvestmentInfo(new JsonCallback<RequestBean<GoldInvestmentInfoBean>>() {
            @Override
            public void onSuccess(RequestBean<GoldInvestmentInfoBean> requestBean, Call call, Response response) {

                // A null body or null data shows no toast.
                if (requestBean != null && requestBean.getData() != null) {
                    ToastUtils.show(requestBean.getData().getHint());
                }
            }
        });

    }

    public void setText(String price) {
        this.price = price;

        // An empty or null price is still stored but starts no animation, so the text on screen
        // stays as it was.
        if (!TextUtils.isEmpty(price)) {
            // Animates a float from 0 to the price parsed by keepTwoDigitsFloat, and each frame's
            // value goes through keepTwoDigits before it is shown. Every call creates a new
            // animator and keeps only the latest one in the field.
            valueAnimator = ValueAnimator.ofFloat(0f, NumberUtils.keepTwoDigitsFloat(price));
            valueAnimator.setDuration(mDuration);
            valueAnimator.addUpdateListener(animation -> mPriceTv.setText(NumberUtils.keepTwoDigits((Float) animation.getAnimatedValue())));
            valueAnimator.start();
        }
    }

    private ValueAnimator valueAnimator;

    @Override
    protected void onDetachedFromWindow() {
        // Stops the count-up so it no longer writes to the text view after the view is detached.
        if (null != valueAnimator) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public String getPrice() {
        // While the stored price is still "0", the trimmed text on screen is read and cached
        // instead, and it reverts to "0" when that text is blank.
        if ("0".equals(price)) {
            price = mPriceTv.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }
            return price;
        }
        return price;
    }
}
