package app.base.rtc;

import com.chat.app.R;

/**
 * Layout id of the RTC call screen.
 */
public final class RtcLayouts {
    /**
     * Holds R.layout.activity_call under this class's name.
     */
    public static final int activity_call = R.layout.activity_call;

    /**
     * Constants only, so no instance is ever made.
     */
    private RtcLayouts() {
    }
}
