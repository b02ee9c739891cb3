package app.team.message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chat.app.R;

import app.base.ui.BaseActivity2;
import app.chat.model.ChatType;

/**
 * Host of a chat screen's message fragment.
 */
public class TeamMessageActivity extends BaseActivity2 {

    /** Ends the pull-to-refresh of the message list. */
    public void stopRefreshing() {
        // If the layout has no refresh view, nothing happens.
        SwipeRefreshLayout refresh = findViewById(R.id.message_refresh);
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

    /** A group chat or a one-to-one chat, by the screen's class. */
    public ChatType getChatType() {
        // Any class whose simple name starts with "Group" counts as a group chat. Renaming a
        // screen therefore changes its chat type.
        return getClass().getSimpleName().startsWith("Group") ? ChatType.GROUP : ChatType.P2P;
    }
}
