package app.chat.filesend;

import android.app.Activity;

/** What a sender works for: the screen its dialogs show over. */
public interface ChatSendHost {
    /**
     * Senders reach the host through getHost(), which returns null after detach().
     */
    Activity getActivity();
}
