// Part of the stand-in server: reports (api/report/list), each computed from a list in the state (a status field, amounts from the details) for the session's user; its page is served under files/.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.on("api/report/list", call -> {
            JsonArray rights = call.needUser().getAsJsonArray("rights");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : server.list("reports")) {
                JsonObject report = e.getAsJsonObject();
                if (rights.contains(report.get("right"))) {
                    rows.add(row(call, report));
                }
            }
            return rows;
        });
    }

    private static Map<String, Object> row(Call call, JsonObject report) throws Fail {
        String name = report.get("name").getAsString(), list = report.get("list").getAsString();
        String field = report.has("status") ? report.get("status").getAsString() : "status";
        String statuses = report.has("statuses") ? report.get("statuses").getAsString() : list + "Statuses";
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, BigDecimal> amounts = new LinkedHashMap<>();
        for (JsonElement e : call.server.list(statuses)) {
            counts.put(e.getAsJsonObject().get("code").getAsString(), 0);
        }
        counts.remove("0");
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : call.server.list(list)) {
            JsonObject record = e.getAsJsonObject();
            if (call.mine(record) && record.has(field)) {
                String status = record.get(field).getAsString();
                BigDecimal value = BigDecimal.ZERO;
                for (JsonElement d : record.getAsJsonArray("details")) {
                    JsonObject detail = d.getAsJsonObject();
                    value = value.add(detail.get("price").getAsBigDecimal().multiply(detail.get(detail.has("count") ? "count" : "orderCount").getAsBigDecimal()));
                }
                counts.merge(status, 1, Integer::sum);
                amounts.merge(status, value, BigDecimal::add);
                count++;
                amount = amount.add(value);
            }
        }
        StringBuilder html = new StringBuilder("<html><body><h3>" + name + "</h3><table><tr><th>状态</th><th>单数</th><th>金额</th></tr>");
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            html.append("<tr><td>").append(statusName(call, statuses, c.getKey())).append("</td><td>").append(c.getValue())
                    .append("</td><td>").append(money(amounts.getOrDefault(c.getKey(), BigDecimal.ZERO))).append("</td></tr>");
        }
        html.append("<tr><td>合计</td><td>").append(count).append("</td><td>").append(money(amount)).append("</td></tr></table></body></html>");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name + "（" + count + "单，￥" + money(amount) + "）");
        row.put("ico", call.server.data().get("icon").getAsString());
        row.put("url", call.server.putFile("report_" + call.needUser().get("username").getAsString() + "_" + list + "_" + field + ".html", html.toString().getBytes(StandardCharsets.UTF_8)));
        return row;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String statusName(Call call, String statuses, String code) {
        for (JsonElement e : call.server.list(statuses)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return code;
    }
}
