/*
 * load() builds the info fragment from the view's group id and hands it back to the view; after
 * release() the view is null, so load() must not run again.
 */
package com.base.chat.feature.group.info.presenter;

import app.chat.groupinfo.GroupInfoFragment;

/** Puts the group's info fragment into the screen. */
public class GroupInfoPresenter {

    private GroupInfoView view;

    public GroupInfoPresenter(GroupInfoView view) {
        this.view = view;
    }

    public void load() {
        view.prepareFragment(GroupInfoFragment.newInstance(view.getGroupId()));
    }

    public void release() {
        view = null;
    }
}
