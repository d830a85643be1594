/* Part of the service stand-in (see ToolboxServer): phone attribution (/tel/, from libphonenumber's geocoder and
   carrier data) and the idiom dictionary (/chengyu/, from the data file idioms.tsv beside this class). */
package toolbox.server;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class TextToolsApi {
    /** The dictionary file, read from the project directory (the working directory of the build and the server). */
    static final Path IDIOMS = Path.of("stubs", "toolbox", "server", "idioms.tsv");

    static void register(HttpServer server) {
        server.createContext("/tel/", exchange ->
                ToolboxServer.json(exchange, tel(ToolboxServer.params(exchange).get("tel"))));
        server.createContext("/chengyu/", exchange ->
                ToolboxServer.json(exchange, idiom(ToolboxServer.params(exchange).get("word"))));
    }

    /** Attribution of a Chinese number: tel, local (place), duan (number block), type, yys (carrier), bz (remark). */
    static String tel(String tel) {
        Map<String, Object> answer = new LinkedHashMap<>();
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber number;
        try {
            number = util.parse(tel == null ? "" : tel, "CN");
        } catch (NumberParseException e) {
            answer.put("code", 400);
            answer.put("msg", "号码格式不正确");
            return new Gson().toJson(answer);
        }
        String national = String.valueOf(number.getNationalNumber());
        PhoneNumberUtil.PhoneNumberType type = util.getNumberType(number);
        answer.put("code", 200);
        answer.put("tel", national);
        answer.put("local", PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.CHINESE));
        answer.put("duan", national.length() > 7 ? national.substring(0, 7) : national);
        answer.put("type", type == PhoneNumberUtil.PhoneNumberType.MOBILE ? "手机号码"
                : type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE ? "固定电话" : "未知类型");
        answer.put("yys", PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.CHINESE));
        answer.put("bz", util.isValidNumber(number) ? "有效号码" : "无效号码");
        return new Gson().toJson(answer);
    }

    /** The dictionary entry of the word as data, or a "not found" answer. */
    static String idiom(String word) throws java.io.IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String wanted = word == null ? "" : word.trim();
        for (String line : Files.readAllLines(IDIOMS, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 7 || !f[0].equals(wanted)) continue;
            Map<String, String> data = new LinkedHashMap<>();
            data.put("word", f[0]);
            data.put("pinyin", f[1]);
            data.put("explanation", f[2]);
            data.put("derivation", f[3]);
            data.put("example", f[4]);
            data.put("synonyms", f[5]);
            data.put("antonyms", f[6]);
            answer.put("code", 200);
            answer.put("data", data);
            return new Gson().toJson(answer);
        }
        answer.put("code", 404);
        answer.put("msg", "未找到成语：" + wanted);
        return new Gson().toJson(answer);
    }
}
