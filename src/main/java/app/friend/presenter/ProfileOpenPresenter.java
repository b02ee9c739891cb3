/*
 * Decides whether a user's profile screen may be opened, using either group data or a server
 * friend check. loadGroupAndOpen fetches group info and hands it to openProfileByGroup. That
 * method either opens the profile directly or defers to checkFriendAndOpen. The instance method
 * instead passes the friend flag to the attached view.
 */
package app.friend.presenter;

import com.base.chat.feature.user.detail.UserDetailActivity;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.IsFriendReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.base.listener.ResultCallback;
import app.base.mvp.AsyncPresenter;
import app.base.ui.BaseActivity;
import app.base.util.ToastUtils2;

public class ProfileOpenPresenter extends FriendCheckBasePresenter {

    public ProfileOpenPresenter(FriendCheckView view) {
        super(new FriendCheckPresenterImpl(), view);
    }


    public static void openProfileByGroup(BaseActivity activity, String uid, GroupInfoResp groupInfoResp) {
        GroupInfoResp.GroupUser user = groupInfoResp.groupuser;
        GroupInfoResp.Group group = groupInfoResp.group;
        // If either part of the group response is missing, nothing is opened and no message is
        // shown.
        if (user != null && group != null) {
            int groupFriendFlag = group.friendflag;
            boolean isFriend = groupFriendFlag == 1;  // 是否为好友
            int groupRole = user.grouprole;
            // Without friendship or role 1, the friendship is checked on the server first
            if (!isFriend && groupRole != 1) {
                checkFriendAndOpen(uid, activity);
            } else if (groupRole != 1 && !isFriend) {
                checkFriendAndOpen(uid, activity);
            } else {
                // Reached when the group's friend flag is 1 or the user's role is 1, so no server
                // check is made.
                UserDetailActivity.start(activity, uid);
            }
        }
    }

    public static void loadGroupAndOpen(BaseActivity activity, String groupid, String uid) {
        BaseReq<GroupInfoResp> req = new GroupInfoReq("1", groupid);
        // The request is bound to the activity before it runs, and the result goes to
        // openProfileByGroup with the same activity and uid.
        req.bind(activity);
        req.execute(new ResultCallback<GroupInfoResp>() {
            @Override
            public void onResult(final GroupInfoResp groupInfoResp) {
                openProfileByGroup(activity, uid, groupInfoResp);
            }
        });
    }


    public static void checkFriendAndOpen(String uid, BaseActivity activity) {
        BaseReq<Integer> req = new IsFriendReq(uid);
        req.bind(activity);
        req.execute(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer num) {
                // Only a flag of exactly 1 opens the profile; any other value shows a toast
                // instead.
                if (num == 1) {
                    UserDetailActivity.start(activity, uid);
                } else {
                    ToastUtils2.show("该用户还不是您的好友，无法查看资料");
                }
            }
        });
    }

    public void checkFriendStatus(String uid) {
        // uid must parse as a decimal int, because Integer.parseInt throws NumberFormatException
        // otherwise, before any request is made.
        getModel().loadFriendStatus(Integer.parseInt(uid), new AsyncPresenter.Callback<Integer>() {
            @Override
            public void onSuccess(Integer model) {
                // The result arrives asynchronously, so the view is checked for null before it is
                // updated; a flag of 1 means friend.
                if (getView() != null) {
                    getView().showFriendStatus(model == 1);
                }
            }
            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtils2.showError(message);
            }
        });
    }
}
