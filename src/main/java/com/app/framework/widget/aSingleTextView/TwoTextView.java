/*
 * Compound row view that inflates a fixed layout holding a background, an item row, left, right
 * and click text views, a star icon and three divider lines, then exposes them through getters and
 * type-keyed setters. Most setters turn an ASingleTextView_Type into a child view through
 * getChildView and skip the call when no view matches. init must run before any setter, because
 * every view field is filled by findViewById on the inflated layout. Clicks on the item row and
 * the three text views all come back to onClick, which forwards them with a type tag to the single
 * registered ASingleTextView_I listener.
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

public class TwoTextView extends RelativeLayout implements View.OnClickListener{

    private RelativeLayout bgLayout;
    private LinearLayout itemLayout;
    private TextView leftTextView;//左边TextView
    private TextView rightTextView;//右边TextView
    private TextView clickTextView;
    /**
     * Star marker, changed only through setShowXingHao; getChildView has no type that reaches it.
     */
    private ImageView xingHao;
    private View topLine;//顶部线
    private View belowShortLine;//底部短线
    private View belowLongLine;//底部长线
    //接口
    private ASingleTextView_I listener;

    public ASingleTextView_I getListener() {
        return listener;
    }

    /**
     * Replaces any earlier listener; setting null makes onClick drop every click.
     */
    public void setListener(ASingleTextView_I listener) {
        this.listener = listener;
    }

    /**
     * Every constructor ends in init; the attrs are passed only to the superclass, and this class
     * reads none of them itself.
     */
    public TwoTextView(Context context) {
        super(context);
        init(context);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 视图初始化
     * @param context
     */
    private void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views under this RelativeLayout, so the
        // findViewById calls below find them.
        mInflater.inflate(R.layout.view_two_textview,this);

        bgLayout = (RelativeLayout) findViewById(R.id.view_two_textview_layout_bg);
        itemLayout = (LinearLayout) findViewById(R.id.view_two_textview_layout_item);
        leftTextView = (TextView) findViewById(R.id.view_two_textview_left_text);
        rightTextView = (TextView) findViewById(R.id.view_two_textview_right_text);
        clickTextView = (TextView) findViewById(R.id.view_two_textview_click);
        xingHao = (ImageView) findViewById(R.id.view_three_iv_xinghao);


        topLine = findViewById(R.id.view_two_textview_top_line);

        belowShortLine = (View) findViewById(R.id.view_two_textview_below_short_line);
        belowLongLine = (View) findViewById(R.id.view_two_textview_below_long_line);
        // Text views start not focusable, so callers must enable editing explicitly. They stay
        // enabled so that their clicks reach the listener.
        setEditAble(ASingleTextView_Type.left, false);
        setEditAble(ASingleTextView_Type.middle, false);
        setEditAble(ASingleTextView_Type.right, false);
        leftTextView.setEnabled(true);
        rightTextView.setEnabled(true);
        // An empty text and a zero drawable id only clear the hint, text and drawables; visibility
        // stays as the layout file set it.
        setASingleTextViewLeft(0,"",ASingleTextView_Type.left);
        // getChildView maps middle to no view, so this call returns at its null check.
        setASingleTextViewLeft(0,"",ASingleTextView_Type.middle);
        setASingleTextViewRight(0,"",ASingleTextView_Type.right);

        // All three divider lines start hidden; callers show the ones they want through
        // setViewVisible.
        setViewVisible(View.GONE,ASingleTextView_Type.topLine);
        setViewVisible(View.GONE,ASingleTextView_Type.belowShortLine);
        setViewVisible(View.GONE,ASingleTextView_Type.belowLongLine);

        // Registering this on four views sends all their clicks to onClick below, which tells them
        // apart by id.
        itemLayout.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        clickTextView.setOnClickListener(this);
    }

    /**
     * 设置是否显示星号
     *
     * @param visiable
     */
    public void setShowXingHao(int visiable){
        // Takes View.VISIBLE, INVISIBLE or GONE as given.
        xingHao.setVisibility(visiable);
    }

    /**
     * 设置是否可编辑
     *
     * @param type
     * @param isEdit false 不能编辑，true 可编辑
     */
    public void setEditAble(ASingleTextView_Type type, boolean isEdit){
        View childView = getChildView(type);
        // Only TextView children are changed; lines and layouts fall through untouched.
        if(childView!=null && childView instanceof TextView){
            childView.setFocusable(isEdit);
            // Enabled follows isEdit, so setEditAble(type, false) also disables the view, which is
            // why init enables the left and right text views again afterwards.
            childView.setEnabled(isEdit);
            childView.setFocusableInTouchMode(isEdit);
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

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getTopLine() {
        return topLine;
    }

    /**
     * 修改背景
     *
     * @param resId 背景resId
     * @param type
     */
    public void setViewBgColor(@DrawableRes int resId, ASingleTextView_Type type){
        View childView = getChildView(type);
        if(childView!=null){
            // Any resolved child accepts a background, lines and layouts included.
            childView.setBackgroundResource(resId);
        }
    }

    /**
     * 修改是否显示
     * @param visibility
     */
    public void setViewVisible(int visibility, ASingleTextView_Type type){
        View childView = getChildView(type);
        if(childView!=null){
            childView.setVisibility(visibility);
        }
    }

    /**
     * 设置左边TextView数据
     * @param id
     * @param text
     */
    public void setASingleTextViewLeft(@DrawableRes int id, String text, ASingleTextView_Type type){
        // Delegates with an empty hint, so any hint set earlier is cleared.
        setASingleTextViewLeft(id,text,"",type);
    }

    /**
     * 设置左边TextView数据
     * @param id
     * @param text
     */
    public void setASingleTextViewLeft(@DrawableRes int id, String text,String hint, ASingleTextView_Type type){
        View childView = getChildView(type);
        if(childView==null || !(childView instanceof TextView)){
            return;
        }
        TextView textView = (TextView) childView;
        // Clearing hint, text and drawables first makes each call replace the previous content
        // rather than add to it; visibility is only ever raised to VISIBLE here, never lowered.
        textView.setHint("");
        textView.setText("");
        textView.setCompoundDrawables(null, null, null, null);
        if(!TextUtils.isEmpty(hint)){
            textView.setVisibility(VISIBLE);
            textView.setHint(hint);
        }
        if(!TextUtils.isEmpty(text)){
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        // An id of 0 means no icon; any other id is drawn at the left side of the text.
        if(id!=0){
            Drawable drawable = getResources().getDrawable(id);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setVisibility(VISIBLE);
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 设置权重
     * @param weight
     */
    public void setWeight(float weight, ASingleTextView_Type type){
        View childView = getChildView(type);
        LinearLayout.LayoutParams params ;
        try {
            // A null child or layout params that are not LinearLayout params throw here; the
            // exception is printed and the weight stays as it was.
            params  = (LinearLayout.LayoutParams) childView.getLayoutParams();
            params.weight  = weight;
            childView.setLayoutParams(params);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置右边TextView数据
     * @param id
     * @param text
     */
    public void setASingleTextViewRight(@DrawableRes int id, String text, ASingleTextView_Type type){
        // Delegates with an empty hint, so any hint set earlier is cleared.
        setASingleTextViewRight(id,text,"",type);
    }

    /**
     * 设置右边TextView数据
     * @param id
     * @param text
     */
    public void setASingleTextViewRight(@DrawableRes int id, String text,String hint, ASingleTextView_Type type){

        View childView = getChildView(type);
        if(childView==null || !(childView instanceof TextView)){
            return;
        }
        TextView textView = (TextView) childView;
        // Same reset-then-fill order as the left setter, so empty arguments wipe old content
        // without hiding the view.
        textView.setHint("");
        textView.setText("");
        textView.setCompoundDrawables(null, null, null, null);
        if(!TextUtils.isEmpty(hint)){
            textView.setVisibility(VISIBLE);
            textView.setHint(hint);
        }
        if(!TextUtils.isEmpty(text)){
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        if(id!=0){
            Drawable drawable = getResources().getDrawable(id);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setVisibility(VISIBLE);
            // Unlike the left setter, the icon goes into the right slot, after the text.
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Plain lookup from type to field; a type with no branch, such as middle, returns null. Every
     * if is tested, but only one can match a given type.
     */
    private View getChildView(ASingleTextView_Type type){
        View view = null;
        if(type==ASingleTextView_Type.topLine){
            view = topLine;
        }
        if(type==ASingleTextView_Type.belowShortLine){
            view = belowShortLine;
        }
        if(type==ASingleTextView_Type.belowLongLine){
            view = belowLongLine;
        }
        if(type==ASingleTextView_Type.left){
            view = leftTextView;
        }
        if(type==ASingleTextView_Type.right){
            view = rightTextView;
        }
        if(type==ASingleTextView_Type.click){
            view = clickTextView;
        }
        if(type==ASingleTextView_Type.layoutBg){
            view = bgLayout;
        }
        if(type==ASingleTextView_Type.layoutItem){
            view = itemLayout;
        }
        return view;
    }
    @Override
    public void onClick(View v) {
        if(listener==null){
            return;
        }
        // The click text view and the item row both report layoutItem, so a listener sees the same
        // type for either.
        if(v.getId() ==R.id.view_two_textview_click){
            listener.onClick(v, ASingleTextView_Type.layoutItem);
        }
        if(v.getId() ==R.id.view_two_textview_layout_item){
            listener.onClick(v, ASingleTextView_Type.layoutItem);
        }
        if(v.getId() ==R.id.view_two_textview_left_text){
            listener.onClick(v, ASingleTextView_Type.left);
        }
        if(v.getId() ==R.id.view_two_textview_right_text){
            listener.onClick(v, ASingleTextView_Type.right);
        }
    }
}
