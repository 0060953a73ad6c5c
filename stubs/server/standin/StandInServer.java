// Stands in for the company's server (merchant directory and merchant API) on localhost, for the app and its tests.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrevel.dhbyd.base.network.util.Base64;
import com.syrevel.dhbyd.base.network.util.Md5Util;
import com.syrevel.dhbyd.base.network.util.Utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StandInServer {
    static final String APP_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDuuzqtleQdhXfDFRAs2Unngb+p2do5yc6qB7Bp7sUaS7p9H9eQTgSoL+3LFiTTx2dlDN4lN6KvzP45fYWjssguZLWrRWzHcNHT20A9o6Zj9thz3rAUSy0CVwZEp9MvGsWds4DSQDj6yZrqZ90RroV5dqkEN7qJBGU3unxkv3bEawIDAQAB";
    static final String SERVER_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAIY0vLnwijx7FTKJXq3wZhbstRtuw5Ro4VOky/sQjQ+gVVGM12G1aWssw2IEgwJCkKzu0ptEDy20PE5m2fadshktUkJjsqkyFqbGpu7RLQsNWPCGOVUasFo6OVafyJkp/cAnVADoVjAl1b18QfhuLXGE/mOKgFWwiFXPO9coWZKHAgMBAAECgYAvEk9BnnM17GvOam0pcAC2uLZ7FToHE1Q4/LvI5xC68t8J9+7RaAo+G5i6B+AVilhpN2jqKZBzVNy0GRIJFF2TQYVGEbIgPo7+wLdJEmqnx9N1607yR14gNm9maSjPnfaLPcGVgD64SXcmJrhMxZPIPsrrFuq+3ZGqjb6P6LO/BQJBAKkR0mgw/qDJyyaxDzUidzHo7F5iYbDZ91vahO5otpmwEkTcEjERyIWAuvuIRvNskuWERVGPgNBUZfPfGNDNjkUCQQDLNel4bu3SWqt7oZdbLsD6lFTHWyJz1uoQsnWg4NNnORFoJy/DZgKff1zE+pU7YLtP9nmMJC5Ue9BHbEtqqABbAkEAqJEKVbOzzCAmGpeib/nDGdIACULR4AASLlS7APEKTkVMkbdRs/blFKZ6x1riUsXH2Gp+qokHh67+T536IgUweQJBAJ0z0LBdSFeh0uUqZdehPKLc2xT5+JYanSpblEnng0NoT4H+RqHnqYHP2ml73LR5qY47g14Zo0myGrcWHOWen98CQCdWsZ3p2ZMrbSxeEmOFcISRstz44A329hyvDanTCT54SKAjUxUPOKPGHWXzmwQLIdhog6H/Oz9ia3Rrmi2msPA=";

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static StandInServer running;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final int port;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> remembered = new HashMap<>();
    private final JsonObject data;
    private HttpServer http;

    public static void main(String[] args) throws Exception {
        System.out.println("stand-in server at " + start().base());
    }

    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            StandInServer server = new StandInServer(Integer.getInteger("standin.port", 8099));
            server.http = HttpServer.create(new InetSocketAddress("localhost", server.port), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            running = server;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    private StandInServer(int port) throws Exception {
        this.port = port;
        data = readJson("data.json");
        for (JsonElement e : list("files")) {
            JsonObject f = e.getAsJsonObject();
            putFile(f.get("name").getAsString(), f.has("color") ? png(f.get("color").getAsString()) : new byte[f.get("size").getAsInt()]);
        }
        for (JsonElement area : list("areas")) {
            String name = area.getAsString();
            if (StandInServer.class.getResource(name + ".json") != null) {
                readJson(name + ".json").entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            }
            ((Area) Class.forName("standin." + name).getDeclaredConstructor().newInstance()).register(this);
        }
    }

    public String base() {
        return "http://localhost:" + port + "/";
    }

    /** The state, seeded from data.json; areas and tests read and change it in place. */
    public JsonObject data() {
        return data;
    }

    public JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    /** Reads a JSON file beside this class, with {base} replaced by this server's address. */
    public JsonObject readJson(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return base() + "files/" + name;
    }

    public JsonObject user(String username) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public Map<String, Object> login(JsonObject user, boolean rememberMe) {
        String username = user.get("username").getAsString();
        String session = UUID.randomUUID().toString();
        String remember = rememberMe ? UUID.randomUUID().toString() : "";
        sessions.put(session, username);
        if (rememberMe) {
            remembered.put(remember, username);
        }
        Map<String, Object> cookies = new LinkedHashMap<>();
        cookies.put("JSESSIONID", session);
        cookies.put("rememberMe", remember);
        return cookies;
    }

    public void logout(String session, String rememberMe) {
        sessions.remove(session);
        remembered.remove(rememberMe);
    }

    JsonObject sessionUser(String session, String rememberMe) {
        String username = sessions.containsKey(session) ? sessions.get(session) : remembered.get(rememberMe);
        return username == null ? null : user(username);
    }

    static String sign(String json) throws Exception {
        return Base64.encode(Md5Util.getMD5(Base64.encode(json.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getPath();
        int at = uri.lastIndexOf("api/");
        if (at < 0) {
            String name = uri.startsWith("/files/") ? uri.substring(7) : "";
            if (uri.equals("/wsyh")) {
                send(ex, 200, "text/html;charset=UTF-8", ("网商银行商户 " + ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(name)) {
                send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream", files.get(name));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
            return;
        }
        String path = uri.substring(at);
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new Fail("404", "接口不存在：" + path);
            }
            Call call = new Call(this, path, ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            Object result = handler.handle(call);
            String json = result == null ? "{}" : gson.toJson(result);
            answer.put("code", call.code);
            answer.put("msg", "操作成功");
            answer.put("respData", Utils.encryptByPrivateKey(SERVER_PRIVATE_KEY, json, "UTF-8"));
            answer.put("sign", sign(json));
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
            answer.put("message", f.getMessage());
        } catch (Exception e) {
            answer.put("code", "500");
            answer.put("msg", e.toString());
            answer.put("message", e.toString());
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] png(String color) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 96 * 96; i++) {
            image.setRGB(i % 96, i / 96, Integer.parseInt(color.substring(1), 16));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
