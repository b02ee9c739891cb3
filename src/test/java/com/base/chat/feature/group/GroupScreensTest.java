package com.base.chat.feature.group;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.fragment;
import static com.base.chat.Helpers.idle;
import static com.base.chat.Helpers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.curr.modify.ModifyActivity;
import com.base.chat.feature.group.apply.GroupApplyListActivity;
import com.base.chat.feature.group.create.CreateGroupActivity;
import com.base.chat.feature.group.info.GroupInfoActivity;
import com.base.chat.feature.group.invitemember.InviteMemberActivity;
import com.base.chat.feature.group.member.GroupMemberActivity;
import com.base.chat.feature.group.mgr.GroupMgrActivity;
import com.base.chat.feature.group.removemember.RemoveMemberActivity;
import com.base.chat.feature.group.silent.SilentMgrActivity;
import com.base.chat.feature.group.transfergroup.TransferGroupActivity;
import com.base.chat.feature.home.group.GroupActivity;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.AppStartTest;
import com.base.chat.feature.session.P2PChatTest;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.base.chat.widget.titlebar.HomeTitleBar;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.LoginReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.LoginResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.chat.feature.home.group.GroupFragment;
import app.chat.ChatManager;
import app.chat.groupinfo.GroupInfoFragment;
import app.group.create.CreateGroupFragment;
import app.http.config.AppConfig;
import app.store.CurrUserStore;
import im.socket.AppHub;
import stubs.server.ChatApi;
import stubs.server.ChatServer;
import stubs.server.GroupApi;
import stubs.server.GroupChatApi;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/** The group screens of a logged-in user against the server stand-in, from the main screen on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2PChatTest.ShadowXml.class)
public class GroupScreensTest {
    private ChatServer server;
    private ImSocketServer im;
    private GroupApi groupApi;
    private User me, bob, carol;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        ServerState state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        carol = state.createUser("carol", "Carol", ServerState.pwdHash("carol", "secret"), 1);
        HomeApi.of(state).makeFriends(me.id, bob.id);
        HomeApi.of(state).makeFriends(me.id, carol.id);
        im = ImSocketServer.of(state);
        groupApi = GroupApi.of(state);

        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        await("log-in", () -> login.done);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        await("user/curr", () -> curr.done);
        CurrUserStore.saveFromResponse(curr.data);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        AppStartTest.closeAll();
        AppHub.getInstance().disconnect();
        server.stop();
    }

    @Test
    public void thePlusMenuCreatesAGroupOfThePickedFriendsAndOpensItsChat() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        idle(10);
        HomeTitleBar titleBar = chats.getView().findViewById(R.id.homeTitleBar);
        titleBar.findViewById(R.id.iv_more).performClick();
        PopupWindow popup = titleBar.presenter;
        popup.getContentView().findViewById(com.G0kCu.qUvcv.R.id.ll_create_group).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateGroupActivity.class.getName(), next.getComponent().getClassName());

        CreateGroupActivity create = open(CreateGroupActivity.class, next);
        CreateGroupFragment picker = (CreateGroupFragment) create.getSupportFragmentManager().getFragments().get(0);
        await("the friends of the mail list", () -> texts(create.frameLayout).contains("Carol"));
        await("the server's limit less the creator", () -> picker.presenter.adapter.maxSelect == 199);
        RecyclerView list = create.findViewById(R.id.recyclerView);
        TextView confirm = create.titleBar.getTvRight(), selectAll = create.titleBar.getTvAll();
        assertEquals("确定", confirm.getText().toString());
        assertEquals("全选", selectAll.getText().toString());

        // Select-all picks both friends; the confirm button counts them.
        selectAll.performClick();
        idle(2);
        assertEquals("确定(2)", confirm.getText().toString());
        assertEquals("取消", selectAll.getText().toString());

        // The search box filters the list through the mail list's search key.
        create.inputEditText.setText("car");
        await("the search for car", () -> !texts(list).contains("Bob") && texts(list).contains("Carol"));

        confirm.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("the name dialog", dialog);
        ((EditText) shadowOf(dialog).getView()).setText("Friends");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the group chat opens", () -> create.isFinishing());

        List<Long> groups = groupApi.groupIdsOf(me.id);
        assertEquals(1, groups.size());
        long gid = groups.get(0);
        Intent chat = shadowOf(create).getNextStartedActivity();
        assertEquals("com.base.chat.feature.session.group.GroupSessionActivity", chat.getComponent().getClassName());
        assertEquals(String.valueOf(gid), chat.getStringExtra("groupId"));
        assertEquals("Friends", groupApi.groupName(gid));
        assertEquals("the creator owns it", 1, groupApi.role(gid, me.id));
        assertEquals(2, groupApi.role(gid, bob.id));
        assertEquals(2, groupApi.role(gid, carol.id));
    }

    @Test
    public void theGroupPopupOpensTheGroupsInfoWhereTheOwnerSetsItsNumberPinsItAndDissolvesIt() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id, carol.id);
        GroupInfoActivity info = openInfoFromTheGroupList("Team");
        assertTrue("the owner's mark in the groups list", roleMarkShown);
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the members", () -> texts(page.views.rvMemberList).contains("Carol"));
        List<String> texts = texts(page.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Team", "查看全部成员(3)", "Alice", "Bob", "添加", "删除", "群管理")));
        assertEquals("Alice", page.views.tvGroupOwner.getText().toString());

        // The group number: a free number is kept, a malformed one refused.
        setGroupNo(page, "1234");
        await("the number", () -> "1234".equals(page.views.tvGroupNum.getText().toString()));
        setGroupNo(page, "12");
        await("the refusal", () -> "群号须为4到12位数字 (groupno must be 4 to 12 digits)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1234", page.views.tvGroupNum.getText().toString());

        // Pin and do-not-disturb are the user's own, kept by the server.
        page.views.switchTopChat.performClick();
        page.views.switchDnd.performClick();
        await("pinned and muted", () -> page.presenter.info.groupuser.topflag == 1 && page.presenter.info.groupuser.msgfreeflag == 1);

        // The group's name through the editing screen.
        page.views.llGroupName.performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        ModifyActivity modify = open(ModifyActivity.class, edit);
        modify.input.setText("Team A");
        ((WtTitleBar) modify.findViewById(R.id.titleBar)).getTvRight().performClick();
        await("the new name", () -> "Team A".equals(groupApi.groupName(team)));

        // The owner's menu dissolves the group.
        info.getTitleBar().getIvRight().performClick();
        clickItem("解散群聊");
        confirm();
        await("the screen closes", () -> info.isFinishing());
        assertEquals(null, groupApi.groupName(team));
    }

    @Test
    public void aMemberSeesNoManagementAndLeavesTheGroup() throws InterruptedException {
        long team = im.createGroup("Team", bob.id, me.id, carol.id);
        GroupInfoActivity info = openInfoFromTheGroupList("Team");
        assertTrue("no mark for a member", !roleMarkShown);
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the members", () -> texts(page.views.rvMemberList).contains("Carol"));
        List<String> texts = texts(page.getView());
        assertTrue(texts.toString(), !texts.contains("群管理") && !texts.contains("删除") && texts.contains("添加"));

        info.getTitleBar().getIvRight().performClick();
        clickItem("退出群聊");
        confirm();
        await("left", () -> info.isFinishing());
        assertEquals(0, groupApi.role(team, me.id));
        assertEquals(2, groupApi.groupIdsOf(bob.id).size() + groupApi.groupIdsOf(carol.id).size());
    }

    @Test
    public void theMemberListPagesSearchesOpensAProfileAndTheOwnerMakesAManager() throws InterruptedException {
        long[] uids = new long[25];
        uids[0] = me.id;
        uids[1] = bob.id;
        uids[2] = carol.id;
        for (int i = 3; i < uids.length; i++) {
            uids[i] = server.state().createUser("m" + i, String.format("Member%02d", i), null, 1).id;
        }
        long team = im.createGroup("Big", uids);
        GroupInfoActivity info = openInfoFromTheGroupList("Big");
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the group", () -> page.presenter.info != null);
        page.views.llViewAllMember.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), next.getComponent().getClassName());
        GroupMemberActivity members = open(GroupMemberActivity.class, next);

        // The first page, then the second when the list reaches its end.
        await("the first page", () -> members.memberAdapter.getData().size() == 20);
        assertTrue(texts(members.titleBar).contains("群成员(25)"));
        assertEquals("the owner first", "Alice", members.memberAdapter.getData().get(0).nick);
        members.recyclerView.scrollToPosition(19);
        await("the second page", () -> members.memberAdapter.getData().size() == 25);

        // The search asks the server with the key.
        members.searchInput.setText("member1");
        await("the search", () -> members.memberAdapter.getData().size() == 10);

        // A tap opens the member's profile.
        members.searchInput.setText("Bob");
        await("bob", () -> members.memberAdapter.getData().size() == 1);
        idle(2);
        members.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] profile = new Intent[1];
        await("bob's profile", () -> profile[0] != null || (profile[0] = shadowOf(members).getNextStartedActivity()) != null);
        assertEquals("com.base.chat.feature.user.detail.UserDetailActivity", profile[0].getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), profile[0].getStringExtra("userId"));

        // The owner's long press makes Bob a manager; the list shows his tag.
        members.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        clickItem("设为管理员");
        await("bob manages", () -> groupApi.role(team, bob.id) == 3);
        await("bob's tag", () -> texts(members.recyclerView).contains("管理员"));
    }

    @Test
    public void theOwnerInvitesAFriendAndRemovesAMemberFoundBySearch() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id);
        GroupInfoActivity info = openInfoFromTheGroupList("Team");
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the members", () -> texts(page.views.rvMemberList).contains("删除"));

        // "添加": the friends who are not in the group.
        cell(page, "添加").performClick();
        InviteMemberActivity invite = open(InviteMemberActivity.class, shadowOf(info).getNextStartedActivity());
        await("carol to invite", () -> texts(invite.frameLayout).contains("Carol"));
        assertTrue("bob is in already", !texts(invite.frameLayout).contains("Bob"));
        RecyclerView friends = invite.findViewById(com.G0kCu.qUvcv.R.id.recyclerView);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("确定(1)", invite.titleBar.getTvRight().getText().toString());
        invite.titleBar.getTvRight().performClick();
        await("carol joined", () -> invite.isFinishing());
        assertEquals(2, groupApi.role(team, carol.id));

        // "删除": the search box filters (it removes no one); the picked member goes with confirm.
        cell(page, "删除").performClick();
        RemoveMemberActivity remove = open(RemoveMemberActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView members = remove.listFragment.memberList;
        await("the members to remove", () -> texts(members).contains("Carol") && texts(members).contains("Bob"));
        ((EditText) remove.findViewById(R.id.et_input)).setText("car");
        await("the search", () -> !texts(members).contains("Bob"));
        assertEquals(2, groupApi.role(team, carol.id));
        idle(2);
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView confirm = ((WtTitleBar) remove.findViewById(R.id.titleBar)).getTvRight();
        assertEquals("删除(1)", confirm.getText().toString());
        confirm.performClick();
        await("carol removed", () -> remove.isFinishing());
        assertEquals(0, groupApi.role(team, carol.id));
        assertEquals(2, groupApi.role(team, bob.id));
    }

    @Test
    public void theOwnersMenuTransfersTheGroupToAMember() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id, carol.id);
        GroupInfoActivity info = openInfoFromTheGroupList("Team");
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the group", () -> page.presenter.info != null);
        info.getTitleBar().getIvRight().performClick();
        clickItem("转让群主");
        TransferGroupActivity transfer = open(TransferGroupActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView list = transfer.presenter.recyclerView;
        await("the members but me", () -> texts(list).contains("Carol") && !texts(list).contains("Alice"));
        transfer.inputEditText.setText("car");
        await("the search", () -> !texts(list).contains("Bob"));
        idle(2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("确定选择 Carol 为新群主？你将自动转为普通成员"));
        ShadowDialog.getLatestDialog().findViewById(com.chat.app.R.id.dialog_confirm).performClick();
        await("transferred", () -> transfer.isFinishing());
        assertEquals(1, groupApi.role(team, carol.id));
        assertEquals(2, groupApi.role(team, me.id));
    }

    @Test
    public void theManagementSwitchesShowAndChangeTheGroupsSettings() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id);
        GroupInfoActivity info = openInfoFromTheGroupList("Team");
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the group", () -> page.presenter.info != null);
        page.views.rlGroupMgr.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupMgrActivity.class.getName(), next.getComponent().getClassName());
        GroupMgrActivity mgr = open(GroupMgrActivity.class, next);
        await("the settings", () -> mgr.binding.switchToggleInviteMember.isChecked() && mgr.binding.setNickSwitch.isChecked());
        assertTrue(!mgr.binding.setScreenSwitch.isChecked() && !mgr.binding.switchBanAll.isChecked());
        assertEquals(View.VISIBLE, mgr.binding.toggleAddFriendRoot.getVisibility());
        await("the muted count", () -> "0人".equals(mgr.binding.tvBanListSubtitle.getText().toString()));

        // Each tap changes the server's switch; loading them sent none.
        tap(mgr.binding.setScreenSwitch);
        tap(mgr.binding.leaveNoticeSwitch);
        tap(mgr.binding.switchBanAll);
        tap(mgr.binding.switchToggleInviteMember);
        tap(mgr.binding.switchToggleInviteApply);
        await("the switches", () -> groupApi.flag(team, "screenshotflag") == 1 && groupApi.flag(team, "leavenoticeflag") == 1
                && groupApi.flag(team, "forbiddenflag") == 1 && groupApi.flag(team, "applyflag") == 2 && groupApi.flag(team, "joinmode") == 1);
        assertEquals(1, groupApi.flag(team, "nickflag"));
    }

    @Test
    public void theMutedListShowsHowLongEachIsMutedAndUnmutesOneFoundBySearch() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id, carol.id);
        groupApi.mute(team, bob.id, 1, 3600);
        groupApi.mute(team, carol.id, 3, 0);
        GroupMgrActivity mgr = open(GroupMgrActivity.class, new Intent().putExtra("groupId", String.valueOf(team)));
        await("the count", () -> "2人".equals(mgr.binding.tvBanListSubtitle.getText().toString()));
        mgr.binding.banListRoot.performClick();
        SilentMgrActivity silent = open(SilentMgrActivity.class, shadowOf(mgr).getNextStartedActivity());
        RecyclerView list = silent.binding.recyclerView;
        await("the muted", () -> texts(list).containsAll(List.of("Bob", "1小时", "Carol", "长期禁言")));

        silent.binding.editSearch.setText("car");
        await("the search", () -> !texts(list).contains("Bob"));
        silent.binding.titleBar.getTvRight().performClick();
        idle(2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.G0kCu.qUvcv.R.id.iv_delete).performClick();
        await("carol unmuted", () -> !groupApi.muted(team, carol.id));
        await("her row goes", () -> !texts(list).contains("Carol"));
        assertTrue(groupApi.muted(team, bob.id));
    }

    @Test
    public void aPageOfTheMutedThatFailsToLoadComesOnTheNextTry() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id);
        for (int i = 0; i < 21; i++) {
            groupApi.mute(team, server.state().createUser("m" + i, "M" + i, null, 1).id, 3, 0);
        }
        SilentMgrActivity silent = open(SilentMgrActivity.class, new Intent().putExtra("groupId", String.valueOf(team)));
        await("the first page", () -> silent.adapter.getData().size() == 20);
        AppConfig.setBaseUrl(server.baseUrl() + "/gone");
        silent.presenter.loadMore();
        await("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        AppConfig.setBaseUrl(server.baseUrl());
        silent.presenter.loadMore();
        await("the second page", () -> silent.adapter.getData().size() == 21);
    }

    @Test
    public void theJoinRequestsAreAgreedOrRefusedFromTheManagementScreen() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id);
        User dave = server.state().createUser("dave", "Dave", null, 1);
        groupApi.apply(team, carol.id, bob.id, "Bob邀请入群");
        groupApi.apply(team, dave.id, dave.id, "hello");
        GroupMgrActivity mgr = open(GroupMgrActivity.class, new Intent().putExtra("groupId", String.valueOf(team)));
        mgr.binding.applyListRoot.performClick();
        GroupApplyListActivity applies = open(GroupApplyListActivity.class, shadowOf(mgr).getNextStartedActivity());
        RecyclerView list = applies.binding.recyclerView;
        await("the requests", () -> texts(list).containsAll(List.of("Dave", "hello", "Carol", "Bob邀请入群")));

        // The search keeps the requests whose applicant or message has the key.
        applies.binding.etInput.setText("bob");
        await("the search", () -> !texts(list).contains("Dave"));
        idle(2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.G0kCu.qUvcv.R.id.tv_agree).performClick();
        await("carol joined", () -> groupApi.role(team, carol.id) == 2);
        await("shown as agreed", () -> texts(list).contains("已同意"));

        applies.binding.etInput.setText("");
        await("all again", () -> texts(list).contains("Dave"));
        idle(2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.G0kCu.qUvcv.R.id.tv_refuse).performClick();
        await("shown as refused", () -> texts(list).contains("已拒绝"));
        assertEquals(0, groupApi.role(team, dave.id));
    }

    @Test
    public void theChatsInfoComplainsRenamesAndClearsTheHistoryForGood() throws InterruptedException {
        long team = im.createGroup("Team", me.id, bob.id, carol.id);
        GroupChatApi groupChat = GroupChatApi.of(server.state());
        groupChat.send(bob.id, team, "hello team", null, null, null);
        ChatManager.connect();
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        GroupSessionActivity chat = openChat(main, chats, "hello team");
        chat.titleBar.getMoreBtn().performClick();
        GroupInfoActivity info = AppStartTest.open(GroupInfoActivity.class, shadowOf(chat).getNextStartedActivity());
        GroupInfoFragment page = (GroupInfoFragment) info.getSupportFragmentManager().getFragments().get(0);
        await("the group", () -> page.presenter.info != null);

        // 投诉: the complaint about the group's chat reaches the server, then the toast.
        page.views.rlComplaint.performClick();
        await("the complaint's toast", () -> "已收到投诉".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("2:" + team), ChatApi.of(server.state()).complaints(me.id));

        // A new name reaches the chats row.
        page.views.llGroupName.performClick();
        ModifyActivity modify = AppStartTest.open(ModifyActivity.class, shadowOf(info).getNextStartedActivity());
        modify.input.setText("Team A");
        ((WtTitleBar) modify.findViewById(R.id.titleBar)).getTvRight().performClick();
        await("the chats row renamed", () -> texts(chats.binding.recyclerView).contains("Team A"));

        // The chat opened again has the new name and, its history cleared, only what came after.
        page.views.rlDeleteChatRecord.performClick();
        confirm();
        await("cleared", () -> "已清空聊天记录".equals(ShadowToast.getTextOfLatestToast()));
        groupChat.send(bob.id, team, "after", null, null, null);
        List<String> texts = texts(openChat(main, chats, "after").getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Team A(3)") && !texts.contains("hello team"));
    }

    // ---- helpers ----

    /** A tap on the chats tab's one row: the group chat it starts, once it shows the text. */
    private GroupSessionActivity openChat(MainActivity main, ChatFragment chats, String text) throws InterruptedException {
        await("the group's row", () -> chats.adapter.getData().size() == 1);
        RecyclerView list = chats.binding.recyclerView;
        list.findViewHolderForAdapterPosition(chats.adapter.getHeaderLayoutCount()).itemView.performClick();
        GroupSessionActivity chat = AppStartTest.open(GroupSessionActivity.class, shadowOf(main).getNextStartedActivity());
        await("the chat's history", () -> texts(chat.getWindow().getDecorView()).contains(text));
        return chat;
    }

    /** A user's tap on a switch. */
    private static void tap(CompoundButton button) throws InterruptedException {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        idle(2);
    }

    /** The member grid's cell with the label. */
    private static View cell(GroupInfoFragment page, String label) {
        RecyclerView grid = page.views.rvMemberList;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(label)) return grid.getChildAt(i);
        }
        throw new AssertionError("no " + label + " in " + texts(grid));
    }

    /** Whether the groups list showed the owner's or manager's mark on the group's row. */
    private boolean roleMarkShown;

    /** The groups list, a long press on the group, then "群资料" in its menu. */
    private GroupInfoActivity openInfoFromTheGroupList(String name) throws InterruptedException {
        GroupActivity groups = open(GroupActivity.class, null);
        GroupFragment fragment = (GroupFragment) groups.getSupportFragmentManager().getFragments().get(0);
        await("the groups", () -> texts(fragment.recyclerView).contains(name));
        RecyclerView list = fragment.recyclerView;
        int row = fragment.presenter.adapter.getHeaderLayoutCount();
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        roleMarkShown = item.findViewById(R.id.tv_memberNum).getVisibility() == View.VISIBLE;
        item.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_groupInfo).performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        return open(GroupInfoActivity.class, next);
    }

    private void setGroupNo(GroupInfoFragment page, String number) throws InterruptedException {
        page.views.llGroupNum.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(5);
    }

    private static void clickItem(String item) {
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<CharSequence> items = List.of(shadowOf(menu).getItems());
        shadowOf(menu).clickOnItem(items.indexOf(item));
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Sets the screen up, pausing the one behind it as a device does. */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        if (!opened.isEmpty()) opened.get(opened.size() - 1).pause();
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }
}
