/*
 * Builds the pages of a swipeable pager from a list of integer page types, with a parallel list of
 * strings that serves both as page titles and as the text of custom tab views. Each position's
 * type picks the fragment: the value 3 gets a RateCouponFragment, and any other value gets a
 * CashBonusFragment that receives the type in its arguments. Both lists are read with the same
 * position index, so entry i of each list describes the same page.
 */
package com.jalnolix.jalnolix.adapters.coupon.cashBonus;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.coupon.CashBonusFragment;
import com.jalnolix.jalnolix.fragments.coupon.RateCouponFragment;

import java.util.List;

public class CashBonusPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page types, one per page; its size alone sets the page count.
     */
    private List<Integer> mList;
    private List<String> mStrs;
    private Context mContext;

    public CashBonusPagerAdapter(FragmentManager fm, List<Integer> list, List<String> strs, Context context) {
        super(fm);
        this.mList = list;
        this.mStrs = strs;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the exact value 3 takes this branch; every other type, including unknown ones,
        // becomes a CashBonusFragment.
        if (mList.get(position) == 3) {
            return new RateCouponFragment();
        } else {
            CashBonusFragment fragment = new CashBonusFragment();
            Bundle bundle = new Bundle();
            // The fragment gets its type under the key "type", so the key must match what
            // CashBonusFragment reads.
            bundle.putInt("type", mList.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // Returns 0 whenever ArrayUtils.listIsNull is true for the list, otherwise one page per
        // type.
        return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mStrs.get(position);
    }

    /**
     * Inflates a new tab view with no parent on each call and shows the same string that
     * getPageTitle returns for that position.
     */
    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_dot_change, null);
        TextView textView = (TextView) view
                .findViewById(R.id.item_tab_tv);
        textView.setText(mStrs.get(position));
        return view;
    }
}
