/*
 * Compound row view that inflates its layout into itself and caches the background, item layout,
 * three EditTexts, three divider lines and a star icon. getChildView turns each
 * ASingleTextView_Type into one cached child, and every setter goes through it. A type with no
 * mapped child is skipped by the null checks, except in setWeight. init leaves the edits enabled
 * but unfocusable, empty and without drawables, and hides the lines. Clicks on the item layout and
 * the edits are passed to the ASingleTextView_I listener with the matching type.
 */
package com.app.framework.widget.aSingleTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.R;

public class ASingleTextView extends LinearLayout implements View.OnClickListener  {

	public ASingleTextView_I getListener() {
		return listener;
	}

	public void setListener(ASingleTextView_I listener) {
		this.listener = listener;
	}
	/***************************
	 *****  成员变量
	 ***************************/
	//背景视图
	private LinearLayout bgLayout;
	//主体视图
	private LinearLayout itemLayout;
	//   内容
	//左边的编辑框
	private EditText leftEditText;
	//中间的编辑框
	private EditText middleEditText;
	//右边的编辑框
	private EditText rightEditText;
	//上面的线条
	private View topLine;
	//中下面较短的线条
	private View belowShortLine;
	//中下面较长的线条
	private View belowLongLine;

	//星号
	private ImageView xingHao;
	/**
	 * Receiver of forwarded clicks; while it is null, onClick does nothing.
	 */
	private ASingleTextView_I listener;
	/***************************
	 *****  构造方法
	 ***************************/
	public ASingleTextView(Context context) {
		super(context);
		// Every constructor runs init, so all cached children exist before any setter or getter is
		// used.
		init(context);
	}

	public ASingleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ASingleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}


	/***************************
	 *****  init
	 ***************************/
	private void init(Context context){
		//引入视图
		LayoutInflater.from(context).inflate(R.layout.view_a_single_textview,this);
		//视图获取
		bgLayout = (LinearLayout) findViewById(R.id.view_a_single_textview_layout_bg);
		// The casts rely on the layout's views having these types; a mismatch throws
		// ClassCastException during construction.
		itemLayout = (LinearLayout) findViewById(R.id.view_a_single_textview_layout_item);
		xingHao = (ImageView) findViewById(R.id.view_a_single_iv_xinghao);
		leftEditText = (EditText) findViewById(R.id.view_a_single_textview_left_edit);
		middleEditText = (EditText) findViewById(R.id.view_a_single_textview_middle_edit);
		rightEditText = (EditText) findViewById(R.id.view_a_single_textview_right_edit);
		topLine = findViewById(R.id.view_a_single_textview_top_line);
		belowShortLine = findViewById(R.id.view_a_single_textview_below_short_line);
		belowLongLine = findViewById(R.id.view_a_single_textview_below_long_line);
		//初始化视图
		setEditAble(ASingleTextView_Type.left,false);
		setEditAble(ASingleTextView_Type.middle,false);
		setEditAble(ASingleTextView_Type.right,false);
		// setEditAble(false) above also disabled the edits; enabling them again keeps them
		// unfocusable, so they still take clicks but never get focus.
		leftEditText.setEnabled(true);
		middleEditText.setEnabled(true);
		rightEditText.setEnabled(true);
		// With a zero drawable and empty text and hint, these calls only clear content and leave
		// each edit's visibility as the layout set it.
		setASingleTextViewLeft(0, "", ASingleTextView_Type.left);
		setASingleTextViewLeft(0, "", ASingleTextView_Type.middle);
		setASingleTextViewRight(0, "", ASingleTextView_Type.right);
		// Divider lines start hidden; callers show the ones they need with setViewVisible.
		setViewVisible(View.GONE,ASingleTextView_Type.topLine);
		setViewVisible(View.GONE,ASingleTextView_Type.belowShortLine);
		setViewVisible(View.GONE,ASingleTextView_Type.belowLongLine);
		//点击事件
		itemLayout.setOnClickListener(this);
		// The edits need their own registration because onClick reports each of them under its own
		// type, separate from the item layout.
		leftEditText.setOnClickListener(this);
		middleEditText.setOnClickListener(this);
		rightEditText.setOnClickListener(this);

	}

	/***************************
	 ***** set/get
	 ***************************/
	public void setShowXingHao(int viewType){
		// Takes a visibility constant such as View.VISIBLE or View.GONE, not a boolean.
		xingHao.setVisibility(viewType);
	}
	/**
	 * 设置输入框是否可编辑
	 * @param type
	 * @param editable true 设置为可编辑 false设置为不可编辑
	 */
	public void setEditAble(ASingleTextView_Type type,boolean editable){
		View view = getChildView(type);
		// Only EditText children are affected; for a line or layout type the call does nothing.
		if(view!=null&&view instanceof  EditText){
			view.setFocusable(editable);
			view.setEnabled(editable);
			view.setFocusableInTouchMode(editable);
		}
	}
	public View getBelowLongLine() {
		return belowLongLine;
	}

	public View getBelowShortLine() {
		return belowShortLine;
	}

	public LinearLayout getBgLayout() {
		return bgLayout;
	}

	public LinearLayout getItemLayout() {
		return itemLayout;
	}

	/**
	 * Declared as TextView, so callers need a cast to use EditText methods on the left edit.
	 */
	public TextView getLeftEditText() {
		return leftEditText;
	}

	public EditText getMiddleEditText() {
		return middleEditText;
	}

	public EditText getRightEditText() {
		return rightEditText;
	}

	public View getTopLine() {
		return topLine;
	}

	/**
	 * 设置背景色
	 */
	public void setViewBgColor(@DrawableRes int bgId, ASingleTextView_Type type){
		View view = getChildView(type);
		if(view!=null) {
			// Takes a drawable resource id and sets it as the whole background, replacing any
			// background the layout gave.
			view.setBackgroundResource(bgId);
		}
	}
	/**
	 * 设置视图可见
	 */
	public void setViewVisible(int visible,ASingleTextView_Type type){
		View view = getChildView(type);
		if(view!=null) {
			view.setVisibility(visible);
		}
	}

	public void setASingleTextViewLeft(int drawable, String text, ASingleTextView_Type type){
		// Delegates with an empty hint, so the edit ends up with no hint.
		setASingleTextViewLeft(drawable,text,"",type);
	}
	//设置左边的文字和图片
	public void setASingleTextViewLeft(int drawable, String text, String hint, ASingleTextView_Type type){
		// Text, hint and drawables are cleared first, so each call replaces the previous content
		// rather than adding to it.
		View view = getChildView(type);
		if(view!=null&&view instanceof EditText){
			EditText editText = (EditText) view;
			editText.setHint("");
			editText.setText("");
			editText.setCompoundDrawables(null,null,null,null);
			// Each non-empty piece forces the edit visible; if hint and text are empty and
			// drawable is 0, the edit keeps its current visibility.
			if(!TextUtils.isEmpty(hint)){
				editText.setVisibility(VISIBLE);
				editText.setHint(hint);
			}
			if(!TextUtils.isEmpty(text)) {
				editText.setVisibility(VISIBLE);
				editText.setText(text);
			}
			if(drawable!=0) {
				// setCompoundDrawables draws nothing without bounds, so the bounds are first set
				// to the drawable's minimum size.
				Drawable d = getResources().getDrawable(drawable);
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				editText.setVisibility(VISIBLE);
				// The drawable goes in the left slot; for example, a drawable with empty text
				// gives a visible edit showing only an icon.
				editText.setCompoundDrawables(d, null, null, null);
			}
		}

	}
	//设置权重
	public void setWeight(float weight,ASingleTextView_Type type){
		View view = getChildView(type);
		// The type must map to a child whose params are LinearLayout.LayoutParams, because the
		// cast and the field access here assume it.
		LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
		params.weight = weight;
		// Setting the params back is what asks for a new layout pass with the new weight.
		view.setLayoutParams(params);

	}
	public void setASingleTextViewRight(int drawable, String text, ASingleTextView_Type type){
		// Delegates with an empty hint, so the edit ends up with no hint.
		setASingleTextViewRight(drawable,text,"",type);
	}
	public void setASingleTextViewRight(int drawable, String text,String hint, ASingleTextView_Type type){
		View view = getChildView(type);
		if(view!=null&&view instanceof EditText){
			EditText editText = (EditText) view;
			editText.setHint("");
			editText.setText("");
			editText.setCompoundDrawables(null,null,null,null);
			if(!TextUtils.isEmpty(hint)) {
				editText.setVisibility(VISIBLE);
				editText.setHint(hint);
			}
			if(!TextUtils.isEmpty(text)) {
				editText.setVisibility(VISIBLE);
				editText.setText(text);
			}
			if(drawable!=0) {
				Drawable d = getResources().getDrawable(drawable);
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				editText.setVisibility(VISIBLE);
				// This is the only difference from setASingleTextViewLeft: the drawable goes in
				// the right slot.
				editText.setCompoundDrawables(null, null, d, null);
			}
		}
	}

	/***************************
	 ***** 子视图 ,背景视图,主体视图
	 ***************************/
	private View getChildView(ASingleTextView_Type type){
		// Each ternary keeps the previous result unless its type matches, so at most one
		// assignment takes effect; an unmapped type such as click yields null.
		View view = null;
		view = type==ASingleTextView_Type.topLine?topLine:view;
		view = type==ASingleTextView_Type.belowShortLine?belowShortLine:view;
		view = type==ASingleTextView_Type.belowLongLine?belowLongLine:view;
		view = type==ASingleTextView_Type.left?leftEditText:view;
		view = type==ASingleTextView_Type.middle?middleEditText:view;
		view = type==ASingleTextView_Type.right?rightEditText:view;
		view = type==ASingleTextView_Type.layoutBg?bgLayout:view;
		view = type==ASingleTextView_Type.layoutItem?itemLayout:view;
		return view;
	}

	/***************************
	 ***** 点击事件
	 ***************************/
	@Override
	public void onClick(View v) {
		// Clicks are dropped while no listener is set.
		if(listener==null) return;
		int vid = v.getId();
		// The clicked view's id picks the type; the ids are distinct, so at most one branch calls
		// the listener.
		if(vid == R.id.view_a_single_textview_layout_item){
			listener.onClick(v,ASingleTextView_Type.layoutItem);
		}
		if(vid == R.id.view_a_single_textview_left_edit){
			listener.onClick(v,ASingleTextView_Type.left);
		}
		if(vid == R.id.view_a_single_textview_middle_edit){
			listener.onClick(v,ASingleTextView_Type.middle);
		}
		if(vid == R.id.view_a_single_textview_right_edit){
			listener.onClick(v,ASingleTextView_Type.right);
		}
	}
}
