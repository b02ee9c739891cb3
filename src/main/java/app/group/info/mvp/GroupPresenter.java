/*
 * Loads the group info into the view, then its first page of members, and carries out the screen's
 * actions through the model and tagged requests. A filling flag is raised while the view is
 * written, so switch changes made by the code return early in oper instead of reaching the server.
 * Successful pin and do-not-disturb changes reload the group. Clearing, leaving and dissolving
 * delete the group's stored messages, and the last two also close the screen. Destructive actions
 * wait for a confirmation dialog.
 */
package app.group.info.mvp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import com.base.chat.feature.group.transfergroup.TransferGroupActivity;
import com.oblaria.httpclient.model.request.ActGroupChatReq;
import com.oblaria.httpclient.model.request.ComplainReq;
import com.oblaria.httpclient.model.request.OperReq;
import com.oblaria.httpclient.model.response.DelGroupResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;

import app.base.util.ToastUtils2;
import app.chat.msgmenu.InputDialog;
import app.http.callback.ResultCallback;
import app.store.ChatMsgStore;

/**
 * The group info screen: loads the group and its first members, and runs the rows' actions
 * (pin, do-not-disturb, clear the record, group number, leave, dissolve).
 */
public class GroupPresenter extends GroupBasePresenter {

    /** The last group info loaded, null before. */
    public GroupInfoResp info;
    /** Set while the view is filled, so the switches set then send nothing. */
    private boolean filling;

    public GroupPresenter(GroupView view) {
        super(new GroupApiImpl(), view);
    }

    /**
     * load only redraws the member list, under filling, so any switches it sets stay silent.
     */
    public void load() {
        filling = true;
        getView().refreshMemberList();
        filling = false;
    }

    /** Reloads the group, then the members of its first page. */
    public void refresh() {
        String groupId = getView().getGroupId();
        getModel().getGroupInfo("1", groupId, new GroupApi.Callback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                // An answer without group or groupuser is dropped, leaving info as it was and the
                // members unloaded.
                if (getView() == null || resp.group == null || resp.groupuser == null) return;
                info = resp;
                filling = true;
                getView().refreshMemberList();
                getView().showGroupInfo(resp);
                getView().updateRole(GroupRoleEnum.codeOf(resp.groupuser.grouprole));
                filling = false;
                // Members load only after info is set, because loadMembers reads its role and join
                // setting.
                loadMembers(groupId);
            }
        });
    }

    private void loadMembers(String groupId) {
        getModel().getGroupMembers(groupId, "1", new GroupApi.Callback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp members) {
                if (getView() == null || members == null || members.list == null) return;
                int role = info.groupuser.grouprole;
                // Roles 1 and 3 pass true as setMembers' first argument; for example, role 2
                // passes false.
                getView().getMemberListAdapter().setMembers(role == 1 || role == 3, members, info.group.isJoinApply());
                for (GroupUserListResp.GroupMember member : members.list) {
                    // Only members whose role is 1 are also handed to addMember.
                    if (member.grouprole == 1) getView().addMember(member);
                }
            }
        });
    }

    public boolean isTopChat() {
        // False until group info has loaded.
        return info != null && info.groupuser.topflag == 1;
    }

    public void setTopChat(boolean top, CompoundButton button) {
        // The opposite of the new state is kept so that a failed request can put the switch back.
        oper(top ? OperReq.TOP : OperReq.UNTOP, button, !top);
    }

    public void setDoNotDisturb(boolean on, CompoundButton button) {
        oper(on ? OperReq.MSGFREE : OperReq.MSGON, button, !on);
    }

    /** Sends the operation; on an error the switch goes back. */
    private void oper(String oper, CompoundButton button, boolean before) {
        // Changes made while filling, whether by loading or by the rollback below, send no
        // request.
        if (filling) return;
        // Tagged with the model, like the other requests here.
        new OperReq(getView().getGroupId(), oper).setTag(getModel()).enqueue(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                refresh();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
                // The rollback is done under filling so that it does not send the reverse
                // operation.
                filling = true;
                button.setChecked(before);
                filling = false;
            }
        });
    }

    /** Clears the group's chat record on the server and here, after a confirmation. */
    public void clearChatRecord() {
        // The server record is cleared first; the local messages are deleted only in onSuccess.
        confirm("确定清空群聊天记录吗？", () -> getModel().operateGroup(getView().getGroupId(), new GroupApi.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                deleteMessages();
                ToastUtils2.show("已清空聊天记录");
            }
        }));
    }

    /** Deletes the group's messages kept on this device. */
    public void deleteLocalChat() {
        confirm("确定删除本地群聊记录吗？", () -> {
            deleteMessages();
            ToastUtils2.show("已删除本地记录");
        });
    }

    private void deleteMessages() {
        // The group id from the view is parsed as a Long, so a non-numeric id throws
        // NumberFormatException.
        ChatMsgStore.deleteByGroupId(Long.valueOf(getView().getGroupId()));
    }

    public void editIntro(boolean canModify, GroupInfoResp.Group group) {
        show("群简介", group.intro);
    }

    public void editNotice(boolean canModify, GroupInfoResp.Group group) {
        show("群公告", group.notice);
    }

    private void show(String title, String text) {
        // A null or empty text shows a placeholder message instead.
        new AlertDialog.Builder(getView().getBaseActivity()).setTitle(title)
                .setMessage(text == null || text.isEmpty() ? "暂无" : text).setPositiveButton("确定", null).show();
    }

    /** Asks for the group's number; the number stays shown to members as it was (shown when unset). */
    public void editGroupNo() {
        new InputDialog((view, content, dialog) -> {
            // flag is "1" when the view reports no members, and otherwise the member count as
            // text; for example, 25 gives "25".
            String flag = getView().getMemberCount() == 0 ? "1" : String.valueOf(getView().getMemberCount());
            getModel().setGroupNumber(getView().getGroupId(), content.trim(), flag, new GroupApi.Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    // The input dialog is dismissed only on success, so after a failure it stays
                    // open for another try.
                    dialog.dismiss();
                    refresh();
                }
            });
        }).show(getView().getBaseActivity());
    }

    /**
     * Sends a complaint about the group's chat, whose id the chat's activation gives; the toast
     * follows the server's answer.
     */
    public void complain(String groupId) {
        // Two calls in a row: the chat activation's answer supplies the chat id for the complaint,
        // and the toast shows only after the complaint itself succeeds.
        new ActGroupChatReq(groupId).setTag(getModel()).post(new app.base.listener.ResultCallback<ActGroupChatReq.Resp>() {
            @Override
            public void onResult(ActGroupChatReq.Resp resp) {
                new ComplainReq(resp.chat.getId()).setTag(getModel()).post(new app.base.listener.ResultCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        ToastUtils2.show("已收到投诉");
                    }
                });
            }
        });
    }

    /** The title bar's menu: the owner may transfer or dissolve the group, others leave it. */
    public void showRoleMenu(GroupRoleEnum role) {
        String[] items = role == GroupRoleEnum.OWNER ? new String[]{"转让群主", "解散群聊"} : new String[]{"退出群聊"};
        new AlertDialog.Builder(getView().getBaseActivity()).setItems(items, (d, which) -> {
            // The choice is matched by its label, so these labels must match the array built
            // above; any other item asks to leave.
            String item = items[which];
            if (item.equals("转让群主")) {
                TransferGroupActivity.start(getView().getBaseActivity(), getView().getGroupId());
            } else if (item.equals("解散群聊")) {
                confirm("确定解散该群吗？", this::deleteGroup);
            } else {
                confirm("确定退出该群吗？", this::leaveGroup);
            }
        }).show();
    }

    private void deleteGroup() {
        getModel().deleteGroup(getView().getGroupId(), new GroupApi.Callback<DelGroupResp>() {
            @Override
            public void onSuccess(DelGroupResp data) {
                closeGroup("群已解散");
            }

            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }
        });
    }

    private void leaveGroup() {
        getModel().leaveGroup(getView().getGroupId(), new GroupApi.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                closeGroup("已退出该群");
            }

            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }
        });
    }

    private void closeGroup(String message) {
        // If the view is already gone nothing happens, not even the local deletion.
        if (getView() == null) return;
        deleteMessages();
        ToastUtils2.show(message);
        getView().getBaseActivity().finish();
    }

    private void confirm(String message, Runnable action) {
        // The action runs only from the positive button; cancelling does nothing.
        new AlertDialog.Builder(getView().getBaseActivity()).setMessage(message)
                .setNegativeButton("取消", null).setPositiveButton("确定", (d, w) -> action.run()).show();
    }
}
