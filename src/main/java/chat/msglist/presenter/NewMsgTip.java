package chat.msglist.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.message.model.ChatMessage;

/**
 * The "new messages" tip over the list: a message that comes while the user reads older ones
 * shows it; otherwise (or for one's own message) the list follows to the bottom. A tap on the tip
 * goes to the bottom.
 */
public class NewMsgTip {

    private final RecyclerView listView;
    private final MsgListPresenter presenter;
    private final TextView tipView;

    public NewMsgTip(RecyclerView listView, MsgListPresenter presenter, TextView tipView) {
        this.listView = listView;
        this.presenter = presenter;
        this.tipView = tipView;
        // A tap hides the tip before scrolling, so the tip never stays over the bottom.
        tipView.setOnClickListener(v -> {
            hide();
            presenter.scrollToBottom();
        });
    }

    public void hide() {
        tipView.setVisibility(View.GONE);
    }

    public void onMessageAppended(ChatMessage message) {
        // canScrollVertically(1) is false when the list already shows its bottom; then the list
        // follows instead of showing the tip.
        if (message.isSelected() || !listView.canScrollVertically(1)) {
            presenter.scrollToBottomDelayed();
        } else {
            // The tip stays until it is tapped or hide is called.
            tipView.setVisibility(View.VISIBLE);
        }
    }
}
