package app.account.register;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.account.feature.register.RegisterActivity;

import app.ui.common.base.BaseFragment;

/**
 * The register screen's second page, shown in place of the register form. It offers the way back
 * to the form.
 */
public class BindEmailFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView backText = new TextView(inflater.getContext());
        backText.setText("返回注册");
        backText.setOnClickListener(this::onRegisterClick);
        root.addView(backText);
        return root;
    }

    public void onRegisterClick(View view) {
        if (getActivity() instanceof RegisterActivity) {
            ((RegisterActivity) getActivity()).showRegister();
        }
    }
}
