package app.utils.core;

import com.chat.app.R;

/**
 * Drawable ids of the utility screens and widgets.
 */
public final class Drawables {
    /**
     * Same value as the R id of the same name; renaming the resource means changing it here too.
     */
    public static final int titlebar_right_icon = R.drawable.titlebar_right_icon;

    private Drawables() {
    }
}
