/*
 * Binds DetailsListBean rows into a RecyclerView as key/value lines, with a layout chosen per item
 * type in the constructor and styling applied per row in convert. Style fields start with defaults
 * and can be changed through the setters. They are read again on every bind, so a change reaches
 * only rows bound after it. convert fills the shared view ids and sets the top margin, then
 * switches on the item type to set alignment and one of two style blocks. notifyItemChanged and
 * removeData find rows by key in mData.
 */
package com.jalnolix.jalnolix.widgit.detailslist;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvMultiItemAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

import java.util.ArrayList;

public class DetailsListAdapter extends CommonRvMultiItemAdapter<DetailsListBean> {

	/**
	 * Pixel values; later values from the setters are stored as given, with no dp conversion here.
	 */
	private int mPaddingVertical = ScreenUtil.dpToPx(13);
	private int mMarginTop = ScreenUtil.dpToPx(2);
	private int mCutLineColor;
	private int mKeyTextSize = 14;
	private int mValueTextSize = 14;
	/**
	 * Key and value colours are kept as color resource ids and resolved at each bind, unlike
	 * mCutLineColor, which holds an already resolved colour.
	 */
	private int mKeyTextColor = R.color.black_32;
	private int mValueTextColor = R.color.black_32;

	public DetailsListAdapter(Context context) {
		super(new ArrayList<>());
		mContext = context;
		mCutLineColor = mContext.getResources().getColor(
				R.color.gray_ea);
		// Types 0 to 3 share the row layout and differ only by the styling in convert; type 4 uses
		// the head layout.
		addItemType(0, R.layout.view_details_list_item);
		addItemType(2, R.layout.view_details_list_item);
		addItemType(1, R.layout.view_details_list_item);
		addItemType(3, R.layout.view_details_list_item);
		addItemType(4, R.layout.view_details_list_head1);
	}

	@Override
	protected void convert(CommonViewHolder holder, DetailsListBean item) {
		holder.setText(R.id.view_details_list_item_key, item.getItemKey())
				.setText(R.id.view_details_list_item_value,
						item.getItemValueAndSuffix())
				.setTextBold(R.id.view_details_list_item_key, item.isBold())
				.setTextBold(R.id.view_details_list_item_value, item.isBold())
				.setGone(R.id.view_details_list_item_more, item.isClickMore())
				.setBackgroundRes(R.id.view_details_list_item_more,item.moreImg())
				.setGone(R.id.view_details_list_item_copy,
						item.isCanCopyValue())
				.setGone(R.id.view_details_list_item_cut_line,
						item.isAddCutLine())
                .setTextDrawableRight(R.id.view_details_list_item_value,item.getValueDrawableRight())
				.addOnClickListener(R.id.details_list_item_layout,
						R.id.view_details_list_item_copy);
		// Only the first data row gets no top margin: with one header, adapter position 1 gives 0
		// and keeps zero margins, while position 2 gives 1 and gets mMarginTop.
		if (holder.getAdapterPosition() - getHeaderLayoutCount() > 0) {
			((LinearLayout.LayoutParams) holder.getView(
					R.id.view_details_list_item_layout).getLayoutParams())
					.setMargins(0, mMarginTop, 0, 0);
		} else {
			((LinearLayout.LayoutParams) holder.getView(
					R.id.view_details_list_item_layout).getLayoutParams())
					.setMargins(0, 0, 0, 0);
		}
		LinearLayout layout = holder.getView(R.id.view_details_list_item_layout);
		// Types 1 to 3 pass false to setGone for the blank view and set their gravity; type 0 and
		// any unlisted type fall to default, which passes true and aligns left.
		switch (item.getItemType()) {
		case DetailsListUtils.match_align_right:
			holder.setGone(R.id.view_details_list_item_blank,
					false);
			layout.setGravity(Gravity.RIGHT);
			setCommonStyle(holder);
			break;
		case DetailsListUtils.match_align_left:
			holder.setGone(R.id.view_details_list_item_blank,
					false);
			layout.setGravity(Gravity.LEFT);
			setCommonStyle(holder);
			break;
		case DetailsListUtils.match_align_center:
			holder.setGone(R.id.view_details_list_item_blank,
					false);
			layout.setGravity(Gravity.CENTER);
			setCommonStyle(holder);
			break;
		case DetailsListUtils.head1:
			setHead1Style(holder);
			break;
		case DetailsListUtils.match_left_right:
		default:
			holder.setGone(R.id.view_details_list_item_blank,
					true);
			layout.setGravity(Gravity.LEFT);
			setCommonStyle(holder);
			break;

		}
	}

	private void setCommonStyle(CommonViewHolder holder) {
		holder.setPadding(R.id.view_details_list_item_layout, 0,
				mPaddingVertical, 0, mPaddingVertical)
				.setTextSize(R.id.view_details_list_item_key,
						mKeyTextSize)
				.setTextSize(R.id.view_details_list_item_value,
						mValueTextSize)
				.setBackgroundColor(
						R.id.view_details_list_item_cut_line,
						mCutLineColor)
				.setTextColor(
						R.id.view_details_list_item_key,
						mContext.getResources().getColor(
								mKeyTextColor))
				.setTextColor(
						R.id.view_details_list_item_value,
						mContext.getResources().getColor(
								mValueTextColor));
	}

	private void setHead1Style(CommonViewHolder holder) {
		// The head style ignores the configurable fields and uses fixed 19 dp padding, size 14 and
		// black_32.
		holder.setPadding(R.id.view_details_list_item_layout, 0,
				ScreenUtil.dip2px(19), 0, ScreenUtil.dip2px(19))
				.setTextSize(R.id.view_details_list_item_key,
						14)
				.setTextSize(R.id.view_details_list_item_value,
						14)
				.setBackgroundColor(
						R.id.view_details_list_item_cut_line,
						mCutLineColor)
				.setTextColor(
						R.id.view_details_list_item_key,
						mContext.getResources().getColor(
								R.color.black_32))
				.setTextColor(
						R.id.view_details_list_item_value,
						mContext.getResources().getColor(
								R.color.black_32));
	}

	public void setPaddingVertical(int dpVertical) {
		mPaddingVertical = dpVertical;
	}

	public void setMarginTop(int dpMarginTop) {
		mMarginTop = dpMarginTop;
	}

	public void setCutLineColor(int color) {
		// Takes a color resource id and resolves it at once.
		mCutLineColor = mContext.getResources().getColor(color);
	}

	public void setKeyTextSize(int keyTextSize) {
		mKeyTextSize = keyTextSize;
	}

	public void setValueTextSize(int valueTextSize) {
		mValueTextSize = valueTextSize;
	}

	public void setKeyTextColor(int keyTextColor) {
		this.mKeyTextColor = keyTextColor;
	}

	public void setValueTextColor(int valueTextColor) {
		this.mValueTextColor = valueTextColor;
	}

	/**
	 * Updates every item whose key matches and notifies each at its data index plus the header
	 * count; since key.equals is used, a String key matches only item keys that are equal Strings.
	 */
	public void notifyItemChanged(CharSequence key, CharSequence newValue) {
		for (int i = 0; i < mData.size(); i++) {
			if (key.equals(mData.get(i).getItemKey())) {
				mData.get(i).value(newValue);
				notifyItemChanged(i + getHeaderLayoutCount());
			}
		}
	}

	public void removeData(String key) {
		for (int i = 0; i < mData.size(); i++) {
			if(key.equals(mData.get(i).getItemKey())){
				// remove shifts later items down one place, so i steps back to check the item that
				// moved into index i; every match is removed.
				remove(i);
				i--;
			}
		}
	}


}
