/* Part of the service stand-in (see ToolboxServer): the weight calculator (standard weight and BMI). */
package toolbox.server;

import com.sun.net.httpserver.HttpServer;

import java.util.Locale;
import java.util.Map;

/**
 * Computes the answer locally from fixed formulas, and the key and role parameters are never read,
 * so a request without a valid key still succeeds.
 */
class CalculatorApi {
    static void register(HttpServer server) {
        // GET /fapig/calculator/weight?key&sex=1|2&role&height=cm&weight=kg
        server.createContext("/fapig/calculator/weight", exchange -> {
            Map<String, String> p = ToolboxServer.params(exchange);
            double height, weight;
            try {
                height = Double.parseDouble(p.get("height"));
                weight = Double.parseDouble(p.get("weight"));
            } catch (RuntimeException e) {
                height = weight = -1;
            }
            String sex = p.get("sex");
            if (height <= 0 || weight <= 0 || !("1".equals(sex) || "2".equals(sex))) {
                ToolboxServer.json(exchange, "{\"reason\":\"参数错误\",\"result\":null,\"error_code\":10001}");
                return;
            }
            // standard weight: man (height - 80) x 0.7, woman (height - 70) x 0.6; normal range +-10%
            double ideal = "1".equals(sex) ? (height - 80) * 0.7 : (height - 70) * 0.6;
            double bmi = weight / Math.pow(height / 100, 2);
            String level = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖";
            ToolboxServer.json(exchange, String.format(Locale.ROOT,
                    "{\"reason\":\"success\",\"result\":{\"idealWeight\":\"%.1f\",\"normalWeight\":{\"min\":\"%.1f\",\"max\":\"%.1f\"},"
                            + "\"bmi\":\"%.1f\",\"level\":\"%s\"},\"error_code\":0}",
                    ideal, ideal * 0.9, ideal * 1.1, bmi, level));
        });
    }
}
