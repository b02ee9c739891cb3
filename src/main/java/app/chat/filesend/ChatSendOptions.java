package app.chat.filesend;

/** A sender's options: whether it shows its progress as it goes. */
public class ChatSendOptions {
    /**
     * Fixed for the life of the sender.
     */
    public final boolean showProgress;

    public ChatSendOptions(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
