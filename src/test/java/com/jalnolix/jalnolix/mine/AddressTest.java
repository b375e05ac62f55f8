/*
 * Works through shipping addresses from the settings list and from the order-side pick mode. Data
 * is checked in server state, while the UI is driven by clicks on views found by id. Each test
 * logs in, closes the newcomer gift popup and opens MyAddressActivity through IntentManage from
 * the main screen. Adding and editing go through a popup form, and the region field is filled by
 * taking the first entry of a region wheel. The pick test seeds addresses straight into server
 * state. It checks that browse mode stays open on a tap, while pick mode finishes with the tapped
 * address. Field checks run in a fixed order: name, mobile, region, detail; the test walks that
 * order one toast at a time.
 */
package com.jalnolix.jalnolix.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.app.data.bean.api.mall.AddressBean;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.setting.MyAddressActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.jalnolix.jalnolix.mine.Ui.popup;
import static com.jalnolix.jalnolix.mine.Ui.tap;
import static com.jalnolix.jalnolix.mine.Ui.text;
import static com.jalnolix.jalnolix.mine.Ui.v;
import static com.jalnolix.jalnolix.mine.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses from the settings (add with the region wheel, edit, delete) and the pick modes. */
public class AddressTest extends AppTestCase {
    /**
     * The logged-in user's number; the add form fills its mobile field with it.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void addEditAndDeleteAnAddress() {
        // With no addresses, the list shows its empty-state text, a single string with a line
        // break.
        MyAddressActivity list = openAddresses(launchAndLogin(), "PersonalCenter_MyAddress");
        assertTrue(visibleTexts(list).contains("收货地址空空\n速去添加，商品安全到家"));

        v(list, R.id.activity_my_address_next_step_tv).performClick();
        View pop = shownPopup();
        // The mobile field starts filled with the logged-in phone number.
        assertEquals(PHONE, text(pop, R.id.save_address_mobile));
        type(pop, R.id.save_address_name, "张三");
        pickFirstRegion(pop);
        // The first wheel entry gives these three region names, and the stored area code checked
        // below is 110101.
        assertEquals("北京市 北京市 东城区", text(pop, R.id.save_address_area));
        type(pop, R.id.save_address_address_details, "长安街1号");
        ((CheckBox) pop.findViewById(R.id.save_address_address_default)).setChecked(true);
        pop.findViewById(R.id.save_address_save).performClick();
        // The toast is polled because saving waits for the server's answer.
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        State.Address a = server.state().addresses.get(0);
        assertEquals("110101", a.area);
        // The default checkbox is stored as isDefault 1.
        assertEquals(1, a.isDefault);
        waitFor("list row", () -> row(list, 0) != null);
        // A row shows the name, two spaces and the phone number.
        assertEquals("张三  " + PHONE, text(row(list, 0), R.id.item_rv_address_info));

        row(list, 0).findViewById(R.id.item_rv_address_edit).performClick();
        View edit = shownPopup();
        // The edit popup opens with the stored region already filled in.
        assertEquals("北京市 北京市 东城区", text(edit, R.id.save_address_area));
        type(edit, R.id.save_address_address_details, "长安街2号");
        edit.findViewById(R.id.save_address_save).performClick();
        // The server updates the same stored object, so waiting on its address field shows that
        // the edit arrived.
        waitFor("updated", () -> "长安街2号".equals(a.address));

        row(list, 0).findViewById(R.id.item_rv_address_del).performClick();
        // Deleting asks first; the latest dialog is that confirmation.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(ask).contains("是否删除该收货地址"));
        tap(ask.getWindow().getDecorView(), "是");
        waitFor("deleted", () -> server.state().addresses.isEmpty());
    }

    @Test
    public void pickModesHandBackTheTappedAddress() {
        Activity main = launchAndLogin();
        // Seeding comes after login, since seed reads the logged-in user's member id.
        seed("李四", "330106");
        seed("王五", "440305");
        MyAddressActivity browse = openAddresses(main, "PersonalCenter_MyAddress");
        waitFor("rows", () -> row(browse, 1) != null);
        row(browse, 0).findViewById(R.id.item_rv_address_layout).performClick();
        // In browse mode, tapping a row does not close the list.
        assertFalse(browse.isFinishing());

        AddressBean current = new AddressBean();
        current.setId(server.state().addresses.get(1).id);
        // Passing a current address opens the list in pick mode, started from the browse list now
        // on top.
        IntentManage.getInstance().toMyAddressActivity(current);
        MyAddressActivity order = startNext(browse);
        waitFor("rows", () -> row(order, 1) != null);
        row(order, 0).findViewById(R.id.item_rv_address_layout).performClick();
        assertTrue(order.isFinishing());
        // Picking ends the screen with result code 3002 and the tapped address under "Data"; here
        // that is the first row, not the current address passed in.
        assertEquals(3002, shadowOf(order).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(order).getResultIntent().getSerializableExtra("Data");
        assertEquals(server.state().addresses.get(0).id, picked.getId());
    }

    @Test
    public void saveChecksEachFieldAndDeleteCanBeDeclined() {
        Activity main = launchAndLogin();
        seed("李四", "330106");
        MyAddressActivity list = openAddresses(main, "PersonalCenter_MyAddress");
        v(list, R.id.activity_my_address_next_step_tv).performClick();
        View pop = shownPopup();
        // The mobile field is emptied so that its check can fail after the name check passes.
        type(pop, R.id.save_address_mobile, "");
        View save = pop.findViewById(R.id.save_address_save);
        save.performClick();
        idle(50);
        // Each save stops at the first empty or invalid field, so filling one field per step
        // brings up the next message.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(pop, R.id.save_address_name, "张三");
        save.performClick();
        idle(50);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(pop, R.id.save_address_mobile, PHONE);
        save.performClick();
        idle(50);
        assertEquals("请先选择地区", ShadowToast.getTextOfLatestToast());
        pickFirstRegion(pop);
        save.performClick();
        idle(50);
        assertEquals("请先设置地址", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.save_address_close).performClick();
        idle(500);
        // Closing the popup without saving leaves only the seeded address.
        assertEquals(1, server.state().addresses.size());

        waitFor("row", () -> row(list, 0) != null);
        row(list, 0).findViewById(R.id.item_rv_address_del).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否");
        idle(300);
        // Declining the dialog keeps the address on the server.
        assertEquals(1, server.state().addresses.size());
    }

    private Activity launchAndLogin() {
        // The activity built from the launch result is kept as the screen that opens the address
        // list.
        Activity main = Ui.host(launchApp());
        loginAs(PHONE);
        // The home tab offers the new user the newcomer gift; the user closes it.
        waitFor("newcomer gift", () -> Ui.shown(Ui.popup(), "新手礼包 立即领取") != null);
        tap(Ui.popup(), "关闭");
        return main;
    }

    private MyAddressActivity openAddresses(Activity from, String type) {
        // The type string picks the list's mode; the list is started from the given screen.
        IntentManage.getInstance().toMyAddressActivity(type);
        MyAddressActivity list = startNext(from);
        // The add button turning visible marks that the list has loaded.
        waitFor("address list", () -> v(list, R.id.activity_my_address_next_step_tv).getVisibility() == View.VISIBLE);
        return list;
    }

    private void seed(String name, String area) {
        State.Address a = new State.Address();
        a.memberId = server.state().users.get(PHONE).id;
        // Ids start at 500 and grow with the list size, so seeded ids differ as long as no address
        // is removed in between.
        a.id = 500 + server.state().addresses.size();
        a.name = name;
        a.mobile = "13900000002";
        // Province and city codes come from the area code: "330106" gives province "330000" and
        // city "330100"; the names are left empty.
        a.province = area.substring(0, 2) + "0000";
        a.city = area.substring(0, 4) + "00";
        a.area = area;
        a.provinceName = a.cityName = a.areaName = "";
        a.address = "文三路1号";
        server.state().addresses.add(a);
    }

    /** Opens the region wheel and takes what it shows first. */
    private void pickFirstRegion(View pop) {
        pop.findViewById(R.id.save_address_area_layout).performClick();
        idle(50);
        // The wheel opens as a popup of its own; its OK button takes the first entry without any
        // scrolling.
        shownPopup().findViewById(R.id.btnOK).performClick();
        idle(600);
    }

    private View shownPopup() {
        // The idle lets a popup that is opening show up before the latest one is taken.
        idle(500);
        return popup();
    }

    private static View row(Activity list, int position) {
        return Ui.row(list.getWindow().getDecorView(), R.id.activity_my_address_lv, position);
    }
}
