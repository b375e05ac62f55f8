/*
 * Compound row view that inflates its layout into itself and caches a background, an item layout,
 * three TextViews, a separate click text, three divider lines and a star icon. Setters take an
 * ASingleTextView_Type and reach the child through getChildView, which here also maps the click
 * type. Setters that change text or focus act only on TextView children. init leaves the texts
 * enabled but unfocusable, empty and without drawables, and hides the lines. Clicks on the item
 * layout, the three texts and the click text go to the ASingleTextView_I listener, with the click
 * text reported under layoutItem.
 */
package com.app.framework.widget.aSingleTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.framework.R;

public class ThreeTextView extends RelativeLayout implements View.OnClickListener  {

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
	private RelativeLayout bgLayout;
	//主体视图
	private LinearLayout itemLayout;
	//   内容
	//左边的文本
	private TextView leftTextView;
	//中间的文本
	private TextView middleTextView;
	//右边的文本
	private TextView rightTextView;
	/**
	 * Extra tappable text reached through the click type in getChildView; its clicks are reported
	 * to the listener as layoutItem.
	 */
	private TextView clickTextView;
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
	public ThreeTextView(Context context) {
		super(context);
		// Every constructor runs init, so all cached children exist before any setter or getter is
		// used.
		init(context);
	}

	public ThreeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ThreeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}


	/***************************
	 *****  init
	 ***************************/
	private void init(Context context){
		//引入视图
		LayoutInflater.from(context).inflate(R.layout.view_three_textview,this);
		//视图获取
		bgLayout = (RelativeLayout) findViewById(R.id.view_three_textview_layout_bg);
		// The casts rely on the layout's views having these types; a mismatch throws
		// ClassCastException during construction.
		itemLayout = (LinearLayout) findViewById(R.id.view_three_textview_layout_item);
		xingHao = (ImageView) findViewById(R.id.view_three_iv_xinghao);
		leftTextView = (TextView) findViewById(R.id.view_three_textview_left_text);
		middleTextView = (TextView) findViewById(R.id.view_three_textview_middle_text);
		rightTextView = (TextView) findViewById(R.id.view_three_textview_right_text);
		clickTextView = (TextView) findViewById(R.id.view_three_textview_click);
		topLine = findViewById(R.id.view_three_textview_top_line);
		belowShortLine = findViewById(R.id.view_three_textview_below_short_line);
		belowLongLine = findViewById(R.id.view_three_textview_below_long_line);
		//初始化视图
		setEditAble(ASingleTextView_Type.left,false);
		setEditAble(ASingleTextView_Type.middle,false);
		setEditAble(ASingleTextView_Type.right,false);
		// setEditAble(false) above also disabled the texts; enabling them again keeps them
		// unfocusable while they still accept clicks.
		leftTextView.setEnabled(true);
		middleTextView.setEnabled(true);
		rightTextView.setEnabled(true);
		// With a zero drawable and empty text and hint, these calls only clear content and leave
		// each text's visibility as the layout set it.
		setASingleTextViewLeft(0, "", ASingleTextView_Type.left);
		setASingleTextViewLeft(0, "", ASingleTextView_Type.middle);
		setASingleTextViewRight(0, "", ASingleTextView_Type.right);
		// Divider lines start hidden; callers show the ones they need with setViewVisible.
		setViewVisible(View.GONE,ASingleTextView_Type.topLine);
		setViewVisible(View.GONE,ASingleTextView_Type.belowShortLine);
		setViewVisible(View.GONE,ASingleTextView_Type.belowLongLine);
		//点击事件
		itemLayout.setOnClickListener(this);
		leftTextView.setOnClickListener(this);
		middleTextView.setOnClickListener(this);
		rightTextView.setOnClickListener(this);
		// Registered like the other children so that taps on the click text also reach onClick.
		clickTextView.setOnClickListener(this);

	}

	/***************************
	 ***** set/get
	 ***************************/
	public void setShowXingHao(int viewType){
		// Takes a visibility constant such as View.VISIBLE or View.GONE, not a boolean.
		xingHao.setVisibility(viewType);
	}
	/**
	 * 设置文本是否可编辑
	 * @param type
	 * @param editable true 设置为可编辑 false设置为不可编辑
	 */
	public void setEditAble(ASingleTextView_Type type,boolean editable){
		View view = getChildView(type);
		// Any child that is a TextView at runtime qualifies, including the click text; other
		// children are left unchanged.
		if(view!=null&&view instanceof  TextView){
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

	public RelativeLayout getBgLayout() {
		return bgLayout;
	}

	public LinearLayout getItemLayout() {
		return itemLayout;
	}

	/**
	 * Unlike the getters in ASingleTextView, these return plain TextViews, since this view holds
	 * no EditTexts.
	 */
	public TextView getLeftTextView() {
		return leftTextView;
	}

	public TextView getMiddleTextView() {
		return middleTextView;
	}

	public TextView getRightTextView() {
		return rightTextView;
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
		// Delegates with an empty hint, so the text ends up with no hint.
		setASingleTextViewLeft(drawable,text,"",type);
	}
	//设置左边的文字和图片
	public void setASingleTextViewLeft(int drawable, String text, String hint, ASingleTextView_Type type){
		View view = getChildView(type);
		if(view!=null&&view instanceof TextView){
			// Text, hint and drawables are cleared first, so each call replaces the previous
			// content rather than adding to it.
			TextView textView = (TextView) view;
			textView.setHint("");
			textView.setText("");
			textView.setCompoundDrawables(null,null,null,null);
			// Each non-empty piece forces the view visible; if hint and text are empty and
			// drawable is 0, the view keeps its current visibility.
			if(!TextUtils.isEmpty(hint)){
				textView.setVisibility(VISIBLE);
				textView.setHint(hint);
			}
			if(!TextUtils.isEmpty(text)) {
				textView.setVisibility(VISIBLE);
				textView.setText(text);
			}
			if(drawable!=0) {
				// setCompoundDrawables draws nothing without bounds, so the bounds are first set
				// to the drawable's minimum size.
				Drawable d = getResources().getDrawable(drawable);
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				textView.setVisibility(VISIBLE);
				// The drawable goes in the left slot; for example, a drawable with empty text
				// gives a visible view showing only an icon.
				textView.setCompoundDrawables(d, null, null, null);
			}
		}

	}
	//设置权重
	public void setWeight(float weight,ASingleTextView_Type type){
		View view = getChildView(type);
		try {
			// If the type maps to no child, or the child's params are not
			// LinearLayout.LayoutParams, the exception is caught and printed below and the weight
			// stays unchanged.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
			params.weight = weight;
			// Setting the params back is what asks for a new layout pass with the new weight.
			view.setLayoutParams(params);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	public void setASingleTextViewRight(int drawable, String text, ASingleTextView_Type type){
		// Delegates with an empty hint, so the text ends up with no hint.
		setASingleTextViewRight(drawable,text,"",type);
	}
	public void setASingleTextViewRight(int drawable, String text,String hint, ASingleTextView_Type type){
		View view = getChildView(type);
		if(view!=null&&view instanceof TextView){
			TextView textView = (TextView) view;
			textView.setHint("");
			textView.setText("");
			textView.setCompoundDrawables(null,null,null,null);
			if(!TextUtils.isEmpty(hint)) {
				textView.setVisibility(VISIBLE);
				textView.setHint(hint);
			}
			if(!TextUtils.isEmpty(text)) {
				textView.setVisibility(VISIBLE);
				textView.setText(text);
			}
			if(drawable!=0) {
				Drawable d = getResources().getDrawable(drawable);
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				textView.setVisibility(VISIBLE);
				// This is the only difference from setASingleTextViewLeft: the drawable goes in
				// the right slot.
				textView.setCompoundDrawables(null, null, d, null);
			}
		}
	}

	/***************************
	 ***** 子视图 ,背景视图,主体视图
	 ***************************/
	private View getChildView(ASingleTextView_Type type){
		// Each ternary keeps the previous result unless its type matches, so at most one
		// assignment takes effect; a type matching none of them yields null.
		View view = null;
		view = type==ASingleTextView_Type.topLine?topLine:view;
		view = type==ASingleTextView_Type.belowShortLine?belowShortLine:view;
		view = type==ASingleTextView_Type.belowLongLine?belowLongLine:view;
		view = type==ASingleTextView_Type.left?leftTextView:view;
		view = type==ASingleTextView_Type.middle?middleTextView:view;
		view = type==ASingleTextView_Type.right?rightTextView:view;
		// Mapping click here lets setViewVisible, setViewBgColor and the text setters reach the
		// extra click text.
		view = type==ASingleTextView_Type.click?clickTextView:view;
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
		if(vid == R.id.view_three_textview_click){
			// The click text and the item layout both reach the listener as layoutItem; the
			// listener can still tell them apart by the id of v.
			listener.onClick(v,ASingleTextView_Type.layoutItem);
		}
		if(vid == R.id.view_three_textview_layout_item){
			listener.onClick(v,ASingleTextView_Type.layoutItem);
		}
		if(vid == R.id.view_three_textview_left_text){
			// Each text reports under its own type; the ids are distinct, so at most one branch
			// calls the listener.
			listener.onClick(v,ASingleTextView_Type.left);
		}
		if(vid == R.id.view_three_textview_middle_text){
			listener.onClick(v,ASingleTextView_Type.middle);
		}
		if(vid == R.id.view_three_textview_right_text){
			listener.onClick(v,ASingleTextView_Type.right);
		}
	}
}
