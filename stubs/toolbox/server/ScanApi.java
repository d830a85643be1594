/* Part of the service stand-in (see ToolboxServer): the scan library's recognition service (Baidu AI paths: token,
   OCR, currency, red wine, style, classification, card) and image-effect service (Meitu MT Lab paths). Every answer
   is computed from the posted picture: its size, colours, contrast and bytes. */
package toolbox.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

/**
 * Nothing is recognised: every answer comes from the posted bytes, whose SHA-256 digest picks
 * names, digits and years, and from pixel statistics (size, mean colour, luminance spread), so the
 * same picture always gets the same answer, unlike the real services.
 */
class ScanApi {
    private static final String BAIDU = "/rest/2.0/";

    private static final String[] ANIMALS = {"熊猫", "金毛犬", "狸花猫", "丹顶鹤", "东北虎", "梅花鹿", "锦鲤", "孔雀"};
    private static final String[] PLANTS = {"月季花", "银杏", "向日葵", "绿萝", "荷花", "仙人掌", "桂花", "牡丹"};
    private static final String[] INGREDIENTS = {"苹果", "西红柿", "土豆", "胡萝卜", "香蕉", "黄瓜", "茄子", "橙子"};
    private static final String[] DISHES = {"宫保鸡丁", "麻婆豆腐", "鱼香肉丝", "红烧肉", "糖醋排骨", "西红柿炒鸡蛋"};
    private static final String[] CARS = {"比亚迪汉", "大众帕萨特", "丰田卡罗拉", "本田雅阁", "特斯拉Model 3", "吉利博越"};
    private static final String[] OBJECTS = {"杯子", "键盘", "书本", "手机", "椅子", "台灯", "水瓶", "眼镜"};
    private static final String[][] GENERAL = {{"商品-电脑办公", "键盘"}, {"植物-花", "花"}, {"建筑-室内", "房间"},
            {"非自然图像-彩色图", "彩色图"}, {"商品-容器", "杯子"}, {"动物-哺乳动物", "猫"}, {"交通工具-汽车", "汽车"},
            {"非自然图像-屏幕截图", "文字"}};

    static void register(HttpServer server) {
        server.createContext("/oauth/2.0/token", ScanApi::token);
        server.createContext(BAIDU + "ocr/v1/numbers", baidu(ScanApi::numbers));
        server.createContext(BAIDU + "ocr/v1/accurate_basic", baidu(ScanApi::words));
        server.createContext(BAIDU + "ocr/v1/idcard", baidu(ScanApi::idCard));
        server.createContext(BAIDU + "image-classify/v1/currency", baidu(ScanApi::currency));
        server.createContext(BAIDU + "image-classify/v1/redwine", baidu(ScanApi::redWine));
        server.createContext(BAIDU + "image-process/v1/style_trans", baidu(ScanApi::style));
        server.createContext(BAIDU + "image-classify/v1/animal", baidu((p, q) -> ranked(p, ANIMALS, "score")));
        server.createContext(BAIDU + "image-classify/v1/plant", baidu((p, q) -> ranked(p, PLANTS, "score")));
        server.createContext(BAIDU + "image-classify/v1/classify/ingredient", baidu((p, q) -> ranked(p, INGREDIENTS, "score")));
        server.createContext(BAIDU + "image-classify/v2/dish", baidu((p, q) -> ranked(p, DISHES, "probability")));
        server.createContext(BAIDU + "image-classify/v1/car", baidu((p, q) -> ranked(p, CARS, "score")));
        server.createContext(BAIDU + "image-classify/v1/multi_object_detect", baidu((p, q) -> ranked(p, OBJECTS, "score")));
        server.createContext(BAIDU + "image-classify/v2/advanced_general", baidu(ScanApi::general));
        String[] effects = {"beard", "beauty", "filter", "denoise", "emoji", "aiquality", "image_effect", "csketch",
                "certified", "mtstyle", "mosaic"};
        for (String effect : effects) {
            server.createContext("/v1/" + effect, exchange -> effect(exchange, effect));
        }
    }

    /** What the services read from a posted picture. */
    static final class Picture {
        final byte[] bytes;
        final BufferedImage image;
        final byte[] digest;
        final int width, height, red, green, blue;
        final double contrast;

        Picture(byte[] bytes) throws IOException {
            this.bytes = bytes;
            this.image = ImageIO.read(new ByteArrayInputStream(bytes));
            try {
                digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            } catch (Exception e) {
                throw new IOException(e);
            }
            if (image == null) {
                width = height = 0;
                red = digest[0] & 255;
                green = digest[1] & 255;
                blue = digest[2] & 255;
                contrast = 1;
                return;
            }
            width = image.getWidth();
            height = image.getHeight();
            long r = 0, g = 0, b = 0, sum = 0, squares = 0, n = (long) width * height;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int c = image.getRGB(x, y);
                    int l = ((c >> 16 & 255) * 3 + (c >> 8 & 255) * 6 + (c & 255)) / 10;
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                    sum += l;
                    squares += (long) l * l;
                }
            }
            red = (int) (r / n);
            green = (int) (g / n);
            blue = (int) (b / n);
            double mean = (double) sum / n;
            contrast = Math.sqrt(Math.max(0, (double) squares / n - mean * mean)) / 128;
        }

        int seed(int i) {
            return digest[i % digest.length] & 255;
        }

        long logId() {
            long id = 0;
            for (int i = 0; i < 7; i++) id = id << 8 | seed(i);
            return id;
        }

        String colour() {
            return String.format("#%02X%02X%02X", red, green, blue);
        }
    }

    interface Answer {
        JsonObject answer(Picture picture, Map<String, String> params) throws IOException;
    }

    /** A Baidu form post: access_token in the query, the Base64 picture in the form field "image". */
    private static HttpHandler baidu(Answer answer) {
        return exchange -> {
            Map<String, String> params = ToolboxServer.params(exchange);
            String token = params.get("access_token");
            String image = params.get("image");
            JsonObject json;
            // Only the 24. prefix is checked, so any string that starts with it passes, where
            // Baidu checks the token itself.
            if (token == null || !token.startsWith("24.")) {
                json = error(110, "Access token invalid or no longer valid");
            } else if (image == null || image.isEmpty()) {
                json = error(216200, "empty image");
            } else {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(image);
                } catch (IllegalArgumentException e) {
                    bytes = null;
                }
                // Base64 that decodes to non-picture bytes still reaches the answer; of the
                // Baidu-path recognisers, only style rejects it, with 216201.
                json = bytes == null ? error(216201, "image format error") : answer.answer(new Picture(bytes), params);
            }
            ToolboxServer.json(exchange, json.toString());
        };
    }

    private static JsonObject error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error_code", code);
        json.addProperty("error_msg", message);
        return json;
    }

    /**
     * Any non-empty client_id is accepted and the secret is never checked; the token is 24.
     * followed by 32 hex digits of the SHA-256 of id:secret, so a given pair always gets the same
     * token, unlike Baidu, which issues tokens only for registered credentials.
     */
    private static void token(HttpExchange exchange) throws IOException {
        Map<String, String> params = ToolboxServer.params(exchange);
        String id = params.get("client_id");
        JsonObject json = new JsonObject();
        if (id == null || id.isEmpty()) {
            json.addProperty("error", "invalid_client");
            json.addProperty("error_description", "unknown client id");
            ToolboxServer.send(exchange, 401, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Picture key = new Picture((id + ":" + params.get("client_secret")).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder("24.");
        for (int i = 0; i < 16; i++) hex.append(String.format("%02x", key.seed(i)));
        json.addProperty("access_token", hex.toString());
        json.addProperty("expires_in", 2592000);
        json.addProperty("scope", "brain_all_scope");
        ToolboxServer.json(exchange, json.toString());
    }

    private static JsonObject lines(Picture p, String... lines) {
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        json.addProperty("direction", 0);
        JsonArray result = new JsonArray();
        for (String line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("words", line);
            result.add(item);
        }
        json.addProperty("words_result_num", lines.length);
        json.add("words_result", result);
        return json;
    }

    private static JsonObject numbers(Picture p, Map<String, String> params) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 10; i++) digits.append(p.seed(i) % 10);
        return lines(p, String.valueOf(p.width), String.valueOf(p.height), String.valueOf(p.bytes.length), digits.toString());
    }

    private static JsonObject words(Picture p, Map<String, String> params) {
        return lines(p, "图片 " + p.width + "×" + p.height, "主色 " + p.colour(),
                "对比度 " + Math.round(p.contrast * 100) + "%", "大小 " + p.bytes.length + " 字节");
    }

    /**
     * Name and number are picked from the digest, not read from the card; the 18 digits are plain
     * digest values mod 10.
     */
    private static JsonObject idCard(Picture p, Map<String, String> params) {
        String[] surnames = {"王", "李", "张", "刘", "陈", "杨", "赵", "黄"};
        String[] names = {"伟", "芳", "娜", "敏", "静", "强", "磊", "洋"};
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < 18; i++) number.append(p.seed(i) % 10);
        JsonObject result = new JsonObject();
        result.add("姓名", words(surnames[p.seed(3) % surnames.length] + names[p.seed(4) % names.length]));
        result.add("公民身份号码", words(number.toString()));
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        json.add("words_result", result);
        return json;
    }

    private static JsonObject words(String text) {
        JsonObject item = new JsonObject();
        item.addProperty("words", text);
        return item;
    }

    /** The currency follows the note's main colour (red yuan, green dollar, blue euro), the value its brightness. */
    private static JsonObject currency(Picture p, Map<String, String> params) {
        JsonObject result = new JsonObject();
        int brightness = (p.red + p.green + p.blue) / 3;
        if (p.red >= p.green && p.red >= p.blue) {
            result.addProperty("currencyName", "人民币");
            result.addProperty("currencyCode", "CNY");
            result.addProperty("currencyDenomination", (brightness < 128 ? 100 : 50) + "元");
        } else if (p.green >= p.blue) {
            result.addProperty("currencyName", "美元");
            result.addProperty("currencyCode", "USD");
            result.addProperty("currencyDenomination", (brightness < 128 ? 100 : 20) + "美元");
        } else {
            result.addProperty("currencyName", "欧元");
            result.addProperty("currencyCode", "EUR");
            result.addProperty("currencyDenomination", (brightness < 128 ? 50 : 10) + "欧元");
        }
        result.addProperty("year", (2005 + p.seed(5) % 16) + "年");
        result.addProperty("hasdetail", 0);
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        json.add("result", result);
        return json;
    }

    private static JsonObject redWine(Picture p, Map<String, String> params) {
        String[][] wines = {{"拉菲古堡干红", "Chateau Lafite Rothschild", "法国"}, {"奔富407干红", "Penfolds Bin 407", "澳大利亚"},
                {"张裕解百纳干红", "Changyu Cabernet", "中国"}, {"蒙特斯欧法", "Montes Alpha", "智利"}};
        String[] wine = wines[p.seed(6) % wines.length];
        JsonObject result = new JsonObject();
        result.addProperty("wineNameCn", wine[0]);
        result.addProperty("wineNameEn", wine[1]);
        result.addProperty("countryCn", wine[2]);
        result.addProperty("color", p.red > p.green + 30 ? "红葡萄酒" : p.red > p.green ? "桃红葡萄酒" : "白葡萄酒");
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        json.add("words_result", result);
        return json;
    }

    private static JsonObject style(Picture p, Map<String, String> params) throws IOException {
        if (p.image == null) return error(216201, "image format error");
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        String option = params.getOrDefault("option", "");
        json.addProperty("image", jpeg(option.contains("pencil") ? map(p.image, ScanApi::gray) : posterize(p.image)));
        return json;
    }

    /** A ranked list of names: the picture's bytes choose them, its contrast sets how sure the first one is. */
    private static JsonObject ranked(Picture p, String[] names, String scoreKey) {
        JsonArray result = new JsonArray();
        double score = Math.min(0.99, 0.4 + p.contrast);
        for (int i = 0; i < 3; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("name", names[(p.seed(7) + i * (1 + p.seed(8) % ((names.length - 1) / 2))) % names.length]);
            item.addProperty(scoreKey, String.format("%.4f", score));
            if (scoreKey.equals("probability")) item.addProperty("calorie", String.valueOf(100 + p.seed(9 + i)));
            result.add(item);
            score = score * (0.3 + p.seed(10 + i) / 1024.0);
        }
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        json.addProperty("result_num", result.size());
        json.add("result", result);
        return json;
    }

    /** Labels and objects of a scene; a plain one-colour picture shows nothing to name. */
    private static JsonObject general(Picture p, Map<String, String> params) {
        JsonArray result = new JsonArray();
        if (p.contrast > 0.02) {
            double score = Math.min(0.99, 0.4 + p.contrast);
            for (int i = 0; i < 2; i++) {
                String[] label = GENERAL[(p.seed(11) + i * 3) % GENERAL.length];
                JsonObject item = new JsonObject();
                item.addProperty("root", label[0]);
                item.addProperty("keyword", label[1]);
                item.addProperty("score", String.format("%.4f", score));
                result.add(item);
                score = score / 2;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("log_id", p.logId());
        json.addProperty("result_num", result.size());
        json.add("result", result);
        return json;
    }

    /** A Meitu effect: the picture of media_info_list[0] comes back processed as the endpoint names it. */
    private static void effect(HttpExchange exchange, String effect) throws IOException {
        // Each effect is a plain pixel filter on the whole picture (beard and denoise blur, emoji
        // posterizes, certified crops a centred 3:4 strip), and no face is ever looked for; an
        // unreadable picture gets MT_FR_FACE_NOT_FOUND as plain text with status 200.
        JsonObject request = JsonParser.parseString(new String(ToolboxServer.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject parameter = request.getAsJsonObject("parameter");
        String data = request.getAsJsonArray("media_info_list").get(0).getAsJsonObject().get("media_data").getAsString();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
        if (image == null) {
            // no picture, so no face to work on: the service's error text
            ToolboxServer.send(exchange, 200, "text/plain; charset=utf-8", "MT_FR_FACE_NOT_FOUND".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage out;
        switch (effect) {
            case "beauty":
                out = map(image, c -> scale(c, 1.15, 1.15, 1.15));
                break;
            case "filter":
                out = map(image, c -> scale(c, 1.1, 1.0, 0.85));
                break;
            case "beard":
            case "denoise":
                out = blur(image);
                break;
            case "emoji":
                out = posterize(image);
                break;
            case "aiquality":
                out = map(image, c -> contrast(c));
                break;
            case "image_effect":
                out = map(image, c -> sepia(c));
                break;
            case "csketch":
                out = map(image, ScanApi::gray);
                break;
            case "certified":
                out = image.getSubimage((image.getWidth() - Math.min(image.getWidth(), image.getHeight() * 3 / 4)) / 2, 0,
                        Math.min(image.getWidth(), image.getHeight() * 3 / 4), image.getHeight());
                break;
            case "mtstyle":
                out = map(image, c -> 0xffffff - (c & 0xffffff));
                break;
            default:
                out = mosaic(image);
                break;
        }
        JsonObject profiles = new JsonObject();
        profiles.addProperty("media_data_type", "jpg");
        JsonObject media = new JsonObject();
        media.addProperty("media_data", jpeg(out));
        media.add("media_profiles", profiles);
        JsonArray list = new JsonArray();
        list.add(media);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("rsp_media_type", parameter != null && parameter.has("rsp_media_type")
                ? parameter.get("rsp_media_type").getAsString() : "jpg");
        JsonObject json = new JsonObject();
        json.add("parameter", rsp);
        json.add("media_info_list", list);
        ToolboxServer.json(exchange, json.toString());
    }

    private static String jpeg(BufferedImage image) throws IOException {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(image, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static BufferedImage map(BufferedImage image, IntUnaryOperator op) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) out.setRGB(x, y, op.applyAsInt(image.getRGB(x, y)));
        }
        return out;
    }

    private static int rgb(double r, double g, double b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    private static int scale(int c, double r, double g, double b) {
        return rgb((c >> 16 & 255) * r, (c >> 8 & 255) * g, (c & 255) * b);
    }

    private static int gray(int c) {
        double l = 0.3 * (c >> 16 & 255) + 0.59 * (c >> 8 & 255) + 0.11 * (c & 255);
        return rgb(l, l, l);
    }

    private static int contrast(int c) {
        return rgb(((c >> 16 & 255) - 128) * 1.3 + 128, ((c >> 8 & 255) - 128) * 1.3 + 128, ((c & 255) - 128) * 1.3 + 128);
    }

    private static int sepia(int c) {
        int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
        return rgb(0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b, 0.272 * r + 0.534 * g + 0.131 * b);
    }

    private static BufferedImage posterize(BufferedImage image) {
        return map(image, c -> (c & 0xc0c0c0) + 0x202020);
    }

    private static BufferedImage blur(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= image.getWidth() || yy >= image.getHeight()) continue;
                        int c = image.getRGB(xx, yy);
                        r += c >> 16 & 255;
                        g += c >> 8 & 255;
                        b += c & 255;
                        n++;
                    }
                }
                out.setRGB(x, y, rgb((double) r / n, (double) g / n, (double) b / n));
            }
        }
        return out;
    }

    private static BufferedImage mosaic(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) out.setRGB(x, y, image.getRGB(x / 16 * 16, y / 16 * 16));
        }
        return out;
    }
}
