/*
 * Drives the app's friend and group screens under Robolectric against a local ChatServer whose
 * ServerState the tests seed and then inspect. Before each test, setUp creates three users with
 * one shared password and logs Alice in through the app's own HTTP client, so every screen runs as
 * her. Each test opens activities through open(), which records their controllers for tearDown,
 * then taps views and polls with await until server state or visible text matches. The helper as()
 * plays Bob or Carol by logging in over raw HTTP, so their requests and answers reach the server
 * alongside the app's.
 */
package com.base.chat.feature.user;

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
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.curr.modify.ModifyActivity;
import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.search.user.SearchUserActivity;
import com.base.chat.feature.user.applylist.ApplyListActivity;
import com.base.chat.feature.user.detail.UserDetailActivity;
import com.base.chat.widget.titlebar.HomeTitleBar;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chat.ChatManager;
import app.home.popup.FriendOperWindow;
import app.http.config.AppConfig;
import app.search.user.SearchUserFragment;
import app.store.CurrUserStore;
import app.ui.dialog.GroupReviewDialog;
import h.a.b.n.contacts.view.ContactsFragment;
import lib.app.chat.feature.main.tab.MainTab;
import im.socket.AppHub;
import stubs.server.ChatServer;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * Friends against the server stand-in: finding users and groups from the main screen's "+" menu,
 * friend requests, a user's profile and the friend menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * Started fresh for each test and stopped in tearDown, so no users or friendships carry over
     * between tests.
     */
    private ChatServer server;
    private ServerState state;
    /**
     * All three share the password "secret", which as() relies on when it logs any of them in.
     */
    private User me, bob, carol;
    /**
     * Every controller opened by open(), in order; the last entry is the screen currently in
     * front.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        // The app is pointed at server.baseUrl() straight after, so the URL is always read back
        // from the running server rather than assumed.
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        carol = state.createUser("carol", "Carol", ServerState.pwdHash("carol", "secret"), 1);
        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        // Checked before the current-user request, since that request needs Alice's session from
        // this login.
        assertEquals(null, await(login).error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        // Stores Alice's profile locally so that screens reading the current user find her before
        // any test opens.
        CurrUserStore.saveFromResponse(await(curr).data);
    }

    @After
    public void tearDown() {
        // Destroys the screens in the order they were opened, then closes the chat socket and the
        // server they used.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        ChatManager.close();
        server.stop();
    }

    @Test
    public void thePlusMenuFindsAUserAndSendsAFriendRequest() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        HomeTitleBar titleBar = fragment(main, ChatFragment.class).getView().findViewById(com.chat.app.R.id.homeTitleBar);
        titleBar.findViewById(com.chat.app.R.id.iv_more).performClick();
        // The popup is read from the title bar's presenter because the menu is not part of the
        // fragment's own view tree.
        titleBar.presenter.getContentView().findViewById(com.G0kCu.qUvcv.R.id.ll_add_friend).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), next.getComponent().getClassName());

        SearchUserActivity search = open(SearchUserActivity.class, next);
        RecyclerView list = search(search, "bo");
        assertEquals("[Bob, 添加]", texts(row(list, 0), new ArrayList<>()).toString());

        row(list, 0).findViewById(com.chat.client.R.id.tv_addBtn).performClick();
        awaitToast("好友申请成功，等待对方同意");
        // Bob's pending requests are read straight from the server, which proves the tap reached
        // it and not only that a toast appeared.
        List<Map<String, Object>> requests = as(bob, "/mytio/chat/applyList.tio_x");
        assertEquals(1, requests.size());
        assertEquals("Alice", requests.get(0).get("nick"));
        // Gson parses JSON numbers into a Map as Double, so the status is compared as 2.0 rather
        // than 2.
        assertEquals(2.0, requests.get(0).get("status"));
    }

    @Test
    public void theContactsTabsRequestsAreAcceptedWithTheSendersNickOrIgnored() throws InterruptedException {
        // Bob sends a greeting and Carol an empty one, so the two rows differ: Carol's row is
        // expected to show no greeting text.
        as(bob, "/mytio/chat/friendApply.tio_x", "touid", String.valueOf(me.id), "greet", "I am Bob");
        as(carol, "/mytio/chat/friendApply.tio_x", "touid", String.valueOf(me.id), "greet", "");
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        ContactsFragment contacts = fragment(main, ContactsFragment.class);
        contacts.binding.listView.findViewById(com.chat.app.R.id.tv_new_friend).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyListActivity.class.getName(), next.getComponent().getClassName());

        ApplyListActivity requests = open(ApplyListActivity.class, next);
        // The adapter stays null until the first load, so both conditions are needed before the
        // rows can be read.
        await("the requests", () -> requests.adapter != null && requests.adapter.getData().size() == 2);
        RecyclerView list = requests.findViewById(com.chat.app.R.id.recyclerView);
        assertEquals("[Carol, 同意, 忽略]", texts(row(list, 0), new ArrayList<>()).toString());
        assertEquals("[Bob, I am Bob, 同意, 忽略]", texts(row(list, 1), new ArrayList<>()).toString());

        row(list, 1).findViewById(com.chat.app.R.id.tv_agreeBtn).performClick();
        await("Bob accepted", () -> texts(row(list, 1), new ArrayList<>()).contains("已添加"));
        assertTrue(HomeApi.of(state).areFriends(me.id, bob.id));
        // Accepting with no remark typed stores the sender's nick, "Bob", as Alice's name for him.
        assertEquals("Bob", HomeApi.of(state).remark(me.id, bob.id));

        row(list, 0).findViewById(com.chat.app.R.id.tv_ignoreBtn).performClick();
        await("Carol ignored", () -> texts(row(list, 0), new ArrayList<>()).contains("已忽略"));
        assertTrue(!HomeApi.of(state).areFriends(me.id, carol.id));
        List<Map<String, Object>> carolsView = as(me, "/mytio/chat/applyList.tio_x");
        // The request that was ignored stays on the server with a changed status rather than being
        // removed.
        assertEquals(3.0, carolsView.get(0).get("status"));
    }

    @Test
    public void aRequestAcceptedElsewhereShowsTheNewFriendInTheContactsTab() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        ContactsFragment contacts = fragment(main, ContactsFragment.class);
        // The socket must be connected before Bob answers, because his answer reaches the app over
        // it and not through any request the app makes.
        ChatManager.connect();
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        await("no friends yet", () -> texts(contacts.binding.listView, new ArrayList<>()).contains("还没有好友"));

        Map<String, Object> request = as(me, "/mytio/chat/friendApply.tio_x", "touid", String.valueOf(bob.id));
        // The request id comes back as a Double, so it is cast to Number and turned into an int
        // before it becomes text, giving for example "5" and not "5.0".
        as(bob, "/mytio/chat/dealApply.tio_x", "applyid", String.valueOf(((Number) request.get("id")).intValue()), "remarkname", "");
        // Bob's answer reaches the app as a 700 notice; the tab reloads without a tap.
        await("Bob in the contacts", () -> texts(contacts.binding.listView, new ArrayList<>()).contains("Bob"));
    }

    @Test
    public void aFriendsProfileFromTheContactsTabSendsAMessageOrDeletesTheFriend() throws InterruptedException {
        // The friendship and remark are set on the server before the main screen opens, so the
        // first contacts load already shows "Bobby".
        HomeApi.of(state).makeFriends(me.id, bob.id);
        HomeApi.of(state).setRemark(me.id, bob.id, "Bobby");
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        ContactsFragment contacts = fragment(main, ContactsFragment.class);
        await("Bob in the contacts", () -> texts(contacts.binding.listView, new ArrayList<>()).contains("Bobby"));
        // The clicked position skips every header view plus one further row, and the test expects
        // Bob's entry to be there.
        contacts.binding.listView.performItemClick(null, contacts.binding.listView.getHeaderViewsCount() + 1, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());

        UserDetailActivity profile = open(UserDetailActivity.class, next);
        await("Bob's profile", () -> texts(profile.binding.frameLayout, new ArrayList<>()).contains("Bob"));
        List<String> shown = texts(profile.binding.frameLayout, new ArrayList<>());
        // The profile shows Bob's nick and Alice's remark for him; the list itself serves as the
        // failure message.
        assertTrue(shown.toString(), shown.contains("Bobby"));
        assertTrue(shown.toString(), shown.contains("删除好友"));
        profile.findViewById(com.chat.app.R.id.tv_p2pTalk).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.base.chat.feature.session.p2p.P2PSessionActivity", chat.getComponent().getClassName());
        // The chat screen is named by string and handed the friend's id as the "uid" extra, as
        // text.
        assertEquals(String.valueOf(bob.id), chat.getStringExtra("uid"));

        // The remark row edits the name Alice gives Bob.
        profile.findViewById(com.chat.app.R.id.tv_remark_subtitle).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(ModifyActivity.class.getName(), edit.getComponent().getClassName());
        opened.get(opened.size() - 1).pause();
        ModifyActivity modify = open(ModifyActivity.class, edit);
        // The edit screen opens filled with the current remark.
        assertEquals("Bobby", modify.input.getText().toString());
        modify.input.setText("Bob B.");
        ((com.oblaria.androidutils.widget.titlebar.WtTitleBar) modify.findViewById(com.chat.app.R.id.titleBar)).getTvRight().performClick();
        // The screen finishes only once the save has been answered, so when this returns the
        // server can be checked.
        await("the remark saved", modify::isFinishing);
        assertEquals("Bob B.", HomeApi.of(state).remark(me.id, bob.id));

        profile.findViewById(com.chat.app.R.id.tv_deleteFriend).performClick();
        // Deleting the friend closes the profile; the server check after it confirms the
        // friendship is gone.
        await("the profile closes", profile::isFinishing);
        assertTrue(!HomeApi.of(state).areFriends(me.id, bob.id));
    }

    @Test
    public void aStrangersProfileAsksToAddAndARequestersProfileAccepts() throws InterruptedException {
        // Opened with only a "userId" extra, as any screen outside the contacts list would open
        // it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("userId", String.valueOf(carol.id));
        UserDetailActivity stranger = open(UserDetailActivity.class, intent);
        await("Carol's profile", () -> texts(stranger.binding.frameLayout, new ArrayList<>()).contains("Carol"));
        stranger.findViewById(com.chat.app.R.id.tv_addFriend).performClick();
        awaitToast("好友申请成功，等待对方同意");
        List<Map<String, Object>> carols = as(carol, "/mytio/chat/applyList.tio_x");
        // Carol's list is read as Carol, so the request is seen from the side that receives it.
        assertEquals("Alice", carols.get(0).get("nick"));

        as(bob, "/mytio/chat/friendApply.tio_x", "touid", String.valueOf(me.id), "greet", "hi, Bob here");
        ApplyListActivity requests = open(ApplyListActivity.class, null);
        await("the request", () -> requests.adapter != null && requests.adapter.getData().size() == 1);
        // Tapping a request row opens the requester's profile rather than accepting at once.
        row(requests.findViewById(com.chat.app.R.id.recyclerView), 0).performClick();
        Intent next = shadowOf(requests).getNextStartedActivity();
        UserDetailActivity requester = open(UserDetailActivity.class, next);
        // The profile opened from a request shows the request's greeting, which proves it was
        // given the request and not just the user.
        await("the request's message", () -> texts(requester.binding.frameLayout, new ArrayList<>()).contains("hi, Bob here"));
        requester.findViewById(com.chat.app.R.id.tv_agreeAddFriend).performClick();
        // Accepted: the profile reloads as a friend's.
        await("Bob's friend profile", () -> texts(requester.binding.frameLayout, new ArrayList<>()).contains("删除好友"));
        assertTrue(HomeApi.of(state).areFriends(me.id, bob.id));
        // As on the request list, accepting here stores the sender's nick as the remark.
        assertEquals("Bob", HomeApi.of(state).remark(me.id, bob.id));
    }

    @Test
    public void theFriendMenuSharesTheCardAndDeletesTheFriendWhenTheReplyIsIn() throws InterruptedException {
        HomeApi.of(state).makeFriends(me.id, bob.id);
        HomeApi.of(state).makeFriends(me.id, carol.id);
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        ContactsFragment contacts = fragment(main, ContactsFragment.class);
        android.widget.ListView list = contacts.binding.listView;
        await("the friends", () -> texts(list, new ArrayList<>()).contains("Carol"));
        // Computed once and used for both long presses; it expects Bob one row past the headers.
        int bobRow = list.getHeaderViewsCount() + 1;

        FriendOperWindow menu = longPress(list, bobRow);
        assertEquals("[发消息, 分享名片, 删除好友]", texts(menu.getContentView(), new ArrayList<>()).toString());
        menu.shareOtherView.performClick();
        assertEquals("com.base.chat.feature.share.friend.ShareFriendActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing an item closes the menu at once, before the next screen is checked.
        assertTrue(!menu.isShowing());

        FriendOperWindow again = longPress(list, bobRow);
        again.deleteFriendView.performClick();
        // Unlike sharing, deleting keeps the menu open until the server replies, so the test waits
        // for it to close.
        await("the menu closes with the reply", () -> !again.isShowing());
        assertTrue(!HomeApi.of(state).areFriends(me.id, bob.id));
        await("Bob gone from the contacts", () -> !texts(list, new ArrayList<>()).contains("Bob"));
        // Only the deleted friend leaves the list, and the other friend's row is still there.
        assertTrue(texts(list, new ArrayList<>()).contains("Carol"));
    }

    @Test
    public void groupsAreJoinedAtOnceOrAskedThroughTheReviewDialogAndResultsComeByPage() throws InterruptedException {
        ImSocketServer im = ImSocketServer.of(state);
        long open = im.createGroup("Open club", bob.id);
        long reviewed = im.createGroup("Quiet club", bob.id);
        // Setting joinmode to 1 on one group is what makes joining it go through the review dialog
        // instead of at once.
        im.setGroupFlag(reviewed, "joinmode", 1);
        // Twenty-one more users with no password hash exist only to fill more than one page of
        // search results; as() cannot log them in.
        for (int i = 0; i < 21; i++) state.createUser("member" + i, "Member " + i, null, 1);

        SearchUserActivity search = open(SearchUserActivity.class, null);
        RecyclerView list = search(search, "club");
        assertEquals("[Open club, 加入]", texts(row(list, 0), new ArrayList<>()).toString());
        row(list, 0).findViewById(com.chat.client.R.id.tv_addBtn).performClick();
        awaitToast("加入成功");
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals("com.base.chat.feature.session.group.GroupSessionActivity", chat.getComponent().getClassName());
        // Joining the open group goes straight to its chat, with the group id passed as text in
        // "groupId".
        assertEquals(String.valueOf(open), chat.getStringExtra("groupId"));
        Map<String, Object> mine = as(me, "/mytio/chat/mailList.tio_x", "mode", "2");
        assertEquals(1, ((List<?>) mine.get("group")).size());

        row(list, 1).findViewById(com.chat.client.R.id.tv_addBtn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GroupReviewDialog);
        ((GroupReviewDialog) dialog).inputView.setText("let me in");
        // The counter shows typed length over a limit: "let me in" is 9 characters, giving "9/20".
        assertEquals("9/20", ((GroupReviewDialog) dialog).charCountView.getText().toString());
        ((GroupReviewDialog) dialog).positiveButton.performClick();
        awaitToast("申请成功");
        assertTrue(!dialog.isShowing());
        mine = as(me, "/mytio/chat/mailList.tio_x", "mode", "2");
        // The reviewed group is not added to Alice's groups until it has been reviewed, so her
        // count stays at one.
        assertEquals("still one group: the other reviews the request", 1, ((List<?>) mine.get("group")).size());

        // 21 members: a page of 20, the last one comes when the list's end shows.
        SearchUserFragment results = (SearchUserFragment) search.getSupportFragmentManager().getFragments().get(0);
        // A new search replaces the group results; search() waits until the adapter's keyword is
        // "Member", so the old rows cannot count as the new ones.
        search(search, "Member");
        // Laying out data row 19 puts the twentieth result, the end of the first page, on screen,
        // and the test expects that to load the remaining member.
        row(list, 19);
        await("the second page", () -> results.presenter.adapter.getData().size() == 21);
    }

    // ---- helpers ----

    /** Long-presses a row of the contacts list; returns the friend menu it opened. */
    private static FriendOperWindow longPress(android.widget.ListView list, int position) throws InterruptedException {
        // Lets pending main-looper work run so the list has laid out its children before one is
        // looked up.
        idle(2);
        // getChildAt counts only the children on screen, so the adapter position is shifted by the
        // first visible one.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The listener must report the press as handled; a false return fails here rather than
        // later at a missing popup.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row, position, 0));
        idle(2);
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // The latest popup is taken to be the menu the press opened; the cast fails if another
        // kind of popup was shown.
        return (FriendOperWindow) popup;
    }

    /** Types the keyword, taps the "搜索: keyword" row and waits for the first page. */
    private RecyclerView search(SearchUserActivity screen, String keyword) throws InterruptedException {
        ((EditText) screen.findViewById(com.chat.client.R.id.et_input)).setText(keyword);
        // The tappable search row must be visible once text is typed, or the tap would test
        // nothing.
        View row = screen.findViewById(com.chat.client.R.id.searchCl);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        SearchUserFragment results = (SearchUserFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) results.getView().findViewById(com.chat.client.R.id.rv_list);
        // Waiting on both the keyword and a non-empty list keeps results left over from an earlier
        // search from ending the wait early.
        await("the users found", () -> keyword.equals(results.presenter.adapter.keyword) && results.presenter.adapter.getData().size() > 0);
        idle(2);
        return list;
    }

    /**
     * Measuring and laying out the list with a tall 1080 by 5000 area creates view holders for
     * rows off the normal screen; the data row at position n is read from adapter position n + 1,
     * so row(list, 0) reads adapter position 1.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** Calls the API as another user (logged in over plain HTTP), returning the reply's data. */
    @SuppressWarnings("unchecked")
    private <T> T as(User user, String path, String... params) {
        // Each call logs in again with the password "secret" that setUp gave every user and takes
        // the token from the login reply's data.
        try {
            String token = (String) ((Map<String, Object>) call(null, "/mytio/login.tio_x", "loginname", user.loginname,
                    "pwd", ServerState.pwdHash(user.loginname, "secret")).get("data")).get("token");
            Map<String, Object> reply = call(token, path, params);
            // A reply code other than 1.0 fails the test and shows the whole reply as the message.
            assertEquals(reply.toString(), 1.0, reply.get("code"));
            return (T) reply.get("data");
        } catch (java.io.IOException e) {
            // Network errors become assertion errors, so the calling test fails without declaring
            // IOException.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String token, String path, String... params) throws java.io.IOException {
        // Each call opens its own connection to the running server, and the body is sent as form
        // fields.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The login call passes a null token, so only calls made after login carry the token
        // header.
        if (token != null) c.setRequestProperty("token", token);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply is read as UTF-8 and parsed into a plain Map, so nested objects are Maps and
        // numbers Doubles.
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    /** Sets the screen up, pausing the one behind it as a device does. */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // Pausing the screen in front before the new one is set up keeps the lifecycle order a
        // device would follow.
        if (!opened.isEmpty()) opened.get(opened.size() - 1).pause();
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static void awaitToast(String text) throws InterruptedException {
        // Only the most recent toast is compared, so a later toast with other text stops this wait
        // from matching.
        await("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
