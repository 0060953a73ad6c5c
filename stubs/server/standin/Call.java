// Part of the stand-in server: one request, its decrypted reqData, files and session user.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.syrevel.dhbyd.base.network.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Call {
    public final StandInServer server;
    public final String path;
    public final JsonObject req;
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    /** The success code of the answer; the app also takes "1000" as success, with its own meaning. */
    public String code = "0000";
    private final Headers headers;

    Call(StandInServer server, String path, Headers headers, byte[] body) throws Exception {
        this.server = server;
        this.path = path;
        this.headers = headers;
        String type = String.valueOf(headers.getFirst("Content-Type"));
        JsonObject sent = new JsonObject();
        if (type.startsWith("multipart/")) {
            multipart(type.substring(type.indexOf("boundary=") + 9), body);
        } else if (body.length > 0) {
            sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (sent.has("reqData")) {
            String json = Utils.decryptByPublicKey(StandInServer.APP_PUBLIC_KEY, sent.get("reqData").getAsString(), "UTF-8");
            String sign = headers.containsKey("sign") ? headers.getFirst("sign") : sent.has("sign") ? sent.get("sign").getAsString() : "";
            if (!StandInServer.sign(json).equals(sign)) {
                throw new Fail("400", "签名错误");
            }
            req = JsonParser.parseString(json).getAsJsonObject();
        } else {
            req = new JsonObject();
        }
    }

    private void multipart(String boundary, byte[] body) {
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (start < 0 || !m.find()) {
                continue;
            }
            files.put(m.group(1), part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            if (m.group(3) != null) {
                fileNames.put(m.group(1), new String(m.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String cookie(String name) {
        for (String pair : String.valueOf(header("Cookie")).split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return "";
    }

    /** Request field as text, "" when absent or null. */
    public String str(String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The logged-in user of this request's cookie, or null. */
    public JsonObject user() {
        return server.sessionUser(cookie("JSESSIONID"), cookie("rememberMe"));
    }

    public JsonObject needUser() throws Fail {
        JsonObject user = user();
        if (user == null) {
            throw new Fail("401", "登录已失效，请重新登录");
        }
        return user;
    }

    /** Whether a record belongs to the user's scope: each scope field the record has must match. */
    public boolean mine(JsonObject record) throws Fail {
        JsonObject scope = needUser().getAsJsonObject("scope");
        if (scope != null) {
            for (String key : scope.keySet()) {
                if (record.has(key) && !record.get(key).equals(scope.get(key))) {
                    return false;
                }
            }
        }
        return true;
    }
}
