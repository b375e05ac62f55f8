/*
 * Drives the found screens through their IntentManage calls against the test server, reads list
 * rows and the detail WebView, and then checks the read count the server stores. Each test calls
 * host() first so the main screen is in front. open() starts the screen the navigation call asked
 * for, and startNext follows a row click to the detail screen. The hits helper asks the server
 * directly over HTTP, so the count asserts see what opening a detail screen changed on the server.
 */
package com.jalnolix.jalnolix.web;

import android.widget.ListView;

import com.google.gson.JsonParser;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.found.FoundArticleActivity;
import com.jalnolix.jalnolix.activities.found.FoundNewsActivity;
import com.jalnolix.jalnolix.activities.found.HotActsActivity;
import com.jalnolix.jalnolix.activities.web.FoundWebDetailActivity;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, articles and hot activities (nothing in the app opens them: started by their IntentManage calls). */
public class FoundTest extends WebScreens {

    /** The read count the server holds for an article. */
    private int hits(String id) throws Exception {
        // Requests the article endpoint outside the app; the path is appended right after
        // server.baseUrl(), so that base must end in a slash.
        Request get = new Request.Builder().url(server.baseUrl() + "info/article/" + id).build();
        String body = new OkHttpClient().newCall(get).execute().body().string();
        // Expects a body shaped like {"data":{"hits":N}}; a missing data object or hits field
        // throws and fails the test instead of giving a default.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("hits").getAsInt();
    }

    /** News rows say 今天 for today's news and the date for older ones; a row opens the news and counts the read. */
    @Test
    public void newsListDatesTheRowsAndOpensTheNews() throws Exception {
        host();
        // open() drains earlier started screens first, so the activity returned is the news list
        // itself.
        FoundNewsActivity news = open(() -> IntentManage.getInstance().toFoundNewsActivity());
        ListView list = news.findViewById(R.id.activity_found_detail_lv);
        // Rows fill in only after the list request returns; reading before this wait would find no
        // row and row() would throw AssertionError.
        waitFor("news", () -> shows(list, "今日金价早报"));
        // Today's item shows the word for today in place of a date, while the older item below
        // keeps its yyyy-MM-dd date.
        assertEquals("今天", text(row(list, "今日金价早报"), R.id.item_news_time_tv));
        assertEquals("2019-01-03", text(row(list, "金价周评：避险情绪升温"), R.id.item_news_time_tv));
        assertEquals("来源：黄金守卫兽平台", text(row(list, "今日金价早报"), R.id.item_news_from_tv));

        row(list, "今日金价早报").performClick();
        // The row click queues the detail screen, and startNext builds it from that intent.
        FoundWebDetailActivity detail = startNext(news);
        // The detail content comes by loadDataWithBaseURL rather than by a URL load, so the wait
        // polls the shadow's last data call until it is set.
        waitFor("news content", () -> shadowOf(web(detail)).getLastLoadDataWithBaseURL() != null);
        assertTrue(visibleTexts(detail).contains("新闻内容"));
        assertTrue(shadowOf(web(detail)).getLastLoadDataWithBaseURL().data.contains("今日开盘金价小幅走高"));
        // Server-side count for item 16 after this open; 13 is the value the server holds once
        // this read has been counted.
        assertEquals(13, hits("16"));
    }

    /** Hot activities open a running one's page and refuse an ended one; articles open without counting a read. */
    @Test
    public void hotActivitiesAndArticles() throws Exception {
        host();
        HotActsActivity acts = open(() -> IntentManage.getInstance().toHotActsActivity());
        ListView list = acts.findViewById(R.id.activity_found_detail_lv);
        // Waits on the ended item's title, so both rows exist before their status labels are read.
        waitFor("activities", () -> shows(list, "春节晒金 赢金豆"));
        assertEquals("进行中", text(row(list, "新人租金条 加息3%"), R.id.item_hot_acts_status_tv));
        assertEquals("已结束", text(row(list, "春节晒金 赢金豆"), R.id.item_hot_acts_status_tv));
        row(list, "春节晒金 赢金豆").performClick();
        // The ended row answers only with a toast; nextStarted returning null shows that no screen
        // was queued.
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        row(list, "新人租金条 加息3%").performClick();
        WebBannerActivity page = startNext(acts);
        assertTrue(visibleTexts(page).contains("新人租金条 加息3%"));
        // startsWith because the page address carries further user parameters after appCode.
        assertTrue(loaded(web(page)).startsWith("https://h5-api.app.example/app-h5/activity/newcomer.html?appCode=ANDROID"));

        // open() drains the queue again, so nothing left over from the banner page is taken for
        // the articles screen.
        FoundArticleActivity articles = open(() -> IntentManage.getInstance().toFoundArticleActivity());
        ListView articleList = articles.findViewById(R.id.activity_found_detail_lv);
        waitFor("articles", () -> shows(articleList, "#知识"));
        row(articleList, "#知识").performClick();
        FoundWebDetailActivity detail = startNext(articles);
        waitFor("article", () -> shadowOf(web(detail)).getLastLoadDataWithBaseURL() != null);
        assertTrue(visibleTexts(detail).contains("文章详情"));
        // Article 13 keeps 120 after being opened, because article reads are not counted.
        assertEquals(120, hits("13"));
    }
}
