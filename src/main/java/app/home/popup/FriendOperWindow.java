/*
 * Popup of actions for one contact: send a message, share, or delete. bindFriend stores the
 * contact and wires the three click handlers. It hides delete when the contact's id equals the
 * signed-in user's id, then prepares and shows the window. Deleting lazily creates a ContextLoader
 * and disables the tapped view while the request runs, then re-enables it and closes the window
 * when the request finishes; closing also detaches that loader.
 */
package app.home.popup;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;

import app.chat.context.UserIdProvider;
import h.a.b.n.contacts.model.NamedItem;
import app.contact.ContextLoader;
import app.contact.callback.RemarkCallback;
import app.base.util.ToastUtils2;
import com.base.chat.feature.share.friend.ShareFriendActivity;

/**
 * Functions:好友操作小窗，包括发消息、删除好友、分享操作
 **/
public class FriendOperWindow extends BasePopupWindow {

    public TextView sendMsgView;
    public TextView deleteFriendView;
    public TextView shareOtherView;
    /**
     * Set by bindFriend; read by isSelf and passed to onDeleteSuccess.
     */
    public NamedItem friend;

    /**
     * Created on the first delete and kept for later ones; it is null until then, which dismiss
     * checks before detaching.
     */
    public ContextLoader friendPresenter;

    public FriendOperWindow(View contentView) {
        super(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_oper_window;
    }

    @Override
    public void initViews() {
        sendMsgView = (TextView) findView(R.id.tv_sendMsg);
        deleteFriendView = (TextView) findView(R.id.tv_deleteFriend);
        shareOtherView = (TextView) findView(R.id.tv_shareOther);
    }

    private void onSendMsgClick(NamedItem item, View view) {
        P2PSessionActivity.start(getActivity(), item.getId());
        dismiss();
    }

    private void onDeleteFriendClick(NamedItem item, View view) {
        deleteFriend(item.getId(), getActivity(), view);
    }

    private void onShareClick(NamedItem item, View view) {
        ShareFriendActivity.start(getActivity(), item.getId());
        dismiss();
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first and cancels this window's HttpManager requests before the
        // loader is detached.
        super.dismiss();
        if (friendPresenter != null) {
            friendPresenter.detach();
        }
    }

    /**
     * 删除某个好友
     *
     * @param friendId 好友id
     */
    public final void deleteFriend(String friendId, Activity context, View dismissView) {
        if (friendPresenter == null)
            friendPresenter = new ContextLoader(this::getActivity);
        // Disabled so repeated taps cannot start a second delete while one is pending.
        dismissView.setEnabled(false);
        // friendId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        friendPresenter.deleteFriend(Integer.parseInt(friendId), new RemarkCallback() {
            @Override
            public void onError(String s) {
                super.onError(s);
                ToastUtils2.show(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissView.setEnabled(true);
                // Closed once the reply is in: closing detaches the presenter, which drops replies.
                dismiss();
            }

            @Override
            public void onSuccess(String msg) {
                onDeleteSuccess(friend);
            }
        });
    }

    /**
     * Hook left empty for subclasses; called only when the delete succeeds.
     */
    public void onDeleteSuccess(NamedItem item) {

    }

    public final boolean isSelf() {
        boolean isSelf = false;
        if (this.friend != null) {
            String friendId = this.friend.getId();
            // Example: with user id 42, authId is "42", so a friend whose id is "42" is the user
            // and gets no delete option.
            String authId = String.valueOf(UserIdProvider.getUserId());
            if (authId != null && authId.equals(friendId)) {
                isSelf = true;
            }
        }
        return isSelf;
    }

    public void bindFriend(final NamedItem item) {
        this.friend = item;
        // bindFriend uses the views looked up in initViews, so initViews must run before it.
        sendMsgView.setOnClickListener(v -> onSendMsgClick(item, v));
        if (isSelf()) {
            deleteFriendView.setVisibility(View.GONE);
        } else {
            deleteFriendView.setVisibility(View.VISIBLE);
            deleteFriendView.setOnClickListener(v -> onDeleteFriendClick(item, v));
        }
        shareOtherView.setOnClickListener(v -> onShareClick(item, v));
        setupAndRefresh();
    }
}
