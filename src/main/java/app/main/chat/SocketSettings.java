package app.main.chat;

/**
 * Attribute sets the app's views read: the session title bar takes its background colour
 * (index 0) and title (index 1).
 */
public class SocketSettings {
    /**
     * Views read these by index, so reordering them changes what they read.
     */
    public static final int[] sessionTitleBarAttrs = {android.R.attr.colorBackground, android.R.attr.title};
}
