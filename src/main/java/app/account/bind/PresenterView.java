/*
 * View contract for the page presenter, which only needs to show content.
 */
package app.account.bind;

import app.base.mvp.BaseView;

public interface PresenterView extends BaseView {

    void showContent();

}
