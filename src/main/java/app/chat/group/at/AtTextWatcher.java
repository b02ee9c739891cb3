/*
 * Turns raw input edits into mention tracking: a typed '@' opens the member picker, and mentions
 * added from the picker or a message menu are recorded in a mark map whose ranges follow later
 * edits. beforeTextChanged and onTextChanged fill shared fields that afterTextChanged folds into
 * one insert or delete, while cursor keeps where the next mention goes. Edits made through the
 * listener run with suppressed set so they are not tracked twice.
 */
package app.chat.group.at;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.base.chat.feature.group.at.AtActivity;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.download.StringUtils;
import app.group.at.StringPair;
import app.session.message.model.ChatMessage;

public class AtTextWatcher implements TextWatcher {
    public final Fragment fragment;
    public final AtMarkMap marks;
    public final String groupId;
    public int textStart;
    public int count;
    public int before;
    public AtEditListener listener;
    public int cursor;
    public boolean suppressed = false;
    public boolean deleting;
    public WxChatItemInfoResp chatInfo;

    public AtTextWatcher(Fragment fragment, String groupId, WxChatItemInfoResp chatInfo) {
        this.fragment = fragment;
        this.groupId = groupId;
        this.marks = new AtMarkMap();
        this.chatInfo = chatInfo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Set before the change so afterTextChanged knows whether to pass the removed or the
        // inserted length.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.textStart = start;
        this.before = before;
        this.count = count;
    }

    @Override
    public void afterTextChanged(Editable text) {
        int start = textStart;
        int count = deleting ? before : this.count;
        onTextEdited(text, start, count, deleting);
    }

    public final void onTextEdited(Editable text, int start, int count, boolean deleting) {
        // hasAt is true only for bizrole 2 with atflag 1 and is handed to the picker; bizrole 2
        // with any other atflag skips all tracking.
        boolean hasAt = chatInfo != null && chatInfo.data.bizrole == 2 && chatInfo.data.atflag == 1;

        if (chatInfo != null && chatInfo.data.bizrole == 2 && chatInfo.data.atflag != 1)
            return;

        // Set before the suppressed check, so edits that arrive while suppressed still move the
        // cursor.
        if (deleting) { // action == delete
            cursor = start;
        } else {// action == insert
            cursor = start + count;
        }

        if (suppressed) return;

        if (deleting) {
            int end = start + count;
            if (tryRemoveMark(end, count)) {
                return;
            } else {
                marks.onTextDeleted(end, count);
            }
        } else if (count > 0) {
            if (text.length() < start + count) {
                return;
            }
            CharSequence sub = text.subSequence(start, start + count);
            if (sub == null) return;
            // Only an insert of exactly one '@' opens the picker; pasting longer text that
            // contains '@' does not.
            if (sub.toString().equals("@")) {
                openAtPicker(hasAt);
            }
            marks.onTextInserted(start, sub.toString());
        }
    }

    /**
     * Handles only single-character deletes. Example: mention [3, 7], deleting index 7 gives end
     * 8; the range matches, the listener deletes 5 characters from 3, and that span is fed to the
     * map, which drops the range.
     */
    public final boolean tryRemoveMark(int lastDeletePosition, int deleteCount) {
        if (deleteCount != 1) {
            return false;
        }
        AtMark.AtRange range = marks.findRangeAt(lastDeletePosition);
        if (range != null) {
            int start = range.start;
            int end = lastDeletePosition;
            if (listener != null) {
                suppressed = true; // prevent this text change event
                listener.removeMark(start, end - start);
                suppressed = false;
            }
            marks.onTextDeleted(lastDeletePosition, end - start);
            return true;
        }
        return false;
    }

    public String getAtUserIds() {
        return StringUtils.join(marks.getActiveKeys());
    }

    public void insertAtMember(String userId, String nick) {
        insertMark(userId, nick, 2, cursor, true);
    }

    public final void insertMark(String userId, String nick, int mState, int p, boolean isJustAt) {
        String mention = nick + " ";
        String text = mention;
        if (isJustAt) {
            text = "@" + mention;
        }
        if (listener != null) {
            suppressed = true;
            listener.replaceText(text, p, text.length());
            suppressed = false;
        }
        marks.onTextInserted(p, text);
        // without a leading '@' here, the mark starts at the '@' already typed before p
        marks.addMark(userId, mention, mState, isJustAt ? p : p - 1);
    }

    public final void openAtPicker(boolean hasAt) {
        AtActivity.start(fragment, groupId, hasAt);
    }

    /**
     * The message summary is used as the user id and its url as the nickname; both must be
     * non-null.
     */
    public boolean insertFromItem(ChatMessage msg) {
        if (msg == null) return false;
        String userId = msg.getSummary();
        String nickname = msg.getUrl();
        if (userId != null && nickname != null) {
            insertAtMember(userId, nickname);
            return true;
        }
        return false;
    }

    /**
     * Only request code 16 with RESULT_OK and a StringPair extra under "data" is used; first is
     * the user id, second the nickname.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 16) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            StringPair value = (StringPair) data.getSerializableExtra("data");
            if (value == null) {
                return;
            }
            insertMark(value.first, value.second, 2, cursor, false);
        }
    }

    public void reset() {
        marks.clear();
        suppressed = false;
        cursor = 0;
    }

    public void setListener(AtEditListener l) {
        this.listener = l;
    }
}
