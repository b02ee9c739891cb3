/*
 * Shows and edits one group's management settings, with the group id carried in the launching
 * intent. onCreate builds a GroupInfoPresenter on this view, and onStart asks it to load every
 * time the screen becomes visible. showLoading resets the toggles and wires each one to pass its
 * new checked state, with the switch itself, to the presenter; switchBanAll goes to
 * MessageMenuHelper.updateGroupMessageSetting instead. The GroupInfoView callbacks showGroupInfo
 * and showForbiddenUsers then copy the loaded flags and count onto the screen, and show or hide
 * rows by the viewer's group role. The presenter and the helper are both detached in onDestroy.
 */
package com.base.chat.feature.group.mgr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.chat.app.R;
import com.base.chat.feature.group.apply.GroupApplyListActivity;
import com.base.chat.feature.group.silent.SilentMgrActivity;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.binding.GroupSettingsBaseBinding;
import app.group.info.GroupInfoPresenter;
import app.group.info.GroupInfoView;
import app.message.menu.MessageMenuHelper;
import app.download.StringUtils;
import app.ui.common.base.BaseActivity;
import app.framework.base.listener.CheckedChangeListener;
import app.common.core.listener.ClickListener;

public class GroupMgrActivity extends BaseActivity<GroupSettingsBaseBinding> implements GroupInfoView {
    /**
     * Null until onCreate assigns it, yet every switch listener and the later lifecycle methods
     * dereference it.
     */
    public GroupInfoPresenter presenter;
    /**
     * Used only for the switchBanAll toggle, which it receives with the group id; it is detached
     * along with the presenter in onDestroy.
     */
    public final MessageMenuHelper helper = new MessageMenuHelper();

    /**
     * Callers must pass the group id here, because getGroupId reads it back from this same extra
     * key on every call.
     */
    public static void start(Context context,String groupId){
        Intent intent = new Intent(context, GroupMgrActivity.class);
        intent.putExtra("groupId",groupId);
        context.startActivity(intent);
    }


    @Override
    public Integer getMenuId() {
        return -1;
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public Boolean shouldShowTitleBar() {
        return true;
    }

    /**
     * Each switch gets a fresh listener that forwards the new checked state together with the
     * switch view, so the receiver knows which control changed.
     */
    @Override
    public void showLoading() {
        // Unchecking before the listener is attached means this reset does not itself send
        // anything to the presenter.
        binding.switchToggleInviteMember.setChecked(false);
        binding.switchToggleInviteMember.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton compoundButton, boolean b) {
                super.onSwitchChanged(compoundButton, b);
                presenter.setJoinApply(b,compoundButton);
            }
        });
        binding.switchToggleInviteApply.setChecked(false);
        binding.switchToggleInviteApply.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton compoundButton, boolean b) {
                super.onSwitchChanged(compoundButton, b);
                presenter.setReview(b,compoundButton);
            }
        });
        // The ban-list subtitle stays blank until showForbiddenUsers supplies a count.
        binding.tvBanListSubtitle.setText("");
        binding.switchBanAll.setChecked(false);
        binding.switchBanAll.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                helper.updateGroupMessageSetting(getGroupId(),buttonView,isChecked);
            }
        });

        // Both row clicks open a screen for this same group id, using this activity as the
        // context: SilentMgrActivity here and GroupApplyListActivity below.
        binding.banListRoot.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                getActivity();
                SilentMgrActivity.start(GroupMgrActivity.this,getGroupId());
            }
        });

        binding.applyListRoot.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity();
                GroupApplyListActivity.start(GroupMgrActivity.this,getGroupId());
            }
        });

        binding.switchToggleAddFriend.setChecked(false);
        binding.switchToggleAddFriend.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton compoundButton, boolean b) {
                super.onSwitchChanged(compoundButton, b);
                presenter.setFriendFlag(b,compoundButton);
            }
        });
        // The switches from here down are not reset first, so they keep their current state until
        // showGroupInfo sets them.
        binding.switchAtAll.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setAtApply(isChecked,buttonView);
            }
        });
        binding.switchMemberAll.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setMemberPermission(isChecked,buttonView);
            }
        });
        binding.switchRoleAll.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setRole(isChecked,buttonView);
            }
        });
        // leaveNoticeSwitch is routed to presenter.quitGroup, while showGroupInfo fills it from
        // leavenoticeflag.
        binding.leaveNoticeSwitch.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.quitGroup(isChecked,buttonView);
            }
        });
        binding.setNickSwitch.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setNickShown(isChecked,buttonView);
            }
        });
        binding.setScreenSwitch.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setScreen(isChecked,buttonView);
            }
        });
    }

    @Override
    public String getGroupId() {
        // Read from the intent again on each call, so it returns null if the activity was launched
        // without the extra.
        return getIntent().getStringExtra("groupId");
    }

    /**
     * A flag counts as on only when it equals 1, so 0 or any other value leaves its switch
     * unchecked.
     */
    @Override
    public void showGroupInfo(GroupInfoResp groupInfoResp) {
        GroupInfoResp.Group group = groupInfoResp.group;
        GroupInfoResp.GroupUser groupuser = groupInfoResp.groupuser;
        // If either part of the response is missing, nothing on screen changes and the switches
        // keep whatever showLoading or an earlier load set.
        if(null == groupuser || null == group){
            return;
        }
        // 群设置
        binding.switchToggleInviteApply.setChecked(group.joinmode == 1);
        binding.switchToggleInviteMember.setChecked(group.isJoinApply());
        binding.switchBanAll.setChecked(group.isMessageSettingOn());
        //群主设置
        boolean ownerMgr = (groupuser.grouprole == 1);
        if(ownerMgr){
            // 1=群主
            binding.toggleAddFriendRoot.setVisibility(View.VISIBLE);
            binding.toggleAddFriendRoot.setVisibility(View.VISIBLE);
            boolean friendFlag = group.friendflag == 1;//群成员是否可互相添加好友
            binding.switchToggleAddFriend.setChecked(friendFlag);
        }else {
            binding.toggleAddFriendRoot.setVisibility(View.GONE);
            binding.toggleAddFriendRoot.setVisibility(View.GONE);
        }
        // These three switches are set for every role, even when their rows are hidden just below.
        binding.switchAtAll.setChecked(group.atflag == 1);//群成员@是否需要申请
        binding.switchMemberAll.setChecked(group.memberflag == 1);//群成员权限
        binding.switchRoleAll.setChecked(group.roleflag == 1);//管理员权限
        // Role 2 hides the at-all, member and role rows, and every other role sees them. For
        // example, role 1 sees all four optional rows, role 2 sees none, and role 3 sees only
        // these three.
        boolean isCreater = groupuser.grouprole == 2;
        if(isCreater){
            binding.atAllRoot.setVisibility(View.GONE);
            binding.memberAllRoot.setVisibility(View.GONE);
            binding.roleAllRoot.setVisibility(View.GONE);
        }else {
            binding.atAllRoot.setVisibility(View.VISIBLE);
            binding.memberAllRoot.setVisibility(View.VISIBLE);
            binding.roleAllRoot.setVisibility(View.VISIBLE);
        }

        //设置
        binding.leaveNoticeSwitch.setChecked(group.leavenoticeflag == 1);//离群通知
        binding.setNickSwitch.setChecked(group.nickflag == 1);//群昵称显示
        binding.setScreenSwitch.setChecked(group.screenshotflag == 1);//截屏开关
    }

    @Override
    public void showForbiddenUsers(ForbiddenUserListResp body) {
        // The count is formatted through a %s pattern, so a count of 5 is shown as "5人".
        int count = body.getCount();
        binding.tvBanListSubtitle.setText(StringUtils.format("%s人",count));
    }

    /**
     * Static accessors that hand out the live presenter and helper instances held by the given
     * activity.
     */
    public static GroupInfoPresenter getPresenter(GroupMgrActivity activity){
        return activity.presenter;
    }

    public static MessageMenuHelper getHelper(GroupMgrActivity activity){
        return activity.helper;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, and showLoadingState is then called on this new instance.
        presenter = new GroupInfoPresenter(this);
        presenter.showLoadingState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens after super.onDestroy, and the presenter goes before the helper.
        presenter.detach();
        helper.detach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the settings each time the screen
        // comes back to the foreground, for example on returning from SilentMgrActivity.
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_group_mgr_activity;
    }
}
