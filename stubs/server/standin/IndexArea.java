// Part of the stand-in server: the home page data (api/index/index), computed for the session's user.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class IndexArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.on("api/index/index", call -> {
            JsonArray rights = call.needUser().getAsJsonArray("rights");
            JsonObject home = new JsonObject();
            home.add("bars", server.list("bars"));
            home.add("orderPurchases", shortcuts(call, rights, "orderPurchasing"));
            home.add("orderDeliverys", shortcuts(call, rights, "orderDelivery"));
            JsonArray buttons = new JsonArray();
            for (JsonElement e : server.list("menus")) {
                JsonObject menu = e.getAsJsonObject();
                if (rights.contains(menu.get("url"))) {
                    String status = menu.has("status") ? menu.get("status").getAsString() : "";
                    JsonObject button = tile(call, menu.get("name").getAsString(), status,
                            menu.has("list") ? count(call, menu.get("list").getAsString(), status) : 0);
                    button.add("url", menu.get("url"));
                    buttons.add(button);
                }
            }
            home.add("menuButtons", buttons);
            home.add("message", server.data().get("message"));
            return home;
        });
    }

    private static JsonArray shortcuts(Call call, JsonArray rights, String list) throws Fail {
        JsonArray tiles = new JsonArray();
        if (rights.contains(new JsonPrimitive(list))) {
            for (JsonElement e : call.server.list(list + "Statuses")) {
                String code = e.getAsJsonObject().get("code").getAsString();
                if (!"0".equals(code)) {
                    tiles.add(tile(call, e.getAsJsonObject().get("name").getAsString(), code, count(call, list, code)));
                }
            }
        }
        return tiles;
    }

    private static JsonObject tile(Call call, String name, String status, int count) {
        JsonObject tile = new JsonObject();
        tile.addProperty("name", name);
        tile.add("ico", call.server.data().get("icon"));
        tile.addProperty("status", status);
        tile.addProperty("count", count);
        return tile;
    }

    private static int count(Call call, String list, String status) throws Fail {
        int count = 0;
        for (JsonElement e : call.server.list(list)) {
            JsonObject record = e.getAsJsonObject();
            if (call.mine(record) && status.equals(record.get("status").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
