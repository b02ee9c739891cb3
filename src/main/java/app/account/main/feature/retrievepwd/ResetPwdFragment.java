/*
 * Final screen of password retrieval: it shows the verified phone, plus the e-mail when one was
 * passed, and on a tap asks the server to send the reset information for that phone. Both values
 * travel in the fragment arguments set by newInstance, so they survive re-creation; the getters
 * return null when there are no arguments. On success the host activity is finished, which ends
 * the flow. On error only a toast is shown, and the user may tap again. Requests are tagged with
 * the fragment and cancelled when its view is destroyed.
 */
package app.account.main.feature.retrievepwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.oblaria.httpclient.model.request.RetrievePwdReq;

import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.ui.common.base.BaseFragment;

/**
 * Last retrieve-password step for a verified phone: asks the server
 * (/mytio/register/retrievePwd.tio_x) to send the reset instructions for the account.
 */
public class ResetPwdFragment extends BaseFragment {
    private static final String KEY_PHONE = "phone";
    private static final String KEY_ID = "id";

    public static ResetPwdFragment newInstance(String phone, String id) {
        ResetPwdFragment fragment = new ResetPwdFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE, phone);
        args.putString(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public String getPhone() {
        return getArguments() == null ? null : getArguments().getString(KEY_PHONE);
    }

    /** The account's e-mail from the verify step; may be null. */
    public String getAccountId() {
        return getArguments() == null ? null : getArguments().getString(KEY_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 24 dp converted to pixels; the button uses half of it.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView accountText = new TextView(inflater.getContext());
        String email = getAccountId();
        // The e-mail line is added only when the id is non-empty, so a missing e-mail shows the
        // phone alone.
        accountText.setText("账号：" + getPhone() + (TextUtils.isEmpty(email) ? "" : "\n邮箱：" + email));
        root.addView(accountText);

        TextView resetButton = new TextView(inflater.getContext());
        resetButton.setText("重置密码");
        resetButton.setGravity(Gravity.CENTER);
        resetButton.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        resetButton.setOnClickListener(this::onResetClick);
        root.addView(resetButton);
        return root;
    }

    public void onResetClick(View view) {
        // Only the phone is sent; the e-mail shown above is not part of the request.
        new RetrievePwdReq(getPhone()).setTag(this).post(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtils2.show("重置密码的信息已发送，请查收");
                // getActivity() is null once the fragment is detached, and then the finish is
                // skipped.
                if (getActivity() != null) {
                    getActivity().finish();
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
        // Cancels requests tagged with this fragment so no callback runs against a destroyed view.
        OkGo.getInstance().cancelTag(this);
    }
}
