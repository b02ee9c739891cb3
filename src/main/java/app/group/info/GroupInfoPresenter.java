/*
 * Drives the group info screen. loadData fetches the group details through the GroupInfoApi model
 * and, without waiting, the forbidden-user list through a separate MessageMenuHelper, pushing each
 * result to the view. Each remaining method sends one switch request for a group setting and, on
 * failure, flips the given switch back, so the UI shows the new state until a failure arrives.
 * Requests are tagged with this presenter. Every method reads the group id from the view without a
 * null check, so it must only be called while a view is attached.
 */
package app.group.info;

import android.widget.CompoundButton;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.GroupLeaveReq;
import com.oblaria.httpclient.model.request.GroupNickReq;
import com.oblaria.httpclient.model.request.GroupScreenReq;
import com.oblaria.httpclient.model.request.ModifyAtApplyReq;
import com.oblaria.httpclient.model.request.ModifyFriendFlagReq;
import com.oblaria.httpclient.model.request.ModifyMemberReq;
import com.oblaria.httpclient.model.request.ModifyReviewReq;
import com.oblaria.httpclient.model.request.ModifyRoleReq;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.base.callback.SimpleCallback;
import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import app.message.menu.MessageMenuHelper;
import app.http.callback.ResultCallback;

public class GroupInfoPresenter extends GroupInfoBasePresenter {

    /**
     * Created in the constructor and detached in detach(), so its lifecycle is tied to this
     * presenter's.
     */
    public final MessageMenuHelper forbiddenUserPresenter;

    public GroupInfoPresenter(GroupInfoView groupInfoView) {
        // Builds its own model and passes false for the base presenter's isTestUrl flag.
        super(new GroupInfoApiImpl(), groupInfoView, false);
        forbiddenUserPresenter = new MessageMenuHelper();
    }

    @Override
    public void detach() {
        super.detach();
        // The helper is a separate object that super.detach() is not given, so it is detached here
        // as well.
        forbiddenUserPresenter.detach();
    }

    public void showLoadingState() {
        getView().showLoading();
    }

    public void loadData() {
        // Both requests in this method pass the constant "1" as their type argument.
        String chatMessageType = "1";
        String groupId = getView().getGroupId();
        getModel().fetchGroupInfo(chatMessageType, groupId, new AsyncPresenter.Callback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                GroupInfoResp.GroupUser groupUser = resp.groupuser;
                GroupInfoResp.Group group = resp.group;
                // A response missing either the user part or the group part is never shown; a
                // toast is raised instead. As a result, showGroupInfo only receives responses
                // where both parts are non-null.
                if (groupUser == null || group == null) {
                    ToastUtils2.show("groupUser or group is null");
                    return;
                }
                // The view may have been detached by the time the response arrives.
                if (getView() != null) {
                    getView().showGroupInfo(resp);
                }
            }

            @Override
            public void onError(String msg) {
                // Base error handling runs before the message is toasted.
                super.onError(msg);
                ToastUtils2.show(msg);
            }
        });

        String packetType = "1";
        String id = getView().getGroupId();
        String name = null;
        // Issued right after the group info request without waiting for it, so the two responses
        // can reach the view in either order.
        forbiddenUserPresenter.getModel().fetchForbiddenUsers(packetType, id, name, new ResultCallback<ForbiddenUserListResp>() {
            @Override
            public void onSuccess(ForbiddenUserListResp resp) {
                if (getView() != null) {
                    getView().showForbiddenUsers(resp);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }
        });
    }

    // The switch setters send "1" for on and "2" for off and revert the switch when the request fails

    public void setFriendFlag(boolean isOpen, CompoundButton checkBox) {
        // Reads the group id from the view, so a view must be attached.
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new ModifyFriendFlagReq(isOpenStr, groupId);
        httpReq.setTag(this);
        // Only onError is overridden: success leaves the switch as the user set it, and failure
        // restores the opposite state. Example: turning the switch on sends "1"; if that request
        // fails, the switch is set back to unchecked. CompoundButton.setChecked notifies the
        // button's change listener, so a listener that calls this method will also see the revert.
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    public void setAtApply(boolean isOpen, CompoundButton checkBox) {
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new ModifyAtApplyReq(isOpenStr, groupId);
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Same switch pattern as setFriendFlag, reading the group id inline.
     */
    public void setReview(boolean isOpen, CompoundButton checkBox) {
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new ModifyReviewReq(isOpenStr, getView().getGroupId());
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Unlike the other switches, this goes through the model. The boolean is passed to modifyApply
     * as is rather than turned into "1" or "2" here.
     */
    public void setJoinApply(boolean isOpen, CompoundButton checkBox) {
        getModel().modifyApply(isOpen, getView().getGroupId(), new AsyncPresenter.Callback<String>() {
            @Override
            public void onError(String msg) {
                // Base error handling runs before the switch is reverted.
                super.onError(msg);
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Follows the same switch pattern as the setters: the state is sent as "1" or "2" in a
     * GroupLeaveReq and reverted on failure.
     */
    public void quitGroup(boolean isOpen, CompoundButton checkBox) {
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new GroupLeaveReq(isOpenStr, groupId);
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Same switch pattern, carried by ModifyMemberReq.
     */
    public void setMemberPermission(boolean isOpen, CompoundButton checkBox) {
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new ModifyMemberReq(isOpenStr, groupId);
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Same switch pattern, carried by GroupNickReq.
     */
    public void setNickShown(boolean isOpen, CompoundButton checkBox) {
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new GroupNickReq(isOpenStr, groupId);
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Same switch pattern, carried by ModifyRoleReq.
     */
    public void setRole(boolean isOpen, CompoundButton checkBox) {
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new ModifyRoleReq(isOpenStr, groupId);
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }

    /**
     * Same switch pattern, carried by GroupScreenReq.
     */
    public void setScreen(boolean isOpen, CompoundButton checkBox) {
        String groupId = getView().getGroupId();
        String isOpenStr = isOpen ? "1" : "2";
        BaseReq<Object> httpReq = new GroupScreenReq(isOpenStr, groupId);
        httpReq.setTag(this);
        httpReq.submit(new SimpleCallback<Object>() {
            @Override
            public void onError(String msg) {
                checkBox.setChecked(!isOpen);
            }
        });
    }
}
