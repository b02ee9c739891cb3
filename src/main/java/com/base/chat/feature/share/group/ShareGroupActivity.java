/*
 * Screen for sending a group card to a chosen share target. Its search box switches one container
 * between a recent list and a search result list. A SharePresenter created in onCreate drives the
 * screen through the ShareView callbacks, and those callbacks share state: showLoading sets the
 * binding that hideLoading, showList and setSearchText read, and showList creates the two
 * fragments that showEmpty and setSearchText swap between. Picking a target goes to the presenter,
 * which answers through onShareSelected with a confirm dialog whose button sends the card. The
 * checkSendCard entry point runs a check request before it launches the screen.
 */
package com.base.chat.feature.share.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chat.app.R;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.CheckSendCardReq;

import app.binding.ActivityShareGroupBinding;
import app.share.group.recent.GroupRecentFragment;
import app.share.group.select.ShareGroupResultFragment;
import app.share.model2.MessageText;
import app.share.model2.ShareSelection;
import app.share.model2.ShareTarget;
import app.share.base.SharePresenter;
import app.share.base.ShareView;
import app.ui.dialog.CardDialog;
import app.download.StringUtils;
import app.http.callback.ResultCallback;
import app.base.ui.BaseActivity2;
import app.frame.listener.SimpleTextWatcher;
import app.base.util.ToastUtils2;

public class ShareGroupActivity extends BaseActivity2 implements ShareView {

    public ActivityShareGroupBinding binding;
    public SharePresenter presenter;

    public GroupRecentFragment listFragment;
    public ShareGroupResultFragment searchFragment;

    @Override
    public void showLoading() {
        // This must run before any other view callback, because hideLoading and showList
        // dereference the binding it assigns.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_group);
    }

    @Override
    public void hideLoading() {
        // Every text change is forwarded to the presenter, which presenterOf looks up at the
        // moment of the change rather than capturing it here.
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presenterOf(ShareGroupActivity.this).onSearchChanged(s);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is assigned before resetView because callbacks such as the search watcher
        // reach the presenter through it.
        presenter = new SharePresenter(this);
        presenter.resetView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void showEmpty() {
        showFragment(listFragment);
        hideFragment(searchFragment);
    }

    @Override
    public void showList() {
        // Both fragments are added to the same container, and afterwards only show and hide calls
        // switch between them. setSearchText needs this to have run, since searchFragment stays
        // null until then.
        listFragment = new GroupRecentFragment();
        listFragment.setContainerId(binding.fragmentContainer.getId());
        addFragment(listFragment);
        searchFragment = new ShareGroupResultFragment();
        searchFragment.setContainerId(binding.fragmentContainer.getId());
        addFragment(searchFragment);
    }

    @Override
    public void setSearchText(String text) {
        searchFragment.searchKeyword(text);
        showFragment(searchFragment);
        hideFragment(listFragment);
    }

    @Override
    public Activity getActivity() {
        super.getActivity();
        return this;
    }

    public void forwardCard(ShareTarget target) {
        // This guards against calls made before onCreate has assigned the presenter.
        if (presenter != null) {
            presenter.onTargetSelected(target);
        }
    }

    @Override
    public void onShareSelected(ShareSelection selection) {
        MessageText mainMessage = selection.message;
        ShareTarget target = selection.target;
        getActivity();
        CardDialog dialog = new CardDialog(this);
        dialog.titleView.setText("发送给");
        dialog.avatarView.setImageUrl(target.avatar);
        dialog.userNameView.setText(StringUtils.safeText(target.name));
        dialog.positiveButton.setText("发送名片");
        // The card is sent only when the positive button is clicked, using the target and message
        // captured from this selection.
        dialog.positiveButton.setOnClickListener(v -> sendBusinessCard(target, mainMessage, v));
        dialog.show();
    }

    private void sendBusinessCard(ShareTarget target, MessageText message, View v) {
        String type = "2";
        // This passes the message text with the target's bizId and groupId and a fixed type value
        // of "2".
        presenter.sendShareCard(message.text, target.bizId, target.groupId, type);
    }

    public static void startShareGroup(Activity context, String groupId) {
        Intent intent = new Intent(context, ShareGroupActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public String getShareMessage() {
        // This reads back the group id that startShareGroup stored under the "groupId" extra. It
        // is null when the activity was started without that extra.
        return getIntent().getStringExtra("groupId");
    }

    public static SharePresenter presenterOf(ShareGroupActivity activity) {
        return activity.presenter;
    }

    public static void openShareGroup(Activity activity, String groupId) {
        startShareGroup(activity, groupId);
    }

    // 先校验能否发送名片，通过后再打开页面
    public static void checkSendCard(final Activity activity, final String groupId) {
        // The request is attached to the calling activity. On error the message is shown as a
        // toast and the page stays closed. On success the page opens with the same group id.
        BaseReq<Void> req = new CheckSendCardReq(groupId);
        req.attach(activity);
        req.request(new ResultCallback<Void>() {
            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onSuccess(Void aVoid) {
                ShareGroupActivity.openShareGroup(activity, groupId);
            }
        });
    }
}
