/*
 * Supplies a ViewPager with one BillDrawFragment per integer in the type list and titles each page
 * with the string at the same index. getItem passes the page's integer to the new fragment under
 * the "type" argument key. The page count depends on the integer list alone: when
 * ArrayUtils.listIsNull reports it, the count is 0 and mList.get is never reached. The title list
 * must therefore cover every index below getCount. getTabItemView builds a custom tab view from
 * those same titles.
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
import com.jalnolix.jalnolix.fragments.ladingBill.BillDrawFragment;

import java.util.List;

public class BillSoldPagerAdapter extends FragmentStatePagerAdapter {

    private List<Integer> mList;
    private List<String> mStrs;
    private Context mContext;

    public BillSoldPagerAdapter(Context context,FragmentManager fragmentManager, List<Integer> datas, List<String> strs) {
        super(fragmentManager);
        this.mList = datas;
        this.mStrs = strs;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        BillDrawFragment fragment=new BillDrawFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type", mList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mStrs.get(position);
    }

    public View getTabItemView(int position) {
        // The layout is inflated with a null parent, so its root layout params are not applied
        // until the caller adds the view to a tab.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_tab_dot_change,null);
        TextView textView=view.findViewById(R.id.item_tab_tv);
        textView.setText(mStrs.get(position));
        return view;
    }
}
