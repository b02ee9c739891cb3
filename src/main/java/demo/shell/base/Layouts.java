package demo.shell.base;

import com.chat.app.R;

/**
 * Layout ids of the demo screens.
 */
public final class Layouts {
    /**
     * The id of the browser screen's layout, as R gives it.
     */
    public static final int activity_browser = R.layout.activity_browser;
}
