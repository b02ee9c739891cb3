/*
 * Abstract group chat data model that forwards its work flag to AsyncPresenter.
 */
package app.chat.presenter;

import app.base.mvp.AsyncPresenter;

/**
 * @des 群聊数据模型基类
 */
public abstract class GroupModelBase extends AsyncPresenter {
	public GroupModelBase(boolean work) {
		super(work);
	}
}
