package com.jalnolix.jalnolix.mall;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.AppTestCase;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the jewellery mall tests: a tall screen (so lists lay out every row), taps on what a
 * user sees, the latest toast and popup, and the app's own calls to fill the bag and the addresses.
 */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class MallTestCase extends AppTestCase {
    protected static final String PHONE = "13800001234";

    /**
     * Starts the app from its launcher, closes the newcomer gift the home tab may offer, and opens
     * the screen with the app's own navigation call from the screen on top; what the main screen
     * started on its own before (permission requests and the like) is passed over.
     */
    protected <T extends Activity> T open(Runnable navigation) {
        launchApp();
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0, quiet = 0; i < 100 && quiet < 3; i++) {
            idle(50);
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && texts(p.getContentView()).contains("新手礼包 立即领取")) {
            tap(p.getContentView(), "关闭");
        }
        return next(navigation);
    }

    /** Opens a screen with the app's own navigation call from the screen on top. */
    protected <T extends Activity> T next(Runnable navigation) {
        Activity top = BaseApplication.getInstance().getCurrentActivity();
        while (shadowOf(top).getNextStartedActivity() != null) {
        }
        navigation.run();
        return startNext(top);
    }

    /** The visible texts of a view tree, joined by "|". */
    protected static String texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return String.join("|", out);
    }

    protected static String texts(Activity a) {
        return String.join("|", visibleTexts(a));
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the visible text (exact match) as a user would: on the nearest view that handles taps. */
    protected void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no visible \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(100);
    }

    protected void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    protected void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text of the latest toast, whether plain or with its own view. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String s = ShadowToast.getTextOfLatestToast();
        return s != null && !s.isEmpty() ? s : t.getView() == null ? "" : texts(t.getView());
    }

    /** Waits for a toast with this text; on timeout tells which toast came instead. */
    protected void waitToast(String text) {
        try {
            waitFor("toast " + text, () -> toast().equals(text));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", latest: " + toast());
        }
    }

    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) throw new AssertionError("no popup showing");
        return p.getContentView();
    }

    /** Waits for a popup showing this text. */
    protected void waitPopup(String text) {
        waitFor("popup with " + text, () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && texts(p.getContentView()).contains(text);
        });
    }

    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        return d.getWindow().getDecorView();
    }

    /** Runs one of the app's calls and waits for its answer; returns the error or "". */
    protected String call(java.util.function.Consumer<JsonCallback<RequestBean<Object>>> request) {
        final String[] done = {null};
        request.accept(new JsonCallback<RequestBean<Object>>() {
            @Override
            public void onSuccess(RequestBean<Object> r, Call call, Response response) {
                done[0] = "";
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                done[0] = String.valueOf(e.getMessage());
            }
        });
        waitFor("answer", () -> done[0] != null);
        return done[0];
    }

    /** Puts goods in the logged-in user's bag through the app's own call. */
    protected void addToBag(long skuId, int quantity) {
        String error = call(cb -> ApiUtils.getMall().shoppingTrolley(skuId, quantity, cb));
        if (!error.isEmpty()) throw new AssertionError(error);
    }

    /** Saves a shipping address through the app's own call and returns its id. */
    protected long addAddress() {
        AddressBean a = new AddressBean().setName("张三").setMobile(PHONE).setProvince("330000")
                .setCity("330100").setArea("330102").setAddress("解放路1号");
        String error = call(cb -> ApiUtils.getMall().saveAddress(a, cb));
        if (!error.isEmpty()) throw new AssertionError(error);
        List<stubserver.State.Address> list = server.state().addresses;
        return list.get(list.size() - 1).id;
    }

    /** Places a jewellery order through the app's own call, with the invoice title chosen (0: none); returns its number. */
    protected String placeOrder(long skuId, int quantity, long addressId, int invoiceId) {
        int before = server.state().orders.size();
        String json = "[{\"skuId\":" + skuId + ",\"quantity\":" + quantity + "}]";
        String error = call(cb -> ApiUtils.getPay().mallOrderRequest(json, addressId, invoiceId, addressId, 0, cb));
        if (!error.isEmpty()) throw new AssertionError(error);
        return server.state().orders.get(before).orderNo;
    }
}
