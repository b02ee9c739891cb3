package core.util;

import java.util.Locale;

/**
 * Text helpers.
 */
public class StringUtils {

    /** String.format in a fixed locale. */
    public static String format(String pattern, Object... args) {
        return String.format(Locale.ROOT, pattern, args);
    }
}
