/*
 * Fragment listing recent chats as share destinations. After the view is created it builds the
 * adapter and fetches the chat list, pulls the current user's own chat out into a favourite header
 * above a recent-list header, and shows the rest as rows. Tapping a row or the favourite header
 * converts that chat into a ForwardMessage and hands it to the hosting ShareMsgActivity.
 */
package app.share.msg.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.chat.feature.share.msg.ShareMsgActivity;
import com.base.chat.feature.share.msg.feature.recent.FavoriteListHeader;
import com.base.chat.feature.share.friend.feature.recent.RecentListHeader;
import com.oblaria.httpclient.model.request.ChatListReq;
import com.oblaria.httpclient.model.response.ChatListResp;

import app.binding.ShareMsgRecentBinding;
import app.forward.model.ForwardMessage;
import app.http.callback.ResultCallback;
import app.http.config.AppConfig;
import app.common.core.util.CollectionUtils;
import app.common.core.listener.ClickListener;
import app.ui.common.base.BaseFragment;
import app.base.util.ToastUtils2;

import java.util.Objects;

public class ShareRecentFragment extends BaseFragment {
    private ShareMsgRecentBinding mBinding;
    private RecentChatAdapter mAdapter;

    /**
     * Empty public constructor, as the framework needs one to recreate fragments.
     */
    public ShareRecentFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ShareMsgRecentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the load, because the success callback adds headers and
        // data to it.
        setupAdapter();
        loadRecentChats();
    }

    private void setupAdapter() {
        mAdapter = new RecentChatAdapter(mBinding.recyclerView);
        // Clicks are dropped when the host is not a ShareMsgActivity.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareMsgActivity activity = findShareActivity();
            if (activity != null) {
                activity.forwardMessage(convertToTarget(mAdapter.getData().get(position)));
            }
        });
    }

    /**
     * Exactly one of bizId and groupId is set: a chat with chatmode 2 and bizid "g7" gives bizId
     * null and groupId "g7", the same split the search results use.
     */
    private ForwardMessage convertToTarget(com.oblaria.httpclient.model.response.ChatListResp.List chat) {
        // chatmode 1 is a one-to-one chat, any other mode is treated as a group
        String bizId = null;
        String groupId = null;
        if (chat.chatmode == 1) {
            bizId = chat.bizid;
        } else {
            groupId = chat.bizid;
        }

        ForwardMessage shareTarget = new ForwardMessage(chat.avatar, chat.name, bizId, groupId);
        return shareTarget;
    }

    private ShareMsgActivity findShareActivity() {
        if (getActivity() instanceof ShareMsgActivity) {
            return (ShareMsgActivity) getActivity();
        }
        return null;
    }

    /**
     * Runs once from onActivityCreated; each successful response adds both headers again, in the
     * order favourite first, then recent.
     */
    private void loadRecentChats() {
        ChatListReq req = new ChatListReq();
        req.bindTo(this);
        req.execute(new ResultCallback<ChatListResp>() {
            @Override
            public void onError(String message) {
                ToastUtils2.show(message);
            }

            @Override
            public void onSuccess(ChatListResp data) {
                // the chat with the current user is moved out of the list into the favourite header
                CollectionUtils.Predicate<com.oblaria.httpclient.model.response.ChatListResp.List> helpItem
                        = new CollectionUtils.Predicate<com.oblaria.httpclient.model.response.ChatListResp.List>() {
                    @Override
                    public boolean test(com.oblaria.httpclient.model.response.ChatListResp.List item) {
                        // The user id is turned into a string by concatenation, e.g. id 1001
                        // matches bizid "1001"; Objects.equals keeps a null bizid from throwing.
                        return Objects.equals(item.bizid, "" + AppConfig.getCurrUserId());
                    }
                };
                final com.oblaria.httpclient.model.response.ChatListResp.List helpListItem = CollectionUtils.find(data, helpItem);
                data.remove(helpListItem);

                FavoriteListHeader favoriteListHeader = new FavoriteListHeader(getContext());
                favoriteListHeader.setFavoriteEntity(helpListItem);
                favoriteListHeader.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        ShareMsgActivity activity = findShareActivity();
                        // The entity is re-read at click time and checked for null, so a header
                        // with no own chat ignores taps.
                        if (activity != null && favoriteListHeader.favoriteEntity != null) {
                            activity.forwardMessage(convertToTarget(favoriteListHeader.favoriteEntity));
                        }
                    }
                });
                mAdapter.addHeaderView(favoriteListHeader);
                mAdapter.addHeaderView(new RecentListHeader(getContext()));

                // Replaces the rows with the remaining chats after the own chat has been taken
                // out.
                mAdapter.setNewData(data);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
