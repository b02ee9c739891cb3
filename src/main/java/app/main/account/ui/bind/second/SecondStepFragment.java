package app.main.account.ui.bind.second;

import com.base.account.feature.phone_modify.ModifyPhoneActivity;

import app.account.core.feature.bindphone.BindPhoneFragment;

/**
 * Second step of changing the phone: the new phone, its SMS code and the password bind it, as on
 * the bind-phone screen; then the last step is shown.
 */
public class SecondStepFragment extends BindPhoneFragment {

    @Override
    public void onBindSuccess() {
        ((ModifyPhoneActivity) getHostActivity()).showNextPage();
    }
}
