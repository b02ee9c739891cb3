package app.session.action.type;

import android.app.Activity;
import android.content.Intent;

import com.base.chat.feature.user.selectfriend.SelectFriendActivity;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.ShareCardReq;

import app.base.util.ToastUtils2;
import app.chat.group.session.GroupChatFragment;
import app.chat.presenter.ChatView;
import app.http.callback.ResultCallback;
import app.session.action.base.SessionAction;

/**
 * Sends a friend's card into the chat: the friend is picked in SelectFriendActivity, and the card
 * goes to the chat's peer or group; it then comes in as a message of the chat.
 */
public class CardAction extends SessionAction {
    public static final int REQUEST_CODE = 3030;

    public CardAction() {
        super(R.drawable.ic_card_session, R.string.card);
    }

    @Override
    public void perform() {
        if (session != null) {
            session.startActivityForResult(new Intent(session.getContext(), SelectFriendActivity.class), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || session == null) {
            return;
        }
        String cardUid = data.getStringExtra(SelectFriendActivity.EXTRA_UID);
        boolean group = session instanceof GroupChatFragment;
        String toUid = group ? null : ((ChatView) session.getTeamActivity()).getUid();
        String toGroupId = group ? ((GroupChatFragment) session).getGroupId() : null;
        new ShareCardReq(cardUid, toUid, toGroupId, "1").submit(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }
}
