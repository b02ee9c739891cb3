package app.event;

import app.session.message.model.ChatMessage;

/**
 * The message to reply to was chosen (or, with null, the reply was dropped).
 */
public class ReplyCancelEvent {
    /**
     * Null means the reply was dropped; otherwise this is the message to reply to.
     */
    public final ChatMessage message;

    public ReplyCancelEvent(ChatMessage message) {
        this.message = message;
    }
}
