/*
 * Presenter that builds its own PageModel and tells an attached view to show its content.
 */
package app.account.bind;

public class PagePresenter extends ViewPresenter {

    public PagePresenter(PresenterView view) {
        super(new PageModel(), view, false);
    }

    public void refreshView() {

        if (getView() != null) {

            getView().showContent();

        }

    }

}
