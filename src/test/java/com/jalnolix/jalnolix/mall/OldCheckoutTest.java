/*
 * Keeps the older checkout screens covered by opening each one with the intent it expects and
 * checking what it shows and sends. Each test logs in and saves an address through the app's
 * calls. Where the screen needs one, the test also places an order, so every screen loads real
 * data from server state. The order-entry screen is fed an item list by hand, because its
 * IntentManage method now leads elsewhere. The pay-waiting, list and address screens are reached
 * through their IntentManage calls. The checks cover the texts shown, the next screen started and
 * its extras, and the changes the screens make to server state: marking an order read and saving
 * an edited address.
 */
package com.jalnolix.jalnolix.mall;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.app.framework.app.BaseApplication;
import org.robolectric.RuntimeEnvironment;
import android.content.Intent;

import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.jalnolix.jalnolix.activities.mall.goodPayWaiting.GoodsPayWaitingActivity;
import com.jalnolix.jalnolix.activities.mall.goodsOrder.GoodsOrderActivity;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillDrawListActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SaveAddressActivity;
import com.jalnolix.jalnolix.activities.pay.order.orderDetail.GoodsOrderDetailActivity;
import com.jalnolix.jalnolix.activities.web.WebPayGoldActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;

import stubserver.State.Address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older checkout screens nothing opens any more (GoodsOrderActivity, GoodsPayWaitingActivity,
 * MallOrderFragment, SaveAddressActivity), opened by the intents their IntentManage methods send.
 */
public class OldCheckoutTest extends MallTestCase {

    @Test
    public void goodsOrderScreenShowsTheGoodsTheDefaultAddressAndTheTotal() {
        loginAs(PHONE);
        addAddress();
        // The screen is given its items directly: one bean with 5 g weight, price 1586, process
        // cost 12, freight 15 and stock 20.
        ArrayList<ItemListBean> items = new ArrayList<>();
        items.add(new ItemListBean().setGoodsGram(new BigDecimal("5")).setGoodsPrice(new BigDecimal("1586")).setNum(1)
                .setGoodsName("足金素链").setProcessCost(new BigDecimal("12")).setFreight(new BigDecimal("15")).setStock(20));
        // toGoodsOrderActivity now opens MallOrderConfirmActivity: this screen gets the intent it used to send.
        GoodsOrderActivity a = open(() -> BaseApplication.getInstance().getCurrentActivity().startActivity(
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("Data", items).putExtra("Type", "GoodDetail")));
        // The screen fills in the recipient on its own from the default address saved above; that
        // text is the marker that its request has answered.
        waitFor("default address", () -> texts(a).contains("收件人：张三"));
        String t = texts(a);
        // The price is shown as 1586.00 and the freight as 15.00, both with the yuan suffix,
        // straight from the bean.
        for (String s : new String[]{"确认订单", "足金素链", "商品价格：1586.00元", "15.00元"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
    }

    @Test
    public void payWaitingScreenShowsTheUnpaidOrderAndStartsTheH5Payment() {
        loginAs(PHONE);
        // Invoice id 0 and no call to markPaid leave this order unpaid, which is what the
        // pay-waiting screen needs.
        String no = placeOrder(2003, 1, addAddress(), 0);
        GoodsPayWaitingActivity a = open(() -> IntentManage.getInstance().toGoodsPayWaitingActivity(no));
        waitFor("unpaid order", () -> texts(a).contains(no));
        String t = texts(a);
        for (String s : new String[]{"支付订单", "剩余支付时间：", "收件人：张三", "足金素链", "¥1586.00"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        // The pay button is tapped by its id, because the shared tap by text would need a label.
        tap(a, com.jalnolix.jalnolix.R.id.include_pay_insure_buy_tv);
        waitFor("H5 payment", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WebPayGoldActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Starting the H5 payment does not change the order; it stays at status 1 until something
        // marks it paid.
        assertEquals(1, server.state().order(no).status);
    }

    @Test
    public void mallOrderListShowsOrdersAndOpensTheDetail() {
        loginAs(PHONE);
        String no = placeOrder(2003, 1, addAddress(), 0);
        // Marking the order paid comes before the list opens, so the list's request already
        // returns it.
        server.markPaid(no);
        BillDrawListActivity a = open(() -> IntentManage.getInstance().toBillDrawListActivity(0, 1));
        waitFor("order list", () -> texts(a).contains(no));
        assertTrue(texts(a), texts(a).contains("商城订单") && texts(a).contains("足金素链"));
        // The order number is tapped as a text, and the tap climbs to its row's click handler.
        tap(a, no);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the order number under "Id".
        assertEquals(no, next.getStringExtra("Id"));
        // Opening an order from the list also reports it as read, which sets readed to 1 on the
        // stored order.
        waitFor("order marked read", () -> server.state().order(no).readed == 1);
    }

    @Test
    public void saveAddressScreenNeedsANameAndSavesAnEditedAddress() {
        loginAs(PHONE);
        addAddress();
        // Opened with only a request code, the screen is a blank form, so saving it must stop at
        // the name check.
        SaveAddressActivity add = open(() -> IntentManage.getInstance().toSaveAddressActivity(3004));
        waitFor("save button", () -> texts(add).contains("保存地址"));
        tap(add, "保存地址");
        assertEquals("请输入姓名", toast());

        Address saved = server.state().addresses.get(0);
        // The edit bean copies every field of the stored address, including the region names the
        // edit screen shows.
        AddressBean bean = new AddressBean().setName(saved.name).setMobile(saved.mobile).setProvince(saved.province)
                .setCity(saved.city).setArea(saved.area).setAddress(saved.address).setProvinceName(saved.provinceName)
                .setCityName(saved.cityName).setAreaName(saved.areaName);
        // The id makes the save update the stored record, not add a new one.
        bean.setId(saved.id);
        IntentManage.getInstance().toChangeAddressActivity(3005, bean);
        // The edit screen was started from the add screen, which is still on top.
        SaveAddressActivity edit = startNext(add);
        waitFor("save button", () -> texts(edit).contains("保存地址"));
        assertTrue(texts(edit), texts(edit).contains("浙江省 杭州市 上城区") && texts(edit).contains("解放路1号"));
        ((android.widget.EditText) edit.findViewById(com.jalnolix.jalnolix.R.id.activity_my_address_name_tv)).setText("李四");
        tap(edit, "保存地址");
        waitToast("保存成功");
        // The server updated the stored address in place, so the object read earlier now holds the
        // new name.
        assertEquals("李四", saved.name);
    }
}
