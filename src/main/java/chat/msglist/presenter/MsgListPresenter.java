/*
 * Builds the chat message list from the host's view in the constructor: the RecyclerView, a
 * MsgAdapter over a fresh list, and the new-message tip. It implements MsgListView mostly by
 * forwarding each call to the adapter. Most methods check adapter for null first because release()
 * clears it, so those calls do nothing after release. Scroll, avatar click and avatar long-click
 * events go back to the host's callback, which is looked up at event time through getHost.
 */
package chat.msglist.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.adapter.BaseFetchAdapter;
import app.chat.model.ChatItem;
import app.util.AppLog;
import app.common.ThreadUtils;
import app.session.message.model.ChatMessage;
import chat.msglist.view.MsgListView;

import com.chat.client.R;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 消息列表
 */
public class MsgListPresenter implements MsgListView {

    /**
     * Supplies the root view for id lookups, the tag passed to MsgAdapter, and the callback for
     * list events.
     */
    public final ChatItem host;

    public RecyclerView listView;
    /**
     * The list passed to MsgAdapter when it is built in initListView.
     */
    public List<ChatMessage> messages;
    /**
     * Built in initListView during construction; appendMsg uses it without a null check, and
     * release() leaves it in place.
     */
    public NewMsgTip newMsgTip;
    public MsgAdapter adapter;

    public MsgListPresenter(ChatItem host) {
        this.host = host;
        // host.view must already contain messageListView, or findViewById returns null and
        // setLayoutManager throws during construction.
        this.initListView();
    }

    /**
     * The anonymous listener and adapter in initListView use this to reach host.callback.
     */
    public static ChatItem getHost(MsgListPresenter presenter) {
        return presenter.host;
    }

    /**
     * 删除指定消息
     */
    @Override
    public void removeMsgByMid(long mid) {
        if (adapter != null) {
            adapter.deleteMsgByMid(mid);
        }
    }

    @Override
    public void removeMsgByMidStr(String mid) {
        // Same guard as the long variant; the adapter has a String overload of deleteMsgByMid.
        if (this.adapter != null) {
            adapter.deleteMsgByMid(mid);
        }
    }
    /**
     * 批量删除回复消息
     */
    @Override
    public void removeReplyMsgs(long mid,String[] replyMids) {
        if (adapter != null) {
            adapter.deleteMsgReplayMsgByMids(mid,replyMids);
        }
    }

    @Override
    public void handleApplyMsg(String mid, boolean isApproved) {
        if (adapter != null) {
            try {
                // A mid such as "12a" or null throws during parsing and is dropped silently; the
                // broad catch also swallows any exception from the adapter call.
                long lMid = Long.parseLong(mid);
                adapter.handleApplyMsg(lMid,isApproved);
            } catch (Exception e) {
                //格式不正确，不要崩溃
            }
        }
    }

    @Override
    public void setGroupManagerInfo(GroupMgrMsgResp body) {
        if (adapter != null) {
            adapter.setGroupManagerInfo(body);
        }
    }

    @Override
    public void setFetchMoreListener(BaseFetchAdapter.FetchMoreListener listener) {
        if (adapter != null) {
            adapter.setOnFetchMoreListener(listener);
        }
    }

    @Override
    public void removeMsgByUid(String mid) {
        if (adapter != null) {
            adapter.deleteMsgByUid(mid);
        }
    }

    /**
     * 添加消息
     */
    @Override
    public void appendMsg(final ChatMessage message) {
        // The tip is hidden before the append and given the message afterwards, so it decides
        // again for each new message.
        newMsgTip.hide();

        if (adapter != null) {
            // A selected message is first offered to handleLocalMsg and appended only when that
            // returns false; any other message is always appended.
            if (message.isSelected()) {
                if (!adapter.handleLocalMsg(message)) {
                    adapter.appendData(message);
                }
            } else {
                adapter.appendData(message);
            }
        }
        // This still runs when adapter is null after release, so the tip sees messages that were
        // never added to the list.
        newMsgTip.onMessageAppended(message);
    }

    @Override
    public void updateMsgByMid(WxGroupOperNtf operNtf) {
        if (adapter != null) {
            adapter.updateMsgByMid(operNtf);
        }
    }

    @Override
    public void handleTopToggleMsg(List<Long> messageIds) {
        if (adapter != null) {
            try {
                // Any exception from the adapter is discarded, so bad ids leave the list as it
                // was.
                adapter.handleTopToggleMsg(messageIds);
            } catch (Exception e) {
                //数据不正确，不要崩溃
            }
        }
    }

    @Override
    public void fetchMoreComplete(List<ChatMessage> body) {
        if (adapter != null) {
            adapter.fetchMoreComplete(body);
        }
    }

    @Override
    public void readAllMsg() {
        if (adapter != null) {
            adapter.readAllMsg();
        }
    }

    @Override
    public void scrollToBottom() {
        if (listView == null || adapter == null) {
            return;
        }
        // scrollToPosition jumps at once, without the animation that smoothScrollToPosition would
        // give.
        listView.scrollToPosition(adapter.getBottomDataPosition());
    }

    @Override
    public void refreshMsgStatus(String eventId) {
        if (adapter != null) {
            // Every item is checked, so all messages whose summary or reply payload equals eventId
            // are redrawn, not just the first.
            List<ChatMessage> list = adapter.getData();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ChatMessage item = list.get(i);
                    if (item != null) {
                        // 按摘要或回复消息的 payload 匹配
                        if (Objects.equals(item.getSummary(), eventId) || (item.getReplyMessage() != null &&
                                ("" + item.getReplyMessage().getPayload()).equals(eventId))) {
                            // 少数情况下会出现索引越界异常，用 try/catch 包裹
                            try {
                                // i is the index in the data list; the header count converts it to
                                // an adapter position, for example one header and i = 3 give
                                // position 4.
                                adapter.notifyItemChanged(
                                        adapter.getHeaderLayoutCount() + i);
                            } catch (Exception t) {
                                t.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void fetchMoreEnd(List<ChatMessage> body) {
        if (adapter != null) {
            adapter.fetchMoreEnd(body,true);
        }
    }

    @Override
    public void clearMsgs() {
        if (adapter != null) {
            adapter.clearData();
        }
    }

    @Override
    public void setGroupInfo(GroupInfoResp body) {
        if (adapter != null) {
            adapter.setGroupInfo(body);
        }
    }

    @Override
    public void setOnRefreshListener(Runnable listener) {
        // The view is looked up on each call, and SwipeRefreshLayout keeps a single listener, so a
        // later call replaces the earlier one.
        SwipeRefreshLayout refresh = host.view.findViewById(R.id.message_refresh);
        refresh.setOnRefreshListener(listener::run);
    }

    public final void initListView() {
        listView = host.view.findViewById(R.id.messageListView);

        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        // Asks the parent views not to intercept touch events from the list.
        listView.requestDisallowInterceptTouchEvent(true);

        //滚动状态变化时通知回调
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the callback fires on both dragging and
                // settling and can run twice for a single fling.
                if (newState != 0) {
                    getHost(MsgListPresenter.this).callback.onListScrolled();
                }
            }
        });
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        messages = new ArrayList<>();
        // Avatar clicks and long clicks go to host.callback, which is read at the moment of the
        // event rather than when the adapter is built.
        adapter = new MsgAdapter(listView, this.messages, host.tag) {
            @Override
            public View.OnClickListener onAvatarClick(final ChatMessage message) {
                return getHost(MsgListPresenter.this).callback.getAvatarClickListener(message);
            }

            @Override
            public boolean onAvatarLongClick(View v, final ChatMessage message) {
                return getHost(MsgListPresenter.this).callback.onMsgLongClick(v, message);
            }
        };
        listView.setAdapter(adapter);

        // The tip gets the list, this presenter and the tv_newMsgTip view from the host layout.
        this.newMsgTip = new NewMsgTip(listView, this,
                host.view.findViewById(R.id.tv_newMsgTip));

        AppLog.error("initListView----------------------------------------------------------------");
    }

    public void release(){
        if(adapter != null){
            // adapter is set to null after release so the guarded methods stop reaching it;
            // listView and newMsgTip are kept.
            adapter.release();
            adapter = null;
        }
    }

    public void scrollToBottomDelayed() {
        // Runs 200 ms later on the main thread; scrollToBottom checks for nulls again at that
        // point, so it does nothing if release happened in between.
        ThreadUtils.getMainHandler().postDelayed(MsgListPresenter.this::scrollToBottom, 200);
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
