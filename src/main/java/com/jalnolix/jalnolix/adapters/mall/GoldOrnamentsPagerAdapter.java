/*
 * Supplies a ViewPager with one GoldOrnamentsFragment per integer in the type list and titles each
 * page from the string list at the same index. Each fragment receives its page's integer under the
 * "type" argument key. The string list must cover every index below getCount. getTabItemView
 * inflates a custom tab that shows the title at size 18. restoreState is overridden to do nothing,
 * so state saved by FragmentStatePagerAdapter is not brought back.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.main.home.GoldOrnamentsFragment;

import java.util.List;

public class GoldOrnamentsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Integer> mList;
    private List<String> mStrs;
    private Context mContext;

    public GoldOrnamentsPagerAdapter(Context context, FragmentManager fragmentManager, List<Integer> datas, List<String> strs) {
        super(fragmentManager);
        this.mList = datas;
        this.mStrs = strs;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        GoldOrnamentsFragment fragment=new GoldOrnamentsFragment();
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
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_tab_change,null);
        TextView textView=view.findViewById(R.id.item_tab_tv);
        textView.setText(mStrs.get(position));
        // setTextSize with a single argument uses scaled pixels, so 18 follows the user's
        // font-size setting.
        textView.setTextSize(18);
        return view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        //不走保存机制
    }
}
