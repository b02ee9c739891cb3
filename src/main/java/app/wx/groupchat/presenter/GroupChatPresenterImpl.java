/*
 * Loads group data for the group chat screen: group info and management messages over HTTP, and
 * message history over the IM socket. A history load stores the conversation id and callback,
 * sends the socket request, and waits for the matching WxGroupMsgResp to arrive through EventBus
 * on the main thread. That response is then parsed by a ParseMsgsTask, and the raw response and
 * parsed list are handed back together as a GroupMsgLoadResult. The chatlinkid, msgCallback and
 * loadTask fields hold this in-flight state, and reset clears all three.
 */
package app.wx.groupchat.presenter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.GroupMgrMsgReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupMsgReq;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;
import im.socket.AppHub;
import im.socket.packet.ImRequestFactory;
import com.lzy.okgo.model.Response;
import app.session.message.model.ChatMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatPresenterImpl extends GroupChatPresenter {

    public String chatlinkid;
    public Callback<WxGroupMsgResp> msgCallback;

    public GroupChatPresenterImpl() {
        // Passes true as eventBusEnable; onWxGroupMsgResp is an EventBus subscriber and only
        // receives responses while this presenter is registered.
        super(true);
    }


    @Override
    public void reset() {
        super.reset();
        // Cancelling first means a parse still running for the old conversation never calls back.
        // With chatlinkid null, onWxGroupMsgResp drops every later response, because equals(null)
        // is false.
        cancelLoadTask();
        chatlinkid = null;
        msgCallback = null;
    }


    @Override
    public void loadGroupInfo(String groupId, String chatlinkid, final Callback<GroupInfoResp> callback) {
        HttpManager.enqueueWithTag(this, new GroupInfoReq(chatlinkid, groupId),
                new TypedCallback<BaseResp<GroupInfoResp>>() {

                    @Override
                    public void onSuccess(Response<BaseResp<GroupInfoResp>> response) {
                        GroupInfoResp resp = response.body().getData();
                        // The callback is invoked only when data is non-null; a response with no
                        // data produces no call at all.
                        if (resp != null) {
                            callback.onSuccess(resp);
                        }
                    }
                });
    }


    @Override
    public void loadGroupMgrMsg(String groudId, final Callback<GroupMgrMsgResp> callback) {
        BaseReq req = new GroupMgrMsgReq(groudId);
        req.setTag(this);
        HttpManager.enqueue(req, new TypedCallback<BaseResp<GroupMgrMsgResp>>() {
            @Override
            public void onError(Response<BaseResp<GroupMgrMsgResp>> response) {
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<GroupMgrMsgResp>> response) {
                BaseResp<GroupMgrMsgResp> resp = response.body();
                // A null body reaches the else branch, where it is reported as a failure.
                if (resp != null) {
                    GroupMgrMsgResp mgrMsgResp = resp.getData();
                    // A non-null body whose data is null still counts as success and passes null
                    // to the callback.
                    callback.onSuccess(mgrMsgResp);
                } else {
                    callback.onFailure("empty response");
                }

            }
        });
    }


    /**
     * 请求群消息并解析
     *
     * @param chatlinkid 目标会话id
     * @param lastTime   最小时间
     */
    @Override
    public void loadGroupMessages(final String chatlinkid, final String lastTime, final Callback<GroupMsgLoadResult> callback) {
        // lastTime goes both into the socket request and into parseMessages, where null marks a
        // first page that is saved and merged with unsent messages.
        requestGroupMsg(chatlinkid, lastTime, new Callback<WxGroupMsgResp>() {
            @Override
            public void onSuccess(final WxGroupMsgResp resp) {
                super.onSuccess(resp);
                parseMessages(lastTime, resp.data, resp.chatlinkid, new Callback<List<ChatMessage>>() {
                    @Override
                    public void onSuccess(List<ChatMessage> data) {
                        super.onSuccess(data);
                        // The result pairs the raw socket response with the list parsed from its
                        // data.
                        callback.onSuccess(new GroupMsgLoadResult(resp, data));
                    }
                });

            }
        });
    }


    /**
     * Holds the most recent parse task, so that a new parse or reset can cancel it.
     */
    public AsyncTask<Void, Void, List<ChatMessage>> loadTask;


    public final void cancelLoadTask() {
        if (loadTask != null) {
            // cancel(false) does not interrupt a running doInBackground, but a cancelled AsyncTask
            // skips onPostExecute, so its callback is never called.
            loadTask.cancel(false);
        }
    }


    /**
     * 解析消息
     *
     * @param lastTime         最小时间
     * @param dataBeans        server返回的消息数据
     * @param chat_link_id     chat_link_id
     */
    @SuppressLint("StaticFieldLeak")
    public void parseMessages(final String lastTime, List<WxGroupMsgResp.DataBean> dataBeans, final String chat_link_id, Callback<List<ChatMessage>> callback) {
        // Only one parse runs at a time; starting a new one cancels the previous one, whose
        // results are then discarded.
        cancelLoadTask();
        loadTask = new ParseMsgsTask(this, dataBeans, chat_link_id, lastTime, callback);
        // Called from the main-thread EventBus handler, which meets AsyncTask's requirement that
        // execute run on the UI thread.
        loadTask.execute();
    }


    public void requestGroupMsg(String chatlinkid, String maxMid, final Callback<WxGroupMsgResp> callback) {
        // With a null chatlinkid nothing is sent and the callback is never invoked.
        if (chatlinkid != null) {
            this.chatlinkid = chatlinkid;
            // Only one callback is kept: a second request replaces the first, so responses are
            // delivered only to the latest caller.
            this.msgCallback = callback;
            WxGroupMsgReq req = WxGroupMsgReq.create(chatlinkid, maxMid);
            // The reply does not come back from send; it arrives later as a WxGroupMsgResp event
            // handled by onWxGroupMsgResp.
            AppHub.getInstance().send(ImRequestFactory.create(req));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxGroupMsgResp(final WxGroupMsgResp groupMsgResp) {
        // Responses for any other conversation are ignored, as are all responses after reset has
        // cleared chatlinkid.
        if (!groupMsgResp.chatlinkid.equals(this.chatlinkid)) {
            return;
        }

        // The callback is kept after delivery, so any further response for the same conversation
        // is forwarded to it again.
        if (this.msgCallback != null) {
            this.msgCallback.onSuccess(groupMsgResp);
        }
    }
}
