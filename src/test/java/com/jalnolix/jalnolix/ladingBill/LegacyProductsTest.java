/*
 * Exercises the wallet product page for product 501: its price, footer links, purchase records,
 * and an order paid with the pay password. It then covers the assets, reservation-record and
 * waiting-payment screens. goldLease places a lease through the app's own API client and holds the
 * test until the callback hands back the order number. Tests then either pass that number to
 * server.markPaid or leave the order unpaid, which decides whether it appears among holdings or on
 * the waiting list. Rows are read by building them with the adapter's getView, so they can be
 * checked whether or not they are laid out on screen.
 */
package com.jalnolix.jalnolix.ladingBill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillPayStatusBean;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.data.bean.api.products.ProductInfoNewBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.products.jalnolixWallet.JalnoLixWalletFootView;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet product page with its records and order, and the older assets and investment screens. */
public class LegacyProductsTest extends BillTestCase {

    /** A gold lease of 1 g for 30 days, placed through the app's own call (unpaid). */
    private String goldLease() {
        // A one-element array lets the anonymous callback store the order number, because locals
        // captured by an inner class must be effectively final.
        final String[] no = {null};
        ApiUtils.getPay().goldPlaceOrder("102", "1", "21", 2, 0L, 0, 0, 0, new JsonCallback<RequestBean<BillPayStatusBean>>() {
            @Override
            public void onSuccess(RequestBean<BillPayStatusBean> r, Call call, Response response) {
                no[0] = r.getData().getOrderNo();
            }
        });
        // The call returns before the reply, so the order number exists only once this wait ends.
        waitFor("lease placed", () -> no[0] != null);
        return no[0];
    }

    private static ListView list(Activity a) {
        // Every list-based screen in this class shows its rows in the include_lv list.
        return view(a, R.id.include_lv);
    }

    /** The wallet product shows its price, its buyers' records, and its order waits for payment after the pay password. */
    @Test
    public void walletProductRecordsAndOrder() {
        startLoggedIn("13800000461", true);
        // A paid 501 bill gives the product a buyer's record for the records page to show at
        // 310.20元/克.
        server.markPaid(unpaidBill("501"));
        Activity wallet = open(() -> IntentManage.getInstance().toJalnoLixWalletActivity("501", ""));
        waitFor("price", () -> "310.20元".equals(text(wallet, R.id.include_pay_insure_price_tv)));
        assertTrue(shows(wallet, "稳健宝"));

        ListView detail = list(wallet);
        // Selecting the last row brings the footer into the list's children, so its labels can be
        // found; the idle lets the scroll settle.
        detail.setSelection(detail.getCount() - 1);
        idle(100);
        // Each row holds a footer label, the started screen's class name after .activities., and
        // text that the Id extra must contain, or null where Id is not checked.
        String[][] footer = {{"安全保障", "web.SafetyInstanceActivity", "app_security"}, {"常见问题", "mine.setting.HelpCenterActivity", null},
                {"稳健宝示例", "web.WebSafeGoldActivity", "steady_gold.html?productId=501"}, {"稳健宝介绍", "web.WebSafeGoldActivity", "steady_introduction.html"}};
        for (String[] row : footer) {
            touch(find(detail, row[0]));
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the screen started by its own touch.
            Intent next = shadowOf(wallet).getNextStartedActivity();
            assertEquals(row[0], ".activities." + row[1], next.getComponent().getShortClassName());
            assertTrue(row[0], row[2] == null || next.getStringExtra("Id").contains(row[2]));
        }
        touch(find(detail, "历史抢购记录"));
        Activity records = startNext(wallet);
        // The records page gets the product id through the same Id extra that the footer links
        // use.
        assertEquals("501", records.getIntent().getStringExtra("Id"));
        waitFor("records", () -> list(records).getAdapter().getCount() > 0);
        assertTrue(texts(list(records).getAdapter().getView(0, null, list(records))).contains("310.20元/克"));

        view(wallet, R.id.include_pay_insure_buy_tv).performClick();
        waitFor("order screen", () -> nextScreen(wallet) != null);
        Activity order = startNext(wallet);
        assertTrue(shows(order, "1克"));
        assertTrue(shows(order, "310.20元"));
        CheckBox agreement = view(order, R.id.activity_gold_buy_insure_agreement_cb);
        agreement.setChecked(false);
        // With the agreement unticked, the buy tap is refused at once, so the toast is read
        // without waiting.
        view(order, R.id.activity_gold_buy_insure_buy_tv).performClick();
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        agreement.setChecked(true);
        view(order, R.id.activity_gold_buy_insure_buy_tv).performClick();
        // After the pay password, the result screen opens, yet the new bill's status is still 0.
        enterPayPassword(PAY_PASSWORD);
        waitFor("result", () -> nextScreen(order) != null);
        assertEquals(".activities.pay.payResult.PayResultActivity", nextScreen(order));
        // Index 1, because the paid bill made at the start of the test is entry 0.
        State.Bill bought = server.state().bills.get(1);
        assertEquals("501", bought.productId);
        assertEquals(0, bought.status);
    }

    /** The wallet footer of a type 8 product without parameters drops the earlier product's rows and the 稳健宝 entries. */
    @Test
    public void walletFooterOfATypeEightProductWithoutParameters() {
        // The footer view is built directly on the launched activity, with no product fetched from
        // the server.
        JalnoLixWalletFootView foot = new JalnoLixWalletFootView(launchApp());
        // setData is called twice to check that the second product replaces the first one's single
        // parameter row rather than adding to it. Both calls pass -1.
        foot.setData(new ProductDetailBean().setProductInfoBeanNewList(List.of(new ProductInfoNewBean().setTitle("基本信息"))), -1);
        foot.setData(new ProductDetailBean().setType(8), -1);
        View footer = foot.getConvertView();
        assertEquals(0, ((ListView) footer.findViewById(R.id.activity_jalnolix_wallet_lv)).getAdapter().getCount());
        // For a type 8 product, both the 稳健宝 introduction block and the footer split view are
        // GONE.
        assertEquals(View.GONE, footer.findViewById(R.id.activity_jalnolix_wallet_stable_introduce_rl).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.activity_jalnolix_wallet_footer_split).getVisibility());
    }

    /** The assets page with its detail pages (records, wallet beans, expected rewards) shows the user's figures. */
    @Test
    public void assetsScreens() {
        startLoggedIn("13800000471", true);
        // A sold bill, a paid lease and a 20-bean record give each assets detail page one row. The
        // records page lists the sale, the wallet page the beans, and the expected-rewards page
        // the lease.
        String sold = heldBill();
        sell(sold);
        server.markPaid(goldLease());
        State.BeanRecord bean = new State.BeanRecord();
        bean.memberId = server.state().users.get("13800000471").id;
        bean.type = 1;
        bean.goldBean = 20;
        bean.remark = "签到奖励";
        server.state().beanRecords.add(bean);

        Activity assets = open(() -> IntentManage.getInstance().toGoldAssetsActivity());
        // The gram figure is compared as text, so this wait also covers the assets request
        // finishing.
        waitFor("assets", () -> "303.67".equals(text(assets, R.id.item_gold_assets_gram_tv)));
        ((CheckBox) view(assets, R.id.header_gold_assets_cb)).setChecked(false);
        // Once the header checkbox is unticked, the gram figure reads as six asterisks.
        assertEquals("******", text(assets, R.id.item_gold_assets_gram_tv));

        view(assets, R.id.header_gold_assets_detail_tv).performClick();
        Activity detail = startNext(assets);
        ListView records = view(detail, R.id.include_lv);
        waitFor("records", () -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        // The sale record names the bill number after 出售提单, tying the row to the bill sold above.
        assertTrue(texts(records.getAdapter().getView(0, null, records)).contains("出售提单" + sold));

        view(assets, R.id.gold_assets_accrual_next).performClick();
        Activity wallet = startNext(assets);
        assertTrue(shows(wallet, "黄金守卫兽平台钱包明细"));
        waitFor("beans", () -> list(wallet).getAdapter().getCount() > 0);
        assertTrue(texts(list(wallet).getAdapter().getView(0, null, list(wallet))).contains("20个"));

        view(assets, R.id.gold_assets_regular_next).performClick();
        Activity expected = startNext(assets);
        waitFor("leases", () -> list(expected).getAdapter().getCount() > 0);
        assertTrue(texts(list(expected).getAdapter().getView(0, null, list(expected))).contains("金条体验版"));
    }

    /** The reservation records list a held lease, whose detail shows it. */
    @Test
    public void investRecordAndDetail() {
        startLoggedIn("13800000472", true);
        String no = goldLease();
        // The lease is paid before the records open, so it is listed under the default tab.
        server.markPaid(no);
        Activity records = open(() -> IntentManage.getInstance().toInvestRecordActivity());
        waitFor("records", () -> list(records).getAdapter().getCount() > 0);
        android.view.View row = list(records).getAdapter().getView(0, null, list(records));
        assertTrue(texts(row).contains("金条体验版"));
        // The row was built by getView and is not attached to the window, so the click is
        // performed on it directly.
        row.findViewById(R.id.item_income_pay_detail_ll).performClick();
        Activity detail = startNext(records);
        waitFor("detail", () -> shows(detail, "金条体验版"));
        assertTrue(shows(detail, no));

        // The right-hand tab shows the empty text, because this user's only lease is not listed
        // there.
        touch(view(records, R.id.activity_invest_record_right_rb));
        waitFor("ended tab", () -> shows(records, "无任何记录"));
    }

    /** An unpaid lease is listed as waiting; its detail goes to the H5 cashier after the pay password, still unpaid. */
    @Test
    public void payWaitingListAndDetail() {
        startLoggedIn("13800000473", true);
        // The lease is left unpaid so that it appears on the waiting list.
        String no = goldLease();
        Activity waiting = open(() -> IntentManage.getInstance().toPayWaitingActivity());
        waitFor("orders", () -> list(waiting).getAdapter().getCount() > 0);
        android.view.View row = list(waiting).getAdapter().getView(0, null, list(waiting));
        assertTrue(texts(row).contains("金条体验版"));
        row.findViewById(R.id.item_income_pay_detail_ll).performClick();
        Activity detail = startNext(waiting);
        waitFor("detail", () -> shows(detail, "金条体验版"));
        view(detail, R.id.include_bottom_pay_buy_tv).performClick();
        enterPayPassword(PAY_PASSWORD);
        waitFor("cashier", () -> nextScreen(detail) != null);
        assertEquals(".activities.web.WebPayGoldActivity", nextScreen(detail));
        // A null payTime shows the order is still unpaid after reaching the H5 cashier.
        assertEquals(null, server.state().order(no).payTime);
    }
}
