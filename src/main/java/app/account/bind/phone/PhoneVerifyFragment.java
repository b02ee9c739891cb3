/*
 * First step of changing the phone number: shows the current number, requests an SMS code for it
 * and submits the entered code. The layout is bound to this fragment, so its buttons call the
 * click methods and the phone, code and countingDown fields carry the state. An SmsPresenter makes
 * the requests and calls back through the SmsView methods to update the hint, the countdown label
 * and the step indicator, and finally to move the host activity to its next page.
 */
package app.account.bind.phone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.account.feature.phone_modify.ModifyPhoneActivity;
import com.blankj.utilcode.util.SpanUtils;

import app.base.framework.ui.BaseBindingFragment;
import app.base.framework.util.ClickUtils;
import app.main.account.DrawableRes;
import app.account.core.LayoutIds;
import app.account.binding.PhoneVerifyBinding;
import androidx.databinding.ObservableField;

import java.util.Locale;

public class PhoneVerifyFragment extends BaseBindingFragment<PhoneVerifyBinding> implements SmsView {

    /**
     * Created in onActivityCreated and detached in onDestroyView, so the click handlers work only
     * after the view has been created.
     */
    public SmsPresenter presenter;

    /**
     * Holds the full, unmasked number, which is what the confirm and get-code clicks send instead
     * of the masked hint text.
     */
    public final ObservableField<String> phone = new ObservableField<>("");

    public final ObservableField<String> code = new ObservableField<>("");

    /**
     * True from the first countdown tick until resetCountdown runs.
     */
    public final ObservableField<Boolean> countingDown = new ObservableField<>(false);

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_verify_phone;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.setLifecycleOwner(this);
        binding.setFragment(this);

        presenter = new SmsPresenter(this);

        // loadPhone shows the plain hint and step one first, then fills in the number when the
        // account request returns.
        presenter.loadPhone();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching also cancels the presenter's countdown timer, so no tick touches views after
        // they are gone.
        presenter.detach();

    }

    public void onConfirmClick(View v) {
        // Clicks rejected by ClickUtils.isValidClick are dropped before any request goes out.
        if (!ClickUtils.isValidClick(v)) return;

        // An empty phone or code is rejected by the presenter with a toast, not here.
        presenter.submitCode(phone.get(), code.get());
    }

    public void onGetCodeClick(View v) {
        if (!ClickUtils.isValidClick(v)) return;

        // The host activity serves as the context for the captcha dialog that the presenter opens
        // before sending.
        presenter.requestCode(getHostActivity(), phone.get());
    }

    public void onBackClick(View v) {
        if (!ClickUtils.isValidClick(v)) return;

        getActivity().onBackPressed();
    }

    // update ui =================================================

    @Override
    public void resetCountdown() {
        // Puts the plain get-code label back once the countdown has finished.
        this.countingDown.set(false);
        binding.getCodeText.setText("获取验证码");
    }

    @Override
    public void showCountdown(int time) {
        this.countingDown.set(true);
        // For example, time 42 shows the sent label with (42s), formatted with the default locale.
        binding.getCodeText.setText(String.format(Locale.getDefault(), "已发送(%ds)", time));
    }

    @Override
    public void showPhone(String phone) {
        // A null or empty number keeps the current hint and leaves the phone field unchanged.
        if (TextUtils.isEmpty(phone)) return;

        // The field gets the full number before the local copy is masked for display.
        this.phone.set(phone);

        // mask the middle digits of an 11-digit number
        if (phone.length() == 11) {
            // For example, 13812345678 becomes 138****5678, while numbers of any other length are
            // shown unmasked.
            phone = String.format("%s****%s", phone.substring(0, 3), phone.substring(phone.length() - 4));
        }

        // The hint has two colours: the fixed prefix in #888888 and the number in #333333.
        SpanUtils su = new SpanUtils();
        su.append("更换手机号需要输入当前手机号验证码当前手机号为：").setForegroundColor(Color.parseColor("#888888"));
        su.append(phone).setForegroundColor(Color.parseColor("#333333"));
        binding.hintText.setText(su.create());
    }

    @Override
    public void showHint() {
        // Shown before the account request returns; showPhone later replaces it with the coloured
        // version that includes the number.
        binding.hintText.setText("更换手机号需要输入当前手机号验证码当前手机号为：");
        updateStep(1);
    }

    /**
     * The host must be a ModifyPhoneActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onPhoneChanged() {
        ((ModifyPhoneActivity) getHostActivity()).showNextPage();
    }

    /**
     * For steps 1 to 3, earlier steps are marked done, the given step current and later ones idle;
     * any other value leaves the indicator unchanged.
     */
    public final void updateStep(int step) {
        if (step == 1) {
            binding.stepOneIcon.setImageResource(DrawableRes.icon_setp_current);
            binding.stepTwoIcon.setImageResource(DrawableRes.icon_setp_idle);
            binding.stepThreeIcon.setImageResource(DrawableRes.icon_setp_idle);
            binding.stepOneLine.setBackgroundColor(Color.parseColor("#F1F1F1"));
            binding.stepTwoLine.setBackgroundColor(Color.parseColor("#F1F1F1"));
            binding.stepOneText.setTextColor(Color.parseColor("#333333"));
            binding.stepTwoText.setTextColor(Color.parseColor("#888888"));
            binding.stepThreeText.setTextColor(Color.parseColor("#888888"));


        } else if (step == 2) {
            binding.stepOneIcon.setImageResource(DrawableRes.icon_setp_done);
            binding.stepTwoIcon.setImageResource(DrawableRes.icon_setp_current);
            binding.stepThreeIcon.setImageResource(DrawableRes.icon_setp_idle);
            binding.stepOneLine.setBackgroundColor(Color.parseColor("#AFCFFF"));
            binding.stepTwoLine.setBackgroundColor(Color.parseColor("#F1F1F1"));
            binding.stepOneText.setTextColor(Color.parseColor("#888888"));
            binding.stepTwoText.setTextColor(Color.parseColor("#333333"));
            binding.stepThreeText.setTextColor(Color.parseColor("#888888"));
        } else if (step == 3) {
            binding.stepOneIcon.setImageResource(DrawableRes.icon_setp_done);
            binding.stepTwoIcon.setImageResource(DrawableRes.icon_setp_done);
            binding.stepThreeIcon.setImageResource(DrawableRes.icon_setp_current);
            binding.stepOneLine.setBackgroundColor(Color.parseColor("#AFCFFF"));
            binding.stepTwoLine.setBackgroundColor(Color.parseColor("#AFCFFF"));
            binding.stepOneText.setTextColor(Color.parseColor("#888888"));
            binding.stepTwoText.setTextColor(Color.parseColor("#888888"));
            binding.stepThreeText.setTextColor(Color.parseColor("#333333"));
        }
    }
}
