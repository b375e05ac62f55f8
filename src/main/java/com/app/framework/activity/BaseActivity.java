/*
 * Provides an abstract base activity that sets up shared page plumbing in onCreate and tears it
 * down in onDestroy: EventBus registration, the global activity list, portrait lock, keyboard
 * hiding, device info and a user lookup. User data reaches the activity through onSetUser or
 * through a broadcast receiver registered in onResume. That data is forwarded to the single
 * fragment set with setFragment, which also receives onResume and onActivityResult calls from
 * here. Optional helpers add a TitleBarView above the inflated content, attach a
 * VerticalRefreshLayout whose indicator is closed on a timer, and show a permission-failure
 * dialog. Many BaseActivity_I hooks are left empty here for subclasses to override.
 */
package com.app.framework.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.activity.getUserCallback.GetUserUtil;
import com.app.framework.activity.getUserCallback.GetUser_I;
import com.app.framework.app.AppActivityManager;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.keyboard.KeyboardUtil;
import com.app.framework.okgoUtil.OkGoUtil;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.permissionsUtils.GetPermissionsListener;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.statusbar.MyStatusBarUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.audioRecord.AudioRecordPublicUtils;
import com.app.framework.widget.listView.VerticalRefreshLayout;
import com.app.framework.widget.titleBarView.TitleBarView;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Activity基类
 */
public abstract class BaseActivity<T> extends FindViewActivity implements BaseActivity_I, GetUser_I, OnRefreshListener {

    /**
     * Replaced in onCreate with the name from StringUtils.getActivityName, so this literal only
     * applies before onCreate runs; it is the log tag used by the EventBus methods below.
     */
    public String TAG = "BaseActivity";

    //传递数据的key值
    public final String ToActivity = "ToActivity";
    /**
     * Set to this in onCreate, so getContext returns null if called before then.
     */
    private Context mContext = null;

    //页面数据
    private T mData = null;
    /**
     * Plain storage for the page's data; nothing in this class reads mData except getData.
     */
    public void setData(T data) {
        this.mData = data;
    }
    public T getData() {
        return mData;
    }

    /**
     * Filled only by getIntentData and stays null until a subclass calls it.
     */
    public Intent mIntentData = null;

    private TitleBarView mTitleBar;
    /**
     * Only one fragment is tracked, and each setFragment call replaces it, so user, resume and
     * activity-result forwarding reach only the most recently set fragment.
     */
    private BaseFragment mFragment;

    /**
     * Last user delivered through onSetUser or the broadcast receiver; mIsUserLogin stays false
     * until onSetUser sets it.
     */
    private DBUserModel mDBUserModel;
    private boolean mIsUserLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the hook can act on the window before state is restored;
        // at this point mContext is still null and TAG holds its default.
        onBeforeSetView(savedInstanceState);
        // The steps after this need a created activity. The EventBus registration is undone in
        // onDestroy, and GetUserUtil receives this activity as its GetUser_I callback, whose
        // onSetUser stores the result.
        super.onCreate(savedInstanceState);
        //隐藏输入法
        hiddenKeyboard();
        //初始化EventBus
        EventBus.getDefault().register(this);
        //强制屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //获取TAG
        TAG = StringUtils.getActivityName(this);
        //获取上下文对象
        mContext = this;
        //添加到Activity容器中
        AppActivityManager.getAppManager().addActivity(this);
        //获取本机机型
        PhoneInfo.getInstance().init(getContext(), getActivity());
        //获取用户信息
        GetUserUtil.getInstance().getUserInfo(this);
    }

    /**
     * 获取Context
     *
     * @return Context
     */
    public Context getContext() {
        // Same object as this once onCreate has run, but null before.
        return mContext;
    }

    public BaseFragment getFragment() {
        return mFragment;
    }

    /**
     * Only stores the reference; the overload that runs a fragment transaction calls this before
     * adding.
     */
    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    public DBUserModel getDBUserModel() {
        return mDBUserModel;
    }

    public boolean isUserLogin() {
        return mIsUserLogin;
    }

    @Override
    public void onSetUser(DBUserModel dbUserModel, boolean isUserLogin) {
        // Stored before forwarding, so the fragment and later getDBUserModel calls see the same
        // values.
        mDBUserModel = dbUserModel;
        mIsUserLogin = isUserLogin;
        // Pages without a fragment never call setFragment, so the forward is skipped for them.
        if (getFragment() != null) {
            getFragment().onSetUser(mDBUserModel, isUserLogin);
        }
    }

    public void showNetWorkState() {
        // The network error indicator lives inside the title bar, so nothing happens until
        // addTitleBar has created it.
        if (getTitleBar() == null) {
            return;
        }
        // Only the NONE state shows the indicator; every other connection state hides it.
        if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
            getTitleBar().setNetErrVisibility(View.VISIBLE);
        } else {
            getTitleBar().setNetErrVisibility(View.GONE);
        }
    }

    /**
     * 上拉加载时，在设置好数据之后调用此方法
     */
    public void onLoadMoreFinish() {
        // Does nothing unless onInitSwipeRefreshLayout found a layout.
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().finishLoadMore();
        }
    }

    /**
     * 获取权限
     */
    public void onGetPermissions(GetPermissionsListener permissionsListener) {
        // The outcome reaches GetPermissionsUtils through onRequestPermissionsResult below, which
        // forwards the system callback to it.
        GetPermissionsUtils
                .getInstance()
                .setPermissionsListener(permissionsListener)
                .getPermissionsAll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The utility sees the result first; super then handles the default dispatch.
        GetPermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 提示权限失败
     */
    public void showPermissionsErr(final Activity activity, AbsTagListener<AbsListenerTag> listener) {
        // A null activity returns without building the dialog.
        if (activity == null) {
            return;
        }
        new MyBuilder1Image1Text2Btn(activity) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myResId = -1;
                data.myTitle = "获取权限失败！";
                data.myContent = "您可以在设置中打开相关权限";
                data.myOk = "确定";
                data.myCancel = "";
                return data;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package: URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                // settings page, where permissions can be granted by hand. The listener is
                // notified right after the settings page is started, not when the user returns.
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);

                activity.startActivity(intent);

                if (listener != null) {
                    listener.onClick(AbsListenerTag.Default);
                }
            }
        }).setNegativeButton(null)
                .create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests started from the activity arrive here, so they are passed on to the
        // tracked fragment after super has run.
        if (getFragment() != null) {
            getFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 添加Fragment
     *
     * @param fragment Fragment
     */
    @SuppressLint("ResourceType")
    public void setFragment(@IdRes int resId, Fragment fragment, String tag) {
        // A null fragment is ignored and no transaction is started.
        if (fragment == null) {
            return;
        }
        // A fragment that is not a BaseFragment throws ClassCastException here, before any
        // transaction begins.
        setFragment((BaseFragment) fragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // A resId above 0 places the fragment in that container, with the tag only if it is
        // non-empty. A resId of 0 or below adds it with no view, leaving the tag as its only
        // handle.
        if (resId > 0) {
            if (!TextUtils.isEmpty(tag)) {
                ft.add(resId, fragment, tag);
            } else {
                ft.add(resId, fragment);
            }
        } else {
            ft.add(fragment, tag);
        }
        // commitAllowingStateLoss lets the add go through even after onSaveInstanceState, where
        // commit would throw IllegalStateException; the change may then be lost if state is
        // restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity calls the fragment's onResume itself, after super.onResume.
        if (getFragment() != null) {
            getFragment().onResume();
        }

        // The receiver is registered here and unregistered in onDestroy.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        // Adds nothing to the default pause behaviour.
        super.onPause();
    }

    /**
     * The default enables a transparent immersive status bar; a subclass that overrides this must
     * call initImmersiveTitleBar itself to keep it.
     */
    @Override
    public void onInitView() {
        //默认开启沉浸式窗口初始化
        initImmersiveTitleBar();
    }

    /**
     * 初始化沉浸式状态栏，背景默认透明
     */
    protected void initImmersiveTitleBar() {
        // Constructing MyStatusBarUtils applies the status bar setup; the instance is not kept.
        new MyStatusBarUtils(this);
    }

    /**
     * 初始化沉浸式状态栏，指定背景颜色
     */
    protected void initImmersiveTitleBar(int colorResId) {
        new MyStatusBarUtils(this, colorResId);
    }

    /**
     * 内部直接添加标题
     */
    @Override
    public void addTitleBar(AbsView mAbsView) {
        //获取解析封装标题栏资源的对象
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Child 0 of android.R.id.content is the root set by setContentView, so content must be
        // set first. A LinearLayout root gets the bar at index 0, above the content, while any
        // other ViewGroup gets it appended at the end.
        if (view instanceof LinearLayout) {
            //标题栏View
            ((ViewGroup) view).addView(mAbsView.getConvertView(), 0);
        } else {
            //标题栏View
            ((ViewGroup) view).addView(mAbsView.getConvertView());
        }
    }

    @Override
    public void addTitleBar() {
        addTitleBar("");
    }

    @Override
    public void addTitleBar(String title) {
        // Guarded, so repeated calls add no second bar, and a title passed on a later call is
        // ignored.
        if (mTitleBar == null) {
            mTitleBar = new TitleBarView(this);
            //获取解析封装标题栏资源的对象
            View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (view instanceof LinearLayout) {
                //标题栏View
                ((LinearLayout) view).addView(mTitleBar, 0);
            } else {
                //标题栏View
                ((ViewGroup) view).addView(mTitleBar);
            }
            mTitleBar.setListener(new TitleBarView_Listener() {
                @Override
                public void onClick(View view, TitleBarView_Tag titleBarView_tag) {
                    // The left button finishes the page only while isTitleLeftBtnToBack returns
                    // true; otherwise, and for every other tag, the click goes to
                    // onInitTitleBarClick.
                    if (titleBarView_tag == TitleBarView_Tag.left && isTitleLeftBtnToBack()) {
                        finish();
                    } else {
                        onInitTitleBarClick(view, titleBarView_tag);
                    }
                }
            });
            mTitleBar.setTitle(title);
            // A null or empty title is reset to "" after the first setTitle call.
            if (TextUtils.isEmpty(title)) {
                mTitleBar.setTitle("");
            }
        }
    }

    /**
     * 标题栏左侧按钮是否作为返回键
     */
    @Override
    public boolean isTitleLeftBtnToBack() {
        // Default true; override to handle the left button in onInitTitleBarClick instead.
        return true;
    }

    public TitleBarView getTitleBar() {
        return mTitleBar;
    }

    /**
     * 初始化Intent数据
     */
    public boolean getIntentData() {
        // Reads the launching intent; on failure a user toast and a debug toast are shown, and the
        // debug one is empty in this class.
        mIntentData = getIntent();
        if (mIntentData == null) {
            showToast("数据传递失败");
            showToastDebug("没有传递Intent");
            return false;
        }
        return true;
    }

    /**
     * 是否开启键盘点其他区域键盘收缩，开启后在此类中都有效
     */
    public boolean isOpenAutoInputView() {
        // Default true, so every subclass hides the keyboard on outside taps unless it overrides
        // this.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isOpenAutoInputView()) {
            return super.dispatchTouchEvent(ev);
        }
        //点击输入框以外的区域关闭键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN checks the view that holds focus when the touch starts.
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isShouldHideInput returns true only for a non-null EditText, so view is
                    // non-null here and its window token identifies the keyboard's target.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            // The down event is still dispatched normally, so the tap reaches whatever it hit.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // Events other than ACTION_DOWN go to the window and then to onTouchEvent, the same
            // path the framework's default dispatch takes for them.
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断editText是否需要隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: an EditText at left 100, top 200, size 300x50 gives right 400 and bottom 250; a
        // touch at (150,220) is inside and returns false, while one at (150,300) returns true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hiddenKeyboard() {
        // Also called from onCreate, so each page starts with the keyboard closed.
        KeyboardUtil.getInstance().hiddenKeyboard(this);
    }

    /**
     * 显示键盘
     */
    @Override
    public void showKeyboard() {
        // Delegates to the shared KeyboardUtil with this activity.
        KeyboardUtil.getInstance().showKeyboard(this);
    }

    /**
     * 弹出提示
     */
    @Override
    public void showToast(String msg) {
        // Delegates to ToastUtils, which takes no context here.
        ToastUtils.show(msg);
    }

    /***************************************   销毁流程   *****************************************/

    @Override
    protected void onDestroy() {
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
        //从Activity容器中移除
        AppActivityManager.getAppManager().finishActivity(this);
        //录音界面销毁之前停止播放音频
        AudioRecordPublicUtils.getInstance().stop();
        //注销广播
        unRegisterReceiver();
        //关闭网络请求
        OkGoUtil.getInit().cancelOkGo(this);
        // All cleanup runs before super.onDestroy: EventBus unregister, list removal, audio stop,
        // receiver unregister and cancelling the OkGo requests tagged with this activity.
        super.onDestroy();

    }

    /***************************************   控件初始化   *****************************************/

    // findViewById、findViewByIdNoClick在非泛型父类FindViewActivity中（继承原始类型BaseActivity的页面也能得到泛型返回值）

    /************************************* EventBus *********************************************/

    public void onPostEvent(Object model) {
        // A null model is logged and not posted.
        if (model == null) {
            LogUtils.w(TAG, "model is Null");
            return;
        }
        EventBus.getDefault().post(model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventModel model) {
        if (model == null) {
            LogUtils.w(TAG, "model is Null");
        }
    }

    /**
     * Same behaviour as onEventBus; subclasses override whichever they use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel model) {
        if (model == null) {
            LogUtils.w(TAG, "model is Null");
        }
    }

    /************************************* 广播 *********************************************/

    //Context.RECEIVER_NOT_EXPORTED（API 33）
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    //广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Runs on the main thread for actions matching the filter built in registerReceiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            //根据广播类型处理
            switch (intent.getAction()) {
                // The user model is read from an extra stored under the same key as the action
                // name, then the user lookup is repeated with this activity as the callback.
                case "\u9ec4\u91d1\u5b88\u536b\u517d\u5e73\u53f0\u5305\u540d.dataChanged.mDBUserModel":
                    //用户信息改变
                    mDBUserModel = (DBUserModel) intent.getExtras()
                            .getSerializable("\u9ec4\u91d1\u5b88\u536b\u517d\u5e73\u53f0\u5305\u540d.dataChanged.mDBUserModel");

                    GetUserUtil.getInstance().getUserInfo(BaseActivity.this);

                    break;

                // Connectivity changes are received but not acted on; showNetWorkState must be
                // called separately.
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // receiver is assigned only at its declaration, so this check always passes.
        if (receiver != null) {
            // Any registration error is printed and swallowed, so onResume carries on.
            try {
                IntentFilter filter = new IntentFilter();

                filter.addAction("\u9ec4\u91d1\u5b88\u536b\u517d\u5e73\u53f0\u5305\u540d.dataChanged.mDBUserModel");

                //网络状态
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // From API 33 the not-exported flag is passed; older versions use the permission
                // overload below.
                if (Build.VERSION.SDK_INT >= 33) {
                    registerReceiver(receiver, filter, FLAG_RECEIVER_NOT_EXPORTED);
                } else {
                    // Below 33 only senders holding this app's signature permission reach it.
                    registerReceiver(receiver, filter, getPackageName() + ".permission.USER_DATA", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注销广播
     */
    private void unRegisterReceiver() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, for example when destroyed before the first onResume; the catch
                // keeps onDestroy going.
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /************************************* 物理键点击 *********************************************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; other keys return false without calling super.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:        //返回键

                onKeyDownBack(keyCode, event);
                // Returning true marks back as consumed, so the framework does not also act on it.
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * 返回键事件
     */
    @Override
    public void onKeyDownBack(int keyCode, KeyEvent event) {
        // The default just finishes the page; subclasses override to confirm or go elsewhere.
        finish();
    }

    /**
     * 应用跳转到主屏
     */
    @Override
    public void toHomePage() {
        // The HOME category with ACTION_MAIN brings up the launcher; this activity is not finished
        // and the app stays in the background.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }


    /************************************temp空方法********************************************/


    @Override
    public void onBeforeSetView(Bundle savedInstanceState) {
    }

    @Override
    public void onInitIntent() {
    }

    @Override
    public void onSetViewData() {

    }

    @Override
    public void onInitClick() {
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onInitTitleBarClick(View v, TitleBarView_Tag titleBarView_tag) {
    }

    /*************************************show log********************************************/

    @Override
    public void showToastDebug(String msg) {
    }

    /*************************************RefreshLayout********************************************/

    private VerticalRefreshLayout mSwipeRefreshLayout;
    /**
     * Delay in milliseconds before onRefresh closes the indicator, 1000 by default and replaced on
     * every onInitSwipeRefreshLayout call.
     */
    private long mSwipeRefresh_time = 1000;

    /**
     * 初始化RefreshLayout
     */
    public VerticalRefreshLayout onInitSwipeRefreshLayout(int resId) {
        // Passes the current delay, which is 1000 unless an earlier call changed it.
        return onInitSwipeRefreshLayout(resId, mSwipeRefresh_time);
    }

    public VerticalRefreshLayout onInitSwipeRefreshLayout(int resId, long refresh_time) {
        setSwipeRefreshLayout(resId);
        // The delay is stored before the null check, so it applies even when the id matched no
        // layout.
        mSwipeRefresh_time = refresh_time;
        if (getSwipeRefreshLayout() == null) {
            return null;
        }
        getSwipeRefreshLayout().setOnRefreshListener(this);//刷新
        getSwipeRefreshLayout().setEnableRefresh(true);//启用刷新
        // At 0.5 a finger drag of 200 px shows 100 px of header.
        getSwipeRefreshLayout().setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        getSwipeRefreshLayout().setReboundDuration(300);//回弹动画时长（毫秒）
        // Returns the same field that getSwipeRefreshLayout reads.
        return mSwipeRefreshLayout;
    }

    public void setSwipeRefreshLayout(int resId) {
        // Stores null when the id is not found; a view of another type makes the cast throw.
        mSwipeRefreshLayout = (VerticalRefreshLayout) findViewById(resId);
    }

    public VerticalRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * 手动刷新结束，请在设置好数据之后调用此方法
     */
    public void onRefreshFinish() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().finishRefresh();
        }
    }

    /**
     * The delayed finish is scheduled before the hook runs, so the indicator closes after
     * mSwipeRefresh_time whether or not the subclass has loaded data; calling onRefreshFinish
     * earlier just ends it sooner.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //延迟mSwipeRefresh_time毫秒后结束刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastDebug("刷新成功！");
                onRefreshFinish();
            }
        }, mSwipeRefresh_time);

        // Hands off to the no-argument overload that subclasses override to load data.
        onRefresh();
    }

    /**
     * 下拉刷新时调用，子类可重写
     */
    public void onRefresh(){
        
    }

    /*************************************Activity********************************************/

    /**
     * 获取当前Activity
     */
    public Activity getActivity() {
        // Returns this, for code that needs an Activity rather than a Context.
        return this;
    }
}
