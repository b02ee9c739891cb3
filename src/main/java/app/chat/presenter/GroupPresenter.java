/*
 * Handles EventBus events for a group chat screen on the main thread. Join decisions go to the
 * message list, finished downloads refresh the view, and links raised from the chat session open
 * in a dialog. Each handler returns without action when the view is gone.
 */
package app.chat.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.chat.ui.feature.session.common.dialog.MsgLinkDialog;
import app.res.AgreeJoinGroupEvent;
import app.res.DownloadCompleteEvent;
import app.chat.common.event.MsgLinkEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupPresenter extends GroupPresenterBase {

	public GroupPresenter(GroupView view) {
		// Each presenter gets a fresh GroupModel and is built with work set to true.
		super(new GroupModel(), view, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAgreeJoinGroupEvent(AgreeJoinGroupEvent event) {
		String id = event.id;
		boolean agree = event.agree;
		// Without an id there is no message to update, so the decision is dropped.
		if (id == null) {
			return;
		}
		if (this.getView() != null) {
			this.getView().getChatManager().handleApplyMsg(id, agree);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFileDownloadEvent(DownloadCompleteEvent event) {
		if (event == null || getView() == null) {
			return;
		}
		getView().refreshDownloads();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsgLinkEvent(MsgLinkEvent event) {
		String url = event.url;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Only links whose source is chat_session open a dialog here; links from any other source
		// are ignored.
		if (!"chat_session".equals(event.source)) {
			return;
		}
		MsgLinkDialog msgLinkDialog = new MsgLinkDialog();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		msgLinkDialog.setArguments(bundle);
		// A detached view is ignored, as in the other handlers.
		if (this.getView() == null) {
			return;
		}
		msgLinkDialog.show(this.getView().getFragmentManager(), "MsgLinkDialog");
	}
}
