/*
 * Renders a throwable's stack trace as text through Android's Log.
 */
package crashreport.log;

import android.util.Log;

/**
 * 模块名称：异常堆栈格式化
 */
public class ThrowableFormatter {

    public static String format(Throwable th) {
        return Log.getStackTraceString(th);
    }
}
