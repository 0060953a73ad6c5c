// Part of the stand-in server: purchase orders (api/orderPurchasing/*), their payments (api/orderPay/*,
// api/wsyh/orderPay/createOrderPay) and order comments (api/orderComment/*). Record shapes: OrderArea.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.ArrayList;
import java.util.List;

public class OrderArea implements Area {
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("api/orderPurchasing/statuses", call -> server.list("orderPurchasingStatuses"));
        server.on("api/orderPurchasing/list", call -> list(call, false));
        server.on("api/orderPurchasing/view", call -> shown(call, order(call, "id"), false));
        server.on("api/orderPurchasing/cancel", call -> move(order(call, "id"), "5", "订单当前状态不能取消", "1", "2"));
        server.on("api/orderPurchasing/cancelApply", call -> move(order(call, "id"), "1", "订单不在审核中", "2"));
        server.on("api/orderPurchasing/apply", call -> {
            JsonObject order = order(call, "id");
            String decision = call.str("status");
            if (!decision.equals("2") && !decision.equals("6")) {
                throw new Fail("500", "审核结果错误");
            }
            boolean reviewer = reviewer(call);
            if (text(order, "status").equals("2") && !reviewer) {
                throw new Fail("500", "没有审核权限");
            }
            move(order, decision.equals("6") ? "6" : reviewer ? "3" : "2", "订单当前状态不能审核", reviewer ? "2" : "1");
            if (text(order, "status").equals("3")) {
                order.addProperty("payStatus", "1");
            }
            return null;
        });
        server.on("api/orderPurchasing/toEdit", call -> {
            JsonObject order = editable(call);
            JsonArray materials = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject(), m = new JsonObject();
                m.add("id", d.get("materialId"));
                m.add("materialId", d.get("materialId"));
                m.add("materialName", d.get("materialName"));
                m.add("materialUnit", d.get("materialUnit"));
                m.add("amountSale", d.get("price"));
                m.add("count", d.get("count"));
                m.addProperty("remark", text(d, "remark"));
                m.addProperty("type", 1);
                m.addProperty("maxCount", 9999);
                m.addProperty("countingUnitControl", text(d, "countingUnit").isEmpty() ? "0" : "1");
                m.add("countingUnit", d.get("countingUnit"));
                m.add("countingUnitOrderCount", d.get("countingUnitOrderCount"));
                materials.add(m);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("type", "1");
            answer.add("materials", materials);
            return answer;
        });
        server.on("api/orderPurchasing/edit", call -> {
            JsonObject order = editable(call);
            JsonArray details = new JsonArray();
            for (JsonElement e : call.req.has("details") ? call.req.getAsJsonArray("details") : new JsonArray()) {
                JsonObject sent = e.getAsJsonObject(), d = new JsonObject();
                JsonObject known = material(sent.get("materialId").getAsInt(), order);
                d.add("materialId", known.get("materialId"));
                d.add("materialName", known.get("materialName"));
                d.addProperty("materialUnit", sent.has("unit") ? text(sent, "unit") : text(known, "materialUnit"));
                d.add("price", sent.has("amountSale") ? sent.get("amountSale") : known.get("price"));
                d.add("count", sent.get("count"));
                d.add("countingUnit", sent.get("countingUnit"));
                d.add("countingUnitOrderCount", sent.get("countingUnitOrderCount"));
                d.addProperty("remark", text(sent, "remark"));
                details.add(d);
            }
            if (details.size() == 0) {
                throw new Fail("500", "请选择货品");
            }
            order.add("details", details);
            order.addProperty("orderRemark", call.str("orderRemark"));
            return null;
        });
        server.on("api/orderPay/statuses", call -> server.list("orderPayStatuses"));
        server.on("api/orderPay/list", call -> list(call, true));
        server.on("api/orderPay/view", call -> shown(call, payOrder(call, "id"), true));
        server.on("api/wsyh/orderPay/createOrderPay", call -> {
            JsonObject order = payOrder(call, "orderId");
            if (text(order, "payStatus").equals("1")) {
                order.addProperty("payStatus", "2");
                order.addProperty("payNo", "ZF" + (100000 + order.get("id").getAsInt()));
            } else if (!text(order, "payStatus").equals("2")) {
                throw new Fail("500", "订单无需支付");
            }
            return new Raw(server.base() + "wsyh?payNo=" + text(order, "payNo"));
        });
        server.on("api/orderPay/cancelPayment", call -> {
            JsonObject order = payOrder(call, "orderId");
            if (!text(order, "payStatus").equals("2")) {
                throw new Fail("500", "没有进行中的支付");
            }
            order.addProperty("payStatus", "1");
            order.remove("payNo");
            return null;
        });
        server.on("api/orderComment/toAdd", call -> {
            JsonObject delivery = delivery(call);
            JsonArray labels = new JsonArray();
            for (JsonElement e : server.list("orderCommentLabels")) {
                JsonObject label = new JsonObject();
                label.add("label", e);
                labels.add(label);
            }
            JsonObject answer = new JsonObject();
            answer.add("labels", labels);
            answer.add("orderComment", comment(delivery));
            return answer;
        });
        server.on("api/orderComment/add", call -> {
            JsonObject delivery = delivery(call);
            if (comment(delivery) != null) {
                throw new Fail("500", "该订单已评价");
            }
            int star = call.str("star").isEmpty() ? 0 : (int) Double.parseDouble(call.str("star"));
            if (star < 1 || star > 5) {
                throw new Fail("500", "请选择满意度");
            }
            JsonObject comment = new JsonObject();
            comment.add("orderId", delivery.get("id"));
            comment.addProperty("star", star);
            comment.addProperty("labels", call.str("labels"));
            JsonArray imgs = new JsonArray();
            for (int i = 1; !call.str("img" + i).isEmpty(); i++) {
                imgs.add(call.str("img" + i));
            }
            comment.add("imgs", imgs);
            comment.add("userName", call.needUser().get("userName"));
            server.list("orderComment").add(comment);
            return null;
        });
    }

    private JsonArray list(Call call, boolean pay) throws Fail {
        String status = call.str("status");
        JsonArray orders = server.list("orderPurchasing"), found = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            String shownStatus = text(order, pay ? "payStatus" : "status");
            if (call.mine(order) && !shownStatus.isEmpty() && (status.isEmpty() || status.equals("0") || status.equals(shownStatus))) {
                found.add(shown(call, order, pay));
            }
        }
        int size = call.str("pageSize").isEmpty() ? 10 : Integer.parseInt(call.str("pageSize"));
        int from = ((call.str("pageNum").isEmpty() ? 1 : Integer.parseInt(call.str("pageNum"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    private JsonObject shown(Call call, JsonObject order, boolean pay) throws Fail {
        JsonObject shown = order.deepCopy();
        String status = text(order, "status");
        double amount = 0;
        for (JsonElement e : order.getAsJsonArray("details")) {
            amount += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("count").getAsDouble();
        }
        shown.addProperty("amount", Math.round(amount * 100) / 100.0);
        List<String> ops = new ArrayList<>();
        if (text(order, "payStatus").equals("1")) {
            ops.add("去支付:pay");
        } else if (text(order, "payStatus").equals("2")) {
            ops.add("取消支付:cancelPayment");
        }
        if (!pay && status.equals("1") && !reviewer(call)) {
            ops.add("提交:apply");
            ops.add("修改:edit");
            ops.add("取消订单:cancel");
        } else if (!pay && status.equals("2")) {
            ops.add(reviewer(call) ? "审核:apply" : "撤回申请:cancelApply");
            if (reviewer(call)) {
                ops.add("取消订单:cancel");
            }
        }
        for (int i = 0; i < ops.size(); i++) {
            JsonObject op = new JsonObject();
            op.addProperty("name", ops.get(i).split(":")[0]);
            op.addProperty("url", ops.get(i).split(":")[1]);
            shown.add(i == 0 ? "operation" : "operation" + i, op);
        }
        if (pay) {
            shown.addProperty("orderType", "1");
            shown.addProperty("status", text(order, "payStatus"));
        }
        for (JsonElement e : server.list(pay ? "orderPayStatuses" : "orderPurchasingStatuses")) {
            if (text(e.getAsJsonObject(), "code").equals(text(shown, "status"))) {
                shown.add("statusDesc", e.getAsJsonObject().get("name"));
            }
        }
        return shown;
    }

    private JsonObject order(Call call, String key) throws Fail {
        for (JsonElement e : server.list("orderPurchasing")) {
            JsonObject order = e.getAsJsonObject();
            if (text(order, "id").equals(call.str(key)) && call.mine(order)) {
                return order;
            }
        }
        throw new Fail("500", "订单不存在");
    }

    private JsonObject payOrder(Call call, String key) throws Fail {
        if (!call.str("orderType").isEmpty() && !call.str("orderType").equals("1")) {
            throw new Fail("500", "单据类型错误");
        }
        JsonObject order = order(call, key);
        if (!order.has("payStatus")) {
            throw new Fail("500", "订单无需支付");
        }
        return order;
    }

    private JsonObject editable(Call call) throws Fail {
        return move(order(call, "id"), "1", "订单已提交，不能修改", "1");
    }

    private JsonObject move(JsonObject order, String to, String refusal, String... from) throws Fail {
        if (!List.of(from).contains(text(order, "status"))) {
            throw new Fail("500", refusal);
        }
        order.addProperty("status", to);
        return order;
    }

    private boolean reviewer(Call call) throws Fail {
        return server.list("orderPurchasingReviewers").contains(call.needUser().get("username"));
    }

    private JsonObject material(int id, JsonObject order) throws Fail {
        List<JsonElement> orders = new ArrayList<>();
        orders.add(order);
        server.list("orderPurchasing").forEach(orders::add);
        for (JsonElement o : orders) {
            for (JsonElement d : o.getAsJsonObject().getAsJsonArray("details")) {
                if (d.getAsJsonObject().get("materialId").getAsInt() == id) {
                    return d.getAsJsonObject();
                }
            }
        }
        throw new Fail("500", "货品不存在：" + id);
    }

    private JsonObject delivery(Call call) throws Fail {
        for (JsonElement e : server.list("orderDelivery")) {
            if (text(e.getAsJsonObject(), "id").equals(call.str("orderId")) && call.mine(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("500", "订单不存在");
    }

    private JsonObject comment(JsonObject delivery) {
        for (JsonElement e : server.list("orderComment")) {
            if (e.getAsJsonObject().get("orderId").equals(delivery.get("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** An answer sent as plain text (the pay link the app opens), not as a JSON string. */
    @JsonAdapter(Raw.Writer.class)
    static class Raw {
        final String text;

        Raw(String text) {
            this.text = text;
        }

        static class Writer extends TypeAdapter<Raw> {
            @Override
            public void write(JsonWriter out, Raw raw) throws java.io.IOException {
                out.jsonValue(raw.text);
            }

            @Override
            public Raw read(JsonReader in) {
                return null;
            }
        }
    }
}
