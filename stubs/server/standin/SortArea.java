// Part of the stand-in server: sorting, cross-dock checks, customer receipts and scanned codes.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods ("sortGoods") pass three steps, each with its status field: sorting (sortStatus), the cross-dock
 * check (distributionReceive*) and the customer's receipt (customerReceive*). A turnover box ("turnoverBoxes")
 * is at stage 11 while packed, 14 once dispatched, 17 once checked; a scanned code gets the scenario of its box or goods.
 */
public class SortArea implements Area {
    private static final String[] DESC = {"分拣周转箱", "待分拣货品", "已分拣货品", "越库周转箱", "待验货品", "已验货品", "客户周转箱", "待收货品", "已收货品"};

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("api/sortingSupply/sortingSupplyStatusTypes", call -> types(call, "sortStatus", "待分拣", "已分拣"));
        server.on("api/sortingSupply/selectGoodsToBePicked", call -> list(call, "sortStatus"));
        server.on("api/sortingSupply/sortingConfirm", call -> {
            JsonObject g = open(call, call.str("id"), "sortStatus", "该货品已分拣");
            g.addProperty("supplyCount", count(call.str("supplyCount"), g.get("orderQuantity").getAsString(), "发货"));
            g.addProperty("sortStatus", "1");
            return 1;
        });
        server.on("api/sortingSupply/sortingSupplySave", call -> save(call, "sortStatus", "supplyCount", "orderQuantity", "14"));
        server.on("api/sortingSupply/confirmPacking", call -> {
            JsonObject box = box(call, call.str("turnoverBoxId"), "请先扫描周转箱");
            // A split row comes without an id: a new row of the first row's goods. Every row is checked before any is kept.
            List<JsonObject> rows = new ArrayList<>();
            List<String> counts = new ArrayList<>();
            for (JsonElement e : call.req.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                boolean split = str(d, "id").isEmpty() && !rows.isEmpty();
                JsonObject g = split ? rows.get(0).deepCopy() : goods(call, str(d, "id"));
                if (split) {
                    g.remove("id");
                }
                rows.add(g);
                counts.add(count(str(d, "supplyCount"), g.get("orderQuantity").getAsString(), "发货"));
            }
            for (int i = 0; i < rows.size(); i++) {
                JsonObject g = rows.get(i);
                if (str(g, "id").isEmpty()) {
                    g.addProperty("id", str(rows.get(0), "id") + "." + server.list("sortGoods").size());
                    server.list("sortGoods").add(g);
                }
                g.addProperty("supplyCount", counts.get(i));
                g.addProperty("turnoverBoxId", box.get("id").getAsString());
                g.addProperty("sortStatus", "1");
            }
            return 1;
        });
        server.on("api/sortingAndCode/selectMaterialViewByCode", call -> goods(call, "code", call.str("code")));
        server.on("api/sortingAndCode/scanCodeIdentification", call -> {
            JsonObject box = find("turnoverBoxes", "code", call.str("code"));
            if (box != null) {
                return boxView(box);
            }
            JsonObject g = goods(call, "code", call.str("code"));
            String scenario = scenario(g);
            JsonObject open = find("turnoverBoxes", "id", call.str("id"));
            if (scenario.compareTo("14") < 0 && open != null && open.get("stage").getAsString().equals("11")
                    && !open.get("customerId").equals(g.get("customerId"))) {
                throw new Fail("500", "该货品不属于周转箱" + open.get("code").getAsString() + "的配送点");
            }
            Map<String, Object> view = view(g.get("id").getAsString(), g.get("code").getAsString(), scenario);
            view.put("boxCount", 1);
            view.put("deliveryPointName", g.get("customerName").getAsString());
            view.put("details", List.of(g));
            return view;
        });
        server.on("api/sortingAndCode/refreshTurnoverBox", call -> boxView(box(call, call.str("id"), "请先扫描周转箱")));
        server.on("api/sortingAndCode/materialChangeBox", call -> {
            JsonObject box = box(call, call.str("id"), "请先扫描周转箱");
            goods(call, "code", call.str("code")).addProperty("turnoverBoxId", box.get("id").getAsString());
            return 1;
        });
        distribution("api/distributionReceive/", "DistributionReceiveTypes", "selectDistributionReceiveList", "sortStatus",
                "distributionReceive", "supplyCount", "待验货", "已验货", "17");
        distribution("api/customerReceive/", "customerReceiveTypes", "selectCustomerReceivceList", "distributionReceiveStatus",
                "customerReceive", "distributionReceiveCount", "待收货", "已收货", null);
    }

    /** The cross-dock check and the customer's receipt: the same five calls on their own fields. */
    private void distribution(String base, String typesPath, String listPath, String after, String prefix, String sent,
                              String todo, String done, String nextStage) {
        String status = prefix + "Status";
        server.on(base + typesPath, call -> types(call, status, todo, done, after));
        server.on(base + listPath, call -> list(call, status, after));
        server.on(base + "receiveConfirm", call -> {
            JsonObject g = open(call, call.str("id"), status, "该货品" + done);
            receive(g, prefix, call.str(prefix + "Count"), call.str(prefix + "Remark"), call.str(prefix + "Img1"), sent);
            return 1;
        });
        server.on(base + "receiveSave", call -> save(call, status, prefix + "Count", sent, nextStage));
        server.on(base + "batchConfirm", call -> {
            box(call, call.str("id"), "请先扫描周转箱");
            for (JsonElement e : call.req.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject g = goods(call, str(d, "id"));
                if (str(g, status).equals("0")) {
                    receive(g, prefix, str(d, prefix + "Count"), str(d, prefix + "Remark"), str(d, prefix + "Img1"), sent);
                }
            }
            stage(call.str("id"), nextStage);
            return 1;
        });
    }

    private void receive(JsonObject g, String prefix, String count, String remark, String img, String sent) throws Fail {
        String value = count(count, g.get(sent).getAsString(), "收货");
        if (new BigDecimal(value).compareTo(new BigDecimal(g.get(sent).getAsString())) != 0 && remark.isEmpty()) {
            throw new Fail("500", g.get("materialName").getAsString() + "收货数量与发货数量不符，请填写备注");
        }
        g.addProperty(prefix + "Count", value);
        g.addProperty(prefix + "Remark", remark);
        g.addProperty(prefix + "Img1", img);
        g.addProperty(prefix + "Status", "1");
    }

    /** Saves every open row of details with the signature; an empty count takes the one sent before. */
    private Object save(Call call, String status, String countField, String defaultField, String nextStage) throws Fail {
        if (call.str("sign").isEmpty()) {
            throw new Fail("500", "请先签名");
        }
        for (JsonElement e : call.req.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject g = goods(call, str(d, "id"));
            if (!str(g, status).equals("0")) {
                continue;
            }
            String count = count(str(d, countField), g.get(defaultField).getAsString(), "数量");
            if (countField.endsWith("ReceiveCount")) {
                String prefix = countField.substring(0, countField.length() - 5);
                receive(g, prefix, count, str(d, prefix + "Remark"), str(d, prefix + "Img1"), defaultField);
            } else {
                g.addProperty(countField, count);
                g.addProperty(status, "1");
            }
            g.addProperty(status.replace("Status", "Sign"), call.str("sign"));
            stage(str(g, "turnoverBoxId"), nextStage);
        }
        return 1;
    }

    private void stage(String boxId, String nextStage) {
        JsonObject box = find("turnoverBoxes", "id", boxId);
        if (box != null && nextStage != null) {
            box.addProperty("stage", nextStage);
        }
    }

    private List<Map<String, Object>> types(Call call, String status, String todo, String done, String... after) throws Fail {
        List<Map<String, Object>> types = new ArrayList<>();
        String[] names = {todo, done};
        for (int i = 0; i < 2; i++) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("code", String.valueOf(i));
            type.put("name", names[i]);
            type.put("count", String.valueOf(rows(call, status, String.valueOf(i), "", after).size()));
            types.add(type);
        }
        return types;
    }

    /** Type "-1" is every open row (the screens save those), "0"/"1" the rows of that status. */
    private List<JsonObject> list(Call call, String status, String... after) throws Fail {
        String type = call.str("type");
        return rows(call, status, type.equals("-1") ? "0" : type, call.str("searchValue"), after);
    }

    private List<JsonObject> rows(Call call, String status, String value, String search, String... after) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list("sortGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (call.mine(g) && str(g, status).equals(value) && (after.length == 0 || str(g, after[0]).equals("1"))
                    && (str(g, "materialName").contains(search) || str(g, "code").equals(search))) {
                rows.add(g);
            }
        }
        return rows;
    }

    private Map<String, Object> boxView(JsonObject box) {
        Map<String, Object> view = view(box.get("id").getAsString(), box.get("code").getAsString(), box.get("stage").getAsString());
        List<JsonObject> details = new ArrayList<>();
        for (JsonElement e : server.list("sortGoods")) {
            if (str(e.getAsJsonObject(), "turnoverBoxId").equals(box.get("id").getAsString())) {
                details.add(e.getAsJsonObject());
            }
        }
        view.put("boxCount", details.size());
        view.put("deliveryPointName", box.get("deliveryPointName").getAsString());
        view.put("deliveryRouteName", box.get("deliveryRouteName").getAsString());
        view.put("details", details);
        return view;
    }

    private Map<String, Object> view(String id, String code, String scenario) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", id);
        view.put("code", code);
        view.put("scenario", scenario);
        view.put("scenarioDesc", DESC[Integer.parseInt(scenario) - 11]);
        return view;
    }

    /** Goods take their box's stage: 12/13 sorting, 15/16 checking, 18/19 receiving (open/done). */
    private String scenario(JsonObject g) {
        JsonObject box = find("turnoverBoxes", "id", str(g, "turnoverBoxId"));
        String stage = box == null ? "11" : box.get("stage").getAsString();
        String status = stage.equals("11") ? "sortStatus" : stage.equals("14") ? "distributionReceiveStatus" : "customerReceiveStatus";
        return String.valueOf(Integer.parseInt(stage) + 1 + Integer.parseInt(str(g, status)));
    }

    private JsonObject open(Call call, String id, String status, String doneMessage) throws Fail {
        JsonObject g = goods(call, id);
        if (!str(g, status).equals("0")) {
            throw new Fail("500", doneMessage);
        }
        return g;
    }

    private JsonObject goods(Call call, String id) throws Fail {
        JsonObject g = find("sortGoods", "id", id);
        if (g == null || !call.mine(g)) {
            throw new Fail("500", "货品不存在");
        }
        return g;
    }

    private JsonObject goods(Call call, String key, String code) throws Fail {
        JsonObject g = find("sortGoods", key, code);
        if (g == null || !call.mine(g)) {
            throw new Fail("500", "无法识别的条码：" + code);
        }
        return g;
    }

    private JsonObject box(Call call, String id, String missing) throws Fail {
        call.needUser();
        JsonObject box = find("turnoverBoxes", "id", id);
        if (box == null) {
            throw new Fail("500", missing);
        }
        return box;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : server.list(list)) {
            if (str(e.getAsJsonObject(), key).equals(value) && !value.isEmpty()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An empty count takes the given default; otherwise it must be a number of zero or more. */
    private static String count(String value, String otherwise, String what) throws Fail {
        if (value.trim().isEmpty()) {
            return otherwise;
        }
        try {
            if (new BigDecimal(value.trim()).signum() >= 0) {
                return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("500", "请输入正确的" + what + "数量");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
