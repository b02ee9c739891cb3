/*
 * Connects the contacts tab to the friend list request. bindEvents sets up the list, its header
 * and the handlers once, and it creates the adapter that showFriends fills, so it has to run
 * before any load. Each load, whether from resume, pull to refresh, a chat event or a deleted
 * friend, fetches the mail list and rebuilds the adapter's items. release cancels requests tagged
 * with this presenter, leaves the event bus and nulls view, and a null view makes late answers
 * skip the list.
 */
package app.chat.main.feature.home.contacts.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.base.chat.feature.home.group.GroupActivity;
import com.base.chat.feature.user.applylist.ApplyListActivity;
import com.base.chat.feature.user.detail.UserDetailActivity;
import com.base.chat.widget.titlebar.HomeTitleBar;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.base.util.ToastUtils2;
import app.binding.FriendFragmentBinding;
import app.chat.event.ChatListEvent;
import app.chat.main.feature.home.contacts.adapter.model.item.FriendContactItem;
import app.chat.main.feature.home.contacts.adapter.model.item.GroupValueItem;
import app.home.popup.FriendOperWindow;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.mail.friend.item.FriendItem;
import h.a.b.n.contacts.adapter.ContactsCatalogAdapter;
import h.a.b.n.contacts.model.IndexedContactList;
import h.a.b.n.contacts.model.NamedItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Contacts tab: the user's friends from the mail list, in letter sections with a side index and
 * their count below; over them the friend requests and groups entries. A tap on a friend opens
 * the friend's profile.
 */
public class ContactsPresenter {
    public ContactsView view;
    public final FriendFragmentBinding binding;
    public ContactsCatalogAdapter adapter;

    public ContactsPresenter(ContactsView view, FriendFragmentBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    /** Title, list, header entries, side index, pull to refresh and taps. */
    public void bindEvents() {
        Context context = view.getContext();
        ((HomeTitleBar) binding.getRoot().findViewById(R.id.homeTitleBar)).setTitle("通讯录");

        // Inflated with the list as parent but not attached, so the list's layout params apply
        // before addHeaderView places it above the rows.
        View header = LayoutInflater.from(context).inflate(R.layout.tmd_contacts_header, binding.listView, false);
        header.findViewById(R.id.tv_new_friend).setOnClickListener(v ->
                ApplyListActivity.start(v.getContext()));
        header.findViewById(R.id.tv_group).setOnClickListener(v -> GroupActivity.start(v.getContext()));
        // The header row has no FriendContactItem behind it, so both tap listeners ignore it.
        binding.listView.addHeaderView(header);

        adapter = new ContactsCatalogAdapter(context);
        binding.listView.setAdapter(adapter);
        adapter.bindCatalog(binding.catalogView, binding.listView);
        binding.listView.setOnItemClickListener((parent, itemView, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof FriendContactItem) {
                UserDetailActivity.start(parent.getContext(), ((FriendContactItem) item).friend.getId());
            }
        });
        binding.listView.setOnItemLongClickListener((parent, itemView, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (!(item instanceof FriendContactItem)) {
                // Returning false for headings, the count row and the header leaves the long press
                // unhandled.
                return false;
            }
            new FriendOperWindow(itemView) {
                @Override
                public void onDeleteSuccess(NamedItem friend) {
                    // Reloads after a delete so the removed friend's row and the count update.
                    loadFriends();
                }
            }.bindFriend(((FriendContactItem) item).friend);
            return true;
        });
        binding.refreshView.setOnRefreshListener(this::loadFriends);
        // Needed for onChatListEvent to fire; release unregisters it.
        EventBus.getDefault().register(this);
    }

    /** A user operation notice (700) changed a chat: a friend came or went. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListEvent(ChatListEvent event) {
        // oper 0 is ignored, and a null view means the presenter was released.
        if (event.oper != 0 && view != null) {
            loadFriends();
        }
    }

    public void start() {
        binding.refreshView.setEnabled(true);
    }

    /** Friends change elsewhere (requests, deletes), so the list is fetched each time it shows. */
    public void resume() {
        loadFriends();
    }

    public void loadFriends() {
        MailListReq req = new MailListReq("1", null);
        // The tag lets HttpManager.cancel(this) in release drop this request.
        req.setTag(this);
        req.get(new ResultCallback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp resp) {
                // After release the answer is dropped, and the refresh indicator is left as it is.
                if (view == null) {
                    return;
                }
                showFriends(resp);
                binding.refreshView.setRefreshing(false);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
                // The error toast still shows after release; only the refresh indicator update is
                // skipped.
                if (view != null) {
                    binding.refreshView.setRefreshing(false);
                }
            }
        });
    }

    /** Sections A to Z and "#", the count under them; only a note when there are none. */
    public void showFriends(MailListResp resp) {
        IndexedContactList items = new IndexedContactList();
        // A null response or a null fd counts as zero friends.
        int count = resp == null || resp.fd == null ? 0 : resp.fd.size();
        if (count > 0) {
            for (MailListResp.Friend friend : resp.fd) {
                items.add(new FriendContactItem(new FriendItem(friend)));
            }
            // Example: three friends give three FriendContactItems plus one count row with value
            // 3.
            items.add(new GroupValueItem(GroupValueItem.TYPE_VALUE, count));
        } else {
            // With no friends the list holds only the empty note, with no count row.
            items.add(new GroupValueItem(GroupValueItem.TYPE_EMPTY, 0));
        }
        // Items are added in server order; rebuild is called once, after every add and before
        // setItems.
        items.rebuild();
        adapter.setItems(items);
    }

    public void release() {
        // Cancels loads still in flight before view goes null.
        HttpManager.cancel(this);
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
