/*
 * View contract GroupPresenter uses to refresh downloads, reach the message list and get a
 * FragmentManager for showing dialogs.
 */
package app.chat.presenter;

import androidx.fragment.app.FragmentManager;

import chat.msglist.view.MsgListView;

import app.base.mvp.BaseView;

/**
 * @des 群聊业务视图接口
 */
public interface GroupView extends BaseView {

	void refreshDownloads();

    FragmentManager getFragmentManager();

	MsgListView getChatManager();

}
