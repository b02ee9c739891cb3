package app.download;

/** Texts shown on profiles. */
public class TextFormatUtils {

    /** An account (phone or login name) as shown: null shows nothing. */
    public static String formatAccount(String account) {
        // Only null is replaced; an empty or blank account stays as given.
        return StringUtils.nullToEmpty(account);
    }
}
