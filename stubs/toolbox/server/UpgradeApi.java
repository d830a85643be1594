/* Part of the service stand-in (see ToolboxServer): the app-upgrade server. POST /rqd/async takes a TaggedRecord
   (flags = cmd, header fields versionCode and type) and answers a zipped TaggedRecord: for the upgrade query
   (cmd 804, type 0/1) its payload is the strategy of the release it is given when the caller's versionCode is
   older, else empty ("no update"; also for hot-fix queries, type 3: no patches here); event reports (cmd 803)
   are acknowledged. GET /upgrade/<file> serves the release's APK (Range too). The release comes from
   release(...) or -Dtoolbox.release.apk=FILE [-Dtoolbox.release.code=2 -Dtoolbox.release.name= -Dtoolbox.release.notes=]. */
package toolbox.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.beta.upgrade.common.UpgradeInfo;
import crashreport.log.TaggedInputStream;
import crashreport.log.TaggedOutputStream;
import crashreport.log.TaggedRecord;

public class UpgradeApi {
    private static volatile int versionCode;
    private static volatile String versionName;
    private static volatile String notes;
    private static volatile File apk;

    /** The published release; apk null = none. */
    public static void release(int code, String name, String releaseNotes, File apkFile) {
        versionCode = code;
        versionName = name;
        notes = releaseNotes;
        apk = apkFile;
    }

    static void register(HttpServer server) {
        String file = System.getProperty("toolbox.release.apk");
        if (file != null) {
            release(Integer.getInteger("toolbox.release.code", 2), System.getProperty("toolbox.release.name", "2.0"),
                    System.getProperty("toolbox.release.notes", ""), new File(file));
        }
        server.createContext("/rqd/async", UpgradeApi::query);
        server.createContext("/upgrade/", UpgradeApi::download);
    }

    private static void query(HttpExchange exchange) throws IOException {
        TaggedRecord request = new TaggedRecord();
        request.readFrom(new TaggedInputStream(ToolboxServer.body(exchange)));
        TaggedRecord answer = new TaggedRecord();
        answer.flags = request.flags;
        answer.payload = new byte[0];
        File file = apk;
        if (request.flags == 804 && file != null && !"3".equals(request.headers.get("type"))
                && Integer.parseInt(request.headers.get("versionCode")) < versionCode) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            String md5 = md5(bytes);
            UpgradeInfo info = new UpgradeInfo();
            info.packageName = md5;
            info.downloadUrl = "新版本 " + versionName;
            info.title = notes;
            info.timestamp = file.lastModified();
            info.versionInfo.versionCode = versionCode;
            info.versionInfo.versionName = versionName;
            info.fileInfo.path = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/upgrade/" + file.getName();
            info.fileInfo.fileLength = bytes.length;
            info.fileInfo.md5 = md5;
            TaggedOutputStream strategy = new TaggedOutputStream();
            info.writeTo(strategy);
            answer.payload = strategy.toByteArray();
        }
        TaggedOutputStream out = new TaggedOutputStream();
        answer.writeTo(out);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry("answer"));
            zip.write(out.toByteArray());
        }
        ToolboxServer.send(exchange, 200, "application/zip", zipped.toByteArray());
    }

    private static void download(HttpExchange exchange) throws IOException {
        File file = apk;
        if (file == null || !exchange.getRequestURI().getPath().equals("/upgrade/" + file.getName())) {
            ToolboxServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        ToolboxServer.send(exchange, from > 0 ? 206 : 200, "application/vnd.android.package-archive", Arrays.copyOfRange(bytes, from, bytes.length));
    }

    private static String md5(byte[] bytes) throws IOException {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
