/*
 * View contract for showing the fragment that lists contacts.
 */
package app.search.presenter2;

import app.selectfriend.ui.SelectFriendFragment;

import app.base.mvp.BaseView;

public interface SearchView extends BaseView {

    void showContactList(SelectFriendFragment fragment);
}
