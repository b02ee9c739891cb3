/*
 * View contract with two display states that a manage presenter switches between.
 */
package app.group.manage;

import app.base.mvp.BaseView;

public interface ManageView extends BaseView
{
    void showProgress();

    void showContent();
}
