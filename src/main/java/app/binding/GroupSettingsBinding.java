/*
 * Builds the group settings binding. A static table gives 31 view ids the slots 1 to 31,
 * mapBindings finds those views under the LinearLayout root, and the constructor hands them to the
 * base class by slot number. The constructor then clears the root's tag, stores this binding on
 * the root and marks it dirty. No variables are bound, so the remaining methods only set, clear
 * and read the dirty flag under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class GroupSettingsBinding extends GroupSettingsBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are the indexes the constructor reads from the bindings array. Slot 0 is
     * left for the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.v_groupMgrBottom, 3);
        sViewsWithIds.put(R.id.rl_toggleAddFriend, 4);
        sViewsWithIds.put(R.id.switch_toggleAddFriend, 5);
        sViewsWithIds.put(R.id.rl_toggleInviteMember, 6);
        sViewsWithIds.put(R.id.switch_toggleInviteMember, 7);
        sViewsWithIds.put(R.id.rl_toggleInviteApply, 8);
        sViewsWithIds.put(R.id.switch_toggleInviteApply, 9);
        sViewsWithIds.put(R.id.rl_banAll, 10);
        sViewsWithIds.put(R.id.switch_banAll, 11);
        sViewsWithIds.put(R.id.rlAtAll, 12);
        sViewsWithIds.put(R.id.switchAtAll, 13);
        sViewsWithIds.put(R.id.rlMemberAll, 14);
        sViewsWithIds.put(R.id.switchMemberAll, 15);
        sViewsWithIds.put(R.id.rlRoleAll, 16);
        sViewsWithIds.put(R.id.switchRoleAll, 17);
        sViewsWithIds.put(R.id.leaveNoticeRoot, 18);
        sViewsWithIds.put(R.id.leaveNoticeSwitch, 19);
        sViewsWithIds.put(R.id.setNickRoot, 20);
        sViewsWithIds.put(R.id.setNickSwitch, 21);
        sViewsWithIds.put(R.id.setScreenRoot, 22);
        sViewsWithIds.put(R.id.setScreenSwitch, 23);
        sViewsWithIds.put(R.id.rl_applyList, 24);
        sViewsWithIds.put(R.id.tv_applyList_title, 25);
        sViewsWithIds.put(R.id.tv_applyList_subtitle, 26);
        sViewsWithIds.put(R.id.iv_applyList_arrow, 27);
        sViewsWithIds.put(R.id.rl_banList, 28);
        sViewsWithIds.put(R.id.tv_banList_title, 29);
        sViewsWithIds.put(R.id.tv_banList_subtitle, 30);
        sViewsWithIds.put(R.id.iv_banList_arrow, 31);
    }

    public final LinearLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets it to 1, then 0 after each executeBindings.
     */
    public long dirtyFlags = -1L;

    public GroupSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is one more than the highest slot (31), so indexes 0 to 31 all fit. An id added at
        // slot 32 would need this raised to 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public GroupSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot from the table in the base constructor's parameter order: for
        // example, bindings[27] is the apply-list arrow and bindings[31] the ban-list arrow. A
        // wrong index throws ClassCastException when the types differ, or binds the wrong view
        // when they match.
        super(bindingComponent, root, 0
                , (ImageView) bindings[27]
                , (ImageView) bindings[31]
                , (RelativeLayout) bindings[18]
                , (SwitchMaterial) bindings[19]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[20]
                , (SwitchMaterial) bindings[21]
                , (RelativeLayout) bindings[22]
                , (SwitchMaterial) bindings[23]
                , (FrameLayout) bindings[1]
                , (SwitchMaterial) bindings[13]
                , (SwitchMaterial) bindings[11]
                , (SwitchMaterial) bindings[15]
                , (SwitchMaterial) bindings[17]
                , (SwitchMaterial) bindings[5]
                , (SwitchMaterial) bindings[9]
                , (SwitchMaterial) bindings[7]
                , (WtTitleBar) bindings[2]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (View) bindings[3]
        );
        // The root is slot 0 and is kept here because the base class has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view. setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing needs updating, so clearing the flag is the whole binding pass.
            // hasPendingBindings reports false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that guards every write, so the answer reflects the latest
            // invalidateAll or executeBindings from any thread.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released. requestRebind schedules a later pass instead of calling
        // executeBindings here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is registered and
        // no change is ever reported.
        return false;
    }
}
