/*
 * Contract the fragment fulfils, giving the presenter its activity, group id, list setup and
 * adapter.
 */
package app.group.removemember.presenter;

import android.app.Activity;

import com.base.chat.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;

import app.base.mvp.BaseView;

public interface RemoveMemberView extends BaseView
{
    Activity getActivity();

    String getGroupId();

    void initList();

    RemoveMemberAdapter getAdapter();
}
