/*
 * Stand-in for the app's backend, for tests and the start command: the helper module (the user's
 * messages and their read state, platform notices and who read them, FAQ, device activation and
 * click counts).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.State.Message;
import stubserver.State.User;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;

class HelperApi {
    private final StubServer mServer;

    HelperApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/help/faq/category/list", r -> categories());
        routes.put("/help/faq/display/list", this::faq);
        routes.put("/msg/memberInfo/findMemberInfoList", this::messages);
        routes.put("/msg/memberInfo/exists", r -> unread(r.user()));
        routes.put("/msg/memberInfo/find/myMessage", r -> r.userOrNull() == null ? 0 : unread(r.user()) + unreadNotices(r.user()));
        routes.put("/msg/memberInfo/updateStatus/*", this::readMessage);
        routes.put("/msg/memberInfo/update/allStatus", this::readAllMessages);
        routes.put("/msg/notice/list", this::notices);
        routes.put("/msg/notice/findTopLine", r -> noticeList(r.userOrNull(), true));
        routes.put("/msg/notice/queryNoticeMById/*", r -> notice(r.userOrNull(), r.var, false));
        routes.put("/msg/noticeMemberMapping/exists", r -> r.userOrNull() == null ? 0 : unreadNotices(r.user()));
        routes.put("/msg/noticeMemberMapping/updateStatus/*", r -> notice(r.user(), r.var, true) == null ? null : "已读");
        routes.put("/member/memberUser/activation", this::activation);
        routes.put("/member/operation/add/click", this::click);
    }

    /** Puts a message into the user's message centre. */
    static void message(State st, User u, String title, String content, int skipType) {
        Message msg = new Message();
        msg.memberId = u.id;
        msg.id = String.valueOf(st.nextId());
        msg.title = title;
        msg.content = content;
        msg.skipType = skipType;
        st.messages.add(msg);
    }

    private Object categories() {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("faq")) set.add(e.getAsJsonObject().get("category").getAsString());
        return new ArrayList<>(set);
    }

    /** FAQ by category and/or words of the title. */
    private Object faq(Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("faq")) {
            JsonObject f = e.getAsJsonObject();
            if (!r.s("category").isEmpty() && !f.get("category").getAsString().equals(r.s("category"))) continue;
            if (!r.s("title").isEmpty() && !f.get("title").getAsString().contains(r.s("title"))) continue;
            list.add(f);
        }
        return list;
    }

    private List<Message> own(User u) {
        return mServer.st().of(mServer.st().messages, u);
    }

    private int unread(User u) {
        int n = 0;
        for (Message msg : own(u)) if (msg.status == 1) n++;
        return n;
    }

    /** Newest first, paged. */
    private Object messages(Req r) {
        List<Message> own = own(r.user());
        List<Object> list = new ArrayList<>();
        for (int i = own.size() - 1; i >= 0; i--) list.add(own.get(i));
        return ProductsApi.page(list, r).get("dataList");
    }

    private Object readMessage(Req r) {
        for (Message msg : own(r.user())) {
            if (msg.id.equals(r.var)) {
                msg.status = 2;
                return "已读";
            }
        }
        throw fail("消息不存在");
    }

    private Object readAllMessages(Req r) {
        for (Message msg : own(r.user())) msg.status = 2;
        return "全部已读";
    }

    // ---------------------------------------------------------------- notices

    private boolean read(User u, String id) {
        return u != null && mServer.st().readNotices.contains(u.id + ":" + id);
    }

    private int unreadNotices(User u) {
        int n = 0;
        for (JsonElement e : mServer.seed().getAsJsonArray("notices")) if (!read(u, e.getAsJsonObject().get("id").getAsString())) n++;
        return n;
    }

    /** NoticeItemBean with this user's read state (status 1 unread, 2 read). */
    private JsonObject notice(JsonObject n, User u) {
        JsonObject o = n.deepCopy();
        o.addProperty("status", read(u, n.get("id").getAsString()) ? 2 : 1);
        return o;
    }

    private Object notice(User u, String id, boolean markRead) {
        for (JsonElement e : mServer.seed().getAsJsonArray("notices")) {
            if (!e.getAsJsonObject().get("id").getAsString().equals(id)) continue;
            if (markRead && !read(u, id)) mServer.st().readNotices.add(u.id + ":" + id);
            return notice(e.getAsJsonObject(), u);
        }
        throw fail("公告不存在");
    }

    private List<Object> noticeList(User u, boolean topOnly) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("notices")) {
            if (!topOnly || e.getAsJsonObject().get("top").getAsBoolean()) list.add(notice(e.getAsJsonObject(), u));
        }
        return list;
    }

    /** MessageBean: a page of notices. */
    private Object notices(Req r) {
        return ProductsApi.page(noticeList(r.userOrNull(), false), r);
    }

    // ---------------------------------------------------------------- device and clicks

    private Object activation(Req r) {
        String uuid = r.s("uuid");
        if (!uuid.isEmpty() && !mServer.st().activations.contains(uuid)) mServer.st().activations.add(uuid);
        return String.valueOf(mServer.st().activations.size());
    }

    private Object click(Req r) {
        mServer.st().clicks.merge(r.s("type"), 1, Integer::sum);
        return String.valueOf(mServer.st().clicks.get(r.s("type")));
    }
}
