/*
 * Shares a friend's card or a group's card in the open chat. perform opens the matching picker for
 * a result, and onActivityResult takes the picked id and submits a ShareCardReq addressed either
 * to the chat's peer or to its group. The groupCard flag picks the icon, title, picker, request
 * code, expected result code, extra key and card type.
 */
package app.session.action.type;

import android.app.Activity;
import android.content.Intent;

import com.base.chat.feature.group.card.GroupCardActivity;
import com.base.chat.feature.user.selectfriend.SelectFriendActivity;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.ShareCardReq;

import app.base.util.ToastUtils2;
import app.chat.group.session.GroupChatFragment;
import app.chat.presenter.ChatView;
import app.http.callback.ResultCallback;
import app.session.action.base.SessionAction;

/**
 * Sends a friend's card (picked in SelectFriendActivity) or a group's (picked in
 * GroupCardActivity) into the chat: the card goes to the chat's peer or group; it then comes in as
 * a message of the chat.
 */
public class CardAction extends SessionAction {
    /**
     * Each instance accepts only results carrying its own code: 3030 for the friend picker and
     * 3031 for the group picker.
     */
    public static final int REQUEST_CODE = 3030;
    public static final int GROUP_REQUEST_CODE = 3031;

    private final boolean groupCard;

    public CardAction() {
        this(false);
    }

    public CardAction(boolean groupCard) {
        super(R.drawable.ic_card_session, groupCard ? R.string.group_card : R.string.card);
        this.groupCard = groupCard;
    }

    @Override
    public void perform() {
        if (session != null) {
            session.startActivityForResult(new Intent(session.getContext(), groupCard ? GroupCardActivity.class : SelectFriendActivity.class),
                    groupCard ? GROUP_REQUEST_CODE : REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is dropped when the code does not match, the result code differs (RESULT_OK
        // for friends, 1002 for groups), there is no data, or the action has no session.
        super.onActivityResult(requestCode, resultCode, data);
        // The group picker answers with 1002 and "extra_group_id".
        if (requestCode != (groupCard ? GROUP_REQUEST_CODE : REQUEST_CODE)
                || resultCode != (groupCard ? 1002 : Activity.RESULT_OK) || data == null || session == null) {
            return;
        }
        String cardId = data.getStringExtra(groupCard ? "extra_group_id" : SelectFriendActivity.EXTRA_UID);
        boolean group = session instanceof GroupChatFragment;
        // In a one-to-one chat the card goes to the host screen's uid and toGroupId stays null. In
        // a group chat toUid is null and the group id is used instead.
        String toUid = group ? null : ((ChatView) session.getTeamActivity()).getUid();
        String toGroupId = group ? ((GroupChatFragment) session).getGroupId() : null;
        // Card type "2" marks a group card and "1" a friend card. A successful submit shows
        // nothing here, and only an error is toasted.
        new ShareCardReq(cardId, toUid, toGroupId, groupCard ? "2" : "1").submit(new ResultCallback<String>() {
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
