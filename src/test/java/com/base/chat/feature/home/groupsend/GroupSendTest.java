/*
 * Drives group send through its screens under Robolectric. Alice, her friends bob and carol, and a
 * group Team are made on the server that AccountFlow runs, and then alice logs in. Each test opens
 * screens from the intents AccountFlow reports as started and checks the labels shown. It then
 * checks what the server recorded, through GroupSendApi and through each user's chat list fetched
 * over HTTP. Together the tests cover picking friends and groups, sending a text and a photo, the
 * history's tabs and delete, a history that fails to load, and the picker's confirm state.
 */
package com.base.chat.feature.home.groupsend;

import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.idle;
import static com.base.chat.Helpers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.account.AccountFlow;
import com.base.chat.AppStartTest;
import com.base.chat.feature.home.groupsend.create.GroupSendCreateActivity;
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.base.chat.feature.main.MainActivity;
import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.request.GroupSendReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.base.chat.feature.home.user.UserFragment;
import app.http.HttpManager;
import lib.app.chat.feature.main.tab.MainTab;
import stubs.server.GroupSendApi;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/** Group send from the me tab, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.base.chat.feature.session.P2PChatTest.ShadowXml.class)
public class GroupSendTest {
    /**
     * Runs the server and the login; its state holds the users, friendships and group that every
     * test relies on.
     */
    private AccountFlow flow;
    private ServerState state;
    private User me, bob, carol;
    /**
     * Id of the group named Team, built from alice's and carol's ids; only carol's chat list is
     * expected to show the group send.
     */
    private long team;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        state = flow.server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        carol = state.createUser("carol", "Carol", ServerState.pwdHash("carol", "secret"), 1);
        HomeApi.of(state).makeFriends(me.id, bob.id);
        HomeApi.of(state).makeFriends(me.id, carol.id);
        team = ImSocketServer.of(state).createGroup("Team", me.id, carol.id);
        // Logging in last means alice's session exists before any test opens a screen.
        flow.loginAs("alice", "secret");
    }

    @After
    public void tearDown() {
        // Activities are closed before flow.stop shuts the server down.
        AppStartTest.closeAll();
        flow.stop();
    }

    @Test
    public void theMeTabsGroupSendPicksFriendsAndItsHistoryShowsAndDeletesTheSends() throws Exception {
        // MainActivity reads EXTRA_TAB_INDEX to open on the me tab, whose UserFragment holds the
        // group-send row.
        MainActivity main = AppStartTest.open(MainActivity.class, new Intent().putExtra("EXTRA_TAB_INDEX", MainTab.ME.tabIndex));
        idle(20);
        UserFragment user = null;
        // Keeps the last UserFragment among the attached fragments; if none is attached, user
        // stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof UserFragment) user = (UserFragment) f;
        AccountFlow.click(user.binding.rlGroupSend);
        GroupSendActivity history = open(GroupSendActivity.class);
        await("the empty history", () -> history.binding.emptyText.getVisibility() == View.VISIBLE);

        // Pick recipients: the friend tab lists the friends; select-all picks both.
        AccountFlow.click(history.binding.sendText);
        GroupSendCreateActivity create = open(GroupSendCreateActivity.class);
        await("the friends to pick", () -> texts(create.binding.frameLayout).contains("Carol"));
        AccountFlow.click(create.getTitleView());
        // Select-all picks both friends, so the confirm label counts 2.
        assertEquals("确定(2)", create.getCountView().getText().toString());
        AccountFlow.click(create.getCountView());
        // The confirm opens the group-send assistant (/batchSend/act) and hands the picks to the
        // compose screen, whose text goes to each friend picked; the screen closes once it is sent.
        GroupSendSessionActivity compose = open(GroupSendSessionActivity.class);
        // The compose screen repeats the picks: a count of 2 friends, then their names joined with
        // 、.
        assertEquals("2个好友", compose.binding.groupSendSessionCountTv.getText().toString());
        assertEquals("Bob、Carol", compose.binding.groupSendSessionNamesTv.getText().toString());
        ((TextView) compose.findViewById(R.id.editTextMessage)).setText("hello friends");
        AccountFlow.click(compose.findViewById(R.id.buttonSendMessage));
        await("the compose screen closed", compose::isFinishing);
        // This group send goes straight through the HTTP client, not the UI, so the history's
        // group tab has a record. The request names the Team id, and the server answers with code
        // 1.
        assertEquals(1, HttpManager.executeSync(new GroupSendReq("batch" + me.id, "", GroupSendReq.CONTENT_TYPE_TEXT, "hello team", null, "2", "" + team, null)).body().getCode());
        // The chat lists are raw JSON, so the checks look for the msgresume field as text. Bob and
        // carol each got the friend send, and carol, whose id made the Team group, also got the
        // group send.
        assertTrue(chatList(bob).contains("\"msgresume\":\"hello friends\""));
        assertTrue(chatList(carol).contains("\"msgresume\":\"hello friends\""));
        assertTrue(chatList(carol).contains("\"msgresume\":\"hello team\""));

        // Each tab of the history shows its own sends.
        create.finish();
        // Tab 1 lists group sends and tab 0 friend sends; the group row's first text is its
        // recipient count, 1 for the single group.
        AccountFlow.click(tab(history, 1));
        await("the group send on the group tab", () -> texts(history.binding.recyclerView).contains("hello team"));
        assertEquals("1个接收方：", texts(history.binding.recyclerView).get(0));
        AccountFlow.click(tab(history, 0));
        await("the friend send on the friend tab", () -> texts(history.binding.recyclerView).contains("hello friends"));
        List<String> row = texts(history.binding.recyclerView);
        // The friend row names both recipients and must not carry the group send's text, which
        // shows that the tabs do not mix.
        assertTrue(row.toString(), row.contains("2个接收方：") && row.contains("Bob、Carol") && !row.contains("hello team"));

        // Delete, confirmed in the dialog: gone from the stand-in and from the list.
        AccountFlow.click(history.binding.recyclerView.findViewById(R.id.groupSendDeleteIv));
        await("the delete dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button's id is looked up through the com.chat.app R class.
        AccountFlow.click(dialog.findViewById(com.chat.app.R.id.dialog_confirm));
        await("the list empty again", () -> history.binding.emptyText.getVisibility() == View.VISIBLE);
        // Of the two sends, only the group one is left on the server, so the delete removed
        // exactly the friend send.
        assertEquals(1, GroupSendApi.of(state).sentBy(me.id).size());
        assertEquals("hello team", GroupSendApi.of(state).sentBy(me.id).get(0).content);
    }

    @Test
    public void aHistoryThatCannotLoadStopsItsSpinnerAndSaysWhy() throws Exception {
        GroupSendActivity history = AppStartTest.open(GroupSendActivity.class, null);
        idle(20);
        // Stopping the server after the history has loaded makes the next refresh fail at the
        // connection.
        flow.server.stop();
        history.getPresenter().refresh(history.getSendType());
        AccountFlow.awaitToastStarting("Failed to connect");
        // The failed load must also end the pull-to-refresh spinner, not only show the toast.
        assertFalse(history.binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void fromTheGroupTabThePickerListsMyGroupsAndTheComposeScreenSendsThemAPhoto() throws Exception {
        GroupSendActivity history = AppStartTest.open(GroupSendActivity.class, null);
        idle(20);
        // With the group tab selected, the send button opens the picker for groups instead of
        // friends.
        AccountFlow.click(tab(history, 1));
        AccountFlow.click(history.binding.sendText);
        GroupSendCreateActivity create = open(GroupSendCreateActivity.class);
        // The picker turns to its group tab 100 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        await("the groups to pick", () -> texts(create.binding.frameLayout).contains("Team"));
        // Bob is a friend, not a group, so he must not show in the group list.
        assertTrue(!texts(create.binding.frameLayout).contains("Bob"));
        AccountFlow.click(create.getTitleView());
        // Select-all picks the single group, Team, so the label counts 1.
        assertEquals("确定(1)", create.getCountView().getText().toString());
        AccountFlow.click(create.getCountView());
        // The compose screen sends a photo of the album (a stand-in) to the group picked.
        GroupSendSessionActivity compose = open(GroupSendSessionActivity.class);
        assertEquals("1个群聊", compose.binding.groupSendSessionCountTv.getText().toString());
        AccountFlow.click(compose.findViewById(R.id.buttonMoreFunctionInText));
        // Back first closes the open panel; the screen stays.
        compose.onBackPressed();
        assertFalse(compose.isFinishing());
        assertEquals(View.GONE, compose.findViewById(R.id.message_actions).getVisibility());
        // The panel is opened again, and the idle lets its pager lay out the grid page.
        AccountFlow.click(compose.findViewById(R.id.buttonMoreFunctionInText));
        idle(5);
        // The grid is the pager's first page; this compose screen offers 2 actions, and item 0
        // opens the album.
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) ((androidx.viewpager.widget.ViewPager) compose.findViewById(R.id.viewPager)).getChildAt(0));
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // The file only needs to exist with some bytes; its name is what the server's record is
        // checked for.
        java.io.File photo = new java.io.File(compose.getCacheDir(), "team.png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> picked = new ArrayList<>();
        picked.add(new com.huantansheng.easyphotos.models.album.entity.Photo(photo.getPath()));
        // Activity.onActivityResult is protected, so it is called by reflection with request code
        // 2, RESULT_OK and the picked list under the album's result key.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(compose, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 2),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked)));
        await("the picture sent", () -> GroupSendApi.of(state).sentBy(me.id).size() == 1);
        await("the compose screen closed", compose::isFinishing);
        GroupSendApi.Sent sent = GroupSendApi.of(state).sentBy(me.id).get(0);
        // The server keeps the photo send with content type "6", the Team id as its group target,
        // and a content that names the uploaded file.
        assertEquals("6", sent.contenttype);
        assertEquals("" + team, sent.groupids);
        assertTrue(sent.content, sent.content.contains("team.png"));
        // Carol's chat list shows the photo as the [图片] summary.
        assertTrue(chatList(carol).contains("\"msgresume\":\"[图片]\""));
    }

    @Test
    public void thePickersConfirmIsEnabledOnlyWhileSomethingIsPicked() throws Exception {
        GroupSendActivity history = AppStartTest.open(GroupSendActivity.class, null);
        idle(20);
        AccountFlow.click(history.binding.sendText);
        GroupSendCreateActivity create = open(GroupSendCreateActivity.class);
        await("the friends to pick", () -> texts(create.binding.frameLayout).contains("Carol"));
        // With nothing picked the confirm is disabled; select-all toggles, so a second tap unpicks
        // everything and disables it again.
        assertFalse("nothing picked", create.getCountView().isEnabled());
        AccountFlow.click(create.getTitleView());
        assertTrue("all picked", create.getCountView().isEnabled());
        AccountFlow.click(create.getTitleView());
        assertFalse("all unpicked", create.getCountView().isEnabled());
    }

    private <A extends android.app.Activity> A open(Class<A> type) throws Exception {
        // Blocks until AccountFlow reports the next started activity and fails if it is not the
        // expected screen. It then creates that screen from the very intent the app sent and idles
        // it.
        Intent next = flow.awaitStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        A a = AppStartTest.open(type, next);
        idle(20);
        return a;
    }

    private static View tab(GroupSendActivity history, int index) {
        // The tab layout's first child is the strip whose children are the tab views in tab order;
        // in these tests index 0 is friends and 1 is groups.
        return ((ViewGroup) history.binding.groupSendTitle.tabLayout.getChildAt(0)).getChildAt(index);
    }

    /** The user's chat list as the stand-in answers it. */
    private String chatList(User u) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(flow.server.baseUrl() + "/mytio/chat/list.tio_x").openConnection();
        // The cookie carries a session opened for that user, so the server answers with that
        // user's own chat list.
        c.setRequestProperty("Cookie", "tio_session=" + state.openSession(u));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
