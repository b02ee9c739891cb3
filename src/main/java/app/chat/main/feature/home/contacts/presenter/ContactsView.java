package app.chat.main.feature.home.contacts.presenter;

import android.content.Context;

import app.base.mvp.BaseView;

/**
 * What the contacts presenter asks of the contacts tab.
 */
public interface ContactsView extends BaseView {
    /**
     * The contacts presenter inflates its header and builds its adapter with this context.
     */
    Context getContext();
}
