/*
 * Hosts the app's main tabbed screen: a non-swipeable ViewPager of fragments with matching tab
 * TextViews, whose lists onInitFragment builds and updatePagerData extends when the server enables
 * extra sections. onCreate wires the screen, then starts several background requests: navigation
 * flags, launch count, device activation and push setup after a permission request. While resumed,
 * a timer fetches the current gold price every 15 seconds and hands it to the price fragments that
 * exist. Version checks run on each resume and whenever connectivity comes back, and they can show
 * an update popup. The back key exits to the home screen only after a repeated press.
 */
package com.jalnolix.jalnolix.activities.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.VersionBean;
import com.app.data.callback.JsonCallback;
import com.app.data.utils.LogStateChangeListent;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.activity.BaseFragmentActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.utils.timer.MyTimerUtils;
import com.app.framework.utils.timer.MyTimerUtils_Listener;
import com.app.framework.widget.viewClickUtils.ViewClickCount_Listener;
import com.app.framework.widget.viewClickUtils.ViewClickCount_utils;
import com.app.framework.widget.viewPager.NoScrollViewPager;
import com.igexin.sdk.PushManager;
import com.tencent.stat.StatService;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.main.MineFragment;
import com.jalnolix.jalnolix.fragments.main.goldInvestment.GoldInvestmentFragment2;
import com.jalnolix.jalnolix.fragments.main.home.HomeFragment;
import com.jalnolix.jalnolix.fragments.main.home.MarketQuotationsFragment;
import com.jalnolix.jalnolix.fragments.main.jalnolix.GoldFragment;
import com.jalnolix.jalnolix.getui.GTPushService;
import com.jalnolix.jalnolix.getui.GeTuiIntentService;
import com.jalnolix.jalnolix.utils.GlobalConstant;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.updateUtil.UpdateManager;
import com.jalnolix.jalnolix.windows.versionUpdate_pop.VersionUpdatePopWindow;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主页面
 */
@Deprecated
public class MainActivity extends BaseFragmentActivity<NoScrollViewPager, TextView, LinearLayout> {

    /**
     * Tab views looked up in onInitFragment; mTv_three and mTv_ornaments join the tab list only
     * when updatePagerData inserts them.
     */
    private TextView mTv_two;
    private TextView mTv_three;
    private TextView mTv_ornaments;
    private TextView mTv_four;
    private TextView mTv_dot_four;
    private GoldFragment jalnoLixFragment;
    /**
     * Stays null unless the GOLDINVEST flag inserted it; getCurrentPrice checks for null before
     * pushing prices to it.
     */
    private GoldInvestmentFragment2 investmentFragment;
    private MineFragment mineFragment;
    private HomeFragment homeFragment;
    private MarketQuotationsFragment marketQuotationsFragment;
    /**
     * Created in onInitView and reused for every update prompt, so repeated checks reconfigure one
     * popup instead of stacking new ones.
     */
    private VersionUpdatePopWindow versionPop;

    /**
     * Latest version data from the server; updateApp needs it for the download URL and does
     * nothing while it is null.
     */
    private VersionBean versionBean;
    /**
     * Set when the user dismisses an update with forceUpdate 1; while true, getUpdateInfo skips
     * the request. Only the back-exit listener clears it.
     */
    private boolean updateIsShow;
    /**
     * Price-refresh timer; onResume replaces it and onPause cancels it, so at most one runs at a
     * time.
     */
    private MyTimerUtils timerUtils;
    /**
     * Request code for the storage plus phone-state request from onCreate;
     * REQUEST_READ_PHONE_STATE marks the single-permission request from getDeviceId.
     */
    private static final int REQUEST_PERMISSION = 0;
    private static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Service class passed to PushManager.initialize on every path that starts push.
     */
    private Class userPushService = GTPushService.class;
    /*退出程序(双击)*/
    private ViewClickCount_Listener mBackCount_listener = new ViewClickCount_Listener() {
        // Runs once the required number of back presses is reached. It ends the run_time stat
        // event that onCreate began, using the same key strings including the leading space, and
        // clears updateIsShow so a later visit checks versions again.
        @Override
        public void onClickCount() {
            toHomePage();
            StatService.trackCustomEndEvent(getContext(), " run_time", "run_time");
            updateIsShow = false;
        }

        // count is the number of presses still missing, shown in the toast.
        @Override
        public void onSubCount(int count) {
            showToast("再按" + count + "次退出“黄金守卫兽平台”");
        }
    };
    /**
     * Created in onInitFragment; onInitClick attaches the handler that passes login-state changes
     * to IntentManage.onLogout.
     */
    private LogStateChangeListent mChangeListent;

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    private void findShowNavigation() {
        // Sends the app version name; the server replies with a list of section keys to show.
        ApiUtils.getUser().findShowNavigation(PhoneInfo.getInstance().getVersionName(getContext()), new JsonCallback<RequestBean<List<String>>>() {
            @Override
            public void onSuccess(RequestBean<List<String>> listRequestBean, Call call, Response response) {
                // A null body or an empty list leaves the flags as they are, so the pager keeps
                // only its three base pages.
                if (listRequestBean == null || ArrayUtils.listIsNull(listRequestBean.getData())) {
                    return;
                }
                int size = listRequestBean.getData().size();
                // Flags are only ever set to true here. Unrecognised keys are ignored, and a
                // duplicate key just sets the same flag again.
                for (int i = 0; i < size; i++) {
                    if (listRequestBean.getData().get(i).equals("goldInvest")) {
                        BaseApplication.getInstance().setGOLDINVEST(true);
                    }
                    if (listRequestBean.getData().get(i).equals("marketInfo")) {
                        BaseApplication.getInstance().setMARKETINFO(true);
                    }
                }
                // Rebuilds the pager only when at least one flag is set; updatePagerData then
                // inserts pages for each true flag.
                if (BaseApplication.getInstance().isMARKETINFO() || BaseApplication.getInstance().isGOLDINVEST()) {
                    updatePagerData();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the beginner-gift marker each time this screen is created; onResume resets it the
        // same way.
        GlobalConstant.beginnerGiftShow = -1;
        //不能侧滑关闭
        setSwipeBackEnable(false);
        // onInitClick dereferences homeFragment and mChangeListent, which onInitFragment creates,
        // so the pager lists must already be built by the time it runs in this order.
        onInitView();
        onInitData();
        onSetViewData();
        findShowNavigation();
        addLaunchTimes();
        onInitClick();
        registerReceiver();
        // Starts the run_time stat event that the back-exit listener ends.
        StatService.trackCustomBeginEvent(getContext(), " run_time", "run_time");

        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // read phone state 权限
        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Java's && binds tighter than ||, so a missing phone-state permission triggers the
        // request on any API level, while a missing storage permission triggers it only on API 23
        // and above.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission || !phoneSatePermission) {
            requestPermission();
        } else {
            // The push SDK is started either here or in onRequestPermissionsResult, never in both
            // during a single onCreate.
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        }
    }

    private void initStatusBarOld() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // grantResults follow the order of the array in requestPermission, so index 0 is
            // storage and index 1 is phone state.
            case REQUEST_PERMISSION:
                // 无论是否授权都初始化推送
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                    PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
                } else {
                    // 用户拒绝授权
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                    PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
                }
                break;
            // Answer to the request from getDeviceId. On a grant, getDeviceId runs again and now
            // reaches the branch that reads an ID and sends it.
            case REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//获得权限，执行操作
                    getDeviceId(this);
                } else {
//用户拒绝授权，不执行操作
                    Toast.makeText(this, "权限已被用户拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Request codes this screen does not own go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int getContainerId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getOverViewId() {
        return R.id.activity_main_tab_ll_overtab;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.activity_main_viewpager;
    }

    /**
     * Inserts without checking for existing entries, so it must run only once per list built in
     * onInitFragment. With both flags set, the fragments become home, invest, jalnoLix, market, mine
     * (5) and the tabs become two, three, ornaments, four. The market tab then opens size-2 = 3
     * and the personal tab opens size-1 = 4.
     */
    private void updatePagerData() {
        if (BaseApplication.getInstance().isGOLDINVEST()) {
            investmentFragment = new GoldInvestmentFragment2();
            // Index 1 puts the invest page and its tab right after home, before the jalnoLix page.
            getmList_Fragment().add(1, investmentFragment);
            getmList_tabView().add(1, mTv_three);
            mTv_three.setVisibility(View.VISIBLE);
            // Lets the invest page switch the pager; onInitClick gives homeFragment the same kind
            // of listener.
            investmentFragment.setFragmentChangeListener(new MainFragmentChangeListener() {
                @Override
                public void toFragment(int position) {
                    changeView(position);
                }
            });
        }
        if (BaseApplication.getInstance().isMARKETINFO()) {
            marketQuotationsFragment = new MarketQuotationsFragment();
            // Inserting at size-1 keeps mine last, which the size-1 lookups for the personal tab
            // depend on.
            getmList_Fragment().add(getmList_Fragment().size() - 1, marketQuotationsFragment);
            getmList_tabView().add(getmList_tabView().size() - 1, mTv_ornaments);
            mTv_ornaments.setVisibility(View.VISIBLE);
            marketQuotationsFragment.setFragmentChangeListener(new MainFragmentChangeListener() {
                @Override
                public void toFragment(int position) {
                    changeView(position);
                }
            });
        }
        // Lets the base class pick up the changed fragment and tab lists after the inserts.
        onInitDataBase();

    }

    @Override
    protected void onInitFragment(List<BaseFragment> mList_Fragment, List<TextView> mList_tabView) {
        // Must be created here, before onInitClick registers its listener.
        mChangeListent = new LogStateChangeListent();
        //Fragment
        jalnoLixFragment = new GoldFragment();
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        // Base order is home, jalnoLix, mine. updatePagerData inserts at index 1 and before the last
        // entry, so mine must stay last.
        mList_Fragment.add(homeFragment);
        mList_Fragment.add(jalnoLixFragment);
        mList_Fragment.add(mineFragment);
        //Tab
        mTv_two = (TextView) findViewById(R.id.activity_main_tv_two);
        mTv_three = (TextView) findViewById(R.id.activity_main_tv_three);
        mTv_ornaments = (TextView) findViewById(R.id.activity_main_tv_ornaments);
        mTv_four = (TextView) findViewById(R.id.activity_main_tv_four);
        mTv_dot_four = (TextView) findViewById(R.id.activity_main_dot_four);
        mList_tabView.add(mTv_two);
        // The base tab list holds only two views, mTv_two and mTv_four; updatePagerData inserts
        // the others.
        mList_tabView.add(mTv_four);
    }

    @Override
    protected void setTabFakeBoldText(int positionPage) {
        // A disabled tab marks the selected page. All four tabs are re-enabled first, so at most
        // one stays disabled.
        mTv_two.setEnabled(true);
        mTv_three.setEnabled(true);
        mTv_ornaments.setEnabled(true);
        mTv_four.setEnabled(true);
        switch (positionPage) {
            case 0:
                mTv_two.setEnabled(false);
                break;
            case 1:
                // Which tab position 1 disables depends on the flags. With only MARKETINFO set,
                // mTv_ornaments is disabled; with neither flag, mTv_four; with GOLDINVEST set,
                // mTv_three.
                if (!BaseApplication.getInstance().isGOLDINVEST() && !BaseApplication.getInstance().isMARKETINFO()) {
                    mTv_four.setEnabled(false);
                    break;
                } else if (!BaseApplication.getInstance().isGOLDINVEST() && BaseApplication.getInstance().isMARKETINFO()) {
                    mTv_ornaments.setEnabled(false);
                    break;
                }
                mTv_three.setEnabled(false);
                break;
            case 2:
                // Position 2 disables mTv_ornaments only when both flags are set; otherwise it
                // disables mTv_four.
                if (BaseApplication.getInstance().isGOLDINVEST() && BaseApplication.getInstance().isMARKETINFO()) {
                    mTv_ornaments.setEnabled(false);
                } else {
                    mTv_four.setEnabled(false);
                }
                break;
            case 3:
                mTv_four.setEnabled(false);
                break;
        }

        // Resumes the newly shown fragment by calling its onResume directly when the tab changes.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onResume();
        }
    }

    @Override
    public void onInitView() {
        initStatusBarOld();
        versionPop = new VersionUpdatePopWindow(getActivity());
        // Tabs are the only way to change pages, since swiping is turned off.
        getViewPager().setNoScroll(true);
        onFirstFragment(0);
        // Runs during onCreate, so device activation, or the phone-state request, starts as soon
        // as the screen opens.
        getDeviceId(getContext());
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // No null check here, so a current fragment must already exist after onFirstFragment(0) in
        // onInitView.
        getCurrentFragment().onRefreshFinish();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // Home page links jump to other pager positions through changeView.
        homeFragment.setFragmentChangeListener(new MainFragmentChangeListener() {
            @Override
            public void toFragment(int position) {
                changeView(position);
            }
        });
        mChangeListent.setLogStateChangeListener(new LogStateChangeListent.LogStateChangeListener() {
            @Override
            public void onChange(String state) {
                 IntentManage.getInstance().onLogout(state);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_main_tv_two://首页
                changeView(0);
                break;
            case R.id.activity_main_tv_three://金融
                changeView(1);
                break;
            case R.id.activity_main_tv_ornaments://行情
                // With both flags set there are 5 pages, so the market tab opens 5-2 = 3; it is
                // only visible once MARKETINFO inserted it.
                changeView(getmList_Fragment().size() - 2);
                break;
            case R.id.activity_main_tv_four://个人中心
                // The personal page opens only when isLoginToDOActivity returns true; otherwise
                // the page does not change.
                if (IntentManage.getInstance().isLoginToDOActivity()) {
                    changeView(getmList_Fragment().size() - 1);
                }
                break;
        }
    }

    //按键事件处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //退出程序(双击)
            case KeyEvent.KEYCODE_BACK:
                // Arms a counter of 2 presses within 1000 ms; mBackCount_listener decides between
                // the toast and exiting.
                ViewClickCount_utils.getInstance().setBackCountUtils(1000L, 2).setListener(mBackCount_listener).onClick();
                return true;
        }
        // Other keys return false without calling super, so the activity does not consume them.
        return false;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        // Each branch needs a non-empty eventType; return_home also needs a non-null result, or
        // nothing happens.
        if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("return_home")
                && eventModel.getResult() != null) {
//            ------------返回首页-----------
            changeView(0);
        } else if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("return_product")) {
//            ------------返回第二页---------
            changeView(1);
        } else if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("return_gold_invest")) {
            //            ------------有黄金投资页时跳转黄金投资，否则返回首页------
            if (getmList_Fragment().size() > 3 && BaseApplication.getInstance().isGOLDINVEST()) {
                // A size above 3 means at least one page was inserted, and the GOLDINVEST flag
                // confirms the invest page sits at index 1.
                changeView(1);
            } else {
                changeView(0);
            }
        } else if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("return_mine")) {
//            ------------返回主界面个人中心---------
            if (IntentManage.getInstance().isLoginToDOActivity()) {
                changeView(getmList_Fragment().size() - 1);
            }
        } else if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("close_price_update")) {
//            ------------暂停实时刷新------
            onPause();
        } else if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("restart_price_update")) {
//            ------------启动实时刷新------
            onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the timer whether onPause comes from the lifecycle or from the
        // close_price_update event.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //定时刷新当前金价
        if (timerUtils != null) {
            // Cancels any previous timer so that an extra onResume, such as restart_price_update,
            // does not leave two timers running.
            timerUtils.cancel();
            timerUtils = null;
        }
        // Asks for version data on every resume unless updateIsShow is set.
        getUpdateInfo();
        timerUtils = new MyTimerUtils(true, new MyTimerUtils_Listener() {
            @Override
            public void onRun(int time) {
                getCurrentPrice();
            }
        });
        // The first fetch comes 15 s after resume and then every 15 s, so no price is requested at
        // the moment of resuming.
        timerUtils.schedule(15000L, 15000L);
        findMyMessage();
        // Leaves beginnerGiftShow at -1 after every resume, whatever value it held.
        if (GlobalConstant.beginnerGiftShow != -1) {
            GlobalConstant.beginnerGiftShow = -1;
        }
    }

    private void findMyMessage() {
        // Logged-out users never trigger the request, and the dot is hidden right away.
        if (!IntentManage.getInstance().isLoginNoToActivity()) {
            onDotChange(false);
            return;
        }
        ApiUtils.getHelper().findMyMessage(new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> integerRequestBean, Call call, Response response) {
                // The dot shows only for a non-null, non-zero count; a null body, null data or 0
                // hides it.
                if (integerRequestBean == null || integerRequestBean.getData() == null || integerRequestBean.getData() == 0) {
                    onDotChange(false);
                    return;
                }
                onDotChange(true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request hides the dot instead of leaving an old state.
                onDotChange(false);
            }
        });
    }

    /**
     * app更新
     */
    private void updateApp() {
        // Both storage permissions must already be granted; this method only shows a toast and
        // does not request them.
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            showToast("请开启读写权限");
            return;
        }
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showToast("请开启读写权限");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = isHasInstallPermissionWithO(getActivity());
            if (!hasInstallPermission) {
                // Opens the system screen and returns, so the user has to tap update again once
                // they have allowed installs.
                startInstallPermissionSettingActivity(getActivity());
                return;
            }
        }
        if (versionBean == null) {
            return;
        }
        // Only a fetched versionBean reaches this call, which gets the download URL from it.
        new UpdateManager(getActivity(), versionBean.getUrl());
    }

    /**
     * Android 8.0安装权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        // True when the user has allowed this app to install packages.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /*打开 安装未知应用权限界面*/
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context contextF) {
        if (contextF == null) {
            return;
        }
        // The package: URI opens the unknown-sources setting for this app only.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((Activity) contextF).startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, so returning from the install-settings screen (10086)
        // changes nothing here.
        if (requestCode == 100) {//登录
            if (IntentManage.getInstance().isLoginNoToActivity()) {
                changeView(getmList_Fragment().size() - 1);
            }
        }
    }

    private void getCurrentPrice() {
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
                if (stringRequestBean != null && !TextUtils.isEmpty(stringRequestBean.getData())) {
                    // Stores the latest price globally, then pushes it to each price fragment that
                    // exists, since both exist only when their flags inserted them.
                    GlobalConstant.goldPrice = stringRequestBean.getData();
                    if (investmentFragment != null) {
                        investmentFragment.onPriceChange(stringRequestBean.getData().toString());
                    }
                    if (marketQuotationsFragment != null) {
                        marketQuotationsFragment.onPriceChange(stringRequestBean.getData().toString());
                    }
                }
            }
        });
    }

    private void memberUserActivation(String macAddress) {
        // Receives the ID from getDeviceId, possibly empty, and ignores the response.
        ApiUtils.getHelper().memberUserActivation(macAddress, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
            }
        });
    }

    private void getDeviceId(Context context) {
        // Stays empty when the telephony service is missing or permission must still be requested.
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // The cast in the request requires an Activity context. The request answer arrives in
            // onRequestPermissionsResult under REQUEST_READ_PHONE_STATE.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                try {
                    // getImei is looked up by reflection and called for slot 0; any failure is
                    // swallowed and leaves deviceId empty.
                    Method method = tm.getClass().getMethod("getImei", int.class);
                    deviceId = (String) method.invoke(tm, 0);
                } catch (Exception ignored) {
                }
                if (TextUtils.isEmpty(deviceId)) {
                    // Each fallback runs only if the previous source gave an empty value: getImei,
                    // then getDeviceId, then ANDROID_ID.
                    deviceId = tm.getDeviceId();
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        }
        // Called on every path, so activation is also sent with an empty ID while the permission
        // request is still pending.
        memberUserActivation(deviceId);
    }

    /*获取版本信息*/
    private void getUpdateInfo() {
        // Also called from the connectivity receiver, so this flag stops checks there as well.
        if (updateIsShow) {
            return;
        }
        ApiUtils.getUser().versionControl(new JsonCallback<RequestBean<VersionBean>>() {
            @Override
            public void onSuccess(RequestBean<VersionBean> versionBeanRequestBean, Call call, Response response) {
                if (versionBeanRequestBean == null || versionBeanRequestBean.getData() == null) {
                    return;
                }
                versionBean = versionBeanRequestBean.getData();
                // The popup appears only when the server's version, as converted by
                // NumberUtils.getVersion, is strictly greater than the installed version name; an
                // equal version shows nothing.
                if (NumberUtils.getVersion(versionBeanRequestBean.getData().getNumber()) >
                        NumberUtils.getVersion(PhoneInfo.getInstance().getVersionName(getContext()))) {
                    versionUpdate();
                }
            }
        });
    }

    private void addLaunchTimes() {
        ApiUtils.getUser().addLaunchTimes(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
            }
        });
    }

    /**
     * 版本更新
     */
    private void versionUpdate() {
        // The shared popup is reconfigured before each show, so every check replaces the listener
        // with a new one.
        versionPop.setAnimationStyle(R.style.AppBaseTheme);
        versionPop.setPopData(versionBean);
        versionPop.setIsBgDismiss(false);
        // The background can't dismiss the popup, so it closes only through the listener's Default
        // tag.
        versionPop.setFocusable(false);
        // forceUpdate 为 2 时回到桌面, 为 1 时不再提示
        versionPop.setListener(new AbsTagDataListener<VersionBean, AbsListenerTag>() {
            @Override
            public void onClick(VersionBean result, int PagerPosition, AbsListenerTag tag) {
                // Default closes the popup and applies forceUpdate; One starts updateApp. Other
                // tags do nothing.
                if (tag != null) {
                    if (tag == AbsListenerTag.Default) {
                        if (versionPop != null && versionPop.isShowing()) {
                            versionPop.dismiss();
                        }
                        if (result.getForceUpdate() == 2) {
                            toHomePage();
                        }
                        if (result.getForceUpdate() == 1) {
                            // Sets updateIsShow, which suppresses checks on later resumes and
                            // reconnects until the back-exit clears it.
                            updateIsShow = true;
                        }
                    }
                    if (tag == AbsListenerTag.One) {
                        updateApp();
                    }
                }
            }
        });
        // Posts to the UI thread so the popup is shown from there even when the network callback
        // runs on another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resume and reconnect can both reach this point; the isShowing check keeps the
                // popup from being shown twice.
                if (versionPop != null && !versionPop.isShowing()) {
                    versionPop.showAtLocation(mTv_two.getRootView());
                }
            }
        });
    }

    /**
     * 注册广播,监听网络状态
     */
    private void registerReceiver() {
        // The receiver field is initialized with the object, before onCreate runs, so this check
        // passes.
        if (receiver != null) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);// 网络监听
                // Registration failures are only logged, leaving version checks to run on resume
                // alone.
                registerReceiver(receiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消广播
     */
    private void unRegisterReceiver() {
        if (receiver != null) {
            try {
                // Called from onDestroy; an exception, for example when the receiver was never
                // registered, is only logged.
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity changes are handled; other actions fall through the switch.
            String action = intent.getAction();
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
//网络连上后检查版本更新
                    if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.WIFI || MyNetWork.getConnectState() == MyNetWork.NetWorkState.MOBILE) {
                        // Rechecks versions once Wi-Fi or mobile data is reported; other network
                        // states are ignored.
                        getUpdateInfo();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the activity.
        unRegisterReceiver();
    }

    private void onDotChange(boolean isShow) {
        // The dot view is assigned in onInitFragment; until then dot updates are ignored.
        if (mTv_dot_four == null) {
            return;
        }
        if (isShow) {
            mTv_dot_four.setVisibility(View.VISIBLE);
        } else {
            mTv_dot_four.setVisibility(View.GONE);
        }
    }
}
