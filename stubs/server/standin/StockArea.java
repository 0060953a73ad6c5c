// Part of the stand-in server: stocktaking, picking, warehousing and loss reports.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class StockArea implements Area {
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("api/stocktakingScheme/list", call -> server.list("stocktakingSchemes"));
        server.on("api/stocktaking/stocktakingMaterials", call -> {
            JsonObject stock = new JsonObject();
            stock.add("materialTypes", server.list("stockMaterialTypes"));
            stock.add("materials", server.list("stockMaterials"));
            return stock;
        });
        server.on("api/stocktaking/searchMaterials", call -> page(call, materials(call)));
        server.on("api/stocktaking/statuses", call -> server.list("stocktakingStatuses"));
        server.on("api/stocktaking/list", call -> page(call, byStatus(call, "stocktaking")));
        server.on("api/stocktaking/view", call -> find("stocktaking", call.str("id")));
        server.on("api/stocktaking/save", call -> {
            call.needUser();
            JsonObject order = call.req.has("id") ? find("stocktaking", call.str("id")) : new JsonObject();
            if (order.has("status") && "1".equals(order.get("status").getAsString())) {
                throw new Fail("500", "已审核的盘点单不能修改");
            }
            JsonObject plan = find("stocktakingSchemes", call.str("stocktakingSchemeId"));
            for (String key : new String[]{"customerId", "customerName", "stallId", "stallName"}) {
                order.add(key, plan.get(key));
            }
            order.add("stocktakingSchemeId", plan.get("id"));
            order.add("stocktakingSchemeName", plan.get("name"));
            order.addProperty("stockTime", call.str("stockTimeStr"));
            order.addProperty("remark", call.str("remark"));
            order.addProperty("applyTime", now());
            JsonArray details = new JsonArray();
            for (JsonElement e : call.req.getAsJsonArray("details")) {
                JsonObject m = material(e.getAsJsonObject().get("materialId").getAsString()).deepCopy();
                double q = e.getAsJsonObject().get("surplusQuantity").getAsDouble();
                double per = m.get("unitOrderStock").getAsDouble();
                boolean one = m.get("unitOrder").equals(m.get("unitStock"));
                m.addProperty("surplusQuantity", q);
                m.addProperty("surplusQuantityUnitOrder", String.valueOf(one ? q : Math.floor(q / per)));
                m.addProperty("surplusQuantityUnitStock", String.valueOf(one ? 0 : q - Math.floor(q / per) * per));
                details.add(m);
            }
            if (details.size() == 0) {
                throw new Fail("500", "请添加盘点货品");
            }
            order.add("details", details);
            add("stocktaking", "PD", order);
            stocktakingStatus(order, "0");
            return order;
        });
        server.on("api/stocktaking/apply", call -> {
            JsonObject order = inStatus(find("stocktaking", call.str("id")), "0", "盘点单不是待审核状态");
            order.addProperty("remark", call.str("remark"));
            stocktakingStatus(order, call.str("status"));
            for (JsonElement e : "1".equals(call.str("status")) ? order.getAsJsonArray("details") : new JsonArray()) {
                material(e.getAsJsonObject().get("materialId").getAsString()).add("theoreticalQuantity", e.getAsJsonObject().get("surplusQuantity"));
            }
            return order;
        });
        server.on("api/stocktaking/applyCancel", call ->
                stocktakingStatus(inStatus(find("stocktaking", call.str("ids")), "1", "盘点单未审核，不能取消审核"), "0"));
        server.on("api/stocktaking/remove", call -> {
            JsonObject order = find("stocktaking", call.str("id"));
            if ("1".equals(order.get("status").getAsString())) {
                throw new Fail("500", "已审核的盘点单不能删除");
            }
            server.list("stocktaking").remove(order);
            return null;
        });
    }

    private JsonObject stocktakingStatus(JsonObject order, String status) throws Fail {
        order.addProperty("status", status);
        order.add("statusDesc", find("stocktakingStatuses", "code", status).get("name"));
        String[][] ops = "1".equals(status) ? new String[][]{{"取消审核", "applyCancel"}}
                : "0".equals(status) ? new String[][]{{"修改", "edit"}, {"删除", "remove"}, {"审核", "apply"}}
                : new String[][]{{"修改", "edit"}, {"删除", "remove"}};
        operations(order, ops);
        return order;
    }

    static void operations(JsonObject order, String[][] ops) {
        String[] keys = {"operation", "operation1", "operation2"};
        for (int i = 0; i < keys.length; i++) {
            order.remove(keys[i]);
            if (i < ops.length) {
                JsonObject op = new JsonObject();
                op.addProperty("name", ops[i][0]);
                op.addProperty("url", ops[i][1]);
                order.add(keys[i], op);
            }
        }
    }

    static JsonObject inStatus(JsonObject order, String status, String message) throws Fail {
        if (!status.equals(order.get("status").getAsString())) {
            throw new Fail("500", message);
        }
        return order;
    }

    private JsonArray materials(Call call) {
        JsonArray found = new JsonArray();
        String key = call.str("keyWord");
        String type = call.str("typeId");
        for (JsonElement e : server.list("stockMaterials")) {
            JsonObject m = e.getAsJsonObject();
            boolean hit = key.isEmpty() ? type.isEmpty() || "0".equals(type) || m.get("materialTypeId").getAsString().equals(type)
                    : (m.get("materialName").getAsString() + m.get("materialCode").getAsString() + m.get("pinyin").getAsString()).contains(key);
            if (hit) {
                found.add(m);
            }
        }
        return found;
    }

    JsonObject material(String id) throws Fail {
        return find("stockMaterials", "materialId", id);
    }

    private JsonArray byStatus(Call call, String list) {
        JsonArray found = new JsonArray();
        String status = call.str("status");
        JsonArray all = server.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonElement e = all.get(i);
            if (status.isEmpty() || e.getAsJsonObject().get("status").getAsString().equals(status)) {
                found.add(e);
            }
        }
        return found;
    }

    static JsonArray page(Call call, JsonArray all) {
        int size = 10;
        int from = call.str("pageNum").isEmpty() ? 0 : (call.req.get("pageNum").getAsInt() - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    JsonObject find(String list, String id) throws Fail {
        return find(list, "id", id);
    }

    JsonObject find(String list, String key, String value) throws Fail {
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("500", "单据不存在");
    }

    void add(String list, String prefix, JsonObject order) {
        if (order.has("id")) {
            return;
        }
        int id = 0;
        for (JsonElement e : server.list(list)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        order.addProperty("id", id + 1);
        order.addProperty("code", String.format("%s%04d", prefix, id + 1));
        if (!server.data().has(list)) {
            server.data().add(list, new JsonArray());
        }
        server.list(list).add(order);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
