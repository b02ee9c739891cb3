/*
 * Rebuilds a chat's info object from the locally stored chat record and then schedules the view
 * update. run reads the record for chatLinkId, replaces the owner's chatItemInfo with a fresh
 * WxChatItemInfoResp filled field by field from it, and only then hands an ApplyChatInfoTask to
 * ChatManager's handler, so the apply step sees the completed object. withChatIds is carried
 * through to decide whether the view also gets its chat ids.
 */
package app.im.ui.chat.session.common.presenter;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.chat.ChatManager;
import app.store.ChatListStore;
import app.chat.db.ChatMessage;

public class LoadChatInfoTask implements Runnable {

    public final ChatSessionPresenterImpl owner;

    public final String chatLinkId;

    public final boolean withChatIds;

    public LoadChatInfoTask(ChatSessionPresenterImpl owner, String chatLinkId, boolean withIds) {
        this.owner = owner;
        this.chatLinkId = chatLinkId;
        this.withChatIds = withIds;
    }

    @Override
    public void run() {
        // The record must exist: item is dereferenced below without a null check.
        ChatMessage item = ChatListStore.findById(chatLinkId);
        // A new object replaces the old one on each run, so data from a previous load is never
        // merged in.
        owner.chatItemInfo = new WxChatItemInfoResp();
        owner.chatItemInfo.chatlinkid = this.chatLinkId;
        owner.chatItemInfo.data = new WxChatItemInfoResp.DataBean();
        owner.chatItemInfo.data.atnotreadcount = item.getVersion();
        owner.chatItemInfo.data.atreadflag = item.getLevel();
        owner.chatItemInfo.data.avatar = item.getCity();
        owner.chatItemInfo.data.bizid = item.getProvince();
        owner.chatItemInfo.data.bizrole = item.getState();
        owner.chatItemInfo.data.chatmode = item.getMsgType();
        owner.chatItemInfo.data.fidkey = item.getReason();
        owner.chatItemInfo.data.fromnick = item.getAvatarUrl();
        owner.chatItemInfo.data.id = item.getPhone();
        owner.chatItemInfo.data.joinnum = item.getPriority();
        owner.chatItemInfo.data.linkflag = item.getSessionType();
        owner.chatItemInfo.data.linkid = item.getContent();
        owner.chatItemInfo.data.msgresume = item.getExtra();
        owner.chatItemInfo.data.name = item.getCountry();
        owner.chatItemInfo.data.notreadcount = item.getGender();
        owner.chatItemInfo.data.readflag = item.getSendStatus();
        owner.chatItemInfo.data.sysflag = item.getDirection();
        owner.chatItemInfo.data.topflag = item.getUnreadCount();
        owner.chatItemInfo.data.toreadflag = item.getFlag();
        owner.chatItemInfo.data.uid = item.getReadStatus();
        owner.chatItemInfo.data.viewflag = item.getAge();
        owner.chatItemInfo.data.msgfreeflag = item.getSortOrder();
        ChatManager.getHandler().execute(new ApplyChatInfoTask(this));
    }
}
