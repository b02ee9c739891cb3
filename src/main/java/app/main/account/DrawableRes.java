/*
 * Constant holder mapping the step indicator's three states (current, idle, done) to drawable ids.
 * The private constructor blocks instances.
 */
package app.main.account;

import com.chat.app.R;

/**
 * Drawables of the change-phone step indicator.
 */
public final class DrawableRes {
    public static final int icon_setp_current = R.drawable.tmd_ic_step_current;
    public static final int icon_setp_idle = R.drawable.tmd_ic_step_idle;
    public static final int icon_setp_done = R.drawable.tmd_ic_step_done;

    private DrawableRes() {
    }
}
