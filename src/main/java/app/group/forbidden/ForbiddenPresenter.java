/*
 * Base presenter for the muted member screen, tying a ForbiddenModel to a ForbiddenView and
 * passing the dialog flag on to BasePresenter.
 */
package app.group.forbidden;

import app.base.mvp.BasePresenter;

public abstract class ForbiddenPresenter extends BasePresenter<ForbiddenModel, ForbiddenView>
{
    public ForbiddenPresenter(
            ForbiddenModel silentModel,
            ForbiddenView view,
            boolean isShowDialog
    )
{
        super(silentModel, view, isShowDialog);
    }
}
