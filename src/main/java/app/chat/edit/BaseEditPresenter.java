/*
 * Base presenter that pairs an EditView with a new EditModel for each instance.
 */
package app.chat.edit;

import app.base.mvp.BasePresenter;

public abstract class BaseEditPresenter extends BasePresenter<EditModel, EditView> {

    public BaseEditPresenter(EditView view) {
        super(new EditModel(), view);
    }
}
