/*
 * Checks the 金饰 home tab as the launch shows it: category tabs, goods, the notice ticker and the
 * footer, and what tapping goods or a notice starts. A second test cuts the network and then stops
 * the server, following the screen from the offline state to the no-record state. setOnline sets
 * both Wi-Fi and mobile the same way, so the app sees one state whichever network type it asks
 * about.
 */
package com.jalnolix.jalnolix.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnolix.jalnolix.activities.mall.goodsDetail.GoodsDetailActivity;
import com.jalnolix.jalnolix.activities.web.NoticeDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jewellery home (金饰 tab) with banner, category tabs, goods, notices and footer. */
public class HomeTest extends MallTestCase {

    @Test
    public void homeShowsCategoriesGoodsNoticeAndOpensGoods() {
        Activity main = launchApp();
        // The ticker rotates through its titles, so the wait only needs one of them showing.
        waitFor("goods and notice ticker", () -> texts(main).contains("古法足金手镯") && notice(main) != null);
        String t = texts(main);
        for (String s : new String[]{"手镯", "项链", "戒指", "古法工艺 足金999", "¥6404.00", "公告", "了解我们", "安全保障"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        tap(main, "古法足金手镯");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // 1001 is the id of the goods tapped, the same id GoodsDetailTest opens.
        assertEquals(1001L, next.getLongExtra("Id", 0));
        assertEquals("GoodDetail", next.getStringExtra("Type"));

        // The notice is tapped by whichever title the ticker shows at that moment.
        tap(main, notice(main));
        assertEquals(NoticeDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The notice title the ticker shows now, or null. */
    private static String notice(Activity main) {
        // The first of the three titles found on screen is returned.
        for (String title : new String[]{"春节期间服务安排", "黄金租赁产品上线", "系统维护公告"}) {
            if (texts(main).contains(title)) return title;
        }
        return null;
    }

    @Test
    public void offlineHomeOffersReloadAndFailedLoadShowsNoRecords() {
        setOnline(false);
        Activity main = launchApp();
        // One second is enough for the failed load to replace the content with the reload hint.
        idle(1000);
        assertTrue(texts(main), texts(main).contains("网络有点问题，点击重新加载"));
        // back online, but the server does not answer: the reload ends in the no-record state
        setOnline(true);
        // Back online but with the server stopped, the reload request fails.
        server.stop();
        tap(main, "网络有点问题，点击重新加载");
        waitFor("no-record state", () -> texts(main).contains("无任何记录"));
        // The failed reload shows no goods at all.
        assertTrue(!texts(main).contains("古法足金手镯"));
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The newInstance arguments run detailed state, network type, subtype, available and
        // state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, online, state));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, online, state));
    }
}
