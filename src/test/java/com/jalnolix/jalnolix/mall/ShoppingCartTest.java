/*
 * Tests the shopping bag screen against items put in the cart through the app's own call. The bag
 * must total only the selected rows. It must change a row's quantity both on screen and on the
 * server, and pass only the selected rows to the order confirm screen. The tests also cover a
 * minus button on a list row that now shows other goods, the refusal to order with nothing
 * selected, and deleting in edit mode. openBag waits for the filled or the empty layout, and
 * tapInRow finds a row by the goods name it shows.
 */
package com.jalnolix.jalnolix.mall;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import android.content.Intent;
import android.view.View;

import com.app.data.bean.api.mall.ItemListBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mall.ShoppingCartActivity;
import com.jalnolix.jalnolix.activities.mall.goodsOrder.MallOrderConfirmActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shopping bag: quantities, selection, total, removal and check-out. */
public class ShoppingCartTest extends MallTestCase {

    private ShoppingCartActivity openBag() {
        // Either the select-all control (items present) or the recommendations (empty bag) marks
        // that the bag has loaded; the extra idle lets the list lay out its rows.
        ShoppingCartActivity a = open(() -> IntentManage.getInstance().toShoppingCartActivity());
        waitFor("bag", () -> texts(a).contains("全选") || texts(a).contains("为你推荐"));
        idle(100);
        return a;
    }

    /** Taps a view of the bag row showing this goods name. */
    private void tapInRow(ShoppingCartActivity a, String name, int id) {
        // The list's children are the rows currently laid out; the tall screen from MallTestCase
        // keeps every row among them.
        View row = a.findViewById(R.id.activity_shopping_cart_lv);
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            View r = ((android.view.ViewGroup) row).getChildAt(i);
            // The row is matched by the goods name it shows, so a name that appears in two rows
            // would pick the first.
            if (texts(r).contains(name)) {
                r.findViewById(id).performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void bagTotalsSelectedRowsChangesQuantityAndChecksOut() {
        loginAs(PHONE);
        addToBag(2003, 1);   // 足金素链 1586.00
        addToBag(2004, 2);   // 转运珠吊坠 335.00
        ShoppingCartActivity a = openBag();
        String t = texts(a);
        // The total is 1586.00 + 2 × 335.00 = 2256.00, with both rows selected.
        assertTrue(t, t.contains("足金素链") && t.contains("转运珠吊坠") && t.contains("全选(2)") && t.contains("¥2256.00"));

        // Plus on the chain row raises it to 2, so the total becomes 2 × 1586.00 + 2 × 335.00 =
        // 3842.00, and the server cart holds quantity 2.
        tapInRow(a, "足金素链", R.id.item_shopping_cart_add_iv);
        waitFor("new total", () -> texts(a).contains("¥3842.00"));
        assertEquals(2, server.state().cart.get(0).quantity);

        // Unselecting the pendant takes its 670.00 off, 3842.00 − 670.00 = 3172.00, and the count
        // falls to 1.
        tapInRow(a, "转运珠吊坠", R.id.item_shopping_cart_select_iv);
        assertTrue(texts(a), texts(a).contains("全选(1)") && texts(a).contains("¥3172.00"));

        tap(a, "下单");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GoodDetail", next.getStringExtra("Type"));
        @SuppressWarnings("unchecked")
        List<ItemListBean> items = (List<ItemListBean>) next.getSerializableExtra("Data");
        assertEquals(1, items.size());
        assertEquals(2003, items.get(0).getId());
        assertEquals(2, items.get(0).getNum());
    }

    /** Minus, refused at quantity 1, works again once its row shows goods with a larger quantity. */
    @Test
    public void minusWorksOnARowReusedAfterARemoval() {
        loginAs(PHONE);
        addToBag(2003, 1);
        addToBag(2004, 2);
        ShoppingCartActivity a = openBag();
        // At quantity 1 the minus tap is refused, and the row is then deleted.
        tapInRow(a, "足金素链", R.id.item_shopping_cart_minus_iv);
        tapInRow(a, "足金素链", R.id.item_shopping_cart_delete_tv);
        waitFor("row removed", () -> !texts(a).contains("足金素链"));

        View list = a.findViewById(R.id.activity_shopping_cart_lv);
        // After the removal, the first row view now shows the pendant at quantity 2, so its minus
        // must work and bring the server quantity down to 1.
        touch(((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.item_shopping_cart_minus_iv));
        waitFor("quantity 1", () -> server.state().cart.get(0).quantity == 1);
    }

    @Test
    public void orderNeedsASelectionAndEditModeDeletesTheSelectedRows() {
        loginAs(PHONE);
        addToBag(2003, 1);
        ShoppingCartActivity a = openBag();
        // With everything unselected, ordering is refused with a toast and the total drops to
        // zero.
        tap(a, "全选(1)");   // unselect all
        tap(a, "下单");
        assertEquals("请选择商品", toast());
        assertTrue(texts(a), texts(a).contains("全选(0)") && texts(a).contains("¥0"));

        // Everything is selected again before edit mode, so deleting the selected rows empties the
        // bag after the confirmation dialog.
        tap(a, "全选(0)");
        tap(a, "编辑");
        tap(a, "删除所选");
        assertTrue(texts(dialog()).contains("是否要删除所选商品"));
        tap(dialog(), "是");
        // An empty bag switches to recommended goods, and the server cart is emptied as well.
        waitFor("empty bag with recommendations", () -> texts(a).contains("为你推荐") && texts(a).contains("古法足金手镯"));
        assertTrue(server.state().cart.isEmpty());
    }
}
