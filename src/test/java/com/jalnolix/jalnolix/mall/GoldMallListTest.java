/*
 * Opens the goods list the way the Mine tab does and checks that it shows the stub server's goods,
 * then that tapping one opens its detail. The screen's text is read as one string, so each check
 * is a substring match that prints the whole text when it fails.
 */
package com.jalnolix.jalnolix.mall;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import android.content.Intent;

import com.jalnolix.jalnolix.activities.mall.GoldMallListActivity;
import com.jalnolix.jalnolix.activities.mall.goodsDetail.GoodsDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall goods list, as the Mine tab opens it (Type ""). */
public class GoldMallListTest extends MallTestCase {

    @Test
    public void mallListShowsAllGoodsAndOpensOne() {
        GoldMallListActivity a = open(() -> IntentManage.getInstance().toGoldMallListActivity(""));
        waitFor("goods list", () -> texts(a).contains("足金素圈戒指"));
        String t = texts(a);
        // The market price is shown in yuan with two decimals.
        for (String s : new String[]{"金柚商城", "古法足金手镯", "足金素链", "转运珠吊坠", "市场价：1780.00元"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        tap(a, "足金素链");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // 1002 is the id of the goods tapped. Type "GoodDetail" is the same mode the home tab uses
        // to open goods.
        assertEquals(1002L, next.getLongExtra("Id", 0));
        assertEquals("GoodDetail", next.getStringExtra("Type"));
    }
}
