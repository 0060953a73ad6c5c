// Part of the stand-in server: the drawer's help centre (api/helpCenter/list, each topic's page served under files/) and
// the user's statement (api/billing/list), computed from the user's customer's purchase orders and their payStatus.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.on("api/helpCenter/list", call -> {
            call.needUser();
            JsonArray topics = new JsonArray();
            for (JsonElement e : server.list("helpCenter")) {
                JsonObject topic = e.getAsJsonObject().deepCopy();
                byte[] page = topic.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
                topic.addProperty("content", server.putFile("help_" + topic.get("id").getAsString() + ".html", page));
                topics.add(topic);
            }
            return topics;
        });
        server.on("api/billing/list", call -> {
            LocalDate from = date(call.str("startTime"), LocalDate.MIN), to = date(call.str("endTime"), LocalDate.MAX);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : server.list("orderPurchasing")) {
                JsonObject order = e.getAsJsonObject();
                LocalDate day = LocalDate.parse(order.get("orderTime").getAsString().substring(0, 10));
                if (!call.mine(order) || !order.has("payStatus") || day.isBefore(from) || day.isAfter(to)) {
                    continue;
                }
                BigDecimal amount = BigDecimal.ZERO;
                for (JsonElement d : order.getAsJsonArray("details")) {
                    amount = amount.add(d.getAsJsonObject().get("price").getAsBigDecimal().multiply(d.getAsJsonObject().get("count").getAsBigDecimal()));
                }
                BigDecimal paid = order.get("payStatus").getAsString().equals("3") ? amount : BigDecimal.ZERO;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CUS_NO", order.get("customerId").getAsString());
                row.put("TRAN_DATE", day.toString());
                row.put("AMOUNT", money(amount));
                row.put("TRAN_TYPE", "订货");
                row.put("AMTN_RCV", money(paid));
                row.put("AMTN_CUT", money(amount.subtract(paid)));
                rows.add(row);
            }
            rows.sort(Comparator.comparing(row -> row.get("TRAN_DATE").toString()));
            int page = call.str("page").isEmpty() ? 1 : Integer.parseInt(call.str("page"));
            return rows.subList(Math.min((page - 1) * PurchaseArea.PAGE, rows.size()), Math.min(page * PurchaseArea.PAGE, rows.size()));
        });
    }

    /** A date as the statement screen sends it (2026-12-5), or the given bound when none is chosen. */
    private static LocalDate date(String text, LocalDate none) {
        return text.isEmpty() ? none : LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d"));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
