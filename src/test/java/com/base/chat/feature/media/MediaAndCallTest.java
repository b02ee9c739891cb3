/*
 * Drives media messages and calls through the real app from its splash screen, with the local
 * ChatServer, its IM socket and a second raw socket client acting as Bob. setUp makes Alice and
 * Bob friends with one text from Bob, grants storage, mounts external storage, logs Alice in,
 * stores her and waits for the app's socket to connect; tearDown closes the screens, disconnects
 * and then stops the server. Tests reach Bob's chat through openBobsChat, then work a message row
 * or the call screen and check saved files, download requests, broadcasts and the packets Bob's
 * client reads. BobsSocket frames packets by hand, and clickable finds the view that takes a row's
 * clicks.
 */
package com.base.chat.feature.media;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static com.base.chat.Helpers.find;
import static com.base.chat.Helpers.idle;
import static com.base.chat.feature.session.P2PChatTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.base.chat.AppStartTest;
import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.session.P2PChatTest;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.base.chat.feature.splash.SplashActivity;
import com.base.webrtc.webrtc.CallActivity;
import com.chat.app.R;
import com.oblaria.androidutils.feature.player.VideoPlayerActivity;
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
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.call.media.CallMedia;
import app.chat.ChatManager;
import app.http.config.AppConfig;
import app.session.action.type.CallAction;
import app.store.CurrUserStore;
import im.socket.AppHub;
import stubs.server.CallApi;
import stubs.server.ChatServer;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.MediaApi;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * Video messages play and save to the gallery, file messages download and open, and a friend is
 * called from the chat, against the server stand-in, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2PChatTest.ShadowXml.class)
public class MediaAndCallTest {
    /**
     * Started per test; both its HTTP base URL and its IM socket port are read from it.
     */
    private ChatServer server;
    private ImSocketServer im;
    /**
     * me is the logged-in user and bob the friend whose chat every test opens.
     */
    private User me, bob;

    @Before
    public void setUp() throws InterruptedException {
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        ServerState state = server.state();
        me = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        HomeApi.of(state).makeFriends(me.id, bob.id);
        im = ImSocketServer.of(state);
        // This text makes Bob's chat the only one in the list and its last message, which
        // openBobsChat waits for in the call tests.
        im.sendText(bob.id, me.id, "hello alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A device with its storage mounted (the player picks its album folder when first used).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Outcome<LoginResp> login = new Outcome<>();
        LoginReq.byPassword("secret", "alice").post(login);
        // Unlike the outcome data, done only says the callback ran; the login reply itself is not
        // inspected here.
        await("the login", () -> login.done);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        await("the user", () -> curr.done);
        CurrUserStore.saveFromResponse(curr.data);
        ChatManager.connect();
        // The tests rely on pushes over the app's socket, so setUp does not return until it
        // reports connected.
        await("the socket connects", () -> AppHub.getInstance().isConnected());
    }

    @After
    public void tearDown() {
        // Screens are closed before the socket is dropped and the server stopped, so none is still
        // running against a dead connection.
        AppStartTest.closeAll();
        AppHub.getInstance().disconnect();
        server.stop();
    }

    @Test
    public void aVideoMessagePlaysAndSavesToTheGallery() throws Exception {
        byte[] clip = new byte[40_000];
        // Each byte is its index cut to 8 bits (0..255 repeating over 40,000 bytes), so the saved
        // copy can be compared byte for byte.
        for (int i = 0; i < clip.length; i++) clip[i] = (byte) i;
        MediaApi.of(server.state()).putFile("/media/clip.mp4", clip, "video/mp4");
        im.sendPayload(bob.id, me.id, 5, "[视频]", "vc", map("url", "/media/clip.mp4", "coverurl", "/media/clip.jpg", "seconds", 3));
        // The video row's text is the payload's summary followed by its seconds and a double
        // quote, giving [视频] 3" for 3 seconds.
        P2PSessionActivity chat = openBobsChat("[视频] 3\"");

        clickable(find(chat.getWindow().getDecorView(), "[视频] 3\"")).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        VideoPlayerActivity player = AppStartTest.open(VideoPlayerActivity.class, next);
        // The player is given the payload's relative url resolved against the server's base URL.
        assertEquals(server.baseUrl() + "/media/clip.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.playerView)).getVideoURIString());

        File album = new File(VideoPlayerActivity.gifPictureDir);
        // The album folder is gif_picture under external storage, which is why setUp mounts
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "gif_picture"), album);
        player.findViewById(R.id.downloadButton).performClick();
        await("the video in the album", () -> album.listFiles() != null && album.listFiles().length == 1);
        File saved = album.listFiles()[0];
        assertTrue(saved.getName(), saved.getName().endsWith(".mp4"));
        assertArrayEquals(clip, Files.readAllBytes(saved.toPath()));
        await("the toast", () -> "视频已保存到本地相册".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must be announced to the media scanner with an intent whose data path is
        // the file's path.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().toString() + saved, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && saved.getPath().equals(i.getData().getPath())));
    }

    @Test
    public void aFileMessageDownloadsOnConfirm() throws Exception {
        MediaApi.of(server.state()).putFile("/media/notes.txt", "the notes".getBytes("UTF-8"), "text/plain");
        im.sendPayload(bob.id, me.id, 3, "[文件]", "fc", map("url", "/media/notes.txt", "filename", "notes.txt", "size", 2048, "fileicontype", 2));
        // A file row shows the name and the size in KB: 2048 bytes / 1024 gives (2 KB).
        P2PSessionActivity chat = openBobsChat("[文件] notes.txt (2 KB)");

        clickable(find(chat.getWindow().getDecorView(), "[文件] notes.txt (2 KB)")).performClick();
        // idle lets the confirmation dialog come up before it is read from ShadowDialog.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView(), new ArrayList<>()).contains("下载 notes.txt 吗？"));
        clickable(find(confirm.getWindow().getDecorView(), "下载")).performClick();
        idle();

        // The system's download manager got the file's address and where it goes.
        DownloadManager dm = (DownloadManager) chat.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        // Exactly one request reached the system's download manager.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The request's id is not known here, so ids 0 to 9 are tried until one returns a request.
        for (long id = 0; request == null && id < 10; id++) request = downloads.getRequest(id);
        String url = shadowOf(request).getUri().toString();
        assertEquals(server.baseUrl() + "/media/notes.txt", url);
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/notes.txt"));
        await("the toast", () -> "文件已开始下载".equals(ShadowToast.getTextOfLatestToast()));

        // The device fetches it; the poller stops once it is complete.
        byte[] got;
        // The test fetches the file itself, which both proves the server serves it and gives the
        // real length to report.
        try (InputStream in = new URL(url).openStream()) {
            got = in.readAllBytes();
        }
        assertEquals("the notes", new String(got, "UTF-8"));
        // Marking the request complete with the full size lets the app's progress check see it as
        // done.
        shadowOf(request).setTotalSize(got.length);
        shadowOf(request).setBytesSoFar(got.length);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // Downloaded, a tap opens it in an app for its type.
        clickable(find(chat.getWindow().getDecorView(), "[文件] notes.txt (2 KB)")).performClick();
        idle();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void aDownloadedPictureOpensInTheAppsPreview() throws Exception {
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // A solid red 4×4 PNG, so any pixel of the loaded picture can be checked against
        // 0xFFFF0000.
        red.eraseColor(0xFFFF0000);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        MediaApi.of(server.state()).putFile("/media/photo.png", png.toByteArray(), "image/png");
        im.sendPayload(bob.id, me.id, 3, "[文件]", "fc", map("url", "/media/photo.png", "filename", "photo.png", "size", 1024, "fileicontype", 7));
        P2PSessionActivity chat = openBobsChat("[文件] photo.png (1 KB)");
        View row = clickable(find(chat.getWindow().getDecorView(), "[文件] photo.png (1 KB)"));
        row.performClick();
        idle();
        // Downloading again goes through the confirmation dialog, and its button takes the click.
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载")).performClick();
        idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) chat.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 10; id++) request = downloads.getRequest(id);
        // The request is marked complete with the PNG's byte count, as in the file test.
        shadowOf(request).setTotalSize(png.size());
        shadowOf(request).setBytesSoFar(png.size());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // Downloaded, a picture shows full screen in the app, loaded from the server.
        row.performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's content view holds the ImageView as its first child.
        android.widget.ImageView image = (android.widget.ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        await("the picture", () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(0xFFFF0000, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));
        // A tap on the picture closes the preview.
        image.performClick();
        assertTrue(!preview.isShowing());
    }

    @Test
    public void aVoiceCallGoesOutIsAnsweredAndHungUpWithItsRecordInTheChat() throws Exception {
        // Bob's client connects before the chat opens, so it is listening when the call rings.
        BobsSocket bobs = new BobsSocket();
        P2PSessionActivity chat = openBobsChat("hello alice");
        // Both call permissions are granted here, so the call screen does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        // The action panel's voice call.
        CallAction voice = new CallAction(1);
        assertEquals(R.string.action_call_audio, voice.titleRes);
        voice.bindActivity(chat);
        voice.perform();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), next.getComponent().getClassName());
        CallActivity call = AppStartTest.open(CallActivity.class, next);

        // Bob's phone rings with Alice's name; Alice sees Bob's and waits.
        Map<?, ?> ring = bobs.await(802);
        assertEquals("Alice", ring.get("nick"));
        assertEquals(1.0, ring.get("state"));
        await("the call going out", () -> texts(call).contains("Bob") && texts(call).contains("正在等待对方接听…"));

        // Bob's client answers by sending back the callid it received in the ring packet along
        // with state 2.
        bobs.send(803, "{\"callid\":\"" + ring.get("callid") + "\",\"state\":2}");
        await("the call under way", () -> texts(call).contains("通话中"));
        assertTrue(CallMedia.isRunning());

        clickable(find(call.getWindow().getDecorView(), "挂断")).performClick();
        // Hanging up must finish the screen, stop CallMedia and leave the server with no open
        // calls.
        await("the screen closes", call::isFinishing);
        assertTrue(!CallMedia.isRunning());
        assertEquals(0, CallApi.of(server.state()).openCalls());
        // After the hang-up Bob's client receives two more 802 packets, with states 2.0 and then
        // 4.0, in that order.
        assertEquals(2.0, bobs.await(802).get("state"));
        assertEquals(4.0, bobs.await(802).get("state"));
        // The call leaves a record in the chat history that the server keeps between the two
        // users.
        await("the call record", () -> im.textsBetween(me.id, bob.id).contains("[语音通话]"));
        bobs.close();
    }

    @Test
    public void aVideoCallFromTheFriendRingsHereAndIsRejected() throws Exception {
        BobsSocket bobs = new BobsSocket();
        P2PSessionActivity chat = openBobsChat("hello alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Bob's client starts the call itself, naming Alice as touid with calltype 2.
        bobs.send(801, "{\"touid\":" + me.id + ",\"calltype\":2}");
        assertEquals(1.0, bobs.await(802).get("state"));

        // The notice opens the call screen over the chat (the host lists what the application
        // starts with what the screens start).
        Intent[] ringing = new Intent[1];
        // The one-slot array lets the lambda keep the intent once found, since
        // getNextStartedActivity hands each intent out only once.
        await("the call screen", () -> ringing[0] != null || (ringing[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(CallActivity.class.getName(), ringing[0].getComponent().getClassName());
        CallActivity call = AppStartTest.open(CallActivity.class, ringing[0]);
        assertTrue(texts(call).toString(), texts(call).contains("Bob") && texts(call).contains("邀请你视频通话"));

        clickable(find(call.getWindow().getDecorView(), "拒绝")).performClick();
        // Rejecting sends Bob state 3.0, before the screen finishes.
        assertEquals(3.0, bobs.await(802).get("state"));
        await("the screen closes", call::isFinishing);
        assertTrue(!CallMedia.isRunning());
        await("the call record", () -> im.textsBetween(me.id, bob.id).contains("[视频通话]"));
        AppStartTest.closeAll();
        bobs.close();
    }

    @Test
    public void withoutTheMicrophoneARingingCallIsRejected() throws Exception {
        BobsSocket bobs = new BobsSocket();
        P2PSessionActivity chat = openBobsChat("hello alice");
        // No permission is granted in this test, so the call screen must ask for the microphone.
        bobs.send(801, "{\"touid\":" + me.id + ",\"calltype\":1}");
        assertEquals(1.0, bobs.await(802).get("state"));
        Intent[] ringing = new Intent[1];
        await("the call screen", () -> ringing[0] != null || (ringing[0] = shadowOf(chat).getNextStartedActivity()) != null);
        CallActivity call = AppStartTest.open(CallActivity.class, ringing[0]);

        // The screen asks for the microphone; refused, the call is turned down.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(call).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        // The denial is fed back through onRequestPermissionsResult with the request code the
        // screen used.
        call.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(call.isFinishing());
        // A refused permission rejects the call with the same state 3.0 as the reject button.
        assertEquals(3.0, bobs.await(802).get("state"));
        await("the toast", () -> "通话需要麦克风和相机权限".equals(ShadowToast.getTextOfLatestToast()));
        bobs.close();
    }

    // ---- helpers ----

    /** Bob's own client on the socket, handshaken. */
    class BobsSocket {
        final Socket socket = new Socket(InetAddress.getLoopbackAddress(), im.port());
        final DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        final DataInputStream in = new DataInputStream(socket.getInputStream());

        BobsSocket() throws Exception {
            // The first packet, command 1, carries a session token opened for Bob on the server;
            // the read timeout is set afterwards, so await fails after 10 seconds instead of
            // hanging.
            send(1, "{\"token\":\"" + server.state().openSession(bob) + "\"}");
            socket.setSoTimeout(10_000);
        }

        /**
         * Frames are a 2-byte command, a 4-byte body length and the UTF-8 JSON body;
         * DataOutputStream writes both numbers big-endian.
         */
        void send(int command, String json) throws Exception {
            byte[] body = json.getBytes("UTF-8");
            out.writeShort(command);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }

        /** The body of the next packet of the command (others are skipped). */
        Map<?, ?> await(int command) throws Exception {
            while (true) {
                short c = in.readShort();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (c == command) return new com.google.gson.Gson().fromJson(new String(body, "UTF-8"), Map.class);
            }
        }

        void close() throws Exception {
            socket.close();
        }
    }

    /** Splash, main screen, chats tab, Bob's chat. */
    private P2PSessionActivity openBobsChat(String lastText) throws InterruptedException {
        // Starts from the splash as the app does and follows it to the screen it opens, which must
        // be the main screen.
        Activity main = AppStartTest.follow(AppStartTest.open(SplashActivity.class, null));
        assertEquals(MainActivity.class, main.getClass());
        ChatFragment chats = null;
        // The chats fragment is picked out of the main screen's fragments; the last ChatFragment
        // found wins.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) chats = (ChatFragment) f;
        }
        // Copied into a final local because the lambda below needs an effectively final variable.
        ChatFragment list = chats;
        assertNotNull(list);
        // Only Bob's chat exists, so its row is the first after the adapter's headers.
        await("the chats of /chat/list", () -> list.adapter.getData().size() == 1);
        list.binding.recyclerView.findViewHolderForAdapterPosition(list.adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        P2PSessionActivity chat = AppStartTest.open(P2PSessionActivity.class, next);
        // Returns once the chat shows lastText, so callers can rely on the history being loaded.
        await("the chat's last message", () -> texts(chat).contains(lastText));
        return chat;
    }

    /**
     * Builds an ordered map from alternating keys and values, such as map("url", u, "seconds", 3);
     * keys must be Strings and an odd count runs past the array's end.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The view or its nearest parent that takes clicks. */
    static View clickable(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
