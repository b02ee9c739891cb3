/*
 * Drives the friend-selection list. It builds the adapter and reloads friends from the model for
 * each keyword. On a friend click it opens a name-card dialog whose button sends that friend's
 * card through the host activity. setupList must run first, because filterFriends does nothing
 * while the adapter is null.
 */
package app.selectfriend.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.user.selectfriend.SelectFriendActivity;
import com.base.chat.feature.user.selectfriend.fragment.adapter.ExSelectFriendAdapter;
import com.base.chat.widget.ContactsCatalogView;
import com.oblaria.httpclient.model.response.MailListResp;

import app.download.StringUtils;
import app.ui.dialog.CardDialog;

import app.base.mvp.AsyncPresenter;

import java.util.List;

public class SelectFriendPresenter extends SelectFriendPresenterBase {

    public SelectFriendPresenter(SelectFriendView view) {
        super(new LoadFriendListPresenter(), view);
    }

    public ExSelectFriendAdapter adapter;


    public void setupList(RecyclerView recyclerView, ContactsCatalogView catalogView) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A click keeps the adapter's default handling and then shows the name card for the
        // clicked friend.
        adapter = new ExSelectFriendAdapter() {
            @Override
            public void onFriendClick(MailListResp.Friend friend) {
                super.onFriendClick(friend);
               showNameCard(friend);
            }


        };
        // The adapter is wired to the catalog view and the list before it is attached to the
        // RecyclerView.
        adapter.bindViews(catalogView, recyclerView);
        recyclerView.setAdapter(adapter);
    }


    public void filterFriends(final String keyword) {
        if (adapter == null) {
            return;
        }
        getModel().loadFriends(keyword, new AsyncPresenter.Callback<List<MailListResp.Friend>>() {
            @Override
            public void onSuccess(List<MailListResp.Friend> model) {
                // The keyword goes to the adapter along with the results; only success is handled
                // here, and errors fall to the callback's default.
                adapter.setFriends(model, keyword);
            }
        });
    }

    public final void showNameCard(MailListResp.Friend friend) {
        CardDialog dialog = new CardDialog(getView().getActivity());
        dialog.avatarView.loadImage(friend.avatar);
        // A non-empty remark name is shown first; otherwise the nickname is shown, with null
        // treated as empty. For example, remark "" and nick "abc" show "abc".
        dialog.userNameView.setText(!TextUtils.isEmpty(friend.remarkname) ? friend.remarkname : StringUtils.emptyIfNull(friend.nick));
        dialog.positiveButton.setText("发送名片");
        dialog.positiveButton.setOnClickListener(v -> {
            onSendCardClick(friend, v);
        });
        dialog.show();
    }

    private void onSendCardClick(MailListResp.Friend friend, View v) {
        Activity activity = getView().getActivity();
        // Only a SelectFriendActivity host can send the card; in any other activity the click does
        // nothing.
        if (activity instanceof SelectFriendActivity) {
            ((SelectFriendActivity) activity).sendCard(friend.uid);
        }

    }
}
