/*
 * Model with no members beyond what AsyncPresenter gives, used by ManagePresenter.
 */
package app.group.manage;

import app.base.mvp.AsyncPresenter;

public class SimpleModel extends AsyncPresenter
{
}
