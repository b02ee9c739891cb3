/*
 * Holds a sender's options and its host; detach clears the host, so getHost returns null
 * afterwards and callers have to check for that.
 */
package app.chat.filesend;

/** A sender bound to its host until detach(). */
public abstract class ChatSenderBase {
    public final ChatSendOptions options;
    private ChatSendHost host;

    protected ChatSenderBase(ChatSendOptions options, ChatSendHost host) {
        this.options = options;
        this.host = host;
    }

    public ChatSendHost getHost() {
        return host;
    }

    public void detach() {
        host = null;
    }
}
