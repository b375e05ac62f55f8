/*
 * Pages pickup-order lists, building one BillDrawOrderFragment per integer in mList and giving it
 * that integer under the "type" key. mStrs holds the titles at the same positions, used by
 * getPageTitle and by the custom tab views from getTabItemView. The page count comes only from
 * mList, so mStrs needs at least as many entries or the title lookups throw.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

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
import com.jalnolix.jalnolix.fragments.ladingBill.BillDrawOrderFragment;

import java.util.List;

public class BillDrawPagerAdapter extends FragmentStatePagerAdapter {
    private List<Integer> mList;
    private List<String> mStrs;
    private Context mContext;

    public BillDrawPagerAdapter(Context context, FragmentManager fm,List<Integer> list,List<String> strs) {
        super(fm);
        this.mList = list;
        this.mStrs = strs;
        this.mContext = context;
    }


    /**
     * A fresh fragment is created on each call. The order type travels in the arguments Bundle,
     * the fragment's only input shown here.
     */
    @Override
    public Fragment getItem(int position) {
        BillDrawOrderFragment billDrawOrderFragment = new BillDrawOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",mList.get(position));
        billDrawOrderFragment.setArguments(bundle);
        return billDrawOrderFragment;
    }

    @Override
    public int getCount() {
        // A list that ArrayUtils.listIsNull rejects gives zero pages instead of a
        // NullPointerException.
        return ArrayUtils.listIsNull(mList)?0:mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mStrs.get(position);
    }

    public View getTabItemView(int position) {
        // Inflated with no parent, so the root's layout params come from whatever tab container
        // the caller adds it to.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_dot_change, null);
        TextView textView = (TextView) view.findViewById(R.id.item_tab_tv);
        textView.setText(mStrs.get(position));
        return view;
    }
}
