/*
 * Chat screen fragment for a one-to-one chat that acts as the SessionView of a P2PChatPresenter.
 * The chat link id travels in the fragment arguments set by newInstance; the presenter is created
 * and started once the activity exists and destroyed with the view. Outgoing text goes through
 * isMsgPresent, which sends a friend chat request over the socket hub, and showEmpty wires
 * pull-to-refresh to reload the presenter and the pinned messages header to a dialog.
 */
package app.im.ui.chat.session.p2p.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.oblaria.imclient.model.body.wx.WxFriendChatReq;
import com.chatapp.client.R;

import app.common.core.listener.ClickListener;
import app.base.util.ContentDecoder;
import im.socket.AppHub;
import im.socket.packet.ImRequest;
import im.socket.packet.ImRequestFactory;
import app.team.message.MessageFragment;
import app.team.message.TeamMessageActivity;
import app.session.message.model.ChatMessage;
import app.ui.bottomsheet.MsgTopDialog;
import app.chat.session.load.P2PChatPresenter;
import app.chat.session.load.SessionView;

import java.util.ArrayList;

public class P2PChatFragment extends MessageFragment implements SessionView {

    public P2PChatPresenter presenter;

    public static P2PChatPresenter presenterOf(P2PChatFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Use this factory: getChatLinkId reads the argument stored here and fails on a fragment built
     * without arguments.
     */
    public static P2PChatFragment newInstance(String chatLinkId) {
        P2PChatFragment fragment = new P2PChatFragment();
        Bundle args = new Bundle();
        args.putString("chatLinkId", chatLinkId);
        fragment.setArguments(args);
        return fragment;
    }

    private void startPresenter() {
        this.presenter.reload();
    }

    @Override
    public String getChatLinkId() {
        return getArguments().getString("chatLinkId");
    }

    @Override
    public void refresh() {
        TeamMessageActivity activity = getSessionActivity();
        if (activity != null) {
            activity.stopRefreshing();
        }
    }

    @Override
    public void addItem(ChatMessage item) {
        setReplyMessage(item);
        showReply(item);
    }

    @Override
    public P2PSessionActivity getSessionActivity() {
        // The host activity must be a P2PSessionActivity, or this cast throws.
        return (P2PSessionActivity) getActivity(); //会话窗口
    }

    @Override
    public boolean isMsgPresent(String msgSerial) {
        // sid stays null when no message is being replied to; otherwise it is the local id of the
        // reply target.
        String sid = null;
        if (getReplyMessage() != null) {
            sid = getReplyMessage().getLocalId();
        }
        ImRequest imReq = ImRequestFactory.create(new WxFriendChatReq(ContentDecoder.decode(msgSerial), getChatLinkId(), sid));
        // Returns the result AppHub reports for the send.
        return AppHub.getInstance().send(imReq);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here rather than in onCreateView, so presenter is null until the host activity
        // exists; onDestroyView destroys it.
        this.presenter = new P2PChatPresenter(this);
        this.presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.destroy();
    }

    @Override
    public void showEmpty() {
        // Each refresh gesture calls reload on the current presenter.
        getChatManager().setOnRefreshListener(() -> startPresenter());
        if (getView() != null) {
            getView().findViewById(R.id.msgTopRoot).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    MsgTopDialog dialog = new MsgTopDialog();
                    Bundle bundle = new Bundle();
                    // msgTopInfo.data must be an ArrayList of Parcelable items, or this cast fails
                    // when the header is clicked.
                    bundle.putParcelableArrayList("msgTopList", (ArrayList<? extends Parcelable>) presenterOf(P2PChatFragment.this).msgTopInfo.data);
                    bundle.putString("chatlinkid", presenterOf(P2PChatFragment.this).msgTopInfo.chatlinkid);
                    dialog.setArguments(bundle);
                    dialog.show(getChildFragmentManager(), "MsgTopDialog");
                }
            });
        }
    }
}
