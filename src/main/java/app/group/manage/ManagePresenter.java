/*
 * Base presenter that builds its own SimpleModel and pairs it with the given ManageView.
 */
package app.group.manage;

import app.base.mvp.BasePresenter;

public abstract class ManagePresenter extends BasePresenter<SimpleModel, ManageView>
{
    public ManagePresenter(ManageView view)
{
        super(new SimpleModel(), view);
    }
}
