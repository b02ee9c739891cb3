/*
 * Maps names used by the account screens to their layout resources, so each screen inflates
 * through one table. Some names do not match the kind of layout they point to, so go by the
 * right-hand side.
 */
package app.account.core;

import com.chat.app.R;

/**
 * Layout ids of the account screens.
 */
public final class LayoutIds {
    public static final int activity_register = R.layout.tmd_register_activity;
    public static final int fragment_register = R.layout.tmd_register_fragment;
    public static final int fragment_bind_email = R.layout.tmd_bind_email_fragment;
    /**
     * Despite its name this points at a fragment layout, the one RetrievePwdBindingImpl binds;
     * RETRIEVE_PWD below is the activity layout.
     */
    public static final int activity_retrieve_pwd = R.layout.tmd_retrieve_pwd_fragment;
    public static final int activity_sms_login = R.layout.tmd_sms_login_activity;
    public static final int activity_bind_phone = R.layout.tmd_bind_phone_activity;
    public static final int fragment_bind_phone = R.layout.tmd_bind_phone_fragment;
    public static final int activity_modify_phone = R.layout.tmd_modify_phone_activity;
    public static final int fragment_modify_phone_done = R.layout.tmd_modify_phone_done_fragment;

    /**
     * Upper-case names hold the same kind of value as the lower-case ones above.
     */
    public static final int T_BIND_PHONE = R.layout.tmd_t_bind_phone_activity;
    public static final int fragment_t_bind_phone = R.layout.tmd_t_bind_phone_fragment;
    public static final int RETRIEVE_PWD = R.layout.tmd_retrieve_pwd_activity;
    public static final int PROTOCOL_VIEW = R.layout.tmd_protocol_view;
    public static final int THIRD_PARTY_LOGIN = R.layout.tmd_third_party_login;
    public static final int UNREGISTER = R.layout.tmd_unregister_activity;
    public static final int UNREGISTER_FRAGMENT = R.layout.tmd_unregister_fragment;
    /**
     * This and activity_verify_phone also point at fragment layouts.
     */
    public static final int activity_login_entry = R.layout.tmd_login_entry_fragment;
    public static final int fragment_login_verify = R.layout.tmd_login_verify_fragment;
    public static final int activity_verify_phone = R.layout.tmd_phone_verify_fragment;

    /**
     * Constants only; the private constructor blocks instances.
     */
    private LayoutIds() {
    }
}
