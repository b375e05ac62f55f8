/*
 * Keeps rows in an in-memory list for a BaseAdapter and asks a listener for the next page when the
 * user scrolls near the end. Callers pass pages in through setList, where page 1 resets everything
 * and later pages append, or edit rows with addList and removeList; each change calls
 * notifyDataSetChanged. getView reuses the view holder stored as each row's tag, fills it through
 * setViewData and setOnClick, then runs preLoad. preLoad and load share mNewList, mPage,
 * mLastPage, tempPageNum and type to decide whether to request a page through onAddData or to
 * report the end through onLastData.
 */
package com.app.framework.abs.AbsAdapter.pagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <功能描述>列表适配器
 */

public abstract class AbsLAdapter<D, V extends AbsView, T extends Enum> extends BaseAdapter {
    /**
     * Subclasses build a fresh holder here; it is called only when no recycled row is offered, and
     * its getConvertView becomes the row.
     */
    public abstract V getItemView();

    /**
     * Called on every bind right after setViewData, so click handlers are rebound to the row's
     * current position and data.
     */
    protected abstract void setOnClick(V viewHolder, D data, int position);

    private AbsAddDataListener addDataListener;
    public void setAddDataListener(AbsAddDataListener addDataListener){
        this.addDataListener=addDataListener;
    }
    public AbsTagDataListener<D, T> listener;
    public void setListener(AbsTagDataListener<D, T>listener){
        this.listener=listener;
    }
    /**
     * Passes a row click to the registered listener with a tag that tells which part was hit; does
     * nothing when no listener is set.
     */
    public void onTagClick(D data, int position, T listenerTag){
        if(listener!=null){
            listener.onClick(data,position,listenerTag);
        }
    }
    public AbsTagDataListener<D, T> getListener(){
        return listener;
    }

    private List<D> mList = new ArrayList<>();
    /**
     * preLoad compares the size of this last batch with mPageCount to decide whether more pages
     * exist.
     */
    private List<D> mNewList;//新增加载的数据

    private String TAG = this.getClass().getSimpleName();

    private Context context;
    private Activity activity;

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public AbsLAdapter(Activity activity) {
        this(activity, 10);
    }
    /**
     * mPageCount is the expected page size; a returned batch smaller than this is treated as the
     * last page.
     */
    public AbsLAdapter(Activity activity, int mPageCount) {
        TAG = this.getClass().getSimpleName();
        this.mPageCount = mPageCount;
        this.activity = activity;
        this.context = activity.getBaseContext();
        mList = new ArrayList<D>();
    }
    public void setList(List<D> list) {
        this.mNewList=list;
        setList(list,1);
    }
    public void setList(List<D> list,int pageNum){
        if (mList == null) {
            mList = new ArrayList<D>();
        }
        if (list == null) {
            list = new ArrayList<D>();
        }
        // Page 1 means a refresh: old rows are dropped and all paging state starts over, so page 2
        // can be requested again and onLastData can fire again.
        if(pageNum==1) {
            mList.clear();
            tempPageNum=0;
            mPage = 1;
            mLastPage = 1;
            type = true;
        }
        mList.addAll(list);
        mNewList=list;
        notifyDataSetChanged();
    }

    public void addList(int index, D item) {
        if(mList==null){
            mList = new ArrayList<D>();
        }
        // An index of -1 appends to the end.
        if(index==-1){
            mList.add(item);
        }else{
            mList.add(index, item);
        }
        notifyDataSetChanged();
    }

    public void addList(D item) {
        addList(-1, item);
    }

    public void addList(List<D> newList) {
        this.mNewList=newList;
        addList(-1, newList);
    }
    public void addList(int index, List<D> newList) {
        if(mList==null){
            mList = new ArrayList<D>();
        }
        if(newList==null){
            newList = new ArrayList<D>();
        }
        // The batch is inserted in order at index when that index lies inside the list, and
        // appended otherwise; list [a,b,c] with index 1 and batch [x,y] gives [a,x,y,b,c].
        if(index>=0&&mList.size()>index) {
            for (int i = 0; i <  newList.size(); i++) {
                mList.add(index+i,newList.get(i));
            }
        }else{
            mList.addAll(newList);
        }
        mNewList=newList;
        notifyDataSetChanged();
    }

    public void removeList(D item) {
        if(mList!=null) {
            mList.remove(item);
        }
        notifyDataSetChanged();
    }

    /**
     * This removes by position through the int overload, while removeList(D) removes the first
     * equal item.
     */
    public void removeList(int index) {
        if(mList!=null) {
            mList.remove(index);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves mList null; getCount then reports 0, and the next setList or addList creates a new
     * list.
     */
    public void clearList() {
        if(mList!=null) {
            mList.clear();
        }
        mList = null;
        notifyDataSetChanged();
    }

    public List<D> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Returns null for a position past the end instead of throwing.
     */
    @Override
    public D getItem(int position) {
        if (mList != null && mList.size() > position) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initItemView(convertView,position);
    }
    /**
     * A recycled row already carries its holder as its tag, so only new rows call getItemView; a
     * reused holder is reset with onFormatView before new data is set.
     */
    private View initItemView(View convertView, int position) {
        View itemView;
        V viewHolder;
        showLog("getView _ convertView " + convertView);
        if (convertView == null) {
            viewHolder = getItemView();
            itemView = viewHolder.getConvertView();
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (V) itemView.getTag();
            viewHolder.onFormatView();
        }
        setViewData(viewHolder, getItem(position), position);
        setOnClick(viewHolder, getItem(position), position);
        preLoad(position);
        return itemView;
    }
    protected void setViewData(V viewHolder, D data, int position) {
        viewHolder.setData(getItem(position),position);
    }

    private int preLoadLimit = 1;
    private int mPageCount = 10;
    private int mPage = 1;
    private int mLastPage = 1;

    /**
     * difNum counts the rows from the bound position to the end; with preLoadLimit 1 and 20 rows,
     * binding position 19 gives difNum 1 and reaches the next-page request.
     */
    private void preLoad(final int position){
        int difNum = mList.size() - position;
        // A last batch shorter than a page means no more data. The type flag is cleared here and
        // set again by setList with page 1, so onLastData fires at most once per first-page load.
        if(mNewList!=null&&mNewList.size()<mPageCount){
            if(addDataListener!=null&&type) {
                addDataListener.onLastData();
                type=false;
            }
            return;
        }
        if(difNum<=preLoadLimit){
                // Computes the next page from the rows held: with mPageCount 10 and 20 rows this
                // is (20+9)/10+1 = 3, and 25 rows also gives 3.
                mPage=((mList.size()+mPageCount-1)/mPageCount)+1;
                showLog("已加载数据还剩" + difNum + "条; 数据不够了！准备加载下一页！");
                // If this page number was already set, mLastPage drops back to 1, so the next bind
                // reaches load again, where tempPageNum blocks a second request for the same page.
                if (mLastPage != mPage) {
                    showLog("当前第" + mLastPage + "页,正准备加载第" + mPage + "页");
                    mLastPage = mPage;
                    load(mLastPage);
                } else {
                    mLastPage = 1;
                    showLog("正在加载第" + mPage + "页中,请稍后...");
                }
        }
    }
    private int tempPageNum=0;
    /**
     * Ignores a request for the page asked for last, so repeated binds near the end call onAddData
     * once per page; setList with page 1 resets tempPageNum to 0.
     */
    public void load(int pageNum){
        if(tempPageNum==pageNum){
            return;
        }
        tempPageNum=pageNum;
        if(addDataListener!=null) {
            addDataListener.onAddData(pageNum);
        }
    }

    /**
     * Stays true until onLastData has been reported for the current list.
     */
    private boolean type=true;

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
    public void showToastDebug(String msg) {
        ToastUtils.showDebug(msg);
    }

    public void showLog(String msg) {
        if (isOpenLog()) {
        }
    }

    private boolean isOpenLog =false;

    public boolean isOpenLog() {
        return isOpenLog;
    }

    public void setOpenLog(boolean openLog) {
        isOpenLog = openLog;
    }
}
