package app.account.main;

import com.chat.app.R;

/**
 * Layout ids of the account pages and widgets.
 */
public final class LayoutIds {
    public static final int RETRIEVE_PWD = R.layout.tmd_retrieve_pwd_activity;
    public static final int PROTOCOL_VIEW = R.layout.tmd_protocol_view;
    public static final int THIRD_PARTY_LOGIN = R.layout.tmd_third_party_login;
    public static final int UNREGISTER = R.layout.tmd_unregister_activity;
    public static final int UNREGISTER_FRAGMENT = R.layout.tmd_unregister_fragment;

    private LayoutIds() {
    }
}
