/*
 * Stores the raw page of a LoadMessagesTask locally: each bean is converted to a ChatConversation
 * tagged with the task's chat link id, walking last to first like the task, and the whole batch
 * goes to ChatMsgStore.saveAll in one call, with no sigleflag filtering.
 */
package app.chat.session.load;

import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;

import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import app.store.ChatMsgStore;

import java.util.ArrayList;

public class SaveLocalMessagesRunnable implements Runnable {

    public final LoadMessagesTask task;

    public SaveLocalMessagesRunnable(LoadMessagesTask loadMessagesTask) {
        this.task = loadMessagesTask;
    }

    @Override
    public void run() {
        ArrayList<ChatConversation> list = new ArrayList<>();
        for (int i = task.messages.size() - 1; i >= 0; i--) {
            list.add(ChatMessageConverter.fromFriendMsgResp(
                    (WxFriendMsgResp.DataBean) task.messages.get(i),
                    task.chatLinkId));
        }
        ChatMsgStore.saveAll(list);
    }
}
