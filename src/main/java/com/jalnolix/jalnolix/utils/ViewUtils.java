/*
 * Static helpers used across the screens: intents for dialing and switching main tabs, reading the
 * channel id and share text, prompt dialogs, keyboard and WebView setup, TabLayout styling, and
 * text formatting for phone numbers, bank limits, labels, countdowns and prices. Navigation and
 * dialogs act on BaseApplication's current activity. Tab switches are requested by posting an
 * EventBus event that the main screen turns into a tab change. Price animations all share one
 * path: a start number read from the view, an end number, a decimal scale and a formatter that
 * turns each step into styled text. The only mutable state is the cached number Typeface.
 */
package com.jalnolix.jalnolix.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.coupon.InvitationRecordsItemBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.app.BaseApplication;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.decisionPop.DecisionDialog;
import com.jalnolix.jalnolix.windows.dialog.NoticeDialog;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 界面公共方法：拨号、分享文字、键盘、标签样式、提示框、切换主页标签、价格文字等。
 * 弹框和跳转都作用在当前最上层的 Activity 上(BaseApplication.getCurrentActivity)。
 * <p>
 * 价格文字的约定：priceChange 开头的方法从控件上原来的数字滚动到新数字，
 * changeText / set 开头的方法直接显示。
 */
public class ViewUtils {

    /**
     * Text colors for selected tabs, for other tabs and status text, for search highlights, and
     * for unpaid orders and the current price.
     */
    private static final int COLOR_SELECT = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_HIGHLIGHT = 0xFFFF7421;
    private static final int COLOR_RED = 0xFFE64340;
    /**
     * Length in milliseconds of every number roll-up.
     */
    private static final long NUMBER_ANIM_DURATION = 500;

    /**
     * Loaded once by setTtf.
     */
    private static Typeface mNumberTypeface;

    /*********************************** 拨号、分享 ***********************************/

    /**
     * 打开拨号盘并填好号码，由用户确认拨出(不需要拨号权限)
     */
    public static void doCallPhone(String phone) {
        // The dialer is started from the current activity, so an activity must be in the
        // foreground.
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        // The number goes into the tel: URI exactly as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 标题栏右侧图标设为客服，点击拨打客服电话
     */
    public static void openTitleService(ImageView rightImage) {
        if (rightImage == null) {
            return;
        }
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.kefu_black);
        // The number is read from the string resource through the context of the clicked view.
        rightImage.setOnClickListener(v -> doCallPhone(v.getContext().getString(R.string.customer_phone_num)));
    }

    /**
     * 网页分享链接里的一段参数转成分享文字：取 "=" 之后的部分并做 URL 解码，
     * 例如 "title=%E9%BB%84%E9%87%91" 得到 "黄金"；没有 "=" 时整段解码。
     */
    public static String getShareString(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        // Only the first '=' splits the text, so "a=b=c" decodes "b=c".
        String value = param.contains("=") ? param.substring(param.indexOf("=") + 1) : param;
        try {
            // URLDecoder also turns '+' into a space.
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            // A stray "%" that is not an escape leaves the text as it came.
            return value;
        }
    }

    /**
     * 渠道号：清单 meta-data UMENG_CHANNEL 的值，没有配置时为空串
     */
    public static String getChannelId(Context context) {
        try {
            // Meta-data is returned only with the GET_META_DATA flag; without it, metaData is
            // null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf turns a numeric meta-data value into its digits.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package.
        }
        return "";
    }

    /*********************************** 切换主页标签 ***********************************/

    /**
     * 回到主页的"金饰"首页标签
     */
    public static void goHome() {
        goMainTab("return_home");
    }

    /**
     * 回到主页的商城(金饰)商品列表标签
     */
    public static void goProductList() {
        goMainTab("return_product");
    }

    /**
     * 回到主页的"黄金"投资标签(服务器没开这个标签时停在原标签)
     */
    public static void goGoldInvestFragment() {
        goMainTab("return_gold_invest");
    }

    /**
     * 回到主页的"行情"标签
     */
    public static void goQuotation() {
        goMainTab("return_quotation");
    }

    /**
     * 回到主页的"我的"标签
     */
    public static void goMineFragment() {
        goMainTab("return_mine");
    }

    /**
     * Brings MainActivity2 back to the top (closing the screens above it) and then posts the event
     * its onEventMainThread turns into a tab switch. The switch still goes through the tab bar's
     * checks, e.g. login for 我的.
     */
    private static void goMainTab(String eventType) {
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        // On the main screen itself, or with no current activity, only the event is posted.
        // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main activity and hands
        // it the intent instead of creating a new one.
        if (activity != null && !(activity instanceof MainActivity2)) {
            Intent intent = new Intent(activity, MainActivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        // The event is posted right away, whether or not the main screen is visible yet, and the
        // same string fills both fields of the event.
        EventBus.getDefault().post(new EventModel<>(eventType, eventType));
    }

    /**
     * 需要登录的操作前调用：needLogin 为 true 且未登录时打开登录页并返回 false
     */
    public static boolean canNext(boolean needLogin) {
        // When needLogin is false, the login check is not called at all.
        return !needLogin || IntentManage.getInstance().isLoginToDOActivity();
    }

    /*********************************** 提示框 ***********************************/

    /**
     * 文章说明弹框：标题取第一篇，正文是各篇内容(网页)依次拼接，按钮"我知道了"
     */
    public static void showNoticeDialog(List<ArticleContentBean> articles) {
        if (articles == null || articles.isEmpty()) {
            return;
        }
        StringBuilder content = new StringBuilder();
        for (ArticleContentBean article : articles) {
            // Null articles and empty contents are skipped, and the rest are joined with no
            // separator.
            if (article != null && !TextUtils.isEmpty(article.getContent())) {
                content.append(article.getContent());
            }
        }
        // The title comes from the first entry even when its content was empty.
        String title = articles.get(0) == null ? "" : articles.get(0).getTitle();
        showNoticeDialog(title, StringUtils.getNewContent(content.toString()), "我知道了", true);
    }

    /**
     * 单按钮提示框，点按钮关闭
     *
     * @param isWebData true 时 content 按网页显示，false 时按普通文字显示
     */
    public static void showNoticeDialog(final String title, final String content, final String ok, final boolean isWebData) {
        // The dialog reads its texts from the data that setItemData returns, so the values are
        // captured through the final parameters.
        new NoticeDialog(BaseApplication.getInstance().getCurrentActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myTitle = title;
                data.myContent = content;
                data.myOk = ok;
                data.isWebData = isWebData;
                return data;
            }
        }.create().show();
    }

    /**
     * 未绑定银行卡提示框，"去绑卡"打开绑卡页
     */
    public static void showBindBankCardDialog() {
        showDecisionDialog(2);
    }

    /**
     * 未设置交易密码提示框，"去设置"先验证身份再设置交易密码
     */
    public static void showPayPasswordDialog() {
        showDecisionDialog(3);
    }

    /**
     * @param mode DecisionDialog's mode code, which picks the texts and the button target.
     */
    private static void showDecisionDialog(final int mode) {
        new DecisionDialog(BaseApplication.getInstance().getCurrentActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                // The mode is carried in myResId of the dialog data.
                data.myResId = mode;
                return data;
            }
        }.create().show();
    }

    /**
     * 登录成功后显示新手礼包悬浮窗(点"查看"进入我的优惠券)。
     * 每轮只弹一次(见 GlobalConstant.beginnerGiftShow)；没有悬浮窗权限时不弹。
     */
    public static void showBeginnerGift() {
        // This check comes first, so once the popup has been shown nothing more runs until the
        // flag is set back to -1.
        if (GlobalConstant.beginnerGiftShow != -1) {
            return;
        }
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Before API 23 there is no runtime overlay permission, so the check is skipped. Without
        // permission the flag stays -1, so a later call can still show the popup.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            return;
        }
        // The flag is set before the popup is shown.
        GlobalConstant.beginnerGiftShow = 1;
        WindowUtils.showPopupWindow(activity);
    }

    /*********************************** 输入框、网页、标签栏 ***********************************/

    /**
     * 设置输入类型，让输入框获得焦点并弹出软键盘。
     * 设置输入类型会重置密码遮挡，密码框调用后需要重新设置 TransformationMethod。
     *
     * @param inputType InputType 的取值，例如 3 为电话号码
     */
    public static void showKeyBoard(final EditText editText, int inputType) {
        editText.setInputType(inputType);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the cursor after any existing text.
        editText.setSelection(editText.getText().length());
        // The window may not have focus yet right after onResume, so the keyboard is asked for a
        // moment later.
        editText.postDelayed(() -> {
            // The input method manager is looked up only when the delayed action runs.
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * 姓名输入框只保留汉字和间隔号"·"，其余字符立即删掉
     */
    public static void isName(EditText editText, String text) {
        // Example: "张三a1·" becomes "张三·"; the character class keeps the common CJK ideographs and
        // the middle dot.
        String name = text.replaceAll("[^\\u4e00-\\u9fa5·]", "");
        // Text is written back only when something was removed, so running this again on the
        // result, as a text-change callback would, changes nothing and cannot loop.
        if (!name.equals(text)) {
            editText.setText(name);
            editText.setSelection(name.length());
        }
    }

    /**
     * 网页控件的通用设置，显示富文本内容时同 setWebViewSettings(webView, false)
     */
    public static void setWebViewSettings(WebView webView) {
        setWebViewSettings(webView, false);
    }

    /**
     * 网页控件的通用设置：开启 JavaScript，关闭缩放和滚动条。
     *
     * @param isUrl true 加载网页地址(按网页的 viewport 缩放到屏幕宽)；
     *              false 显示接口给的 HTML 内容(按控件宽度排版)
     */
    public static void setWebViewSettings(WebView webView, boolean isUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // With a wide viewport and overview mode, a page is scaled to the view width by its
        // viewport tag; with both off, HTML is laid out at the view width.
        settings.setUseWideViewPort(isUrl);
        settings.setLoadWithOverviewMode(isUrl);
        if (Build.VERSION.SDK_INT >= 21) {
            // Pages served over https still load their http images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * 自定义标签(含 R.id.item_tab_tv)的选中样式：选中 16sp 加粗深色，未选中 14sp 常规灰色
     */
    public static void tabTextChange(TabLayout.Tab tab, boolean isSelect) {
        tabTextChange(tab, isSelect, 16, 14);
    }

    /**
     * 同上，字号由调用方给定(sp)
     */
    public static void tabTextChange(TabLayout.Tab tab, boolean isSelect, int selectSize, int normalSize) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        // Tabs with no custom view, or whose custom view lacks item_tab_tv, are left as they are.
        TextView textView = tab.getCustomView().findViewById(R.id.item_tab_tv);
        if (textView == null) {
            return;
        }
        // The one-argument setTextSize takes sp.
        textView.setTextSize(isSelect ? selectSize : normalSize);
        textView.setTypeface(Typeface.DEFAULT, isSelect ? Typeface.BOLD : Typeface.NORMAL);
        textView.setTextColor(isSelect ? COLOR_SELECT : COLOR_NORMAL);
    }

    /**
     * 让 TabLayout 的下划线和文字一样宽，标签左右各留 10dp
     */
    public static void reflex(TabLayout tabLayout) {
        // The 10dp margin is converted to pixels with the tab layout's context.
        reflex(tabLayout, ScreenUtil.dip2px(tabLayout.getContext(), 10));
    }

    /**
     * 让 TabLayout 的下划线和文字一样宽：每个标签的宽度改成其内容宽度，左右各留 margin 像素。
     * 标签建好后调用；在布局完成后才执行。
     */
    public static void reflex(final TabLayout tabLayout, final int margin) {
        // Posted so it runs after the current layout pass, when the text and child sizes are
        // known.
        tabLayout.post(() -> {
            // The first child of a TabLayout is the strip holding one view per tab; the indicator
            // is drawn under each tab view's full width.
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                // Padding is cleared and weight set to 0 so the width set here is the one used,
                // and the margins make the gap between tabs. Example: 56px of text with a 30px
                // margin takes 116px of the strip.
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = contentWidth(tabView);
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        });
    }

    /**
     * Width of the widest visible child of a tab view: its text or its custom view.
     */
    private static int contentWidth(View tabView) {
        if (!(tabView instanceof ViewGroup)) {
            // A plain view keeps its current laid-out width.
            return tabView.getWidth();
        }
        ViewGroup group = (ViewGroup) tabView;
        int width = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth;
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // Uses the measured width of the string, rounded up, rather than the TextView's
                // own width, which can include padding or stretching.
                childWidth = (int) Math.ceil(textView.getPaint().measureText(textView.getText().toString()));
            } else {
                // Other children, such as an icon, are measured with no size limit.
                child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                childWidth = child.getMeasuredWidth();
            }
            width = Math.max(width, childWidth);
        }
        return width;
    }

    /**
     * 数字字体(assets/fonts/din.ttf)；没有该字体文件时用系统等宽粗体
     */
    public static void setTtf(Context context, TextView textView) {
        // The typeface is loaded once and reused for every later view, whichever context asked
        // first.
        if (mNumberTypeface == null) {
            try {
                mNumberTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/din.ttf");
            } catch (RuntimeException e) {
                mNumberTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
            }
        }
        textView.setTypeface(mNumberTypeface);
    }

    /*********************************** 文字 ***********************************/

    /**
     * 账户手机号中间打码：13812345678 显示为 138****5678。Views not looked up yet (null) are left
     * alone: MineFragment's onResume comes before its posted view lookup.
     */
    public static void setAccountPhone(TextView textView, String mobile) {
        if (textView == null) return;
        textView.setText(StringUtils.getHideString(mobile, 3, 4));
    }

    /**
     * 银行卡限额："单笔限额X元，单日限额Y元"
     */
    public static void setBankLimit(TextView textView, BigDecimal amountOnce, BigDecimal amountDay) {
        // Unlike the overload below, this one always shows both limits.
        textView.setText("单笔限额" + plainAmount(amountOnce) + "元，单日限额" + plainAmount(amountDay) + "元");
    }

    /**
     * 银行卡限额，类型为 2 时有限额，其他类型显示"不限额"
     */
    public static void setBankLimit(TextView textView, BigDecimal amountOnce, BigDecimal amountDay, int onceType, int dayType) {
        // Any type other than 2 shows the unlimited text for that limit.
        String once = onceType == 2 ? "单笔限额" + plainAmount(amountOnce) + "元" : "单笔不限额";
        String day = dayType == 2 ? "单日限额" + plainAmount(amountDay) + "元" : "单日不限额";
        textView.setText(once + "，" + day);
    }

    /**
     * 50000.00 gives "50000", 0.50 gives "0.5"; null gives "0".
     */
    private static String plainAmount(BigDecimal amount) {
        if (amount == null) {
            return "0";
        }
        // toPlainString is needed because stripTrailingZeros turns 50000.00 into 5E+4.
        return amount.stripTrailingZeros().toPlainString();
    }

    /**
     * 时间串的日期部分："2018-06-01 12:30:00" 得到 "2018-06-01"
     */
    public static String getJalnoLixAccrualDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // A string of ten characters or fewer is returned whole.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * 产品标签串(英文逗号分隔，如"新手专享,限购1次")的第一个标签；没有逗号时是整串
     */
    public static String getProductLabelOne(String labels) {
        return getLabel(labels, 0);
    }

    /**
     * 产品标签串的第二个标签，没有时为空串
     */
    public static String getProductLabelTwo(String labels) {
        return getLabel(labels, 1);
    }

    private static String getLabel(String labels, int index) {
        if (TextUtils.isEmpty(labels)) {
            return "";
        }
        // String.split drops trailing empty parts, so "新手专享," gives one element and the second
        // label is empty.
        String[] array = labels.split(",");
        // Each label is trimmed, so "a, b" yields "b" as the second label.
        return index < array.length ? array[index].trim() : "";
    }

    /**
     * 产品的两个标签分别显示在两个控件上，空标签的控件隐藏
     */
    public static void setProductLabel(String labels, TextView labelOne, TextView labelTwo) {
        showLabel(labelOne, getProductLabelOne(labels));
        showLabel(labelTwo, getProductLabelTwo(labels));
    }

    private static void showLabel(TextView textView, String label) {
        textView.setText(label);
        // An empty label hides its view, and a later non-empty one shows it again.
        textView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /**
     * 副标题：其中的标签用" | "隔开显示，没有副标题时隐藏
     */
    public static void setSubHead(TextView textView, String subhead) {
        if (TextUtils.isEmpty(subhead)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // Example: "a,b,c" becomes "a | b | c"; the parts are not trimmed.
        textView.setText(TextUtils.join(" | ", subhead.split(",")));
    }

    /**
     * 搜索结果标题，其中的搜索词高亮
     */
    public static void matcherSearchTitle(TextView textView, String title, String searchWord) {
        if (TextUtils.isEmpty(title)) {
            // An empty title clears the view, and an empty search word shows the title with no
            // highlight.
            textView.setText("");
            return;
        }
        if (TextUtils.isEmpty(searchWord)) {
            textView.setText(title);
            return;
        }
        SpannableString text = new SpannableString(title);
        // Pattern.quote makes the search word match literally even if it contains regex
        // characters. Matching is case-sensitive, and every occurrence is colored.
        Matcher matcher = Pattern.compile(Pattern.quote(searchWord)).matcher(title);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(COLOR_HIGHLIGHT), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    /**
     * 商城订单状态：1 待付款(红字)，2 交易关闭，3 待收货，4 已发货，5 交易完成
     */
    public static void setGoodsOrderStatus(TextView textView, int status) {
        switch (status) {
            case 1:
                textView.setText("待付款");
                break;
            case 2:
                textView.setText("交易关闭");
                break;
            case 3:
                textView.setText("待收货");
                break;
            case 4:
                textView.setText("已发货");
                break;
            case 5:
                textView.setText("交易完成");
                break;
            default:
                textView.setText("");
                break;
        }
        // Only status 1 is red; every other status, including unknown ones, is gray.
        textView.setTextColor(status == 1 ? COLOR_RED : COLOR_NORMAL);
    }

    /**
     * 商品类型：1 标准商品，2 非标商品，3 虚拟商品
     */
    public static void setGoodsType(TextView textView, int type) {
        switch (type) {
            case 1:
                textView.setText("标准商品");
                break;
            case 2:
                textView.setText("非标商品");
                break;
            case 3:
                textView.setText("虚拟商品");
                break;
            default:
                textView.setText("");
                break;
        }
    }

    /**
     * 邀请奖励记录：左边奖励名称，右边数额。2 满减券(元)，3 加息券(%)，其他为现金奖励(元)。
     */
    public static void setRewordsType(TextView detailView, TextView countView, InvitationRecordsItemBean bean) {
        // All three kinds format the amount the same way; only the label and the unit differ.
        String amount = NumberUtils.keepTwoDigits(NumberUtils.toBigDecimal(bean.getAmount()));
        switch (bean.getType()) {
            case 2:
                detailView.setText("满减券奖励");
                countView.setText("+" + amount + "元");
                break;
            case 3:
                detailView.setText("加息券奖励");
                countView.setText("+" + amount + "%");
                break;
            default:
                detailView.setText("现金奖励");
                countView.setText("+" + amount + "元");
                break;
        }
    }

    /**
     * 未支付提单的按钮：还有剩余时间时"去支付 mm:ss"，到时后"已超时"并不可点
     */
    public static void setTimeCountView(TextView textView, int seconds) {
        if (seconds > 0) {
            textView.setEnabled(true);
            // Multiplying by 1000L keeps the conversion in long, so large second counts do not
            // overflow int. Example: 125 seconds shows "去支付 02:05".
            textView.setText("去支付 " + timeParse(seconds * 1000L));
        } else {
            textView.setEnabled(false);
            textView.setText("已超时");
        }
    }

    /**
     * 倒计时文字：不足 1 小时为 mm:ss，否则 HH:mm:ss
     */
    public static String timeParse(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Example: 3725000 ms is 3725 s and gives "01:02:05", while 125000 ms gives "02:05".
            // Hours are not capped at 24.
            return String.format("%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 倒计时文字：不足 1 天为 HH:mm:ss，否则前面加"N天"
     */
    public static String timeDayParse(long millis) {
        // Negative input counts as zero and gives "00:00:00". Example: 90061000 ms is 90061 s,
        // which is one day plus 3661 s, giving "1天01:01:01".
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        String time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /*********************************** 价格 ***********************************/

    /**
     * 整数从 start 滚动到 end(如金豆数)
     */
    public static void priceChange(final TextView textView, int end, int start) {
        // The argument order is end before start. Scale 0 shows whole numbers, and the formatter
        // leaves the text plain.
        animateNumber(textView, new BigDecimal(start), new BigDecimal(end), 0, number -> number);
    }

    /**
     * 价格(两位小数)从控件上原来的数字滚动到 price
     */
    public static void priceChange(TextView textView, String price) {
        // The start is whatever number the view shows now, so on a view showing no number the
        // first call counts up from 0.
        animateNumber(textView, shownNumber(textView), NumberUtils.toBigDecimal(price), 2, number -> number);
    }

    /**
     * 价格滚动到 price，小数点前的数字 16sp
     */
    public static void priceChange16Before(TextView textView, String price) {
        // Only the integer part is enlarged, on every frame as well as the last.
        animateNumber(textView, shownNumber(textView), NumberUtils.toBigDecimal(price), 2, number -> sizeBeforePoint(number, 16));
    }

    /**
     * 合计金额滚动到 price，后接"元"
     */
    public static void priceChangeLeft(TextView textView, String price) {
        // shownNumber removes the "元" suffix again on the next call, so each call rolls on from
        // the last total shown.
        animateNumber(textView, shownNumber(textView), NumberUtils.toBigDecimal(price), 2, number -> number + "元");
    }

    /**
     * 直接显示价格，小数点前的数字 16sp
     */
    public static void changeText16Before(TextView textView, String price) {
        // No animation: the price string is shown as given, without reformatting.
        textView.setText(sizeBeforePoint(price, 16));
    }

    /**
     * 商品价格：价格后接"元"，"元"为 12sp
     */
    public static void changeTextGoods(TextView textView, String price) {
        SpannableString text = new SpannableString(price + "元");
        // The span starts at price.length(), so only the appended suffix changes size and the
        // price keeps the view's size.
        text.setSpan(new AbsoluteSizeSpan(12, true), price.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * 金价：价格后接"元/克"，"元/克"为 size(sp)
     */
    public static void changeTextSize(TextView textView, String price, int size) {
        SpannableString text = new SpannableString(price + "元/克");
        text.setSpan(new AbsoluteSizeSpan(size, true), price.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * 当前金价：价格红色 28sp，后接黑色 18sp 的"元/克"
     */
    public static void setCurrentPriceRed28toBlack18(TextView textView, String price) {
        SpannableString text = new SpannableString(price + "元/克");
        int end = price.length();
        // The first pair of spans covers only the price, from 0 to end; the second pair covers
        // only the unit.
        text.setSpan(new ForegroundColorSpan(COLOR_RED), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(28, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(0xFF000000), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(18, true), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * 商品金额 = 单价 × 数量，如"¥560.00"
     */
    public static void setOrderPrice(TextView textView, int count, BigDecimal price) {
        // Example: a unit price of 280.00 and a count of 2 give 560.00 after the currency sign,
        // and a null price gives 0.
        textView.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(multiply(price, count)));
    }

    /**
     * 商品克重 = 单件克重 × 数量，如"克重：7.5克"
     */
    public static void setOrderGram(TextView textView, int count, BigDecimal gram) {
        textView.setText("克重：" + NumberUtils.keepFiveDigits(multiply(gram, count)) + "克");
    }

    /**
     * 下单页商品合计 = 单价 × 数量，如"560.00元"
     */
    public static void setOrderInfo(TextView textView, int count, BigDecimal price) {
        textView.setText(NumberUtils.keepTwoDigits(multiply(price, count)) + "元");
    }

    private static BigDecimal multiply(BigDecimal value, int count) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        // new BigDecimal(count) is exact, so the product keeps the price's scale before
        // formatting.
        return value.multiply(new BigDecimal(count));
    }

    /**
     * Makes the digits before the decimal point of "280.50" size sp; the rest keeps the view's
     * size.
     */
    private static CharSequence sizeBeforePoint(String number, int size) {
        SpannableString text = new SpannableString(number);
        int point = number.indexOf('.');
        int end = point < 0 ? number.length() : point;
        // A number that starts with '.' leaves end at 0, so no span is set.
        if (end > 0) {
            text.setSpan(new AbsoluteSizeSpan(size, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * The number the view shows now, read from its digits ("280.50元" gives 280.50); 0 when it
     * shows none.
     */
    private static BigDecimal shownNumber(TextView textView) {
        // Every character except digits, '.' and '-' is dropped, so "¥1,280.50" reads as 1280.50;
        // empty text or two dots fail to parse and give 0.
        String digits = textView.getText().toString().replaceAll("[^0-9.\\-]", "");
        try {
            return new BigDecimal(digits);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Builds the text for one step of a number animation.
     */
    private interface NumberText {
        CharSequence make(String number);
    }

    /**
     * Counts the view's number from start to end in NUMBER_ANIM_DURATION, with scale decimals; the
     * last frame shows end exactly.
     */
    private static void animateNumber(final TextView textView, final BigDecimal start, final BigDecimal end, final int scale, final NumberText numberText) {
        // Example: an end of 280.505 with scale 2 gives "280.51".
        final String endText = end.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        // compareTo ignores scale, so 280.5 and 280.50 count as equal and the text is simply set.
        if (start.compareTo(end) == 0) {
            textView.setText(numberText.make(endText));
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(NUMBER_ANIM_DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // The final frame writes endText itself, so rounding during the interpolation cannot
            // leave a slightly different last value.
            if (fraction >= 1f) {
                textView.setText(numberText.make(endText));
                return;
            }
            // Example: start 100, end 200 and fraction 0.25 give 125, shown as "125.00" with scale
            // 2. new BigDecimal(float) keeps the float's exact binary value, and setScale rounds
            // it away.
            BigDecimal value = start.add(end.subtract(start).multiply(new BigDecimal(fraction)));
            textView.setText(numberText.make(value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()));
        });
        animator.start();
    }
}
