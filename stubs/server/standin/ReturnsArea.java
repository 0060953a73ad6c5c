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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        registerSplit(server);
        registerQuotes(server);
    }

    private static void registerSplit(StandInServer server) {
        server.on("api/freedomPurchase/list", call -> {
            call.needUser();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : rows(server, "freedomPurchase")) {
                if ("0".equals(call.str("status")) || o.get("status").getAsString().equals(call.str("status"))) {
                    JsonObject shown = o.deepCopy();
                    shown.addProperty("statusDesc", "1".equals(o.get("status").getAsString()) ? "待处理" : "已处理");
                    found.add(shown);
                }
            }
            return page(found, call);
        });
        server.on("api/freedomPurchase/splitDetails", call -> {
            List<String> ids = List.of(call.str("ids").split(","));
            Map<String, JsonObject> materials = new LinkedHashMap<>();
            for (JsonObject o : rows(server, "freedomPurchase")) {
                for (JsonElement e : ids.contains(o.get("id").getAsString()) ? o.getAsJsonArray("details") : new JsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.has("supplierId")) {
                        continue;
                    }
                    JsonObject m = materials.computeIfAbsent(d.get("materialId").getAsString(), k -> {
                        JsonObject n = new JsonObject();
                        for (String key : new String[]{"materialId", "materialName", "materialType", "unit"}) {
                            n.add(key, d.get(key));
                        }
                        n.addProperty("orderCountTotal", 0);
                        n.add("orderDetails", new JsonArray());
                        return n;
                    });
                    m.addProperty("orderCountTotal", m.get("orderCountTotal").getAsDouble() + d.get("orderCount").getAsDouble());
                    JsonObject line = d.deepCopy();
                    line.add("orderCode", o.get("code"));
                    line.add("stallName", o.get("stallName"));
                    m.getAsJsonArray("orderDetails").add(line);
                }
            }
            return new ArrayList<>(materials.values());
        });
        server.on("api/freedomPurchase/changeSupplier", call -> {
            JsonObject prices = new JsonObject();
            for (String id : call.str("orderDeliveryDetailIds").split(",")) {
                JsonObject d = purchaseDetail(server, id);
                Double price = d == null ? null : supplierPrice(server, call.str("supplierId"), d);
                if (price != null) {
                    prices.addProperty(id, price);
                }
            }
            return prices;
        });
        server.on("api/freedomPurchase/freedomPurchaseSave", call -> {
            call.needUser();
            JsonObject supplier = null;
            for (JsonObject s : rows(server, "suppliers")) {
                supplier = s.get("id").getAsString().equals(call.str("supplierId")) ? s : supplier;
            }
            if (supplier == null) {
                throw new Fail("500", "请选择供应商");
            }
            List<JsonObject[]> lines = new ArrayList<>();
            for (JsonElement e : call.req.getAsJsonArray("orderDeliveryDetails")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject d = purchaseDetail(server, sent.get("orderDeliveryDetailId").getAsString());
                if (d == null || d.has("supplierId")) {
                    throw new Fail("500", "货品已拆分，请刷新");
                }
                Double price = text(sent, "pricePurchase").isEmpty() ? supplierPrice(server, call.str("supplierId"), d) : Double.valueOf(text(sent, "pricePurchase"));
                if (price == null) {
                    throw new Fail("500", "请填写" + d.get("materialName").getAsString() + "的采购价");
                }
                JsonObject split = new JsonObject();
                split.add("supplierId", supplier.get("id"));
                split.add("supplierName", supplier.get("name"));
                split.addProperty("pricePurchase", price);
                split.addProperty("purchaseCount", text(sent, "purchaseCount").isEmpty() ? d.get("orderCount").getAsDouble() : Double.parseDouble(text(sent, "purchaseCount")));
                lines.add(new JsonObject[]{d, split});
            }
            for (JsonObject[] line : lines) {
                line[1].entrySet().forEach(e -> line[0].add(e.getKey(), e.getValue()));
            }
            for (JsonObject o : rows(server, "freedomPurchase")) {
                boolean done = true;
                for (JsonElement e : o.getAsJsonArray("details")) {
                    done &= e.getAsJsonObject().has("supplierId");
                }
                o.addProperty("status", done ? "2" : "1");
            }
            return null;
        });
        server.on("api/supplier/simpleAdd", call -> {
            call.needUser();
            for (JsonObject s : rows(server, "suppliers")) {
                if (s.get("name").getAsString().equals(call.str("name"))) {
                    throw new Fail("500", "供应商已存在");
                }
            }
            JsonObject supplier = new JsonObject();
            supplier.addProperty("id", server.list("suppliers").size() + 1);
            supplier.addProperty("code", String.format("G%03d", server.list("suppliers").size() + 1));
            for (String key : new String[]{"name", "contact", "telephone"}) {
                supplier.addProperty(key, call.str(key));
            }
            server.data().getAsJsonArray("suppliers").add(supplier);
            return supplier;
        });
    }

    private static void registerQuotes(StandInServer server) {
        server.on("api/supplierPrice/add", call -> {
            call.needUser();
            return server.list("quoteMaterials");
        });
        server.on("api/supplierPrice/addSave", call -> {
            JsonArray details = new JsonArray();
            for (JsonElement e : call.req.getAsJsonArray("details")) {
                JsonObject sent = e.getAsJsonObject();
                for (JsonObject m : text(sent, "price").isEmpty() ? new ArrayList<JsonObject>() : rows(server, "quoteMaterials")) {
                    if (m.get("materialId").equals(sent.get("materialId")) && m.get("regionId").equals(sent.get("regionId"))) {
                        JsonObject d = new JsonObject();
                        for (String key : new String[]{"materialId", "materialName", "specifications", "unit", "regionId", "regionName", "oldPrice", "oldTaxRate"}) {
                            d.add(key, m.get(key));
                        }
                        d.addProperty("id", details.size() + 1);
                        d.add("taxRate", m.get("oldTaxRate"));
                        d.add("startDateStr", m.get("oldStartDateStr"));
                        d.add("endDateStr", m.get("oldEndDateStr"));
                        quote(d, sent);
                        details.add(d);
                    }
                }
            }
            if (details.size() == 0) {
                throw new Fail("500", "请至少填写一个货品的报价");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", server.list("supplierPrice").size() + 1);
            order.addProperty("code", String.format("BJ%04d", server.list("supplierPrice").size() + 1));
            order.add("supplierName", call.needUser().get("userName"));
            order.addProperty("status", "1");
            order.addProperty("applyTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            order.add("details", details);
            server.data().getAsJsonArray("supplierPrice").add(order);
            return order;
        });
        server.on("api/supplierPrice/list", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : rows(server, "supplierPrice")) {
                if ("0".equals(call.str("status")) || o.get("status").getAsString().equals(call.str("status"))) {
                    found.add(0, shownQuote(o));
                }
            }
            return page(found, call);
        });
        server.on("api/supplierPrice/view", call -> shownQuote(quoteOrder(server, call)));
        server.on("api/supplierPrice/apply", call -> {
            JsonObject order = quoteOrder(server, call);
            if (!"1".equals(order.get("status").getAsString())) {
                throw new Fail("500", "报价单已审核");
            }
            order.addProperty("status", "2".equals(call.str("status")) ? "2" : "3");
            order.addProperty("remark", call.str("remark"));
            for (JsonElement e : "2".equals(call.str("status")) ? order.getAsJsonArray("details") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject();
                for (JsonObject m : rows(server, "quoteMaterials")) {
                    if (m.get("materialId").equals(d.get("materialId")) && m.get("regionId").equals(d.get("regionId"))) {
                        m.add("oldPrice", d.get("price"));
                        m.add("oldTaxRate", d.get("taxRate"));
                        m.add("oldStartDateStr", d.get("startDateStr"));
                        m.add("oldEndDateStr", d.get("endDateStr"));
                    }
                }
            }
            return null;
        });
        server.on("api/supplierPrice/editSave", call -> {
            JsonObject order = quoteOrder(server, call);
            if (!"3".equals(order.get("status").getAsString())) {
                throw new Fail("500", "只有驳回的报价单可以修改");
            }
            for (JsonElement e : call.req.getAsJsonArray("details")) {
                for (JsonElement d : order.getAsJsonArray("details")) {
                    if (d.getAsJsonObject().get("id").equals(e.getAsJsonObject().get("id"))) {
                        quote(d.getAsJsonObject(), e.getAsJsonObject());
                    }
                }
            }
            order.addProperty("status", "1");
            return null;
        });
    }

    private static void quote(JsonObject detail, JsonObject sent) {
        if (!text(sent, "price").isEmpty()) {
            detail.addProperty("price", Double.parseDouble(text(sent, "price")));
        }
        if (!text(sent, "taxRate").isEmpty()) {
            detail.addProperty("taxRate", Double.parseDouble(text(sent, "taxRate")));
        }
        detail.addProperty("startDateStr", text(sent, "startDate").isEmpty() ? text(detail, "startDateStr") : text(sent, "startDate"));
        detail.addProperty("endDateStr", text(sent, "endDate").isEmpty() ? text(detail, "endDateStr") : text(sent, "endDate"));
    }

    private static JsonObject quoteOrder(StandInServer server, Call call) throws Fail {
        call.needUser();
        for (JsonObject o : rows(server, "supplierPrice")) {
            if (o.get("id").getAsString().equals(call.str("id"))) {
                return o;
            }
        }
        throw new Fail("500", "报价单不存在");
    }

    private static JsonObject shownQuote(JsonObject order) {
        JsonObject shown = order.deepCopy();
        String status = order.get("status").getAsString();
        shown.addProperty("statusDesc", "1".equals(status) ? "待审核" : "2".equals(status) ? "审核通过" : "审核驳回");
        if (!"2".equals(status)) {
            shown.add("operation", "1".equals(status) ? op("审核", "apply") : op("修改", "edit"));
        }
        return shown;
    }

    private static JsonObject purchaseDetail(StandInServer server, String id) {
        for (JsonObject o : rows(server, "freedomPurchase")) {
            for (JsonElement e : o.getAsJsonArray("details")) {
                if (e.getAsJsonObject().get("orderDeliveryDetailId").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Double supplierPrice(StandInServer server, String supplierId, JsonObject detail) {
        for (JsonObject p : rows(server, "supplierPrices")) {
            if (p.get("supplierId").getAsString().equals(supplierId) && p.get("materialId").equals(detail.get("materialId"))) {
                return p.get("price").getAsDouble();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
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
