/*
 * A reusable agreement row holding a checkbox and two links that open the user agreement or
 * privacy policy in TmdBrowserActivity. The checkbox's selected state and the observable
 * agreementChecked are updated together on each toggle, so other code can read or observe
 * agreement through the field. The link handlers cast the view's context to Activity, so the view
 * must be created with an Activity context.
 */
package com.base.account.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.account.core.LayoutIds;
import app.account.main.databinding.ProtocolViewBinding;
import app.http.HttpManager;
import app.base.framework.util.ClickUtils;
import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;

public class ProtocolView extends RelativeLayout {

    /**
     * Starts as FALSE; field initializers run before any constructor body, so init can already
     * read it.
     */
    public final ObservableField<Boolean> agreementChecked = new ObservableField<>(Boolean.FALSE);

    public ProtocolViewBinding binding;

    /**
     * Throws ClassCastException if the view was inflated with a context that is not an Activity.
     */
    private Activity getActivity() {
        return (Activity) getContext();
    }

    public ProtocolView(Context context) {
        super(context);
        init(context);
    }

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProtocolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The layout is attached to this view, and the binding is given this view so layout click
        // handlers can call its methods.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.PROTOCOL_VIEW, this, true);
        binding.setProtocolView(this);
        binding.checkBox.setSelected(agreementChecked.get());
    }

    /**
     * The new value is the inverse of the checkbox's current selection, which is then copied back:
     * an unselected box gives true and becomes selected, and a second tap gives false again.
     */
    public void toggleAgreement(View view) {
        agreementChecked.set(!binding.checkBox.isSelected());
        binding.checkBox.setSelected(agreementChecked.get());
    }

    public void openUserAgreement(View view) {
        // The handler goes on only when ClickUtils.isFastClick returns true for this view.
        if (!ClickUtils.isFastClick(view)) return;
        // The address is HttpManager.getSessionId() joined with a fixed page path.
        TmdBrowserActivity.start(getActivity(), HttpManager.getSessionId() + "/appinsert/useragreement.html");
    }

    public void openPrivacyPolicy(View view) {
        if (!ClickUtils.isFastClick(view)) return;
        TmdBrowserActivity.start(getActivity(), HttpManager.getSessionId() + "/appinsert/privacy.html");
    }


    public ProtocolViewBinding getBinding() {
        return binding;
    }
}
