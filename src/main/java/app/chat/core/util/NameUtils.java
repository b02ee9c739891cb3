package app.chat.core.util;

public class NameUtils {
    /** The name to show; an unset one shows as empty. */
    public static String getDisplayName(String name) {
        // A non-null name, even an empty or blank one, comes back unchanged.
        return name == null ? "" : name;
    }
}
