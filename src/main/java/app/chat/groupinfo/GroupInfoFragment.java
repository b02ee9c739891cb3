/*
 * Builds the group settings screen and wires its rows to GroupPresenter. Each view creation
 * inflates the layout, collects the widgets into a GroupInfoViews holder and makes a new
 * presenter. The presenter then loads in onActivityCreated, refreshes on every onStart and is
 * destroyed in onDestroyView. The GroupView callbacks fill the screen. showGroupInfo caches the
 * response and group number fields, and its role value decides which rows can be edited.
 * refreshMemberList attaches the row handlers, and updateRole binds the title bar's right icon.
 */
package app.chat.groupinfo;

import com.base.chat.feature.user.detail.UserDetailActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chatapp.client.R;
import com.base.chat.feature.curr.modify.ModifyActivity;
import com.base.chat.feature.group.info.GroupInfoActivity;
import com.base.chat.feature.group.info.fragment.adapter.MemberListAdapter;
import com.base.chat.feature.group.member.GroupMemberActivity;
import com.base.chat.feature.group.mgr.GroupMgrActivity;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.common.util.TextChecks;
import app.download.StringUtils;
import app.friend.presenter.ProfileOpenPresenter;
import app.group.info.mvp.GroupPresenter;
import app.group.info.mvp.GroupView;
import app.group.member.list.GroupMemberItem;
import lib.main.ui.feature.curr.modify.model.ExtraKeys;
import app.common.core.listener.ClickListener;
import app.frame.listener.SimpleCheckedListener;
import app.base.ui.BaseActivity2;
import app.ui.common.base.BaseFragment;

import java.util.Locale;

/**
 *    desc   : 群组信息
 */
public class GroupInfoFragment extends BaseFragment implements GroupView {

    /**
     * Replaced on every onCreateView. The null checks in the callbacks only matter before the
     * first view creation.
     */
    public GroupPresenter presenter;

    /**
     * Null until refreshMemberList first runs. Each run replaces it with a fresh adapter built
     * with null data.
     */
    public MemberListAdapter memberAdapter;

    public GroupInfoViews views;
    /**
     * Last response passed to showGroupInfo, stored even when null. Member-row clicks pass it to
     * the profile opener.
     */
    public GroupInfoResp groupInfo = null;
    /**
     * Copied from group.groupno by showGroupInfo only when the group is present. Otherwise it
     * keeps its previous value.
     */
    public String groupNo;
    /**
     * Copied from group.groupnoflag alongside groupNo. It is 0 until a group arrives.
     */
    public int groupNoFlag;

    public GroupInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The id is stored under the key "groupId", the same key getGroupId reads, so renaming one
     * breaks the other.
     */
    public static GroupInfoFragment newInstance(String groupId) {
        GroupInfoFragment fragment = new GroupInfoFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter must exist before load and refresh run. onDestroyView destroys it, so a
        // recreated view gets a fresh one here.
        this.presenter = new GroupPresenter(this);
        View root = inflater.inflate(R.layout.tmd_group_info_fragment, container, false);
        // The holder keeps its widgets until the next onCreateView replaces it. onDestroyView does
        // not clear it.
        views = new GroupInfoViews(root);
        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once per activity creation, before the first onStart triggers refresh.
        this.presenter.load();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @Override
    public BaseActivity2 getBaseActivity() {
        // Throws ClassCastException if the host activity is not a BaseActivity2.
        return (BaseActivity2) getHostActivity();
    }


    /**
     * Returns groupNoFlag as showGroupInfo last set it, for example 1 after a group with
     * groupnoflag 1 arrives.
     */
    @Override
    public int getMemberCount() {
        return groupNoFlag;
    }

    /**
     * Returns groupNo from the last showGroupInfo, or null before any group with a number has
     * arrived.
     */
    @Override
    public String getCurrentUserId() {
        return groupNo;
    }


    @Override
    public MemberListAdapter getMemberListAdapter() {
        return memberAdapter;
    }

    /**
     * Parses the group id as an int and negates it, so "42" becomes "-42". A non-numeric id, a
     * missing id, or a missing arguments bundle (which throws inside the try) gives null.
     * "-2147483648" overflows on negation and comes back unchanged.
     */
    @Override
    public String getGroupName() {
        try {
            return String.valueOf(-Integer.parseInt(getGroupId()));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Throws if the fragment was built without arguments. An absent key yields null.
     */
    @Override
    public String getGroupId() {
        return getArguments().getString("groupId");
    }


    /**
     * Fills the owner row with one member. Each call overwrites the previous name and click
     * target. A null member or a missing view holder is ignored.
     */
    @Override
    public void addMember(GroupUserListResp.GroupMember member) {
        if(member == null) return;
        if(views == null) return;

        final String nick = member.nick;
        final int uid = member.uid;
        views.tvGroupOwner.setText(StringUtils.orEmpty(nick));
        // uid is captured at bind time, so the click opens that member's detail even if the row is
        // later refilled.
        views.llGroupOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailActivity.start(getBaseActivity(), String.valueOf(uid));
            }
        });
    }

    /**
     * 更新成员
     */
    @Override
    public void refreshMemberList() {
        // Before onCreateView, or without a presenter, no handler is attached at all.
        if (views == null) {
            return;
        }
        if (this.presenter == null) {
            return;
        }

        // A new adapter on every call. getMemberListAdapter hands out this latest instance.
        memberAdapter = new MemberListAdapter(null, views.rvMemberList);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 items run their own action with the group id. Type 1 items open the
                // member's profile. Any other type does nothing.
                GroupMemberItem item = memberAdapter.getData().get(position);
                if (item.getItemType() == 2) {
                    item.action.perform(getBaseActivity(), getGroupId());
                } else if (item.getItemType() == 1) {
                    String uid = String.valueOf(item.member.uid);
                    // groupInfo is null if showGroupInfo has not yet delivered a response.
                    ProfileOpenPresenter.openProfileByGroup(getBaseActivity(), uid, groupInfo);
                }
            }
        });
        views.llViewAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupMemberActivity.start(getBaseActivity(), getGroupId());
            }
        });

        // 清空当前群组聊天记录
        views.rlDeleteChatRecord.setVisibility(View.VISIBLE);
        views.rlDeleteChatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearChatRecord();
            }
        });

        // 删除本地群聊
        views.rlDeleteLocalChatRecord.setVisibility(View.VISIBLE);
        views.rlDeleteLocalChatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteLocalChat();
            }
        });

        // 投诉
        views.rlComplaint.setOnClickListener(this::onQrCodeClick);
        // The QR row stays hidden. The complaint row above is routed through onQrCodeClick.
        views.rlQrCode.setVisibility(View.GONE);
        // 群管理
        views.rlGroupMgr.setVisibility(View.GONE);
        // Hidden here and shown again only by showGroupInfo for roles 1 and 3. If showGroupInfo
        // ran earlier, management stays hidden until its next call.
        views.vGroupMgrBottom.setVisibility(View.GONE);
        views.rlGroupMgr.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // 打开群管理界面
                GroupMgrActivity.start(getBaseActivity(), getGroupId());
            }
        });

        // 设为置顶聊天
        boolean isTop = presenter.isTopChat();
        // The state is set before this call's listener is attached, so the first binding does not
        // send the initial value to the presenter.
        views.switchTopChat.setChecked(isTop);
        views.switchTopChat.setOnCheckedChangeListener(new SimpleCheckedListener() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.setTopChat(isChecked, buttonView);
            }
        });

        // 消息免打扰
        views.switchDnd.setChecked(false);
        // Starts unchecked here. showGroupInfo later sets it from msgfreeflag.
        views.switchDnd.setOnCheckedChangeListener(new SimpleCheckedListener(){
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.setDoNotDisturb(isChecked, buttonView);
            }
        });
    }

    @Override
    public void showGroupInfo(GroupInfoResp groupInfo) {
        // Stored before any checks, so even a null or partial response replaces the cached one.
        this.groupInfo = groupInfo;
        if (groupInfo == null) {
            return;
        }
        // groupNo and groupNoFlag are updated before the view checks, so getters stay current even
        // when no view exists yet.
        if (groupInfo.group != null) {
            groupNo = groupInfo.group.groupno;
            groupNoFlag = groupInfo.group.groupnoflag;
        }
        GroupInfoResp.GroupUser groupuser = groupInfo.groupuser;
        GroupInfoResp.Group group = groupInfo.group;

        // Without both the user's membership and the group, or before the view holder and
        // presenter exist, nothing on screen changes.
        if (groupuser == null || group == null) {
            return;
        }
        if (views == null) {
            return;
        }
        if (this.presenter == null) {
            return;
        }
        boolean canMgr = false;
        // Roles 1 and 3 may manage the group. Every other role value, including 2, may not.
        if (groupuser.grouprole == 1 || groupuser.grouprole == 3) {
            canMgr = true;
        }
        // Final copy so the anonymous listeners can capture it, since canMgr is reassigned.
        final boolean canModify = canMgr;

        // With role 2 and memberflag 1, the list shows with a count, for example 12 for joinnum
        // 12. With role 2 and any other memberflag, the list and its link are hidden. The owner
        // row is always hidden for role 2.
        if (groupuser.grouprole == 2) {
            if (group.memberflag == 1) {
                views.rvMemberList.setVisibility(View.VISIBLE);
                views.llViewAllMember.setVisibility(View.VISIBLE);
                views.tvViewAllMember.setText(String.format(Locale.getDefault(), "查看全部成员(%d)", group.joinnum));
            } else {
                views.rvMemberList.setVisibility(View.GONE);
                views.llViewAllMember.setVisibility(View.GONE);
            }
            views.llGroupOwner.setVisibility(View.GONE);
        } else {
            // Any role other than 2 sees the member list, the all-members link and the owner row.
            views.rvMemberList.setVisibility(View.VISIBLE);
            views.llViewAllMember.setVisibility(View.VISIBLE);
            views.tvViewAllMember.setText(String.format(Locale.getDefault(), "查看全部成员(%d)", group.joinnum));
            views.llGroupOwner.setVisibility(View.VISIBLE);
        }

        // 更新群名
        views.tvGroupName.setText(StringUtils.orEmpty(group.name));
        // INVISIBLE rather than GONE keeps the arrow's space, so the name stays aligned for every
        // role.
        views.ivArrowGroupName.setVisibility(canMgr ? View.VISIBLE : View.INVISIBLE);
        // A null listener does not reset clickability on its own. setClickable below makes the row
        // inert for non-managers.
        views.llGroupName.setOnClickListener(!canMgr ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开群信息修改界面
                ModifyActivity.start(v.getContext(), ExtraKeys.GROUP_NAME, group.id, group.name);
            }
        });
        views.llGroupName.setClickable(canMgr);

        // 群简介
        views.tvGroupIntro.setText(StringUtils.orEmpty(group.intro));
        // Always clickable. The presenter receives canModify and decides what a non-manager may
        // do.
        views.llGroupIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.editIntro(canModify, group);
            }
        });

        // 群公告
        views.tvGroupNotice.setText(StringUtils.orEmpty(group.notice));
        views.llGroupNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.editNotice(canModify, group);
            }
        });

        // 我在本群的昵称，可修改
        views.tvGroupNick.setText(StringUtils.orEmpty(groupuser.groupnick));
        // Opens with the current group nickname for any role. Visibility is decided later by
        // nickflag.
        views.llGroupNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyActivity.start(v.getContext(), ExtraKeys.GROUP_NICK, group.id, groupuser.groupnick);
            }
        });

        // 群管理
        views.rlGroupMgr.setVisibility(canMgr ? View.VISIBLE : View.GONE);
        // The bottom divider follows the management row so no orphan line remains.
        views.vGroupMgrBottom.setVisibility(canMgr ? View.VISIBLE : View.GONE);

        // 消息免打扰
        views.switchDnd.setChecked(groupuser.msgfreeflag == 1);

        // 有群号且允许显示时，显示群号
        if (!TextChecks.isEmpty(group.groupno) && groupInfo.group.groupnoflag == 1) {
            // Both conditions are needed. For example, number "1001" with flag 1 is shown, while
            // flag 0 or an empty number hides the row.
            views.tvGroupNum.setText(group.groupno);
            views.llGroupNum.setVisibility(View.VISIBLE);
        } else {
            views.llGroupNum.setVisibility(View.GONE);
        }

        // 群管理员或群主，可以设置群号
        if (groupuser.grouprole == 1 || groupuser.grouprole == 3) {
            // Managers always see the number row, overriding the flag check above.
            views.llGroupNum.setVisibility(View.VISIBLE);

            // 修改群号
            if (!TextChecks.isEmpty(group.groupno)) {
                views.tvGroupNum.setText(group.groupno);
                views.tvGroupSetNum.setVisibility(View.GONE);
                views.ivArrowGroupNum.setVisibility(View.VISIBLE);
            } else {
                // With no number yet, the set prompt shows and the arrow is hidden but keeps its
                // space.
                views.tvGroupSetNum.setVisibility(View.VISIBLE);
                views.ivArrowGroupNum.setVisibility(View.INVISIBLE);
            }
            // This listener is attached only for managers, so other roles get no edit action here.
            views.llGroupNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.editGroupNo();
                }
            });
        }

        // nickflag 1 shows the nickname row. Any other value hides it, whatever the role.
        if(group.nickflag == 1) {
            views.llGroupNick.setVisibility(View.VISIBLE);
        } else {
            views.llGroupNick.setVisibility(View.GONE);
        }
    }

    /**
     * Bound as a method reference to the complaint row. It sends the current argument group id.
     */
    private void onQrCodeClick(View view) {
        // This opens a complaint rather than a QR code.
        presenter.complain(getGroupId());
    }

    // 右上角按钮

    private void onRoleIconClick(GroupRoleEnum role, View view) {
        // The clicked view is unused. Only the role captured by updateRole is passed on, and
        // nothing happens without a presenter.
        if (presenter == null) return;
        presenter.showRoleMenu(role);
    }

    @Override
    public void updateRole(GroupRoleEnum role) {
        Context context = getHostActivity();
        // The title-bar icon is rebound only when hosted by GroupInfoActivity. Each call replaces
        // the listener with the newest role.
        if (context instanceof GroupInfoActivity) {
            ((GroupInfoActivity) getHostActivity()).getTitleBar().getIvRight().setOnClickListener(view -> onRoleIconClick(role, view));
        }
    }

    /**
     * Plain holder of the screen's widgets, looked up once per inflated layout.
     */
    public static class GroupInfoViews {
        public TextView tvGroupName;
        public TextView tvViewAllMember;
        public LinearLayout llViewAllMember;
        public TextView tvGroupIntro;
        public TextView tvGroupNotice;
        public RecyclerView rvMemberList;
        public RelativeLayout rlDeleteChatRecord;
        public RelativeLayout rlComplaint;
        public LinearLayout llGroupName;
        public LinearLayout llGroupNotice;
        public LinearLayout llGroupIntro;
        public ImageView ivArrowGroupName;
        public LinearLayout llGroupOwner;
        public TextView tvGroupOwner;
        public LinearLayout llGroupNick;
        public TextView tvGroupNick;
        public RelativeLayout rlQrCode;
        public RelativeLayout rlGroupMgr;
        public View vGroupMgrBottom;
        public SwitchMaterial switchTopChat;
        public SwitchMaterial switchDnd;
        public View rlDeleteLocalChatRecord;
        public ImageView ivArrowGroupNum;
        public TextView tvGroupSetNum;
        public TextView tvGroupNum;
        public LinearLayout llGroupNum;

        /**
         * Private, so only the fragment builds it. A missing id yields a null field, and a widget
         * of another type throws ClassCastException.
         */
        private GroupInfoViews(View view) {
            tvGroupName = (TextView) view.findViewById(R.id.tv_groupName);
            tvViewAllMember = (TextView) view.findViewById(R.id.tv_viewAllMember);
            llViewAllMember = (LinearLayout) view.findViewById(R.id.ll_viewAllMember);
            tvGroupIntro = (TextView) view.findViewById(R.id.tv_groupIntro);
            tvGroupNotice = (TextView) view.findViewById(R.id.tv_groupNotice);
            rvMemberList = (RecyclerView) view.findViewById(R.id.rv_memberList);
            rlDeleteChatRecord = (RelativeLayout) view.findViewById(R.id.rl_deleteChatRecord);
            rlComplaint = (RelativeLayout) view.findViewById(R.id.rl_complaint);
            llGroupName = (LinearLayout) view.findViewById(R.id.ll_groupName);
            llGroupNotice = (LinearLayout) view.findViewById(R.id.ll_groupNotice);
            llGroupIntro = (LinearLayout) view.findViewById(R.id.ll_groupIntro);
            ivArrowGroupName = (ImageView) view.findViewById(R.id.iv_arrow_groupName);
            llGroupOwner = (LinearLayout) view.findViewById(R.id.ll_groupOwner);
            tvGroupOwner = (TextView) view.findViewById(R.id.tv_groupOwner);
            llGroupNick = (LinearLayout) view.findViewById(R.id.ll_groupNick);
            tvGroupNick = (TextView) view.findViewById(R.id.tv_groupNick);
            rlQrCode = (RelativeLayout) view.findViewById(R.id.rl_QRCode);
            rlGroupMgr = (RelativeLayout) view.findViewById(R.id.rl_groupMgr);
            vGroupMgrBottom = view.findViewById(R.id.v_groupMgrBottom);
            switchTopChat = (SwitchMaterial) view.findViewById(R.id.switch_topChat);
            switchDnd = (SwitchMaterial) view.findViewById(R.id.switch_DND);
            // No cast is needed, because findViewById infers the field's type.
            rlDeleteLocalChatRecord = view.findViewById(R.id.rl_deleteLocalChatRecord);
            ivArrowGroupNum = (ImageView) view.findViewById(R.id.iv_arrow_groupNum);
            tvGroupSetNum = view.findViewById(R.id.tv_groupSetNum);
            tvGroupNum = view.findViewById(R.id.tv_groupNum);
            llGroupNum = view.findViewById(R.id.ll_groupNum);
        }
    }
}
