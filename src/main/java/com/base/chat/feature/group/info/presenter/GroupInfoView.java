/*
 * What the group info presenter needs from its screen.
 */
package com.base.chat.feature.group.info.presenter;

import app.ui.common.base.BaseFragment;

public interface GroupInfoView {
    void prepareFragment(BaseFragment fragment);

    String getGroupId();
}
