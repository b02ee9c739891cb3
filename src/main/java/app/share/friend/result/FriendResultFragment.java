/*
 * Runs a friend-and-group search for a keyword and lets the user pick one hit as a share target.
 * setKeyword stores the keyword and starts a request, and the success callback hands the hits to a
 * ResultAdapter together with that keyword. A click on a friend or group row is mapped to a
 * ShareTarget and passed to the hosting ShareFriendActivity.
 */
package app.share.friend.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.chat.feature.share.friend.ShareFriendActivity;
import com.base.chat.feature.share.msg.feature.result.ResultAdapter;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.binding.FragmentShareSessionResultBinding;
import app.share.model.ShareTarget;
import app.http.callback.ResultCallback;
import app.ui.common.base.BaseFragment;
import app.base.util.ToastUtils2;

/**
 * 分享好友:搜索结果
 */
public class FriendResultFragment extends BaseFragment {
    private FragmentShareSessionResultBinding binding;
    private ResultAdapter adapter;
    /**
     * The current search term, read again in the callback to compare with the term the request was
     * sent for.
     */
    private String keyword;

    private ShareFriendActivity findShareActivity() {
        if(getActivity() instanceof ShareFriendActivity) {
            return (ShareFriendActivity) getActivity();
        }
        return null;
    }

    /**
     * 好友搜索
     */
    private void loadResults() {
        // Skips the request before onActivityCreated has built the adapter, or when no keyword is
        // set. A keyword set that early is kept but not searched, because onActivityCreated does
        // not call loadResults.
        if(adapter == null || keyword == null) {
            return;
        }

        // Captures the keyword at send time: after setKeyword("ab") and then setKeyword("abc"),
        // the "ab" response finds keyword equal to "abc" and is dropped; setting the keyword to
        // null also drops any pending response.
        final String requestKeyword = keyword;
        BaseReq<MailListResp> req = new MailListReq(null, requestKeyword);
        req.bindOwner(this);
        req.execute(new ResultCallback<MailListResp>() {
            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }

            @Override
            public void onSuccess(MailListResp result) {
                // A response for a keyword that setKeyword has since replaced is ignored.
                if(!requestKeyword.equals(keyword)) {
                    return;
                }
                adapter.setResult(result, requestKeyword);
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

        loadResults();
    }

    private void initAdapter() {
        // Subclasses ResultAdapter inline so each click first runs the base handler and then
        // forwards the mapped target; nothing is forwarded when the host is not
        // ShareFriendActivity.
        adapter = new ResultAdapter(binding.recyclerView) {
            @Override
            public void onFriendClick(@NonNull MailListResp.Friend friend) {
                super.onFriendClick(friend);
                ShareFriendActivity shareActivity = findShareActivity();
                if(shareActivity != null) {
                    shareActivity.forwardCard(toShareTarget(friend));
                }
            }

            @Override
            public void onGroupClick(@NonNull MailListResp.Group group) {
                super.onGroupClick(group);
                ShareFriendActivity shareActivity = findShareActivity();
                if(shareActivity != null) {
                    shareActivity.forwardCard(toShareTarget(group));
                }
            }

            // A friend becomes a target with its uid as bizId and no groupId, so uid 7 gives bizId
            // "7"; a group instead gets groupId and a null bizId.
            private ShareTarget toShareTarget(MailListResp.Friend friend) {
                return new ShareTarget(friend.avatar, friend.nick, String.valueOf(friend.uid), null);
            }

            private ShareTarget toShareTarget(MailListResp.Group group) {
                return new ShareTarget(group.avatar, group.name, null, group.groupid);
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentShareSessionResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
