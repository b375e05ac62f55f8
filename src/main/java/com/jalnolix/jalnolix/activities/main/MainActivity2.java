/*
 * Main tabbed screen. After the layout loads, it starts push, sends a device id and a launch
 * count, and listens for connectivity changes. requestData then asks the server which tabs to
 * show, building either a Home and Mine bar or one that can also carry Gold and Quotation tabs.
 * The tab fragments are kept in fields so that server results fan out to them: the gold price
 * (polled every 15 seconds between onResume and onPause), the unread-message dot and the cart
 * badge. A version check runs on each resume and each time the network comes back, and bus events
 * switch tabs or trigger refreshes.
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
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.VersionBean;
import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.data.callback.JsonCallback;
import com.app.data.utils.LogStateChangeListent;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.utils.timer.MyTimerUtils;
import com.app.framework.widget.viewClickUtils.ViewClickCount_Listener;
import com.app.framework.widget.viewClickUtils.ViewClickCount_utils;
import com.app.framework.widget.viewPager.NoScrollViewPager;
import com.igexin.sdk.PushManager;
import com.tencent.stat.StatService;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.main.MineFragment;
import com.jalnolix.jalnolix.fragments.main.goldInvestment.GoldInvestmentFragment2;
import com.jalnolix.jalnolix.fragments.main.goldInvestment.GoldQuotesFragment;
import com.jalnolix.jalnolix.fragments.main.home.HomeFragment;
import com.jalnolix.jalnolix.fragments.main.home.MarketQuotationsFragment;
import com.jalnolix.jalnolix.getui.GTPushService;
import com.jalnolix.jalnolix.getui.GeTuiIntentService;
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity;
import com.jalnolix.jalnolix.utils.AuthUtils;
import com.jalnolix.jalnolix.utils.GlobalConstant;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.updateUtil.UpdateManager;
import com.jalnolix.jalnolix.widgit.layout.BottomNavBar;
import com.jalnolix.jalnolix.windows.versionUpdate_pop.VersionUpdatePopWindow;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：新主页
 */
public class MainActivity2 extends BaseTemplateActivity {
    @BindView(R.id.act_main_vp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.act_main_bnb)
    BottomNavBar mBottomNavBar;

    //首页
    private HomeFragment mHomeFragment;
    //黄金投资
    private GoldInvestmentFragment2 mGoldFragment;
    //行情
    private GoldQuotesFragment mQuotationFragment;
    //我的
    private MineFragment mMineFragment;

    /**
     * Forwards a logout notification string to IntentManage.onLogout. It is created and wired in
     * findShowNavigation.
     */
    private LogStateChangeListent mChangeListent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void requestData() {
        // Tabs are built only through this navigation request, so every fragment field stays null
        // until its response or error arrives.
        findShowNavigation();
    }

    @Override
    protected void initView() {
        GlobalConstant.beginnerGiftShow = -1;
        StatusBarUtil.immersive(this);
        setSwipeBackEnable(false);

        // The popup is created once, up front, so versionUpdate, reached from server callbacks,
        // always has a window to fill.
        initVersionUpdate();

        // Sends an activation with whatever id can be read now. If the phone-state grant is
        // missing, the id is empty, and a second activation follows once the grant arrives.
        getDeviceId(getContext());
        addLaunchTimes();
        //注册网络切换广播消息
        registerReceiver();

        //腾讯统计：开始记录运行时长
        StatService.trackCustomBeginEvent(getContext(), " run_time", "run_time");

        //个推SDK
        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // 电话权限
        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // && binds tighter than ||, so a missing phone-state grant asks for both permissions on
        // any API level, while a missing storage grant alone asks only from API 23. With neither
        // missing, push starts at once.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission || !phoneSatePermission) {
            requestPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        }
    }

    /**
     * 添加首页启动次数
     */
    private void addLaunchTimes() {
        // The response is ignored, so a failed count is not retried.
        ApiUtils.getUser().addLaunchTimes(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {

            }
        });
    }

    /**
     * Needs an Activity as context, because the permission request casts it. It tries the slot-0
     * IMEI through reflection, then the legacy device id, then ANDROID_ID, each only when the one
     * before came back empty; any reflection exception leaves the empty string and falls through.
     */
    private void getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        if (tm != null) {
            //获取运行时权限
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {//没有权限，申请
                // The grant result returns to onRequestPermissionsResult under
                // REQUEST_READ_PHONE_STATE, which calls this method again.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {//有权限，直接获取IMEI码
                try {
                    deviceId = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, 0);
                } catch (Exception ignored) {

                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = tm.getDeviceId();
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        }
        // Reached on every path, including a null TelephonyManager or a missing grant, in which
        // case the empty string is sent.
        memberUserActivation(deviceId);
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
    }

    /**
     * Request codes that tell the two permission prompts apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 0;

    private static final int REQUEST_READ_PHONE_STATE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Both outcomes start push the same way, so push setup does not depend on the
                // storage and phone grants being given.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                    PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
                } else {
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                    PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
                }
                break;
            case REQUEST_READ_PHONE_STATE:
                // Granting calls getDeviceId again, which now reads a real id and sends a second
                // activation.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意获取设备IMEI
                    getDeviceId(this);
                } else {
                    Toast.makeText(this, "权限已被用户拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 个推SDK默认启动的服务
     */
    private Class userPushService = GTPushService.class;

    private void registerReceiver() {
        // Any exception from registration is printed and swallowed; the screen then carries on
        // without update checks on reconnect.
        if (receiver != null) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                this.registerReceiver(receiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initImmersiveTitleBar() {

    }

    /**
     * Runs on each network change. Only when the new state is Wi-Fi or mobile is an update check
     * started, and getUpdateInfo itself still skips it while updateIsShow is set.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    //有网络连接时检查版本更新
                    if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.WIFI || MyNetWork.getConnectState() == MyNetWork.NetWorkState.MOBILE) {
                        getUpdateInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        // Stops price polling while the screen is not in front. Nulling the field lets onResume
        // create a fresh timer.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查版本更新
        getUpdateInfo();


        // mHomeFragment stays null until the navigation response builds the tabs; that callback
        // fetches the price and the cart itself.
        if (null != mHomeFragment) {
            getCurrentPrice();
            refreshShopping();
        }

        // Cancels any timer still running, for example when onResume is called directly by a
        // restart_price_update event with no pause in between, so two timers never poll at once.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new MyTimerUtils(true, timer -> getCurrentPrice());
        // First refresh after 15 s, then every 15 s until onPause cancels it.
        timerUtils.schedule(15000, 15000);
    }

    /**
     * Logged-out users get the dot hidden without a request. Otherwise the server's unread count
     * decides: nonzero shows the dot, while zero, null or an error hides it.
     */
    public void findMyMessage() {
        if (!IntentManage.getInstance().isLoginNoToActivity()) {
            onDotChange(false);
            return;
        }
        ApiUtils.getHelper().findMyMessage(new JsonCallback<RequestBean<Integer>>() {
            @Override
            public void onSuccess(RequestBean<Integer> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null && bean.getData() != 0) {
                    onDotChange(true);
                } else {
                    onDotChange(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onDotChange(false);
            }
        });

    }

    /**
     * Sets the dot on the Mine tab and passes the same flag to every fragment that has been
     * created, whether or not its tab was added to the bar.
     */
    private void onDotChange(boolean isDisplay) {
        mBottomNavBar.showDotWithClass(MineFragment.class, isDisplay);
        if (mHomeFragment != null) {
            mHomeFragment.onDotChange(isDisplay);
        }
        if (mGoldFragment != null) {
            mGoldFragment.onDotChange(isDisplay);
        }
        if (mQuotationFragment != null) {
            mQuotationFragment.onDotChange(isDisplay);
        }
        if (mMineFragment != null) {
            mMineFragment.onDotChange(isDisplay);
        }
    }

    /**
     * 获取实时金价
     */
    public void getCurrentPrice() {
        // A null or empty result keeps the previous value in GlobalConstant.goldPrice and leaves
        // the fragments unchanged.
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    GlobalConstant.goldPrice = bean.getData();
                    if (mGoldFragment != null) {
                        mGoldFragment.onPriceChange(bean.getData());
                    }
                    if (mQuotationFragment != null) {
                        mQuotationFragment.onPriceChange(bean.getData());
                    }
                }
            }
        });
    }

    private MyTimerUtils timerUtils;

    /********************************************
     * 版本更新
     *******************************************************/

    private VersionUpdatePopWindow versionPop;

    private void initVersionUpdate() {
        versionPop = new VersionUpdatePopWindow(getActivity());

    }

    /**
     * Set when the user closes a forceUpdate 1 prompt. It blocks further version checks until the
     * double-back exit clears it.
     */
    private boolean updateIsShow;

    private void getUpdateInfo() {
        if (updateIsShow) {
            return;
        }
        ApiUtils.getUser().versionControl(new JsonCallback<RequestBean<VersionBean>>() {
            @Override
            public void onSuccess(RequestBean<VersionBean> data, Call call, Response response) {
                if (data == null || data.getData() == null) {
                    return;
                }
                versionBean = data.getData();
                // Prompts only when the server version, passed through NumberUtils.getVersion, is
                // strictly greater than the installed version name passed through the same method.
                // versionBean is stored even when no prompt follows.
                if (NumberUtils.getVersion(data.getData().getNumber()) > NumberUtils.getVersion(PhoneInfo.getInstance().getVersionName(getContext()))) {
                    versionUpdate();
                }
            }
        });
    }

    private VersionBean versionBean;

    /**
     * Loads the latest versionBean into the popup and sets its animation, background-dismiss and
     * focus options before showing it.
     */
    private void versionUpdate() {
        versionPop.setAnimationStyle(R.style.AppBaseTheme);
        versionPop.setPopData(versionBean);
        versionPop.setIsBgDismiss(false);
        versionPop.setFocusable(false);
        versionPop.setListener(new AbsTagDataListener<VersionBean, AbsListenerTag>() {
            @Override
            public void onClick(VersionBean bean, int index, AbsListenerTag tag) {
                // Tag Default closes the window. With forceUpdate 2 the user is also sent through
                // toHomePage, and with forceUpdate 1 further prompts are held back; any other
                // value just closes it.
                if (tag == AbsListenerTag.Default) {

                    if (versionPop != null && versionPop.isShowing()) {
                        versionPop.dismiss();
                    }

                    if (bean.getForceUpdate() == 2) {
                        toHomePage();
                    }

                    if (bean.getForceUpdate() == 1) {
                        updateIsShow = true;
                    }
                }
                // Tag One starts the update and leaves the window open.
                if (tag == AbsListenerTag.One) {
                    updateApp();
                }
            }

        });
        // Shown on the UI thread, and only if it is not already visible, so a resume and a
        // reconnect landing close together do not open it twice.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (versionPop != null && !versionPop.isShowing()) {
                    versionPop.showAtLocation(mBottomNavBar);
                }
            }
        });
    }

    /**
     * app更新, as MainActivity and Settings do it: storage permissions, then on Android 8.0+ the
     * "install unknown apps" grant (without it its settings page opens; back here, onResume checks
     * the version again and the prompt returns), then UpdateManager downloads and installs.
     */
    private void updateApp() {
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                || !GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), 10086);
            return;
        }
        // versionBean is the object saved by the last version response, so the download uses the
        // URL of the prompt the user just tapped.
        new UpdateManager(getActivity(), versionBean.getUrl());
    }

    /********************************************
     * 设备激活
     *******************************************************/
    private void memberUserActivation(String deviceId) {
        // The response is ignored, and nothing is stored about the activation.
        ApiUtils.getHelper().memberUserActivation(deviceId, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> data, Call call, Response response) {
            }
        });
    }

    /**
     * 获取网络配置
     */
    private void findShowNavigation() {

        mChangeListent = new LogStateChangeListent();
        mChangeListent.setLogStateChangeListener(new LogStateChangeListent.LogStateChangeListener() {
            @Override
            public void onChange(String s) {
                IntentManage.getInstance().onLogout(s);
            }
        });

        // Sends the installed version name and receives a list of navigation keys. Only goldInvest
        // and marketInfo are acted on, each setting an application-wide flag that addGold and
        // addQuotation read. Here the flags are only ever set to true, never cleared.
        ApiUtils.getUser().findShowNavigation(PhoneInfo.getInstance().getVersionName(getContext()), new JsonCallback<RequestBean<List<String>>>() {
            @Override
            public void onSuccess(RequestBean<List<String>> bean, Call call, Response response) {
                // A null body, empty list or error falls back to Home and Mine only; that path
                // fetches neither price nor cart.
                if (bean == null || ArrayUtils.listIsNull(bean.getData())) {
                    setLocalPager();
                    return;
                }
                int navNums = bean.getData().size();
                for (int i = 0; i < navNums; i++) {
                    if (bean.getData().get(i).equals("goldInvest")) {
                        //黄金投资导航栏
                        BaseApplication.getInstance().setGOLDINVEST(true);
                    }
                    if (bean.getData().get(i).equals("marketInfo")) {
                        //行情资讯导航栏
                        BaseApplication.getInstance().setMARKETINFO(true);
                    }
                }
                // Price and cart are fetched here because onResume skips them while mHomeFragment
                // is still null.
                setNetworkPager();
                getCurrentPrice();
                refreshShopping();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                setLocalPager();
            }
        });
    }

    private void setLocalPager() {
        addHome();
        addMine();
        setListener();
        findMyMessage();
    }

    /**
     * Tab order is Home, Gold, Quotation, Mine, with Gold and Quotation added only when their
     * flags are set.
     */
    private void setNetworkPager() {
        addHome();
        addGold();
        addQuotation();
        addMine();
        setListener();
        findMyMessage();
    }

    private void setListener() {
        // isSelectTab decides whether a tap may switch tabs; returning false keeps the current
        // tab.
        mBottomNavBar.setViewPager(getSupportFragmentManager(), mViewPager, true, new BottomNavBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int position) {
                String className = mBottomNavBar.getSelectClassName(position);
                if (className.equals(HomeFragment.class.getName())) {
                    StatusBarUtil.darkMode(MainActivity2.this, true);
                    return true;
                } else if (className.equals(GoldInvestmentFragment2.class.getName())) {
                    // The Gold tab needs isLoginToDOActivity to return true and then passes
                    // through checkRealNameAuth; otherwise the switch is refused.
                    if (IntentManage.getInstance().isLoginToDOActivity()) {
                        return checkRealNameAuth();
                    } else {
                        return false;
                    }
                } else if (className.equals(MarketQuotationsFragment.class.getName())) {
                    StatusBarUtil.darkMode(MainActivity2.this, true);
                    return true;
                } else if (className.equals(MineFragment.class.getName())) {
                    // The Mine tab is refused unless isLoginToDOActivity returns true.
                    if (!IntentManage.getInstance().isLoginToDOActivity()) {
                        return false;
                    }
                    StatusBarUtil.darkMode(MainActivity2.this, true);
                    return true;
                }
                StatusBarUtil.darkMode(MainActivity2.this, true);
                return true;
            }
        });
    }


    /**
     * 开通可投资
     */
    private boolean isBindCloseAccountCard = false;

    /**
     * While the flag is false, this returns false and only registers a listener with AuthUtils.
     * When that listener reports success, the flag is set and the bar switches to the Gold tab
     * itself, after which taps pass straight through. The flag lives only in this activity
     * instance.
     */
    private boolean checkRealNameAuth() {
        if (isBindCloseAccountCard) {
            return true;
        }
        AuthUtils.setOnAuthListener(new AuthUtils.OnAuthListener() {
            @Override
            public void onAuthSuccess() {
                isBindCloseAccountCard = true;
                mBottomNavBar.setCurrentItem(GoldInvestmentFragment2.class);
            }
        });

        return false;
    }

    private void addMine() {
        mMineFragment = new MineFragment();
        mBottomNavBar.addTab(mMineFragment, new BottomNavBar.TabParam("我的", R.mipmap.wodezh_icon_image, R.mipmap.wodegl_icon_image));
    }


    /**
     * The fragment is created even when its tab is hidden, so price and dot updates still reach
     * it.
     */
    private void addQuotation() {
        mQuotationFragment = new GoldQuotesFragment();
        if (BaseApplication.getInstance().isMARKETINFO()) {
            mBottomNavBar.addTab(mQuotationFragment, new BottomNavBar.TabParam("行情", R.mipmap.hangqing_grey_img, R.mipmap.hangqing_img));
        }
    }

    private void addGold() {
        mGoldFragment = new GoldInvestmentFragment2();
        if (BaseApplication.getInstance().isGOLDINVEST()) {
            mBottomNavBar.addTab(mGoldFragment, new BottomNavBar.TabParam("黄金", R.mipmap.toui_grey_img, R.mipmap.touzi_img));
        }
    }


    private void addHome() {
        mHomeFragment = new HomeFragment();
        mBottomNavBar.addTab(mHomeFragment, new BottomNavBar.TabParam("金饰", R.mipmap.shangchengzh_icon_image, R.mipmap.shangchenggl_icon_image));
    }


    /**
     * return_* event types switch tabs, and return_home does so only when the event carries a
     * result. close_price_update and restart_price_update run this activity's whole onPause and
     * onResume, so a restart also repeats the version check. The message and shopping types rerun
     * their requests.
     */
    @Override
    public void onEventMainThread(EventModel model) {
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("return_home") && model.getResult() != null) {
            mBottomNavBar.setCurrentItem(HomeFragment.class);
        } else if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("return_product")) {
            mBottomNavBar.setCurrentItem(HomeFragment.class);
        } else if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("return_gold_invest")) {
            mBottomNavBar.setCurrentItem(GoldInvestmentFragment2.class);
        } else if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("return_quotation")) {
            mBottomNavBar.setCurrentItem(GoldQuotesFragment.class);
        } else if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("return_mine")) {
            mBottomNavBar.setCurrentItem(MineFragment.class);
        } else if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("close_price_update")) {
            onPause();
        } else if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("restart_price_update")) {
            onResume();
        } else if ("message_refresh".equals(model.eventType)) {
            findMyMessage();
        } else if ("shopping_refresh".equals(model.eventType)) {
            refreshShopping();
        } else if (GlobalConstant.goldPrice.equals(model.eventType)) {
            getCurrentPrice();
        }
    }

    /**
     * 刷新购物车
     */
    private void refreshShopping() {
        ApiUtils.getMall().trolleyList(new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ShoppingCartBean>> bean, Call call, Response response) {
                // An empty cart returns early, so here the bag indicator is only ever switched on,
                // never off.
                if (bean == null || ArrayUtils.listIsNull(bean.getData())) {
                    return;
                }
                if (mHomeFragment != null) {
                    mHomeFragment.onShoppingBag(true);
                }
                if (mQuotationFragment != null) {
                    mQuotationFragment.onShoppingBag(true);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; other keys return false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back presses go through a shared click counter set up with 1000 and 2.
                // onSubCount receives the presses still needed, and onClickCount fires when the
                // count is reached.
                ViewClickCount_utils.getInstance().setBackCountUtils(1000, 2).setListener(mBackCount_listener).onClick();
                return true;
        }
        return false;
    }

    private ViewClickCount_Listener mBackCount_listener = new ViewClickCount_Listener() {
        @Override
        public void onClickCount() {
            // Ends the run_time custom event begun in initView, using the same key strings
            // including the leading space. It also clears updateIsShow so the version prompt can
            // appear again.
            toHomePage();
            StatService.trackCustomEndEvent(getContext(), " run_time", "run_time");
            updateIsShow = false;
        }

        @Override
        public void onSubCount(int frequency) {
            showToast("再按" + frequency + "次退出“黄金守卫兽平台”");
        }
    };
}
