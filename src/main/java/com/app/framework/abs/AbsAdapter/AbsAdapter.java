/*
 * A list adapter base that keeps a growing list of beans, builds item views through subclass
 * hooks, and asks for the next page as the list is scrolled near its end. Callers fill data with
 * setList, where page 1 resets all paging state, or with addList. getView reuses the item view
 * stored in a recycled row's tag, binds data and clicks, then runs preLoad, which works out the
 * next page number and hands it through load to the AbsAddDataListener. The batch most recently
 * passed in decides whether more pages exist: a batch shorter than the page size fires onLastData
 * instead.
 */
package com.app.framework.abs.AbsAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.data.AbsJavaBean;
import com.app.framework.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Title : 抽象适配器
 * <br/>******************
 * <p>
 * 列表滑动到末尾时按页预加载下一页数据
 * <p>
 */
public abstract class AbsAdapter<D extends AbsJavaBean, V extends AbsView, T extends Enum> extends BaseAdapter {
    /**
     * All loaded items across every page. clearList sets it to null, so each mutator recreates it
     * before use.
     */
    private List<D> mList = new ArrayList<D>();
    private Context context;
    private Activity activity;
    private String TAG = this.getClass().getSimpleName();
    public AbsTagDataListener<D, T> listener;
    /**
     * The next page is requested once the items left from the bound position to the end number
     * this many or fewer.
     */
    private int preLoadLimit = 1;//提前一页加载
    /**
     * Page size. It also serves as the threshold below which a batch is treated as the last one.
     */
    private int mPageCount = 10;//每页设定为10条
    private int mPage = 1;
    /**
     * The batch handed in most recently. preLoad compares its size with mPageCount.
     */
    private List<D> mNewList;
    /**
     * The page last passed to load by preLoad, so the same page is not requested twice in a row.
     */
    private int mLastPage = 1;
    /**
     * Stays true until onLastData has been reported. Only a page-1 setList sets it back.
     */
    private boolean type = true;

    public AbsAdapter(Activity context) {
        this(context, 10);
    }

    public AbsAdapter(Activity context, int pageCount) {
        TAG = this.getClass().getSimpleName();
        this.mPageCount = pageCount;
        activity = context;
        // The activity's base context is what getContext returns.
        this.context = activity.getBaseContext();
        mList = new ArrayList<D>();
    }

    private AbsAddDataListener addDataListener;

    public void setAddDataListener(AbsAddDataListener addDataListener) {
        this.addDataListener = addDataListener;
    }

    public void setListener(AbsTagDataListener<D, T> listener) {
        this.listener = listener;
    }

    public void onTagClick(D b, int position, T status) {
        if (listener != null) {
            listener.onClick(b, position, status);
        }
    }

    public AbsTagDataListener<D, T> getListener() {
        return listener;
    }

    /**
     * 获取Context
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取Activity
     *
     * @return
     */
    public Activity getActivity() {
        return activity;
    }

    public void setList(List<D> list) {
        mNewList = list;
        setList(list, 1);
    }

    /**
     * A page other than 1 appends. For example, setList(batch, 2) adds the batch after the
     * existing items and leaves the paging counters unchanged.
     */
    public void setList(List<D> list, int page) {
        if (mList == null) {
            mList = new ArrayList<D>();
        }
        //如果传递进来是空的,创建一个临时数据
        if (list == null) {
            list = new ArrayList<D>();
        }
        //如果是第一页，清空原始的数据
        if (page == 1) {
            mList.clear();
            // Clearing tempPageNum lets load request page 2 and later pages again after a refresh.
            tempPageNum = 0;
            mPage = 1;//重置页码
            mLastPage = 1;
            type = true;
        }
        mList.addAll(list);
        mNewList = list;
        notifyDataSetChanged();
    }

    public void addList(D b) {
        // A position of -1 means append at the end.
        addList(-1, b);
    }

    public void addList(int pos, D b) {
        if (mList == null) {
            mList = new ArrayList<D>();
        }
        if (pos == -1) {
            mList.add(b);
        } else {
            mList.add(pos, b);
        }
        notifyDataSetChanged();
    }

    public void addList(List<D> list) {
        mNewList = list;
        addList(-1, list);
    }

    public void addList(int pos, List<D> list) {
        if (mList == null) {
            mList = new ArrayList<D>();
        }
        if (list == null) {
            list = new ArrayList<D>();
        }
        // Positions from 0 to size-1 insert the batch in order at pos, pos+1, and so on. Any other
        // position, including size itself, appends.
        if (pos >= 0 && mList.size() > pos) {
            for (int i = 0; i < list.size(); i++) {
                mList.add(pos + i, list.get(i));
            }
        } else {
            mList.addAll(list);
        }
        // A batch added here also counts as the latest batch for preLoad's last-page check. Adding
        // a single bean does not.
        mNewList = list;
        notifyDataSetChanged();
    }

    public void removeList(D b) {
        if (mList != null) {
            mList.remove(b);
        }
        notifyDataSetChanged();
    }

    public void removeList(int pos) {
        if (mList != null) {
            mList.remove(pos);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        // After this call getCount returns 0 and getItem returns null until an add recreates the
        // list.
        mList = null;
        notifyDataSetChanged();
    }

    public List<D> getList() {
        return mList;
    }

    /**
     * 获取集合的个数
     */
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * 获取当前位置的项
     */
    public D getItem(int position) {
        // A position past the end yields null rather than throwing.
        return mList != null && mList.size() > position ? mList.get(position) : null;
    }

    /**
     * 获取当前位置的条目ID
     */
    public long getItemId(int position) {
        // The position serves as the ID, so IDs shift when items are inserted or removed.
        return position;
    }

    /**
     * 获取视图
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        return initItemView(convertView, position);
    }

    private View initItemView(View convertView, int position) {
        showLog("getView _ convertView " + convertView);
        V abs_Item_View;
        View view;

        // A fresh row: the subclass builds the holder, and the holder is stored as the root view's
        // tag so later recycling can retrieve it.
        if (convertView == null) {
            abs_Item_View = getItemView();
            //通过 转过去的条目视图
            view = abs_Item_View.getConvertView();
            view.setTag(abs_Item_View);
        } else {
            view = convertView;
            abs_Item_View = (V) convertView.getTag();
            // A recycled holder gets onFormatView before new data is bound to it.
            abs_Item_View.onFormatView();
        }

        // Data is bound first, then click handlers, then preLoad checks whether the next page
        // should be requested.
        setViewData(abs_Item_View, getItem(position), position);

        setOnClick(abs_Item_View, getItem(position), position);

        //数据加载
        preLoad(position);
        return view;
    }

    /**
     * The last page number passed to load. Only a page-1 setList resets it.
     */
    private int tempPageNum = 0;

    private void preLoad(int position) {
        // The items remaining from this position onward. For example, 20 items bound at position
        // 19 leave 1, which meets preLoadLimit.
        int residue = mList.size() - position;
        // A short batch means no more pages. onLastData fires at most once per first-page load,
        // because only setList with page 1 sets type back to true.
        if (mNewList != null && mNewList.size() < mPageCount) {
            //已经没有更多数据了
            if (addDataListener != null) {
                if (type) {
                    addDataListener.onLastData();
                    type = false;
                }
            }
            // Once a short batch is seen, preloading stops until a new page-1 list arrives.
            return;
        } else if (residue <= preLoadLimit) {
            //最后一项了,提前预加载
            //加载的页码为=(计算当前页数+1)加载下一页
            mPage = (mList.size() + mPageCount - 1) / mPageCount + 1;
            showLog("已加载数据还剩" + residue + "条; 数据不够了！准备加载下一页！");
            // mPage is the number of full or partial pages loaded plus one. For example, 20 items
            // with page size 10 gives (20+9)/10+1 = 3, and 15 items also gives 3.
            if (mLastPage != mPage) {
                showLog("当前第" + mLastPage + "页,正准备加载第" + mPage + "页");
                mLastPage = mPage;
                load(mPage);
            } else {
                // Resetting to 1 lets the next call for this page pass the check above and reach
                // load, where tempPageNum still drops the duplicate.
                mLastPage = 1;
                showLog("正在加载第" + mPage + "页中,请稍后...");
            }

        }
    }

    public void load(int pageNum) {
        // Repeated requests for the same page are ignored.
        if (tempPageNum == pageNum) {
            return;
        }
        tempPageNum = pageNum;
        if (addDataListener != null) {
            addDataListener.onAddData(pageNum);
        }
    }

    /**
     * 设置条目绑定事件
     *
     * @param item_view
     * @param convertView
     * @param position
     */
    protected abstract void setOnClick(V item_view, D convertView, int position);

    /**
     * 设置绑定数据
     *
     * @param item_View
     * @param convertView
     * @param position
     */
    protected void setViewData(V item_View, D convertView, int position) {
        // The bean argument is not used here. The item is read again through getItem(position).
        item_View.setData(getItem(position), position);
    }

    /**
     * Called once per new row. The returned holder supplies the root view through getConvertView.
     */
    public abstract V getItemView();

    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    public void showToastDebug(String toast) {
        ToastUtils.showDebug(toast);
    }

    public void showLog(String log) {
        if (!isOpenLog()) {
        }
    }

    public boolean isOpenLog() {
        return isOpenLog;
    }

    /**
     * Sets the flag that showLog consults. It defaults to false.
     */
    public void setOpenLog(boolean openLog) {
        isOpenLog = openLog;
    }

    private boolean isOpenLog = false;
}
