/*
 * Holds one key/value row of the details list together with its display flags, built by the static
 * key() and then chained setters that each return this. getItemType returns a style code from
 * DetailsListUtils, which the adapter uses to pick the layout and styling; the style defaults to
 * 0, the two-sided layout. At bind time the adapter reads the value with its suffix, the copy,
 * more and cut-line flags, the more image and the right drawable.
 */
package com.jalnolix.jalnolix.widgit.detailslist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalnolix.jalnolix.R;

import org.jetbrains.annotations.NotNull;

public class DetailsListBean implements MultiItemEntity {
	private boolean isBold = false;
	private int mItemStyle = 0;
	private CharSequence mItemKey;
	private CharSequence mItemValue;
	private CharSequence mSuffix;
	private boolean isCanCopyValue;
	private boolean isClickMore;
	private int moreImg = R.mipmap.kaihuyinhang_gengduo_icon;
    private Drawable mValueDrawableRight;
	private boolean valueNullShow = true;
	public DetailsListBean setValueNullShow() {
		this.valueNullShow = false;
		return this;
	}
	private int id;
	private boolean isAddCutLine;

	public boolean isBold() {
		return isBold;
	}

	public DetailsListBean bold() {
		isBold = true;
		return this;
	}

	/**
	 * Reachable only through newInstance, which key() uses, so chained building starts from a key.
	 */
	private DetailsListBean() {

	}

	public DetailsListBean(int style, CharSequence key, CharSequence value) {
		mItemStyle = style;
		mItemKey = key;
		mItemValue = value;
	}

	private static DetailsListBean newInstance() {
		return new DetailsListBean();
	}

	public DetailsListBean setAlignDefault() {
		mItemStyle = DetailsListUtils.match_left_right;
		return this;
	}

	public DetailsListBean setAlignLeft() {
		mItemStyle = DetailsListUtils.match_align_left;
		return this;
	}

	public DetailsListBean setAlignRight() {
		mItemStyle = DetailsListUtils.match_align_right;
		return this;
	}

	public DetailsListBean setAlignCenter() {
		mItemStyle = DetailsListUtils.match_align_center;
		return this;
	}

	public static DetailsListBean key(CharSequence key) {
		DetailsListBean bean = DetailsListBean.newInstance();
		bean.mItemKey = key;
		return bean;
	}

	public DetailsListBean value(CharSequence value) {
		mItemValue = value;
		return this;
	}

	public DetailsListBean copy() {
		isCanCopyValue = true;
		return this;
	}

	public DetailsListBean more() {
		isClickMore = true;
		return this;
	}

	/**
	 * Replaces the default more image with the given resource and turns the more icon on.
	 */
	public DetailsListBean more(int more) {
		this.moreImg = more;
		return more();
	}

	public DetailsListBean setId(int id) {
		this.id = id;
		return this;
	}

	/**
	 * Marks the value copyable and appends suffix when the value is displayed.
	 */
	public DetailsListBean copy(CharSequence suffix) {
		isCanCopyValue = true;
		addValueSuffix(suffix);
		return this;
	}

	public DetailsListBean line() {
		isAddCutLine = true;
		return this;
	}

	@Override

	public int getItemType() {
		return mItemStyle;
	}

	public CharSequence getSuffix() {
		return mSuffix;
	}

	public CharSequence getItemKey() {
		return mItemKey;
	}

	public CharSequence getItemValue() {
		return mItemValue;
	}
	
	/**
	 * Joining through toString drops any spans; for example, value "12.5" with suffix "%" shows
	 * "12.5%". Without a suffix the value is returned unchanged.
	 */
	public CharSequence getItemValueAndSuffix(){
		if(mSuffix != null)
			return mItemValue.toString()+mSuffix.toString();
		else
			return mItemValue;
	}

	public boolean isCanCopyValue() {
		return isCanCopyValue;
	}

	public boolean isClickMore() {
		return isClickMore;
	}

	public boolean isAddCutLine() {
		return isAddCutLine;
	}

	public DetailsListBean addValueSuffix(CharSequence suffix) {
		mSuffix = suffix;
		return this;
	}

	public int getId() {
		return id;
	}

	public DetailsListBean setValueDrawableRight(Drawable drawable){
	    this.mValueDrawableRight = drawable;
	    return this;
    }
	/**
	 * Sets bounds to a square of size pixels from the origin; for example, 48 gives 0,0 to 48,48.
	 */
	public DetailsListBean setValueDrawableRight(Drawable drawable,int size){
		drawable.setBounds(0, 0, size, size);
		this.mValueDrawableRight = drawable;
		return this;
	}

    public Drawable getValueDrawableRight() {
        return mValueDrawableRight;
    }

    public DetailsListBean copy(Context context) {
		copy(context,48);
		return this;
	}

	/**
	 * Applies the bounds to the right drawable already held, so setValueDrawableRight must be
	 * called first; the one-argument form uses 48.
	 */
	public DetailsListBean copy(Context context,int drawableSize) {
		isCanCopyValue = true;
        mValueDrawableRight.setBounds(0, 0, drawableSize, drawableSize);
		return this;
	}

	@NotNull
	public DetailsListBean head1() {
		mItemStyle = DetailsListUtils.head1;
		return this;
	}

	public int moreImg() {
		return moreImg;
	}
}
