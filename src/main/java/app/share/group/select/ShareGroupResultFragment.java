/*
 * Fragment showing mail-list search results for a group share: searchKeyword stores the query and
 * requests matching friends and groups, the ResultAdapter shows them, and a pick is turned into a
 * ShareTarget and forwarded to the hosting ShareGroupActivity. The adapter only exists after
 * onActivityCreated, which in turn needs the binding made in onCreateView.
 */
package app.share.group.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.chat.feature.share.group.ShareGroupActivity;
import com.base.chat.feature.share.msg.feature.result.ResultAdapter;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.binding.ShareGroupResultBinding;
import app.share.model2.ShareTarget;
import app.http.callback.ResultCallback;
import app.ui.common.base.BaseFragment;
import app.base.util.ToastUtils2;

public class ShareGroupResultFragment extends BaseFragment {

    private ShareGroupResultBinding mBinding;
    private String keyword;

    private ResultAdapter mResultAdapter;

    /**
     * Returns null when the fragment is hosted by any other activity, which makes selections
     * no-ops.
     */
    private ShareGroupActivity findShareGroupActivity() {
        if (getActivity() instanceof ShareGroupActivity) {
            return ((ShareGroupActivity) getActivity());
        }
        return null;
    }

    /**
     * Skips silently before setupAdapter has run or when no keyword is set; a keyword given too
     * early is kept but not searched until searchKeyword is called again, since setupAdapter
     * doesn't trigger a load.
     */
    private void loadMailList() {
        if (mResultAdapter == null) return;
        if (keyword == null) {
            return;
        }
        MailListReq req = new MailListReq(null, keyword);
        req.bindTo(this);
        req.execute(new ResultCallback<MailListResp>() {
            @Override
            public void onError(String message) {
                ToastUtils2.show(message);
            }

            @Override
            public void onSuccess(MailListResp mailListResp) {
                mResultAdapter.setSearchResult(mailListResp, keyword);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ShareGroupResultBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    public void searchKeyword(String key) {
        keyword = key;
        loadMailList();
    }

    private void setupAdapter() {
        mResultAdapter = new ResultAdapter(mBinding.recyclerView) {

            // Friend targets carry the uid as a decimal string in bizId and no groupId, e.g. uid
            // 42 gives bizId "42".
            private ShareTarget toShareTarget(MailListResp.Friend friend) {
                ShareTarget target = new ShareTarget(friend.avatar, friend.nick, String.valueOf(friend.uid), null);
                return target;
            }

            // Group targets are the mirror case: bizId null, groupId from the group.
            private ShareTarget toShareTarget(MailListResp.Group group) {
                ShareTarget target = new ShareTarget(group.avatar, group.name, null, group.groupid);
                return target;
            }

            @Override
            public void onFriendSelected(MailListResp.Friend friend) {
                // The adapter's own handling runs first, then the target goes to the host activity
                // if it is a ShareGroupActivity; groups follow the same order.
                super.onFriendSelected(friend);
                ShareGroupActivity shareGroupActivity = findShareGroupActivity();
                if (shareGroupActivity != null) {
                    shareGroupActivity.forwardCard(toShareTarget(friend));
                }
            }

            @Override
            public void onGroupSelected(com.oblaria.httpclient.model.response.MailListResp.Group group) {
                super.onGroupSelected(group);
                ShareGroupActivity shareGroupActivity = findShareGroupActivity();
                if (shareGroupActivity != null) {
                    shareGroupActivity.forwardCard(toShareTarget(group));
                }
            }
        };
    }
}
