/*
 * Holds the group settings screen's rows, switches, ban-list subtitle and status bar container as
 * public fields, so callers reach the views directly instead of searching the tree. The subclass
 * finds every view once and calls the constructor with them in a fixed parameter order. The
 * constructor copies a subset into final fields, so the set of reachable views is fixed for the
 * binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract group settings binding. Only the rows and switches listed here are kept; the arrows,
 * titles, the ban-all row, title bar and bottom view are dropped.
 */
public abstract class GroupSettingsBaseBinding extends ViewDataBinding {
    public final RelativeLayout leaveNoticeRoot;
    public final SwitchMaterial leaveNoticeSwitch;
    public final RelativeLayout applyListRoot;
    public final RelativeLayout banListRoot;
    public final RelativeLayout toggleAddFriendRoot;
    public final RelativeLayout atAllRoot;
    public final RelativeLayout memberAllRoot;
    public final RelativeLayout roleAllRoot;
    public final RelativeLayout setNickRoot;
    public final SwitchMaterial setNickSwitch;
    public final RelativeLayout setScreenRoot;
    public final SwitchMaterial setScreenSwitch;
    public final FrameLayout statusBar;
    public final SwitchMaterial switchAtAll;
    /**
     * switchBanAll, switchToggleInviteApply and switchToggleInviteMember are kept although their
     * row layouts are not, so only the switches themselves can be reached for those three
     * settings.
     */
    public final SwitchMaterial switchBanAll;
    public final SwitchMaterial switchMemberAll;
    public final SwitchMaterial switchRoleAll;
    public final SwitchMaterial switchToggleAddFriend;
    public final SwitchMaterial switchToggleInviteApply;
    public final SwitchMaterial switchToggleInviteMember;
    /**
     * Filled from the banListSubtitle parameter. The apply-list subtitle and both list titles have
     * no field.
     */
    public final TextView tvBanListSubtitle;

    /**
     * The subclass must pass arguments in exactly this order. Long runs of neighbouring parameters
     * share a type (RelativeLayout, SwitchMaterial, TextView), so swapping two of them still
     * compiles and silently binds one row or switch to another's field.
     */
    public GroupSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView applyListArrow, ImageView banListArrow,
                                    RelativeLayout leaveNoticeRoot, SwitchMaterial leaveNoticeSwitch,
                                    RelativeLayout applyListRoot, RelativeLayout atAllRoot,
                                    RelativeLayout banAllRoot, RelativeLayout banListRoot,
                                    RelativeLayout memberAllRoot, RelativeLayout roleAllRoot,
                                    RelativeLayout toggleAddFriendRoot, RelativeLayout toggleInviteApplyRoot,
                                    RelativeLayout toggleInviteMemberRoot, RelativeLayout setNickRoot,
                                    SwitchMaterial setNickSwitch, RelativeLayout setScreenRoot,
                                    SwitchMaterial setScreenSwitch, FrameLayout statusBar,
                                    SwitchMaterial switchAtAll, SwitchMaterial switchBanAll,
                                    SwitchMaterial switchMemberAll, SwitchMaterial switchRoleAll,
                                    SwitchMaterial switchToggleAddFriend, SwitchMaterial switchToggleInviteApply,
                                    SwitchMaterial switchToggleInviteMember, WtTitleBar titleBar,
                                    TextView applyListSubtitle, TextView applyListTitle,
                                    TextView banListSubtitle, TextView banListTitle,
                                    View groupMgrBottom) {
        // Arguments that are not assigned below, such as banAllRoot, titleBar and groupMgrBottom,
        // are discarded after this call.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow field order rather than parameter order. The parameter list is what
        // must stay aligned with the subclass's casts.
        this.leaveNoticeRoot = leaveNoticeRoot;
        this.leaveNoticeSwitch = leaveNoticeSwitch;
        this.applyListRoot = applyListRoot;
        this.banListRoot = banListRoot;
        this.toggleAddFriendRoot = toggleAddFriendRoot;
        this.atAllRoot = atAllRoot;
        this.memberAllRoot = memberAllRoot;
        this.roleAllRoot = roleAllRoot;
        this.setNickRoot = setNickRoot;
        this.setNickSwitch = setNickSwitch;
        this.setScreenRoot = setScreenRoot;
        this.setScreenSwitch = setScreenSwitch;
        this.statusBar = statusBar;
        this.switchAtAll = switchAtAll;
        this.switchBanAll = switchBanAll;
        this.switchMemberAll = switchMemberAll;
        this.switchRoleAll = switchRoleAll;
        this.switchToggleAddFriend = switchToggleAddFriend;
        this.switchToggleInviteApply = switchToggleInviteApply;
        this.switchToggleInviteMember = switchToggleInviteMember;
        this.tvBanListSubtitle = banListSubtitle;
    }
}
