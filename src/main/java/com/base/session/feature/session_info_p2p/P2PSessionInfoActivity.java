/*
 * Shows and edits the settings of a one-to-one chat session. start launches it with a chatLinkId
 * extra, which getChatLinkId reads back, and onCreate asks the presenter to load the session.
 * showInfo fills the binding and routes clicks and switch changes to presenter calls. clearInfo
 * detaches those handlers and resets the views.
 */
package com.base.session.feature.session_info_p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.http.config.AppConfig;
import app.framework.base.listener.CheckedChangeListener;
import app.core.mvp.view.BaseBindingActivity;
import app.download.StringUtils;
import app.res.PopupItemIds;
import app.res.ToastManager;
import app.databinding.BaseSettingsBinding;
import app.module.session.feature.info.p2p.P2PSessionInfoPresenter;
import app.module.session.feature.info.p2p.P2PSessionInfoView;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

public class P2PSessionInfoActivity extends BaseBindingActivity<P2PSessionInfoPresenter, BaseSettingsBinding> implements P2PSessionInfoView {
    /**
     * Calls the base method but ignores its result, and always returns this activity.
     */
    @Override public Activity getActivity() {
        super.getActivity();
        return this;
    }
    /**
     * Returns the same layout id that DataBinderMapperImpl maps to local code 3.
     */
    @Override public int getLayoutId() {
        return PopupItemIds.ID_FOURTH;
    }

    @Override public View getTitleBarView() {
        return binding.titleBar;
    }

    @Override public P2PSessionInfoPresenter createPresenter() {
        return new P2PSessionInfoPresenter(this);
    }

    /**
     * loadInfo runs only after super.onCreate returns, so it follows the base class setup.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.loadInfo();
    }

    /**
     * Reads the extra written by start. It is null when the activity was launched without it.
     */
    @Override public String getChatLinkId() {
        return getIntent().getStringExtra("chatLinkId");
    }


    @Override public void showInfo(WxChatItemInfoResp.DataBean info) {
        // Friend-related options are hidden when the session is with the current user
        if ((AppConfig.getCurrUserId() + "").equals(info.bizid)) {
            // Example: with a current user id of 42 the left side becomes "42", so a bizid of "42"
            // takes this branch and hides the three rows.
            binding.itemRoot.setVisibility(View.GONE);
            binding.layoutFive.setVisibility(View.GONE);
            binding.layoutOne.setVisibility(View.GONE);
        } else {
            binding.itemRoot.setVisibility(View.VISIBLE);
            binding.layoutFive.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.VISIBLE);

            binding.nameText.setText(StringUtils.toDisplayText(info.name));
            binding.avatar.loadImage(info.avatar);
            binding.itemRoot.setOnClickListener(v -> onItemClick(info, v));


            // The checked state is set before the new listener is attached, so restoring the
            // loaded value is not sent to updateContactSwitch as a change.
            binding.switchTwo.setChecked(info.isContactSwitchOn());
            binding.switchTwo.setOnCheckedChangeListener(new CheckedChangeListener() {
                @Override public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    super.onChecked(buttonView, isChecked);
                    presenter.updateContactSwitch(info.bizid, isChecked, buttonView);
                }
            });
            binding.layoutOne.setOnClickListener(v -> onClearHistoryClick(v));
            binding.layoutTwo.setOnClickListener(v -> onDeleteFriendClick(v));
        }

        // The report row and the session switch are bound in both branches, including the current
        // user's own session.
        binding.layoutFour.setOnClickListener(v -> onReportClick(v));


        // Uses the same order as switchTwo: state first, then the listener that calls
        // updateSessionSwitch.
        binding.switchOne.setChecked(info.isSessionSwitchOn());
        binding.switchOne.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateSessionSwitch(isChecked, buttonView);
            }
        });
    }

    /**
     * Listeners are removed before each switch is reset to false, so clearing the screen triggers
     * no presenter updates.
     */
    @Override public void clearInfo() {
        binding.nameText.setText(StringUtils.toDisplayText(null));
        binding.avatar.loadImage(null);
        binding.itemRoot.setOnClickListener(null);
        binding.switchTwo.setOnCheckedChangeListener(null);
        binding.switchTwo.setChecked(false);
        binding.switchOne.setOnCheckedChangeListener(null);
        binding.switchOne.setChecked(false);
        binding.layoutOne.setOnClickListener(null);
        binding.layoutFour.setOnClickListener(null);
    }


    /**
     * Passes this activity and the session's bizid to the toast manager's handler.
     */
    private void onItemClick(WxChatItemInfoResp.DataBean data, View v) {
        ToastManager.MessageHandler handler = ToastManager.getHandler();
        getActivity();
        handler.show(this, data.bizid);
    }


    private void onDeleteFriendClick(View v) {
        presenter.deleteFriend();
    }

    private void onClearHistoryClick(View v) {
        presenter.clearHistory();
    }

    private void onReportClick(View v) {
        presenter.report();
    }

    /**
     * Stores the chat link id under the same extra key that getChatLinkId reads.
     */
    public static void start(Context context, String chatLinkId) {
        Intent intent = new Intent(context, P2PSessionInfoActivity.class);
        intent.putExtra("chatLinkId", chatLinkId);
        context.startActivity(intent);
    }
}
