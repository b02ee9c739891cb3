/*
 * Persists every raw server entry of a ParseMsgsTask for its chatLinkId, converting each DataBean
 * to a ChatConversation and saving them in one saveAll call.
 */
package app.wx.groupchat.presenter;

import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;

import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import app.store.ChatMsgStore;

import java.util.ArrayList;

public class SaveMsgsRunnable implements Runnable {

    public final ParseMsgsTask task;

    public SaveMsgsRunnable(ParseMsgsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        //消息存入数据库
        ArrayList<ChatConversation> conversationsList = new ArrayList<>();
        // Uses the same reverse order as the task. It includes entries the task hid for sigleflag
        // or whereflag, since it reads the unfiltered list.
        for (int i = task.msgs.size() - 1; i >= 0; i--) {
            WxGroupMsgResp.DataBean dataBean = task.msgs.get(i);
            ChatConversation conversation = ChatMessageConverter.fromGroupMsgResp(dataBean, task.chatLinkId);
            conversationsList.add(conversation);
        }
        ChatMsgStore.saveAll(conversationsList);
    }
}
