/*
 * Serves one BillCenterFragment page for each entry of a list of integer type codes, with tab
 * titles taken from a parallel list of strings. getItem builds a new fragment for the position and
 * passes its code as the "type" argument. getPageTitle and getTabItemView read the title at the
 * same position, so the title list needs at least as many entries as the code list.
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
import com.jalnolix.jalnolix.fragments.ladingBill.BillCenterFragment;

import java.util.List;

public class BillCenterAdapter extends FragmentStatePagerAdapter {
    private List<Integer> mList;
    private List<String> mStrs;
    private Context mContext;

    public BillCenterAdapter(Context mContext, FragmentManager fm, List<Integer> list, List<String> strs) {
        super(fm);
        mList = list;
        mStrs = strs;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        BillCenterFragment fragment = new BillCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // Only the code list sets the count: 0 when ArrayUtils.listIsNull reports it, otherwise
        // one page per code, so two codes give 2 pages.
        return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mStrs.get(position);
    }

    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_dot_change, null);
        TextView textView = (TextView) view.findViewById(R.id.item_tab_tv);
        textView.setText(mStrs.get(position));
        return view;
    }

}
