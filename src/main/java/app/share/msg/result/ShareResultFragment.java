/*
 * Fragment showing mail-list search results when forwarding a message: searchKeyword records the
 * query and fetches matching friends and groups into a ResultAdapter, and a selected entry is
 * mapped to a ForwardMessage for the hosting ShareMsgActivity. The binding from onCreateView must
 * exist before onActivityCreated builds the adapter, and searches only run once the adapter
 * exists.
 */
package app.share.msg.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.chat.feature.share.msg.ShareMsgActivity;
import com.base.chat.feature.share.msg.feature.result.ResultAdapter;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.binding.FragmentShareMsgResultBinding;
import app.forward.model.ForwardMessage;
import app.http.callback.ResultCallback;
import app.ui.common.base.BaseFragment;
import app.base.util.ToastUtils2;

public class ShareResultFragment extends BaseFragment {

    private FragmentShareMsgResultBinding mBinding;
    private String keyword;

    private ResultAdapter mResultAdapter;

    /**
     * Null for any other host, in which case selections are ignored.
     */
    private ShareMsgActivity findShareActivity() {
        if (getActivity() instanceof ShareMsgActivity) {
            return ((ShareMsgActivity) getActivity());
        }
        return null;
    }

    /**
     * Returns without a request until the adapter has been built and a keyword set; an early
     * keyword is stored but needs another searchKeyword call to be searched.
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
        mBinding = FragmentShareMsgResultBinding.inflate(inflater, container, false);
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

            // A friend becomes a recipient with its uid as text in bizId and no groupId; uid 7
            // gives "7".
            private ForwardMessage toForwardMessage(MailListResp.Friend friend) {
                ForwardMessage target = new ForwardMessage(friend.avatar, friend.nick, String.valueOf(friend.uid), null);
                return target;
            }

            // A group becomes one with no bizId and its groupid as groupId.
            private ForwardMessage toForwardMessage(MailListResp.Group group) {
                ForwardMessage target = new ForwardMessage(group.avatar, group.name, null, group.groupid);
                return target;
            }

            @Override
            public void onFriendSelected(MailListResp.Friend friend) {
                // Lets the base adapter handle the pick before forwarding it, and only forwards
                // when hosted by a ShareMsgActivity.
                super.onFriendSelected(friend);
                ShareMsgActivity shareMsgActivity = findShareActivity();
                if (shareMsgActivity != null) {
                    shareMsgActivity.forwardMessage(toForwardMessage(friend));
                }
            }

            @Override
            public void onGroupSelected(com.oblaria.httpclient.model.response.MailListResp.Group group) {
                // Same order as for friends: base handling first, then forwarding to the host if
                // it matches.
                super.onGroupSelected(group);
                ShareMsgActivity shareMsgActivity = findShareActivity();
                if (shareMsgActivity != null) {
                    shareMsgActivity.forwardMessage(toForwardMessage(group));
                }
            }
        };
    }
}
