/*
 * Drives the group chat screens under Robolectric against an HTTP and socket server run in the
 * same process. Each test starts a fresh server with three users and one three-member group
 * holding two messages. It logs alice in, connects the socket, and waits until the sync has stored
 * exactly one chat. Tests reach the chat screen either through the chats tab or through the groups
 * list. They then act on its views and check two things: what the screen lists, and what the
 * server recorded through GroupChatApi. Other members' sends, leaves, withdrawals and join
 * requests are made directly on the shared ServerState, so their notices reach the app over the
 * socket.
 */
package com.base.chat.feature.session;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.find;
import static com.base.chat.Helpers.fragment;
import static com.base.chat.Helpers.idle;
import static com.base.chat.feature.session.P2PChatTest.longPress;
import static com.base.chat.feature.session.P2PChatTest.menuItem;
import static com.base.chat.feature.session.P2PChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.AppStartTest;
import com.base.chat.feature.group.at.AtActivity;
import com.base.chat.feature.group.info.GroupInfoActivity;
import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.home.group.GroupActivity;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.LoginReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.LoginResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.base.chat.feature.home.group.GroupFragment;
import app.chat.ChatManager;
import app.chat.group.session.GroupChatFragment;
import app.http.config.AppConfig;
import app.store.ChatListStore;
import app.store.CurrUserStore;
import im.socket.AppHub;
import stubs.server.ChatServer;
import stubs.server.GroupChatApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * The group chat of a logged-in user (the group's owner) against the server stand-in: opened from
 * the chats tab, it shows the group's history, sends and receives over the socket, mentions
 * members, shows the group's notices and its pinned message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2PChatTest.ShadowXml.class)
public class GroupChatTest {

    /**
     * A new server for every test, so users, groups, messages and sessions from one test never
     * reach another.
     */
    private ChatServer server;
    private ImSocketServer im;
    private GroupChatApi groupChat;
    /**
     * Server-side user records; me is the one the app logs in as, and every group the tests make
     * includes it.
     */
    private User me, bob, carol;
    /**
     * Id of the group made in setUp with me listed first; tests that need a group made after the
     * sync, or one owned by bob, create their own.
     */
    private long team;

    @Before
    public void setUp() throws InterruptedException {
        server = ChatServer.start(0);
        // The app's HTTP client must point at this test's server before the first request below.
        AppConfig.setBaseUrl(server.baseUrl());
        ServerState state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        carol = state.createUser("carol", "Carol", ServerState.pwdHash("carol", "secret"), 1);
        im = ImSocketServer.of(state);
        groupChat = GroupChatApi.of(state);
        team = im.createGroup("Team", me.id, bob.id, carol.id);
        // Bob's message goes first so the history order can be checked; after these two sends,
        // groupChat.texts(team) starts at size 2, and the next message lands at index 2.
        groupChat.send(bob.id, team, "hello team", null, null, null);
        groupChat.send(me.id, team, "hi all", null, null, null);

        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        // A null error is required before the current user is fetched with the session this log-in
        // opened.
        assertEquals(null, await(login).error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        // The current user is stored before ChatManager.connect, the order the socket and the chat
        // sync are set up in here.
        CurrUserStore.saveFromResponse(await(curr).data);
        ChatManager.connect();
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        // loadAll is checked for null before its size; exactly one chat is required because
        // openTeamChat clicks the list's first data row.
        await("the sync stores the group chat", () -> ChatListStore.loadAll() != null && ChatListStore.loadAll().size() == 1);
    }

    @After
    public void tearDown() {
        // Screens close first, then the app's socket, and only then does the server stop.
        AppStartTest.closeAll();
        AppHub.getInstance().disconnect();
        server.stop();
    }

    /** Main screen, chats tab, a tap on the group's chat: the chat screen it starts, with its history. */
    private GroupSessionActivity openTeamChat() throws InterruptedException {
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        await("the chats of /chat/list", () -> chats.adapter.getData().size() == 1);
        RecyclerView list = chats.binding.recyclerView;
        // The first data row sits after the adapter's header views, so its position equals the
        // header count (e.g. one header puts the chat at position 1).
        list.findViewHolderForAdapterPosition(chats.adapter.getHeaderLayoutCount()).itemView.performClick();
        // Robolectric only records the started intent; the test checks its target and opens the
        // screen itself from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupSessionActivity.class.getName(), next.getComponent().getClassName());
        GroupSessionActivity chat = AppStartTest.open(GroupSessionActivity.class, next);
        await("the history of the group", () -> texts(chat).contains("hi all"));
        return chat;
    }

    /** The groups list, a tap on the group's row: the chat screen it starts. */
    private GroupSessionActivity openFromTheGroupsList(String name, long groupId) throws InterruptedException {
        GroupActivity groups = AppStartTest.open(GroupActivity.class, null);
        GroupFragment fragment = (GroupFragment) groups.getSupportFragmentManager().getFragments().get(0);
        // The row must be in the adapter data before its position is computed; idle then lets the
        // RecyclerView lay out the row so a view holder exists.
        await("the groups", () -> fragment.presenter.adapter.getData().stream().anyMatch(g -> name.equals(g.name)));
        idle();
        List<com.oblaria.httpclient.model.response.MailListResp.Group> rows = fragment.presenter.adapter.getData();
        // Position is the header count plus the group's index in the data: with one header and
        // Club at index 1, row 2 is clicked.
        int row = fragment.presenter.adapter.getHeaderLayoutCount() + rows.indexOf(rows.stream().filter(g -> name.equals(g.name)).findFirst().get());
        fragment.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        // The groups list passes the group id as a string extra.
        assertEquals(String.valueOf(groupId), next.getStringExtra("groupId"));
        return AppStartTest.open(GroupSessionActivity.class, next);
    }

    private static GroupChatFragment chatFragment(GroupSessionActivity chat) {
        // The chat's fragment is looked up in group_session_container.
        return (GroupChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.group_session_container);
    }

    /** The texts of the messages the list holds, shown or scrolled away. */
    private static List<String> bodies(GroupSessionActivity chat) {
        // Reads chatManager.messages, the full message list, while texts(chat) only sees rows laid
        // out on screen; used where a message may sit below the visible part.
        List<String> out = new java.util.ArrayList<>();
        for (app.session.message.model.ChatMessage m : chatFragment(chat).chatManager.messages) {
            out.add(m.getBody());
        }
        return out;
    }

    private void send(GroupSessionActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_input)).setText(text);
        chat.findViewById(R.id.message_send).performClick();
    }

    @Test
    public void theGroupsChatOpensFromTheChatsTabWithItsHistory() throws InterruptedException {
        GroupSessionActivity chat = openTeamChat();
        List<String> texts = texts(chat);
        // The title shows the group name with its member count, so three members give "Team(3)".
        assertTrue(texts.toString(), texts.contains("Team(3)"));
        assertTrue(texts.toString(), texts.indexOf("hello team") < texts.indexOf("hi all"));
        // Bob's message comes under his name.
        assertEquals(texts.toString(), "Bob", texts.get(texts.indexOf("hello team") - 1));
    }

    @Test
    public void aGroupMadeAfterTheSyncOpensFromTheGroupsList() throws InterruptedException {
        // Club is made after setUp's sync, so the chats tab does not list it and the groups list
        // is the way in.
        long club = im.createGroup("Club", bob.id, me.id);
        groupChat.send(bob.id, club, "welcome", null, null, null);
        GroupSessionActivity chat = openFromTheGroupsList("Club", club);
        await("the club's history", () -> texts(chat).contains("welcome"));
        assertTrue(texts(chat).toString(), texts(chat).contains("Club(2)"));
    }

    @Test
    public void aMemberRemovedByTheOwnerHasTheChatClosed() throws InterruptedException {
        long club = im.createGroup("Club", bob.id, me.id, carol.id);
        GroupSessionActivity chat = openFromTheGroupsList("Club", club);
        // The title with the count shows that the chat info has loaded before the member is
        // removed.
        await("the club's chat " + texts(chat), () -> texts(chat).contains("Club(3)"));
        // Bob removes me: the 750 notice (oper 5) closes the chat and takes it out of the chat list.
        String chatLinkId = chat.chatLinkId;
        groupChat.leave(club, me.id, bob.id);
        await("the chat closes", chat::isFinishing);
        await("the chat leaves the list", () -> ChatListStore.findById(chatLinkId) == null);
    }

    @Test
    public void aTextGoesToEveryMemberAndAnothersComesIn() throws InterruptedException {
        GroupSessionActivity chat = openTeamChat();
        send(chat, "lunch?");
        await("the server's 607 in the list", () -> texts(chat).contains("lunch?"));
        // A sent message clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.message_input)).getText().toString());
        // The server keeps the group's texts in order, with the new message after setUp's two.
        assertEquals(Arrays.asList("hello team", "hi all", "lunch?"), groupChat.texts(team));

        groupChat.send(carol.id, team, "yes please", null, null, null);
        await("carol's answer", () -> texts(chat).contains("yes please"));
        assertEquals("Carol", texts(chat).get(texts(chat).indexOf("yes please") - 1));

        // A reply quotes the message through the same menu as the one-to-one chat.
        longPress(chat, "yes please");
        menuItem(R.id.tv_reply).performClick();
        idle();
        send(chat, "great");
        await("the reply in the list", () -> bodies(chat).contains("great"));
        // Index 4 follows from hello team, hi all, lunch?, yes please, great; the server records a
        // reply as its text, then " <- ", then the quoted text.
        assertEquals("great <- yes please", groupChat.texts(team).get(4));
        // Its quote names the sender as the group chat does: by nick, a group chat's id not being a
        // one-to-one chat's positive one.
        chatFragment(chat).chatManager.listView.scrollToPosition(4);
        // Position 4 is the reply; scrolling lays out its row so texts and quoteOf can find it.
        await("the reply shown", () -> texts(chat).contains("great"));
        View quoted = P2PChatTest.quoteOf(chat, "great").findViewById(R.id.replyTextRoot);
        // The quote block's texts in view order: the quoted sender's nick, a separator, then the
        // quoted body.
        assertEquals(Arrays.asList("Carol", ": ", "yes please"), texts(quoted, new java.util.ArrayList<>()));
    }

    @Test
    public void typingAtOpensThePickerAndTheMentionGoesOutWithTheText() throws InterruptedException {
        GroupSessionActivity chat = openTeamChat();
        EditText input = chat.findViewById(R.id.message_input);
        // Appending "@" to the input is enough to start the member picker; no send is involved.
        input.getText().append("@");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(AtActivity.class.getName(), pick.getComponent().getClassName());
        AtActivity at = AppStartTest.open(AtActivity.class, pick);
        // The members but oneself, and "all" for the group's owner.
        await("the members of /chat/atGroupUserList", () -> at.adapter != null && at.adapter.getData().size() == 2);
        idle();
        assertTrue(texts(at).toString(), texts(at).containsAll(Arrays.asList("所有人", "Bob", "Carol")));
        ((View) find(at.binding.recyclerView, "Bob").getParent().getParent()).performClick();
        // Picking a member finishes the picker right away.
        assertTrue(at.isFinishing());
        // Robolectric does not route results between activities, so the picker's result intent is
        // handed to the chat by hand.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(at).getResultIntent());
        idle();
        // The mention ends in a space so that typed text follows it.
        assertEquals("@Bob ", input.getText().toString());

        input.getText().append("look");
        chat.findViewById(R.id.message_send).performClick();
        // Size 3 is setUp's two messages plus this one.
        await("the mention sent", () -> groupChat.texts(team).size() == 3);
        // The server's record keeps the visible text and adds "@" with bob's id: if bob's id were
        // 2, it would read "@Bob look @2".
        assertEquals("@Bob look @" + bob.id, groupChat.texts(team).get(2));
    }

    @Test
    public void aPlainMemberTypingAtOpensThePickerWhenTheOwnerAllowsIt() throws InterruptedException {
        // Bob is listed first and owns the group; me is a plain member here.
        long club = im.createGroup("Club", bob.id, me.id);
        // The flag is set on the server before the chat opens.
        im.setGroupFlag(club, "atflag", 1);
        GroupSessionActivity chat = openFromTheGroupsList("Club", club);
        // The server's 654 answer brings the group's atflag.
        await("the chat's info from the server", () -> chat.getChatItemInfo() != null && chat.getChatItemInfo().data.atflag == 1);
        ((EditText) chat.findViewById(R.id.message_input)).getText().append("@");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(AtActivity.class.getName(), pick.getComponent().getClassName());
    }

    @Test
    public void aPinnedPictureIsListedAsAPicture() throws InterruptedException {
        String url = server.baseUrl() + "/media/sea.png";
        // Bob's message is sent before the chat opens, so it arrives with the history; url and
        // coverurl both point to a path on this test's server, and the map is copied into a
        // HashMap, which, unlike Map.of, accepts changes.
        im.sendGroupPayload(bob.id, team, 6, "[图片]", "ic", new java.util.HashMap<>(java.util.Map.of("url", url, "coverurl", url)), null);
        GroupSessionActivity chat = openTeamChat();
        await("bob's picture", () -> chat.findViewById(R.id.msgImageView) != null);
        ((View) chat.findViewById(R.id.msgImageView).getParent()).performLongClick();
        idle();
        menuItem(R.id.tv_top).performClick();
        View topBar = chat.findViewById(R.id.msgTopRoot);
        await("the pinned bar", () -> topBar.getVisibility() == View.VISIBLE);
        topBar.performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> pinned = P2PChatTest.texts(dialog.getWindow().getDecorView(), new java.util.ArrayList<>());
        // The pinned list shows the label without brackets, and the bracketed form must not
        // appear.
        assertTrue(pinned.toString(), pinned.contains("图片") && !pinned.contains("[图片]"));
    }

    @Test
    public void aMemberLeavingAWithdrawnMessageAndAJoinRequestShowInTheChat() throws InterruptedException {
        GroupSessionActivity chat = openTeamChat();
        // Carol is both the group member and the one who acts, so she leaves on her own.
        groupChat.leave(team, carol.id, carol.id);
        await("the tip of carol leaving", () -> texts(chat).contains("Carol退出了群聊"));

        // The owner withdraws bob's message: the 750 notice takes it out of the list.
        longPress(chat, "hello team");
        menuItem(R.id.tv_withdraw).performClick();
        idle();
        // Withdrawal goes through a confirm dialog; nothing changes until it is confirmed.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        await("the withdrawn message leaves the list", () -> !texts(chat).contains("hello team"));
        // The server's record drops the message as well, not only the screen.
        assertTrue(!groupChat.texts(team).contains("hello team"));

        // A request to join shows to the owner in the chat.
        User dave = server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "secret"), 1);
        // Dave asks to join on his own behalf, with "let me in" as the request text.
        stubs.server.GroupApi.of(server.state()).apply(team, dave.id, dave.id, "let me in");
        await("the join request in the list", () -> bodies(chat).contains("let me in"));
        // The request is the last message, so scrolling to the last index lays out its row before
        // its shown text is checked.
        chatFragment(chat).chatManager.listView.scrollToPosition(chatFragment(chat).chatManager.messages.size() - 1);
        // On screen the request text appears with a prefix, while the message body is the bare
        // text.
        await("the join request shown", () -> texts(chat).contains("[入群申请] let me in"));
    }

    @Test
    public void aMembersWithdrawalShowsItsTipAndTheTitleCountsTheMembersLeft() throws Exception {
        GroupSessionActivity chat = openTeamChat();
        // send returns the new message's id, which the withdrawal below needs.
        long mid = groupChat.send(bob.id, team, "oops", null, null, null);
        await("bob's message", () -> texts(chat).contains("oops"));
        groupChat.withdraw(bob.id, team, mid);
        await("the tip of bob's withdrawal", () -> texts(chat).contains("Bob撤回了一条消息"));
        // The withdrawn text leaves the list, and a tip takes its place.
        assertTrue(!texts(chat).contains("oops"));

        // Carol leaves from her own client: the chat opened again counts two members and shows her tip.
        java.net.HttpURLConnection leave = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "/mytio/chat/leaveGroup.tio_x?groupid=" + team).openConnection();
        leave.setRequestProperty("token", server.state().openSession(carol));
        // The server's JSON reply must carry "code":1.
        assertTrue(new String(leave.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":1"));
        // A second chat screen is opened from the chats tab, and its title count is read fresh
        // after carol left: three members become "Team(2)".
        GroupSessionActivity again = openTeamChat();
        await("the title's count", () -> texts(again).contains("Team(2)"));
        await("the tip of carol leaving", () -> texts(again).contains("Carol退出了群聊"));
    }

    @Test
    public void theOwnerPinsAMessageOverTheListAndTheTitleOpensTheGroupsInfo() throws InterruptedException {
        GroupSessionActivity chat = openTeamChat();
        longPress(chat, "hello team");
        TextView top = (TextView) menuItem(R.id.tv_top);
        // For a message that is not pinned, the menu item offers to pin.
        assertEquals("置顶", top.getText().toString());
        top.performClick();
        // The server's pinned list must hold exactly this one text.
        await("the pin on the server", () -> groupChat.pinnedTexts(team).equals(Arrays.asList("hello team")));
        View topBar = chat.findViewById(R.id.msgTopRoot);
        await("the pinned bar", () -> topBar.getVisibility() == View.VISIBLE);
        assertEquals("hello team", ((TextView) chat.findViewById(R.id.msgTopText)).getText().toString());
        // A tap lists the pinned messages (MsgTopAdapter).
        topBar.performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> pinned = P2PChatTest.texts(dialog.getWindow().getDecorView(), new java.util.ArrayList<>());
        // The dialog heads the list with a count of pinned messages, here 1, above the messages
        // themselves.
        assertTrue(pinned.toString(), pinned.containsAll(Arrays.asList("置顶消息 1", "hello team")));
        dialog.dismiss();

        // The title bar's more button starts the group info screen, which gets the group id as a
        // string extra.
        chat.titleBar.getMoreBtn().performClick();
        Intent info = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(String.valueOf(team), info.getStringExtra("groupId"));
    }
}
