/*
 * Opens a user's profile. It asks a ProfileOpenPresenter whether the user is a friend, then places
 * one of four fragments into the bound frame layout. A friend who is the signed-in account gets
 * the own-profile fragment and any other friend gets the regular user-info fragment. A non-friend
 * gets the application fragment when a StringTriple model came in the intent, and the plain
 * other-user fragment when it did not. The user id and model travel only in the launching intent
 * and are read back from it each time they are needed.
 */
package com.base.chat.feature.user.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chat.app.R;

import androidx.databinding.DataBindingUtil;

import app.base.service.account.AccountHelper;
import app.base.ui.BaseActivity2;
import app.ui.common.base.BaseFragment;
import app.binding.FrameContainerBinding;
import app.chat.core.feature.user.detail.fragment.apply.ApplyUserInfoFragment;
import app.userinfo.ui.UserInfoFragment;
import app.profile.myself.MyselfInfoFragment;
import app.profile.other.OtherInfoFragment;
import app.friend.model.StringTriple;
import app.friend.presenter.FriendCheckView;
import app.friend.presenter.ProfileOpenPresenter;
import com.blankj.utilcode.util.StringUtils;

public class UserDetailActivity extends BaseActivity2 implements FriendCheckView {
    public FrameContainerBinding binding;
    public ProfileOpenPresenter presenter;

    public static void start(Context context, String uid) {
        // Plain profile launch without an application model, so a non-friend gets
        // OtherInfoFragment.
        startWithApplyModel(context, uid, null);
    }

    public static void startWithApplyModel(Context context, String uid,
                                           StringTriple model) {
        // Null context or empty uid returns silently and starts nothing.
        if (context == null || TextUtils.isEmpty(uid)) {
            return;
        }
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("userId", uid);
        intent.putExtra("EXTRA_MODEL_NON_FRIEND_APPLY", model);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to join, so Android needs NEW_TASK to start an
            // activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final StringTriple getNonFriendApplyModel() {
        // Returns null when the intent was started without a model.
        return (StringTriple) getIntent().getSerializableExtra("EXTRA_MODEL_NON_FRIEND_APPLY");
    }

    public void loadUserInfo() {
        String uid = getUid();
        if (presenter != null && uid != null) {
            // The friend check runs only when an intent user id exists; the answer comes back
            // through showFriendStatus.
            presenter.checkFriendStatus(uid);
        }
    }

    @Override
    public void showFriendStatus(boolean isFriend) {
        BaseFragment fragment;
        if (isFriend) {
            //好友是自己显示我的详细信息
            if (StringUtils.equals("" + AccountHelper.getUserId(), getUid())) {
                fragment = MyselfInfoFragment.newInstance(getUid());
            } else {
                fragment = UserInfoFragment.newInstance(getUid());
            }
        } else {
            //非好友要判断是否申请添加好友中
            StringTriple model = getNonFriendApplyModel();
            if (model != null) {
                fragment = ApplyUserInfoFragment.newInstance(getUid(), model);
            } else {
                fragment = OtherInfoFragment.newInstance(getUid());
            }
        }
        // The fragment is told which container to use before showFragment is called.
        fragment.setContainerId(binding.frameLayout.getId());
        showFragment(fragment);
    }

    public final String getUid() {
        return getIntent().getStringExtra("userId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colour -1 is the ARGB int for opaque white.
        setStatusBarColor(-1);
        binding = DataBindingUtil.setContentView(this, R.layout.tmd_user_info_activity);
        setContentBackgroundColor(this.getResources().getColor(R.color.gray_f9f9f9));
        // The frame is pushed down by the status bar height so content is not drawn under it.
        addMarginTopEqualStatusBarHeight(binding.frameLayout);
        presenter = new ProfileOpenPresenter(this);
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is always created in onCreate, so it is never null here.
        presenter.detach();
    }
}
