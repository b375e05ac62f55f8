/*
 * Abstract list adapter that keeps its items in mList, inflates a row layout (or a head layout for
 * items a subclass marks as heads) and leaves binding to setView. Each getView also checks whether
 * the row is near the end of the list and, once per new page number, asks the registered
 * OnPageLoadListener to load that page. The add, insert, remove and clear methods change mList and
 * then call notifyDataSetChanged so the attached list view redraws.
 */
package com.app.framework.widget.images16and9;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个基础的adapter，每一个adapter一个bean,和一个布局
 */
public abstract class WBaseAdapter<T> extends BaseAdapter implements Serializable {
    /**
     * May be null before setList or after clear; getCount then reports 0, so getView is not asked
     * for any row.
     */
    protected List<T> mList;
    protected Context mContext;
    /**
     * 自动加载更多
     */
    public static final int AUTO_LOAD_MORE = 1020;
    /**
     * Optional; when null, load does nothing.
     */
    protected OnPageLoadListener mListener;
    /**
     * A page load is requested once the shown position is within this many rows of the end of the
     * list.
     */
    private int preLoadLimit = 1;// 最后一项有几项的时候就需要进行预加载
    private int mPageCount = 10;// 每页多少项
    private int mPage = 1;// 页码
    /**
     * Last page number requested, so the same page is not requested twice while the list size
     * stays the same.
     */
    private int mLastPage = 1;// 记录上次加载是第几页

    public void addLoadListener(OnPageLoadListener mListener) {
        this.mListener = mListener;
    }
    public WBaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean enableViewHolder = true;

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Safe to read mList here because positions come from getCount, which is 0 whenever mList
        // is null.
        T bean = mList.get(position);
        if (enableViewHolder) {
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(getLayout(),
                        parent, false);
            ViewHolder.getViewHolder(convertView);
        } else {
            if (isHead(bean)) {
                convertView = LayoutInflater.from(mContext).inflate(getHead(),
                        parent, false);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(getLayout(),
                        parent, false);
            }
        }
        setView(convertView, bean, position);
        preLoad(position);
        return convertView;
    }

    /**
     * 是bean 还是 head?
     *
     * @param t
     * @return
     */
    protected boolean isHead(T t) {
        return false;
    }

    /**
     * 即将到底的位置, 进行预加载
     *
     * @param position
     */
    private void preLoad(int position) {
        // With 20 items and the default limit of 1, position 19 triggers (20 - 19 = 1).
        if (mList.size() - position <= preLoadLimit) {
            // Next page from the current size rounded up to whole pages: 20 items give (20 + 9) /
            // 10 + 1 = 3, and 25 items give (25 + 9) / 10 + 1 = 4.
            mPage = (mList.size() + mPageCount - 1) / mPageCount + 1;
            if (mLastPage != mPage) {
                mLastPage = mPage;
                load(mPage);
            }
        }
    }

    /**
     * 即将达到底部, 触发这个方法进行数据加载
     *
     * @param pageNum
     */
    public void load(int pageNum) {
        if (mListener != null) {
            mListener.onPageLoad(pageNum);
        }
    }

    /**
     * 分页加载回调
     */
    public interface OnPageLoadListener {
        void onPageLoad(int page);
    }

    /**
     * 获取item布局
     *
     * @return
     */
    protected abstract int getLayout();

    /**
     * 获取head布局
     *
     * @return
     */
    protected int getHead() {
        return 0;
    }

    /**
     * 设置值
     *
     * @param convertView
     * @param t
     * @param position
     */
    protected abstract void setView(View convertView, T t, int position);

    /**
     * 设置list
     *
     * @param list
     */
    public void setList(List<T> list) {
        // The caller's list object itself is kept, so later changes to it also change what the
        // adapter shows; null becomes an empty list.
        mList = list;
        if (mList == null) {
            mList = new ArrayList<T>();
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 添加
     *
     * @param
     */
    public void addData(T t) {
        if (mList == null) {
            mList = new ArrayList<T>();
        }
        mList.add(t);
        notifyDataSetChanged();
    }

    public void addData(int index, T t) {
        if (mList == null) {
            mList = new ArrayList<T>();
        }
        mList.add(index, t);
        notifyDataSetChanged();
    }

    /**
     * 添加其他更多list
     *
     * @param ts
     */
    public void addList(List<T> ts) {
        if (mList == null) {
            // With no current list, the given list object is adopted as the adapter's list.
            mList = ts;
        } else {
            mList.addAll(ts);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加其他更多list
     *
     * @param ts
     */
    public void addList(int index, List<T> ts) {
        if (mList == null) {
            mList = ts;
        } else {
            mList.addAll(index, ts);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public void removeItem(T item) {
        if (mList != null) {
            mList.remove(item);
            notifyDataSetChanged();
        }
    }

    public T removeItem(int index) {
        if (mList != null) {
            // An index outside the list makes List.remove throw before the view is notified.
            T item = mList.remove(index);
            notifyDataSetChanged();
            return item;
        }
        return null;
    }

    /**
     * 清除集合
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            // Dropping the list makes getCount return 0; the next addData starts a new ArrayList.
            mList = null;
        }
        notifyDataSetChanged();
    }

    /**
     * This T is the method's own type parameter, inferred from the assignment target, not the
     * adapter's item type.
     */
    protected <T extends View> T get(View view, int id) {
        return ViewHolder.get(view, id);
    }
}
