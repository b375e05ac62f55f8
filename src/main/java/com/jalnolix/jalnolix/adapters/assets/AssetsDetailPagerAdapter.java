/*
 * Supplies one AssetsDetailFragment per page, with its titles taken from a separate list of
 * strings. mList holds the integer type for each page and mStrs holds the matching tab title at
 * the same index.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.fragments.assetsDetail.AssetsDetailFragment;

import java.util.List;

public class AssetsDetailPagerAdapter extends FragmentStatePagerAdapter {
	private List<Integer> mList;
	private  List<String> mStrs;
	public AssetsDetailPagerAdapter(FragmentManager fm, List<Integer> datas,List<String> strings) {
		super(fm);
		mList = datas;
		mStrs=strings;
	}

	@Override
	public Fragment getItem(int position) {
		AssetsDetailFragment assetsDetailFragment=new AssetsDetailFragment();
		Bundle bundle=new Bundle();
		// The type reaches the fragment through its arguments under the key "type", so it stays
		// available if the pager recreates the fragment from saved state.
		bundle.putInt("type",mList.get(position));
		assetsDetailFragment.setArguments(bundle);
		return assetsDetailFragment;
	}

	@Override
	public int getCount() {
		// A null or empty type list gives zero pages. The title list is never consulted for the
		// count.
		return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// mStrs must be non-null and at least as long as mList, since positions come from mList's
		// size.
		return mStrs.get(position);
	}

}
