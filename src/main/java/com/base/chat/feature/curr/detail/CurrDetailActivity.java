/*
 * Shows the current user's profile and lets the user open editors for each field. The presenter is
 * built with this activity as its view and is asked to load data on every onStart, answering
 * through showUserInfo, which fills the layout binding and wires the row click handlers. Avatar,
 * gender and photo-picker results all go through objects the presenter owns, and the presenter is
 * detached in onDestroy.
 */
package com.base.chat.feature.curr.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chatapp.client.R;
import com.base.chat.feature.curr.modify.ModifyActivity;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.binding.UserInfoBaseBinding;
import lib.main.ui.feature.curr.detail.presenter.CurrDetailPresenter;
import lib.main.ui.feature.curr.detail.presenter.CurrDetailView;
import lib.main.ui.feature.curr.modify.model.ExtraKeys;
import app.http.util.StringUtils;
import app.base.ui.BaseActivity2;

public class CurrDetailActivity extends BaseActivity2 implements CurrDetailView {

    public CurrDetailPresenter presenter;
    public UserInfoBaseBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, CurrDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        // The superclass result is ignored; the presenter always gets this activity.
        super.getActivity();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created, because showUserInfo writes to
        // it as soon as data arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.tmd_curr_info_activity);
        binding.titleBar.setTitle("个人资料");
        presenter = new CurrDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart rather than onCreate means returning from an edit screen shows the
        // saved values.
        presenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(UserCurrResp userCurrResp) {
        // Null text fields are shown as empty strings, while the avatar URL is passed on
        // unchanged.
        binding.hivAvatar.setImageUrl(userCurrResp.avatar);
        binding.tvNick.setText(StringUtils.nullToEmpty(userCurrResp.nick));
        binding.tvGender.setText(StringUtils.nullToEmpty(userCurrResp.getGenderText()));
        binding.tvSign.setText(StringUtils.nullToEmpty(userCurrResp.sign));
        binding.tvRegion.setText(StringUtils.nullToEmpty(userCurrResp.getRegionText()));
        // Listeners are set again on each call, so each one captures the latest response and
        // passes its current value as the starting value to the editor.
        binding.rlNick.setOnClickListener(v -> ModifyActivity.start(v.getContext(), ExtraKeys.CURR_NICK,userCurrResp.nick));
        binding.rlSign.setOnClickListener(v -> ModifyActivity.start(v.getContext(),ExtraKeys.CURR_SIGN, userCurrResp.sign));
        binding.rlGender.setOnClickListener(v -> onSexClick(userCurrResp, v));
        binding.vgAvatar.setOnClickListener(v -> showPopup(v));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter's photo popup, which decides whether the
        // request is its own.
        presenter.getPhotoPopup().onActivityResult(requestCode, resultCode, data);
    }

    private void showPopup(View v) {
        presenter.getPhotoPopup().show();
    }

    private void onSexClick(UserCurrResp userCurrResp, View v) {
        // The current sex value is passed in so the dialog can start from it.
        presenter.showSexDialog(v.getContext(), userCurrResp.sex);
    }
}
