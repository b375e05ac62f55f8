/*
 * Drives the bank card screens end to end against the stub server: settlement and pay cards are
 * seeded into or read back from `server.state()`, and the UI is driven through the `Ui` helpers.
 * Each test logs in first, then asks `IntentManage` for a screen, then takes it with `startNext`
 * from whichever activity is current. Pay cards are stored with `cardType` 1 and settlement cards
 * with 2. The bind-form tests type values step by step and compare the latest toast after each
 * tap. The stub's card list must stay empty whenever validation fails.
 */
package com.jalnolix.jalnolix.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.account.BindCloseAccountCardActivity;
import com.jalnolix.jalnolix.activities.mine.account.MyBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.BankListActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.BindBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.SetPayPasswordActivity;
import com.jalnolix.jalnolix.activities.mine.withdrawals.WithdrawalsActivity;
import com.jalnolix.jalnolix.fragments.mine.account.CloseAccountBankCardFragment;
import com.jalnolix.jalnolix.fragments.mine.account.PayBankCardFragment;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import stubserver.State;

import static com.jalnolix.jalnolix.mine.Ui.row;
import static com.jalnolix.jalnolix.mine.Ui.tap;
import static com.jalnolix.jalnolix.mine.Ui.text;
import static com.jalnolix.jalnolix.mine.Ui.type;
import static com.jalnolix.jalnolix.mine.Ui.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards (settlement and pay), binding a settlement card, binding a pay card with an SMS code (it carries its bank's limits). */
public class BankCardTest extends AppTestCase {
    private static final String PHONE = "13800000001";
    private static final String ID = "33010619900101123X";

    @Test
    public void payCardIsListedAndUnbound() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        State.BankCard c = new State.BankCard();
        // The card belongs to the logged-in user through `memberId`, and it is added before the
        // card screen opens, so the screen's first load already finds it.
        c.memberId = server.state().users.get(PHONE).id;
        c.id = "801";
        c.signNo = "SN801";
        c.cardType = 1;
        c.bankName = "中国工商银行";
        c.cardNo = "6222020200112233445";
        server.state().bankCards.add(c);

        IntentManage.getInstance().toMyBankCardActivity();
        MyBankCardActivity cards = startNext(host);
        // Both tab titles carry a count, so the pay tab reading 1 shows the seeded card arrived
        // while the settlement tab stays at 0.
        waitFor("tabs", () -> visibleTexts(cards).contains("支付卡(共1张)"));
        assertTrue(visibleTexts(cards).contains("结算卡(共0张)"));
        View pay = fragment(cards, PayBankCardFragment.class).getView();
        assertEquals("中国工商银行", text(row(pay, R.id.include_lv, 0), R.id.item_close_account_bank_title));
        // Tapping a pay card row opens a confirmation dialog instead of unbinding at once; the
        // test presses the dialog's confirm text to reach the server.
        row(pay, R.id.include_lv, 0).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认解绑");
        waitFor("unbound", () -> server.state().bankCards.isEmpty());
        // The last card gone, its row leaves the list and the tab counts 0.
        waitFor("count", () -> visibleTexts(cards).contains("支付卡(共0张)"));
        assertFalse(visibleTexts(cards).contains("中国工商银行"));
        assertTrue(visibleTexts(cards).contains("还未绑定银行卡"));
    }

    @Test
    public void settlementCardIsBoundThenChanged() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        IntentManage.getInstance().toMyBankCardActivity();
        MyBankCardActivity cards = startNext(host);
        // The fragment's view is looked up again on every `get()` rather than captured once, so
        // reads after returning from the bind screen see the fragment's current view.
        Supplier<View> settlement = () -> fragment(cards, CloseAccountBankCardFragment.class).getView();
        waitFor("empty list", () -> visibleTexts(cards).contains("结算卡(共0张)"));
        tap(settlement.get(), "+ 添加结算卡");
        BindCloseAccountCardActivity bind = startNext(cards);
        assertTrue(visibleTexts(bind).contains("绑定结算卡"));
        type(bind.getWindow().getDecorView(), R.id.activity_bind_close_card_name_et, "张三");
        type(bind.getWindow().getDecorView(), R.id.activity_bind_close_card_id_et, ID);
        // The card number is typed with spaces; the stored `cardNo` checked below has them
        // stripped (19 digits, `6217000010001234567`).
        type(bind.getWindow().getDecorView(), R.id.activity_bind_close_card_num_et, "6217 0000 1000 1234 567");
        v(bind, R.id.activity_bind_close_card_submit_tv).performClick();
        waitFor("bound", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        State.BankCard card = server.state().bankCards.get(0);
        // Settlement binding stores `cardType` 2, against 1 for the pay card seeded above. The
        // stub also names the bank from the number and records the typed name on the user.
        assertEquals(2, card.cardType);
        assertEquals("中国建设银行", card.bankName);
        assertEquals("6217000010001234567", card.cardNo);
        assertEquals("张三", server.state().users.get(PHONE).name);

        // The list refills after the bind screen closes, so the test waits for the first row
        // before reading its change button.
        waitFor("card row", () -> row(settlement.get(), R.id.include_lv, 0) != null);
        View change = row(settlement.get(), R.id.include_lv, 0).findViewById(R.id.item_close_account_bank_change);
        assertEquals("换卡", ((android.widget.TextView) change).getText().toString());
        change.performClick();
        BindCloseAccountCardActivity again = startNext(cards);
        assertTrue(visibleTexts(again).contains("更换结算卡"));
        // The change form is prefilled with the stored ID number, and the name field is disabled,
        // so only the card number is typed.
        assertEquals(ID, text(again.getWindow().getDecorView(), R.id.activity_bind_close_card_id_et));
        assertFalse(v(again, R.id.activity_bind_close_card_name_et).isEnabled());
        type(again.getWindow().getDecorView(), R.id.activity_bind_close_card_num_et, "6225880012345678");
        v(again, R.id.activity_bind_close_card_submit_tv).performClick();
        waitFor("changed", () -> "6225880012345678".equals(server.state().bankCards.get(0).cardNo));
        // Changing the card keeps the same card `id`, so the existing record is updated rather
        // than a second one added.
        assertEquals(card.id, server.state().bankCards.get(0).id);
    }

    @Test
    public void payCardIsBoundWithSmsCodeThenPayPasswordIsAsked() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        IntentManage.getInstance().toBindBankCardActivity();
        BindBankCardActivity bind = startNext(host);
        View root = bind.getWindow().getDecorView();
        type(root, R.id.activity_bind_bankcard_name_et, "张三");
        type(root, R.id.activity_bind_bankcard_id_et, ID);
        type(root, R.id.activity_bind_bankcard_num_et, "6222020200112233445");
        // Typing the card number alone fills in the bank label, because the screen looks the bank
        // up from the number.
        waitFor("bank by card number", () -> "中国工商银行".equals(text(root, R.id.activity_bind_bankcard_bank_tv)));
        // The code button checks the form as well: a wrong phone number gets no code.
        type(root, R.id.activity_bind_bankcard_phone_et, "1390000");
        countDown(root).performClick();
        // The short phone number is refused on the device side with no server call, so a fixed
        // idle is enough before reading the toast.
        idle(100);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // No code was issued for the refused number.
        assertNull(server.smsCode("1390000"));
        type(root, R.id.activity_bind_bankcard_phone_et, "13900000002");
        countDown(root).performClick();
        waitFor("sms", () -> server.smsCode("13900000002") != null);
        type(root, R.id.activity_bind_bankcard_verification_et, server.smsCode("13900000002"));
        v(bind, R.id.activity_bind_bankcard_next_step_tv).performClick();
        // `peek` leaves the started intent in place, so `startNext(bind)` below can still take it.
        waitFor("bound", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(1, server.state().bankCards.get(0).cardType);
        SetPayPasswordActivity next = startNext(bind);
        // The `Id` extra tells the pay-password screen which flow opened it.
        assertEquals("Activity_BindCard", next.getIntent().getStringExtra("Id"));
        IntentManage.getInstance().toWithdrawalsActivity();
        WithdrawalsActivity withdraw = startNext(next);
        // The withdrawals screen shows the single and daily limits of the bank behind the pay card
        // just bound.
        waitFor("the bank's limits", () -> visibleTexts(withdraw).contains("单笔限额50000元，单日限额200000元"));
    }

    @Test
    public void bindFormChecksNameIdCardBankPhoneCodeAndAgreement() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        IntentManage.getInstance().toBindBankCardActivity();
        BindBankCardActivity bind = startNext(host);
        View root = bind.getWindow().getDecorView();
        View next = v(bind, R.id.activity_bind_bankcard_next_step_tv);
        // Each row holds a field's id name, the value typed into it, and the toast expected next.
        // Values build up, because earlier fields keep what was typed. For example, after the name
        // `张三` is valid, the next failing check is the still-empty ID number.
        String[][] steps = {
                {"activity_bind_bankcard_name_et", "", "请填写正确的用户姓名"},
                {"activity_bind_bankcard_name_et", "张", "请填写正确的用户姓名"},
                {"activity_bind_bankcard_name_et", "张三", "身份证号输入有误"},
                {"activity_bind_bankcard_id_et", "3301061990010112", "身份证号输入有误"},
                {"activity_bind_bankcard_id_et", ID, "银行卡卡号信息有误"},
                {"activity_bind_bankcard_num_et", "62220202", "银行卡卡号信息有误"},
                {"activity_bind_bankcard_num_et", "6228480012345678", "该银行卡暂不支持绑定"},
                {"activity_bind_bankcard_num_et", "6200000012345678", "请手动选择开户银行"},
        };
        for (String[] s : steps) {
            // Field ids are resolved from their names at run time so the table can hold plain
            // strings.
            type(root, bind.getResources().getIdentifier(s[0], "id", bind.getPackageName()), s[1]);
            // A message starting with `该` comes from the card-number lookup that typing triggers,
            // not from the next button, so the test waits for that toast and skips the tap.
            if (s[2].startsWith("该")) {
                waitFor("card number lookup", () -> s[2].equals(ShadowToast.getTextOfLatestToast()));
                continue;
            }
            // Lets pending work from typing run before the tap, so the toast read afterwards
            // belongs to this step.
            idle(300);
            next.performClick();
            // The typed value is the assertion message, so a failure names the input that produced
            // the wrong toast.
            assertEquals(s[1], s[2], ShadowToast.getTextOfLatestToast());
        }

        v(bind, R.id.activity_bind_bankcard_bank_tv).performClick();
        // `getNextStartedActivity` consumes the intent, and the test keeps it so it can build the
        // bank list from it and later report the result back.
        Intent toList = shadowOf(bind).getNextStartedActivity();
        BankListActivity banks = org.robolectric.Robolectric.buildActivity(BankListActivity.class, toList).setup().get();
        waitFor("banks", () -> visibleTexts(banks).contains("中国建设银行"));
        ((android.widget.ListView) v(banks, R.id.include_lv)).setSelection(2);
        idle(100);
        Ui.tapRow(banks.getWindow().getDecorView(), "招商银行", R.id.item_bank_list_ll);
        assertTrue(banks.isFinishing());
        // A manually built activity's result is not delivered automatically, so it is handed to
        // the bind screen here; that sets the bank label from the chosen row.
        shadowOf(bind).receiveResult(toList, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(root, R.id.activity_bind_bankcard_bank_tv));

        type(root, R.id.activity_bind_bankcard_phone_et, "1390000");
        next.performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.activity_bind_bankcard_phone_et, "13900000002");
        next.performClick();
        // The phone is now valid but no code was requested, so the code check fails next, before
        // its length is checked.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.activity_bind_bankcard_verification_et, "12345");
        next.performClick();
        assertEquals("请输入6位手机验证码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.activity_bind_bankcard_verification_et, "123456");
        ((CheckBox) v(bind, R.id.activity_bind_bankcard_agreement_cb)).setChecked(false);
        next.performClick();
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions created a card.
        assertTrue(server.state().bankCards.isEmpty());
    }

    @Test
    public void settlementFormChecksNameIdCardAndCardNumber() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        IntentManage.getInstance().toBindCloseAccountCardActivity();
        BindCloseAccountCardActivity bind = startNext(host);
        View root = bind.getWindow().getDecorView();
        // Each row is name, ID number, card number, and expected toast, and all three fields are
        // retyped every round. Spaces in the name or ID have their own messages, checked before
        // the other fields. The 20-digit card number in the last row is refused, while the
        // 19-digit one in `settlementCardIsBoundThenChanged` is accepted.
        String[][] steps = {
                {"张 三", "", "", "请删除用户姓名中的空格"},
                {"Zhang", "", "", "请填写正确的用户姓名"},
                {"欧阳·娜娜", "330106 19900101123X", "", "请删除身份证号中的空格"},
                {"欧阳·娜娜", "33010619900101123", "", "身份证号输入有误"},
                {"欧阳·娜娜", ID, "", "银行卡卡号信息有误"},
                {"欧阳·娜娜", ID, "62170000100012345678", "银行卡卡号信息有误"},
        };
        for (String[] s : steps) {
            type(root, R.id.activity_bind_close_card_name_et, s[0]);
            type(root, R.id.activity_bind_close_card_id_et, s[1]);
            type(root, R.id.activity_bind_close_card_num_et, s[2]);
            v(bind, R.id.activity_bind_close_card_submit_tv).performClick();
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(server.state().bankCards.isEmpty());
    }

    /**
     * The first child of the countdown layout is the button that requests an SMS code.
     */
    private static View countDown(View root) {
        return ((android.view.ViewGroup) root.findViewById(R.id.activity_bind_bankcard_cut_down_ll)).getChildAt(0);
    }

    /**
     * Returns the first attached fragment of the given class. It throws `AssertionError` so that a
     * missing tab fails the test with the class name.
     */
    private static Fragment fragment(MyBankCardActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
