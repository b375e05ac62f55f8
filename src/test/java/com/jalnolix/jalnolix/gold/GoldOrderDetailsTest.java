/*
 * Drives the details screen of a gold order that renting has put out on lease, with 实物寄送 delivery
 * to a stored address. The test requests an invoice by posting on the EventBus the two events the
 * invoice form would send back. It then asks to change the settlement. After the order is moved to
 * status 9 on the stub server, it reloads the screen and confirms receipt. Each step is checked
 * both on screen and on the State.Order fields the server updated.
 */
package com.jalnolix.jalnolix.gold;

import com.jalnolix.jalnolix.utils.intent.IntentManage;

import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.order.InvoiceItemBean;
import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.activities.mall.invoice.FillInTheInvoiceActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldInvestmentOrderDetailsActivity;

import androidx.test.platform.app.InstrumentationRegistry;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details of a gold lease order, an invoice for it and a change of settlement. */
public class GoldOrderDetailsTest extends GoldTestCase {
    private static final String PHONE = "13800000017";

    @Test
    public void detailsShowAddressRequestAnInvoiceAskToChangeSettlementAndConfirmReceipt() {
        loginAs(PHONE);
        State.Address address = giveAddress(PHONE);
        State.Order o = renting(goldOrder(PHONE));
        o.closeType = 1;
        o.address = address;
        GoldInvestmentOrderDetailsActivity details = open(() -> IntentManage.getInstance().toGoldInvestmentOrderDetails(o.orderNo));
        // The address line joins province, city, area and street as giveAddress stored them.
        assertShows("订单金额", o.orderNo, "10克", "6个月", "广东省深圳市南山区科技园1号", "实物寄送", "申请发票", "赚租金", "续租");

        // The invoice form opens; what it hands back (its address, then the saved title) is applied.
        tap("申请发票");
        assertEquals(FillInTheInvoiceActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        State.Invoice title = new State.Invoice();
        title.memberId = address.memberId;
        title.id = 6001;
        title.invoiceTitle = "个人";
        title.invoiceType = 1;
        // The title is stored on the server first, so the invoice id posted below refers to one
        // that exists for this member.
        server.state().invoices.add(title);
        AddressBean invoiceAddress = new AddressBean();
        invoiceAddress.setId(address.id);
        InvoiceItemBean invoice = new InvoiceItemBean();
        invoice.setId((int) title.id);
        // The address event goes before the invoice event, the order in which the invoice form
        // hands them back; the app then applies invoice 6001 to the order.
        EventBus.getDefault().post(new EventModel<>("InvoiceAddress", invoiceAddress));
        EventBus.getDefault().post(new EventModel<>("Invoice", invoice));
        settle();
        assertEquals(6001, o.appliedInvoiceId);
        assertShows("开票记录");

        tap("实物寄送");
        tap("确定");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Confirming 实物寄送 records a change request on the server.
        assertTrue(o.closeTypeChangeApplied);

        // The lease ends and the bars are sent; the user comes back and confirms receipt.
        o.status = 9;
        // Pausing and resuming make the screen load the order again and show its new status.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        settle();
        tap("确认收货");
        tap("确定");
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertShows("订单已完成，感谢你的信任");
        assertFalse(shownTexts().contains("确认收货"));
    }
}
