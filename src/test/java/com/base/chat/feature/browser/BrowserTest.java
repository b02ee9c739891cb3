/*
 * Tests the app's in-app browsers under Robolectric. Each browser is opened from the intent the
 * app itself started, and the page load is then played by hand with load, since the web view
 * fetches nothing here. Pages, users and discovery entries are placed on the test server first, so
 * the titles and texts asserted come back from it. Screens go on AppStartTest's shared controller
 * stack. Several tests also read state that outlives one test, such as DiscoveryPrefs, the
 * DragLayout instance and the push badge.
 */
package com.base.chat.feature.browser;

import static com.base.chat.Helpers.fragment;
import static com.base.chat.Helpers.texts;
import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import com.base.account.AccountFlow;
import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.base.chat.AppStartTest;
import com.base.account.widget.ProtocolView;
import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.widget.drag.DragLayout;
import com.base.jpush.service.PushService;
import com.chatapp.client.R;
import com.nortanex.demoshell.BrowserActivity;
import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;
import com.solnolia.bt986.pages.BasicPageActivity;
import com.solnolia.bt986.pages.LayoutPageActivity;
import com.solnolia.bt986.screens.BasicScreenActivity;
import com.solnolia.bt986.screens.LayoutScreenActivity;
import com.solnolia.bt986.screens.StaticScreenActivity;
import com.solnolia.bt986.screens.StaticViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.core.feature.browser.ShareBean;
import app.discovery.DiscoveryPrefs;
import cn.jpush.android.api.JPushInterface;
import h.a.b.n.discover.view.DiscoverFragment;
import lib.app.chat.feature.main.tab.MainTab;
import stubs.server.HomeApi;
import stubs.server.ImSocketServer;
import stubs.server.ServerState;
import stubs.server.ServerState.User;
import stubs.server.WebApi;

/**
 * The in-app browsers from the app's start: a discovery entry and the floating overlay open the
 * web browser on the server's page, with its menu; the agreement link opens the simple browser on
 * the server's agreement page; the share and demo browsers, which nothing in the code starts, show
 * their pages; the chat tab's unread total reaches the push badge.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private AccountFlow flow;

    @Before
    public void setUp() {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void aDiscoveryEntryOpensTheServersPageAndTheMenuActsOnIt() throws Exception {
        ServerState state = flow.server.state();
        state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        // putPage returns the page's path, which is joined to the server's base URL to form the
        // link the entry carries.
        String url = flow.server.baseUrl() + WebApi.of(state).putPage("/discover/news.html", "Today's news", "Rain later.");
        HomeApi.of(state).addDiscovery("News", "Read the news", url, null, null);
        flow.loginAs("alice", "secret");
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.DISCOVERY.tabIndex, false);
        DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        // Waits up to 300 rounds of idle(20) for the discovery list to fill, then taps its first
        // row.
        for (int i = 0; i < 300 && discover.presenter.adapter.getData().isEmpty(); i++) idle(20);
        discover.presenter.adapter.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();

        TmdWebActivity web = openStarted(TmdWebActivity.class);
        // The tapped entry's URL reaches the browser in the url_key extra.
        assertEquals(url, web.getIntent().getStringExtra("url_key"));
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // Only after load plays the page does the title bar show the page's title.
        assertEquals("Rain later.", load(view, url));
        assertEquals("Today's news", web.binding.titleText.getText().toString());
        // On the first page there is no history, so back is hidden.
        assertEquals("the start page hides back", View.GONE, web.binding.backIcon.getVisibility());

        click(web.binding.moreIcon);
        Menu menu = web.popupMenu.getMenu();
        assertEquals("复制链接", menu.findItem(R.id.copy).getTitle().toString());
        // Menu items are given to the activity's listener directly rather than tapped in the
        // popup.
        web.menuItemListener.onMenuItemClick(menu.findItem(R.id.copy));
        awaitToast("复制成功：" + url);
        ClipboardManager clipboard = (ClipboardManager) flow.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        web.menuItemListener.onMenuItemClick(menu.findItem(R.id.default_browser));
        // Open-in-browser starts a VIEW intent on the URL.
        Intent outside = flow.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(url, outside.getDataString());
        web.menuItemListener.onMenuItemClick(menu.findItem(R.id.share_website));
        // Share wraps a text intent carrying the URL in a chooser.
        Intent share = flow.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(url, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        web.menuItemListener.onMenuItemClick(menu.findItem(R.id.refresh));
        // Refresh reloads the view once; clean clears the web view's cache and shows a toast.
        assertEquals(1, shadowOf(view).getReloadInvocations());
        web.menuItemListener.onMenuItemClick(menu.findItem(R.id.default_clean));
        awaitToast("已清理缓存");
        assertTrue(shadowOf(view).wasClearCacheCalled());

        // The entry is kept as the last one read: the floating overlay opens it again.
        assertEquals(url, DiscoveryPrefs.getReadUrl());
        // The overlay is one view made with the application of its first use, in a test run maybe
        // an earlier test's: its tap is given a view of this test's application.
        Object listeners = ReflectionHelpers.callInstanceMethod(DragLayout.getInstance(), "getListenerInfo");
        View.OnClickListener tap = ReflectionHelpers.getField(listeners, "mOnClickListener");
        Thread.sleep(550);
        tap.onClick(new View(flow.app));
        // The tap opens the same browser on the entry that was read last.
        assertEquals(url, openStarted(TmdWebActivity.class).getIntent().getStringExtra("url_key"));
    }

    @Test
    public void afterANewStartThePageReadLastAndStillListedFloatsOverTheMainScreen() throws Exception {
        ServerState state = flow.server.state();
        state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        String url = flow.server.baseUrl() + WebApi.of(state).putPage("/discover/news.html", "Today's news", "Rain later.");
        // Kept from the run before: the entry read last.
        DiscoveryPrefs.setReadId(HomeApi.of(state).addDiscovery("News", "Read the news", url, null, null));
        // Both the id and the URL are kept, as a previous run leaves them.
        DiscoveryPrefs.setReadUrl(url);
        flow.loginAs("alice", "secret");
        MainActivity main = open(MainActivity.class, null);
        main.binding.viewPager.setCurrentItem(MainTab.DISCOVERY.tabIndex, false);
        DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        for (int i = 0; i < 300 && discover.presenter.adapter.getData().isEmpty(); i++) idle(20);
        // The entry is still listed, so the kept URL survives the load, and the overlay sits on
        // the main screen's content view, shown.
        assertEquals(url, DiscoveryPrefs.getReadUrl());
        assertEquals(main.findViewById(android.R.id.content), DragLayout.getInstance().getParent());
        assertEquals(View.VISIBLE, DragLayout.getInstance().getVisibility());
    }

    @Test
    public void aLinkFromThePageShowsBackWhichStepsThroughTheHistory() throws Exception {
        // Two pages: the first is loaded, then the second as if a link had been followed.
        String start = flow.server.baseUrl() + WebApi.of(flow.server.state()).putPage("/p/start.html", "Start", "one");
        String next = flow.server.baseUrl() + WebApi.of(flow.server.state()).putPage("/p/next.html", "Next", "two");
        TmdWebActivity.launch(flow.host(), new View(flow.app), start);
        TmdWebActivity web = openStarted(TmdWebActivity.class);
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // Each load must match the view's last loadUrl, which load asserts.
        load(view, start);
        view.loadUrl(next);
        load(view, next);
        assertEquals("Next", web.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, web.binding.backIcon.getVisibility());
        // Robolectric's web view keeps no history, so canGoBack is set by hand for each branch.
        shadowOf(view).setCanGoBack(true);
        click(web.binding.backIcon);
        // With history, back steps the web view back once and leaves the activity open.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(!web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        click(web.binding.backIcon);
        assertTrue("no history left: back closes", web.isFinishing());
    }

    @Test
    public void theAgreementLinkShowsTheServersAgreementInTheSimpleBrowser() throws Exception {
        // The site name set on the server is expected in both the agreement text and the title
        // bar.
        flow.server.state().siteName = "Acme";
        LoginActivity login = flow.startToLogin();
        click(login.binding.registerTip);
        ProtocolView protocol = flow.open(RegisterActivity.class).registerFragment.binding.protocolView;
        click(protocol.getBinding().userAgreementText);
        TmdBrowserActivity browser = openStarted(TmdBrowserActivity.class);
        WebView view = browser.binding.webView;
        // The browser picked the URL itself, so load is given the URL the view last loaded.
        assertEquals("使用 Acme 即表示您同意本协议。", load(view, shadowOf(view).getLastLoadedUrl()));
        assertTrue(texts(browser.binding.titleBar).contains("Acme 用户协议"));
        // Once progress reaches 100 the bar is full and hidden.
        assertEquals(View.GONE, browser.binding.progressBar.getVisibility());
        assertEquals(100, browser.binding.progressBar.getProgress());
    }

    @Test
    public void theChatTabsUnreadTotalIsThePushBadge() throws Exception {
        ServerState state = flow.server.state();
        User alice = state.createUser("alice", "Alice", ServerState.pwdHash("alice", "secret"), 1);
        User bob = state.createUser("bob", "Bob", ServerState.pwdHash("bob", "secret"), 1);
        HomeApi.of(state).makeFriends(alice.id, bob.id);
        ImSocketServer.of(state).sendText(bob.id, alice.id, "hello");
        ImSocketServer.of(state).sendText(bob.id, alice.id, "are you there?");
        // Two texts from bob wait unread for alice; the badge is zeroed first so a value left by
        // an earlier test cannot pass the check.
        JPushInterface.setBadgeNumber(flow.app, 0);
        flow.loginAs("alice", "secret");
        open(MainActivity.class, null);
        // Polls until the badge equals 2, the two unread texts, once the main screen has loaded
        // the chats.
        for (int i = 0; i < 300 && JPushInterface.getBadgeNumber() != 2; i++) idle(20);
        assertEquals(2, JPushInterface.getBadgeNumber());
        // The push service must be declared in the manifest, or getServiceInfo throws.
        assertNotNull(flow.app.getPackageManager().getServiceInfo(new ComponentName(flow.app, PushService.class), 0));
    }

    @Test
    public void theShareBrowsersIconSharesTheBeansTitleDescriptionAndLink() throws Exception {
        String url = flow.server.baseUrl() + WebApi.of(flow.server.state()).putPage("/p/offer.html", "Offer", "Half price.");
        // The bean carries the page's link, a title and a description.
        TmdShareBrowserActivity.launch(flow.host(), new ShareBean(url, "Offer", "Half price today", null));
        TmdShareBrowserActivity browser = openStarted(TmdShareBrowserActivity.class);
        assertEquals("Half price.", load(browser.binding.webView, url));
        View share = browser.binding.titleBar.getIvRight();
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        Intent chooser = flow.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is title, description and link on three lines, and the subject is the
        // title.
        assertEquals("Offer\nHalf price today\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Offer", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theDemoBrowserShowsThePagesTitleAndTheScreensNothingStartsOpen() throws Exception {
        String url = flow.server.baseUrl() + WebApi.of(flow.server.state()).putPage("/p/demo.html", "Demo", "Hello.");
        // The demo browser reads its URL from the URL extra.
        BrowserActivity demo = open(BrowserActivity.class, new Intent(flow.app, BrowserActivity.class).putExtra("URL", url));
        assertEquals("Hello.", load(demo.webView, url));
        assertEquals("Demo", demo.getTitle().toString());
        assertEquals(View.GONE, demo.progressBar.getVisibility());
        assertEquals(50, demo.webView.getSettings().getTextZoom());

        // These activities are opened with no intent and must each put at least one child in the
        // content view; the two StaticPageActivity classes share a name, so they are written with
        // their packages.
        Class<?>[] fixed = {BasicPageActivity.class, LayoutPageActivity.class, com.solnolia.bt986.pages.StaticPageActivity.class,
                BasicScreenActivity.class, LayoutScreenActivity.class, com.solnolia.bt986.screens.StaticPageActivity.class,
                StaticScreenActivity.class, StaticViewActivity.class};
        for (Class<?> type : fixed) {
            android.app.Activity screen = open(type.asSubclass(android.app.Activity.class), null);
            assertNotNull(type.getSimpleName(), ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        }
    }

    // ---- helpers ----

    /**
     * Plays the web engine, which Robolectric does not run: fetches the page the view loads from
     * the server, and reports its start, title and finish to the view's clients. Returns the
     * page's text.
     */
    static String load(WebView view, String url) throws Exception {
        // The view's last loadUrl must be this URL, so load never plays a page the app did not ask
        // for.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        String html;
        // The page is fetched over HTTP from the test server and read as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The calls follow a real load's order: started, progress 100, the title taken from the
        // title tag, finished.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, find(html, "<title>(.*?)</title>"));
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        // The page's text is its first paragraph; a page lacking either tag fails the assertion in
        // find.
        return find(html, "<p>(.*?)</p>");
    }

    private static String find(String html, String regex) {
        // The non-greedy group returns the first match's contents; on no match the assertion
        // message is the whole page.
        Matcher m = Pattern.compile(regex).matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    /** Sets the screen up, pausing the one behind it as a device does. */
    private <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        // Shares AppStartTest's controller stack, so each new screen pauses the one opened before
        // it.
        return AppStartTest.open(type, intent);
    }

    private <A extends android.app.Activity> A openStarted(Class<A> type) throws InterruptedException {
        // Takes the next intent the app started; it must name the expected activity, which is then
        // set up with that intent so its extras reach it.
        Intent next = flow.awaitStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }
}
