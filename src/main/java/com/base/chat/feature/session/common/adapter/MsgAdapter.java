package com.base.chat.feature.session.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.base.adapter.BaseFetchAdapter;
import core.data.table.SessionTable;
import com.base.chat.feature.group.info.GroupInfoActivity;
import com.base.chat.feature.user.detail.UserDetailActivity;
import app.session.message.kind.ChatMsgKind;
import app.session.message.model.ChatMessage;
import app.session.message.viewholder.MsgViewHolderRegistry;

/**
 * The messages of a chat, one view holder class per kind, for one-to-one and group chats alike.
 * The owner answers avatar taps and long presses. The holder of each kind is
 * app.session.message.viewholder.MsgViewHolderRegistry's.
 */
public abstract class MsgAdapter extends BaseFetchAdapter<ChatMessage> {

    public final String tag;
    public GroupInfoResp mGroupInfo;
    public GroupMgrMsgResp mGroupMgrMsgResp;
    /** A one-to-one chat's names, for the sender of a quoted message. */
    public SessionTable sessionTable;
    private final CardPresenter cardPresenter = new CardPresenter();

    /**
     * Every row shares the registry's frame layout; each kind's content goes inside it.
     */
    public MsgAdapter(RecyclerView listView, List<ChatMessage> messages, String tag) {
        super(listView, MsgViewHolderRegistry.getLayoutId(), messages);
        this.tag = tag;
    }

    public abstract View.OnClickListener onAvatarClick(ChatMessage message);

    public CardPresenter getCardPresenter() {
        return cardPresenter;
    }

    /** Opens what a shared card shows: a user's profile or a group's page. */
    public static class CardPresenter {
        public void openUserCard(Context context, String uid) {
            UserDetailActivity.start(context, uid);
        }

        public void openGroupCard(Context context, String groupId, String sharerUid) {
            GroupInfoActivity.start(context, groupId);
        }
    }

    public abstract boolean onAvatarLongClick(View v, ChatMessage message);

    @Override
    public int getDefItemViewType(int position) {
        // The view type is the message kind's value, which newViewHolder matches back to a holder
        // class.
        return MsgViewHolderRegistry.getViewType(getData().get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Only message rows carry a MsgBaseViewHolder in their tag, which convert reads back.
        if (viewType != HEADER_VIEW && viewType != EMPTY_VIEW) {
            // The holder lives in the row's tag, so a recycled row keeps its holder and its
            // inflated content.
            holder.itemView.setTag(newViewHolder(viewType));
        }
        return holder;
    }

    private MsgBaseViewHolder newViewHolder(int viewType) {
        // Kinds missing from the map fall back to the unknown kind's holder; if several keys share
        // a value, the last one met wins.
        Class<? extends MsgBaseViewHolder> type = MsgViewHolderRegistry.viewHolderMap.get(ChatMsgKind.unknown);
        for (Map.Entry<ChatMsgKind, Class<? extends MsgBaseViewHolder>> e : MsgViewHolderRegistry.viewHolderMap.entrySet()) {
            if (e.getKey().getValue() == viewType) {
                type = e.getValue();
            }
        }
        try {
            // Every holder class needs a public constructor taking MsgAdapter; without one,
            // creating the row fails with its class name.
            return type.getConstructor(MsgAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName(), e);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ChatMessage item) {
        // The adapter position minus the headers; at NO_POSITION (-1) with one header this is -2,
        // so the item's own index is taken instead.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        ((MsgBaseViewHolder) holder.itemView.getTag()).convert(holder, item, Math.max(position, getData().indexOf(item)));
    }

    /** The position of the message with this server id, or -1. */
    public int indexOfMid(String mid) {
        // Compares getLocalId(); a linear scan where the first match wins.
        for (int i = 0; i < getData().size(); i++) {
            if (Objects.equals(getData().get(i).getLocalId(), mid)) {
                return i;
            }
        }
        return -1;
    }

    public void deleteMsgByMid(long mid) {
        deleteMsgByMid(String.valueOf(mid));
    }

    public void deleteMsgByMid(String mid) {
        int i = indexOfMid(mid);
        if (i >= 0) {
            // i is a data index, not an adapter position.
            remove(i);
        }
    }

    /** Removes the message and those that quote it. */
    public void deleteMsgReplayMsgByMids(long mid, String[] replyMids) {
        deleteMsgByMid(mid);
        if (replyMids != null) {
            for (String m : replyMids) {
                deleteMsgByMid(m);
            }
        }
    }

    /** Removes every message the user sent (getSummary() is the sender's id). */
    public void deleteMsgByUid(String uid) {
        // Removing through the iterator avoids a ConcurrentModificationException; the whole list
        // is redrawn, since any rows may have moved.
        for (Iterator<ChatMessage> it = getData().iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().getSummary(), uid)) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An own message came back from the server: it takes the place of the local copy with the
     * same uuid (getExtraText()) or the same id. False when there is none.
     */
    public boolean handleLocalMsg(ChatMessage message) {
        List<ChatMessage> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ChatMessage m = data.get(i);
            // A null uuid or id on the incoming message never matches, so two messages that both
            // lack a uuid are not taken for the same one.
            boolean sameUuid = message.getExtraText() != null && Objects.equals(m.getExtraText(), message.getExtraText());
            boolean sameMid = message.getLocalId() != null && Objects.equals(m.getLocalId(), message.getLocalId());
            if (sameUuid || sameMid) {
                data.set(i, message);
                // Adapter positions count the header rows, hence the offset here and in the
                // methods below.
                notifyItemChanged(getHeaderLayoutCount() + i);
                return true;
            }
        }
        return false;
    }

    /** A join request was answered: its row shows the answer. */
    public void handleApplyMsg(long mid, boolean approved) {
        int i = indexOfMid(String.valueOf(mid));
        if (i >= 0) {
            // The answer is kept in the read flag, with true meaning approved.
            getData().get(i).setRead(approved);
            notifyItemChanged(getHeaderLayoutCount() + i);
        }
    }

    /** A recall (oper 9) turns the message into a tip. */
    public void updateMsgByMid(WxGroupOperNtf operNtf) {
        int i = indexOfMid(operNtf.bizdata);
        if (i >= 0) {
            getData().get(i).setRecalled(true);
            notifyItemChanged(getHeaderLayoutCount() + i);
        }
    }

    /** The pinned state of the messages turned (a message's position 1 means pinned). */
    public void handleTopToggleMsg(List<Long> messageIds) {
        for (Long mid : messageIds) {
            int i = indexOfMid(String.valueOf(mid));
            if (i >= 0) {
                ChatMessage m = getData().get(i);
                // A toggle: an id listed twice turns back, and ids not in the list are skipped.
                m.setPosition(m.getPosition() == 1 ? 0 : 1);
                notifyItemChanged(getHeaderLayoutCount() + i);
            }
        }
    }

    /** The peer read everything: own messages show as read. */
    public void readAllMsg() {
        for (ChatMessage m : getData()) {
            // Only own messages (isSelected) that carry a read state at all.
            if (m.isSelected() && m.getRead() != null) {
                m.setRead(true);
            }
        }
        notifyDataSetChanged();
    }

    public void setGroupManagerInfo(GroupMgrMsgResp body) {
        mGroupMgrMsgResp = body;
        notifyDataSetChanged();
    }

    public void setGroupInfo(GroupInfoResp body) {
        mGroupInfo = body;
        notifyDataSetChanged();
    }

    /**
     * Stops further fetch-more calls to the owner.
     */
    public void release() {
        setOnFetchMoreListener(null);
    }
}
