/*
 * Drives the app's search, card-sharing, message-forwarding and GIF-manager screens under
 * Robolectric against an in-process ChatServer whose ServerState holds three users, two
 * friendships and one group, all built in setUp before Alice logs in. Each test moves from screen
 * to screen by taking the Intent the previous screen started (through next) and opening it with
 * AppStartTest.open, then clicks views and checks either the texts on screen or the messages
 * ImSocketServer recorded between two users. Results from pickers started for a result are handed
 * back to the chat by hand with receiveResult, and confirm taps the positive button of the latest
 * dialog. tearDown closes the activities, the socket and the server so that no test inherits
 * another's connection.
 */
package com.base.chat.feature.share;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.findType;
import static com.base.chat.Helpers.fragment;
import static com.base.chat.Helpers.idle;
import static com.base.chat.Helpers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.AppStartTest;
import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.home.group.GroupActivity;
import com.base.chat.feature.group.card.GroupCardActivity;
import com.base.chat.feature.search.curr.SearchActivity;
import com.base.chat.feature.session.gif.GifManagerActivity;
import com.base.chat.widget.emotion.EmoticonPickerView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.base.chat.feature.session.P2PChatTest;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.base.chat.feature.share.friend.ShareFriendActivity;
import com.base.chat.feature.share.group.ShareGroupActivity;
import com.base.chat.feature.share.msg.ShareMsgActivity;
import com.base.chat.feature.share.msg.feature.recent.FavoriteListHeader;
import com.base.chat.feature.user.detail.UserDetailActivity;
import com.base.chat.feature.user.selectfriend.SelectFriendActivity;
import com.base.chat.widget.titlebar.HomeTitleBar;
import com.oblaria.httpclient.model.request.LoginReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.LoginResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.base.chat.feature.home.group.GroupFragment;
import app.chat.ChatManager;
import app.home.popup.FriendOperWindow;
import h.a.b.n.contacts.view.ContactsFragment;
import im.socket.AppHub;
import lib.app.chat.feature.main.tab.MainTab;
import app.http.config.AppConfig;
import app.store.CurrUserStore;
import stubs.server.ChatApi;
import stubs.server.ChatServer;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * Search my contacts, share a contact or group card, forward a message and my GIFs, for a
 * logged-in user against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2PChatTest.ShadowXml.class)
public class SearchShareTest {
    /**
     * Started anew in each setUp and stopped in tearDown; its baseUrl is given to AppConfig so
     * that the app's HTTP requests reach it.
     */
    private ChatServer server;
    /**
     * The server's data: tests add users, friendships and GIFs to it directly and read back
     * through ChatApi what the app changed.
     */
    private ServerState state;
    /**
     * Built over the same state; tests use it to create the group, to inject incoming messages and
     * to read the texts sent between two users.
     */
    private ImSocketServer im;
    /**
     * me is Alice, the user who logs in; Bob and Carol are both her friends, and only Carol is in
     * the club with her.
     */
    private User me, bob, carol;
    /**
     * Id of the group created with Alice and Carol as members.
     */
    private long club;

    /**
     * Order matters: the base URL is set before any request, the users exist before the log-in,
     * and the profile is fetched only after the log-in finished, then saved into CurrUserStore so
     * screens know the current user.
     */
    @Before
    public void setUp() throws InterruptedException {
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        state = server.state();
        im = ImSocketServer.of(state);
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        carol = state.createUser("carol", "Carol", ServerState.pwdHash("carol", "secret"), 1);
        HomeApi.of(state).makeFriends(me.id, bob.id);
        HomeApi.of(state).makeFriends(me.id, carol.id);
        club = im.createGroup("Book club", me.id, carol.id);
        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        await("the log-in", () -> login.done);
        // Fails here on a bad log-in, rather than later in a test on missing user data.
        assertEquals(null, login.error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        await("my profile", () -> curr.done);
        // Uses curr.data once the profile request has finished.
        CurrUserStore.saveFromResponse(curr.data);
    }

    /**
     * Activities are closed first, then the socket and ChatManager, and the server last.
     */
    @After
    public void tearDown() {
        AppStartTest.closeAll();
        AppHub.getInstance().disconnect();
        ChatManager.close();
        server.stop();
    }

    /**
     * The keyword "bo" matches Bob and the group "Book club" but not Carol.
     */
    @Test
    public void theTitleBarsSearchFindsFriendsAndGroupsAndOpensAProfile() throws InterruptedException {
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        HomeTitleBar titleBar = fragment(main, ChatFragment.class).getView().findViewById(com.chat.app.R.id.homeTitleBar);
        titleBar.findViewById(com.chat.app.R.id.iv_search).performClick();
        SearchActivity search = AppStartTest.open(SearchActivity.class, next(main, SearchActivity.class));

        EditText input = search.findViewById(com.chat.client.R.id.et_input);
        // Appends one character at a time with idle(5) in between, so each text change is handled
        // as a user's typing would be, not as one setText.
        for (char c : "bo".toCharArray()) {
            input.append(String.valueOf(c));
            idle(5);
        }
        // Waits for the group, and then reads the texts once so that Bob's presence and Carol's
        // absence are checked against the same screen.
        await("the results of the all tab", () -> texts(search.getWindow().getDecorView()).contains("Book club"));
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), !shown.contains("Carol"));

        // The row that handles the click is two levels above the text view showing the name.
        View bobsRow = (View) find(search.getWindow().getDecorView(), "Bob").getParent().getParent();
        bobsRow.performClick();
        Intent profile = next(search, UserDetailActivity.class);
        // Takes the first extra of the profile intent, whatever its key, and compares both sides
        // as strings, so the check holds whether the id was put as a number or a string.
        assertEquals(String.valueOf(bob.id), String.valueOf(profile.getExtras().get(profile.getExtras().keySet().iterator().next())));

        // An empty keyword shows no results.
        input.setText("");
        // idle(5) lets the cleared keyword reach the list before the check.
        idle(5);
        assertTrue(!texts(search.getWindow().getDecorView()).contains("Bob"));
    }

    /**
     * Long-press on Bob in the contacts list opens the FriendOperWindow popup, whose share entry
     * starts the friend picker.
     */
    @Test
    public void theFriendMenuSharesAFriendsCardWithAFriendFoundBySearch() throws InterruptedException {
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        android.widget.ListView list = fragment(main, ContactsFragment.class).binding.listView;
        await("the friends", () -> texts(list).contains("Carol"));
        // Bob's adapter position: the list's header views come first, then Bob's row one further
        // on; with two headers the position is 3.
        int bobRow = list.getHeaderViewsCount() + 1;
        // ListView children are only the visible rows, so the child index is the adapter position
        // minus the first visible position; onItemLongClick returns true when it handled the
        // press.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(bobRow - list.getFirstVisiblePosition()), bobRow, 0));
        // The latest popup is cast to FriendOperWindow to reach its shareOtherView field.
        FriendOperWindow menu = (FriendOperWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.shareOtherView.performClick();
        ShareFriendActivity share = AppStartTest.open(ShareFriendActivity.class, next(main, ShareFriendActivity.class));

        // "car" matches only Carol in the picker's search results.
        share.binding.editText.setText("car");
        await("Carol found", () -> texts(share.resultFragment.getView()).contains("Carol"));
        ((View) find(share.resultFragment.getView(), "Carol").getParent()).performClick();
        // The dialog's positive button must carry this label; confirm asserts it before tapping.
        confirm("发送名片");
        // The card message to Carol names Bob, the friend whose card was shared.
        await("the card in Carol's chat", () -> im.textsBetween(me.id, carol.id).contains("[名片] Bob"));
        await("the screen closes", share::isFinishing);
    }

    /**
     * Long-press on the group in the group list, its popup's share entry, then a friend found by
     * search receives the group's card.
     */
    @Test
    public void theGroupMenuSharesTheGroupsCardWithAFriend() throws InterruptedException {
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.CONTACTS.tabIndex, false);
        // The group entry in the contacts list starts GroupActivity.
        fragment(main, ContactsFragment.class).binding.listView.findViewById(com.chat.app.R.id.tv_group).performClick();
        GroupActivity groups = AppStartTest.open(GroupActivity.class, next(main, GroupActivity.class));
        // The screen's first fragment is the group list page.
        GroupFragment page = (GroupFragment) groups.getSupportFragmentManager().getFragments().get(0);
        await("the groups", () -> texts(page.recyclerView).contains("Book club"));
        // The first data row sits right after the adapter's header layouts, so its position equals
        // getHeaderLayoutCount().
        page.recyclerView.findViewHolderForAdapterPosition(page.presenter.adapter.getHeaderLayoutCount()).itemView.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.chat.app.R.id.tv_shareGroup).performClick();
        // The share screen starts only after a request to the server, so this waits for a started
        // activity instead of reading it at once.
        await("the server allows the card", () -> shadowOf(groups).peekNextStartedActivity() != null);
        ShareGroupActivity share = AppStartTest.open(ShareGroupActivity.class, next(groups, ShareGroupActivity.class));

        // "bo" matches Bob among the friends.
        share.binding.searchInput.setText("bo");
        await("Bob found", () -> texts(share.searchFragment.getView()).contains("Bob"));
        ((View) find(share.searchFragment.getView(), "Bob").getParent()).performClick();
        confirm("发送名片");
        await("the card in Bob's chat", () -> im.textsBetween(me.id, bob.id).contains("[名片] Book club"));
        await("the screen closes", share::isFinishing);
    }

    /**
     * In a one-to-one chat the card action is cell 5 of the "+" panel's grid; the friend picked by
     * search gets sent as a card.
     */
    @Test
    public void theChatsCardActionSendsTheCardOfAFriendPickedBySearch() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        SelectFriendActivity picker = openCardPicker(chat, 5);
        View page = picker.getWindow().getDecorView();
        await("my friends", () -> texts(page).containsAll(List.of("Bob", "Carol")));

        ((EditText) picker.findViewById(com.chat.client.R.id.et_input)).setText("car");
        // Bob disappearing shows the full friend list has been replaced by the search results.
        await("the friends found", () -> !texts(page).contains("Bob"));
        // Exactly a section letter and Carol remain in the results fragment.
        assertEquals("[C, Carol]", texts(picker.presenter.fragment.getView()).toString());
        sendCard(chat, picker, "Carol");
        await("Carol's card in Bob's chat", () -> im.textsBetween(me.id, bob.id).contains("[名片] Carol"));
        // The chat screen labels the card with a different text than the one the server recorded.
        await("and in the chat screen", () -> texts(chat.getWindow().getDecorView()).contains("[个人名片] Carol"));
        // A tap on the card opens Carol's profile.
        ((View) find(chat.findViewById(com.chat.client.R.id.messageListView), "[个人名片] Carol").getParent()).performClick();
        // getNextStartedActivity takes the profile intent the card's tap started; its userId extra
        // is Carol's id as a string.
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(carol.id), profile.getStringExtra("userId"));
    }

    /**
     * In a one-to-one chat the group card action is cell 6; the group picker returns its result to
     * the chat.
     */
    @Test
    public void theGroupCardActionSendsTheCardOfAGroupPickedInTheGroupPicker() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        chat.findViewById(com.chat.app.R.id.message_more).performClick();
        idle(2);
        // performItemClick takes no view here; position and id are both the cell number.
        findType(chat.findViewById(com.chat.app.R.id.message_actions), android.widget.GridView.class).performItemClick(null, 6, 6);
        // Kept so that the picker's result can be given back against the same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        GroupCardActivity picker = AppStartTest.open(GroupCardActivity.class, pick.intent);
        await("my groups", () -> texts(picker.getWindow().getDecorView()).contains("Book club"));
        View row = find(picker.getWindow().getDecorView(), "Book club");
        // Climbs from the text view to the RecyclerView's direct child, the item view whose click
        // the adapter handles.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The card dialog shows only after a check of the group, so this waits for it instead of
        // calling confirm at once.
        await("the card dialog after the group's check", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("发送名片");
        // The picker finishes as soon as the send is confirmed.
        assertTrue(picker.isFinishing());
        // Robolectric does not carry a finished activity's result back by itself, so the picker's
        // code and intent are passed to the chat here.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await("the club's card in Bob's chat", () -> texts(chat.getWindow().getDecorView()).contains("[群名片] Book club"));
    }

    /**
     * In a group chat the card action is cell 3; the card goes to the group, not to the friend
     * whose card it is.
     */
    @Test
    public void inAGroupChatTheCardGoesToTheGroup() throws InterruptedException {
        // Carol's message puts the club into Alice's chat list and gives its chat a history to
        // wait for.
        im.sendGroupText(carol.id, club, "hi club");
        ChatManager.connect();
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        await("the club's chat", () -> texts(chats.getView()).contains("Book club"));
        ((View) find(chats.getView(), "Book club").getParent()).performClick();
        GroupSessionActivity chat = AppStartTest.open(GroupSessionActivity.class, next(main, GroupSessionActivity.class));
        await("the history", () -> texts(chat.getWindow().getDecorView()).contains("hi club"));

        SelectFriendActivity picker = openCardPicker(chat, 3);
        await("my friends", () -> texts(picker.getWindow().getDecorView()).contains("Bob"));
        sendCard(chat, picker, "Bob");
        await("Bob's card in the club", () -> texts(chat.getWindow().getDecorView()).contains("[个人名片] Bob"));
        // Nothing was sent between Alice and Bob directly: the card went only to the club.
        assertTrue(im.textsBetween(me.id, bob.id).isEmpty());
    }

    /**
     * Long-press on Bob's message opens the message menu; its forward entry starts the forward
     * screen, where Bob's recent chat is picked.
     */
    @Test
    public void theMessageMenuForwardsAMessageToARecentChat() throws InterruptedException {
        P2PSessionActivity chat = openBobsChat();
        ((View) find(chat.findViewById(com.chat.app.R.id.messageListView), "hello alice").getParent()).performLongClick();
        // idle(2) lets the long-press's dialog show before it is read.
        idle(2);
        // The forward entry of the message menu dialog starts ShareMsgActivity.
        ShadowDialog.getLatestDialog().findViewById(com.chat.app.R.id.tv_forward).performClick();
        ShareMsgActivity forward = AppStartTest.open(ShareMsgActivity.class, next(chat, ShareMsgActivity.class));

        await("the recent chats", () -> texts(forward.recentFragment.getView()).contains("Book club"));
        // Alice has no chat with herself: her favourites row does nothing.
        findType(forward.recentFragment.getView(), FavoriteListHeader.class).performClick();
        // The favourites row must not finish the screen.
        assertFalse(forward.isFinishing());
        ((View) find(forward.recentFragment.getView(), "Bob").getParent()).performClick();
        confirm("发送");
        // Bob's chat now holds his own "hello alice" and the forwarded copy, so two texts.
        await("the message forwarded to Bob", () -> im.textsBetween(me.id, bob.id).size() == 2);
        // Both texts are equal: the forwarded copy keeps the original text.
        assertEquals("[hello alice, hello alice]", im.textsBetween(me.id, bob.id).toString());
        await("the screen closes", forward::isFinishing);
    }

    /**
     * One server GIF of 40 by 20 is shown in the picker's GIF tab; its first tile opens the GIF
     * manager, where a GIF is added and the old one deleted.
     */
    @Test
    public void thePickersFirstGifTileOpensMyGifsWhereGifsAreAddedAndDeleted() throws Exception {
        // Width 40 and height 20 are what the sent GIF's row size is checked against at the end.
        ChatApi.of(state).addGif(me.id, server.baseUrl() + "/gifs/wave.gif", 40, 20);
        P2PSessionActivity chat = openBobsChat();
        chat.findViewById(com.chat.app.R.id.message_emoji).performClick();
        idle(2);
        EmoticonPickerView picker = chat.findViewById(com.chat.app.R.id.message_emoticon);
        picker.findViewById(com.chat.app.R.id.emoji_gif_iv).performClick();
        idle(2);
        RecyclerView tiles = findType(picker, RecyclerView.class);
        // Two tiles: the one GIF plus the first tile that opens the manager.
        await("the GIF tab", () -> tiles.getAdapter().getItemCount() == 2);
        idle(2);
        // Position 0 is the tile that starts GifManagerActivity.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        GifManagerActivity gifs = AppStartTest.open(GifManagerActivity.class, next(chat, GifManagerActivity.class));
        // Two entries for the server's one GIF, the same count as the picker's tab.
        await("my GIFs", () -> gifs.adapter.getData().size() == 2);

        // Added from the gallery (a 40x20 GIF): uploaded in one batch.
        java.io.File file = java.io.File.createTempFile("dance", ".gif");
        // Writes a real 40 by 20 image in GIF format, so the upload carries valid content of known
        // size.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "gif", file);
        ArrayList<Photo> picked = new ArrayList<>(List.of(new Photo(file.getPath())));
        // Calls onActivityResult directly with request code 1333 and the picked photo list under
        // the key the manager reads, as if returning from the gallery.
        gifs.onActivityResult(1333, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        // The server holds two GIFs once the upload is done.
        await("the upload", () -> ChatApi.of(state).gifUrls(me.id).size() == 2);
        // The list shows three entries: two GIFs plus the extra entry.
        await("the list reloaded", () -> gifs.adapter.getData().size() == 3);
        // idleFor advances the main looper two seconds so the refresh layout can finish and return
        // to its None state.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("the reload's spinner stops", com.scwang.smart.refresh.layout.constant.RefreshState.None, gifs.binding.refreshLayout.getState());

        // Manage, mark the old one, delete.
        gifs.binding.manageText.performClick();
        idle(2);
        RecyclerView grid = gifs.binding.recyclerView;
        // Position 2 holds the old GIF; the new upload sits before it.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        gifs.binding.deleteText.performClick();
        await("the delete", () -> ChatApi.of(state).gifUrls(me.id).size() == 1);
        // Only the uploaded GIF remains, its URL ending with the temporary file's name.
        assertTrue(ChatApi.of(state).gifUrls(me.id).get(0).toString().endsWith(file.getName()));
        await("the list reloaded", () -> gifs.adapter.getData().size() == 2);

        // Back in the chat, the GIF tab holds the added GIF and not the deleted one.
        gifs.finish();
        com.base.chat.widget.emotion.EmojiGifAdapter tab = (com.base.chat.widget.emotion.EmojiGifAdapter) tiles.getAdapter();
        // Two tiles again: the entry tile and, at index 1, the added GIF.
        await("the GIF tab as my GIFs are", () -> tab.getData().size() == 2 && tab.getData().get(1).url.endsWith(file.getName()));

        // Sent from the picker, its row takes the upload's size (no zero cover width to divide by).
        await("the picker's GIFs", () -> tab.getData().get(1).width == 40);
        idle(2);
        // Sends the added GIF from the picker.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("the GIF's row", () -> chat.findViewById(com.chat.app.R.id.msgImageView) != null);
        ViewGroup.LayoutParams size = chat.findViewById(com.chat.app.R.id.msgImageView).getLayoutParams();
        // The 40 by 20 GIF gives a row whose width is twice its height.
        assertEquals(size.width, 2 * size.height);
    }

    /**
     * An incoming picture is forwarded back to Bob's chat and must arrive as an image message.
     */
    @Test
    public void aForwardedPictureArrivesAsAPicture() throws InterruptedException {
        String url = server.baseUrl() + "/media/sea.png";
        // The payload carries the picture's address both as url and as coverurl.
        im.sendPayload(bob.id, me.id, 6, "[图片]", "ic", new java.util.HashMap<>(java.util.Map.of("url", url, "coverurl", url)));
        P2PSessionActivity chat = openBobsChat();
        ((View) chat.findViewById(com.chat.app.R.id.msgImageView).getParent()).performLongClick();
        idle(2);
        ShadowDialog.getLatestDialog().findViewById(com.chat.app.R.id.tv_forward).performClick();
        ShareMsgActivity forward = AppStartTest.open(ShareMsgActivity.class, next(chat, ShareMsgActivity.class));
        await("the recent chats", () -> texts(forward.recentFragment.getView()).contains("Bob"));
        ((View) find(forward.recentFragment.getView(), "Bob").getParent()).performClick();
        confirm("发送");
        // Reads the message list held by the one-to-one chat fragment's chatManager.
        List<app.session.message.model.ChatMessage> shown = ((app.im.ui.chat.session.p2p.chat.P2PChatFragment) chat.getSupportFragmentManager()
                .findFragmentById(com.chat.app.R.id.p2p_session_container)).chatManager.messages;
        // Three messages: the picture, the "hello alice" from openBobsChat and the forwarded copy
        // at index 2.
        await("the picture forwarded to Bob's chat", () -> shown.size() == 3);
        assertEquals(app.session.message.kind.ChatMsgKind.image, shown.get(2).getMsgType());
    }

    // ---- helpers ----

    /** Main screen, chats tab, Bob's chat (Bob wrote first): the chat screen it opens. */
    private P2PSessionActivity openBobsChat() throws InterruptedException {
        // Bob writes first so his chat appears in Alice's chat list and its history has a text to
        // wait for.
        im.sendText(bob.id, me.id, "hello alice");
        ChatManager.connect();
        await("the socket connects", () -> AppHub.getInstance().isConnected());
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        ChatFragment chats = fragment(main, ChatFragment.class);
        await("Bob's chat", () -> texts(chats.getView()).contains("Bob"));
        ((View) find(chats.getView(), "Bob").getParent()).performClick();
        P2PSessionActivity chat = AppStartTest.open(P2PSessionActivity.class, next(main, P2PSessionActivity.class));
        await("the history", () -> texts(chat.getWindow().getDecorView()).contains("hello alice"));
        return chat;
    }

    /** The chat's "+" panel, the card action at cell: the friend picker it starts. */
    private SelectFriendActivity openCardPicker(Activity chat, int cell) throws InterruptedException {
        // Opens the chat's "+" panel, whose grid holds the actions.
        chat.findViewById(com.chat.app.R.id.message_more).performClick();
        idle(2);
        findType(chat.findViewById(com.chat.app.R.id.message_actions), android.widget.GridView.class).performItemClick(null, cell, cell);
        // Stored in cardPick so that sendCard can give the picker's result back against this
        // intent.
        cardPick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectFriendActivity.class.getName(), cardPick.intent.getComponent().getClassName());
        return AppStartTest.open(SelectFriendActivity.class, cardPick.intent);
    }

    /**
     * Shared by openCardPicker and sendCard: openCardPicker must run first in each test that sends
     * a card.
     */
    private org.robolectric.shadows.ShadowActivity.IntentForResult cardPick;

    /** The friend's row, the dialog's send: the picker closes and its result goes back to the chat. */
    private void sendCard(Activity chat, SelectFriendActivity picker, String friend) throws InterruptedException {
        ((View) find(picker.getWindow().getDecorView(), friend).getParent()).performClick();
        // The send is confirmed in the card dialog that the friend's row opens.
        confirm("发送名片");
        assertTrue(picker.isFinishing());
        // Passes the picker's result to the chat, which then sends the card.
        shadowOf(chat).receiveResult(cardPick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the action of the card dialog that shows. */
    private static void confirm(String action) throws InterruptedException {
        // The most recently created dialog, whichever screen made it.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the dialog shows", dialog != null && dialog.isShowing());
        // Reads the positive button by its id from that resource class.
        TextView button = dialog.findViewById(com.G0kCu.qUvcv.R.id.tv_positiveBtn);
        // Asserts the label so that a different dialog fails here instead of being confirmed.
        assertEquals(action, button.getText().toString());
        button.performClick();
        // idle(2) lets the tap's work run before the caller checks the result.
        idle(2);
    }

    /**
     * Takes the next intent the activity started and asserts its target class; with no intent,
     * null is compared to the class name and the assertion fails.
     */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The first visible text view showing the text: unlike Helpers.find, hidden ones don't count and none fails. */
    static TextView find(View view, String text) {
        // Order of the list is depth-first, so earlier views in the tree win.
        List<TextView> out = new ArrayList<>();
        collect(view, out);
        for (TextView t : out) if (t.getText().toString().equals(text)) return t;
        // The message holds all texts under the view, to show what was on screen instead.
        throw new AssertionError("no " + text + " in " + texts(view));
    }

    /**
     * Walks depth-first; a null or non-visible view is skipped with all of its children.
     */
    private static void collect(View view, List<TextView> views) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) views.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }
}
