/* Part of the service stand-in (see ToolboxServer): rubbish sorting. Classifies the query itself with the keyword
   table rubbish.tsv beside this file (longest keyword found in the query wins). */
package toolbox.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Classification comes from the local table file, which is read again on every query: the longest
 * keyword found in the query wins, an earlier row keeps a tie, and no match gives 未知分类 rather than
 * a service lookup.
 */
class RubbishApi {
    static final String TABLE = "stubs/toolbox/server/rubbish.tsv";

    static void register(HttpServer server) {
        server.createContext("/rubbish/query", exchange -> {
            String name = ToolboxServer.params(exchange).getOrDefault("name", "").trim();
            if (name.isEmpty()) {
                ToolboxServer.send(exchange, 400, "application/json; charset=utf-8",
                        "{\"error\":\"name is empty\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            ToolboxServer.json(exchange, new Gson().toJson(Collections.singletonMap("display", classify(name))));
        });
    }

    /** {type, abstract[]} for the query. */
    static Map<String, Object> classify(String name) {
        String[] best = null;
        String keyword = "";
        for (String line : table()) {
            String[] cols = line.split("\t");
            for (String k : cols[2].split(",")) {
                if (name.contains(k) && k.length() > keyword.length()) {
                    best = cols;
                    keyword = k;
                }
            }
        }
        List<String> lines = new ArrayList<>();
        Map<String, Object> display = new LinkedHashMap<>();
        if (best == null) {
            display.put("type", "未知分类");
            lines.add("没有找到“" + name + "”的分类，请换个名称试试。");
        } else {
            display.put("type", best[0]);
            lines.add("“" + name + "”（" + keyword + "）属于" + best[0] + "。");
            Collections.addAll(lines, best[1].split("\\|"));
        }
        display.put("abstract", lines);
        return display;
    }

    private static List<String> table() {
        try {
            List<String> rows = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get(TABLE), StandardCharsets.UTF_8)) {
                if (!line.startsWith("#") && !line.isBlank()) rows.add(line);
            }
            return rows;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
