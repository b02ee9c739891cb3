/*
 * Shows recent chats as share targets and forwards the tapped one to the hosting share activity.
 * onCreateView inflates the binding first. onActivityCreated then builds the adapter on its
 * RecyclerView and only afterwards starts the chat-list request, because the success callback
 * writes into that adapter. A tap turns the row's entry into a ShareTarget and passes it to
 * forwardCard; nothing happens if the fragment is not hosted by ShareFriendActivity.
 */
package app.share.friend.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.chat.feature.share.friend.ShareFriendActivity;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ChatListReq;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.FragmentShareSessionRecentBinding;
import app.share.model.ShareTarget;
import app.http.callback.ResultCallback;
import app.ui.common.base.BaseFragment;
import app.base.util.ToastUtils2;

/**
 * 分享好友:最近
 */
public class FriendRecentFragment extends BaseFragment {
    private FragmentShareSessionRecentBinding binding;
    private FriendRecentAdapter adapter;


    /**
     * Returns null when the fragment is detached or hosted by another activity, since a null
     * getActivity fails the instanceof check; callers must check for null.
     */
    private ShareFriendActivity findShareActivity() {
        if(getActivity() instanceof ShareFriendActivity) {
            return (ShareFriendActivity) getActivity();
        }
        return null;
    }

    /**
     * 列表
     */
    private void loadChatList() {
        BaseReq<ChatListResp> req = new ChatListReq();
        req.bindOwner(this);
        req.execute(new ResultCallback<ChatListResp>() {
            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }

            @Override
            public void onSuccess(ChatListResp result) {
                // Replaces the whole list with the response; this needs adapter to be set, which
                // holds because initAdapter runs before the request starts.
                adapter.setNewData(result);
            }
        });
    }

    private void initAdapter() {
        adapter = new FriendRecentAdapter(binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareFriendActivity shareActivity = findShareActivity();
                if(shareActivity != null) {
                    // Reads the row from the fragment's own adapter field, not the listener's
                    // parameter, and uses position directly as the index into getData().
                    shareActivity.forwardCard(toShareTarget(FriendRecentFragment.this.adapter.getData().get(position)));
                }
            }

            private ShareTarget toShareTarget(ChatListResp.List item) {
                String bizId = null;
                String groupId = null;
                // Exactly one id field is filled from bizid: chatmode 1 fills bizId and any other
                // value fills groupId, so bizid "42" with chatmode 2 gives bizId null and groupId
                // "42".
                if(item.chatmode == 1) {
                    bizId = item.bizid;
                }
                else {
                    groupId = item.bizid;
                }

                return new ShareTarget(item.avatar, item.name, bizId, groupId);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        loadChatList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentShareSessionRecentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
