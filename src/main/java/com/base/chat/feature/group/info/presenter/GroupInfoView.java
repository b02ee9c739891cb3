package com.base.chat.feature.group.info.presenter;

import app.base.ui.BaseFragment;

public interface GroupInfoView {
    void prepareFragment(BaseFragment fragment);

    String getGroupId();
}
