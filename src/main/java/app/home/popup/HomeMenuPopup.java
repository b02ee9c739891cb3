/*
 * Drop-down menu anchored to a view, offering create-group and add-friend entries. show rotates
 * the anchor from 0 to 45 degrees over 300 ms, opens the popup below it and dims the window to 0.8
 * alpha. dismiss rotates the anchor back, closes the popup and restores full alpha. Both the
 * inflated layout and whether the create-group entry gets a listener depend on
 * AppConfig.getPermissionCreateGroup() equalling 1.
 */
package app.home.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.search.user.SearchUserActivity;

import com.base.chat.feature.group.create.CreateGroupActivity;

import app.download.DensityUtils;
import app.http.config.AppConfig;

/**
 * 弹出窗口
 */
public class HomeMenuPopup extends BasePopup {
    public HomeMenuPopup(View anchorView) {
        super(anchorView);
    }
    /**
     * Each entry opens its screen and then dismisses, so the anchor rotates back after any choice.
     */
    private void onCreateGroupClick(View view) {
        CreateGroupActivity.start(getContext());
        dismiss();
    }
    private void onAddFriendClick(View view) {
        SearchUserActivity.start(getContext());
        dismiss();
    }
    @Override
    public void dismiss() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getAnchorView(), "rotation", 45f, 0F);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
        super.dismiss();
        setWindowAlpha(1.0F);
    }
    @Override
    public int getLayoutId() {
        return 1 == AppConfig.getPermissionCreateGroup() ? R.layout.tmd_home_popup : R.layout.tmd_home_popup3;
    }
    @Override
    public void initListeners() {
        // Same check as in getLayoutId, so ll_create_group is looked up only when tmd_home_popup
        // was chosen.
        if(1 == AppConfig.getPermissionCreateGroup()) {
            findView(R.id.ll_create_group).setOnClickListener(view -> onCreateGroupClick(view));
        }
        findView(R.id.ll_add_friend).setOnClickListener(view -> onAddFriendClick(view));
    }
    public void show() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getAnchorView(), "rotation", 0f, 45F);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
        // Places the popup 94 dp left of the anchor's left edge and 8 dp below its bottom.
        super.showAsDropDown(
                getAnchorView(), -DensityUtils.dpToPx(94), DensityUtils.dpToPx(8));
        setWindowAlpha(0.8F);
    }
}
