/* Part of the service stand-in (see ToolboxServer): picture upload (stores the posted file and answers the link
   at which it then serves it), a gallery page with pictures for the web-picture tool, and colourize (tints the
   grey levels of the posted picture). */
package toolbox.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Everything here is held in memory: uploads stay in a map until the process exits, gallery
 * pictures are drawn on each request from their index, and colourize tints each pixel by its
 * luminance rather than predicting colours as Baidu's service does.
 */
class PictureApi {
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final AtomicInteger counter = new AtomicInteger();

    static void register(HttpServer server) {
        server.createContext("/pic/upload_pic.jsp", exchange -> {
            byte[] file = multipartFile(exchange, "File");
            if (file == null || file.length == 0) {
                text(exchange, 400, "no picture in field File");
                return;
            }
            String name = counter.incrementAndGet() + "-" + exchange.getAttribute("filename");
            uploads.put(name, file);
            text(exchange, 200, "http://" + host(exchange) + "/pic/upload/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        });
        server.createContext("/pic/upload/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/pic/upload/".length());
            byte[] file = uploads.get(name);
            String type = URLConnection.guessContentTypeFromName(name);
            if (file == null) text(exchange, 404, "no such picture");
            else ToolboxServer.send(exchange, 200, type == null ? "application/octet-stream" : type, file);
        });
        // the page: ?count=N pictures (default 6), each a picture this stand-in draws at /gallery/<i>.png
        server.createContext("/gallery", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.matches("/gallery/\\d+\\.png")) {
                int i = Integer.parseInt(path.replaceAll("\\D", ""));
                ToolboxServer.send(exchange, 200, "image/png", png(drawn(i)));
                return;
            }
            int count = Integer.parseInt(ToolboxServer.params(exchange).getOrDefault("count", "6"));
            StringBuilder html = new StringBuilder("<html><head><title>图库</title></head><body><h1>图库</h1>\n");
            for (int i = 1; i <= count; i++) {
                html.append("<p><img class=\"pic\" src=\"//").append(host(exchange)).append("/gallery/").append(i)
                        .append(".png\" alt=\"picture ").append(i).append("\"></p>\n");
            }
            html.append("</body></html>");
            ToolboxServer.send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/rest/2.0/image-process/v1/colourize", exchange -> {
            Map<String, String> params = ToolboxServer.params(exchange);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("log_id", System.nanoTime());
            BufferedImage image = null;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(params.getOrDefault("image", ""))));
            } catch (IllegalArgumentException ignored) {
            }
            // Any non-empty access_token is accepted here, while Baidu validates the token; the
            // token is checked before the image, so a request with both an empty token and a bad
            // image gets error 110.
            if (params.getOrDefault("access_token", "").isEmpty()) {
                answer.put("error_code", 110);
                answer.put("error_msg", "Access token invalid or no longer valid");
            } else if (image == null) {
                answer.put("error_code", 216201);
                answer.put("error_msg", "image format error");
            } else {
                answer.put("image", Base64.getEncoder().encodeToString(png(colourize(image))));
            }
            ToolboxServer.json(exchange, new Gson().toJson(answer));
        });
    }

    /** Each grey level becomes a warm colour of the same lightness: dark browns through oranges to light yellows. */
    static BufferedImage colourize(BufferedImage grey) {
        BufferedImage out = new BufferedImage(grey.getWidth(), grey.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < grey.getHeight(); y++) {
            for (int x = 0; x < grey.getWidth(); x++) {
                int rgb = grey.getRGB(x, y);
                int l = (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                int r = Math.min(255, l + 40), g = l, b = Math.max(0, l - 50);
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    private static BufferedImage drawn(int i) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                image.setRGB(x, y, ((i * 70 + x) & 255) << 16 | ((i * 40 + y * 2) & 255) << 8 | (i * 90 & 255));
            }
        }
        return image;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    /** The bytes of the multipart part named field (its file name goes in the exchange's "filename" attribute). */
    private static byte[] multipartFile(HttpExchange exchange, String field) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(ToolboxServer.body(exchange), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"" + field + "\"")) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            exchange.setAttribute("filename", name.find() ? name.group(1) : "picture");
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static void text(HttpExchange exchange, int code, String text) throws IOException {
        ToolboxServer.send(exchange, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
