package app.main.account;

import com.chat.app.R;

/**
 * Layout ids of the SMS login pages.
 */
public final class LayoutIds {
    public static final int activity_login_entry = R.layout.tmd_login_entry_fragment;
    public static final int fragment_login_verify = R.layout.tmd_login_verify_fragment;
    public static final int activity_verify_phone = R.layout.tmd_phone_verify_fragment;

    private LayoutIds() {
    }
}
