// Part of the stand-in server: login, profile, logout, password and the wsyh link (api/user/*, api/wsyh/user/*).
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.on("api/user/login", call -> {
            JsonObject user = server.user(call.str("username"));
            if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
                throw new Fail("500", "用户名或密码错误");
            }
            Map<String, Object> answer = server.login(user, "true".equals(call.str("rememberMe")));
            answer.put("role", user.get("role").getAsString());
            return answer;
        });
        server.on("api/user/profile", call -> {
            JsonObject user = call.needUser();
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("userName", user.get("userName").getAsString());
            profile.put("avatar", user.get("avatar").getAsString());
            return profile;
        });
        server.on("api/user/logout", call -> {
            server.logout(call.cookie("JSESSIONID"), call.cookie("rememberMe"));
            return null;
        });
        server.on("api/user/resetPwd", call -> {
            JsonObject user = call.needUser();
            if (!user.get("password").getAsString().equals(call.str("oldPassword"))) {
                throw new Fail("500", "旧密码错误");
            }
            user.addProperty("password", call.str("newPassword"));
            return null;
        });
        server.on("api/wsyh/user/getWsyhMerchant", call -> {
            JsonObject user = call.needUser();
            if (!user.has("wsyhMerchantId")) {
                throw new Fail("500", "未开通网商银行");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("alipayUrl", server.base() + "wsyh?merchantId=" + user.get("wsyhMerchantId").getAsString());
            return answer;
        });
    }
}
