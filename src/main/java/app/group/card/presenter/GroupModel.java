/*
 * Empty async model for the group card screen that only inherits AsyncPresenter.
 */
package app.group.card.presenter;

import app.base.mvp.AsyncPresenter;

public class GroupModel extends AsyncPresenter {

}
