/*
 * Supplies a ViewPager with one OtayoniiGoodsFragment per entry of an integer type list, and takes
 * tab titles from a parallel string list. Each page receives its own type, plus the single
 * usableBean value, through its fragment arguments. FragmentStatePagerAdapter decides when pages
 * are created or released, and getItem builds a fresh fragment each time it is asked.
 */
package com.jalnolix.jalnolix.adapters.otayonii;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.fragments.otayonii.OtayoniiGoodsFragment;

import java.util.List;

/**
* ViewPager 适配器
*/
public class OtayoniiPagerAdapter extends FragmentStatePagerAdapter {
	private List<Integer> mList;
	private List<String> mStrs;
    private int usableBean;

	/**
	 * mStrs must have at least as many entries as mList, because getPageTitle indexes it with the
	 * same position. usableBean is fixed here and copied to every page.
	 */
	public OtayoniiPagerAdapter(FragmentManager fm, List<Integer> mList, List<String> mStrs, int usableBean) {
		super(fm);
		this.mList = mList;
		this.mStrs = mStrs;
        this.usableBean = usableBean;
	}

	@Override
	public Fragment getItem(int position) {
		OtayoniiGoodsFragment fragment = new OtayoniiGoodsFragment();
		Bundle bundle = new Bundle();
		// The page's type comes from the same position in mList, so position 0 gets the first
		// type.
		bundle.putInt("type",mList.get(position));
        bundle.putInt("usableBean",usableBean);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		// A list that ArrayUtils.listIsNull reports gives zero pages, and size is not called on
		// it.
		return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mStrs.get(position);
	}
}
