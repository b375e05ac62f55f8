package com.jalnolix.jalnolix.message;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.message.MessageCenterActivity;
import com.jalnolix.jalnolix.activities.mine.message.NoticeCenterActivity;
import com.jalnolix.jalnolix.activities.web.NoticeDetailActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;

import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's messages (read one, read all) and the platform notices. */
public class MessageTest extends AppTestCase {
    private static final String PHONE = "13800002222";

    private boolean mLaunched;

    /**
     * Starts the app from its launcher (once a test), then opens a screen with the app's own
     * IntentManage call from the screen on top; what that screen started before is passed over.
     */
    private <T extends Activity> T first(Runnable intentManageCall) {
        if (!mLaunched) launchApp();
        mLaunched = true;
        Activity top = BaseApplication.getInstance().getCurrentActivity();
        while (shadowOf(top).getNextStartedActivity() != null) {
            // permission requests and the like
        }
        intentManageCall.run();
        return startNext(top);
    }

    /** A view found without the activity's findViewById, which would take the view's clicks over. */
    private static View view(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    private State.Message message(String title, String content) {
        State.Message m = new State.Message();
        m.memberId = server.state().users.get(PHONE).id;
        m.id = "M" + server.state().messages.size();
        m.title = title;
        m.content = content;
        server.state().messages.add(m);
        return m;
    }

    private static TextView readAll(Activity a) {
        return ((BaseActivity<?>) a).getTitleBar().getRightTextView();
    }

    /** A tap opens one message and marks it read; 全部阅读 marks the rest. */
    @Test
    public void readOneThenAllMessages() {
        server.sessionFor(PHONE, "abc12345");
        State.Message older = message("租金到账", "您的租金已到账");
        State.Message newer = message("订单已发货", "您的金饰已发货");
        loginAs(PHONE);

        MessageCenterActivity center = first(() -> IntentManage.getInstance().toMessageCenterActivity());
        waitFor("messages", () -> visibleTexts(center).contains("租金到账"));
        List<String> texts = visibleTexts(center);
        assertTrue(texts.containsAll(List.of("消息中心", "全部阅读")));
        assertTrue(texts.indexOf("订单已发货") < texts.indexOf("租金到账"));
        assertTrue(!texts.contains("您的金饰已发货"));
        waitFor("unread count", () -> readAll(center).getCurrentTextColor() == Color.parseColor("#0078FF"));

        view(center, R.id.item_parent_message_title_ll).performClick();
        waitFor("read on server", () -> newer.status == 2);
        assertTrue(visibleTexts(center).contains("您的金饰已发货"));
        assertEquals(1, older.status);

        readAll(center).performClick();
        waitFor("all read", () -> older.status == 2);
        waitFor("grey", () -> readAll(center).getCurrentTextColor() == Color.parseColor("#999999"));
    }

    /** Notices list with unread marks; one opens in the detail page and is read on the server. */
    @Test
    public void noticesAndDetail() {
        server.sessionFor(PHONE, "abc12345");
        String uid = server.state().users.get(PHONE).id;
        loginAs(PHONE);

        NoticeCenterActivity center = first(() -> IntentManage.getInstance().toNoticeCenterActivity());
        waitFor("notices", () -> visibleTexts(center).contains("系统维护公告"));
        assertTrue(visibleTexts(center).containsAll(List.of("黄金守卫兽平台头条", "春节期间服务安排", "春节期间客服时间调整",
                "黄金租赁产品上线", "未读")));

        view(center, R.id.item_headline_view).performClick();
        NoticeDetailActivity detail = startNext(center);
        waitFor("read on server", () -> server.state().readNotices.contains(uid + ":1"));
        WebView web = (WebView) view(detail, R.id.activity_notice_detail_content_tv);
        waitFor("content", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("春节期间客服服务时间为10:00-16:00"));
        assertTrue(visibleTexts(detail).contains("头条详情"));
    }

    /** Branches: a guest reading a notice marks nothing; no messages says so and 全部阅读 stays grey. */
    @Test
    public void guestNoticeAndNoMessages() {
        NoticeCenterActivity notices = first(() -> IntentManage.getInstance().toNoticeCenterActivity());
        waitFor("notices", () -> visibleTexts(notices).contains("春节期间服务安排"));
        view(notices, R.id.item_headline_view).performClick();
        NoticeDetailActivity detail = startNext(notices);
        WebView web = (WebView) view(detail, R.id.activity_notice_detail_content_tv);
        waitFor("content", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(server.state().readNotices.isEmpty());

        loginAs(PHONE);
        MessageCenterActivity center = first(() -> IntentManage.getInstance().toMessageCenterActivity());
        waitFor("empty", () -> visibleTexts(center).contains("无任何记录"));
        assertEquals(Color.parseColor("#999999"), readAll(center).getCurrentTextColor());
    }
}
