/*
 * Base presenter pairing a RemoveMemberModel with a RemoveMemberView through BasePresenter.
 */
package app.group.removemember.presenter;

import app.base.mvp.BasePresenter;

public abstract class RemoveMemberPresenter extends BasePresenter<RemoveMemberModel, RemoveMemberView>
{
    public RemoveMemberPresenter(RemoveMemberModel model, RemoveMemberView removeMemberView)
    {
        super(model, removeMemberView);
    }
}
