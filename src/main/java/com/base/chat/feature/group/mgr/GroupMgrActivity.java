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
import app.chat.core.feature.message.MessageMenuHelper;
import app.download.StringUtils;
import app.framework.base.activity.BaseActivity;
import app.framework.base.listener.CheckedChangeListener;
import app.common.core.listener.ClickListener;

/**
 * Screen of group management switches for one group. Every switch is reset and given its listener
 * in showLoading, and then set from the server data in showGroupInfo.
 */
public class GroupMgrActivity extends BaseActivity<GroupSettingsBaseBinding> implements GroupInfoView {
    public GroupInfoPresenter presenter;
    public final MessageMenuHelper helper = new MessageMenuHelper();

    /**
     * groupId is stored under the "groupId" extra, which getGroupId reads back. Both sides must
     * use the same key.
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
        return binding.contentLayout;
    }

    @Override
    public Boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public void showLoading() {
        binding.swJoinApply.setChecked(false);
        binding.swJoinApply.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton compoundButton, boolean b) {
                super.onSwitchChanged(compoundButton, b);
                presenter.setJoinApply(b,compoundButton);
            }
        });
        binding.swJoinReview.setChecked(false);
        binding.swJoinReview.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton compoundButton, boolean b) {
                super.onSwitchChanged(compoundButton, b);
                presenter.setReview(b,compoundButton);
            }
        });
        binding.tvForbiddenCount.setText("");
        binding.swMessageSetting.setChecked(false);
        binding.swMessageSetting.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                helper.updateGroupMessageSetting(getGroupId(),buttonView,isChecked);
            }
        });

        binding.itemSilentMgr.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                getActivity();
                SilentMgrActivity.start(GroupMgrActivity.this,getGroupId());
            }
        });

        binding.itemApplyList.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity();
                GroupApplyListActivity.start(GroupMgrActivity.this,getGroupId());
            }
        });

        binding.swFriendFlag.setChecked(false);
        binding.swFriendFlag.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton compoundButton, boolean b) {
                super.onSwitchChanged(compoundButton, b);
                presenter.setFriendFlag(b,compoundButton);
            }
        });
        // Unlike the switches above, this switch and the ones below are not reset here. They keep
        // whatever state they have until showGroupInfo sets them.
        binding.swAtFlag.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setAtApply(isChecked,buttonView);
            }
        });
        binding.swMemberFlag.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setMemberPermission(isChecked,buttonView);
            }
        });
        binding.swRoleFlag.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setRole(isChecked,buttonView);
            }
        });
        // In spite of its name, presenter.quitGroup is called here only to apply the leave-notice
        // switch value.
        binding.swLeaveNotice.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.quitGroup(isChecked,buttonView);
            }
        });
        binding.swNickFlag.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setNickShown(isChecked,buttonView);
            }
        });
        binding.swScreenshotFlag.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                super.onSwitchChanged(buttonView, isChecked);
                presenter.setScreen(isChecked,buttonView);
            }
        });
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void showGroupInfo(GroupInfoResp groupInfoResp) {
        GroupInfoResp.Group group = groupInfoResp.group;
        GroupInfoResp.GroupUser groupuser = groupInfoResp.groupuser;
        // If either part of the response is missing, nothing is changed and the switches keep
        // their reset or earlier state.
        if(null == groupuser || null == group){
            return;
        }
        // 群设置
        binding.swJoinReview.setChecked(group.joinmode == 1);
        binding.swJoinApply.setChecked(group.isJoinApply());
        binding.swMessageSetting.setChecked(group.isMessageSettingOn());
        //群主设置
        boolean ownerMgr = (groupuser.grouprole == 1);
        if(ownerMgr){
            // 1=群主
            binding.ownerSettingsHeader.setVisibility(View.VISIBLE);
            binding.ownerSettingsContent.setVisibility(View.VISIBLE);
            boolean friendFlag = group.friendflag == 1;//群成员是否可互相添加好友
            binding.swFriendFlag.setChecked(friendFlag);
        }else {
            binding.ownerSettingsContent.setVisibility(View.GONE);
            binding.ownerSettingsHeader.setVisibility(View.GONE);
        }
        // These three switches are set for every role, even when their section is hidden.
        binding.swAtFlag.setChecked(group.atflag == 1);//群成员@是否需要申请
        binding.swMemberFlag.setChecked(group.memberflag == 1);//群成员权限
        binding.swRoleFlag.setChecked(group.roleflag == 1);//管理员权限
        // A grouprole of 2 hides the manager section. Every other role, including the owner (1),
        // sees it.
        boolean isCreater = groupuser.grouprole == 2;
        if(isCreater){
            binding.managerSettingsHeader.setVisibility(View.GONE);
            binding.managerSettingsContent.setVisibility(View.GONE);
        }else {
            binding.managerSettingsHeader.setVisibility(View.VISIBLE);
            binding.managerSettingsContent.setVisibility(View.VISIBLE);
        }

        //设置
        binding.swLeaveNotice.setChecked(group.leavenoticeflag == 1);//离群通知
        binding.swNickFlag.setChecked(group.nickflag == 1);//群昵称显示
        binding.swScreenshotFlag.setChecked(group.screenshotflag == 1);//截屏开关
    }

    @Override
    public void showForbiddenUsers(ForbiddenUserListResp body) {
        // The count is shown with a "人" suffix, for example 5 becomes "5人".
        int count = body.getCount();
        binding.tvForbiddenCount.setText(StringUtils.format("%s人",count));
    }

    public static GroupInfoPresenter getPresenter(GroupMgrActivity activity){
        return activity.presenter;
    }

    public static MessageMenuHelper getHelper(GroupMgrActivity activity){
        return activity.helper;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GroupInfoPresenter(this);
        presenter.showLoadingState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        helper.detach();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_group_mgr_activity;
    }
}
