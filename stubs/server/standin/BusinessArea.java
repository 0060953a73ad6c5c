// Part of the stand-in server: merchant directory and app versions (api/business/*).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BusinessArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.on("api/business/merchant/list", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement merchant : server.list("merchants")) {
                if (merchant.getAsJsonObject().get("code").getAsString().equals(call.str("code"))) {
                    found.add(merchant);
                }
            }
            return found;
        });
        server.on("api/business/appinfo/getVersion", call -> {
            JsonObject latest = new JsonObject();
            for (JsonElement e : server.list("versions")) {
                JsonObject version = e.getAsJsonObject();
                if (version.get("platform").getAsString().equals(call.str("platform"))
                        && (!latest.has("versionNum") || version.get("versionNum").getAsInt() > latest.get("versionNum").getAsInt())) {
                    latest = version;
                }
            }
            return latest;
        });
    }
}
