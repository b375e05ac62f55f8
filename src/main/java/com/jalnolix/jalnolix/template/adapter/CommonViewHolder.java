/*
 * Wraps the base quick-adapter view holder so every setter returns a CommonViewHolder, letting
 * row-binding code chain calls such as setText(...).setGone(...).loadImg(...) without casting
 * back. Most methods look up a child view by id through getView and either pass on to the
 * same-named base method or call the Android view directly. The class keeps no state beyond what
 * the base holder stores. Added helpers cover empty-aware text that also switches visibility,
 * price formatting through StringUtils, image loading into a SimpleDraweeView and wiring a nested
 * RecyclerView with a CommonRvAdapter.
 */
package com.jalnolix.jalnolix.template.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.framework.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommonViewHolder extends BaseViewHolder {
    public CommonViewHolder(View view) {
        super(view);
    }

    /**
     * Casts the child to RecyclerView, so an id naming any other view type throws
     * ClassCastException. Returns null when the list has no adapter or its adapter is not a
     * CommonRvAdapter, so callers must check the result before using it.
     */
    public CommonRvAdapter getAdapter(@IdRes int viewId) {
        RecyclerView view = ((RecyclerView) getView(viewId));
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof CommonRvAdapter) {
            return (CommonRvAdapter) adapter;
        }
        return null;
    }

    public CommonViewHolder setSelected(@IdRes int viewId, boolean selected) {
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    public CommonViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        View view = super.getView(viewId);
        view.setLayoutParams(params);
        return this;
    }

    public CommonViewHolder setPadding(int viewId, int left, int top, int right, int bottom) {
        View view = super.getView(viewId);
        view.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Replaces the whole typeface with the default family in bold or normal style, so a custom
     * typeface set earlier on this view is lost.
     */
    public CommonViewHolder setTextBold(@IdRes int viewId, boolean isBold) {
        TextView view = ((TextView) super.getView(viewId));
        view.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
        return this;
    }

    /**
     * Unlike the other text setters here, this one tolerates a missing id: when getView yields
     * null it returns unchanged instead of passing on to the base setter. setPriceText and
     * setPriceTextGone go through this overload.
     */
    public CommonViewHolder setText(@IdRes int viewId, CharSequence value) {
        if (getView(viewId) == null)
            return this;
        super.setText(viewId, value);
        return this;
    }

    /**
     * The int goes to TextView.setTextSize(float), which reads it in scaled pixels, so 14 means
     * 14sp, not 14px.
     */
    public CommonViewHolder setTextSize(@IdRes int viewId, int textSize) {
        TextView view = ((TextView) super.getView(viewId));
        view.setTextSize(textSize);
        return this;
    }

    /**
     * Fills format with value through String.format: format "Qty: %s" and value "3" show "Qty: 3".
     * A format with no specifier ignores value, and a malformed one throws.
     */
    public CommonViewHolder setText(@IdRes int viewId, String value, String format) {
        super.setText(viewId, String.format(format, value));
        return this;
    }

    public CommonViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        super.setText(viewId, strId);
        return this;
    }

    public CommonViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        super.setImageResource(viewId, imageResId);
        return this;
    }


    /**
     * setCompoundDrawables draws the drawable with its current bounds, so right needs bounds set
     * beforehand or it shows at zero size. The left, top and bottom drawables are cleared.
     */
    public CommonViewHolder setTextDrawableRight(@IdRes int viewId, Drawable right) {
        TextView view = ((TextView) super.getView(viewId));
        view.setCompoundDrawables(null, null, right, null);
        return this;
    }

    public CommonViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        super.setBackgroundColor(viewId, color);
        return this;
    }

    public CommonViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        super.setBackgroundRes(viewId, backgroundRes);
        return this;
    }

    public CommonViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        super.setTextColor(viewId, textColor);
        return this;
    }


    public CommonViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        super.setImageDrawable(viewId, drawable);
        return this;
    }


    public CommonViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        super.setImageBitmap(viewId, bitmap);
        return this;
    }


    public CommonViewHolder setAlpha(@IdRes int viewId, float value) {
        super.setAlpha(viewId, value);
        return this;
    }


    public CommonViewHolder setGone(@IdRes int viewId, boolean gone) {
        super.setGone(viewId, gone);
        return this;
    }


    public CommonViewHolder setVisible(@IdRes int viewId, boolean visible) {
        super.setVisible(viewId, visible);
        return this;
    }

    /**
     * Takes a raw visibility constant (View.VISIBLE, View.INVISIBLE or View.GONE) instead of a
     * boolean, so callers can choose INVISIBLE to keep the view's space.
     */
    public CommonViewHolder setVisible(@IdRes int viewId, int visible) {
        getView(viewId).setVisibility(visible);
        return this;
    }

    public CommonViewHolder linkify(@IdRes int viewId) {
        super.linkify(viewId);
        return this;
    }


    public CommonViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        super.setTypeface(viewId, typeface);
        return this;
    }


    public CommonViewHolder setTypeface(Typeface typeface, int... viewIds) {
        super.setTypeface(typeface, viewIds);
        return this;
    }

    public CommonViewHolder setProgress(@IdRes int viewId, int progress) {
        super.setProgress(viewId, progress);
        return this;
    }


    public CommonViewHolder setProgress(@IdRes int viewId, int progress, int max) {
        super.setProgress(viewId, progress, max);
        return this;
    }

    public CommonViewHolder setMax(@IdRes int viewId, int max) {
        super.setMax(viewId, max);
        return this;
    }

    public CommonViewHolder setRating(@IdRes int viewId, float rating) {
        super.setRating(viewId, rating);
        return this;
    }

    public CommonViewHolder setRating(@IdRes int viewId, float rating, int max) {
        super.setRating(viewId, rating, max);
        return this;
    }


    @Deprecated
    public CommonViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        super.setOnClickListener(viewId, listener);
        return this;
    }

    public CommonViewHolder addOnClickListener(@IdRes final int... viewIds) {
        super.addOnClickListener(viewIds);
        return this;
    }

    public CommonViewHolder setNestView(@IdRes int... viewIds) {
        super.setNestView(viewIds);
        return this;
    }

    public CommonViewHolder addOnLongClickListener(@IdRes final int... viewIds) {
        super.addOnLongClickListener(viewIds);
        return this;
    }

    @Deprecated
    public CommonViewHolder setOnTouchListener(@IdRes int viewId, View.OnTouchListener listener) {
        super.setOnTouchListener(viewId, listener);
        return this;
    }

    @Deprecated
    public CommonViewHolder setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener listener) {
        super.setOnLongClickListener(viewId, listener);
        return this;
    }

    @Deprecated
    public CommonViewHolder setOnItemClickListener(@IdRes int viewId, AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(viewId, listener);
        return this;
    }


    public CommonViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(viewId, listener);
        return this;
    }


    public CommonViewHolder setOnItemSelectedClickListener(@IdRes int viewId, AdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedClickListener(viewId, listener);
        return this;
    }


    public CommonViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(viewId, listener);
        return this;
    }


    public CommonViewHolder setTag(@IdRes int viewId, Object tag) {
        super.setTag(viewId, tag);
        return this;
    }


    public CommonViewHolder setTag(@IdRes int viewId, int key, Object tag) {
        super.setTag(viewId, key, tag);
        return this;
    }


    public CommonViewHolder setChecked(@IdRes int viewId, boolean checked) {
        super.setChecked(viewId, checked);
        return this;
    }


    public CommonViewHolder setEnabled(@IdRes int viewId, boolean enabled) {
        super.setEnabled(viewId, enabled);
        return this;
    }


    public CommonViewHolder setAdapter(@IdRes int viewId, Adapter adapter) {
        super.setAdapter(viewId, adapter);
        return this;
    }

    public CommonViewHolder setAdapter(BaseQuickAdapter adapter) {
        super.setAdapter(adapter);
        return this;
    }


    /**
     * A RecyclerView with no layout manager lays out nothing, so both are set together, manager
     * first; the id must name a RecyclerView or the cast throws.
     */
    public CommonViewHolder setAdapter(@IdRes int viewId, CommonRvAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView rv = (RecyclerView) getView(viewId);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        return this;
    }

    /**
     * Passes true to setGone when s has text and false when s is null or empty; the view's text is
     * left unchanged.
     */
    public CommonViewHolder hideEmpty(@IdRes int viewId, String s) {
        setGone(viewId, !TextUtils.isEmpty(s));
        return this;
    }

    /**
     * Null or empty s hides the view with GONE and leaves its previous text in place, so a
     * recycled row keeps its old text while hidden; otherwise the view is shown and s is written.
     */
    public CommonViewHolder setTextGoneNull(@IdRes int viewId, String s) {
        TextView view = ((TextView) super.getView(viewId));
        if (TextUtils.isEmpty(s)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(s);
        }
        return this;
    }

    /**
     * Unlike setTextGoneNull, the text is always written first, so empty input clears the old
     * text, and INVISIBLE keeps the view's space in the layout.
     */
    public CommonViewHolder setTextInvisibleNull(@IdRes int viewId, String s) {
        TextView view = ((TextView) super.getView(viewId));
        view.setText(s);
        if (TextUtils.isEmpty(s)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Argument order: str is the value and s the format, so (id, "5", "%s items") shows "5 items".
     * Null or empty str hides the view with GONE without touching its text.
     */
    public CommonViewHolder setTextGoneNull(@IdRes int viewId, String str, String s) {
        TextView view = ((TextView) super.getView(viewId));
        if (TextUtils.isEmpty(str)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(String.format(s, str));
        }
        return this;
    }

    /**
     * setLines fixes the height at exactly this many lines, while setMaxLines below only caps it.
     */
    public CommonViewHolder setLines(@IdRes int viewId, int lines) {
        ((TextView) super.getView(viewId)).setLines(lines);
        return this;
    }

    public CommonViewHolder setMaxLines(@IdRes int viewId, int lines) {
        ((TextView) super.getView(viewId)).setMaxLines(lines);
        return this;
    }

    public CommonViewHolder setFocusable(@IdRes int viewId, boolean focusable) {
        super.getView(viewId).setFocusable(focusable);
        return this;
    }

    public int getVisible(@IdRes int viewId) {
        return super.getView(viewId).getVisibility();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE give false.
     */
    public boolean isVisibility(@IdRes int viewId) {
        return super.getView(viewId).getVisibility() == View.VISIBLE ? true : false;
    }

    /**
     * True only for INVISIBLE, so a GONE view gives false.
     */
    public boolean isInVisibility(@IdRes int viewId) {
        return super.getView(viewId).getVisibility() == View.INVISIBLE ? true : false;
    }

    /**
     * mutate() gives this view its own drawable state before the alpha (0 to 255) changes, so
     * other views using the same drawable resource keep their opacity. A view with no background
     * throws NullPointerException.
     */
    public CommonViewHolder setBackgroundAlpha(int resid, int alpha) {
        super.getView(resid).getBackground().mutate().setAlpha(alpha);
        return this;
    }

    /**
     * The string alpha is handed to the SimpleDraweeView as its image URI; the id must name a
     * SimpleDraweeView or the cast throws.
     */
    public CommonViewHolder loadImg(int resid, String alpha) {

        ((SimpleDraweeView) getView(resid)).setImageURI(alpha);
        return this;
    }


    /**
     * Keeps the current left, top and right padding and replaces only the bottom, unlike
     * setPadding above, which sets all four.
     */
    public CommonViewHolder setPaddingBottom(int resid, int bottom) {
        View view = super.getView(resid);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return this;

    }

    /**
     * Formats price with StringUtils.formatPrice and writes it through the null-tolerant setText
     * overload, returning that call's result for chaining.
     */
    public CommonViewHolder setPriceText(int resid, String price) {
        return setText(resid, StringUtils.formatPrice(price));
    }

    /**
     * Visibility comes from the raw price string before formatting: setGone gets true when price
     * has text and false when it is null or empty. The formatted text is written in both cases.
     */
    public CommonViewHolder setPriceTextGone(int resid, String price) {
        setGone(resid, !TextUtils.isEmpty(price));
        return setText(resid, StringUtils.formatPrice(price));
    }

}
