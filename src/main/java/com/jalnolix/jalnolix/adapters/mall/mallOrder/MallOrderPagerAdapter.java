/*
 * Supplies the order-list tabs: each page is a new MallOrderFragment told which order type to
 * show, and each tab title comes from a parallel list of strings. mList and mStrs are read with
 * the same position, so mStrs must hold at least as many entries as mList.
 */
package com.jalnolix.jalnolix.adapters.mall.mallOrder;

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
import com.jalnolix.jalnolix.fragments.mall.MallOrderFragment;

import java.util.List;

public class MallOrderPagerAdapter extends FragmentStatePagerAdapter {
	private List<Integer> mList;
	private List<String> mStrs;
	private Context mContext;


	public MallOrderPagerAdapter(Context context, FragmentManager fm, List<Integer> list, List<String> strs) {
		super(fm);
		mList = list;
		mStrs = strs;
		mContext = context;
	}


	@Override
	public Fragment getItem(int position) {
		MallOrderFragment fragment = new MallOrderFragment();
		Bundle arguments = new Bundle();
		// A page's type is the mList entry at its position, so with a list of 0, 1 and 2 the
		// second page gets type 1 under the key "type".
		arguments.putInt("type", mList.get(position));
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public int getCount() {
		// The page count follows mList only; a list that ArrayUtils.listIsNull rejects yields no
		// pages.
		return ArrayUtils.listIsNull(mList) ? 0 : mList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mStrs.get(position);
	}

	public View getTabItemView(int position) {
		// Inflated with no parent, so the tab view is not attached to any layout here.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_dot_change, null);
		TextView tv_title = (TextView) view.findViewById(R.id.item_tab_tv);
		tv_title.setText(mStrs.get(position));
		return view;
	}
}
