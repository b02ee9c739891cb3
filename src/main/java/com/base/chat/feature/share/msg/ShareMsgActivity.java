/*
 * Forwards one message to a chosen chat. ForwardPresenter drives the screen through ForwardView
 * callbacks: clearSelection sets the layout, resetList attaches the search watcher, refreshList
 * adds both list fragments, and showEmpty and showSearchKeyword switch between them. The views
 * exist only after clearSelection, so it must run before the others. The two ids come from the
 * intent: getSessionId returns the chat's link id and getSessionName returns the message id. A
 * pick goes from forwardMessage through the presenter to onForwardReady's dialog, and then to
 * sendForward.
 */
package com.base.chat.feature.share.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.chat.app.R;

import app.base.ui.BaseActivity2;
import app.download.StringUtils;
import app.forward.model.ForwardMessage;
import app.forward.model.ForwardParams;
import app.forward.presenter.ForwardPresenter;
import app.forward.presenter.ForwardView;
import app.frame.listener.SimpleTextWatcher;
import app.share.msg.recent.ShareRecentFragment;
import app.share.msg.result.ShareResultFragment;
import app.ui.dialog.CardDialog;

/**
 * Forwards a message: the recent chats, or the friends and groups found by the search field; the
 * chat picked gets the message once the dialog confirms it.
 */
public class ShareMsgActivity extends BaseActivity2 implements ForwardView {
    /**
     * The intent keys that start writes and getSessionId and getSessionName read back.
     */
    private static final String EXTRA_CHAT = "chatlinkid";
    private static final String EXTRA_MID = "mid";

    public ForwardPresenter presenter;
    public ShareRecentFragment recentFragment;
    public ShareResultFragment resultFragment;

    /** Opens the screen to forward the message mid of the chat chatlinkid. */
    public static void start(Context context, String chatlinkid, String mid) {
        context.startActivity(new Intent(context, ShareMsgActivity.class).putExtra(EXTRA_CHAT, chatlinkid).putExtra(EXTRA_MID, mid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ForwardPresenter(this);
        // onCreate sets no layout; resetView starts the callbacks that build the screen.
        presenter.resetView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void clearSelection() {
        // Only sets the layout, so resetList and refreshList find their views in it.
        setContentView(R.layout.activity_share_msg);
    }

    @Override
    public void resetList() {
        ((EditText) findViewById(R.id.searchInput)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit goes to the presenter, which answers with showEmpty or
                // showSearchKeyword.
                presenter.onSearchChanged(s);
            }
        });
    }

    @Override
    public void refreshList() {
        // Both fragments go into the same container; showEmpty and showSearchKeyword decide which
        // one is visible.
        recentFragment = new ShareRecentFragment();
        recentFragment.setContainerId(R.id.fragmentContainer);
        addFragment(recentFragment);
        resultFragment = new ShareResultFragment();
        resultFragment.setContainerId(R.id.fragmentContainer);
        addFragment(resultFragment);
    }

    @Override
    public void showEmpty() {
        showFragment(recentFragment);
        hideFragment(resultFragment);
    }

    @Override
    public void showSearchKeyword(String keyword) {
        resultFragment.searchKeyword(keyword);
        showFragment(resultFragment);
        hideFragment(recentFragment);
    }

    /** The chat the message is in. */
    @Override
    public String getSessionId() {
        return getIntent().getStringExtra(EXTRA_CHAT);
    }

    /** The message forwarded. */
    @Override
    public String getSessionName() {
        // Returns the message id from the intent, not a name.
        return getIntent().getStringExtra(EXTRA_MID);
    }

    /** A chat was picked (by ShareRecentFragment or ShareResultFragment). */
    public void forwardMessage(ForwardMessage target) {
        presenter.forwardMessage(target);
    }

    @Override
    public void onForwardReady(ForwardParams params) {
        CardDialog dialog = new CardDialog(this);
        dialog.titleView.setText("发送给");
        dialog.avatarView.loadImage(params.message.avatar);
        dialog.userNameView.setText(StringUtils.safeText(params.message.name));
        dialog.positiveButton.setText("发送");
        dialog.positiveButton.setOnClickListener(v -> {
            // The dialog closes before the send, so a second tap cannot forward the message twice.
            dialog.dismiss();
            // Sends the ids from params.session together with the target's bizId and groupId.
            presenter.sendForward(params.session.sessionId, params.session.sessionName, params.message.bizId, params.message.groupId);
        });
        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
