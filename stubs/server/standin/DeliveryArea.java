// Part of the stand-in server: delivery orders (api/orderDelivery/*): list, detail, each step from supplier confirm to receipt.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders take the status codes that DeliveryOrderListAdapter and DeliveryOrderDetailActivity read: 21 待确认 (确认接单) and
 * 22 待配送 (发货) in red without totals; 23 配送中 (its steps, from 确认到货 to 收货) with the delivery total; 28 已送达 (评价)
 * with the delivery and receipt totals.
 */
public class DeliveryArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    interface Step {
        void apply(JsonObject order);
    }

    @Override
    public void register(StandInServer server) {
        server.on("api/orderDelivery/statuses", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("orderDeliveryStatuses")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("count", String.valueOf(mine(call, s.get("code").getAsString()).size()));
                out.add(s);
            }
            return out;
        });
        server.on("api/orderDelivery/list", call -> {
            String key = call.str("searchValue");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : mine(call, call.str("status"))) {
                String day = o.get("orderTime").getAsString().substring(0, 10);
                if ((call.str("supplierId").isEmpty() || call.str("supplierId").equals(o.get("supplierId").getAsString()))
                        && (call.str("customerId").isEmpty() || call.str("customerId").equals(find(server, "customers", "customerId", o).get("id").getAsString()))
                        && (call.str("orderTimeStart").isEmpty() || !LocalDate.parse(day).isBefore(date(call.str("orderTimeStart"))))
                        && (call.str("orderTimeEnd").isEmpty() || !LocalDate.parse(day).isAfter(date(call.str("orderTimeEnd"))))
                        && (key.isEmpty() || o.toString().contains(key))) {
                    found.add(show(server, o));
                }
            }
            int page = call.req.has("pageNum") ? call.req.get("pageNum").getAsInt() : 1;
            return found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE));
        });
        server.on("api/orderDelivery/view", call -> show(server, order(call, call.req.get("id").getAsInt())));
        server.on("api/orderDelivery/selectCustomers", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(call, "0")) {
                if (!out.contains(find(server, "customers", "customerId", o))) {
                    out.add(find(server, "customers", "customerId", o));
                }
            }
            return out;
        });
        String base = "api/orderDelivery/";
        server.on(base + "supplierConfirm", call -> set(at(call, "21", null), "status", "22"));
        server.on(base + "delivery", call -> {
            deliver(call, at(call, "22", null));
            return null;
        });
        server.on(base + "warehouseConfirm", call -> set(at(call, "23", "warehouseConfirm"), "step", "warehouseDeliver"));
        server.on(base + "warehouseDeliver", call -> set(at(call, "23", "warehouseDeliver"), "step", "confirmSupplierDelivery"));
        server.on(base + "confirmSupplierDelivery", call -> {
            JsonObject o = at(call, "23", "confirmSupplierDelivery");
            o.addProperty("recivedBoxNum", call.req.get("recivedBoxNum").getAsInt());
            return set(o, "step", "orderDelay");
        });
        server.on(base + "orderDelay", call -> {
            JsonObject o = at(call, "23", "orderDelay");
            o.addProperty("predictReceiveTime", LocalDateTime.parse(o.get("predictReceiveTime").getAsString(), TIME).plusDays(1).format(TIME));
            return set(o, "step", "customerReceive");
        });
        server.on(base + "customerReceive", call -> {
            JsonObject o = at(call, "23", null);
            receive(call, o);
            o.addProperty("reciveRemark", call.str("reciveRemark"));
            receiveAll(o);
            return null;
        });
        server.on(base + "customerReceiveItem", call -> {
            JsonObject o = at(call, "23", null);
            JsonObject d = detail(o, call.req.getAsJsonArray("details").get(0).getAsJsonObject().get("id").getAsInt());
            if (d.has("materialSubs")) {
                call.code = "1000";
                return convert(d);
            }
            receive(call, o);
            return null;
        });
        server.on(base + "customerCancelReceiveItem", call -> {
            JsonObject o = at(call, "23", null);
            for (JsonElement e : call.req.getAsJsonArray("details")) {
                JsonObject d = detail(o, e.getAsJsonObject().get("id").getAsInt());
                d.remove("receiveCount");
                d.remove("countingUnitReceiveCount");
                d.remove("detailSub");
            }
            return null;
        });
        batch(server, "batchConfirm", "21", o -> o.addProperty("status", "22"));
        batch(server, "deliveryBatch", "22", o -> deliver(null, o));
        batch(server, "customerBatchReceive", "23", DeliveryArea::receiveAll);
        server.on("api/orderDelivery/customerReceiveItemSub", call -> {
            int id = call.req.get("orderDetailId").getAsInt();
            for (JsonObject o : mine(call, "23")) {
                for (JsonElement e : o.getAsJsonArray("details")) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("id").getAsInt() == id) {
                        if (d.has("receiveCount")) {
                            throw new Fail("500", d.get("materialName").getAsString() + "已收货");
                        }
                        split(d, call.req.getAsJsonArray("materialSubs"));
                        return null;
                    }
                }
            }
            throw new Fail("500", "配送单货品不存在");
        });
    }

    private static Object set(JsonObject order, String key, String value) {
        order.addProperty(key, value);
        return null;
    }

    /** The request's order: it must be the user's and in the given status (and step). */
    private static JsonObject at(Call call, String status, String step) throws Fail {
        JsonObject o = order(call, call.req.get("id").getAsInt());
        if (!status.equals(o.get("status").getAsString()) || step != null && !step.equals(o.has("step") ? o.get("step").getAsString() : "")) {
            throw new Fail("500", "配送单" + o.get("code").getAsString() + "状态已变更，请刷新后重试");
        }
        return o;
    }

    /** Several orders at once ("ids": "1,2"): every one must be the user's and in the status, or none changes. */
    private static void batch(StandInServer server, String path, String status, Step change) {
        server.on("api/orderDelivery/" + path, call -> {
            List<JsonObject> orders = new ArrayList<>();
            for (String id : call.str("ids").split(",")) {
                if (id.isEmpty()) {
                    throw new Fail("500", "请选择配送单");
                }
                JsonObject o = order(call, Integer.parseInt(id));
                if (!status.equals(o.get("status").getAsString())) {
                    throw new Fail("500", "配送单" + o.get("code").getAsString() + "状态已变更，请刷新后重试");
                }
                orders.add(o);
            }
            for (JsonObject o : orders) {
                change.apply(o);
            }
            JsonObject done = new JsonObject();
            done.addProperty("count", orders.size());
            return done;
        });
    }

    private static List<JsonObject> mine(Call call, String status) throws Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : call.server.list("orderDelivery")) {
            JsonObject o = e.getAsJsonObject();
            if (call.mine(o) && ("0".equals(status) || status.isEmpty() || status.equals(o.get("status").getAsString()))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject order(Call call, int id) throws Fail {
        for (JsonObject o : mine(call, "0")) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        throw new Fail("500", "配送单不存在");
    }

    private static JsonObject detail(JsonObject order, int id) throws Fail {
        for (JsonElement e : order.getAsJsonArray("details")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("500", "配送单货品不存在");
    }

    /** Ships the order: the counts sent per material (or the ordered counts), boxes, remark and photos; then on to the warehouse or the customer. */
    private static void deliver(Call call, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            d.add("supplyCount", d.get("orderCount"));
            if (d.has("countingUnitOrderCount")) {
                d.add("countingUnitSupplyCount", d.get("countingUnitOrderCount"));
            }
            if (call != null) {
                for (JsonElement s : call.req.getAsJsonArray("details")) {
                    if (s.getAsJsonObject().get("materialId").equals(d.get("materialId"))) {
                        d.add("supplyCount", s.getAsJsonObject().get("supplyCount"));
                        d.add("countingUnitSupplyCount", s.getAsJsonObject().get("countingUnitSupplyCount"));
                    }
                }
            }
        }
        if (call != null) {
            for (String key : new String[]{"deliveryBoxNum", "remark", "imgUrl1", "imgUrl2", "imgUrl3", "imgUrl4"}) {
                if (!call.str(key).isEmpty()) {
                    o.addProperty(key, call.str(key));
                }
            }
        }
        if (!o.has("deliveryBoxNum")) {
            o.addProperty("deliveryBoxNum", "0");
        }
        o.addProperty("status", "23");
        o.addProperty("deliveryTime", LocalDateTime.now().format(TIME));
        o.addProperty("step", o.has("warehouseName") ? "warehouseConfirm" : "confirmSupplierDelivery");
    }

    /** Receives the sent lines: each "details" item's count on its order line. */
    private static void receive(Call call, JsonObject o) throws Fail {
        for (JsonElement e : call.req.getAsJsonArray("details")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject d = detail(o, item.get("id").getAsInt());
            d.addProperty("receiveCount", item.get("receiveCount").getAsDouble());
            if (item.has("countingUnitReceiveCount")) {
                d.add("countingUnitReceiveCount", item.get("countingUnitReceiveCount"));
            }
        }
    }

    /** Closes the order: lines not yet received are taken as sent. */
    private static void receiveAll(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.has("receiveCount")) {
                d.add("receiveCount", d.get("supplyCount"));
            }
        }
        o.addProperty("status", "28");
        o.remove("step");
        o.addProperty("receiveTime", LocalDateTime.now().format(TIME));
    }

    /** The receiving-split form for a line whose material is received as its parts. */
    private static JsonObject convert(JsonObject d) {
        JsonObject bean = new JsonObject();
        bean.add("orderDetailId", d.get("id"));
        bean.add("materialId", d.get("materialId"));
        bean.add("materialName", d.get("materialName"));
        bean.add("unit", d.get("materialUnit"));
        bean.add("supplyCount", d.get("supplyCount"));
        bean.addProperty("amountSaleSupply", d.get("price").getAsDouble() * d.get("supplyCount").getAsDouble());
        bean.add("materialSubs", d.get("materialSubs"));
        return bean;
    }

    /** Keeps the split: the line is received as the consumed total, its parts shown under it. */
    private static void split(JsonObject d, JsonArray subs) {
        double consumed = 0;
        JsonArray shown = new JsonArray();
        for (JsonElement e : subs) {
            JsonObject s = e.getAsJsonObject();
            consumed += s.get("consumpQuantity").getAsDouble();
            JsonObject part = new JsonObject();
            for (JsonElement m : d.getAsJsonArray("materialSubs")) {
                if (m.getAsJsonObject().get("materialId").equals(s.get("materialId"))) {
                    part.add("materialName", m.getAsJsonObject().get("materialName"));
                }
            }
            part.add("consumpQuantity", s.get("consumpQuantity"));
            part.add("consumpUnit", d.get("materialUnit"));
            part.add("convertQuantity", s.get("convertQuantity"));
            part.add("convertUnit", s.get("convertUnit"));
            part.add("amountSale", s.get("amountSale"));
            shown.add(part);
        }
        d.addProperty("receiveCount", consumed);
        d.add("detailSub", shown);
    }

    /** An order as the app reads it (OrderBean): names, totals, lines with their counts, and the next operations. */
    private static JsonObject show(StandInServer server, JsonObject o) {
        JsonObject out = o.deepCopy();
        String status = o.get("status").getAsString();
        for (JsonElement e : server.list("orderDeliveryStatuses")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(status)) {
                out.add("statusDesc", e.getAsJsonObject().get("name"));
            }
        }
        out.add("customerName", find(server, "customers", "customerId", o).get("name"));
        out.add("supplierName", find(server, "suppliers", "supplierId", o).get("name"));
        out.addProperty("isChecked", "0");
        if (o.has("recivedBoxNum")) {
            out.addProperty("deliveryBoxNum", o.get("recivedBoxNum").getAsString());
        }
        double amount = 0, supply = 0, receive = 0;
        JsonArray details = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject line = d.deepCopy();
            line.remove("materialSubs");
            double price = d.get("price").getAsDouble(), count = d.get("orderCount").getAsDouble();
            String edit = text(count);
            amount += price * count;
            if (d.has("supplyCount")) {
                double sent = d.get("supplyCount").getAsDouble();
                supply += price * sent;
                edit = text(sent);
                line.addProperty("supplyCount", edit);
                line.addProperty("supplyCountRed", sent != count ? "1" : "0");
                if (d.has("receiveCount")) {
                    double got = d.get("receiveCount").getAsDouble();
                    receive += price * got;
                    edit = text(got);
                    line.addProperty("receiveCount", edit);
                    line.addProperty("receiveCountRed", got != sent ? "1" : "0");
                }
            }
            line.addProperty("editCount", edit);
            details.add(line);
        }
        out.add("details", details);
        out.addProperty("amount", amount);
        out.addProperty("amountSupplySale", supply);
        out.addProperty("amountSupplySaleRed", supply != amount ? "1" : "0");
        out.addProperty("amountReceiveSale", receive);
        out.addProperty("amountReceiveSaleRed", receive != supply ? "1" : "0");
        String step = "21".equals(status) ? "supplierConfirm" : "22".equals(status) ? "delivery" : o.has("step") ? o.get("step").getAsString() : "";
        String[][] names = {{"supplierConfirm", "确认接单"}, {"delivery", "发货"}, {"warehouseConfirm", "确认到货"},
                {"warehouseDeliver", "集散中心发货"}, {"confirmSupplierDelivery", "确认送达"}, {"orderDelay", "延期收货"}, {"customerReceive", "收货"}};
        for (String[] n : names) {
            if (n[0].equals(step)) {
                out.add("operation", operation(n[1], n[0]));
            }
        }
        if ("orderDelay".equals(step)) {
            out.add("operation1", operation("收货", "customerReceive"));
        }
        if ("28".equals(status)) {
            boolean commented = false;
            for (JsonElement c : server.list("orderComment")) {
                commented |= c.getAsJsonObject().get("orderId").equals(o.get("id"));
            }
            out.add("operation", commented ? operation("查看评价", "orderComment_view") : operation("评价", "orderComment_toAdd"));
        }
        return out;
    }

    /** The shared list's entry (customers, suppliers: SelectArea) that the order names by its key. */
    private static JsonObject find(StandInServer server, String list, String key, JsonObject order) {
        for (JsonElement e : server.list(list)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("customers".equals(list) ? key : "id").equals(order.get(key))) {
                return item;
            }
        }
        return new JsonObject();
    }

    private static JsonObject operation(String name, String url) {
        JsonObject op = new JsonObject();
        op.addProperty("name", name);
        op.addProperty("url", url);
        return op;
    }

    private static String text(double n) {
        return new BigDecimal(String.valueOf(n)).stripTrailingZeros().toPlainString();
    }

    private static LocalDate date(String text) {
        return LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d"));
    }
}
