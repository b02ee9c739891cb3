/*
 * Binds the create-group model and view types to BasePresenter, which the controller extends to
 * reach getModel and getView.
 */
package app.group.create.mvp;

import app.base.mvp.BasePresenter;

public abstract class CreateGroupPresenter extends BasePresenter<CreateGroupModel, CreateGroupView> {

    public CreateGroupPresenter(CreateGroupModel model, CreateGroupView view) {
        super(model, view);
    }

}
