/*
 * Static Android logging facade that writes messages at several levels, but only while the static
 * enabled flag is set. Every public method passes a numeric level code to print, which formats the
 * message and maps the code to a Log call. Each returns whether anything was written. Throwables
 * are first turned into text by ThrowableFormatter.format.
 */
package crashreport.log;

import android.util.Log;

import java.util.Locale;

public class CrashLogger {
    /**
     * Master switch, off by default; while false every method returns false and logs nothing.
     */
    public static boolean enabled = false;
    public static String infoTag = "CrashReportInfo";
    public static String tag = "CrashReport";

    public static boolean debug(String str, Object... objArr) {
        return print(1, str, objArr);
    }

    public static boolean debugForClass(Class cls, String str, Object... objArr) {
        // A class named Foo turns "msg" into "[Foo] msg" before any argument formatting.
        return print(1, String.format(Locale.US, "[%s] %s", new Object[]{cls.getSimpleName(), str}), objArr);
    }

    public static boolean error(String str, Object... objArr) {
        return print(3, str, objArr);
    }

    public static boolean errorThrowable(Throwable th) {
        return logThrowable(3, th);
    }

    private static String formatMessage(String str, Object... objArr) {
        if (str == null) {
            return "null";
        }
        // Without arguments the string is logged as is, so a lone "%" is safe; with arguments, a
        // mismatched pattern throws from String.format.
        return (objArr == null || objArr.length == 0) ? str : String.format(Locale.US, str, objArr);
    }

    public static boolean info(String str, Object... objArr) {
        return print(0, str, objArr);
    }

    private static boolean logThrowable(int i, Throwable th) {
        if (!enabled) {
            return false;
        }
        // No arguments are passed, so the formatted throwable text is never treated as a pattern.
        return print(i, ThrowableFormatter.format(th));
    }

    private static boolean print(int i, String str, Object... objArr) {
        if (!enabled) {
            return false;
        }
        String formatMessage = formatMessage(str, objArr);
        // Code 5 logs at info level under infoTag instead of tag; 4 or any unlisted code returns
        // false.
        switch (i) {
            case 0:
                Log.i(tag, formatMessage);
                return true;
            case 1:
                Log.d(tag, formatMessage);
                return true;
            case 2:
                Log.w(tag, formatMessage);
                return true;
            case 3:
                Log.e(tag, formatMessage);
                return true;
            case 5:
                Log.i(infoTag, formatMessage);
                return true;
            default:
                return false;
        }
    }

    public static boolean warn(String str, Object... objArr) {
        return print(2, str, objArr);
    }

    public static boolean warnThrowable(Throwable th) {
        return logThrowable(2, th);
    }
}
