/*
 * Presenter for the user and group search list. It builds a SearchUserListAdapter whose row taps
 * open chats, send friend requests or join groups, and it drives paged searches through
 * UserSearchModel. search resets to page 1, and requestUsers asks for the current keyword and
 * page. The server flags firstPage and lastPage decide whether rows replace or extend the list and
 * whether load-more stays on. Groups that need approval go through one reused GroupReviewDialog,
 * and friend requests go through this presenter's own FriendModel. setupList must run before any
 * search, since the callbacks use adapter directly.
 */
package app.search.user.presenter;

import com.base.chat.feature.session.group.GroupSessionActivity;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.search.user.fragment.adapter.SearchUserListAdapter;
import com.base.chat.feature.user.detail.UserDetailActivity;
import com.oblaria.httpclient.model.response.AddFriendResp;
import com.oblaria.httpclient.model.response.FriendApplyResp;
import com.oblaria.httpclient.model.response.UserSearchResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import app.im.chat.data.friend.FriendModel;
import app.im.chat.data.friend.callback.AddFriendCallback;
import app.ui.dialog.GroupReviewDialog;

import java.util.List;

public class UserSearchPresenter extends UserSearchPresenterBase {

    /**
     * Owned by this presenter and destroyed in detach, together with the model.
     */
    public final FriendModel friendModel = new FriendModel();

    public UserSearchPresenter(UserSearchView baseView) {
        super(new UserSearchModel(), baseView);
    }

    @Override
    public void detach() {
        super.detach();
        this.friendModel.destroy();
    }

    public SearchUserListAdapter adapter;

    public void setupList(RecyclerView list) {
        this.adapter = new SearchUserListAdapter(list) {

            @Override
            public void onAddClick(UserSearchResp.ListBean bean, View v) {
                super.onAddClick(bean, v);
                // A row with status 1 opens a chat directly: chatmode 2 starts a group session,
                // and any other mode starts a one-to-one session.
                if (bean.status == 1) {
                    if (bean.chatmode == 2) {
                        GroupSessionActivity.start(UserSearchPresenter.this.getView().getActivity(), String.valueOf(bean.id));
                    } else {//单聊
                        P2PSessionActivity.start(UserSearchPresenter.this.getView().getActivity(), String.valueOf(bean.id));
                    }
                } else {
                    // Otherwise a group with joinmode 1 first asks for a message through the
                    // dialog. Any other join mode joins at once with an empty comment. A non-group
                    // row sends a friend request, using the tapped view as its button.
                    if (bean.chatmode == 2) {//加群
                        if (bean.joinmode == 1) {//需要验证
                            showJoinDialog(String.valueOf(bean.id), bean.joinmode, bean.groupno);
                        } else {
                            joinGroup(bean.joinmode, String.valueOf(bean.id), "", bean.groupno);
                        }
                    } else {
                        addFriend(bean.id, v);
                    }
                }
            }

            @Override
            public void onUserClick(UserSearchResp.ListBean bean) {
                super.onUserClick(bean);
                // Only chatmode 1 rows open the user detail page; group rows ignore the tap.
                if (null != UserSearchPresenter.this.getView() && bean.chatmode == 1) {
                    UserDetailActivity.start(UserSearchPresenter.this.getView().getActivity(), String.valueOf(bean.id));
                }
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. On failure it is rolled back, so
                // the next load-more asks for the same page again.
                page++;
                requestUsers();
            }
        }, list);

    }

    public GroupReviewDialog joinDialog;

    public final void joinGroup(int joinmode, String groupId, String comment, String groupno) {
        if (null == getView()) {
            return;
        }
        // Only success reaches this callback; the model reports failures as toasts itself.
        getModel().joinGroup(joinmode, groupId, comment, groupno, new AsyncPresenter.Callback<String>() {
            @Override
            public void onSuccess(final String res) {
                // Closes the approval dialog if one was opened, whether or not the join needed it.
                if (null != joinDialog) {
                    joinDialog.dismiss();
                }
                // A reply of "1" only shows the applied toast. Any other reply opens the group
                // session and shows the joined toast.
                if (res.equals("1")) {
                    ToastUtils2.show("申请成功");
                } else {
                    GroupSessionActivity.start(UserSearchPresenter.this.getView().getActivity(), groupId);
                    ToastUtils2.show("加入成功");
                }
            }
        });
    }

    public void showJoinDialog(final String groupId, final int joinmode, final String groupno) {
        // One dialog is reused for the presenter's lifetime; each call points its button at the
        // group asked for.
        if (null == joinDialog && null != getView()) {
            joinDialog = new GroupReviewDialog(getView().getActivity());
        }
        // The listener is replaced on every call, so it always carries the latest groupId,
        // joinmode and groupno. The comment is read from the dialog input when the button is
        // tapped.
        joinDialog.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinGroup(joinmode, groupId, joinDialog.inputView.getText().toString(), groupno);
            }
        });
        joinDialog.show();
    }

    public String keyword;

    public int page;

    /**
     * 查询用户
     */
    public void search(String keyword) {
        this.keyword = keyword;
        // A new keyword always starts over at page 1, which requestUsers then asks for.
        this.page = 1;
        requestUsers();
    }

    public final void requestUsers() {
        // Reads keyword and page from the fields when the call is made, so load-more and search
        // share one request path.
        getModel().searchUsers(this.keyword, this.page, new AsyncPresenter.Callback<UserSearchResp>() {
            @Override
            public void onSuccess(UserSearchResp data) {
                List<UserSearchResp.ListBean> list = data.list;
                // The server's firstPage flag decides the merge. For example, page 1 with
                // firstPage true replaces the rows and hands the keyword to the adapter. Page 2
                // with firstPage false appends its rows, and a null list appends nothing.
                if (data.firstPage) {
                    adapter.setSearchData(list, keyword);
                } else if (null != list) {
                    adapter.addData(list);
                }
                // lastPage turns load-more off; otherwise the listener can fire again for the next
                // page.
                if (data.lastPage) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // Only a failure on page 1 clears the whole list.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                } else {
                    adapter.setNewData(null);
                }
                ToastUtils2.show(error);
            }
        });
    }

    public final void addFriend(int userId, final View v) {
        // The button stays disabled until onComplete runs, so repeated taps cannot send duplicate
        // requests meanwhile.
        v.setEnabled(false);
        if (null != getView()) {
            friendModel.addFriend(userId, new AddFriendCallback() {
                @Override
                public void onAdded(AddFriendResp httpResponse) {
                    ToastUtils2.show("好友添加成功");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    v.setEnabled(true);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    ToastUtils2.show(message);
                }

                @Override
                public void onApplyResult(FriendApplyResp data) {
                    super.onApplyResult(data);
                    // Null apply data is treated as a completed add rather than a pending request.
                    if (null == data) {
                        ToastUtils2.show("好友添加成功");
                        // This restarts the search at page 1.
                        search(keyword);
                    } else {
                        ToastUtils2.show("好友申请成功，等待对方同意");
                    }
                }
            }, getView().getActivity());
        }
    }

}
