/*
 * Checks that a logged-in user's main screen shows what the local ChatServer holds, tab by tab.
 * setUp fills the server with three users, two friendships, one direct text and one group holding
 * a text, then logs Alice in over HTTP and stores her as the current user, so each test starts
 * signed in. Tests open screens through open, which records their controllers; tearDown runs each
 * one down and then stops the server. tabLabels reads the tab strip so tests can wait on badge and
 * tip text.
 */
package com.base.chat.feature.main;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.fragment;
import static com.base.chat.Helpers.idle;
import static com.base.chat.Helpers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.home.group.GroupActivity;
import com.base.chat.feature.splash.SplashActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.base.chat.feature.home.user.UserFragment;
import app.chat.handler.SynChatHandler;
import app.discovery.DiscoveryPrefs;
import app.http.config.AppConfig;
import app.store.CurrUserStore;
import h.a.b.n.contacts.view.ContactsFragment;
import h.a.b.n.discover.view.DiscoverFragment;
import lib.app.chat.feature.main.tab.MainTab;
import stubs.server.ChatServer;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * The main screen of a logged-in user (logged in through the app's own LoginReq and UserCurrReq,
 * stored with CurrUserStore) against the server stand-in: each tab shows what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no server state carries over between
     * tests.
     */
    private ChatServer server;
    /**
     * Writes into the same ServerState as server, so texts sent here show up in the HTTP chat list
     * and in the sync.
     */
    private ImSocketServer im;
    /**
     * me is the logged-in user; bob and carol are both her friends, and bob also belongs to the
     * group.
     */
    private User me, bob, carol;
    /**
     * Id of the group returned by createGroup; Alice and Bob are its members.
     */
    private long team;
    /** Every screen a test opens, destroyed after it so none stays subscribed to the event bus. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        // The base URL is read back from the running server and handed to AppConfig before any
        // request goes out.
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        ServerState state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        carol = state.createUser("carol", "Carol", ServerState.pwdHash("carol", "secret"), 1);
        HomeApi.of(state).makeFriends(me.id, bob.id);
        HomeApi.of(state).makeFriends(me.id, carol.id);
        im = ImSocketServer.of(state);
        // Bob's direct text is sent before the group text, so Team holds the newer message and is
        // listed first (checked in the chats test).
        im.sendText(bob.id, me.id, "hello alice");
        team = im.createGroup("Team", me.id, bob.id);
        im.sendGroupText(bob.id, team, "meeting at 3");

        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        // await blocks until the callback fills the Outcome; a non-null error would stop setUp
        // before the user is fetched.
        assertEquals(null, await(login).error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        // The stored user comes from the /user/curr reply, and the isLoggedIn check below confirms
        // it was accepted.
        CurrUserStore.saveFromResponse(await(curr).data);
        assertTrue(CurrUserStore.isLoggedIn());
    }

    @After
    public void tearDown() {
        // Controllers are run down in the order they were opened; each is paused again even if
        // open already paused it.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Sets the screen up, pausing the one behind it as a device does. */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // Only the most recent screen is paused, since the ones behind it were paused when it
        // opened.
        if (!opened.isEmpty()) opened.get(opened.size() - 1).pause();
        // setup drives the activity through create, start and resume, so its fragments exist when
        // the controller comes back.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void withTheUserStoredTheStartOpensTheMainScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The splash needs storage access before it moves on, so both permissions are granted
        // before it opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = open(SplashActivity.class, null);
        Intent next = null;
        // Polls at most 100 rounds of idle(1), stopping at the first started intent;
        // getNextStartedActivity removes the intent it returns, so it is kept in next.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(1);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theChatsTabShowsTheServersChatsAndTheSyncedUnreadTotal() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        RecyclerView list = chats.binding.recyclerView;
        // Two chats are expected: the direct chat with Bob and the Team group.
        await("the chats of /chat/list", () -> chats.adapter.getData().size() == 2);
        List<String> texts = texts(chats.getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("消息"));
        assertTrue(texts.toString(), texts.contains("Bob"));
        assertTrue(texts.toString(), texts.contains("hello alice"));
        assertTrue(texts.toString(), texts.contains("Team"));
        // A group row's preview puts the sender's name before the text, as in "Bob: meeting at 3".
        assertTrue(texts.toString(), texts.contains("Bob: meeting at 3"));
        assertEquals("newest first", "Team", chats.adapter.getData().get(0).name);

        // A tap opens the one-to-one chat screen for Bob.
        list.findViewHolderForAdapterPosition(chats.adapter.getHeaderLayoutCount() + 1).itemView.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("com.base.chat.feature.session.p2p.P2PSessionActivity", chat.getComponent().getClassName());
        // The chat screen takes the peer's id as a String extra under "uid".
        assertEquals(String.valueOf(bob.id), chat.getStringExtra("uid"));

        // The message sync stores the chats and announces them: the badge follows the store.
        SynChatHandler.getInstance().startSync();
        // The badge becomes the tab label plus the unread count in parentheses once the sync has
        // stored the chats: 2 here, for Bob's text and the group text.
        await("the chat tab's badge", () -> tabLabels(main).get(MainTab.CHAT.tabIndex).equals("消息 (2)"));

        // Carol's new text adds a third chat, which becomes the newest and so moves to the top,
        // and raises the count to 3.
        im.sendText(carol.id, me.id, "hi from carol");
        SynChatHandler.getInstance().startSync();
        await("carol's chat after the next sync", () -> chats.adapter.getData().size() == 3);
        assertEquals("Carol", chats.adapter.getData().get(0).name);
        await("the badge counts carol's text", () -> tabLabels(main).get(MainTab.CHAT.tabIndex).equals("消息 (3)"));
    }

    @Test
    public void theContactsTabListsTheFriendsByLetterAndOpensTheGroups() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        // Passing false switches tabs without a smooth scroll, so the contacts fragment is in
        // place at once.
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        ContactsFragment contacts = fragment(main, ContactsFragment.class);
        ListView list = contacts.binding.listView;
        // Waits on the list's own text, which carries the friend count of 2 once the mail list has
        // loaded.
        await("the friends of the mail list", () -> texts(list, new ArrayList<>()).contains("2位联系人"));
        List<String> texts = texts(contacts.getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("通讯录"));
        // texts flattens the views in order, so each section letter must come before the names
        // filed under it.
        assertTrue(texts.toString(), texts.indexOf("B") < texts.indexOf("Bob"));
        assertTrue(texts.toString(), texts.indexOf("Bob") < texts.indexOf("C"));
        assertTrue(texts.toString(), texts.indexOf("C") < texts.indexOf("Carol"));
        // The side index has the two letters; "C" jumps to Carol's section, under the entries.
        assertEquals("[B, C]", java.util.Arrays.toString(contacts.presenter.adapter.getItems().getSectionNames()));
        // getIndexMap gives the adapter position where a letter's section starts; that row is the
        // letter's own header.
        int c = contacts.presenter.adapter.getItems().getIndexMap().get("C");
        assertEquals("C", ((TextView) contacts.presenter.adapter.getView(c, null, list)).getText().toString());

        // A tap on Bob opens his profile.
        int bobRow = list.getHeaderViewsCount() + contacts.presenter.adapter.getItems().getIndexMap().get("B") + 1;
        list.performItemClick(null, bobRow, 0);
        // A contact's profile receives the friend's id as a String extra under "userId".
        assertEquals(String.valueOf(bob.id), shadowOf(main).getNextStartedActivity().getStringExtra("userId"));

        // The groups entry opens the user's groups.
        list.findViewById(R.id.tv_group).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());
        // The intent the click produced is opened for real, so the groups screen loads its list
        // from the server.
        GroupActivity groups = open(GroupActivity.class, next);
        await("the groups of the mail list", () -> texts(groups.getWindow().getDecorView(), new ArrayList<>()).contains("Team"));
        List<String> groupTexts = texts(groups.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(groupTexts.toString(), groupTexts.contains("群组"));
        assertTrue(groupTexts.toString(), groupTexts.contains("1个群聊"));
    }

    @Test
    public void theDiscoveryTabShowsTheSitesEntries() throws InterruptedException {
        // The entry is added before the screen opens, so the tab's first load already includes it.
        HomeApi.of(server.state()).addDiscovery("News", "Today's news", server.baseUrl() + "/news", null, null);
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.DISCOVERY.tabIndex, false);
        DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        await("the entries of /sys/discovery/list", () -> texts(discover.getView(), new ArrayList<>()).contains("News"));
        assertTrue(texts(discover.getView(), new ArrayList<>()).contains("Today's news"));
        // The status call says the tab has something to show.
        await("the discovery tab's tip", () -> tabLabels(main).get(MainTab.DISCOVERY.tabIndex).equals("发现 •"));

        // A tap opens the entry in the in-app browser and keeps it as the last one read.
        discover.presenter.adapter.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped entry's URL is stored in DiscoveryPrefs as the last one read.
        assertEquals(server.baseUrl() + "/news", DiscoveryPrefs.getReadUrl());
    }

    @Test
    public void theMeTabShowsTheCurrentUser() throws InterruptedException {
        // The tab to start on is passed under "EXTRA_TAB_INDEX"; the assertion below shows the
        // pager honours it.
        Intent intent = new Intent().putExtra("EXTRA_TAB_INDEX", MainTab.ME.tabIndex);
        MainActivity main = open(MainActivity.class, intent);
        assertEquals(MainTab.ME.tabIndex, main.binding.viewPager.getCurrentItem());
        UserFragment user = fragment(main, UserFragment.class);
        await("the user of /user/curr", () -> texts(user.getView(), new ArrayList<>()).contains("Alice"));
        assertTrue(texts(user.getView(), new ArrayList<>()).contains("alice"));
    }

    @Test
    public void theTitleBarsPlusOpensTheMenuAndBackSendsTheAppHome() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        // Gives the screen ten rounds to settle before the test reaches into the title bar.
        idle(10);
        HomeTitleBar titleBar = chats.getView().findViewById(R.id.homeTitleBar);
        titleBar.findViewById(R.id.iv_more).performClick();
        // The title bar keeps its popup in the field named presenter, which is still null before
        // the plus icon is tapped.
        PopupWindow popup = titleBar.presenter;
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        List<String> items = texts(popup.getContentView(), new ArrayList<>());
        assertTrue(items.toString(), items.contains("发起群聊"));
        assertTrue(items.toString(), items.contains("添加好友/群"));
        popup.dismiss();
        titleBar.findViewById(R.id.iv_search).performClick();
        assertEquals("com.base.chat.feature.search.curr.SearchActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back on the main screen starts the home screen instead of finishing, so the app goes to
        // the background and stays alive.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(!main.isFinishing());
    }

    // ---- helpers ----

    static List<String> tabLabels(Activity main) {
        ViewGroup strip = main.findViewById(com.chat.app.R.id.tabStrip);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            labels.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return labels;
    }
}
