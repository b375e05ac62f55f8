/*
 * Checks how JsonCallback turns the server's JSON envelope into onSuccess or onError. Each helper
 * call starts a throwaway HttpServer on a free local port that answers every request with HTTP 200
 * and a body of code, msg and data. It then sends one GET through OkGoUtil and runs the main
 * looper until a callback records the outcome: the message on success, "error:" plus the exception
 * message on failure. The tests compare that outcome, the latest toast and the login-state
 * listener for each code.
 */
package com.app.data.callback;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.utils.LogStateChangeListent;
import com.app.framework.data.RequestBean;
import com.app.framework.okgoUtil.OkGoUtil;
import com.jalnolix.jalnolix.AppTestCase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The data layer: API calls through OkGo and JsonCallback's reading of the envelope's code. */
public class JsonCallbackTest extends AppTestCase {

    @Test
    public void userCallReachesOnSuccessWithTheParsedBean() {
        // Logs in first so the balance query runs as a stored user.
        loginAs("13800000001");
        final AccountBean[] got = {null};
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> bean, Call call, Response response) {
                got[0] = bean.getData();
            }
        });
        waitFor("balance", () -> got[0] != null);
        // The stub account is expected to hold a usable amount of 0, which arrives as a string.
        assertEquals(0, Double.parseDouble(got[0].getUsableAmount()), 0.001);
    }

    @Test
    public void codesOtherThan200And201FailAsTheAppReadsThem() throws IOException {
        assertEquals("ok", answer(200, "ok"));
        assertEquals("ok", answer(201, "ok"));

        // Code 300 fails with msg as the error message and shows msg in a toast.
        assertEquals("error:余额不足", answer(300, "余额不足"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        final String[] loggedOut = {null};
        LogStateChangeListent.mLogStateChangeListener = state -> loggedOut[0] = state;
        // Code 503 also fails, and hands msg to the login-state listener.
        assertEquals("error:你的账号已在其他设备登录", answer(503, "你的账号已在其他设备登录"));
        assertEquals("你的账号已在其他设备登录", loggedOut[0]);

        // Toasts are cleared first, so the null check below proves that code 510 shows none.
        ShadowToast.reset();
        assertTrue(answer(510, "库存不足").startsWith("error:510"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code510WithoutDataStillFailsWithItsCode() throws IOException {
        // Here data is the JSON literal null instead of a string.
        assertTrue(answer(510, "库存不足", "null").startsWith("error:510"));
    }

    @Test
    public void aCallWithoutDataFailsOnAnErrorCodeToo() throws IOException {
        // The body carries no data and is read as RequestBean<Void>, to check that an error code
        // still fails without a payload.
        HttpServer http = serve(300, "余额不足", "null");
        final String[] result = {null};
        try {
            OkGoUtil.getRequest().get("http://127.0.0.1:" + http.getAddress().getPort() + "/x")
                    .execute(new JsonCallback<RequestBean<Void>>() {
                        @Override
                        public void onSuccess(RequestBean<Void> bean, Call call, Response response) {
                            result[0] = "ok";
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            result[0] = "error:" + e.getMessage();
                        }
                    });
            waitFor("answer", () -> result[0] != null);
        } finally {
            // stop(0) in finally closes the server at once, even when waitFor times out.
            http.stop(0);
        }
        assertEquals("error:余额不足", result[0]);
    }

    private String answer(int code, String msg) throws IOException {
        // msg is sent again as data, quoted as a JSON string: answer(300, "余额不足") sends
        // {"code":300,"msg":"余额不足","data":"余额不足"}.
        return answer(code, msg, "\"" + msg + "\"");
    }

    /** Sends one request to a server that answers the envelope with this code; returns how it ended. */
    private String answer(int code, String msg, String data) throws IOException {
        HttpServer http = serve(code, msg, data);
        final String[] result = {null};
        try {
            OkGoUtil.getRequest().get("http://127.0.0.1:" + http.getAddress().getPort() + "/x")
                    .execute(new JsonCallback<RequestBean<String>>() {
                        @Override
                        public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                            result[0] = bean.getMsg();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            result[0] = "error:" + e.getMessage();
                        }
                    });
            waitFor("answer " + code, () -> result[0] != null);
            // Runs the looper 100 ms more so that toasts and listener calls posted after the
            // callback land before the caller checks them.
            idle(100);
        } finally {
            http.stop(0);
        }
        return result[0];
    }

    /** A server that answers every request with the envelope of this code. */
    private static HttpServer serve(int code, String msg, String data) throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = ("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8);
        http.createContext("/", exchange -> {
            // The HTTP status is always 200; only the code inside the body changes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return http;
    }
}
