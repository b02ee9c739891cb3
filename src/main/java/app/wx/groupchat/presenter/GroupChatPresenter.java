package app.wx.groupchat.presenter;

import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;

import app.base.mvp.AsyncPresenter;

/**
 * Contract for loading group info, management messages and message history; results come back
 * through AsyncPresenter callbacks.
 */
public abstract class GroupChatPresenter extends AsyncPresenter {

    public GroupChatPresenter(boolean eventBusEnable) {
        super(eventBusEnable);
    }

    /**
     * 获取群信息
     *
     * @param groupId    目标群id
     * @param chatlinkid 目标群的chatlinkid
     * @param callback   回调
     */
    public abstract void loadGroupInfo(String groupId, String chatlinkid, Callback<GroupInfoResp> callback);

    /**
     * 获取群管理消息
     *
     * @param groudId  目标群id
     * @param callback 回调
     */
    public abstract void loadGroupMgrMsg(String groudId, Callback<GroupMgrMsgResp> callback);

    /**
     * 获取群消息记录
     *
     * @param lastTime 最早时间
     * @param callback 回调
     */
    public abstract void loadGroupMessages(String chatlinkid, String lastTime, Callback<GroupMsgLoadResult> callback);

}
