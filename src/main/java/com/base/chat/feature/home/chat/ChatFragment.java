/*
 * Fills the list in three steps. The stored list from ChatListStore shows at once, then the
 * server's list replaces it, and later ChatListEvent posts on the EventBus replace or merge
 * entries. A header row opens search, and pull-to-refresh reloads the server list. onDestroyView
 * unregisters from the bus, cancels requests by tag and nulls the adapter, so late replies and
 * events are ignored.
 */
package com.base.chat.feature.home.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.chat.feature.home.chat.adapter.ChatAdapter;
import com.base.chat.feature.home.chat.widget.ChatListHeader;
import com.base.chat.feature.search.curr.SearchActivity;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.base.chat.widget.titlebar.HomeTitleBar;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.ChatListReq;
import com.oblaria.httpclient.model.response.ChatListResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.util.ToastUtils2;
import app.binding.ChatFragmentBaseBinding;
import app.chat.event.ChatListEvent;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.store.ChatListStore;
import app.ui.common.base.BaseFragment;
import com.base.chat.feature.session.group.GroupSessionActivity;

/**
 * Chats tab: the stored chats at once, then the server's list (/chat/list), kept up to date by
 * the message sync's ChatListEvent. A tap opens the chat.
 */
public class ChatFragment extends BaseFragment {

    public ChatFragmentBaseBinding binding;
    public ChatAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChatFragmentBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeTitleBar) findView(R.id.homeTitleBar)).setTitle("消息");

        // Built here rather than in onCreateView, so binding already exists.
        adapter = new ChatAdapter(binding.recyclerView);
        ChatListHeader header = new ChatListHeader(getContext());
        header.findViewById(R.id.tv_search).setOnClickListener(view ->
                SearchActivity.start(view.getContext()));
        adapter.addHeaderView(header);
        adapter.setOnItemClickListener((a, view, position) -> openChat(adapter.getItem(position)));

        binding.refreshView.setOnRefreshListener(this::loadChats);
        // The stored list is shown first, so the screen is not empty while the request runs.
        ChatListResp stored = ChatListStore.loadAsResponse();
        adapter.setChats(stored);
        // Registered before loadChats, so an event can land before the server's list; that list
        // then replaces whatever the event set.
        EventBus.getDefault().register(this);
        loadChats();
    }

    /** Replaces the list with the server's. */
    public void loadChats() {
        ChatListReq req = new ChatListReq();
        req.setTag(this);
        req.get(new ResultCallback<ChatListResp>() {
            @Override
            public void onSuccess(ChatListResp chats) {
                // A null adapter means the view is gone, so the reply is dropped.
                if (adapter != null) {
                    adapter.setChats(chats);
                    // Stops the spinner whether the load came from a pull or from the first load.
                    binding.refreshView.setRefreshing(false);
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
                if (adapter != null) {
                    binding.refreshView.setRefreshing(false);
                }
            }
        });
    }

    /** A friend's chat (chatmode 1) opens on the friend's id, a group's (2) on the group's. */
    public void openChat(ChatListResp.List chat) {
        if (chat == null) {
            return;
        }
        // Any chatmode other than 2 opens the one-to-one screen.
        if (chat.chatmode == 2) {
            GroupSessionActivity.start(getHostActivity(), chat.bizid);
        } else {
            P2PSessionActivity.start(getHostActivity(), chat.bizid);
        }
    }

    /** The message sync changed the session list: all replaces it, otherwise it is merged. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListEvent(ChatListEvent event) {
        // Ignored when the view is gone or the event reports a failure.
        if (adapter == null || !event.isOk()) {
            return;
        }
        if (event.isAll()) {
            adapter.setChats(event.getChatList());
        } else {
            // Adds or updates the given chats and removes those in the delete list.
            adapter.mergeChats(event.getChatList(), event.getDelList());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        HttpManager.cancel(this);
        // Nulled so that the adapter checks in the callbacks above stop late work.
        adapter = null;
    }
}
