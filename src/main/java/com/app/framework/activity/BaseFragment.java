/*
 * Abstract support-library fragment base that inflates its layout once and keeps that root view,
 * subscribes itself to the default EventBus from onCreate to onDestroy, caches a user model, and
 * runs an optional pull-to-refresh layout. Subclasses give the layout through inflateLayoutId and
 * the page load through lazyLoad, which runs whenever setUserVisibleHint turns the fragment
 * visible. View lookups go through FindView, so common widgets found with findViewById also report
 * clicks to this fragment's onClick. One Handler carries the posted onCreateView() hook and the
 * delayed refresh completion, and onDestroy drops all of its pending work.
 */
package com.app.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.app.BaseApplication;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.event.EventUtil;
import com.app.framework.keyboard.KeyboardUtil;
import com.app.framework.utils.permissionsUtils.GetPermissionsListener;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.listView.VerticalRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ****************
 * <p/>
 * 基类Fragment
 * <p/>
 * ****************
 */
public abstract class BaseFragment<D> extends Fragment implements BaseFragment_I, OnRefreshListener {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name rather than
     * this base class's name.
     */
    public String TAG = getClass().getSimpleName();
    public static final String ARGUMENT = "argument";

    protected View mRootView;

    protected Bundle mIntentData;
    protected boolean isVisible;

    public DBUserModel mDBUserModel;
    public boolean mIsUserLogin;
    public D mData = null;
    public boolean mState = false;

    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * Dropping the cache forces getDBUserModel to reload from the last login record, so the
     * returned model is the freshly loaded one.
     */
    public DBUserModel cleanUserInfo() {
        mDBUserModel = null;
        return getDBUserModel();
    }

    /**
     * Loads lazily and never returns null: when the cache is empty, setDBUserModel stores either
     * the last login model or a new one built from the application account.
     */
    public DBUserModel getDBUserModel() {
        if (mDBUserModel == null) {
            setDBUserModel(DBUserModelUtil.getInstance().getLastLoginUserModel());
        }

        return mDBUserModel;
    }

    public void setData(D data) {
        this.mData = data;
    }

    public D getData() {
        return mData;
    }

    public void setState(boolean b) {
        this.mState = b;
    }

    /**
     * The parameter shadows the field; a null input is replaced by a new model whose mobile is the
     * application user's account, so the cache always ends up non-null.
     */
    private void setDBUserModel(DBUserModel mDBUserModel) {

        if (mDBUserModel == null) {
            mDBUserModel = new DBUserModel();
            mDBUserModel.setMobile(BaseApplication.getAppUserBase().getAccount());
        }

        this.mDBUserModel = mDBUserModel;
    }

    /***
     *
     * 用户登录状态回调
     *
     * @param user      用户信息 DBUser user
     * @param isLogin      是否登录 boolean
     */
    public void onSetUser(DBUserModel user, boolean isLogin) {
        // Stored as given, without the null substitution of setDBUserModel, so a null user here
        // makes the next getDBUserModel call reload from the database.
        this.mDBUserModel = user;
        this.mIsUserLogin = isLogin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe
    public void onEventMainThread(EventModel event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; when a pager destroys and recreates this fragment's
        // view, the same root view object is handed back.
        if (mRootView == null) {
            mRootView = inflater.inflate(inflateLayoutId(), null, false);
            // Posted rather than called, so the no-argument hook runs on a later loop pass after
            // this view has been returned, and only once per fragment instance.
            handler.post(() -> onCreateView());
        }
        return mRootView;
    }

    public void onCreateView() {

    }

    /**
     * activity的fragmentView调用方法
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // Passing this fragment as the listener makes matching LinearLayout, RelativeLayout,
        // TextView, ImageView, ImageButton, Button or FrameLayout views without a listener call
        // onClick; returns null before the root view is inflated.
        return (V) FindView.findViewClick(getRootView(), id, this);
    }

    /**
     * 如果设置为父Fragment
     * 需要以下findViewById
     * 否则无法获得子Item
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewByIdNoClick(int id) {
        // No listener is set, since a click listener makes a container clickable and it can then
        // take touches meant for its child items.
        return (V) FindView.findViewClick(getRootView(), id, null);
    }

    /***
     * 获取权限，如果需要权限则需要重新才能执行回调
     *
     * @param listener
     */
    public void onGetPermissions(GetPermissionsListener listener) {
        // The shared utility keeps the listener, and results reach it only through
        // onRequestPermissionsResult below.
        GetPermissionsUtils.getInstance().setPermissionsListener(listener).getPermissionsAll();
    }

    /***
     * 获取权限
     *
     * @param requestCode  请求码
     * @param permissions  权限名
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded before super so the utility's stored listener sees the grant results for this
        // request code.
        GetPermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /***
     * 显示获取权限失败提示
     *
     * @param activity
     */
    public void showPermissionsErr(final Activity activity, AbsTagListener<AbsListenerTag> listener) {

        // Without an activity there is nothing to build the dialog on, so the listener is not
        // called either.
        if (activity == null) {
            return;
        }

        new MyBuilder1Image1Text2Btn(activity) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                // 前往获取权限
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();

                // 资源id
                data.myResId = -1;

                // 如果用户拒绝后，则告诉用户可以进入设置，打开权限
                data.myTitle = "获取权限失败！";

                data.myContent = "您可以在设置中打开相关权限";

                data.myOk = "确定";

                data.myCancel = "";

                return data;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 带上包名跳转到系统设置页面
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                // Opens this package's system app-details page so the user can grant the refused
                // permission by hand; the listener is told afterwards with the Default tag.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                activity.startActivity(intent);

                if (listener != null) {
                    listener.onClick(AbsListenerTag.Default);
                }
            }
        }).setNegativeButton(null).create().show();

    }

    @Override
    public void onInitIntent() {

    }

    @Override
    public void onInitView() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onInitClick() {

    }

    @Override
    public void onSetViewData() {

    }

    /**
     * 获取Intent数据
     */
    public boolean getIntentData() {
        // Reads the fragment arguments; when none were set it shows a debug toast and returns
        // false, leaving mIntentData null.
        mIntentData = getArguments();

        if (mIntentData == null) {
            showToastDebug("没有传递Intent");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    public void onFinish() {
        finish();
    }

    /**
     * Closes the whole host activity, not just this fragment, and does nothing once the fragment
     * is detached.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hiddenKeyboard() {

        KeyboardUtil.getInstance().hiddenKeyboard(getActivity());

    }

    public void showKeyboard() {

        KeyboardUtil.getInstance().showKeyboard(getActivity());

    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void showToastDebug(String s) {
        ToastUtils.showDebug(s);
    }

    @Override
    public void toHomePage() {
        // Only delegated when the host is a BaseActivity; any other host ignores the call.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toHomePage();
        }
    }

    // 刷新
    private VerticalRefreshLayout mSwipeRefreshLayout;

    // 刷新时间
    private long mSwipeRefresh_time = 1000;

    public void onInitSwipeRefreshLayout(int mRe_RefreshRootView) {
        // Uses the last stored delay, 1000 ms unless an earlier call changed it.
        onInitSwipeRefreshLayout(mRe_RefreshRootView, mSwipeRefresh_time);
    }

    public void onInitSwipeRefreshLayout(int mRe_RefreshRootView, long time) {
        setSwipeRefreshLayout(mRe_RefreshRootView);
        // Stored before the null check, so the delay changes even when the layout id finds no
        // view.
        mSwipeRefresh_time = time;
        if (getSwipeRefreshLayout() == null) {
            return;
        }
        getSwipeRefreshLayout().setOnRefreshListener(this);
        /*
         *启用下拉刷新
         */
        getSwipeRefreshLayout().setEnableRefresh(true);
        /*
         *移动整体高度的0.xxx
         */
        getSwipeRefreshLayout().setDragRate(0.5f);
        /*
         *回弹时间
         */
        getSwipeRefreshLayout().setReboundDuration(300);
    }

    /**
     * 初始化刷新控件
     */
    public void setSwipeRefreshLayout(int mRe_RefreshRootView) {
        // Needs the root view already inflated, so call from onCreateView() or later; before that
        // the lookup gives null.
        mSwipeRefreshLayout = (VerticalRefreshLayout) findViewById(mRe_RefreshRootView);
    }

    public VerticalRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void onRefreshFinish() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().finishRefresh();
        }
    }

    public void onLoadMoreFinish() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {

        // The spinner stops after mSwipeRefresh_time however long the subclass load takes, for
        // example one second after the pull by default; a subclass may call onRefreshFinish
        // sooner.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastDebug("刷新成功！");
                onRefreshFinish();
            }
        }, mSwipeRefresh_time);

        // Runs right after scheduling the timed finish, so the subclass load starts while the
        // spinner is showing.
        onRefresh();

    }

    public void onRefresh() {

    }

    /**
     * A Handler built with no looper argument posts to the looper of the thread that constructs
     * this fragment.
     */
    protected Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Pending posts are dropped first so no delayed refresh or onCreateView() hook runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void postEvent(final EventModel eventModel) {
        EventUtil.getInstance().post(eventModel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs again every time the hint becomes true, not only the first time the page
        // shows.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    /**
     * Empty by default; subclasses override it to pause work when the page leaves view.
     */
    protected void onInvisible() {
    }

    /**
     * @return 当前Fragment的布局
     */
    public abstract int inflateLayoutId();

}
