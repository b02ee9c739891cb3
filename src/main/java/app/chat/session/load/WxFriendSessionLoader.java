/*
 * Loads a friend chat in two steps: requestFriendMsg sends a WxFriendMsgReq through AppHub, and
 * the reply is handled by the @Subscribe method onWxFriendMsgResp on the main thread. That handler
 * forwards replies for the current chatLinkId to pendingCallback, which loadMessages sets up to
 * start a LoadMessagesTask. The task's result is then wrapped together with the response in a
 * MessageLoadResult. Only one callback and one task are tracked at a time: a new request replaces
 * the callback, and a new task cancels the previous one.
 */
package app.chat.session.load;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.oblaria.imclient.model.body.wx.WxFriendMsgReq;
import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;

import app.session.message.model.ChatMessage;
import im.socket.AppHub;
import im.socket.packet.ImRequestFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxFriendSessionLoader extends SessionLoader {

    /**
     * Holds only the latest request's callback and is not cleared after use, so a second matching
     * reply runs it again.
     */
    public Callback<WxFriendMsgResp> pendingCallback;

    public AsyncTask<Void, Void, List<ChatMessage>> loadTask;

    public String chatLinkId;

    public WxFriendSessionLoader() {
        super(true);
    }

    @Override
    public void reset() {
        super.reset();
        cancelLoadTask();
        chatLinkId = null;
        pendingCallback = null;
    }

    @Override
    public void loadMessages(String chatLinkId, final String anchor, final Callback<MessageLoadResult> callback) {
        requestFriendMsg(chatLinkId, anchor, new Callback<WxFriendMsgResp>() {
            @Override
            public void onResult(final WxFriendMsgResp resp) {
                super.onResult(resp);
                // Uses the response's chat link id, which equals the requested one because
                // onWxFriendMsgResp filters on it.
                startLoadTask(anchor, resp.data, resp.chatlinkid, new Callback<List<ChatMessage>>() {
                    @Override
                    public void onResult(List<ChatMessage> messages) {
                        super.onResult(messages);
                        callback.onResult(new MessageLoadResult(resp, messages));
                    }
                });
            }
        });
    }

    public final void cancelLoadTask() {
        if (loadTask != null) {
            // cancel(false) lets a running doInBackground finish but skips onPostExecute, so a
            // replaced task never reaches its callback.
            loadTask.cancel(false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void startLoadTask(String anchor, List<WxFriendMsgResp.DataBean> messages, String chatLinkId, Callback<List<ChatMessage>> callback) {
        cancelLoadTask();
        loadTask = new LoadMessagesTask(this, messages, chatLinkId, anchor, callback);
        loadTask.execute();
    }

    public void requestFriendMsg(String chatLinkId, String anchor, Callback<WxFriendMsgResp> callback) {
        if (chatLinkId == null) {
            // A null chat link id sends nothing and leaves the earlier callback in place, so the
            // given callback never fires.
            return;
        }
        this.chatLinkId = chatLinkId;
        pendingCallback = callback;
        AppHub.getInstance().send(ImRequestFactory.create(WxFriendMsgReq.create(chatLinkId, anchor)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxFriendMsgResp(WxFriendMsgResp resp) {
        // After reset chatLinkId is null, so equals is false and every reply is dropped until the
        // next request.
        if (!resp.chatlinkid.equals(chatLinkId)) {// ignore other's msg
            return;
        }

        if (pendingCallback != null) {
            pendingCallback.onResult(resp);
        }
    }
}
