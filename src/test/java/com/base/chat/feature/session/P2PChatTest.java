/*
 * Tests the one-to-one chat screen under Robolectric against a chat server started for each test.
 * setUp fills the server with alice, her friend bob and two messages between them. Alice then logs
 * in over HTTP, her profile is stored, the app's socket connects, and setUp waits for the synced
 * chat list. Each test reaches the chat through openBobsChat, drives the screen's views, and
 * checks both the texts shown and what the server holds, read through im and the server's APIs.
 * Every activity started through open is kept in opened, so tearDown can destroy them before the
 * socket is closed and the server stopped. Some tests play bob's client over a raw socket, writing
 * and reading frames of a short command, an int length and a UTF-8 JSON body.
 */
package com.base.chat.feature.session;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.find;
import static com.base.chat.Helpers.findType;
import static com.base.chat.Helpers.fragment;
import static com.base.chat.Helpers.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.session.common.action.reply.ViewMsgTextReplyActivity;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.base.chat.widget.emotion.EmoticonPickerView;
import com.base.session.feature.session_info_p2p.P2PSessionInfoActivity;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.chat.ChatManager;
import app.http.config.AppConfig;
import app.im.ui.chat.session.p2p.chat.P2PChatFragment;
import app.store.ChatListStore;
import app.store.CurrUserStore;
import im.socket.AppHub;
import stubs.server.ChatApi;
import stubs.server.ChatServer;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * The one-to-one chat of a logged-in user against the server stand-in: opened from the chats tab,
 * it shows the history the server keeps, sends over the socket and shows what comes in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2PChatTest.ShadowXml.class)
public class P2PChatTest {

    /** android.util.Xml.parse is native (Expat), which the test host lacks: the JDK's SAX parser does it. */
    @Implements(android.util.Xml.class)
    public static class ShadowXml {
        /**
         * Replaces the static Xml.parse for every test that installs this shadow. The encoding
         * argument is not passed on, so the SAX parser works out the encoding from the stream
         * itself.
         */
        @Implementation
        public static void parse(java.io.InputStream in, android.util.Xml.Encoding encoding, org.xml.sax.ContentHandler handler) throws java.io.IOException, org.xml.sax.SAXException {
            try {
                javax.xml.parsers.SAXParserFactory sax = javax.xml.parsers.SAXParserFactory.newInstance();
                // Namespace awareness makes the JDK parser fill in URIs and local names for the
                // handler; without it, local names can arrive empty.
                sax.setNamespaceAware(true);
                org.xml.sax.XMLReader reader = sax.newSAXParser().getXMLReader();
                reader.setContentHandler(handler);
                reader.parse(new org.xml.sax.InputSource(in));
            } catch (javax.xml.parsers.ParserConfigurationException e) {
                // The shadowed method may only throw IOException or SAXException, so a failure to
                // set up the parser is wrapped in a SAXException.
                throw new org.xml.sax.SAXException(e);
            }
        }
    }
    private ChatServer server;
    private ImSocketServer im;
    private User me, bob;
    /**
     * Holds every activity opened through open, in order; the last one is the screen in front, and
     * tearDown destroys them all.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * The chats tab of the main screen that openBobsChat last opened; tests read its adapter to
     * follow the chat's last message.
     */
    private ChatFragment chats;

    @Before
    public void setUp() throws InterruptedException {
        server = ChatServer.start(0);
        // Points the app's HTTP client at this server, so every request the screens make goes to
        // it.
        AppConfig.setBaseUrl(server.baseUrl());
        ServerState state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        HomeApi.of(state).makeFriends(me.id, bob.id);
        im = ImSocketServer.of(state);
        // Two messages of history, bob's first; the tests rely on this order and on the count of
        // 2.
        im.sendText(bob.id, me.id, "hello alice");
        im.sendText(me.id, bob.id, "hi bob");

        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        // The login must end without error. The user's profile is then fetched and stored through
        // CurrUserStore before the socket connects.
        assertEquals(null, await(login).error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        CurrUserStore.saveFromResponse(await(curr).data);
        ChatManager.connect();
        // Tests start only once the socket is up and the sync has stored exactly one chat, the one
        // with bob.
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        await("the sync stores the chat", () -> ChatListStore.loadAll() != null && ChatListStore.loadAll().size() == 1);
    }

    @After
    public void tearDown() {
        // Each opened screen goes through pause, stop and destroy, and only after that is the
        // socket closed and the server stopped.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        AppHub.getInstance().disconnect();
        server.stop();
    }

    /** Main screen, chats tab, a tap on Bob's chat: the chat screen it starts. */
    private P2PSessionActivity openBobsChat() throws InterruptedException {
        return openBobsChat("hi bob");
    }

    private P2PSessionActivity openBobsChat(String lastText) throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        chats = fragment(main, ChatFragment.class);
        // The list comes from /chat/list; one row is expected because only bob has chatted with
        // alice.
        await("the chats of /chat/list", () -> chats.adapter.getData().size() == 1);
        RecyclerView list = chats.binding.recyclerView;
        // Adapter positions count the list's header rows first, so the first chat row sits at the
        // header count.
        list.findViewHolderForAdapterPosition(chats.adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PSessionActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is paused by hand, as a real start of the chat would do, before the chat
        // screen is built.
        opened.get(opened.size() - 1).pause();
        P2PSessionActivity chat = open(P2PSessionActivity.class, next);
        // The chat counts as loaded once lastText, the newest message expected, is on screen; by
        // default that is alice's hi bob.
        await("the history of the chat", () -> texts(chat).contains(lastText));
        return chat;
    }

    @Test
    public void aChatOpensFromTheChatsTabWithItsHistory() throws Exception {
        // Bob is online: his own client is connected to the socket.
        java.net.Socket bobsClient = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), im.port());
        // Bob's handshake frame is command 1, then the body's length, then JSON carrying a session
        // token opened for him.
        byte[] hello = ("{\"token\":\"" + server.state().openSession(bob) + "\"}").getBytes("UTF-8");
        java.io.DataOutputStream out = new java.io.DataOutputStream(bobsClient.getOutputStream());
        out.writeShort(1);
        out.writeInt(hello.length);
        out.write(hello);
        out.flush();
        // Reading the reply's command blocks until the server has answered the handshake, so bob
        // counts as online before the chat opens.
        new java.io.DataInputStream(bobsClient.getInputStream()).readShort();

        P2PSessionActivity chat = openBobsChat();
        await("bob online in the title bar", () -> texts(chat).contains("在线"));
        // Bob's socket is closed only after the title has shown 在线, so the online state is read
        // while he is connected.
        bobsClient.close();
        List<String> texts = texts(chat);
        assertTrue(texts.toString(), texts.contains("Bob"));
        // In layout order bob's message comes before alice's, as they were sent in setUp.
        assertTrue(texts.toString(), texts.indexOf("hello alice") < texts.indexOf("hi bob"));
        // Bob's message comes under his name, one's own under none.
        assertEquals(texts.toString(), "Bob", texts.get(texts.indexOf("hello alice") - 1));
        assertTrue(texts.toString(), !"Bob".equals(texts.get(texts.indexOf("hi bob") - 1)));

        // Bob's avatar opens his profile.
        View bobsRow = (View) find(chat.findViewById(R.id.messageListView), "hello alice").getParent();
        // Climbs from the text view until an ancestor holds the left avatar, which marks the row
        // of a received message.
        while (bobsRow.findViewById(R.id.message_item_avatar_left) == null) {
            bobsRow = (View) bobsRow.getParent();
        }
        bobsRow.findViewById(R.id.message_item_avatar_left).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.base.chat.feature.user.detail.UserDetailActivity", profile.getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), profile.getStringExtra("userId"));
    }

    @Test
    public void olderPagesOfTheHistoryComeWhenTheTopShows() throws InterruptedException {
        // 25 more messages from bob make 27 in all, so the first page of 20 leaves 7 older ones to
        // load.
        for (int i = 1; i <= 25; i++) {
            im.sendText(bob.id, me.id, "m" + i);
        }
        P2PSessionActivity chat = openBobsChat("m25");
        List<?> shown = chatFragment(chat).chatManager.messages;
        RecyclerView list = chatFragment(chat).chatManager.listView;
        // The last page (20 of 27) is shown at its bottom.
        assertTrue(texts(chat).toString(), texts(chat).contains("m25"));
        // Scrolling to position 0 brings the top into view and loads the page before, growing the
        // message list from 20 to 27.
        list.scrollToPosition(0);
        await("the page before", () -> shown.size() == 27);
        // The oldest message, from setUp, now leads the list and m25 ends it at index 26.
        assertEquals("hello alice", ((app.session.message.model.ChatMessage) shown.get(0)).getBody());
        assertEquals("m25", ((app.session.message.model.ChatMessage) shown.get(26)).getBody());
        // At the top again nothing older comes.
        list.scrollToPosition(0);
        idle();
        assertEquals(27, shown.size());
    }

    @Test
    public void aTextGoesToTheFriendAndHisAnswerComesIn() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        // No client of bob's is connected in this test, so the title shows him offline.
        await("bob offline in the title bar", () -> texts(chat).contains("离线"));
        EditText input = chat.findViewById(R.id.message_input);
        input.setText("are you there?");
        chat.findViewById(R.id.message_send).performClick();
        // The sent text counts as shown only once the server's echo puts it in the list, because
        // texts leaves the input out.
        await("the server's 603 echo in the list", () -> texts(chat).contains("are you there?"));
        // The input is cleared after sending, and the server stores the text after the two from
        // setUp.
        assertEquals("", input.getText().toString());
        assertEquals(Arrays.asList("hello alice", "hi bob", "are you there?"), im.textsBetween(me.id, bob.id));

        // The chats tab follows (603 -> the stored chat list -> ChatListEvent).
        await("the chats tab's last message", () -> "are you there?".equals(chats.adapter.getData().get(0).msgresume));

        // A message from bob's side reaches the open chat and then becomes the chats tab's last
        // message.
        im.sendText(bob.id, me.id, "yes");
        await("bob's answer", () -> texts(chat).contains("yes"));
        await("the chats tab's last message", () -> "yes".equals(chats.adapter.getData().get(0).msgresume));

        // While the socket is down nothing goes out and the text stays in the input.
        im.drop(me.id);
        // After the server drops alice's connection, the app must see the socket as down before
        // the next send.
        await("the socket down", () -> !AppHub.getInstance().isConnected());
        input.setText("lost?");
        chat.findViewById(R.id.message_send).performClick();
        // The send is refused: the text stays in the input, and the server still holds 4 texts,
        // the 3 before plus bob's yes.
        assertEquals("lost?", input.getText().toString());
        assertEquals(4, im.textsBetween(me.id, bob.id).size());
        assertTrue(texts(chat).indexOf("are you there?") < texts(chat).indexOf("yes"));
    }

    @Test
    public void theMenuRepliesWithAQuoteThenWithdrawsAndDeletes() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        // Reply: the quoted message shows over the input, then in the sent bubble.
        longPress(chat, "hi bob");
        menuItem(R.id.tv_reply).performClick();
        idle();
        // Before sending, the quote bar over the input shows the quoted sender and text joined as
        // Alice: hi bob.
        assertTrue(texts(chat).toString(), texts(chat).contains("Alice: hi bob"));
        ((EditText) chat.findViewById(R.id.message_input)).setText("see above");
        chat.findViewById(R.id.message_send).performClick();
        await("the reply with its quote", () -> texts(chat).contains("see above"));
        // Under the bubble the quote view shows the quoted text and its sender.
        View quoted = quoteOf(chat, "see above").findViewById(R.id.replyTextRoot);
        // The quote view puts the sender, the separator and the text in views of their own, in
        // that order.
        assertEquals(Arrays.asList("Alice", ": ", "hi bob"), texts(quoted, new ArrayList<>()));
        assertEquals(View.GONE, chat.findViewById(R.id.message_reply_bar).getVisibility());
        // The server records a reply as its text, an arrow and the quoted text, as the third
        // message after setUp's two.
        assertEquals("see above <- hi bob", im.textsBetween(me.id, bob.id).get(2));
        // A tap on the quote shows its whole text.
        quoted.performClick();
        Intent whole = shadowOf(chat).getNextStartedActivity();
        assertEquals(ViewMsgTextReplyActivity.class.getName(), whole.getComponent().getClassName());
        // The chat screen is the last one opened; it is paused while the quote screen, built
        // outside open, is in front.
        ActivityController<? extends Activity> chatScreen = opened.get(opened.size() - 1);
        chatScreen.pause();
        ActivityController<ViewMsgTextReplyActivity> quote = Robolectric.buildActivity(ViewMsgTextReplyActivity.class, whole).setup();
        assertTrue(texts(quote.get()).contains("hi bob"));
        quote.get().findViewById(R.id.replyCancelIv).performClick();
        assertTrue(quote.get().isFinishing());
        // The quote screen is not in opened, so it is torn down here before the chat screen
        // resumes.
        quote.pause().stop().destroy();
        chatScreen.resume();

        // Withdraw an own message: it goes, with the reply quoting it, on the server and on screen.
        longPress(chat, "hi bob");
        menuItem(R.id.tv_withdraw).performClick();
        // Withdrawing hi bob also removes the reply that quotes it, so both texts must leave the
        // list.
        await("the withdrawn message leaves the list", () -> !texts(chat).contains("hi bob") && !texts(chat).contains("see above"));
        assertEquals(Arrays.asList("hello alice"), im.textsBetween(me.id, bob.id));

        // Delete bob's message for oneself: gone from the list and from the history the server gives.
        longPress(chat, "hello alice");
        // Withdraw is hidden for bob's message; only one's own messages offer it.
        assertEquals(View.GONE, menuItem(R.id.tv_withdraw).getVisibility());
        menuItem(R.id.tv_delete).performClick();
        await("the deleted message leaves the list", () -> !texts(chat).contains("hello alice"));
        chatScreen.pause();
        // A second chat screen, opened with bob's uid, loads the history anew from the server.
        P2PSessionActivity again = open(P2PSessionActivity.class, new Intent().putExtra("uid", String.valueOf(bob.id)));
        idle();
        // The fragment and its chatManager come after setup, so both are checked for null before
        // the texts are read.
        await("the reopened chat's history", () -> chatFragment(again) != null && chatFragment(again).chatManager != null && texts(again).contains("Bob"));
        idle();
        assertTrue(texts(again).toString(), !texts(again).contains("hello alice"));
        // The server still has bob's message, so the delete only hid it for alice.
        assertEquals(Arrays.asList("hello alice"), im.textsBetween(me.id, bob.id));
        // The reopened screen is dropped from opened and destroyed, and the first chat screen
        // resumes.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        chatScreen.resume();
    }

    @Test
    public void aReplyQuotingAPictureShowsItsPictureThatATapOpens() throws Exception {
        // The server serves these bytes at /media/sea.png as image/png, so the app can fetch the
        // picture.
        stubs.server.MediaApi.of(server.state()).putFile("/media/sea.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg=="), "image/png");
        String url = server.baseUrl() + "/media/sea.png";
        // The payload gives the picture's url and cover url, with a cover width of 4 and height of
        // 3.
        Map<String, Object> picture = new java.util.HashMap<>(Map.of("url", url, "coverurl", url, "coverwidth", 4, "coverheight", 3));
        im.sendPayload(bob.id, me.id, 6, "[图片]", "ic", picture);
        P2PSessionActivity chat = openBobsChat();
        await("bob's picture", () -> chat.findViewById(R.id.msgImageView) != null);
        ((View) chat.findViewById(R.id.msgImageView).getParent()).performLongClick();
        idle();
        menuItem(R.id.tv_reply).performClick();
        ((EditText) chat.findViewById(R.id.message_input)).setText("nice one");
        chat.findViewById(R.id.message_send).performClick();
        List<?> shown = chatFragment(chat).chatManager.messages;
        // Four messages: setUp's two, bob's picture and the reply.
        await("the reply", () -> shown.size() == 4);
        // Position 3 is scrolled into view so that its row, with the quote view, is laid out.
        chatFragment(chat).chatManager.listView.scrollToPosition(3);
        idle();
        // On the server the reply quotes the picture by its summary, [图片].
        assertEquals("nice one <- [图片]", im.textsBetween(me.id, bob.id).get(3));

        // The quote view shows the picture (not a text) under Bob's name; a tap shows it full screen.
        View quote = quoteOf(chat, "nice one");
        assertEquals(View.GONE, quote.findViewById(R.id.replyTextRoot).getVisibility());
        View root = quote.findViewById(R.id.replyImgRoot);
        assertEquals(Arrays.asList("Bob", ": "), texts(root, new ArrayList<>()));
        android.widget.ImageView cover = root.findViewById(R.id.replyItemImgIv);
        // The cover is fetched from the server, so the wait ends once a bitmap drawable has been
        // set.
        await("the picture's cover", () -> cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        root.performClick();
        idle();
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The full-screen preview is the latest dialog, and its decor view must hold an image view
        // of the type checked.
        assertNotNull(findType(preview.getWindow().getDecorView(), com.oblaria.androidutils.widget.imageview.TmdImageView.class));
    }

    /** The quote view of the row that shows the text. */
    static View quoteOf(Activity activity, String text) {
        View row = find(activity.findViewById(R.id.messageListView), text);
        // Climbs from the text view to the nearest ancestor that holds a reply view, which is the
        // message's row.
        while (row.findViewById(R.id.message_item_reply) == null) {
            row = (View) row.getParent();
        }
        View quote = row.findViewById(R.id.message_item_reply);
        assertEquals(View.VISIBLE, quote.getVisibility());
        return quote;
    }

    @Test
    public void theMenuCopiesATextAndPinsItOverTheList() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        longPress(chat, "hello alice");
        menuItem(R.id.tv_copy).performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts the message text in the first item of the primary clip.
        assertEquals("hello alice", cm.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(chat, "hello alice");
        TextView top = (TextView) menuItem(R.id.tv_top);
        // The pin item reads 置顶 while the message is not pinned and 取消置顶 once it is.
        assertEquals("置顶", top.getText().toString());
        top.performClick();
        // The server keeps pins per user and chat link, so the check uses the chat's chatLinkId.
        await("the pin on the server", () -> im.pinnedTexts(me.id, chat.chatLinkId).equals(Arrays.asList("hello alice")));

        // The pinned message shows over the list; a tap lists the pinned messages.
        View topBar = chat.findViewById(R.id.msgTopRoot);
        await("the pinned bar", () -> topBar.getVisibility() == View.VISIBLE);
        assertEquals("hello alice", ((TextView) chat.findViewById(R.id.msgTopText)).getText().toString());
        topBar.performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog lists the pinned messages; its texts are gathered from its own decor view.
        assertTrue(texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains("hello alice"));
        dialog.dismiss();

        // Unpinned, the bar goes.
        longPress(chat, "hello alice");
        TextView unpin = (TextView) menuItem(R.id.tv_top);
        assertEquals("取消置顶", unpin.getText().toString());
        unpin.performClick();
        await("the bar after unpinning", () -> topBar.getVisibility() == View.GONE);
        // Unpinning empties the server's pin list for this chat.
        assertTrue(im.pinnedTexts(me.id, chat.chatLinkId).isEmpty());
    }

    @Test
    public void aScreenshotOfTheChatIsToldToBothSides() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        // A content change on an images URI whose name starts with Screenshot_ is taken as a
        // screenshot and makes the chat send the notice.
        chat.getContentResolver().notifyChange(android.net.Uri.parse("content://media/external/images/media/Screenshot_20261214.png"), null);
        await("the notice of /sys/screenshot", () -> texts(chat).stream().anyMatch(t -> t.endsWith("在聊天中截屏了")));
        // The server stores the notice as the third message: the actor's name followed by 在聊天中截屏了.
        assertEquals("Alice在聊天中截屏了", im.textsBetween(me.id, bob.id).get(2));

        // A new picture that is no screenshot is no news; after leaving the chat neither is one.
        chat.getContentResolver().notifyChange(android.net.Uri.parse("content://media/external/images/media/IMG_1.jpg"), null);
        // Pausing the chat screen counts as leaving it, so the screenshot after this must send
        // nothing.
        opened.get(opened.size() - 1).pause();
        chat.getContentResolver().notifyChange(android.net.Uri.parse("content://media/external/images/media/Screenshot_2.png"), null);
        idle();
        // The sleep and the second idle give any late notice time to reach the server before the
        // count is read.
        Thread.sleep(300);
        idle();
        // The count is still 3, so neither the plain picture nor the screenshot after leaving sent
        // a notice.
        assertEquals(3, im.textsBetween(me.id, bob.id).size());
        // The screen is resumed so that tearDown can take it through its usual pause, stop and
        // destroy.
        opened.get(opened.size() - 1).resume();
    }

    @Test
    public void theInputBarsPickerPutsEmojisInAndSendsGifsThatCanBeCollected() throws InterruptedException {
        String gifUrl = server.baseUrl() + "/gifs/wave.gif";
        // Alice's GIF collection on the server starts with this single GIF.
        ChatApi.of(server.state()).addGif(me.id, gifUrl, 40, 20);
        P2PSessionActivity chat = openBobsChat();
        EditText input = chat.findViewById(R.id.message_input);
        EmoticonPickerView picker = chat.findViewById(R.id.message_emoticon);
        chat.findViewById(R.id.message_emoji).performClick();
        idle();
        assertEquals(View.VISIBLE, picker.getVisibility());

        // Emojis from the app's emoji asset go in at the cursor; the delete key takes one back.
        GridView grid = findType(picker, GridView.class);
        grid.performItemClick(null, 0, 0);
        // Items 0 and 3 of the first grid page put in [微笑] and [赞], in the order tapped.
        grid.performItemClick(null, 3, 3);
        assertEquals("[微笑][赞]", input.getText().toString());
        // The delete key removes the whole last tag, [赞], not just its last character.
        picker.findViewById(R.id.emoji_delete_iv).performClick();
        assertEquals("[微笑]", input.getText().toString());
        chat.findViewById(R.id.message_send).performClick();
        // The emoji text goes out as typed, with its tags.
        await("the emoji text sent", () -> im.textsBetween(me.id, bob.id).contains("[微笑]"));

        // The GIF tab lists the user's collection (/gif/list); a tap sends the GIF.
        picker.findViewById(R.id.emoji_gif_iv).performClick();
        idle();
        RecyclerView gifs = findType(picker, RecyclerView.class);
        // The GIF tab's list holds the my-GIFs tile at position 0 and the one collected GIF at 1,
        // so 2 items.
        await("the collection of /gif/list after the my-GIFs tile", () -> gifs.getAdapter().getItemCount() == 2);
        idle();
        gifs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The server renders a GIF message as [GIF] followed by its url.
        await("the GIF sent", () -> im.textsBetween(me.id, bob.id).contains("[GIF] " + gifUrl));

        // Bob's GIF can be added to one's own collection from the message menu.
        String bobsGif = server.baseUrl() + "/gifs/bob.gif";
        im.sendGif(bob.id, me.id, bobsGif, 40, 20, null);
        // Five messages: setUp's two, the emoji text, alice's GIF and bob's.
        await("bob's GIF in the list", () -> chatFragment(chat).chatManager.messages.size() == 5);
        // The emoji button toggles the picker, so this second tap hides it before the list is
        // used.
        chat.findViewById(R.id.message_emoji).performClick();
        RecyclerView list = chatFragment(chat).chatManager.listView;
        list.scrollToPosition(4);
        idle();
        assertEquals(View.GONE, picker.getVisibility());
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        ((ViewGroup) row.findViewById(R.id.message_item_content)).getChildAt(0).performLongClick();
        idle();
        menuItem(R.id.tv_add_gif).performClick();
        // The newly collected GIF is put before the one already there.
        await("the collected GIF", () -> ChatApi.of(server.state()).gifUrls(me.id).equals(Arrays.asList(bobsGif, gifUrl)));
    }

    @Test
    public void theChatInfoPinsMutesAndClearsTheHistory() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        // The title bar's more button starts the chat info screen.
        chat.titleBar.getMoreBtn().performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(P2PSessionInfoActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> chatScreen = opened.get(opened.size() - 1);
        chatScreen.pause();
        P2PSessionInfoActivity info = open(P2PSessionInfoActivity.class, next);
        await("the chat of /chat/list", () -> texts(info).contains("Bob"));
        // The info screen loads the chat from /chat/list and offers 清空聊天记录, which layoutOne
        // triggers further down.
        assertTrue(texts(info).toString(), texts(info).contains("清空聊天记录"));
        // 投诉: the complaint about the chat reaches the server, then the toast.
        info.binding.layoutFour.performClick();
        await("the complaint's toast", () -> "已收到您的投诉".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The server logs one complaint from alice, formed as 1: followed by bob's id.
        assertEquals(Arrays.asList("1:" + bob.id), ChatApi.of(server.state()).complaints(me.id));
        // Both switches start off.
        assertTrue(!info.binding.switchOne.isChecked() && !info.binding.switchTwo.isChecked());

        info.binding.switchOne.performClick();
        info.binding.switchTwo.performClick();
        // chatFlags gives the pin and mute flags of alice's chat with bob; both are 1 after the
        // two switches.
        await("pinned and muted on the server", () -> Arrays.equals(new int[]{1, 1}, im.chatFlags(me.id, bob.id)));
        // The pin reaches the stored chat list through the 700 notice (oper 21).
        await("the stored chat pinned", () -> ChatListStore.findById(chat.chatLinkId).getUnreadCount() == 1);

        info.binding.layoutOne.performClick();
        // Clearing the history also empties the message list of the chat screen still open
        // underneath.
        await("the chat screen's list emptied", () -> chatFragment(chat).chatManager.messages.isEmpty());
        // The info screen is destroyed and dropped from opened before the chat screen resumes.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        chatScreen.resume();
        assertTrue(!texts(chat).contains("hello alice"));
        // Cleared for oneself only: the server keeps the messages for bob.
        assertEquals(2, im.textsBetween(me.id, bob.id).size());
    }

    // ---- helpers ----

    /** Bob's own client on the socket: its handshake made, it reads what the server pushes. */
    private java.io.DataInputStream bobsSocket(java.util.List<java.net.Socket> keep) throws Exception {
        java.net.Socket socket = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), im.port());
        // The read timeout makes a notice that never comes fail after 10 seconds instead of
        // blocking the test.
        socket.setSoTimeout(10000);
        // The socket goes into keep so the test can close it when it is done.
        keep.add(socket);
        // This handshake matches the one in aChatOpensFromTheChatsTabWithItsHistory; the server's
        // reply stays in the stream for nextNotice to skip.
        byte[] hello = ("{\"token\":\"" + server.state().openSession(bob) + "\"}").getBytes("UTF-8");
        java.io.DataOutputStream out = new java.io.DataOutputStream(socket.getOutputStream());
        out.writeShort(1);
        out.writeInt(hello.length);
        out.write(hello);
        out.flush();
        return new java.io.DataInputStream(socket.getInputStream());
    }

    /** The next notice of this command whose body holds the text. */
    private static String nextNotice(java.io.DataInputStream in, int command, String text) throws Exception {
        // Reads one frame at a time: a short command, an int length and that many body bytes. Any
        // frame whose command or body does not match is dropped.
        while (true) {
            short cmd = in.readShort();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            String json = new String(body, "UTF-8");
            // A match returns the whole JSON body; a stream that closes ends the loop by throwing
            // from the blocking reads.
            if (cmd == command && json.contains(text)) return json;
        }
    }

    @Test
    public void aPickedPhotoAndAFileGoUpAndShowInBothChats() throws Exception {
        // Every socket opened for bob goes in here and is closed at the end.
        List<java.net.Socket> keep = new ArrayList<>();
        java.io.DataInputStream bobsClient = bobsSocket(keep);
        P2PSessionActivity chat = openBobsChat();
        // The input bar's "+" opens the panel of the chat's actions: album, shoot, file, calls, card.
        chat.findViewById(R.id.message_more).performClick();
        View panel = chat.findViewById(R.id.message_actions);
        assertEquals(View.VISIBLE, panel.getVisibility());
        idle();
        GridView grid = findType(panel, GridView.class);
        // The + panel's grid holds 7 actions; item 0 opens the album and item 2 the file picker.
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        albumOpened(chat);

        // The album (a stand-in) hands back the photo picked.
        java.io.File photo = new java.io.File(chat.getCacheDir(), "sea.png");
        java.nio.file.Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg=="));
        ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> picked = new ArrayList<>();
        picked.add(new com.huantansheng.easyphotos.models.album.entity.Photo(photo.getPath()));
        // Request code 2 with RESULT_OK and the photo list under keyOfEasyPhotosResult is the
        // album result the fragment handles.
        chatFragment(chat).onActivityResult(2, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        stubs.server.UploadApi uploads = stubs.server.UploadApi.of(server.state());
        // An upload counts as done once the server's record has its mid.
        await("the upload stored", () -> uploads.uploads.size() == 1 && uploads.uploads.get(0).get("mid") != null);
        Map<String, Object> stored = uploads.uploads.get(0);
        // The upload record keeps the file's name and a width of 4.
        assertEquals("sea.png", stored.get("filename"));
        assertEquals(4, stored.get("width"));
        // The photo adds [图片] to the server's texts after setUp's two.
        assertEquals(Arrays.asList("hello alice", "hi bob", "[图片]"), im.textsBetween(me.id, bob.id));
        // Bob's client gets the 603 notice with the picture; Alice's list shows it as a picture.
        String notice = nextNotice(bobsClient, 603, "\"ct\":6");
        // Bob's notice carries the url the upload was stored under.
        assertTrue(notice, notice.contains((String) stored.get("url")));
        List<?> shown = chatFragment(chat).chatManager.messages;
        // The newest message in alice's list must be an image whose payload url is that same
        // stored url.
        await("the picture in the list", () -> {
            app.session.message.model.ChatMessage last = (app.session.message.model.ChatMessage) shown.get(shown.size() - 1);
            return last.getMsgType() == app.session.message.kind.ChatMsgKind.image
                    && stored.get("url").equals(((com.oblaria.imclient.model.body.wx.msg.InnerMsgImage) last.getPayload()).url);
        });
        assertEquals(3, shown.size());
        // The + button toggles the panel. It is closed here so the list can show the picture, then
        // opened again below for the file action.
        chat.findViewById(R.id.message_more).performClick();
        chatFragment(chat).chatManager.listView.scrollToPosition(2);
        idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.msgImageView).getVisibility());
        chat.findViewById(R.id.message_more).performClick();
        idle();

        // A file: the system's picker (request 2020) returns it, it goes up and shows by its name.
        java.io.File notes = new java.io.File(chat.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "minutes".getBytes("UTF-8"));
        // Item 2 starts the system picker for a result.
        grid.performItemClick(null, 2, 2);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker's result is delivered with a file URI for notes.txt.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(notes)));
        await("the file stored", () -> uploads.uploads.size() == 2 && uploads.uploads.get(1).get("mid") != null);
        // notes.txt holds the 7 bytes of minutes, and that is the size the server records.
        assertEquals(7, uploads.uploads.get(1).get("size"));
        String fileNotice = nextNotice(bobsClient, 603, "\"ct\":3");
        assertTrue(fileNotice, fileNotice.contains("notes.txt"));
        await("the file in the list", () -> shown.size() == 4 && ((app.session.message.model.ChatMessage) shown.get(3)).getMsgType() == app.session.message.kind.ChatMsgKind.file);
        chatFragment(chat).chatManager.listView.scrollToPosition(3);
        idle();
        // The file row labels 7 bytes as 0 KB.
        assertTrue(texts(chat).toString(), texts(chat).contains("[文件] notes.txt (0 KB)"));
        for (java.net.Socket socket : keep) socket.close();
    }

    @Test
    public void aPhotoThatFailedToGoUpIsSentAgainOrDeletedFromItsDialog() throws Exception {
        P2PSessionActivity chat = openBobsChat();
        chat.findViewById(R.id.message_more).performClick();
        idle();
        GridView grid = findType(chat.findViewById(R.id.message_actions), GridView.class);
        // The panel is closed again; the grid reference is kept, and its item click still starts
        // the album.
        chat.findViewById(R.id.message_more).performClick();
        grid.performItemClick(null, 0, 0);
        albumOpened(chat);
        // The photo picked is not there (yet): its upload fails and the row offers retry or delete.
        java.io.File photo = new java.io.File(chat.getCacheDir(), "later.png");
        ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> picked = new ArrayList<>();
        picked.add(new com.huantansheng.easyphotos.models.album.entity.Photo(photo.getPath()));
        chatFragment(chat).onActivityResult(2, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        List<?> shown = chatFragment(chat).chatManager.messages;
        // An upload status of 2 on the image payload marks the failed upload, which the row offers
        // to retry or delete.
        await("the failed upload", () -> shown.size() == 3 && ((com.oblaria.imclient.model.body.wx.msg.InnerMsgImage)
                ((app.session.message.model.ChatMessage) shown.get(2)).getPayload()).uploadStatus == 2);
        // The file is written only after the failure, so the retry finds it and succeeds.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        chatFragment(chat).chatManager.listView.scrollToPosition(2);
        idle();
        ((View) chat.findViewById(R.id.msgImageView).getParent()).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_local_retry).performClick();
        stubs.server.UploadApi uploads = stubs.server.UploadApi.of(server.state());
        await("sent again", () -> uploads.uploads.size() == 1 && uploads.uploads.get(0).get("mid") != null);
        // The retried photo goes out once, as [图片].
        assertEquals(Arrays.asList("hello alice", "hi bob", "[图片]"), im.textsBetween(me.id, bob.id));

        // Another that failed is deleted: gone from the list, nothing sent.
        java.io.File gone = new java.io.File(chat.getCacheDir(), "gone.png");
        // gone.png is never written, so this upload fails and stays failed.
        picked.set(0, new com.huantansheng.easyphotos.models.album.entity.Photo(gone.getPath()));
        grid.performItemClick(null, 0, 0);
        albumOpened(chat);
        chatFragment(chat).onActivityResult(2, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        await("the second failed upload", () -> shown.size() == 4 && ((com.oblaria.imclient.model.body.wx.msg.InnerMsgImage)
                ((app.session.message.model.ChatMessage) shown.get(3)).getPayload()).uploadStatus == 2);
        chatFragment(chat).chatManager.listView.scrollToPosition(3);
        idle();
        RecyclerView list = chatFragment(chat).chatManager.listView;
        // The adapter counts its header rows, so message 3 sits that many positions further down.
        View failed = list.findViewHolderForAdapterPosition(3 + chatFragment(chat).chatManager.adapter.getHeaderLayoutCount()).itemView.findViewById(R.id.msgImageView);
        ((View) failed.getParent()).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_delete).performClick();
        idle();
        // Delete drops the failed message locally: 3 messages remain, and the server still has
        // only the one upload.
        assertEquals(3, shown.size());
        assertEquals(1, uploads.uploads.size());
    }

    @Test
    public void aMixedMessageFromTheFriendShowsItsTextAndPictures() throws Exception {
        // Bob's picture and video (its cover a picture), served by the stand-in, with a text as one message.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==");
        List<Map<String, Object>> files = new ArrayList<>();
        for (int ct : new int[]{6, 5}) {
            // putFile returns a path that is appended to the server's base url; the two files get
            // content types 6 and 5, in that order.
            String url = server.baseUrl() + stubs.server.MediaApi.of(server.state()).putFile("/bob/" + ct + ".png", png, "image/png");
            files.add(new java.util.LinkedHashMap<>(Map.of("url", url, "coverurl", url, "contenttype", ct)));
        }
        // Bob sends the text and both files as one message.
        im.sendMedia(bob.id, me.id, "our trip", files);
        // It comes with the history, under Bob's name: its text under its two pictures.
        P2PSessionActivity chat = openBobsChat("our trip");
        assertEquals("Bob", texts(chat).get(texts(chat).indexOf("our trip") - 1));
        RecyclerView cells = chat.findViewById(R.id.mImRecycler);
        // Both cells of the bubble's inner list must be bound before they are checked.
        await("both cells", () -> cells.getAdapter().getItemCount() == 2 && cells.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) {
            View cell = cells.findViewHolderForAdapterPosition(i).itemView;
            android.widget.ImageView picture = cell.findViewById(R.id.msgImageView);
            await("the picture fetched", () -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            // The video flag shows only on the second cell, the file with content type 5.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.videoFlagIV).getVisibility());
        }
        // A cell's upload status hears its file's progress while attached, again after a re-attach;
        // one never attached is not kept by the bus.
        com.base.chat.widget.UploadStatusLayout status = findType(cells.findViewHolderForAdapterPosition(0).itemView, com.base.chat.widget.UploadStatusLayout.class);
        ViewGroup cell = (ViewGroup) status.getParent();
        // Removing and adding the status view detaches and re-attaches it, and it must still be
        // listening to the bus afterwards.
        cell.removeView(status);
        cell.addView(status);
        // Marking the file failed and posting its progress event must show the failed icon on the
        // re-attached view.
        status.fileInfo.uploadStatus = 2;
        AppHub.getInstance().getEventBus().post(new app.core.hub.event.UploadFileProgressEvent(status.fileInfo));
        assertEquals(View.VISIBLE, status.failedIcon.getVisibility());
        // A status view that was only constructed, never attached, is not registered with the bus.
        assertTrue(!AppHub.getInstance().getEventBus().isRegistered(new com.base.chat.widget.UploadStatusLayout(chat)));
        // One sent while the chat is open comes with its notice.
        im.sendMedia(bob.id, me.id, "and more", files.subList(0, 1));
        // Four messages now: setUp's two, the trip message and this one.
        await("the notice's message", () -> chatFragment(chat).chatManager.messages.size() == 4);
        chatFragment(chat).chatManager.listView.scrollToPosition(3);
        await("its text", () -> texts(chat).contains("and more"));
    }

    @Test
    public void aVoiceMessagePlaysOnATapAndStopsOnTheNext() throws Exception {
        String url = server.baseUrl() + "/media/bob.mp3";
        // The media player shadow gets a 3000 ms duration for this url, so playback can start
        // without real audio.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // A voice message of 3 seconds, which the bubble labels [语音] 3".
        im.sendPayload(bob.id, me.id, 4, "[语音]", "ac", new java.util.HashMap<>(Map.of("url", url, "seconds", 3)));
        P2PSessionActivity chat = openBobsChat("[语音] 3\"");
        View bubble = (View) find(chat.findViewById(R.id.messageListView), "[语音] 3\"").getParent();
        bubble.performClick();
        await("it plays", () -> texts(chat).contains("[语音] 3\" 播放中"));
        bubble.performClick();
        // texts compares whole strings, so the plain label coming back, without 播放中, means
        // playback stopped.
        await("it stops", () -> texts(chat).contains("[语音] 3\""));
    }

    /** The album action opens its picker off the main thread; it then knows the chat is one-to-one. */
    static void albumOpened(P2PSessionActivity chat) throws InterruptedException {
        await("the album opened", () -> !((app.session.action.type.PhotoAlbumAction) chatFragment(chat).actions.get(0)).groupSession);
    }

    /** A long press on the bubble of the list that shows the text. */
    static void longPress(Activity activity, String text) throws InterruptedException {
        View view = find(activity.findViewById(R.id.messageListView), text);
        assertNotNull(text, view);
        ((View) view.getParent()).performLongClick();
        idle();
    }

    /** An item of the message menu that is showing. */
    static View menuItem(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The item is looked up in the latest dialog, which must be showing.
        assertTrue("the menu shows", dialog != null && dialog.isShowing());
        return dialog.findViewById(id);
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup takes the activity through create, start and resume, and the controller is kept so
        // that tearDown can destroy it.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static P2PChatFragment chatFragment(P2PSessionActivity chat) {
        // findFragmentById returns null while no fragment is in that container.
        return (P2PChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.p2p_session_container);
    }

    public static List<String> texts(Activity activity) {
        // Starts from the activity window's decor view, so dialogs, which have windows of their
        // own, are not included.
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The texts of the visible text views under the view, in layout order; edits left out (unlike Helpers.texts), so a sent text counts only once it shows in the list. */
    public static List<String> texts(View view, List<String> out) {
        // A view that is gone or invisible hides its whole subtree from the result.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Text views with empty text add nothing.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are visited depth first in index order, which gives the layout order that the
        // index-based assertions rely on.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
