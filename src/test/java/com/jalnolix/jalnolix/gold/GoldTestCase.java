package com.jalnolix.jalnolix.gold;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.app.framework.app.BaseApplication;
import com.jalnolix.jalnolix.AppTestCase;

import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the gold lease, order and cashier tests: the user taps what they see on any shown
 * window (screen, popup or dialog, the topmost first) and reads all the texts shown. The screen is
 * a tall phone's, so lists of a few orders show whole.
 */
@Config(qualifiers = "w360dp-h1000dp")
public abstract class GoldTestCase extends AppTestCase {

    /** The root views of the shown windows, topmost first; those of closed screens left out. */
    static List<View> windows() {
        List<View> roots = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            android.content.Context c = root.getContext();
            while (!(c instanceof android.app.Activity) && c instanceof android.content.ContextWrapper) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (!(c instanceof android.app.Activity) || !((android.app.Activity) c).isFinishing()) roots.add(0, root);
        }
        return roots;
    }

    /** The first shown view with exactly this text, in the topmost window holding one. */
    static TextView find(String text) {
        for (View root : windows()) {
            TextView v = find(root, text);
            if (v != null) return v;
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (!shown(view)) return null;
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the shown text (or the row holding it), then lets the app answer. */
    protected void tap(String text) {
        View v = find(text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\": " + shownTexts());
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Runs the main looper until no request of the app is under way any more. */
    protected void settle() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 3; i++) {
            idle(50);
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Types digits on the shown digit keypad and closes it with its confirm key. */
    protected void typeOnKeypad(String digits) {
        for (char c : digits.toCharArray()) tap(String.valueOf(c));
        tap("完成");
    }

    /** Fails unless every text is shown somewhere. */
    protected static void assertShows(String... texts) {
        List<String> shown = shownTexts();
        for (String t : texts) {
            if (!shown.contains(t)) throw new AssertionError("\"" + t + "\" is not shown: " + shown);
        }
    }

    /** All texts on all shown windows, topmost window first. */
    static List<String> shownTexts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) collectTexts(root, out);
        return out;
    }

    /** Visible, and not a page of a ViewPager other than the one in view (where its scroll ends). */
    private static boolean shown(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        return !(view.getParent() instanceof ViewPager) || view.getLeft() == ((ViewPager) view.getParent()).getCurrentItem() * view.getWidth();
    }

    /** Types into the shown field with this hint. */
    protected void type(String hint, String text) {
        TextView field = find(hint);
        if (field == null) throw new AssertionError("no field \"" + hint + "\": " + shownTexts());
        field.setText(text);
    }

    /**
     * Starts the app from its launcher, closes the newcomer gift the home tab may offer, and opens
     * the screen with the app's own navigation call from the screen on top; what the main screen
     * started on its own before (permission requests and the like) is passed over.
     */
    protected <T extends android.app.Activity> T open(Runnable navigation) {
        launchApp();
        settle();
        if (find("新手礼包 立即领取") != null) tap("关闭");
        android.app.Activity top = BaseApplication.getInstance().getCurrentActivity();
        while (shadowOf(top).getNextStartedActivity() != null) {
        }
        navigation.run();
        T screen = startNext(BaseApplication.getInstance().getCurrentActivity());
        settle();
        return screen;
    }

    private static void collectTexts(View view, List<String> out) {
        if (!shown(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A settlement card for the user, as binding one on the settlement-card screen leaves it. */
    protected void giveSettlementCard(String mobile) {
        State.BankCard c = new State.BankCard();
        c.memberId = server.state().users.get(mobile).id;
        c.id = "9001";
        c.cardType = 2;
        c.cardNo = "6222020011112222";
        c.name = "张三";
        server.state().bankCards.add(c);
    }

    /** A usable rate coupon (租借满10克、90天以上) of the user, as the newcomer gift gives it. */
    protected State.Coupon giveRateCoupon(String mobile) {
        State.Coupon c = new State.Coupon();
        c.memberId = server.state().users.get(mobile).id;
        c.id = 7001;
        c.name = "新人加息券";
        c.type = 3;
        c.usedCondition = "租借满10克可用";
        c.transactionAmount = 10;
        c.leasebackDays = 90;
        c.raiseYearIncome = 0.01;
        c.indateTime = "2099-12-31";
        server.state().coupons.add(c);
        return c;
    }

    /** A gold lease order of the user: 10 g of product 101 over 6 months, unpaid. */
    protected State.Order goldOrder(String mobile) {
        State.Order o = new State.Order();
        o.memberId = server.state().users.get(mobile).id;
        o.orderNo = "HJ" + System.nanoTime();
        o.orderType = State.Order.GOLD;
        o.productId = "101";
        o.productName = "足金金条";
        o.leaseId = "12";
        o.month = 6;
        o.timeTypeStr = "个月";
        o.days = 180;
        o.totalGram = new BigDecimal("10");
        o.totalAmount = new BigDecimal("3132.00");
        o.payAmount = o.totalAmount;
        o.closeType = 2;
        State.OrderItem item = new State.OrderItem();
        item.title = "足金金条";
        item.spec = "10克 6个月";
        item.num = 1;
        item.price = o.totalAmount;
        o.items.add(item);
        server.state().orders.add(o);
        return o;
    }

    /** The order, paid and out on lease since now. */
    protected State.Order renting(State.Order o) {
        o.status = 8;
        o.payTime = "2024-01-01 10:00:00";
        o.startMillis = System.currentTimeMillis();
        o.endMillis = o.startMillis + o.days * 86400000L;
        return o;
    }

    /** An address of the user in the address book. */
    protected State.Address giveAddress(String mobile) {
        State.Address a = new State.Address();
        a.memberId = server.state().users.get(mobile).id;
        a.id = 5001;
        a.name = "张三";
        a.mobile = mobile;
        a.provinceName = "广东省";
        a.cityName = "深圳市";
        a.areaName = "南山区";
        a.address = "科技园1号";
        a.isDefault = 1;
        server.state().addresses.add(a);
        return a;
    }

    /** A jewellery order of the user, shipped and waiting for receipt. */
    protected State.Order shippedMallOrder(String mobile) {
        State.Order o = new State.Order();
        o.memberId = server.state().users.get(mobile).id;
        o.orderNo = "JS" + System.nanoTime();
        o.orderType = State.Order.MALL;
        o.status = 3;
        o.payTime = "2024-01-01 10:00:00";
        o.payAmount = new BigDecimal("1999.00");
        State.OrderItem item = new State.OrderItem();
        item.title = "足金手镯";
        item.num = 1;
        item.price = o.payAmount;
        o.items.add(item);
        server.state().orders.add(o);
        return o;
    }
}
