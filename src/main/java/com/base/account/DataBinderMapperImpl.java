/*
 * Maps the account module's layout ids to their binding classes, and root tags back to layout ids.
 * getDataBinder first checks that the view's tag matches the layout it asks for, then builds that
 * layout's binding. getLayoutId turns the same tag strings back into ids. The two tables must list
 * the same layouts with the same tags, so a layout added to one must be added to the other.
 */
package com.base.account;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;

import app.account.binding.LoginEntryBindingImpl;
import app.account.binding.LoginFormBinding2;
import app.account.binding.LoginFormBindingImpl;
import app.account.binding.PhoneVerifyBindingImpl;
import app.account.binding.RegisterBindingImpl;
import app.account.binding.RetrievePwdBindingImpl;
import app.account.binding.ThirdPartyLoginBinding;
import app.account.binding.TitleBarBindingImpl;
import app.account.core.databinding.ActivityBindPhoneBindingImpl;
import app.account.core.databinding.ActivityModifyPhoneBindingImpl;
import app.account.core.databinding.ActivitySmsLoginBindingImpl;
import app.account.main.databinding.ProtocolViewBindingImpl;
import app.account.main.databinding.TBindPhoneBinding;

/**
 * The account module's mapper: binds its layouts by id after checking the root's
 * "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Returns the binding for layoutId, or null for a layout not listed here. The binding class
     * for each layout is fixed by this table, not by its name. For example,
     * tmd_bind_email_fragment gets LoginFormBinding2 and tmd_unregister_activity gets
     * TitleBarBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // The tag is read once, and the branch for the layout checks it.
        Object tag = view.getTag();
        // Example: for tmd_login_entry_fragment, the root tag must be exactly
        // "layout/tmd_login_entry_fragment_0". Only then is LoginEntryBindingImpl built. Any other
        // tag throws.
        if (layoutId == R.layout.tmd_login_entry_fragment) {
            checkTag(tag, "layout/tmd_login_entry_fragment_0");
            return new LoginEntryBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_sms_login_activity) {
            checkTag(tag, "layout/tmd_sms_login_activity_0");
            return new ActivitySmsLoginBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_register_fragment) {
            checkTag(tag, "layout/tmd_register_fragment_0");
            return new RegisterBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_bind_email_fragment) {
            checkTag(tag, "layout/tmd_bind_email_fragment_0");
            return new LoginFormBinding2(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_retrieve_pwd_fragment) {
            checkTag(tag, "layout/tmd_retrieve_pwd_fragment_0");
            return new RetrievePwdBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_bind_phone_activity) {
            checkTag(tag, "layout/tmd_bind_phone_activity_0");
            return new ActivityBindPhoneBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_t_bind_phone_activity) {
            checkTag(tag, "layout/tmd_t_bind_phone_activity_0");
            return new TBindPhoneBinding(bindingComponent, view);
        }
        // tmd_t_bind_phone_fragment binds with LoginFormBindingImpl, while
        // tmd_t_bind_phone_activity above uses TBindPhoneBinding.
        if (layoutId == R.layout.tmd_t_bind_phone_fragment) {
            checkTag(tag, "layout/tmd_t_bind_phone_fragment_0");
            return new LoginFormBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_modify_phone_activity) {
            checkTag(tag, "layout/tmd_modify_phone_activity_0");
            return new ActivityModifyPhoneBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_phone_verify_fragment) {
            checkTag(tag, "layout/tmd_phone_verify_fragment_0");
            return new PhoneVerifyBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_unregister_activity) {
            checkTag(tag, "layout/tmd_unregister_activity_0");
            return new TitleBarBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_protocol_view) {
            checkTag(tag, "layout/tmd_protocol_view_0");
            return new ProtocolViewBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tmd_third_party_login) {
            checkTag(tag, "layout/tmd_third_party_login_0");
            return new ThirdPartyLoginBinding(bindingComponent, view);
        }
        // An id with no branch gives null, and no tag is checked for it.
        return null;
    }

    /**
     * A missing tag throws RuntimeException. A different tag throws IllegalArgumentException that
     * names the tag received, so a layout inflated under the wrong id fails here.
     */
    private static void checkTag(Object tag, String expected) {
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag is invalid. Received: " + tag);
        }
    }

    /**
     * Returns null for every layoutId. No layout in this module is bound from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * The reverse of getDataBinder's table. Each tag string here must equal the one that method
     * checks for the same layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/tmd_login_entry_fragment_0".equals(tag)) {
            return R.layout.tmd_login_entry_fragment;
        }
        if ("layout/tmd_sms_login_activity_0".equals(tag)) {
            return R.layout.tmd_sms_login_activity;
        }
        if ("layout/tmd_register_fragment_0".equals(tag)) {
            return R.layout.tmd_register_fragment;
        }
        if ("layout/tmd_bind_email_fragment_0".equals(tag)) {
            return R.layout.tmd_bind_email_fragment;
        }
        if ("layout/tmd_retrieve_pwd_fragment_0".equals(tag)) {
            return R.layout.tmd_retrieve_pwd_fragment;
        }
        if ("layout/tmd_bind_phone_activity_0".equals(tag)) {
            return R.layout.tmd_bind_phone_activity;
        }
        if ("layout/tmd_t_bind_phone_activity_0".equals(tag)) {
            return R.layout.tmd_t_bind_phone_activity;
        }
        if ("layout/tmd_t_bind_phone_fragment_0".equals(tag)) {
            return R.layout.tmd_t_bind_phone_fragment;
        }
        if ("layout/tmd_modify_phone_activity_0".equals(tag)) {
            return R.layout.tmd_modify_phone_activity;
        }
        if ("layout/tmd_phone_verify_fragment_0".equals(tag)) {
            return R.layout.tmd_phone_verify_fragment;
        }
        if ("layout/tmd_unregister_activity_0".equals(tag)) {
            return R.layout.tmd_unregister_activity;
        }
        if ("layout/tmd_protocol_view_0".equals(tag)) {
            return R.layout.tmd_protocol_view;
        }
        if ("layout/tmd_third_party_login_0".equals(tag)) {
            return R.layout.tmd_third_party_login;
        }
        // 0 for a null or unknown tag.
        return 0;
    }
}
