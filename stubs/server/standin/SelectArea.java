// Part of the stand-in server: shared pickers: customers, stalls, regions, suppliers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

public class SelectArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.on("api/crmSelecter/selectCustomers", call -> mine(call, server.list("customers")));
        server.on("api/crmSelecter/selectStalls", SelectArea::stalls);
        server.on("api/allocation/selectStalls", SelectArea::stalls);
        server.on("api/crmSelecter/selectRegions", call -> server.list("regions"));
        server.on("api/supplier/selectSuppliers", call -> server.list("suppliers"));
    }

    static JsonArray mine(Call call, JsonArray list) throws Fail {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (call.mine(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Stalls of the customers whose ids are sent (comma list), of the type sent, within the user's scope. */
    static JsonArray stalls(Call call) throws Fail {
        List<String> ids = Arrays.asList(call.str("customerIds").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(call, call.server.list("stalls"))) {
            JsonObject stall = e.getAsJsonObject();
            if ((call.str("customerIds").isEmpty() || ids.contains(customer(call, stall.get("customerId").getAsString())))
                    && (call.str("type").isEmpty() || call.str("type").equals(stall.get("type").getAsString()))) {
                out.add(stall);
            }
        }
        return out;
    }

    /** The numeric id (as text) of the customer with this code, "" if none. */
    static String customer(Call call, String code) {
        for (JsonElement e : call.server.list("customers")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        return "";
    }
}
