/*
 * Drives the app's IM client against a local test server. In each test a user on the server pushes
 * texts, group texts or notices to the signed-in user over the socket, and the test waits for
 * ChatListEvent announcements and checks the session rows they carry and the rows kept in
 * ChatListStore. setUp signs in over HTTP, connects the socket and waits out the first sync, so
 * every test starts with an empty event list.
 */
package app.chat;

import static com.base.chat.Helpers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.oblaria.httpclient.model.response.ChatListResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.db.ChatMessage;
import app.chat.event.ChatListEvent;
import app.http.HttpManager;
import app.http.config.AppConfig;
import app.store.ChatListStore;
import im.socket.AppHub;
import stubs.server.ChatServer;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * Messages other users send through the server stand-in reach this user's app over the IM socket
 * (the address from /im/imserver), are stored in the session list and announced by ChatListEvent;
 * what arrives while the socket is down comes with the sync after it reconnects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImSocketTest {
    private ChatServer server;
    private ImSocketServer im;
    private User me, bob;
    /**
     * The bus adds events on the posting thread while the test thread reads them, hence a
     * copy-on-write list.
     */
    private final List<ChatListEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The HTTP base URL is read from the started server, so the test fixes no port of its own.
        server = ChatServer.start(0);
        im = ImSocketServer.of(server.state());
        AppConfig.setBaseUrl(server.baseUrl());
        HttpManager.getInstance();
        ServerState state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        // The session token and the current user id are set before ChatManager.init and connect
        // run.
        AppConfig.setToken(state.openSession(me));
        AppConfig.setCurrUserId(me.id);
        ChatManager.init(app);
        AppHub.getInstance().getEventBus().register(this);

        ChatManager.connect();
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        // The server starts a sync when the socket connects. Waiting for its first successful
        // event and then clearing the list keeps that sync out of what each test inspects.
        await("the sync the server asks for on connecting", () -> !events.isEmpty() && events.get(0).isOk());
        events.clear();
    }

    @After
    public void tearDown() {
        AppHub.getInstance().getEventBus().unregister(this);
        ChatManager.close();
        server.stop();
    }

    @Subscribe
    public void onChatList(ChatListEvent event) {
        events.add(event);
    }

    @Test
    public void textFromAnotherUserReachesTheChatList() throws InterruptedException {
        im.sendText(bob.id, me.id, "hello");
        await("a chat list event for the text", () -> itemWith("hello") != null);

        ChatListResp.List item = itemWith("hello");
        assertEquals(1, item.notreadcount);
        assertEquals("Bob", item.name);
        assertEquals("the new row opens the chat with Bob", String.valueOf(bob.id), item.bizid);
        ChatMessage stored = ChatListStore.findById(item.id);
        assertNotNull(stored);
        assertEquals("hello", stored.getExtra());
        // The stored row's getGender value is expected to equal the unread count: 1 after one
        // text, and 2 after the second text below.
        assertEquals(1, stored.getGender());

        im.sendText(bob.id, me.id, "still there?");
        await("the second text", () -> itemWith("still there?") != null);
        assertEquals(2, itemWith("still there?").notreadcount);
        assertEquals(2, ChatListStore.findById(item.id).getGender());
    }

    @Test
    public void groupTextReachesTheChatList() throws InterruptedException {
        long group = im.createGroup("Team", me.id, bob.id);
        im.sendGroupText(bob.id, group, "meeting at 3");
        await("a chat list event for the group text", () -> itemWith("meeting at 3") != null);

        ChatListResp.List item = itemWith("meeting at 3");
        // A group row is expected with chatmode 2, the group's name, and the group id as bizid.
        assertEquals(2, item.chatmode);
        assertEquals("Team", item.name);
        assertEquals(String.valueOf(group), item.bizid);
        assertEquals(1, ChatListStore.findById(item.id).getGender());
    }

    @Test
    public void leavingAGroupRemovesItsChat() throws InterruptedException {
        long group = im.createGroup("Team", me.id, bob.id);
        im.sendGroupText(bob.id, group, "bye soon");
        await("the group text", () -> itemWith("bye soon") != null);
        String chatId = itemWith("bye soon").id;

        // 750 oper 6: this user left the group, so the chat and its messages go.
        im.notify(me.id, 750, Map.of("oper", 6, "chatlinkid", chatId));
        // The removal is checked in the store, not through an announced event.
        await("the group chat is removed", () -> ChatListStore.findById(chatId) == null);
    }

    @Test
    public void syncAfterReconnectBringsWhatWasMissed() throws InterruptedException {
        // Dropping the link from the server side means the text below arrives while the app is
        // offline, so it can reach the app only through the sync after reconnecting.
        im.drop(me.id);
        await("the app sees the drop", () -> !AppHub.getInstance().isConnected());
        im.sendText(bob.id, me.id, "while you were away");

        await("the sync after reconnecting", () -> itemWith("while you were away") != null);
        assertTrue(AppHub.getInstance().isConnected());
        ChatListEvent sync = events.get(events.size() - 1);
        // The last event comes from the sync after reconnecting, and it must not be a full list.
        assertFalse(sync.isAll());
        ChatListResp.List item = itemWith("while you were away");
        assertEquals(1, item.notreadcount);
        assertEquals("Bob", item.name);
        assertEquals(1, ChatListStore.findById(item.id).getGender());
    }

    @Test
    public void noticesChangeTheStoredChat() throws InterruptedException {
        im.sendText(bob.id, me.id, "hello");
        await("the text", () -> itemWith("hello") != null);
        String chatId = itemWith("hello").id;

        // 777: the chat is open on another device, so it has no unread messages, nor gets any.
        im.notify(me.id, 777, Map.of("focusMap", Map.of(chatId, "1")));
        // After the focus notice, the stored row's getGender value drops to 0, and a text that
        // arrives afterwards is announced with notreadcount 0.
        await("focus clears the unread count", () -> ChatListStore.findById(chatId).getGender() == 0);
        im.sendText(bob.id, me.id, "seen at once");
        await("the text in the focused chat", () -> itemWith("seen at once") != null);
        assertEquals(0, itemWith("seen at once").notreadcount);

        // 700 oper 21 pins the chat (topflag 1); oper 1 removes it.
        im.notify(me.id, 700, Map.of("oper", 21, "chatlinkid", chatId, "operbizdata", "{\"toptime\":\"2026-01-01 10:00:00\"}"));
        // The pin is seen through getUnreadCount on the stored row reaching 1.
        await("the pin", () -> ChatListStore.findById(chatId).getUnreadCount() == 1);
        im.notify(me.id, 700, Map.of("oper", 1, "chatlinkid", chatId));
        // The removal is announced in the last event's delete list, whose first entry is the
        // removed chat, and the row also leaves the store.
        await("the removal is announced", () -> events.get(events.size() - 1).getDelList() != null);
        assertEquals(chatId, events.get(events.size() - 1).getDelList().get(0).id);
        assertNull(ChatListStore.findById(chatId));
    }

    @Test
    public void theHeartbeatKeepsWithinTheServersTimeout() throws InterruptedException {
        // The stand-in drops a link silent for twice this; the default heartbeat is a minute.
        server.state().imHeartbeatTimeout = 2000;
        // The client reconnects after the server's timeout has changed, and the last assertion
        // expects the app's configured heartbeat timeout to read 2000 after that.
        AppHub.getInstance().disconnect();
        ChatManager.connect();
        await("the socket connects again", () -> AppHub.getInstance().isConnected());
        // 250 checks 20 ms apart span about 5000 ms. That is longer than the 4000 ms of silence
        // after which the server drops the link, so staying connected throughout shows that
        // heartbeats go out more often than that.
        for (int i = 0; i < 250; i++) {
            assertTrue("connected after " + i * 20 + " ms", AppHub.getInstance().isConnected());
            Thread.sleep(20);
        }
        assertEquals(2000, AppConfig.getImHeartbeatTimeout());
    }

    /** The newest session-list item announced with this last message, or null. */
    private ChatListResp.List itemWith(String msgresume) {
        // Events are scanned from newest to oldest, so when the same last-message text is
        // announced twice, the later item wins; events with no chat list are skipped.
        for (int i = events.size() - 1; i >= 0; i--) {
            List<ChatListResp.List> list = events.get(i).getChatList();
            if (list == null) continue;
            for (ChatListResp.List item : list) {
                if (msgresume.equals(item.msgresume)) return item;
            }
        }
        return null;
    }
}
