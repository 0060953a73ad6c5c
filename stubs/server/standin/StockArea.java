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
        server.on("api/stocktaking/statuses", call -> server.list("stockStatuses"));
        server.on("api/stocktaking/list", call -> page(call, byStatus(call, "stocktaking")));
        server.on("api/stocktaking/view", call -> find("stocktaking", call.str("id")));
        server.on("api/stocktaking/save", call -> {
            call.needUser();
            JsonObject order = call.req.has("id") ? find("stocktaking", call.str("id")) : new JsonObject();
            if (order.has("status") && "1".equals(order.get("status").getAsString())) {
                throw new Fail("500", "已审核的盘点单不能修改");
            }
            JsonObject plan = find("stocktakingSchemes", call.str("stocktakingSchemeId"));
            JsonObject customer = find("customers", call.str("customerId"));
            order.add("customerId", customer.get("id"));
            order.add("customerName", customer.get("name"));
            stall(order, "stall", call.str("stallId"));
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
            status(order, "0");
            return order;
        });
        server.on("api/stocktaking/apply", call -> {
            JsonObject order = inStatus(find("stocktaking", call.str("id")), "0", "盘点单不是待审核状态");
            // A reject reason is the reviewer's, kept apart from the submitter's remark.
            order.addProperty("2".equals(call.str("status")) ? "verifyRemark" : "remark", call.str("remark"));
            status(order, call.str("status"));
            // Approval sets the stock to the count; each line keeps the stock it replaced.
            for (JsonElement e : "1".equals(call.str("status")) ? order.getAsJsonArray("details") : new JsonArray()) {
                JsonObject m = material(e.getAsJsonObject().get("materialId").getAsString());
                e.getAsJsonObject().add("theoreticalQuantity", m.get("theoreticalQuantity"));
                m.add("theoreticalQuantity", e.getAsJsonObject().get("surplusQuantity"));
            }
            return order;
        });
        server.on("api/stocktaking/applyCancel", call -> {
            JsonObject order = inStatus(find("stocktaking", call.str("ids")), "1", "盘点单未审核，不能取消审核");
            // Puts back what the approval changed: the count's difference from the stock it replaced.
            for (JsonElement e : order.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject m = material(d.get("materialId").getAsString());
                m.addProperty("theoreticalQuantity", m.get("theoreticalQuantity").getAsDouble()
                        + d.get("theoreticalQuantity").getAsDouble() - d.get("surplusQuantity").getAsDouble());
            }
            return status(order, "0");
        });
        orders("allocation", "allocationMaterials", "selectAllocationList");
        for (String type : new String[]{"pick", "pick_back"}) {
            server.on("api/allocation/" + ("pick".equals(type) ? "addPick" : "addPickBack"), call -> {
                JsonObject order = save(call, "allocation", type);
                boolean pick = "pick".equals(type);
                stall(order, "warehouse", call.str(pick ? "stallId" : "inStallId"));
                stall(order, "stall", call.str(pick ? "inStallId" : "stallId"));
                stall(order, "inStall", call.str(pick ? "inStallId" : "stallId"));
                order.addProperty("typeDesc", pick ? "领料" : "领料退回");
                order.addProperty("starTime", call.str("startTime"));
                if (!pick) {
                    order.addProperty("falseReturnStatus", call.str("falseReturnStatus"));
                    order.addProperty("falseReturnStatusDesc", "1".equals(call.str("falseReturnStatus")) ? "是" : "否");
                }
                add("allocation", pick ? "LL" : "TL", order);
                return status(order, "0");
            });
        }
        orders("warehousingEntry", "warehousingEntryMaterials", "list");
        server.on("api/warehousingEntry/addOrUpdate", call -> {
            JsonObject order = save(call, "warehousingEntry", "pick");
            stall(order, "stall", call.str("stallId"));
            if (!call.str("pickDeptId").isEmpty() && !call.str("pickDeptId").equals("null")) { // an edit of an entry without one sends "null"
                stall(order, "pickDept", call.str("pickDeptId"));
            }
            JsonObject supplier = find("suppliers", call.str("supplierId"));
            order.add("supplierId", supplier.get("id"));
            order.add("supplierName", supplier.get("name"));
            order.addProperty("typeDesc", "入库");
            order.addProperty("entryTimeStr", call.str("entryTime"));
            add("warehousingEntry", "RK", order);
            return status(order, "0");
        });
        server.on("api/stocktaking/remove", call -> {
            JsonObject order = find("stocktaking", call.str("id"));
            if ("1".equals(order.get("status").getAsString())) {
                throw new Fail("500", "已审核的盘点单不能删除");
            }
            server.list("stocktaking").remove(order);
            return null;
        });
    }

    private void orders(String list, String materials, String listPath) {
        server.on("api/" + list + "/statuses", call -> server.list("stockStatuses"));
        server.on("api/" + list + "/" + materials, call -> {
            JsonObject data = new JsonObject();
            data.add("materialTypes", server.list("stockMaterialTypes"));
            JsonArray found = new JsonArray();
            for (JsonElement e : page(call, materials(call))) {
                found.add(saleable(e.getAsJsonObject()));
            }
            data.add("materials", found);
            return data;
        });
        server.on("api/" + list + "/" + listPath, call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : byStatus(call, list)) {
                if (e.getAsJsonObject().get("type").getAsString().equals(call.str("allocationType"))) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.remove("details");
                    found.add(row);
                }
            }
            return page(call, found);
        });
        server.on("api/" + list + "/view", call -> find(list, call.str("id")));
        server.on("api/" + list + "/remove", call -> {
            JsonObject order = find(list, call.str("ids"));
            if ("1".equals(order.get("status").getAsString())) {
                throw new Fail("500", "已审核的单据不能删除");
            }
            server.list(list).remove(order);
            return null;
        });
        server.on("api/" + list + "/apply", call -> {
            JsonObject order = inStatus(find(list, call.str("id")), "0", "单据不是待审核状态");
            if ("1".equals(call.str("status"))) {
                move(order, list.equals("allocation") ? -1 : 1);
                order.addProperty(list.equals("allocation") ? "verifyTime" : "verifyTimeStr", now());
            }
            order.addProperty("remark", call.str("remark").isEmpty() ? call.str("verifyRemark") : call.str("remark"));
            return status(order, call.str("status"));
        });
        server.on("api/" + list + "/applyCancel", call -> {
            JsonObject order = inStatus(find(list, call.str("ids")), "1", "单据未审核，不能取消审核");
            move(order, list.equals("allocation") ? 1 : -1);
            return status(order, "0");
        });
    }

    private JsonObject saleable(JsonObject m) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"materialId", "materialName", "materialCode", "specifications", "pinyin", "imageUrl"}) {
            if (m.has(key)) {
                bean.add(key, m.get(key));
            }
        }
        bean.add("id", m.get("materialId"));
        bean.add("unit", m.get("unitStock"));
        bean.add("priceSale", m.get("price"));
        bean.add("cost", m.get("price"));
        bean.add("surplusQuantity", m.get("theoreticalQuantity"));
        bean.add("availableQuantity", m.get("theoreticalQuantity"));
        return bean;
    }

    /** Saves a picking or warehousing order from the request: new, or an unapproved one changed. */
    private JsonObject save(Call call, String list, String type) throws Fail {
        call.needUser();
        JsonObject order = call.req.has("id") ? find(list, call.str("id")) : new JsonObject();
        if (order.has("status") && "1".equals(order.get("status").getAsString())) {
            throw new Fail("500", "已审核的单据不能修改");
        }
        order.addProperty("type", type);
        JsonObject customer = find("customers", call.str("customerId"));
        order.add("customerId", customer.get("id"));
        order.add("customerName", customer.get("name"));
        JsonArray details = new JsonArray();
        double amount = 0;
        for (JsonElement e : call.req.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject m = saleable(material(d.get("materialId").getAsString()));
            if (d.get("quantity").getAsDouble() <= 0) {
                throw new Fail("500", m.get("materialName").getAsString() + "数量须大于0");
            }
            m.add("quantity", d.get("quantity"));
            for (String key : new String[]{"priceSale", "cost"}) {
                if (d.has(key)) {
                    m.add(key, d.get(key));
                }
            }
            amount += d.get("quantity").getAsDouble() * m.get("priceSale").getAsDouble();
            details.add(m);
        }
        if (details.size() == 0) {
            throw new Fail("500", "请添加货品");
        }
        order.add("details", details);
        order.addProperty("amountSale", amount);
        return order;
    }

    private JsonObject stall(JsonObject order, String field, String id) throws Fail {
        JsonObject stall = find("stalls", id);
        order.add(field + "Id", stall.get("id"));
        order.add(field + "Name", stall.get("name"));
        return stall;
    }

    /** Moves the order's quantities into (+1) or out of (-1) stock; stock may not go below zero. */
    private void move(JsonObject order, int sign) throws Fail {
        int way = "pick".equals(order.get("type").getAsString()) ? sign : -sign;
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject m = material(e.getAsJsonObject().get("materialId").getAsString());
            if (m.get("theoreticalQuantity").getAsDouble() + way * e.getAsJsonObject().get("quantity").getAsDouble() < 0) {
                throw new Fail("500", m.get("materialName").getAsString() + "库存不足");
            }
        }
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject m = material(e.getAsJsonObject().get("materialId").getAsString());
            m.addProperty("theoreticalQuantity", m.get("theoreticalQuantity").getAsDouble() + way * e.getAsJsonObject().get("quantity").getAsDouble());
        }
    }

    private JsonObject status(JsonObject order, String status) throws Fail {
        order.addProperty("status", status);
        order.add("statusDesc", find("stockStatuses", "code", status).get("name"));
        operations(order, "1".equals(status) ? new String[][]{{"取消审核", "applyCancel"}}
                : "0".equals(status) ? new String[][]{{"修改", "edit"}, {"删除", "remove"}, {"审核", "apply"}}
                : new String[][]{{"修改", "edit"}, {"删除", "remove"}});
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
