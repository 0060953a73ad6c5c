// Part of the stand-in server: purchasing and goods (materials, types, supply details, delivery-plan details, templates).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.icu.text.Transliterator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseArea implements Area {
    static final int PAGE = 20;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("api/orderPurchasing/alloweUpdateTime", call -> server.data().get("purchaseTimes"));
        server.on("api/purchaseTemplate/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : each("purchaseTemplates")) {
                if (t.get("customerId").getAsString().equals(call.str("customerId")) && t.get("type").getAsString().equals(call.str("type"))) {
                    out.add(t);
                }
            }
            return page(out, call);
        });
        server.on("api/orderPurchasing/purchasing", call -> {
            JsonObject answer = new JsonObject();
            answer.add("materialTypes", server.list("materialTypes"));
            answer.add("materials", page(purchasable(call, ""), call));
            return answer;
        });
        server.on("api/orderPurchasing/purchasingSearch", call -> {
            JsonObject answer = new JsonObject();
            answer.add("materials", page(purchasable(call, call.str("type")), call));
            return answer;
        });
        server.on("api/orderPurchasing/add", this::addOrder);
        server.on("api/orderPurchasing/changeMaterialStatus", call -> {
            find("materials", call.str("id")).addProperty("status", call.str("status"));
            return null;
        });

        server.on("api/material/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : each("materials")) {
                if (ofType(m, call.str("typeId")) && matches(call.str("keyWord"), m, "name", "code", "pinyin")) {
                    out.add(material(m));
                }
            }
            return page(out, call);
        });
        server.on("api/material/view", call -> {
            JsonObject m = material(find("materials", call.str("id")));
            m.add("operation", button("供货明细"));
            m.add("operation1", button("配送方案明细"));
            if (can(call, "material_add")) {
                m.add("operation2", button("修改"));
            }
            return m;
        });
        server.on("api/material/returnInsertBtn", call -> can(call, "material_add") ? button("新增") : null);
        server.on("api/material/searchMaterialTypesTree", call -> server.list("materialTypes"));
        server.on("api/material/searchMaterialTypes", call -> {
            JsonArray out = new JsonArray();
            leaves(server.list("materialTypes"), out);
            return out;
        });
        server.on("api/material/selectMaterialUnits", call -> server.list("units"));
        server.on("api/material/createMaterialCode", call -> {
            int seq = 1;
            while (taken("code", code(call.str("typeId"), seq), "")) {
                seq++;
            }
            return obj("code", code(call.str("typeId"), seq), "hasPermission", "0");
        });
        server.on("api/material/checkCodeUnique", call -> obj("statusCode", taken("code", call.str("code"), "") ? "1" : "0", null, null));
        server.on("api/material/checkNameUnique", call -> obj("statusCode", taken("name", call.str("name"), "") ? "1" : "0", null, null));
        server.on("api/material/createMaterialHelpCode", call -> obj("pinyin", helpCode(call.str("name")), null, null));
        server.on("api/material/saveOrUpdate", this::saveMaterial);

        server.on("api/supplierDetail/returnInsertBtn", call -> can(call, "supplierDetail_add") ? button("新增") : null);
        server.on("api/saleSchemeDetail/returnInsertBtn", call -> can(call, "saleSchemeDetail_add") ? button("新增") : null);
        server.on("api/supplierDetail/searchDetailByMaterialId", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : each("supplierDetails")) {
                JsonObject shown = supplyDetail(d, call);
                if (d.get("materialId").getAsString().equals(call.str("materialId")) && matches(call.str("supplierName"), shown, "supplierName")) {
                    out.add(shown);
                }
            }
            return call.req.has("pageNum") ? page(out, call) : out;
        });
        server.on("api/supplierDetail/selectNotSupplierDetailByMaterialId", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : each("suppliers")) {
                if (supplyDetailOf(call.str("materialId"), s.get("id").getAsString(), call.str("regionId"), "") == null) {
                    out.add(s);
                }
            }
            return out;
        });
        server.on("api/supplierDetail/view", call -> supplyDetail(find("supplierDetails", call.str("id")), call));
        server.on("api/supplierDetail/saveOrUpdateDetail", this::saveSupplyDetail);
        server.on("api/saleSchemeDetail/editSupplierDetail", this::saveSupplyDetail);

        server.on("api/saleSchemeDetail/saleSchemePriceList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : each("saleSchemeDetails")) {
                JsonObject shown = plan(p, call);
                if (p.get("materialId").getAsString().equals(call.str("materialId")) && matches(call.str("keyWordOfName"), shown, "customerName")) {
                    out.add(shown);
                }
            }
            return page(out, call);
        });
        server.on("api/saleSchemeDetail/view", call -> plan(find("saleSchemeDetails", call.str("id")), call));
        server.on("api/saleSchemeDetail/selectMarkupTypeAndValue", call -> server.list("markupTypes"));
        server.on("api/saleSchemeDetail/selectMinAndMaxCount", call -> server.data().get("planCounts"));
        server.on("api/saleSchemeDetail/selectNotAddSaleSchemeByMaterialId", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : each("customers")) {
                if (planOf(call.str("materialId"), c.get("id").getAsString()) == null) {
                    JsonObject store = new JsonObject();
                    store.add("customerId", c.get("id"));
                    store.add("customerName", c.get("name"));
                    for (JsonObject s : each("saleSchemes")) {
                        if (s.get("customerId").equals(c.get("id"))) {
                            store.add("saleSchemeId", s.get("id"));
                            store.add("saleSchemeName", s.get("name"));
                        }
                    }
                    out.add(store);
                }
            }
            return out;
        });
        server.on("api/saleSchemeDetail/saveOrUpdateDetail", this::savePlan);
    }

    /** Enabled materials the store can order, as purchase rows priced by its delivery plan; by template, type and keyword. */
    private JsonArray purchasable(Call call, String type) throws Fail {
        JsonObject template = call.str("purchaseTemplateId").isEmpty() ? null : find("purchaseTemplates", call.str("purchaseTemplateId"));
        JsonArray out = new JsonArray();
        for (JsonObject m : each("materials")) {
            if ("0".equals(m.get("status").getAsString()) && (template == null || template.getAsJsonArray("materialIds").contains(m.get("id")))
                    && ofType(m, typeIds().contains(type) ? type : "") && matches(call.str("keyWord"), m, "name", "code", "pinyin")) {
                JsonObject plan = planOf(m.get("id").getAsString(), call.str("customerId"));
                JsonObject row = new JsonObject();
                row.add("id", m.get("id"));
                row.add("materialId", m.get("id"));
                row.add("materialName", m.get("name"));
                row.add("materialCode", m.get("code"));
                row.add("materialUnit", m.get("unitOrder"));
                row.add("materialSpecifications", m.get("specifications"));
                row.addProperty("materialType", typeName(m));
                row.addProperty("materialTypeName", typeName(m));
                row.add("countingUnitControl", m.get("countingUnitControl"));
                row.add("imageUrl", m.get("imageUrl"));
                row.add("amountSale", plan != null ? plan.get("price") : m.get("price"));
                row.addProperty("minCount", plan != null ? plan.get("minCount").getAsDouble() : 0);
                row.addProperty("maxCount", plan != null ? plan.get("maxCount").getAsDouble() : 9999);
                row.addProperty("deliveryDelay", plan != null ? plan.get("deliveryDelay").getAsInt() : 0);
                out.add(row);
            }
        }
        return out;
    }

    private Object addOrder(Call call) throws Fail {
        call.needUser();
        JsonObject customer = find("customers", call.str("customerId"));
        JsonObject stall = find("stalls", call.str("stallId"));
        JsonArray orders = server.list("orderPurchasing");
        JsonObject order = new JsonObject();
        int id = nextId(orders);
        order.addProperty("id", id);
        order.addProperty("code", String.format("CG%04d", id));
        order.addProperty("status", "1");
        order.add("customerId", customer.get("code"));
        order.add("customerName", customer.get("name"));
        order.add("stallId", stall.get("code"));
        order.add("stallName", stall.get("name"));
        order.addProperty("orderTime", call.str("orderTime").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) : call.str("orderTime"));
        order.addProperty("predictReceiveTime", call.str("predictReceiveTime"));
        order.addProperty("orderRemark", call.str("orderRemark"));
        JsonArray details = new JsonArray();
        double amount = 0;
        for (JsonElement e : call.req.getAsJsonArray("details")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject m = find("materials", sent.get("materialId").getAsString());
            JsonObject line = new JsonObject();
            line.add("materialId", m.get("id"));
            line.add("materialName", m.get("name"));
            line.add("materialUnit", sent.has("unit") ? sent.get("unit") : m.get("unitOrder"));
            line.add("price", sent.get("amountSale"));
            line.add("count", sent.get("count"));
            line.addProperty("remark", sent.has("remark") ? sent.get("remark").getAsString() : "");
            amount += sent.get("amountSale").getAsDouble() * sent.get("count").getAsDouble();
            details.add(line);
        }
        order.addProperty("amountSale", Math.round(amount * 100) / 100.0);
        order.add("details", details);
        orders.add(order);
        server.data().add("orderPurchasing", orders);
        return obj("id", String.valueOf(id), null, null);
    }

    private Object saveMaterial(Call call) throws Fail {
        if (call.str("name").isEmpty() || call.str("typeId").isEmpty() || "0".equals(call.str("typeId"))) {
            throw new Fail("500", "请填写货品名称和分类");
        }
        if (taken("name", call.str("name"), call.str("id"))) {
            throw new Fail("500", "名称已存在");
        }
        if (taken("code", call.str("code"), call.str("id"))) {
            throw new Fail("500", "编码已存在");
        }
        JsonObject m = call.str("id").isEmpty() ? null : find("materials", call.str("id"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", nextId(server.list("materials")));
            m.addProperty("price", 0);
            server.list("materials").add(m);
        }
        for (String key : new String[]{"status", "code", "name", "pinyin", "unitBase", "unitStock", "unitOrder", "specifications",
                "batchControl", "qualityGuaranteePeriod", "shelfLife", "countingUnit", "countingUnitControl", "receiptDisRemind", "imageUrl"}) {
            m.addProperty(key, call.str(key).isEmpty() && !key.equals("status") ? null : call.str(key));
        }
        m.addProperty("typeId", call.req.get("typeId").getAsInt());
        m.addProperty("unitStockBase", (int) number(call.str("unitStockBase"), 1));
        m.addProperty("unitOrderStock", (int) number(call.str("unitOrderStock"), 1));
        m.addProperty("countingRate", call.str("countingRate").isEmpty() ? null : (int) number(call.str("countingRate"), 0));
        return obj("id", m.get("id").getAsString(), null, null);
    }

    private Object saveSupplyDetail(Call call) throws Fail {
        if (supplyDetailOf(call.str("materialId"), call.str("supplierId"), call.str("regionId"), call.str("id")) != null) {
            throw new Fail("500", "该区域已有此供应商的供货明细");
        }
        JsonObject d = call.str("id").isEmpty() ? null : find("supplierDetails", call.str("id"));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", nextId(server.list("supplierDetails")));
            server.list("supplierDetails").add(d);
        }
        for (String key : new String[]{"materialId", "supplierId", "regionId"}) {
            d.addProperty(key, call.req.get(key).getAsInt());
        }
        for (String key : new String[]{"price", "unit", "taxRate", "markupType", "markupValue", "startDate", "endDate"}) {
            d.addProperty(key, call.str(key));
        }
        return obj("id", d.get("id").getAsString(), null, null);
    }

    /** A plan's sale price follows its markup on the supplier price: type 1 adds a percentage, type 2 an amount; without a markup the price sent is kept. */
    private Object savePlan(Call call) throws Fail {
        if (call.str("id").isEmpty() && planOf(call.str("materialId"), call.str("customerId")) != null) {
            throw new Fail("500", "该门店已有此货品的配送方案明细");
        }
        JsonObject p = call.str("id").isEmpty() ? null : find("saleSchemeDetails", call.str("id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", nextId(server.list("saleSchemeDetails")));
            server.list("saleSchemeDetails").add(p);
        }
        String scheme = call.str("saleSchemeId");
        if (scheme.isEmpty() || "null".equals(scheme)) {
            JsonObject s = new JsonObject();
            s.addProperty("id", nextId(server.list("saleSchemes")));
            s.addProperty("name", call.str("saleSchemeName"));
            s.addProperty("customerId", call.req.get("customerId").getAsInt());
            server.list("saleSchemes").add(s);
            scheme = s.get("id").getAsString();
        }
        double supplierPrice = number(call.str("supplierPrice"), 0);
        double markup = number(call.str("markupValue"), 0);
        double price = "1".equals(call.str("markupType")) ? supplierPrice * (1 + markup / 100)
                : "2".equals(call.str("markupType")) ? supplierPrice + markup : number(call.str("customerPrice"), 0);
        for (String key : new String[]{"materialId", "customerId", "supplierId", "regionId"}) {
            p.addProperty(key, call.req.get(key).getAsInt());
        }
        p.addProperty("saleSchemeId", Integer.parseInt(scheme));
        p.addProperty("price", Math.round(price * 100) / 100.0);
        p.addProperty("supplierPrice", supplierPrice);
        p.addProperty("markupType", call.str("markupType"));
        p.addProperty("markupValue", markup);
        p.addProperty("unit", call.str("unit"));
        p.addProperty("taxRateSale", call.str("taxRateSale"));
        p.addProperty("minCount", number(call.str("minCount"), 0));
        p.addProperty("maxCount", number(call.str("maxCount"), 9999));
        p.addProperty("deliveryDelay", (int) number(call.str("deliveryDelay"), 0));
        return obj("id", p.get("id").getAsString(), null, null);
    }

    private JsonObject material(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("typeName", typeName(m));
        return out;
    }

    private JsonObject supplyDetail(JsonObject d, Call call) throws Fail {
        JsonObject out = d.deepCopy();
        JsonObject m = find("materials", d.get("materialId").getAsString());
        out.add("materialCode", m.get("code"));
        out.add("materialName", m.get("name"));
        out.add("materialSpecifications", m.get("specifications"));
        out.add("supplierName", find("suppliers", d.get("supplierId").getAsString()).get("name"));
        out.add("regionName", find("regions", d.get("regionId").getAsString()).get("name"));
        out.add("markupTypeStr", markupName(d.get("markupType").getAsString()));
        out.add("startDateStr", d.get("startDate"));
        out.add("endDateStr", d.get("endDate"));
        if (can(call, "supplierDetail_add")) {
            out.add("operation", button("修改"));
        }
        return out;
    }

    private JsonObject plan(JsonObject p, Call call) throws Fail {
        JsonObject out = p.deepCopy();
        JsonObject m = find("materials", p.get("materialId").getAsString());
        out.add("materialCode", m.get("code"));
        out.add("materialName", m.get("name"));
        out.add("materialSpecifications", m.get("specifications"));
        out.addProperty("materialTypeName", typeName(m));
        out.add("unitStock", m.get("unitStock"));
        out.add("unitOrderStock", m.get("unitOrderStock"));
        out.add("customerName", find("customers", p.get("customerId").getAsString()).get("name"));
        out.add("saleSchemeName", find("saleSchemes", p.get("saleSchemeId").getAsString()).get("name"));
        out.add("supplierName", find("suppliers", p.get("supplierId").getAsString()).get("name"));
        JsonObject supply = supplyDetailOf(p.get("materialId").getAsString(), p.get("supplierId").getAsString(), p.get("regionId").getAsString(), "");
        out.add("taxRate", supply == null ? null : supply.get("taxRate"));
        out.add("markupTypeStr", markupName(p.get("markupType").getAsString()));
        if (can(call, "saleSchemeDetail_add")) {
            out.add("operation", button("修改"));
        }
        return out;
    }

    private JsonObject supplyDetailOf(String materialId, String supplierId, String regionId, String otherThan) {
        for (JsonObject d : each("supplierDetails")) {
            if (d.get("materialId").getAsString().equals(materialId) && d.get("supplierId").getAsString().equals(supplierId)
                    && d.get("regionId").getAsString().equals(regionId) && !d.get("id").getAsString().equals(otherThan)) {
                return d;
            }
        }
        return null;
    }

    private JsonObject planOf(String materialId, String customerId) {
        for (JsonObject p : each("saleSchemeDetails")) {
            if (p.get("materialId").getAsString().equals(materialId) && p.get("customerId").getAsString().equals(customerId)) {
                return p;
            }
        }
        return null;
    }

    private JsonElement markupName(String type) {
        for (JsonObject t : each("markupTypes")) {
            if (t.get("dictValue").getAsString().equals(type)) {
                return t.get("dictLabel");
            }
        }
        return null;
    }

    private boolean taken(String key, String value, String otherThan) {
        for (JsonObject m : each("materials")) {
            if (m.has(key) && m.get(key).getAsString().equals(value) && !m.get("id").getAsString().equals(otherThan)) {
                return true;
            }
        }
        return false;
    }

    private static String code(String typeId, int seq) {
        return typeId + String.format("%03d", seq);
    }

    private static String helpCode(String name) {
        StringBuilder out = new StringBuilder();
        for (String syllable : Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name).split("[^A-Za-z0-9]+")) {
            if (!syllable.isEmpty()) {
                out.append(Character.toUpperCase(syllable.charAt(0)));
            }
        }
        return out.toString();
    }

    private boolean ofType(JsonObject m, String typeId) {
        if (typeId.isEmpty()) {
            return true;
        }
        JsonArray ids = new JsonArray();
        for (JsonObject t : flat(server.list("materialTypes"), new ArrayList<>())) {
            if (t.get("id").getAsString().equals(typeId)) {
                for (JsonObject sub : flat(one(t), new ArrayList<>())) {
                    ids.add(sub.get("id"));
                }
            }
        }
        return ids.contains(m.get("typeId"));
    }

    private List<String> typeIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject t : flat(server.list("materialTypes"), new ArrayList<>())) {
            ids.add(t.get("id").getAsString());
        }
        return ids;
    }

    private String typeName(JsonObject m) {
        for (JsonObject t : flat(server.list("materialTypes"), new ArrayList<>())) {
            if (t.get("id").equals(m.get("typeId"))) {
                return t.get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonArray one(JsonObject one) {
        JsonArray a = new JsonArray();
        a.add(one);
        return a;
    }

    private static List<JsonObject> flat(JsonArray tree, List<JsonObject> out) {
        for (JsonElement e : tree) {
            out.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("children")) {
                flat(e.getAsJsonObject().getAsJsonArray("children"), out);
            }
        }
        return out;
    }

    private static void leaves(JsonArray tree, JsonArray out) {
        for (JsonObject t : flat(tree, new ArrayList<>())) {
            if (!t.has("children") || t.getAsJsonArray("children").size() == 0) {
                JsonObject leaf = new JsonObject();
                leaf.add("id", t.get("id"));
                leaf.add("name", t.get("name"));
                out.add(leaf);
            }
        }
    }

    private static boolean matches(String keyWord, JsonObject record, String... keys) {
        if (keyWord.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (record.has(key) && !record.get(key).isJsonNull() && record.get(key).getAsString().toUpperCase().contains(keyWord.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    private boolean can(Call call, String right) throws Fail {
        return call.needUser().getAsJsonArray("rights").toString().contains("\"" + right + "\"");
    }

    private static JsonObject button(String name) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("url", "");
        b.addProperty("css", "");
        return b;
    }

    private static JsonObject obj(String key, String value, String key2, String value2) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        if (key2 != null) {
            o.addProperty(key2, value2);
        }
        return o;
    }

    private static double number(String text, double otherwise) {
        return text.isEmpty() ? otherwise : Double.parseDouble(text);
    }

    private static JsonArray page(JsonArray all, Call call) {
        int pageNum = call.str("pageNum").isEmpty() ? 1 : Integer.parseInt(call.str("pageNum"));
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * PAGE; i < Math.min(all.size(), pageNum * PAGE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private JsonObject find(String list, String id) throws Fail {
        for (JsonObject o : each(list)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new Fail("500", "记录不存在");
    }

    private List<JsonObject> each(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
