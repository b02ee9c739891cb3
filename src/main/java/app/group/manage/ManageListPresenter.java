/*
 * Presenter whose loadData, when a view is attached, calls showProgress and then showContent
 * straight after.
 */
package app.group.manage;

public class ManageListPresenter extends ManagePresenter
{
    public ManageListPresenter(ManageView view)
{
        super(view);
    }

    public void loadData()
    {
        if (getView() != null)
        {
            getView().showProgress();
            getView().showContent();
        }
    }
}
