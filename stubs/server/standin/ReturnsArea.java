// Part of the stand-in server: returns, material splitting and supplier quotes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class ReturnsArea implements Area {
    private static final String[] RETURN_STATUS = {"全部", "待客户确认", "待机构审核", "已完成", "已取消", "已驳回"};

    @Override
    public void register(StandInServer server) {
        server.on("api/dictData/selectDictData", call -> {
            JsonArray answer = new JsonArray();
            for (JsonObject d : rows(server, "dictData")) {
                if (d.get("dictType").getAsString().equals(call.str("dictType"))) {
                    answer.add(d);
                }
            }
            return answer;
        });
        server.on("api/orderReturn/returnMaterials", call -> {
            LocalDate from = day(call.str("receiveTimeStart")), to = day(call.str("receiveTimeEnd"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : rows(server, "returnMaterials")) {
                LocalDate received = day(m.get("receiveTime").getAsString());
                if (call.mine(m) && m.get("materialName").getAsString().contains(call.str("keyWord"))
                        && (from == null || !received.isBefore(from)) && (to == null || !received.isAfter(to))) {
                    found.add(m);
                }
            }
            return page(found, call);
        });
        server.on("api/orderReturn/save", call -> saveReturn(server, call));
        server.on("api/orderReturn/statuses", call -> {
            JsonArray answer = new JsonArray();
            for (int i = 0; i < RETURN_STATUS.length; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("code", String.valueOf(i));
                s.addProperty("name", RETURN_STATUS[i]);
                answer.add(s);
            }
            return answer;
        });
        server.on("api/orderReturn/list", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : rows(server, "orderReturn")) {
                if (call.mine(r) && ("0".equals(call.str("status")) || r.get("status").getAsString().equals(call.str("status")))) {
                    found.add(0, shown(call, r));
                }
            }
            return page(found, call);
        });
        server.on("api/orderReturn/view", call -> shown(call, returnOrder(server, call)));
        server.on("api/orderReturn/customerApply", call -> review(server, call, "orderReturn_customerApply", "1", "2"));
        server.on("api/orderReturn/orgApply", call -> review(server, call, "orderReturn_orgApply", "2", "3"));
        server.on("api/orderReturn/cancel", call -> {
            JsonObject order = returnOrder(server, call);
            if (!"1".equals(order.get("status").getAsString()) && !"5".equals(order.get("status").getAsString())) {
                throw new Fail("500", "该退货单不能取消");
            }
            order.addProperty("status", "4");
            return null;
        });
    }

    private static Object saveReturn(StandInServer server, Call call) throws Fail {
        JsonArray sent = call.req.has("details") ? call.req.getAsJsonArray("details") : new JsonArray();
        if (sent.size() == 0) {
            throw new Fail("500", "请选择退货物料");
        }
        JsonArray details = new JsonArray();
        double total = 0;
        JsonObject first = null;
        for (JsonElement e : sent) {
            JsonObject d = e.getAsJsonObject();
            JsonObject m = null;
            for (JsonObject r : rows(server, "returnMaterials")) {
                if (r.get("orderDeliveryId").equals(d.get("orderDeliveryId")) && r.get("materialId").equals(d.get("materialId")) && call.mine(r)) {
                    m = r;
                }
            }
            if (m == null) {
                throw new Fail("500", "货品不可退货");
            }
            boolean second = m.get("unit2").getAsString().equals(d.get("unit").getAsString()) && !m.get("unit2").getAsString().isEmpty();
            double count = d.get("count").getAsDouble();
            if (count <= 0 || count > m.get(second ? "receiveCount2" : "receiveCount").getAsDouble()) {
                throw new Fail("500", m.get("materialName").getAsString() + "退货数量不能超过收货数量");
            }
            JsonObject line = m.deepCopy();
            line.addProperty("count", count);
            line.addProperty("isUsually", second);
            details.add(line);
            total += count * m.get(second ? "price2" : "price").getAsDouble();
            first = first == null ? m : first;
        }
        JsonObject order;
        if (call.str("id").isEmpty() || "0".equals(call.str("id"))) {
            order = new JsonObject();
            order.addProperty("id", rows(server, "orderReturn").size() + 1);
            order.addProperty("code", String.format("TH%04d", rows(server, "orderReturn").size() + 1));
            order.add("customerId", first.get("customerId"));
            order.add("customerName", first.get("customerName"));
            order.add("stallName", first.get("stallName"));
            server.data().getAsJsonArray("orderReturn").add(order);
        } else {
            order = returnOrder(server, call);
            if (!"1".equals(order.get("status").getAsString()) && !"5".equals(order.get("status").getAsString())) {
                throw new Fail("500", "该退货单不能修改");
            }
        }
        JsonArray imgs = new JsonArray();
        for (int i = 1; call.req.has("img" + i); i++) {
            imgs.add(call.req.get("img" + i));
        }
        order.addProperty("orderTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        order.addProperty("orderRemark", call.str("returnRemark"));
        order.addProperty("status", "1");
        order.addProperty("totalAmount", Math.round(total * 100) / 100.0);
        order.add("imgs", imgs);
        order.add("details", details);
        return null;
    }

    private static Object review(StandInServer server, Call call, String right, String from, String to) throws Fail {
        if (!call.needUser().getAsJsonArray("rights").contains(new JsonPrimitive(right))) {
            throw new Fail("500", "没有审核权限");
        }
        JsonObject order = returnOrder(server, call);
        if (!from.equals(order.get("status").getAsString())) {
            throw new Fail("500", "退货单状态已变更，请刷新");
        }
        boolean pass = "1".equals(call.str("status"));
        order.addProperty("status", pass ? to : "5");
        order.addProperty("verifyRemark1", pass ? "" : call.str("verifyRemark1"));
        return null;
    }

    private static JsonObject returnOrder(StandInServer server, Call call) throws Fail {
        for (JsonObject r : rows(server, "orderReturn")) {
            if (r.get("id").getAsString().equals(call.str("id")) && call.mine(r)) {
                return r;
            }
        }
        throw new Fail("500", "退货单不存在");
    }

    private static JsonObject shown(Call call, JsonObject order) throws Fail {
        JsonArray rights = call.needUser().getAsJsonArray("rights");
        String status = order.get("status").getAsString();
        boolean applicant = rights.contains(new JsonPrimitive("orderReturn_add"));
        JsonObject shown = order.deepCopy();
        shown.addProperty("statusDesc", RETURN_STATUS[Integer.parseInt(status)]);
        if ("1".equals(status) && rights.contains(new JsonPrimitive("orderReturn_customerApply"))) {
            shown.add("operation", op("客户确认", "customerApply"));
        } else if ("2".equals(status) && rights.contains(new JsonPrimitive("orderReturn_orgApply"))) {
            shown.add("operation", op("机构审核", "orgApply"));
        } else if ("5".equals(status) && applicant) {
            shown.add("operation", op("再次申请", "edit"));
        }
        if (("1".equals(status) || "5".equals(status)) && applicant) {
            shown.add("operation1", op("取消申请", "customerCancel"));
        }
        return shown;
    }

    static JsonObject op(String name, String url) {
        JsonObject op = new JsonObject();
        op.addProperty("name", name);
        op.addProperty("url", url);
        return op;
    }

    static List<JsonObject> rows(StandInServer server, String list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    static List<JsonObject> page(List<JsonObject> rows, Call call) {
        int from = (Math.max(1, call.req.has("pageNum") ? call.req.get("pageNum").getAsInt() : 1) - 1) * 10;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()));
    }

    private static LocalDate day(String text) {
        return text.isEmpty() ? null : LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text, DateTimeFormatter.ofPattern("yyyy-M-d"));
    }
}
