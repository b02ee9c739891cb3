/*
 * Callbacks the message list sends to its owner: scroll start, long press, avatar click listeners,
 * a summary lookup and a pending flush.
 */
package chat.msglist.view;

import android.view.View;

import app.session.message.model.ChatMessage;

public interface MsgListScrollListener {

    void onListScrolled();

    boolean onMsgLongClick(View v, final ChatMessage message);

    View.OnClickListener getAvatarClickListener(final ChatMessage message);

    boolean isMsgPresent(String summary);

    void flushPending();
}
