/*
 * A hidden-by-default row of WeChat and QQ login buttons that start a third-party login through
 * SocialManager's shared helper. The view passes itself as the listener, so a successful result
 * arrives in onThirdInfo and is forwarded with the host Activity to ThirdPartyLoginPresenter,
 * while failures arrive in onError and are shown as a toast. The presenter is created in init with
 * this view as its navigator. The host must send its activity results to handleActivityResult so
 * the social helper can finish the login.
 */
package com.base.account.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.account.core.LayoutIds;
import app.account.binding.AbstractThirdPartyLoginBinding;
import app.account.main.login.thirdparty.ThirdPartyLoginPresenter;
import app.account.main.login.thirdparty.ThirdPartyNavigator;
import app.base.social.SocialManager;
import app.base.framework.util.ClickUtils;
import app.base.util.ToastUtils2;
import h.o.a.callback.ThirdInfoListener;
import h.o.a.model.ThirdInfo;
import app.utils.common.util.ViewStyleUtils;

public class ThirdPartyLoginView extends RelativeLayout implements ThirdPartyNavigator, ThirdInfoListener {

    public AbstractThirdPartyLoginBinding binding;

    public ThirdPartyLoginPresenter loginHelper;

    private Activity getActivity() {
        return (Activity) getContext();
    }

    public ThirdPartyLoginView(Context context) {
        super(context);
        init(context);
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.THIRD_PARTY_LOGIN, this, true);
        binding.setThirdPartyLogin(this);

        // One builder is reset, given a single colour, and applied to both icons, so they share
        // the same styling.
        ViewStyleUtils.Builder slb = new ViewStyleUtils.Builder();
        slb.reset();
        slb.setColor(0, Color.parseColor("#A3C6F9"));
        ViewStyleUtils.apply(binding.leftIcon, slb);

        ViewStyleUtils.apply(binding.rightIcon, slb);
        // The presenter is built after the binding exists and receives this view as its navigator.
        loginHelper = new ThirdPartyLoginPresenter(this);
        // The view starts invisible; nothing in this class makes it visible.
        setVisibility(INVISIBLE);
    }

    public AbstractThirdPartyLoginBinding getBinding() {
        return binding;
    }

    @Override
    public void onThirdInfo(ThirdInfo info) {
        // getActivity casts the context, so a non-Activity context fails here with
        // ClassCastException.
        loginHelper.login(info, getActivity());
    }

    public void onWeChatClick(View view) {
        // Like the other click handlers, this goes on only when ClickUtils.isFastClick returns
        // true.
        if (!ClickUtils.isFastClick(view)) return;
        SocialManager.INSTANCE.socialHelper.loginWithWeChat(getActivity(), this);
    }

    /**
     * This method is static and keeps no view state; it forwards the result to the shared
     * SocialManager helper, so an activity can call it without holding this view.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        SocialManager.INSTANCE.socialHelper.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onError(String message) {
        ToastUtils2.show(message);
    }

    public void onQqClick(View view) {
        if (!ClickUtils.isFastClick(view)) return;
        SocialManager.INSTANCE.socialHelper.loginWithQq(getActivity(), this);
    }


}
