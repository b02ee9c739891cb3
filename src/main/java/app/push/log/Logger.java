/*
 * Console logger that writes through android.util.Log under a shared tag. It has a global on
 * switch, an optional thread prefix, and splits long messages into pieces.
 */
package app.push.log;

import android.util.Log;

import java.util.Locale;

/**
 * 日志类，主要用于打控制台方便查看
 */
public class Logger {

    public static String TAG = "TioPush";
    public static boolean showThread;
    public static boolean enabled = true;

    public static void debug(String message) {
        println(Level.DEBUG, TAG, message);
    }

    public static void logError(Throwable throwable) {
        println(Level.ERROR, TAG, ThrowableUtils.toChainString(throwable));
    }


    /** 按Level打印日志，超长消息分段打印 */
    public static void println(Level level, String tag, String message) {
        if (enabled) {
            if(showThread) {
                message = String.format(Locale.getDefault(), "%s || %s", Thread.currentThread().toString(), message);
            }

            // The thread prefix is added before the length is measured, so it counts toward the
            // 2048 limit. A null message throws here unless showThread has already formatted it
            // into text.
            int length = message.length();
            if(length <= 2048) {
                Log.println(level.value, tag, message);
                return;
            }

            // Splits the message into 2048-char pieces and indents every piece but the first with
            // two tabs. A 5000-char message prints as 2048, 2048 and 904 characters.
            for (int i = 0; i < length; i += 2048) {
                int end = i + 2048;
                String cutMessage = end < length ? message.substring(i, end) : message.substring(i);

                if(i == 0) {
                    Log.println(level.value, tag, cutMessage);
                } else {
                    Log.println(level.value, tag, "\t\t" + cutMessage);
                }
            }
        }
    }

    public enum Level {

        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        ASSERT(Log.ASSERT);

        public int value;

        Level(int value) {
            this.value = value;
        }

    }
}
