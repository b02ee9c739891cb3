/*
 * Shares one user's card with a chosen chat. SharePresenter drives the screen through ShareView
 * callbacks: showLoading sets the layout and binding, hideLoading attaches the search watcher,
 * showList adds both list fragments, and showEmpty and showSearchText switch between them. Binding
 * stays null until showLoading, so every later callback depends on it coming first. A pick goes
 * from forwardCard to submitShareResult, then to the confirm dialog in showShareResult, and
 * finally to sendShareCard.
 */
package com.base.chat.feature.share.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chat.app.R;

import app.base.ui.BaseActivity2;
import app.binding.SearchFrameBinding;
import app.download.StringUtils;
import app.frame.listener.SimpleTextWatcher;
import app.share.friend.recent.FriendRecentFragment;
import app.share.friend.result.FriendResultFragment;
import app.share.model.ShareResult;
import app.share.model.ShareTarget;
import app.share.presenter.SharePresenter;
import app.share.presenter.ShareView;
import app.ui.dialog.CardDialog;

/**
 * Shares a friend's card: the recent chats, or the friends and groups found by the search field;
 * the chat picked gets the card once the dialog confirms it.
 */
public class ShareFriendActivity extends BaseActivity2 implements ShareView {
    private static final String EXTRA_UID = "uid";

    public SearchFrameBinding binding;
    public SharePresenter presenter;
    public FriendRecentFragment recentFragment;
    public FriendResultFragment resultFragment;

    /** Opens the screen to share the card of the user uid. */
    public static void start(Context context, String uid) {
        context.startActivity(new Intent(context, ShareFriendActivity.class).putExtra(EXTRA_UID, uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SharePresenter(this);
        // onCreate sets no layout; it only starts the presenter, whose callbacks build the screen.
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void showLoading() {
        // The layout is set here rather than in onCreate, and this is also where binding is first
        // assigned.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_friend);
    }

    @Override
    public void hideLoading() {
        binding.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the search field is passed to the presenter, which answers with
                // showEmpty or showSearchText.
                presenter.onSearchTextChanged(s);
            }
        });
    }

    @Override
    public void showList() {
        // Both fragments go into the same frame; showEmpty and showSearchText decide which one is
        // visible.
        recentFragment = new FriendRecentFragment();
        recentFragment.setContainerId(binding.frameLayout.getId());
        addFragment(recentFragment);
        resultFragment = new FriendResultFragment();
        resultFragment.setContainerId(binding.frameLayout.getId());
        addFragment(resultFragment);
    }

    @Override
    public void showEmpty() {
        showFragment(recentFragment);
        hideFragment(resultFragment);
    }

    @Override
    public void showSearchText(String text) {
        // The keyword is set before the result list is shown, so it never appears with a stale
        // query.
        resultFragment.setKeyword(text);
        showFragment(resultFragment);
        hideFragment(recentFragment);
    }

    /** The card shared: the user's id. */
    @Override
    public String getShareText() {
        // Null when the screen was started without the uid extra.
        return getIntent().getStringExtra(EXTRA_UID);
    }

    /** A chat was picked (by FriendRecentFragment or FriendResultFragment). */
    public void forwardCard(ShareTarget target) {
        presenter.submitShareResult(target);
    }

    @Override
    public void showShareResult(ShareResult result) {
        CardDialog dialog = new CardDialog(this);
        dialog.titleView.setText("发送给");
        dialog.avatarView.loadImage(result.target.avatar);
        dialog.userNameView.setText(StringUtils.safeText(result.target.name));
        dialog.positiveButton.setText("发送名片");
        dialog.positiveButton.setOnClickListener(v -> {
            // The dialog closes before the send, so a second tap cannot send the card again.
            dialog.dismiss();
            // Sends the result's text with the target's bizId and groupId; one of the two may be
            // empty depending on whether a friend or a group was picked.
            presenter.sendShareCard(result.text.text, result.target.bizId, result.target.groupId, "1");
        });
        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
