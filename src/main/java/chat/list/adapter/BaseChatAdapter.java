package chat.list.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ChatListResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.http.util.StringUtils;

/**
 * The chats list: one row per chat with its avatar, name, last message, time and unread count,
 * pinned chats (topflag 1) first, then the most recently active.
 */
public class BaseChatAdapter extends BaseQuickAdapter<ChatListResp.List, BaseViewHolder> {

    /** Pinned first, then by last activity ("yyyy-MM-dd HH:mm:ss" sorts as text), newest first. */
    public static final Comparator<ChatListResp.List> ORDER = (a, b) -> {
        // Only topflag 1 counts as pinned; any other value is unpinned.
        if ((a.topflag == 1) != (b.topflag == 1)) {
            return a.topflag == 1 ? -1 : 1;
        }
        // b is compared to a to put the newest first. A missing time compares as "", so that chat
        // sorts last in its group.
        return StringUtils.nullToEmpty(activeTime(b)).compareTo(StringUtils.nullToEmpty(activeTime(a)));
    };

    /**
     * Sets a vertical layout manager on the list and attaches itself to it.
     */
    public BaseChatAdapter(RecyclerView recyclerView) {
        super(R.layout.tmd_chat_list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    public static String activeTime(ChatListResp.List chat) {
        // chatuptime wins; sendtime is used when chatuptime is null or empty, and it may itself be
        // null.
        return TextUtils.isEmpty(chat.chatuptime) ? chat.sendtime : chat.chatuptime;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatListResp.List chat) {
        TmdImageView avatarView = holder.getView(R.id.iv_avatar);
        TextView nameView = holder.getView(R.id.tv_name);
        TextView msgView = holder.getView(R.id.tv_msg);
        TextView timeView = holder.getView(R.id.tv_time);
        TextView unreadView = holder.getView(R.id.tv_unread);

        avatarView.loadUrl(chat.avatar);
        nameView.setText(StringUtils.nullToEmpty(chat.name));
        msgView.setText(resume(chat));
        timeView.setText(formatTime(activeTime(chat)));
        if (chat.notreadcount > 0) {
            unreadView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows "99+".
            unreadView.setText(chat.notreadcount > 99 ? "99+" : String.valueOf(chat.notreadcount));
        } else {
            unreadView.setVisibility(View.GONE);
        }
        // Pinned rows get the grey background, the others white.
        holder.itemView.setBackgroundColor(chat.topflag == 1 ? 0xFFF5F5F5 : 0xFFFFFFFF);
    }

    /** A draft wins; in a group the last message carries its sender's name. */
    public static String resume(ChatListResp.List chat) {
        if (!TextUtils.isEmpty(chat.draft)) {
            return "[草稿] " + chat.draft;
        }
        String msg = StringUtils.nullToEmpty(chat.msgresume);
        if (chat.chatmode == 2 && !TextUtils.isEmpty(chat.fromnick) && !TextUtils.isEmpty(msg)) {
            return chat.fromnick + ": " + msg;
        }
        return msg;
    }

    /** "HH:mm" for today, else "MM-dd"; the text as given when it is not a server time. */
    public static String formatTime(String time) {
        // Shorter than 16 characters cannot hold "yyyy-MM-dd HH:mm", so the text is shown as is;
        // null shows as "".
        if (TextUtils.isEmpty(time) || time.length() < 16) {
            return StringUtils.nullToEmpty(time);
        }
        // Today's date in the device's zone, for comparison with the date part of the server time.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // In "yyyy-MM-dd HH:mm:ss", characters 11 to 16 are "HH:mm" and 5 to 10 are "MM-dd".
        return time.startsWith(today) ? time.substring(11, 16) : time.substring(5, 10);
    }

    /** Shows the chats in list order: pinned first, then the newest. */
    public void setChats(List<ChatListResp.List> chats) {
        // Sorts a copy; the caller's list is neither reordered nor kept.
        List<ChatListResp.List> sorted = chats == null ? new ArrayList<>() : new ArrayList<>(chats);
        // Collections.sort is stable, so chats with equal keys keep their order. mergeChats relies
        // on this.
        Collections.sort(sorted, ORDER);
        setNewData(sorted);
    }

    /**
     * Applies a change of the session list: changed chats replace those with their id or are
     * added, removed ones go; either list may be null.
     */
    public void mergeChats(List<ChatListResp.List> changed, List<ChatListResp.List> removed) {
        // Edits a copy of the shown rows, then shows it through setChats.
        List<ChatListResp.List> chats = new ArrayList<>(getData());
        if (removed != null) {
            for (ChatListResp.List chat : removed) {
                // A removed id that is not shown is ignored; only its first match is taken out.
                int index = indexOf(chats, chat.id);
                if (index >= 0) {
                    chats.remove(index);
                }
            }
        }
        if (changed != null) {
            // Changed chats go first, so among chats of the same second they count as newest.
            for (int i = changed.size() - 1; i >= 0; i--) {
                ChatListResp.List chat = changed.get(i);
                int index = indexOf(chats, chat.id);
                // The old row with this id goes, so each id is shown once.
                if (index >= 0) {
                    chats.remove(index);
                }
                chats.add(0, chat);
            }
        }
        setChats(chats);
    }

    public static int indexOf(List<ChatListResp.List> chats, String id) {
        for (int i = 0; i < chats.size(); i++) {
            // TextUtils.equals is null-safe; a null id matches a null id.
            if (TextUtils.equals(chats.get(i).id, id)) {
                return i;
            }
        }
        return -1;
    }

    /** The unread messages of all chats shown. */
    public int getUnreadCount() {
        int count = 0;
        for (ChatListResp.List chat : getData()) {
            // Sums the full counts, including rows shown as "99+".
            count += chat.notreadcount;
        }
        return count;
    }
}
