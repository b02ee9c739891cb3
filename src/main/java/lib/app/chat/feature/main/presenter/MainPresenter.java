package lib.app.chat.feature.main.presenter;

import com.oblaria.httpclient.model.request.TabDisCoverReq;
import com.oblaria.httpclient.model.response.ChatListResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.event.ChatListEvent;
import app.http.callback.EmptyResultCallback;
import app.store.ChatListStore;
import lib.app.chat.feature.main.tab.MainTab;

/**
 * Main screen presenter: lays out the tabs, fetches whether the discovery tab has news, and keeps
 * the chat tab's badge at the unread total of the stored chats.
 */
public class MainPresenter {
    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
        // Registered for the whole life of the presenter; without detach() the bus keeps it and
        // its view.
        EventBus.getDefault().register(this);
    }

    public void initialize() {
        view.setupTabs();
    }

    public void loadData() {
        TabDisCoverReq req = new TabDisCoverReq();
        req.setTag(this);
        req.get(new EmptyResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean on) {
                // The reply may arrive after detach(), when view is null.
                if (view != null) {
                    // A null or false reply counts as no news.
                    view.setDiscoveryTip(Boolean.TRUE.equals(on) ? "" : null);
                }
            }
        });
    }

    /** Sets the chat tab's badge to the sum of the stored chats' unread counts. */
    public void refresh() {
        if (view == null) {
            return;
        }
        int unread = 0;
        ChatListResp chats = ChatListStore.loadAsResponse();
        // No stored list leaves the badge at 0.
        if (chats != null) {
            for (ChatListResp.List chat : chats) {
                unread += chat.notreadcount;
            }
        }
        view.updateTabBadge(MainTab.CHAT.tabIndex, unread);
    }

    /** The message sync has changed the stored chats. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListEvent(ChatListEvent event) {
        // Runs on the main thread, so view calls need no posting.
        refresh();
    }

    public void detach() {
        EventBus.getDefault().unregister(this);
        // After this, late replies and refresh() do nothing.
        view = null;
    }
}
