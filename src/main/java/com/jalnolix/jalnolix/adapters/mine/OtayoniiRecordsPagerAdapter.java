/*
 * Supplies a ViewPager with one OtayoniiRecordsDetailFragment per entry in the type list. Page
 * titles and custom tab views come from the parallel string list. FragmentStatePagerAdapter
 * creates pages through getItem when they are needed and keeps only saved state for pages it
 * drops, so each page must be rebuilt from its arguments alone.
 */
package com.jalnolix.jalnolix.adapters.mine;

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
import com.jalnolix.jalnolix.fragments.otayonii.OtayoniiRecordsDetailFragment;

import java.util.List;

public class OtayoniiRecordsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Integer> mList;
    private List<String> mStrs;
    private Context mContext;

    public OtayoniiRecordsPagerAdapter(Context mContext,FragmentManager fm, List<Integer> list,List<String> strs) {
        super(fm);
        this.mList = list;
        this.mStrs=strs;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        OtayoniiRecordsDetailFragment fragment = new OtayoniiRecordsDetailFragment();
        Bundle bundle = new Bundle();
        // The type at the same index is the fragment's only input, passed under the "type" key.
        bundle.putInt("type", mList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null or empty type list gives zero pages instead of failing.
        return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mStrs is read at the same index as mList, both here and in getTabItemView, so it needs
        // at least getCount() entries.
        return mStrs.get(position);
    }

    public View getTabItemView(int index) {
        // Inflated with no parent, so the caller must attach the returned view to its tab.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_change, null);
        TextView textView=(TextView)v.findViewById(R.id.item_tab_tv);
        textView.setText(mStrs.get(index));
        return v;
    }
}
