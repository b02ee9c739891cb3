/*
 * Abstract group presenter that binds a GroupModelBase to a GroupView, passing the model, the view
 * and the work flag to BasePresenter.
 */
package app.chat.presenter;

import app.base.mvp.BasePresenter;

/**
 * @des 群聊业务逻辑Presenter基类
 */
public abstract class GroupPresenterBase extends BasePresenter<GroupModelBase, GroupView> {
	public GroupPresenterBase(GroupModelBase model, GroupView view, boolean work) {
		super(model, view, work);
	}
}
