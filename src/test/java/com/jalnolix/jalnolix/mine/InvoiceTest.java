/*
 * Drives the invoice form against the stub server. Addresses and invoices are seeded into or read
 * from `server.state()`, and `InvoiceUtils.checkInvoice` opens the form, which each test then
 * takes with `startNext`. With a first argument of 0 the call opens the fill-in form, and with 1
 * plus a saved invoice id it opens the list of saved titles. The tests check what reaches the stub
 * after submission and which fields the form shows, hides or disables.
 */
package com.jalnolix.jalnolix.mine;

import android.app.Activity;
import android.view.View;

import com.app.data.bean.api.mall.AddressBean;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mall.invoice.FillInTheInvoiceActivity;
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceTitleActivity;
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceUtils;
import com.jalnolix.jalnolix.activities.mine.setting.MyAddressActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.jalnolix.jalnolix.mine.Ui.row;
import static com.jalnolix.jalnolix.mine.Ui.text;
import static com.jalnolix.jalnolix.mine.Ui.v;
import static com.jalnolix.jalnolix.mine.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fill in a company invoice with an address picked from the list, choose it again from the titles, see an order's invoice. */
public class InvoiceTest extends AppTestCase {
    private static final String PHONE = "13800000001";

    @Test
    public void companyInvoiceIsSavedThenChosenFromTheTitles() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        State.Address a = seedAddress();
        // No address is passed, so the address must be picked from the list before a company
        // invoice can be saved.
        InvoiceUtils.checkInvoice(0, "黄金饰品", null, "", 0);
        FillInTheInvoiceActivity fill = startNext(host);
        assertTrue(visibleTexts(fill).contains("黄金饰品"));
        v(fill, R.id.mInvoiceAddress).performClick();
        MyAddressActivity pick = startNext(fill);
        waitFor("addresses", () -> row(pick.getWindow().getDecorView(), R.id.activity_my_address_lv, 0) != null);
        // Tapping the address row picks it and closes the picker, and the fill-in form then shows
        // name and mobile separated by two spaces.
        row(pick.getWindow().getDecorView(), R.id.activity_my_address_lv, 0).findViewById(R.id.item_rv_address_layout).performClick();
        assertTrue(pick.isFinishing());
        idle(100);
        assertTrue(visibleTexts(fill).contains("李四  13900000002"));

        v(fill, R.id.invoice_company_rb).performClick();
        type(fill.getWindow().getDecorView(), R.id.invoice_title, "杭州某某有限公司");
        type(fill.getWindow().getDecorView(), R.id.invoice_duty_num, "91330100MA2A000000");
        v(fill, R.id.mFillInvoiceCommit).performClick();
        waitFor("saved", fill::isFinishing);
        State.Invoice saved = server.state().invoices.get(0);
        // Choosing the company option stores `invoiceType` 2 together with the typed tax number.
        assertEquals(2, saved.invoiceType);
        assertEquals("91330100MA2A000000", saved.dutyParagraph);

        // Reopens from the titles list using the id of the invoice just saved.
        InvoiceUtils.checkInvoice(1, "黄金饰品", null, "", (int) saved.id);
        InvoiceTitleActivity titles = startNext(fill);
        View decor = titles.getWindow().getDecorView();
        waitFor("titles", () -> row(decor, R.id.mInvoiceTitleRv, 0) != null);
        assertEquals("杭州某某有限公司", text(row(decor, R.id.mInvoiceTitleRv, 0), R.id.item_rv_base_title));
        row(decor, R.id.mInvoiceTitleRv, 0).performClick();
        assertTrue(titles.isFinishing());
        // Picking a title closes the list and opens the fill-in form again, prefilled with the tax
        // number and with the title section visible.
        FillInTheInvoiceActivity again = startNext(titles);
        assertEquals("91330100MA2A000000", text(again.getWindow().getDecorView(), R.id.invoice_duty_num));
        assertEquals(View.VISIBLE, v(again, R.id.invoice_title_layout).getVisibility());
    }

    @Test
    public void orderInvoiceHistoryIsReadOnly() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        State.Invoice i = new State.Invoice();
        i.memberId = server.state().users.get(PHONE).id;
        i.id = 900;
        i.invoiceTitle = "杭州某某有限公司";
        i.dutyParagraph = "91330100MA2A000000";
        i.invoiceType = 2;
        i.email = "a@b.cn";
        server.state().invoices.add(i);
        State.Order o = new State.Order();
        o.memberId = i.memberId;
        o.orderNo = "M20190101";
        o.orderType = State.Order.MALL;
        // The order finds its invoice through `appliedInvoiceId`, which must equal the seeded
        // invoice's `id` (900).
        o.appliedInvoiceId = 900;
        o.invoiceAddress = seedAddress();
        server.state().orders.add(o);

        IntentManage.getInstance().toInvoiceHistory("M20190101");
        FillInTheInvoiceActivity history = startNext(host);
        waitFor("history", () -> visibleTexts(history).contains("a@b.cn"));
        assertTrue(visibleTexts(history).contains("黄金饰品"));
        assertTrue(visibleTexts(history).containsAll(java.util.List.of("文三路1号", "李四  13900000002",
                "杭州某某有限公司", "91330100MA2A000000")));
        // History mode is read-only: the submit button is gone and the email field cannot be
        // edited.
        assertEquals(View.GONE, v(history, R.id.mFillInvoiceCommit).getVisibility());
        assertFalse(v(history, R.id.invoice_email).isEnabled());
    }

    @Test
    public void addressTitleAndTaxNumberAreChecked() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        InvoiceUtils.checkInvoice(0, "黄金饰品", null, "", 0);
        // Without an address, submission stops at the address check before the title is looked at.
        FillInTheInvoiceActivity noAddress = startNext(host);
        v(noAddress, R.id.mFillInvoiceCommit).performClick();
        assertEquals("请选择发票寄送地址", ShadowToast.getTextOfLatestToast());

        AddressBean address = new AddressBean();
        // Only the id is set on the bean, and it must match a seeded address for the save at the
        // end to succeed.
        address.setId(seedAddress().id);
        InvoiceUtils.checkInvoice(0, "黄金饰品", address, "", 0);
        FillInTheInvoiceActivity fill = startNext(noAddress);
        View commit = v(fill, R.id.mFillInvoiceCommit);
        // The title section starts hidden, because the personal type is the default, and appears
        // only after the company option is chosen.
        assertEquals(View.GONE, v(fill, R.id.invoice_title_layout).getVisibility());
        v(fill, R.id.invoice_company_rb).performClick();
        commit.performClick();
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        type(fill.getWindow().getDecorView(), R.id.invoice_title, "杭州某某有限公司");
        commit.performClick();
        // Title and tax number are checked in that order, and neither failure reaches the server.
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().invoices.isEmpty());

        v(fill, R.id.invoice_personage_rb).performClick();
        assertEquals(View.GONE, v(fill, R.id.invoice_title_layout).getVisibility());
        commit.performClick();
        waitFor("saved", fill::isFinishing);
        // A personal invoice is saved with the fixed title `个人` and no typed title.
        assertEquals("个人", server.state().invoices.get(0).invoiceTitle);
    }

    static Object listener(View v) {
        try {
            java.lang.reflect.Method m = View.class.getDeclaredMethod("getListenerInfo");
            m.setAccessible(true);
            Object li = m.invoke(v);
            java.lang.reflect.Field f = li.getClass().getDeclaredField("mOnClickListener");
            f.setAccessible(true);
            return f.get(li);
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Seeds one address for the logged-in user with fixed id 700 and returns it, so callers can
     * link it to an order or pass its id to the form.
     */
    private State.Address seedAddress() {
        State.Address a = new State.Address();
        a.memberId = server.state().users.get(PHONE).id;
        a.id = 700;
        a.name = "李四";
        a.mobile = "13900000002";
        a.province = "330000";
        a.provinceName = "浙江省";
        a.city = "330100";
        a.cityName = "杭州市";
        a.area = "330106";
        a.areaName = "西湖区";
        a.address = "文三路1号";
        server.state().addresses.add(a);
        return a;
    }
}
