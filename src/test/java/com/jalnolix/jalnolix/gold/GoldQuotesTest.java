/*
 * Opens the 行情 tab without logging in and checks the trend web page it loads and the gold price.
 * It works out grams times price on the calculator and checks that the shopping bag asks for a
 * login.
 */
package com.jalnolix.jalnolix.gold;

import android.app.Activity;
import android.webkit.WebView;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 行情 tab, its price trend page and the grams × price calculator. */
public class GoldQuotesTest extends GoldTestCase {

    @Test
    public void quotesTabShowsTheTrendAndWorksOutGramsTimesPrice() {
        Activity main = launchApp();
        settle();
        tap("行情");
        idle(2100);
        WebView trend = main.findViewById(R.id.mWebView);
        assertTrue(shadowOf(trend).getLastLoadedUrl().endsWith("app-h5/hangqing/goldPriceTrend.html"));
        assertShows("305.20");

        tap("请输入克重");
        typeOnKeypad("5");
        tap("开始测算");
        // 5 g at 305.20 per gram gives 1,526.00.
        assertShows("5", "1\u2000,526.00");

        // The shopping bag needs a login.
        main.findViewById(R.id.home_shopping_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
