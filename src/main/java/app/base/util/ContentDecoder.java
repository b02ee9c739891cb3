package app.base.util;

/**
 * Message text travels with HTML's special characters escaped; this turns them back.
 */
public class ContentDecoder {

    public static String decode(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
