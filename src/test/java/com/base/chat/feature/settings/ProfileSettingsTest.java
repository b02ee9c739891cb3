/*
 * Drives the me tab's screens under Robolectric against the server that AccountFlow runs, after
 * AccountFlow has logged alice in. It manages ActivityControllers itself. open pauses the screen
 * in front, sets up the new one, and records it so tearDown can stop and destroy each one. next
 * checks which screen the app started last and opens it from that intent. back takes an earlier
 * screen through stop, restart, start and resume, so it reloads as it does on a device. Tests
 * check the views and the user record me, which the app's requests change on the server.
 */
package com.base.chat.feature.settings;

import static com.base.chat.Helpers.await;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.idle;
import static com.base.account.AccountFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.account.AccountFlow;
import com.base.chat.AppStartTest;
import com.base.account.feature.account.AccountActivity;
import com.base.account.feature.bind_phone.BindPhoneActivity;
import com.base.account.feature.phone_modify.ModifyPhoneActivity;
import com.base.account.feature.unregister.UnregisterActivity;
import com.base.chat.feature.curr.detail.CurrDetailActivity;
import com.base.chat.feature.curr.modify.ModifyActivity;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.settings.deviceList.DeviceListActivity;
import com.base.chat.feature.settings.ip.IPAndSystemActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.oblaria.qrcode.feature.qrcode_my.MyQRCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.base.chat.feature.home.user.UserFragment;
import lib.app.chat.feature.main.tab.MainTab;
import stubs.server.ProfileApi;
import stubs.server.ServerState;
import stubs.server.ServerState.User;

/**
 * The me tab's own screens from the app's start (splash, log-in, main), against the server
 * stand-in: my profile, account and security, settings, devices, system info, update, my QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private AccountFlow flow;
    private User me;
    /**
     * Every controller open creates, including ones left paused or finished, so tearDown can end
     * them all before the server stops.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        me = flow.server.state().createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        flow.loginAs("alice", "secret");
        // The log-in screen closes behind the main screen it started.
        AppStartTest.closeAll();
    }

    @After
    public void tearDown() {
        // Each recorded screen is paused, stopped and destroyed before flow stops the server.
        for (ActivityController<? extends Activity> c : opened) c.pause().stop().destroy();
        flow.stop();
    }

    /** The screen in front; a screen opened over it pauses it first, as the device does. */
    private ActivityController<? extends Activity> front;

    private <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) throws Exception {
        // A screen that finished itself, such as an editor after saving, is not paused again.
        if (front != null && !front.get().isFinishing()) front.pause();
        // setup takes the screen through create, start and resume and makes it visible.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        front = c;
        opened.add(c);
        // Idles the looper so that work posted during setup runs before the test reads the views.
        idle(300);
        return c;
    }

    /** The screen the app starts next, set up from the app's own intent. */
    private <A extends Activity> ActivityController<A> next(Class<A> type) throws Exception {
        Intent next = flow.awaitStarted();
        // Fails fast if the app started a different screen than the one expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private ActivityController<MainActivity> meTab() throws Exception {
        // The extra picks the me tab by MainTab.ME's index.
        return open(MainActivity.class, new Intent().putExtra("EXTRA_TAB_INDEX", MainTab.ME.tabIndex));
    }

    /** Closes the front screen and brings back the one under it. */
    private void back(ActivityController<? extends Activity> under) throws Exception {
        // Only the front screen is paused here; tearDown stops and destroys it later.
        front.pause();
        front = under;
        // The screen underneath goes through the lifecycle of coming back, so its onRestart,
        // onStart and onResume reload its data.
        under.stop().restart().start().resume();
        idle(300);
    }

    static UserFragment userFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Scans the main screen's fragments for the me tab; the test fails with an
            // AssertionError if there is none.
            if (f instanceof UserFragment) return (UserFragment) f;
        }
        throw new AssertionError("no me tab");
    }

    static Dialog dialog() throws InterruptedException {
        // The latest dialog must also be showing, since a dismissed one can still be the latest.
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void myProfileEditsNickSexAndAvatarAndTheMeTabShowsThem() throws Exception {
        ActivityController<MainActivity> main = meTab();
        UserFragment user = userFragment(main.get());
        await("the me tab shows Alice", () -> text(user.binding.tvName).equals("Alice"));
        click(user.binding.rlModifyInfo);
        ActivityController<CurrDetailActivity> detail = next(CurrDetailActivity.class);
        CurrDetailActivity profile = detail.get();
        await("the profile shows the nick", () -> text(profile.binding.tvNick).equals("Alice"));
        // A user whose sex was never set shows the default label.
        assertEquals("保密", text(profile.binding.tvGender));

        // Nick: the editor opens with the nick, saves the new one and closes.
        click(profile.binding.rlNick);
        ModifyActivity modify = next(ModifyActivity.class).get();
        // The editor opens filled in with the current nick.
        assertEquals("Alice", modify.input.getText().toString());
        modify.input.setText("Alicia");
        click(withText(modify.getWindow().getDecorView(), "保存"));
        await("the editor closes once saved", modify::isFinishing);
        // The save reached the server: the user record holds the new nick.
        assertEquals("Alicia", me.nick);
        // Coming back to the profile makes it load the nick again.
        back(detail);
        await("the profile reloads the nick", () -> text(profile.binding.tvNick).equals("Alicia"));

        // Sex through the gender sheet.
        click(profile.binding.rlGender);
        click(withText(dialog().getWindow().getDecorView(), "女"));
        await("the sheet closes and the profile shows the sex", () -> text(profile.binding.tvGender).equals("女"));
        // The chosen option is saved on the server as sex 2.
        assertEquals(2, me.sex);

        // Avatar: the sheet opens the gallery picker; the picked photo is uploaded.
        click(profile.binding.vgAvatar);
        click(withText(dialog().getWindow().getDecorView(), "从相册选择"));
        // A small temporary file stands in for the picked photo.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(photo.getPath()));
        // The picker's result goes straight into onActivityResult as a list of Photo under
        // keyOfEasyPhotosResult, so no gallery screen runs.
        profile.onActivityResult(1333, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        // The server stores the upload under a path that starts with /avatar/, then the user's id.
        await("the avatar is uploaded", () -> me.avatar != null && me.avatar.startsWith("/avatar/" + me.id + "/5-"));

        // Back on the me tab, the new nick shows.
        back(main);
        await("the me tab shows the new nick", () -> text(user.binding.tvName).equals("Alicia"));
    }

    @Test
    public void accountAndSecurityLeadsToBindPhoneChangePhoneAndUnregister() throws Exception {
        ActivityController<MainActivity> main = meTab();
        click(userFragment(main.get()).binding.rlAccount);
        ActivityController<AccountActivity> account = next(AccountActivity.class);
        await("my account shows", () -> text(account.get().accountText).equals("alice"));
        // With no phone on the record, the unbound label shows.
        assertEquals("未绑定", text(account.get().phoneText));
        click(account.get().findViewById(com.chat.app.R.id.rl_phone));
        // Without a phone, the phone row starts BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), flow.awaitStarted().getComponent().getClassName());

        // The phone is set on the server record, and the screen is cycled through stop and restart
        // so it loads the account again.
        me.phone = "13800000001";
        account.pause().stop().restart().start().resume();
        await("the bound phone shows", () -> text(account.get().phoneText).equals("13800000001"));
        click(account.get().findViewById(com.chat.app.R.id.rl_phone));
        // Once a phone is bound, the same row starts ModifyPhoneActivity instead.
        assertEquals(ModifyPhoneActivity.class.getName(), flow.awaitStarted().getComponent().getClassName());
        click(account.get().findViewById(com.chat.app.R.id.rl_unregister));
        assertEquals(UnregisterActivity.class.getName(), flow.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void settingsSaveTheTwoSwitchesClearTheCacheAndLogOut() throws Exception {
        // Set before the screen opens: fdvalidtype 2 shows the verify switch off, and a click
        // saves 1.
        me.fdvalidtype = 2;
        ActivityController<MainActivity> main = meTab();
        click(userFragment(main.get()).binding.rlSettings);
        ActivityController<SettingsActivity> screen = next(SettingsActivity.class);
        SettingsActivity settings = screen.get();
        SettingsActivity.SettingsViews views = settings.viewHolder;
        await("the switches follow /user/curr", () -> !views.verifyAddFriendSwitch.isChecked() && views.searchMeAuthSwitch.isChecked());

        click(views.verifyAddFriendSwitch);
        await("who may add me is saved", () -> me.fdvalidtype == 1);
        click(views.searchMeAuthSwitch);
        // The searchable switch starts checked, and turning it off saves searchflag 2.
        await("searchable is saved", () -> me.searchflag == 2);

        File cached = new File(settings.getCacheDir(), "old.bin");
        // 2048 bytes in the cache directory; the screen is recreated so it measures the cache
        // again, and its label starts with 2.
        Files.write(cached.toPath(), new byte[2048]);
        screen.recreate();
        idle(300);
        SettingsActivity.SettingsViews again = screen.get().viewHolder;
        assertTrue(text(again.clearHistoryText), text(again.clearHistoryText).startsWith("2"));
        click(again.clearHistoryLayout);
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        AccountFlow.awaitToast("已完成清理");
        // Clearing deletes the file itself, not only the label.
        assertTrue(!cached.exists());

        click(again.logoutButton);
        assertEquals(com.base.account.feature.login.LoginActivity.class.getName(), flow.awaitStarted().getComponent().getClassName());
        // Logging out starts the log-in screen and ends the stored log-in.
        assertTrue(!app.store.CurrUserStore.isLoggedIn());
    }

    /** Logs alice in from another device, straight over HTTP; returns that session's token. */
    private String loginFromTablet() throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(flow.server.baseUrl() + "/mytio/login.tio_x").openConnection();
        http.setDoOutput(true);
        // deviceid and devicename headers give this session its own device, which the device list
        // shows by name.
        http.setRequestProperty("deviceid", "tablet-7");
        http.setRequestProperty("devicename", "Tablet");
        http.getOutputStream().write(("loginname=alice&pwd=" + ServerState.pwdHash("alice", "secret")).getBytes());
        String reply = new String(http.getInputStream().readAllBytes());
        // Keeps only the hex token value from the JSON reply.
        return reply.replaceAll(".*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    @Test
    public void signedInDevicesListTheOtherDeviceAndRemoveIt() throws Exception {
        String tablet = loginFromTablet();
        ActivityController<MainActivity> main = meTab();
        click(userFragment(main.get()).binding.rlSettings);
        SettingsActivity settings = next(SettingsActivity.class).get();
        click(settings.viewHolder.equipmentLayout);
        DeviceListActivity devices = next(DeviceListActivity.class).get();
        // One row only: the list holds the other devices, while this device shows in the header.
        await("the other device is listed", () -> devices.binding.recyclerView.getChildCount() == 1);
        assertTrue(text(devices.binding.equipmentName).startsWith("设备名称："));
        View row = devices.binding.recyclerView.getChildAt(0);
        assertEquals("设备名称：Tablet", text(row.findViewById(com.chat.app.R.id.equipmentName)));

        click(row);
        click(withText(dialog().getWindow().getDecorView(), "删除该设备"));
        AccountFlow.awaitToast("删除成功");
        // When no other device is left, the list is hidden.
        await("only this device is left", () -> devices.binding.recyclerView.getVisibility() == View.GONE);
        // Removing the device ends its session on the server.
        assertEquals(null, flow.server.state().sessionUser(tablet));
    }

    @Test
    public void ipAndSystemInfoShowMeTheDeviceAndMyAddressAndCopyMyId() throws Exception {
        ActivityController<MainActivity> main = meTab();
        click(userFragment(main.get()).binding.rlSettings);
        SettingsActivity settings = next(SettingsActivity.class).get();
        click(settings.viewHolder.ipSystemLayout);
        IPAndSystemActivity info = next(IPAndSystemActivity.class).get();
        assertEquals("Alice", text(info.binding.userNickText));
        assertEquals(String.valueOf(me.id), text(info.binding.userIdText));
        assertEquals(android.os.Build.MANUFACTURER, text(info.binding.ipManufacturerText));
        // The lookup of the public address runs against the local server, which reports the
        // loopback address.
        await("the public address from the lookup", () -> text(info.binding.userOutIpText).equals("127.0.0.1"));

        click(info.binding.userIdRow);
        AccountFlow.awaitToast("复制 " + me.id + " 成功");
        android.content.ClipboardManager clip = (android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // A tap on the id row puts the bare id on the clipboard and confirms with a toast.
        assertEquals(String.valueOf(me.id), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anOptionalUpdateMarksTheVersionRowAndATapOffersIt() throws Exception {
        ProfileApi.publishVersion(flow.server.state(), "2.0", 3, "修复问题", "/download/app-2.0.apk");
        ActivityController<MainActivity> main = meTab();
        click(userFragment(main.get()).binding.rlSettings);
        SettingsActivity settings = next(SettingsActivity.class).get();
        await("the version row is marked", () -> text(settings.viewHolder.newVersionText).equals("发现新版本"));
        // An optional update marks the version row but opens no dialog by itself.
        assertTrue("an optional update waits for the tap", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        click(settings.viewHolder.versionLayout);
        View offer = dialog().getWindow().getDecorView();
        // The offer's title and notes are looked up in the dialog's views.
        withText(offer, "发现新版本v2.0");
        withText(offer, "修复问题");
        click(withText(offer, "立即更新"));
        Intent download = flow.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens as ACTION_VIEW with the server's base URL joined to the published
        // path.
        assertEquals(flow.server.baseUrl() + "/download/app-2.0.apk", download.getDataString());
    }

    @Test
    public void theMeTabsQrImageShowsMyAccountAsAQrCode() throws Exception {
        ActivityController<MainActivity> main = meTab();
        click(userFragment(main.get()).binding.ivQrCode);
        MyQRCodeActivity qr = next(MyQRCodeActivity.class).get();
        await("my QR code is drawn", () -> qr.qrImage.getDrawable() != null);
        assertEquals("Alice", text(qr.nickText));
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) qr.qrImage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The QR image is decoded from its pixels, and the code holds the login name, not the
        // nick.
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("alice", new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
    }

    @Test
    public void anEmptyNickIsRefusedAndTheEditorStays() throws Exception {
        // The editor is started directly with the nick key and the current nick, without going
        // through the profile screen.
        ModifyActivity.start(flow.host(), lib.main.ui.feature.curr.modify.model.ExtraKeys.CURR_NICK, "Alice");
        ModifyActivity modify = next(ModifyActivity.class).get();
        // A nick of only spaces counts as empty: a toast refuses it, the editor stays open, and
        // the server keeps the old nick.
        modify.input.setText("  ");
        click(withText(modify.getWindow().getDecorView(), "保存"));
        AccountFlow.awaitToastStarting("昵称不能为空");
        assertTrue(!modify.isFinishing());
        assertEquals("Alice", me.nick);
    }
}
