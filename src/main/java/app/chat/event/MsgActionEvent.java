package app.chat.event;

import app.session.message.model.ChatMessage;

/** An action on a message of the list: 1 deletes its local copy. */
public class MsgActionEvent {
    public final ChatMessage message;
    /**
     * 1 is the only action this class names.
     */
    public final int action;

    public MsgActionEvent(ChatMessage message, int action) {
        this.message = message;
        this.action = action;
    }
}
