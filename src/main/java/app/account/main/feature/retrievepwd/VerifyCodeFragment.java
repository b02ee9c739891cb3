/*
 * Middle screen of password retrieval. The user types the SMS code sent to the phone taken from
 * the arguments, and the server checks code and phone together. The host activity is then told to
 * move to the reset step with the account's e-mail. The view is built in code, and onNextClick
 * reads codeEdit, so it works only after onCreateView has run. Moving on is left to
 * RetrievePwdActivity: under any other host a successful check does nothing visible. Requests are
 * tagged with the fragment and cancelled with its view.
 */
package app.account.main.feature.retrievepwd;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.lzy.okgo.OkGo;
import com.oblaria.httpclient.model.request.ResetPwdBeforeReq;
import com.oblaria.httpclient.model.response.ResetPwdBeforeResp;

import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.ui.common.base.BaseFragment;

/**
 * Second retrieve-password step: the SMS code sent to the phone is checked with
 * /mytio/user/resetPwdBefore.tio_x, then the reset step is shown.
 */
public class VerifyCodeFragment extends BaseFragment {
    private static final String KEY_PHONE = "phone";

    /**
     * Set in onCreateView and read on each Next tap.
     */
    public EditText codeEdit;

    public static VerifyCodeFragment newInstance(String phone) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    public String getPhone() {
        return getArguments() == null ? null : getArguments().getString(KEY_PHONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(inflater.getContext());
        hint.setText("验证码已发送至 " + getPhone());
        root.addView(hint);

        codeEdit = new EditText(inflater.getContext());
        codeEdit.setHint("请输入验证码");
        // Number keyboard only; the text is still trimmed and checked for emptiness before it is
        // sent.
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(codeEdit);

        TextView nextButton = new TextView(inflater.getContext());
        nextButton.setText("下一步");
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        nextButton.setOnClickListener(this::onNextClick);
        root.addView(nextButton);
        return root;
    }

    public void onNextClick(View view) {
        // Surrounding spaces are removed, so an input of only spaces counts as empty and sends
        // nothing.
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show("请输入验证码");
            return;
        }
        // Read once before the request, so the same phone that was checked goes on to the reset
        // step.
        String phone = getPhone();
        new ResetPwdBeforeReq(code, phone).setTag(this).post(new ResultCallback<ResetPwdBeforeResp>() {
            @Override
            public void onSuccess(ResetPwdBeforeResp data) {
                // The instanceof check also fails once the fragment is detached, since
                // getActivity() is then null; a null response passes a null e-mail on.
                if (getActivity() instanceof RetrievePwdActivity) {
                    ((RetrievePwdActivity) getActivity()).showResetStep(phone, data == null ? null : data.getEmail());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
    }
}
