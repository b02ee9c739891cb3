/*
 * Lists recent chats as share targets for the group share screen. After onCreateView inflates the
 * binding, onActivityCreated creates the adapter on the binding's RecyclerView and then requests
 * the chat list. That order matters because the success callback writes straight into the adapter.
 * A tapped row becomes a ShareTarget that is handed to ShareGroupActivity.forwardCard, and is
 * dropped when another activity hosts the fragment.
 */
package app.share.group.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.chat.feature.share.group.ShareGroupActivity;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ChatListReq;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.ShareGroupRecentBinding;
import app.http.callback.ResultCallback;
import app.share.model2.ShareTarget;
import app.ui.common.base.BaseFragment;
import app.base.util.ToastUtils2;

/**
 * 分享群组:最近
 */
public class GroupRecentFragment extends BaseFragment {
    private ShareGroupRecentBinding binding;
    private GroupRecentAdapter adapter;


    /**
     * Yields null when the fragment is detached or its host is not ShareGroupActivity.
     */
    private ShareGroupActivity findShareActivity() {
        if(getActivity() instanceof ShareGroupActivity) {
            return (ShareGroupActivity) getActivity();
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
                // On failure only the message is shown; the list keeps whatever it already held.
                ToastUtils2.show(errorMessage);
            }

            @Override
            public void onSuccess(ChatListResp result) {
                adapter.setNewData(result);
            }
        });
    }

    private void initAdapter() {
        adapter = new GroupRecentAdapter(binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareGroupActivity shareActivity = findShareActivity();
                if(shareActivity != null) {
                    // The clicked entry comes from the fragment's adapter field, indexed by the
                    // listener's position.
                    shareActivity.forwardCard(toShareTarget(GroupRecentFragment.this.adapter.getData().get(position)));
                }
            }

            private ShareTarget toShareTarget(ChatListResp.List item) {
                String bizId = null;
                String groupId = null;
                // chatmode 1 puts bizid into bizId and leaves groupId null; every other chatmode
                // does the reverse, so chatmode 3 with bizid "9" yields bizId null and groupId
                // "9".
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
        // Needs binding to be set by onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        initAdapter();
        loadChatList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ShareGroupRecentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
