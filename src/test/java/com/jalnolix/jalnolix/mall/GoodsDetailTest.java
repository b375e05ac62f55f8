/*
 * Checks the goods detail screen for goods with several SKUs and for goods with one. It covers the
 * login gate, the SKU and quantity popup, and the stub server's cart after each add. openGoods
 * waits for the bottom bar to show before any tap, since the buttons only work once the detail has
 * loaded.
 */
package com.jalnolix.jalnolix.mall;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import android.view.View;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.mall.goodsDetail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State.CartItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail with SKU and quantity choice, and adding to the shopping bag. */
public class GoodsDetailTest extends MallTestCase {

    private GoodsDetailActivity openGoods(long id) {
        GoodsDetailActivity a = open(() -> IntentManage.getInstance().toGoodsDetailActivity(id, "GoodDetail"));
        // The bottom bar turns visible only once the goods data has been applied.
        waitFor("goods detail", () -> a.findViewById(R.id.activity_buy_detail_tab_ll).getVisibility() == View.VISIBLE);
        idle(100);
        return a;
    }

    @Test
    public void detailShowsGoodsAndSkuPickerPutsChosenSkuAndQuantityInBag() {
        GoodsDetailActivity a = openGoods(1001);
        String t = texts(a);
        // The price range runs from the cheapest SKU to the dearest, and stock is the total across
        // SKUs.
        for (String s : new String[]{"古法足金手镯", "古法工艺 足金999", "6404.00~9606.00元", "库存：15件", "守卫兽", "克重以实物为准"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        // not logged in: the bag button asks for a login first
        tap(a, "加入购物袋");
        // Logged out, the bag button starts login and opens no popup.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        loginAs(PHONE);
        tap(a, "加入购物袋");
        // Logged in, the bag button opens the SKU popup, which first shows a SKU with 10 in stock.
        waitPopup("库存10件");
        // Choosing the 30.000克 SKU shows its own stock of 5.
        tap(popup(), "30.000克");
        assertTrue(texts(popup()), texts(popup()).contains("库存5件"));
        popup().findViewById(R.id.item_shopping_cart_add_iv).performClick();
        // One tap on plus makes the quantity 2, so the total is 2 × 9606.00 = 19212.00, the top of
        // the range.
        assertTrue(texts(popup()), texts(popup()).contains("¥19212.00"));
        tap(popup(), "加入购物袋");
        waitToast("放入成功，在购物袋等您");
        List<CartItem> bag = server.state().cart;
        assertEquals(1, bag.size());
        // Exactly one cart line holds the chosen SKU 2002 at quantity 2.
        assertEquals(2002, bag.get(0).skuId);
        assertEquals(2, bag.get(0).quantity);
    }

    @Test
    public void singleSkuGoesStraightToBagUntilStockRunsOut() {
        loginAs(PHONE);
        // With a single SKU the bag button adds directly and opens no popup.
        GoodsDetailActivity a = openGoods(1004);   // one SKU, 2 in stock
        tap(a, "加入购物袋");
        waitToast("放入成功，在购物袋等您");
        int toasts = ShadowToast.shownToastCount();
        tap(a, "加入购物袋");
        // The second add shows the same toast text again, so the toast count is what proves it
        // arrived.
        waitFor("second add", () -> ShadowToast.shownToastCount() > toasts);
        tap(a, "加入购物袋");
        waitToast("库存不足");
        // The third add exceeds the stock of 2, so the cart keeps quantity 2.
        assertEquals(2, server.state().cart.get(0).quantity);
    }
}
