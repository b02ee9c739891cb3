/*
 * Drives a chat screen. startChat activates the chat over HTTP, and on success applyChatId stores
 * the returned id, asks the model for chat item info and friend online status, and shows the id.
 * Model replies reach the view only while a view is attached. An activation failure shows a toast
 * and finishes the activity. Later refreshes reuse the stored chatId, and a CloseChatEvent from
 * the event bus also finishes the activity.
 */
package app.chat.session;

import android.app.Activity;

import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineResp;

import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import app.im.bus.event.CloseChatEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPresenterImpl extends ChatPresenter {


    /**
     * The first refreshChatInfo call only clears this flag, so chat item info is first reloaded on
     * the second call.
     */
    public boolean firstLoad = true;

    /**
     * Null until activation succeeds, which makes both refresh methods do nothing.
     */
    public String chatId;

    public ChatPresenterImpl(ChatView view) {
        super(new ChatModelImpl(), view, true);
    }

    public void startChat(String chatLinkId){

        getModel().activateChat( chatLinkId, new AsyncPresenter.Callback<ActChatResp>() {
            @Override
            public void onSuccess(ActChatResp actChatResp) {

                // The id from the reply, not the chatLinkId passed to startChat, becomes chatId.
                applyChatId(actChatResp.chat.id);
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show("激活会话失败");
                if(getView() != null) {
                    Activity activity = getView().getActivity();
                    // Finishes only an activity that is still live, so one already finishing or
                    // destroyed is left alone.
                    if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }
        });
    }

    public void applyChatId(String chatLinkId){
        this.chatId = chatLinkId;
        // Both loads pass the same id, so the model's shared stored id matches both replies.
        loadChatItemInfo(chatLinkId);
        loadFriendOnline(chatLinkId);
        if(getView() != null) {
            getView().showChatId(chatId);
        }

    }

    public void refreshChatInfo(){
        if(firstLoad){
            firstLoad = false;
            return;
        }
        if(this.chatId != null) {
            // Only chat item info is refreshed here; online status has its own
            // refreshFriendOnline.
            loadChatItemInfo(this.chatId);
        }
    }

    public final void loadChatItemInfo(String chatLinkId){
        getModel().getChatItemInfo(chatLinkId, new AsyncPresenter.Callback<WxChatItemInfoResp>() {
            @Override
            public void onSuccess(WxChatItemInfoResp wxChatItemInfoResp) {
                super.onSuccess(wxChatItemInfoResp);
                if(getView() != null) {
                    getView().showChatItemInfo(wxChatItemInfoResp);
                }
            }
        });
    }

    public final void loadFriendOnline(String chatLinkId){
        getModel().getFriendOnline(chatLinkId, new AsyncPresenter.Callback<WxFriendOnlineResp>() {
            @Override
            public void onSuccess(WxFriendOnlineResp wxFriendOnlineResp) {
                super.onSuccess(wxFriendOnlineResp);
                if(getView() != null) {
                    getView().showFriendOnline(wxFriendOnlineResp);
                }
            }
        });
    }

    /**
     * 关闭会话
     */
    public void closeChat(){
        if(getView() != null) {
            getView().finishActivity();
        }
    }

    /**
     * 刷新在线状态
     */
    public void refreshFriendOnline(){
        // Does nothing before activation has set chatId.
        if(this.chatId != null) {
            loadFriendOnline(this.chatId);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseChatEvent(CloseChatEvent event){
        // getView() is used without a null check, so a view must be attached when a CloseChatEvent
        // is delivered.
        Activity activity  =getView().getActivity();
        if(activity != null && !activity.isFinishing()){
            activity.finish();
        }
    }
}
