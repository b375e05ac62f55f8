/*
 * Exercises the wallet screens end to end: recharge, withdrawal, balance and statement, result
 * pages, and selling wallet gold. walletUser() seeds the stub server's State with a balance, a pay
 * card and a pay password. first() then goes through the real launcher and the newcomer popup
 * before opening the screen under test with an IntentManage call. Each later screen is taken from
 * the intent the previous one started. Money and gold are checked twice, once in what the screens
 * show and once in the server's user and trade records, which the app changes through its
 * requests.
 */
package com.jalnolix.jalnolix.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.framework.app.BaseApplication;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.activities.mine.account.AccountBalanceActivity;
import com.jalnolix.jalnolix.activities.mine.account.IncomePayDetailActivity;
import com.jalnolix.jalnolix.activities.mine.assets.SellGoldActivity;
import com.jalnolix.jalnolix.activities.mine.assets.SellGoldOrderActivity;
import com.jalnolix.jalnolix.activities.mine.recharge.RechargeActivity;
import com.jalnolix.jalnolix.activities.mine.setting.PersonalCenterActivity;
import com.jalnolix.jalnolix.activities.mine.withdrawals.WithdrawalsActivity;
import com.jalnolix.jalnolix.activities.pay.payResult.PayResultActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge, withdraw, balance, statement and result pages, selling wallet gold. */
public class WalletTest extends AppTestCase {
    private static final String PHONE = "13800001111";
    /**
     * The pay password set on the server and typed on the pay window's keyboard; inputChecks types
     * a different one to be refused.
     */
    private static final String PAY_PASSWORD = "135790";

    /**
     * Server-side records that walletUser() fills; tests change them directly to set up limits,
     * gold and a missing password.
     */
    private State.User mUser;
    private State.BankCard mCard;

    /** A logged-in user with this balance, a pay card and a pay password. */
    private void walletUser(String balance) {
        // The session is created before the record is read, so mUser is the server's live record
        // that later asserts read.
        server.sessionFor(PHONE, "abc12345");
        mUser = server.state().users.get(PHONE);
        mUser.payPassword = PAY_PASSWORD;
        // Built from a string so the balance keeps an exact decimal scale; 0, 300 and 500 are used
        // below.
        mUser.balance = new BigDecimal(balance);
        mCard = new State.BankCard();
        mCard.memberId = mUser.id;
        mCard.id = "77";
        mCard.cardType = 1;
        mCard.bankName = "中国工商银行";
        mCard.cardNo = "6222021234567890";
        // Both recharge and withdrawal limits start at 50000 per payment and 200000 per day, the
        // figures the recharge screen quotes; inputChecks lowers the per-payment withdrawal limit.
        mCard.amountOnce = mCard.withdrawAmountOnce = new BigDecimal("50000");
        mCard.amountDay = mCard.withdrawAmountDay = new BigDecimal("200000");
        server.state().bankCards.add(mCard);
        // Logs in last, after the card and password are on the server, so the app's first requests
        // already see them.
        loginAs(PHONE);
    }

    /**
     * Starts the app from its launcher, closes the newcomer gift the home tab offers the logged-in
     * user (the pay window is read as the latest popup), then opens the first screen of a test with
     * the app's own IntentManage call.
     */
    private <T extends Activity> T first(Runnable intentManageCall) {
        // Goes through the real launcher so the home tab runs as a user would see it, including
        // the newcomer popup for a logged-in user.
        launchApp();
        // The popup shows only after the home tab's requests answer, so the test waits until the
        // latest popup is showing and has the close button.
        waitFor("newcomer gift", () -> payWindow() != null && payWindow().isShowing()
                && payWindow().getContentView().findViewById(R.id.newcomer_close) != null);
        payWindow().getContentView().findViewById(R.id.newcomer_close).performClick();
        // Gives the popup's dismissal time to settle before the next screen is started from the
        // one on top.
        idle(100);
        return open(intentManageCall);
    }

    /** Opens a screen with the intent the app sends, from the screen on top. */
    private <T extends Activity> T open(Runnable intentManageCall) {
        // The screen on top, as the app tracks it, is the one IntentManage starts from, so the new
        // screen's intent lands in its started queue.
        Activity top = BaseApplication.getInstance().getCurrentActivity();
        // getNextStartedActivity removes each intent it returns; emptying the queue first leaves
        // the IntentManage intent as the next one.
        while (shadowOf(top).getNextStartedActivity() != null) {
            // what the screen started before (permission requests and the like) is passed over
        }
        intentManageCall.run();
        // Hands over to startNext the screen whose started queue now holds the intent the
        // IntentManage call sent.
        return startNext(top);
    }

    private static PopupWindow payWindow() {
        // Null until any popup has shown; every window read here is the one shown last, whether
        // gift or pay password.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types the digits on the pay password window's keyboard. */
    private void typePayPassword(String digits) {
        assertTrue(payWindow().isShowing());
        for (char c : digits.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            // findViewsWithText matches by contained text, ignoring case, so each digit presses
            // the first key of the keyboard whose label contains it.
            payWindow().getContentView().findViewById(R.id.kv_pay).findViewsWithText(keys, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
        // The password goes out after the last digit, so a short idle lets the app send it before
        // the caller starts waiting.
        idle(100);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // True only while the latest dialog is still showing and has at least one view whose text
        // contains the given text.
        return d.isShowing() && !found.isEmpty();
    }

    private State.Trade onlyTrade() {
        // Fails unless the server holds exactly one trade, so a stray or duplicate order is caught
        // as well as a missing one.
        assertEquals(1, server.state().trades.size());
        return server.state().trades.get(0);
    }

    /** A recharge by pay card waits for the bank; once billing marks it paid the balance shows it. */
    @Test
    public void rechargeWaitsUntilPaidThenBalanceShowsIt() {
        walletUser("0");
        AccountBalanceActivity balance = first(() -> IntentManage.getInstance().toAccountBalanceActivity());
        assertEquals("0.00", text(balance, R.id.activity_account_balance_tv));
        balance.findViewById(R.id.activity_account_balance_recharge_tv).performClick();
        RechargeActivity recharge = startNext(balance);
        // The card, the rules and the balance arrive by separate answers.
        waitFor("card, rules and balance", () -> visibleTexts(recharge).containsAll(List.of("中国工商银行",
                "6222021234567890", "单笔限额50000元，单日限额200000元", "当前账户余额：0.00元", "充值说明"))
                && ((EditText) recharge.findViewById(R.id.activity_recharge_count_et)).getHint() != null);
        EditText amount = recharge.findViewById(R.id.activity_recharge_count_et);
        // The minimum arrives as the hint; 100 is also the lowest amount inputChecks finds
        // accepted.
        assertEquals("最低100元起", amount.getHint().toString());
        amount.setText("200");
        recharge.findViewById(R.id.activity_recharge_insure_tv).performClick();
        typePayPassword(PAY_PASSWORD);
        // The recharge screen finishes after the password is sent; the result page is in its
        // started queue.
        waitFor("result", recharge::isFinishing);

        PayResultActivity result = startNext(recharge);
        assertTrue(visibleTexts(result).containsAll(List.of("充值结果", "处理中", "充值处理中，请耐心等待")));
        State.Trade t = onlyTrade();
        // Before markPaid the trade keeps status 1 and the balance stays at zero: the money is
        // only credited once billing marks it paid.
        assertEquals(1, t.status);
        assertEquals(0, mUser.balance.signum());

        // markPaid plays the bank's confirmation on the server; the balance screen opened next
        // then shows the 200 that was paid.
        server.markPaid(t.orderNo);
        result.findViewById(R.id.activity_recharge_result_insure_tv).performClick();
        AccountBalanceActivity after = startNext(result);
        waitFor("new balance", () -> text(after, R.id.activity_account_balance_tv).equals("200.00"));
    }

    /** A withdrawal of part of the balance, fee shown in the pay window, balance taken on the server. */
    @Test
    public void withdrawTakesAmountFromBalance() {
        walletUser("500");
        AccountBalanceActivity balance = first(() -> IntentManage.getInstance().toAccountBalanceActivity());
        balance.findViewById(R.id.activity_account_balance_withdraw_tv).performClick();
        WithdrawalsActivity withdraw = startNext(balance);
        EditText amount = withdraw.findViewById(R.id.activity_recharge_count_et);
        // The hint and the balance line arrive in different answers, so both are waited for.
        waitFor("rules and balance", () -> amount.getHint() != null
                && visibleTexts(withdraw).contains("当前账户余额：500.00元"));
        assertEquals("最低10元起", amount.getHint().toString());
        assertTrue(visibleTexts(withdraw).containsAll(List.of("提现", "提现金额", "确认提现", "全部")));
        // The fee rule is read from the limit text; this is the first withdrawal, and the pay
        // window shows a fee of 0.00.
        assertTrue(text(withdraw, R.id.activity_withdrawals_limit_tv).contains("每月免费提现为3笔，之后平台将收取每笔2.00元"));

        withdraw.findViewById(R.id.activity_recharge_withdrawals_all_tv).performClick();
        // 全部 fills in the whole balance with two decimals, 500.00, before the test overwrites it
        // with 100.
        assertEquals("500.00", amount.getText().toString());
        amount.setText("100");
        withdraw.findViewById(R.id.activity_recharge_insure_tv).performClick();
        waitFor("pay window", () -> payWindow() != null && payWindow().isShowing());
        PopupWindow pop = payWindow();
        assertEquals("服务手续费： ¥0.00", ((TextView) pop.getContentView().findViewById(R.id.window_pay_password_fee_tv)).getText().toString());
        typePayPassword(PAY_PASSWORD);
        // Unlike recharge, the withdraw screen is not waited on to finish; the started result page
        // is the signal.
        waitFor("result", () -> shadowOf(withdraw).peekNextStartedActivity() != null);

        PayResultActivity result = startNext(withdraw);
        assertTrue(visibleTexts(result).containsAll(List.of("提现结果", "提现申请成功")));
        // 500 minus the 100 withdrawn is 400; setScale(2) makes the comparison independent of the
        // scale the server keeps.
        assertEquals(new BigDecimal("400.00"), mUser.balance.setScale(2));
        assertEquals(State.Trade.WITHDRAW, onlyTrade().type);
    }

    /** The statement lists money in and out; result pages lead back to the balance. */
    @Test
    public void statementAndResultPages() {
        walletUser("300");
        // Two finished trades for the statement: money in 500 and money out 200, shown as +500.00
        // and -200.00.
        addTrade(State.Trade.RECHARGE, "500", "充值");
        addTrade(State.Trade.WITHDRAW, "200", "提现");
        AccountBalanceActivity home = first(() -> IntentManage.getInstance().toAccountBalanceActivity());
        // The statement link is activated through touch rather than performClick.
        touch(home.findViewById(R.id.activity_account_balance_detail_tv));
        IncomePayDetailActivity statement = startNext(home);
        waitFor("rows", () -> visibleTexts(statement).contains("+500.00"));
        assertTrue(visibleTexts(statement).containsAll(List.of("收支明细", "全部", "收入", "支出", "充值", "提现", "-200.00")));

        // Result type 1 is the recharge success page; its left button leads to the balance, which
        // reads 300.00 from the server.
        PayResultActivity paid = open(() -> IntentManage.getInstance().toPayResultActivity(1, ""));
        assertTrue(visibleTexts(paid).containsAll(List.of("充值成功", "查看余额", "立即买金")));
        paid.findViewById(R.id.activity_recharge_result_left_tv).performClick();
        AccountBalanceActivity balance = startNext(paid);
        waitFor("balance", () -> text(balance, R.id.activity_account_balance_tv).equals("300.00"));

        // Type 2 is the recharge failure page; the back key there starts the balance screen and
        // finishes the failure page.
        PayResultActivity failed = open(() -> IntentManage.getInstance().toPayResultActivity(2, ""));
        assertTrue(visibleTexts(failed).containsAll(List.of("充值失败", "我知道了")));
        failed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(AccountBalanceActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(failed.isFinishing());

        // Type 5 is the sale result page.
        PayResultActivity sold = open(() -> IntentManage.getInstance().toPayResultActivity(5, ""));
        assertTrue(visibleTexts(sold).containsAll(List.of("出售结果", "卖金成功", "查看余额")));
    }

    private void addTrade(int type, String amount, String remark) {
        State.Trade t = new State.Trade();
        t.memberId = mUser.id;
        // The order number is T plus the type number, so the two seeded trades get different
        // numbers.
        t.orderNo = "T" + type;
        t.type = type;
        t.amount = new BigDecimal(amount);
        t.remark = remark;
        // Status 2 is used for trades the statement should list.
        t.status = 2;
        server.state().trades.add(t);
    }

    /** Wallet gold sold from 我的钱包 at today's price, less the fee, into the balance. */
    @Test
    public void sellWalletGold() {
        walletUser("0");
        // Ten grams of wallet gold; the sell screen shows usable gold as 10.
        mUser.gold = new BigDecimal("10");
        Activity personal = first(() -> IntentManage.getInstance().toPersonalCenterActivity());
        personal.findViewById(R.id.activity_personal_center_wallet_rl).performClick();
        SellGoldActivity sell = startNext(personal);
        waitFor("usable gold", () -> text(sell, R.id.activity_sell_gold_total_gram_tv).equals("10"));
        EditText grams = sell.findViewById(R.id.activity_sell_gold_et);
        View next = sell.findViewById(R.id.include_bottom_next_step_tv);
        grams.setText("2.5");
        // 2.5 grams is within the 10 held and above zero, so the next step is enabled.
        assertTrue(next.isEnabled());
        next.performClick();
        waitFor("order", () -> shadowOf(sell).peekNextStartedActivity() != null);

        SellGoldOrderActivity order = startNext(sell);
        waitFor("figures", () -> visibleTexts(order).contains("2.5克"));
        // The order shows the price per gram, the fee and the net amount: 2.5 × 305.20 = 763.00,
        // and 763.00 − 3.82 = 759.18.
        assertTrue(visibleTexts(order).containsAll(List.of("305.20元", "3.82元", "759.18元", "确认出售",
                "2、每人每日累计可卖出1000克黄金。")));
        order.findViewById(R.id.include_bottom_next_step_tv).performClick();
        typePayPassword(PAY_PASSWORD);
        // After the password, the order screen goes back to the main screen rather than to a
        // result page.
        waitFor("back to 我的", () -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(MainActivity2.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // 10 − 2.5 leaves 7.5 grams; stripTrailingZeros ignores the scale the server stores.
        assertEquals(new BigDecimal("7.5"), mUser.gold.stripTrailingZeros());
        // Selling from a zero balance credits exactly the net amount, 759.18, with the fee already
        // taken off.
        assertEquals(new BigDecimal("759.18"), mUser.balance);
        // Also checks that the pay password was not sent inside any request address.
        assertNoPasswordInAddresses();
    }

    /** Checks the jobs rest on: minimums, balance, card limit, grams held, pay password right and set. */
    @Test
    public void inputChecks() {
        walletUser("500");
        // onceType 2 with a per-payment withdrawal limit of 50 makes the card's limit, not the
        // balance, reject an amount of 100.
        mCard.onceType = 2;
        mCard.withdrawAmountOnce = new BigDecimal("50");
        WithdrawalsActivity withdraw = first(() -> IntentManage.getInstance().toWithdrawalsActivity());
        EditText wAmount = withdraw.findViewById(R.id.activity_recharge_count_et);
        View wInsure = withdraw.findViewById(R.id.activity_recharge_insure_tv);
        waitFor("rules", () -> wAmount.getHint() != null && visibleTexts(withdraw).contains("当前账户余额：500.00元"));
        // 5 is below the withdrawal minimum of 10, so confirm is disabled.
        wAmount.setText("5");
        assertFalse(wInsure.isEnabled());
        // 500.01 is one cent over the 500 balance, so confirm stays disabled.
        wAmount.setText("500.01");
        assertFalse(wInsure.isEnabled());
        wAmount.setText("100");
        assertTrue(wInsure.isEnabled());
        // 100 passes the minimum and balance checks on screen, but exceeds the card's limit of 50,
        // which only shows as a dialog after the click.
        wInsure.performClick();
        assertTrue(dialogShows("提现金额已超过银行卡单笔限额\n请修改后重新提交"));

        mUser.gold = new BigDecimal("1");
        SellGoldActivity sell = open(() -> IntentManage.getInstance().toSellGoldActivity());
        waitFor("usable gold", () -> !text(sell, R.id.activity_sell_gold_total_gram_tv).isEmpty());
        EditText grams = sell.findViewById(R.id.activity_sell_gold_et);
        View next = sell.findViewById(R.id.include_bottom_next_step_tv);
        // 1.5 grams is more than the 1 gram held, and 0 is not a sale; both leave next disabled.
        grams.setText("1.5");
        assertFalse(next.isEnabled());
        grams.setText("0");
        assertFalse(next.isEnabled());
        // The order is opened directly for 1 gram, skipping the sell screen's checks, to reach the
        // password step.
        SellGoldOrderActivity order = open(() -> IntentManage.getInstance().toSellGoldOrderActivity("1"));
        waitFor("figures", () -> order.findViewById(R.id.include_bottom_next_step_tv).isEnabled());
        order.findViewById(R.id.include_bottom_next_step_tv).performClick();
        typePayPassword("111111");
        waitFor("refusal", () -> "交易密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password changes nothing: the gold stays at one gram and no trade is recorded.
        assertEquals(BigDecimal.ONE, mUser.gold);
        assertTrue(server.state().trades.isEmpty());

        mUser.payPassword = null;
        // Logs in again after removing the pay password on the server, so the app reads the
        // account without one.
        loginAs(PHONE);
        RechargeActivity recharge = open(() -> IntentManage.getInstance().toRechargeActivity());
        EditText amount = recharge.findViewById(R.id.activity_recharge_count_et);
        View insure = recharge.findViewById(R.id.activity_recharge_insure_tv);
        waitFor("rules", () -> amount.getHint() != null && visibleTexts(recharge).contains("充值说明"));
        // 50 is under the recharge minimum of 100; 100 is the smallest amount accepted.
        amount.setText("50");
        assertFalse(insure.isEnabled());
        amount.setText("100");
        assertTrue(insure.isEnabled());
        // With no pay password set, confirming shows the notice dialog instead of the pay window.
        insure.performClick();
        assertTrue(dialogShows(recharge.getString(R.string.not_set_password_notice)));
        recharge.findViewById(R.id.activity_recharge_account_copy_tv).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied value is the recharge account number grouped in fours, which differs from the
        // user's card number.
        assertEquals("6222 0000 1234 5678", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
