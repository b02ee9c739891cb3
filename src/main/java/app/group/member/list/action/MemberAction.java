/*
 * Base for list-row actions: a display label and icon resource, plus perform, which subclasses
 * implement for a group.
 */
package app.group.member.list.action;

import app.base.ui.BaseActivity2;

public abstract class MemberAction {

    public String label;
    public int iconRes;

    public MemberAction(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public abstract void perform(BaseActivity2 activity, String groupId);

}
