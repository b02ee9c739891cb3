package core.chat.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") written in another pattern.
 */
public class DateFormatUtil {

    /** The time in the pattern; a time that does not parse comes back as it is ("" for null). */
    public static String formatTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            // Both formats use the default locale. New instances are made on each call because
            // SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
