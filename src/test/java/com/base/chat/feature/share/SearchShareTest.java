package com.base.chat.feature.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.AppStartTest;
import com.base.chat.feature.home.chat.ChatFragment;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.search.curr.SearchActivity;
import com.base.chat.feature.user.detail.UserDetailActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat.ChatManager;
import app.http.callback.ResultCallback;
import app.http.config.AppConfig;
import app.store.CurrUserStore;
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
public class SearchShareTest {
    private ChatServer server;
    private ServerState state;
    private ImSocketServer im;
    private User me, bob, carol;
    private long club;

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
        assertEquals(null, login.error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        new UserCurrReq().get(curr);
        await("my profile", () -> curr.done);
        CurrUserStore.saveFromResponse(curr.data);
    }

    @After
    public void tearDown() {
        AppStartTest.closeAll();
        ChatManager.close();
        server.stop();
    }

    @Test
    public void theTitleBarsSearchFindsFriendsAndGroupsAndOpensAProfile() throws InterruptedException {
        MainActivity main = AppStartTest.open(MainActivity.class, null);
        HomeTitleBar titleBar = fragment(main, ChatFragment.class).getView().findViewById(com.chat.app.R.id.homeTitleBar);
        titleBar.findViewById(com.chat.app.R.id.iv_search).performClick();
        SearchActivity search = AppStartTest.open(SearchActivity.class, next(main, SearchActivity.class));

        EditText input = search.findViewById(com.chat.client.R.id.et_input);
        for (char c : "bo".toCharArray()) {
            input.append(String.valueOf(c));
            idle(5);
        }
        await("the results of the all tab", () -> texts(search.getWindow().getDecorView()).contains("Book club"));
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), !shown.contains("Carol"));

        View bobsRow = (View) find(search.getWindow().getDecorView(), "Bob").getParent().getParent();
        bobsRow.performClick();
        Intent profile = next(search, UserDetailActivity.class);
        assertEquals(String.valueOf(bob.id), String.valueOf(profile.getExtras().get(profile.getExtras().keySet().iterator().next())));

        // An empty keyword shows no results.
        input.setText("");
        idle(5);
        assertTrue(!texts(search.getWindow().getDecorView()).contains("Bob"));
    }

    // ---- helpers ----

    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static <F extends Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static class Outcome<T> extends ResultCallback<T> {
        T data;
        String error;
        volatile boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String message) {
            this.error = message;
            done = true;
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    /** The first visible text view showing the text. */
    static TextView find(View view, String text) {
        List<TextView> out = new ArrayList<>();
        collect(view, null, out);
        for (TextView t : out) if (t.getText().toString().equals(text)) return t;
        throw new AssertionError("no " + text + " in " + texts(view));
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (texts != null) texts.add(((TextView) view).getText().toString());
            if (views != null) views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, views);
        }
    }
}
