/*
 * Checks both tabs of the coupon screen, using coupons seeded through the coupon helper, then the
 * picker popup that shares the list adapter. Rate coupons, type 3, fill the first tab and mall
 * coupons, type 2, fill the second. Status 1 marks a coupon usable and status 2 marks it used.
 */
package com.jalnolix.jalnolix.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.coupon.MyCouponActivity;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.fragments.coupon.CashBonusFragment;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.coupon.SelectCouponPopup;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons, the rate-coupon tab and the mall cash-coupon tab. */
public class MyCouponTest extends CouponScreens {

    @Test
    public void myCouponsShowRateAndMallCoupons() {
        launcher();
        loginAs(PHONE);
        coupon(3, 1, "新人加息券", "租借满10克可用");
        coupon(3, 2, "回租加息券", "租借满20克可用");
        coupon(2, 1, "金饰满减券", "满1000元减50元");
        MyCouponActivity screen = open(() -> IntentManage.getInstance().toMyCouponActivity());

        waitFor("rate coupons", () -> visibleTexts(screen).contains("新人加息券"));
        List<String> texts = visibleTexts(screen);
        // The helper's raiseYearIncome of 1 is shown as +1.00%.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("+1.00%", "租借满10克可用", "去使用", "回租加息券", "已使用")));
        // One usable and one used rate coupon make two groups, each headed with a count of one.
        assertEquals(2, texts.stream().filter("(共1张)"::equals).count());

        ((TabLayout) screen.findViewById(R.id.activity_coupon_center_tl)).getTabAt(1).select();
        waitFor("mall coupons", () -> visibleTexts(screen).contains("金饰满减券"));
        Fragment cash = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CashBonusFragment).findFirst().get();
        // The condition shown holds 1000, the seeded transactionAmount, not the seeded
        // usedCondition text.
        assertTrue(find(cash.getView(), "可用（1个）") != null && find(cash.getView(), "商品满1000元可用") != null);
        find(cash.getView(), "去使用").performClick();
        assertEquals(MainActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyListsAndOnlyUsableRateCouponsCanBePicked() {
        launcher();
        loginAs(PHONE);
        MyCouponActivity screen = open(() -> IntentManage.getInstance().toMyCouponActivity());
        waitFor("empty rate list", () -> visibleTexts(screen).contains("暂时没有加息券，请多多关注黄金守卫兽平台"));
        waitFor("empty mall list", () -> visibleTexts(screen).contains("暂时没有满减券，请多多关注黄金守卫兽平台"));

        // The gold-order screen's coupon picker lists coupons with the same adapter: a used one can't be picked.
        CashBonusItemBean usable = new CashBonusItemBean().setName("新人加息券").setStatus(1);
        CashBonusItemBean used = new CashBonusItemBean().setName("回租加息券").setStatus(2);
        SelectCouponPopup picker = new SelectCouponPopup(screen, Arrays.asList(used, usable));
        // A one-slot array lets the listener lambda record the picked coupon, since a lambda
        // cannot assign a local variable.
        CashBonusItemBean[] picked = {null};
        picker.setOnItemSelectListener((coupon, position) -> picked[0] = coupon);
        picker.show();
        idle(500);
        RecyclerView rv = picker.getContentView().findViewById(R.id.select_coupon_rv);
        // Child 0 is the used coupon: the click neither reaches the listener nor closes the popup.
        rv.getChildAt(0).performClick();
        assertNull(picked[0]);
        assertTrue(picker.getContentView().isAttachedToWindow());
        // Child 1, the usable coupon, goes to the listener, and the popup dismisses itself, which
        // shows once the 500 ms idle has run.
        rv.getChildAt(1).performClick();
        assertSame(usable, picked[0]);
        idle(500);
        assertFalse(picker.getContentView().isAttachedToWindow());
    }
}
