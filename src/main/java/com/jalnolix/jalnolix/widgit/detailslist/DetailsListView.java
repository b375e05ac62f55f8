/*
 * Shows a key/value details list as a RecyclerView that creates its own DetailsListAdapter and
 * vertical LinearLayoutManager at construction. Callers add DetailsListBean rows and set styles
 * through chained methods that return this and forward to the adapter. Child clicks from the
 * adapter either copy the value or go to the caller's OnItemClickListener. Long clicks go to
 * OnItemLongClickListener.
 */
package com.jalnolix.jalnolix.widgit.detailslist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.framework.utils.LogUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;

import java.util.List;

public class DetailsListView extends RecyclerView {
	private DetailsListAdapter mAdapter;
	private OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;

	public DetailsListView(Context context) {
		this(context, null);
	}

	public DetailsListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DetailsListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAdapter(context);
	}

	/**
	 * Both shorter constructors funnel here through the three-argument form, so every instance has
	 * an adapter before any other method runs.
	 */
	private void initAdapter(Context context) {
		mAdapter = new DetailsListAdapter(context);
		setAdapter(mAdapter);
		setLayoutManager(new LinearLayoutManager(context));
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The copy icon copies only when the row was marked copyable. A click on the other
				// registered child, details_list_item_layout, goes to the click listener.
				if (view.getId() == R.id.view_details_list_item_copy) {
					if (getItem(position).isCanCopyValue()) {
						SystemUtils.copy(getItem(position).getItemValue().toString());
					}
				}else if (onItemClickListener != null) {
					onItemClickListener.onClick(position,
							mAdapter.getItem(position));
				}
			}
		});
		mAdapter.setOnItemLongClickListener(
				new BaseQuickAdapter.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(BaseQuickAdapter adapter,
							View view, int position) {
						if (onItemLongClickListener != null) {
							onItemLongClickListener.onLongClick(position,
									mAdapter.getItem(position));
						}
						// Returning false leaves the long click unconsumed.
						return false;
					}
				});
	}
	private DetailsListBean getItem(int position) {
		return mAdapter.getItem(position);
	}

	/**
	 * Adds the whole list without the empty-value check done for a single item.
	 */
	public DetailsListView addItem(List<DetailsListBean> list) {
		mAdapter.addData(list);
		return this;
	}
	public DetailsListView addItem(DetailsListBean detailsListBean) {
		// An item whose value is null or empty is logged and not added.
		if(TextUtils.isEmpty(detailsListBean.getItemValue())){
			LogUtils.e("DetailsListView----添加的--"+detailsListBean.getItemKey()+"--值为空将不会显示在列表中");
			return this;
		}
		mAdapter.addData(detailsListBean);
		return this;
	}

	public DetailsListView reset() {
		mAdapter.clearData();
		return this;
	}

	/**
	 * Converts dp to pixels here, whereas setMarginTop passes its value on unchanged and the
	 * adapter uses it as pixels.
	 */
	public DetailsListView setPaddingVertical(int dpVertical) {
		mAdapter.setPaddingVertical(ScreenUtil.dip2px(dpVertical));
		return this;
	}

	public DetailsListView setCutLineColor(int color) {
		mAdapter.setCutLineColor(color);
		return this;
	}

	public DetailsListView removeData(String key) {
		mAdapter.removeData(key);
		return this;
	}

	public DetailsListView setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}

	public DetailsListView setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
		return this;
	}

	/**
	 * Sets key and value to the same size. Like the other style setters, it does not notify, so
	 * rows already bound keep their old look until rebound.
	 */
	public DetailsListView setTextSize(int textSize){
		setKeyTextSize(textSize);
		setValueTextSize(textSize);
		return this;
	}

	public DetailsListView setMarginTop(int marginTop){
		mAdapter.setMarginTop(marginTop);
		return this;
	}

	public DetailsListView setKeyTextSize(int textSize){
		mAdapter.setKeyTextSize(textSize);
		return this;
	}
	public DetailsListView setValueTextSize(int textSize){
		mAdapter.setValueTextSize(textSize);
		return this;
	}

	/**
	 * Takes a color resource id; the adapter resolves it on each bind.
	 */
	public DetailsListView setKeyTextColor(int color){
		mAdapter.setKeyTextColor(color);
		return this;
	}

	public DetailsListView setValueTextColor(int color){
		mAdapter.setValueTextColor(color);
		return this;
	}
	public DetailsListView setTextColor(int color){
		setKeyTextColor(color);
		setValueTextColor(color);
		return this;
	}
	/**
	 * Replaces the value of every row with this key and refreshes those rows.
	 */
	public DetailsListView updateValue(CharSequence key,CharSequence newValue){
		mAdapter.notifyItemChanged(key,newValue);
		return this;
	}

	public interface OnItemClickListener {
		void onClick(int position, DetailsListBean entity);
	}

	public interface OnItemLongClickListener {
		void onLongClick(int position, DetailsListBean entity);
	}
}
