/*
 * JUnit tests that call a freshly started stub server over plain HTTP and check the rules the
 * app's tests rely on: keyword search, token checks, code login, and payments that change only
 * when the test marks them. call sends each request with an optional token header and a form or
 * JSON body, requires HTTP 200 and parses the JSON reply, so failures show in the reply's code
 * field. login and payCheck build on call, while server.lastCode and markOrderPaid read and change
 * the stub directly. Each test instance starts its own server, which is stopped after the test.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

/** The stub server's own rules that the app's jobs rest on. */
public class StubServerTest {

    private final StubServer server = StubServer.start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void searchSelectsTheTitlesHoldingTheKeyword() throws IOException {
        // The keyword is upper case while titles are checked in lower case, so the match ignores
        // case; titles 1 and 5 hold it.
        JsonObject res = call("GET", "exterior/v102/tv/search?keyword=SONG&page=1&size=18", null, null, null);
        assertEquals("200", res.get("code").getAsString());
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : res.getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            assertTrue(item.get("title").getAsString().toLowerCase().contains("song"));
            ids.add(item.get("tvId").getAsInt());
        }
        assertEquals(Set.of(1, 5), ids);
        // Both hits fit on page 1 at size 18, so page 2 is empty.
        JsonObject page2 = call("GET", "exterior/v102/tv/search?keyword=SONG&page=2&size=18", null, null, null);
        assertEquals(0, page2.getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void loginEndpointsAnswer402WithoutAKnownToken() throws IOException {
        // 402 arrives in the JSON code under HTTP 200, for no token and for the unknown token
        // nobody alike.
        assertEquals("402", call("GET", "exterior/v101/collect/list?page=1&pageSize=20", null, null, null).get("code").getAsString());
        assertEquals("402", call("GET", "exterior/v101/collect/list?page=1&pageSize=20", "nobody", null, null).get("code").getAsString());
        // user info stays open: a guest without a token, a stale token only flagged through loginCode
        JsonObject info = call("GET", "exterior/v101/user/info", "nobody", null, null);
        assertEquals("200", info.get("code").getAsString());
        assertEquals("402", info.get("loginCode").getAsString());
        // An unknown token gets the guest user, id 0.
        assertEquals(0, info.getAsJsonObject("data").getAsJsonObject("userinfo").get("userId").getAsInt());
    }

    @Test
    public void codeLoginAcceptsOnlyTheSentCode() throws IOException {
        String phone = "13800000000";
        call("POST", "exterior/v100/login/sendCode", null, "mobile=" + phone, null);
        String code = server.lastCode(phone);
        // Any code but the sent one: 1111 if 0000 was sent, else 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        JsonObject refused = call("POST", "exterior/v100/login/mobile", null, "mobile=" + phone + "&code=" + wrong + "&checkToken=", null);
        assertNotEquals("200", refused.get("code").getAsString());
        String token = login(phone);
        assertFalse(token.isEmpty());
        JsonObject info = call("GET", "exterior/v101/user/info", token, null, null).getAsJsonObject("data").getAsJsonObject("userinfo");
        assertEquals(phone, info.get("mobile").getAsString());
        // The new token passes the check that gave 402 to unknown callers.
        assertEquals("200", call("GET", "exterior/v101/collect/list?page=1&pageSize=20", token, null, null).get("code").getAsString());
    }

    @Test
    public void paymentStaysUnpaidUntilTheTestMarksTheOrderPaid() throws IOException {
        String token = login("13900000000");
        String play = "{\"tvId\":3,\"episodeId\":301}";
        // Before payment, title 3's episode 301 plays as a trial.
        JsonObject trial = call("POST", "exterior/v102/tv/play", token, null, play).getAsJsonObject("data");
        assertTrue(trial.get("isTry").getAsBoolean());
        JsonObject order = call("POST", "exterior/v101/order/createTv", token, null, "{\"tvId\":3}").getAsJsonObject("data");
        // The order's tradeNo is the uuid the pay check and markOrderPaid take.
        String tradeNo = order.get("tradeNo").getAsString();
        assertEquals(0, payCheck(tradeNo));
        server.markOrderPaid(tradeNo);
        assertEquals(1, payCheck(tradeNo));
        // Once paid, the same play request is no longer a trial.
        assertFalse(call("POST", "exterior/v102/tv/play", token, null, play).getAsJsonObject("data").get("isTry").getAsBoolean());
        // VIP is never granted, whatever is paid
        server.markOrderPaid(call("POST", "exterior/v101/order/create", token, null, "{\"productId\":1}")
                .getAsJsonObject("data").get("tradeNo").getAsString());
        // Title 2's play still answers code 5002 after the product order is paid.
        assertEquals("5002", call("POST", "exterior/v102/tv/play", token, null, "{\"tvId\":2,\"episodeId\":202}").get("code").getAsString());
    }

    private int payCheck(String uuid) throws IOException {
        // No token is sent: the pay check goes by uuid alone.
        return call("GET", "exterior/v101/order/payCheck?uuid=" + uuid, null, null, null).getAsJsonObject("data").get("isPay").getAsInt();
    }

    private String login(String phone) throws IOException {
        call("POST", "exterior/v100/login/sendCode", null, "mobile=" + phone, null);
        // Uses the code the stub kept for the phone, with an empty checkToken as in the code login
        // test.
        JsonObject res = call("POST", "exterior/v100/login/mobile", null,
                "mobile=" + phone + "&code=" + server.lastCode(phone) + "&checkToken=", null);
        assertEquals("200", res.get("code").getAsString());
        return res.getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject call(String method, String path, String token, String form, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token travels in a header named token, and only when given.
        if (token != null) c.setRequestProperty("token", token);
        // A form body wins over JSON when both are passed.
        String body = form != null ? form : json;
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", form != null ? "application/x-www-form-urlencoded" : "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Every call needs HTTP 200, so logical errors come back only in the JSON code.
        assertEquals(200, c.getResponseCode());
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
