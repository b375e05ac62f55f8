/*
 * Inflates the gold egg layout and maps each of its four buttons to a listener tag: cancel to
 * Default, wx_circle to Three, wx_friends to Two and qq to Four. Every click sends the current
 * data and position on through onTagDataClick, so the owning pop window decides what each tag
 * does.
 */
package com.jalnolix.jalnolix.windows.goldEggPop;

import android.app.Activity;
import android.view.View;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class GoldEggWindowView extends AbsView<AbsListenerTag, PayWindowBean> {
    public GoldEggWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        // Each id registered here has a matching case in onClick. A new button needs an entry in
        // both places before it emits a tag.
        findViewByIdOnClick(R.id.window_gold_egg_cancel);
        findViewByIdOnClick(R.id.window_gold_egg_wx_circle);
        findViewByIdOnClick(R.id.window_gold_egg_wx_friends);
        findViewByIdOnClick(R.id.window_gold_egg_qq);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(PayWindowBean data, int position) {
        // This only defers to the base class, and nothing from the bean is drawn into the layout.
        super.setData(data, position);
    }

    @Override
    public void onClick(View v) {
        // The tags do not follow button order: wx_circle sends Three while wx_friends sends Two,
        // and listeners must match on these exact values. Ids outside the four cases are ignored.
        switch (v.getId()) {
            case R.id.window_gold_egg_cancel:
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
            case R.id.window_gold_egg_wx_circle:
                onTagDataClick(mData, mPosition, AbsListenerTag.Three);
                break;
            case R.id.window_gold_egg_wx_friends:
                onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                break;
            case R.id.window_gold_egg_qq:
                onTagDataClick(mData, mPosition, AbsListenerTag.Four);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_gold_egg;
    }

    @Override
    public void onFormatView() {

    }
}
