package com.jalnolix.jalnolix.ladingBill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillPayStatusBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.widget.password.PayEditText;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;


import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the lading-bill tests: a user with a pay password, bills bought through the app's own call. */
abstract class BillTestCase extends AppTestCase {
    static final String PAY_PASSWORD = "123456";

    /**
     * Logs in a user with a pay password (and a settlement card when asked) and starts the app from
     * its launcher: returns the main screen, from which IntentManage opens the screens under test, as
     * the Mine tab would.
     */
    Activity startLoggedIn(String phone, boolean settlementCard) {
        server.sessionFor(phone, "abc12345");
        State.User u = server.state().users.get(phone);
        u.payPassword = PAY_PASSWORD;
        if (settlementCard) addCard(phone, 2, null);
        loginAs(phone);
        Activity main = launchApp();
        // The home tab offers the new user the newcomer gift; the user closes it.
        waitFor("newcomer gift", () -> popup() != null && texts(popup()).contains("新手礼包 立即领取"));
        clickText(popup(), "关闭");
        idle(100);
        return main;
    }

    /** Binds a card to the user (type 1 pay card with its single-payment limit, 2 settlement card). */
    void addCard(String phone, int type, java.math.BigDecimal amountOnce) {
        State.BankCard c = new State.BankCard();
        c.memberId = server.state().users.get(phone).id;
        c.id = type + c.memberId;
        c.cardType = type;
        c.bankName = "中国银行";
        c.cardNo = "6217000000001234";
        c.amountOnce = amountOnce;
        c.amountDay = amountOnce;
        server.state().bankCards.add(c);
    }

    /** Runs an IntentManage call from the current screen and starts the screen it asks for. */
    <T extends Activity> T open(Runnable intentCall) {
        Activity current = BaseApplication.getInstance().getCurrentActivity();
        while (shadowOf(current).getNextStartedActivity() != null) {
            // what the screens started on their own before (permission requests and the like)
        }
        intentCall.run();
        return startNext(current);
    }

    /** Buys one portion of the product through the app's own call; the bill waits for payment. */
    String unpaidBill(String productId) {
        final String[] no = {null};
        ApiUtils.getPay().payTbill(productId, 1, 0, 0, 0, new JsonCallback<RequestBean<BillPayStatusBean>>() {
            @Override
            public void onSuccess(RequestBean<BillPayStatusBean> r, Call call, Response response) {
                no[0] = r.getData().getOrderNo();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                no[0] = "refused: " + e;
            }
        });
        waitFor("bill bought", () -> no[0] != null);
        if (no[0].startsWith("refused")) throw new AssertionError(no[0]);
        return no[0];
    }

    /** A bill bought and paid (by the billing side). */
    String heldBill() {
        String no = unpaidBill("502");
        server.markPaid(no);
        return no;
    }

    /** Sends one of the app's own calls answering a string (a number) and waits for it. */
    String send(java.util.function.Consumer<JsonCallback<RequestBean<String>>> call) {
        final String[] out = {null};
        call.accept(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> r, Call c, Response response) {
                out[0] = r.getData();
            }

            @Override
            public void onError(Call c, Response response, Exception e) {
                out[0] = "refused: " + e;
            }
        });
        waitFor("answer", () -> out[0] != null);
        if (out[0].startsWith("refused")) throw new AssertionError(out[0]);
        return out[0];
    }

    /** Sells a held bill through the app's call; returns the sale number. */
    String sell(String no) {
        return send(cb -> ApiUtils.getPay().billSale(no, PAY_PASSWORD, cb));
    }

    /** Leases a held bill back for the product's lease option; returns the lease number. */
    String leaseBack(String no, int leaseId) {
        return send(cb -> ApiUtils.getBill().tbillLeaseback(no, leaseId, "", PAY_PASSWORD, cb));
    }

    /** Asks for the bill's gold by express; returns the extraction number (its fee unpaid). */
    String extractByExpress(String no) {
        return send(cb -> ApiUtils.getBill().extractGoldPay("张三", "13800000000", "浙江省-杭州市-西湖区-文三路1号", PAY_PASSWORD, no, cb));
    }

    /** The screen the activity started (taken off its queue), by short class name. */
    static String started(Activity a) {
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** The content of the latest popup window, or null when none showed. */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? null : w.getContentView();
    }

    /** The latest popup holds a view with this id. */
    static boolean popupHas(int id) {
        return popup() != null && popup().findViewById(id) != null;
    }

    /** Types the pay password into the latest pay popup. */
    void enterPayPassword(String password) {
        idle(300);
        PayEditText et = popup().findViewById(R.id.window_pay_password_et);
        for (char c : password.toCharArray()) et.add(String.valueOf(c));
        idle(300);
    }

    /** The laid-out row of a RecyclerView at the position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the screen, looked up without the screen's findViewById (which binds clicks to the screen). */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity a, int id) {
        return (V) a.getWindow().getDecorView().findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** The visible texts under a view (a dialog's or popup's). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Clicks the visible view under root showing exactly this text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        v.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The content of the latest dialog. */
    static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Touches a text (this id) of the row at the position of the list in the latest popup, as a finger would. */
    void touchPopupRow(int listId, int position, int textId) {
        ListView lv = popup().findViewById(listId);
        waitFor("popup rows", () -> lv.getChildCount() > position);
        touch(lv.getChildAt(position).findViewById(textId));
    }

    static boolean shows(Activity a, String part) {
        for (String t : visibleTexts(a)) if (t.contains(part)) return true;
        return false;
    }

    static String nextScreen(Activity a) {
        android.content.Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }
}
