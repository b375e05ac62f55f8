/*
 * Base RecyclerView adapter that keeps its own item list, wraps each subclass view in a BaseHolder
 * and requests more pages as binding nears the end. setList with type 1 starts over and resets the
 * paging counters; the other setList and addList calls append or insert, and each change ends in
 * notifyDataSetChanged. Binding calls setOnClick and then setViewData, which fills the holder and
 * calls preLoad. preLoad either reports onLastData when the latest batch was short, or computes
 * the next page and passes it to load, which forwards it to onAddData.
 */
package com.app.framework.abs.AbsAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.abs.AbsView.BaseHolder;
import com.app.framework.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器的基类
 */
public abstract class BaseHolderAdapter<D, V extends AbsView, T extends Enum> extends RecyclerView.Adapter<BaseHolder> {

    private Context context;
    private Activity activity;
    private List<D> mList = new ArrayList<>();
    private AbsAddDataListener addDataListener;
    /**
     * A page is requested only once this many items or fewer remain after the bound position.
     */
    private int preLoadLimit = 1;
    private int mPageCount = 10; //每页条数
    private int mPage = 1;
    /**
     * preLoad stores the last page it requested here and resets it to 1 when the computed page
     * already matches it.
     */
    private int mLastPage = 1;
    private boolean type = true;
    private List<D> mNewList; // 最近一次传入的数据

    public BaseHolderAdapter(Activity activity) {
        this(activity, 10);
    }


    public BaseHolderAdapter(Activity activity, int mPageCount) {
        this.mPageCount = mPageCount;
        this.activity = activity;
        this.context = activity.getBaseContext();
        mList = new ArrayList<>();
    }

    public void setAddDataListener(AbsAddDataListener addDataListener) {
        this.addDataListener = addDataListener;
    }

    public AbsTagDataListener<D, T> listener;

    public void setListener(AbsTagDataListener<D, T> listener) {
        this.listener = listener;
    }

    public void onTagClick(D data, int position, T tag) {
        if (listener != null) {
            listener.onClick(data, position, tag);
        }
    }

    public AbsTagDataListener<D, T> getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setList(List<D> list) {
        this.mNewList = list;
        this.setList(list, 1);
    }

    /**
     * Any type other than 1 appends without touching the paging counters. A batch shorter than
     * mPageCount, including a null one treated as empty, makes the next bind report onLastData.
     */
    public void setList(List<D> list, int type) {
        //分页加载
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        //第一页时清空数据
        if (type == 1) {
            mList.clear();
            tempPageNum = 0;
            mPage = 1;
            mLastPage = 1;
            this.type = true;
        }
        mList.addAll(list);
        this.mNewList = list;
        notifyDataSetChanged();
    }

    public void addList(D list) {
        this.addList(-1, list);
    }

    public void addList(int Position, D List) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Only -1 means append; other values go to List.add, which throws below zero or above the
        // size.
        if (Position == -1) {
            mList.add(List);
        } else {
            mList.add(Position, List);
        }
        notifyDataSetChanged();
    }

    public void addList(List<D> list) {
        this.mNewList = list;
        this.addList(-1, list);
    }

    public void addList(int Position, List<D> list) {
        //分页加载
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        // Negative indices or ones at or past the end append; otherwise the items are inserted in
        // order from Position, so [a,b,c] with [x,y] at 1 becomes [a,x,y,b,c].
        if (Position < 0 || mList.size() <= Position) {
            mList.addAll(list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                mList.add(Position + i, list.get(i));
            }
        }
        this.mNewList = list;
        notifyDataSetChanged();
    }

    public void removeList(D posotion) {
        if (mList != null) {
            mList.remove(posotion);
        }
        notifyDataSetChanged();
    }

    public void removeList(int posotion) {
        if (mList != null) {
            mList.remove(posotion);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        // The list reference is null afterwards, counts report zero, and the next setList or
        // addList creates a new list.
        mList = null;
        notifyDataSetChanged();
    }

    public List<D> getList() {
        return mList;
    }

    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public D getItem(int position) {
        if (mList == null || mList.size() <= position) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.initItemView(viewType);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Paging is driven only by which positions get bound, because binding is what calls
        // preLoad.
        setOnClick(holder, getItem(position), position);
        this.setViewData(holder, getItem(position), position);
    }

    /**
     * 获取View
     */
    public abstract V getItemView();

    /**
     * 获取View
     */
    private BaseHolder initItemView(int position) {
        BaseHolder holder = new BaseHolder<T, D, V>(getItemView());
        return holder;
    }

    protected abstract void setOnClick(BaseHolder item, D bean, int position);

    /**
     * 数据预加载
     */
    private void preLoad(int position) {
        // onLastData is sent at most once per first-page load, since only setList with type 1 sets
        // the flag back to true.
        if (mNewList != null && mNewList.size() < mPageCount) {
            if (addDataListener != null && type) {
                addDataListener.onLastData();
                type = false;
            }
            return;
        }
        // Example with mPageCount 10 and 20 items: position 18 leaves 2 and returns, while
        // position 19 leaves 1, so mPage = (20 + 9) / 10 + 1 = 3 and page 3 is requested. A second
        // bind at 19 finds mLastPage already 3 and resets it to 1, and a third requests 3 again,
        // which load drops.
        if ((mList.size() - position) > preLoadLimit) {
            return;
        }
        mPage = (mList.size() + mPageCount - 1) / mPageCount + 1;
        if (mLastPage != mPage) {
            mLastPage = mPage;
            load(mLastPage);
        } else {
            mLastPage = 1;
        }
    }

    private int tempPageNum = 0;

    /**
     * A request for the same page as the previous one is ignored; setList with type 1 resets
     * tempPageNum to 0.
     */
    public void load(int page) {
        if (tempPageNum == page) {
            return;
        }
        tempPageNum = page;
        if (addDataListener != null) {
            addDataListener.onAddData(page);
        }
    }

    /**
     * The holder is filled from getItem(position) rather than from bean.
     */
    protected void setViewData(BaseHolder item, D bean, int position) {
        item.setData(getItem(position), position);
        this.preLoad(position);
    }

    /**
     * 弹出短暂提示(居中)
     *
     * @param message 提示语句
     */
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * 弹出短暂提示(居中)
     *
     * @param message 提示语句
     */
    public void showToastDebug(String message) {
        ToastUtils.showDebug(message);
    }
}
