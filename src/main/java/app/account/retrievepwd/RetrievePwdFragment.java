/*
 * Handles the first step of password retrieval, where the user enters a phone number held in the
 * phone field. onSendCodeClick passes that number to RetrievePwdPresenter together with this
 * fragment as its navigator, and onNextClick hands the same number to the host activity's verify
 * step. The presenter is created in onActivityCreated and detached in onDestroyView, so the click
 * handlers rely on it existing between those points.
 */
package app.account.retrievepwd;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;

import app.account.core.LayoutIds;
import app.account.binding.RetrievePwdBinding;
import app.account.core.mvp.retrievepwd.RetrievePwdNavigator;
import app.account.core.mvp.retrievepwd.RetrievePwdView;
import app.account.core.mvp.retrievepwd.RetrievePwdPresenter;
import app.base.framework.ui.BaseBindingFragment;
import app.common.core.listener.ClickListener;
import app.base.framework.util.ClickUtils;

public class RetrievePwdFragment extends BaseBindingFragment<RetrievePwdBinding> implements RetrievePwdView, RetrievePwdNavigator {
    public final ObservableField<String> phone = new ObservableField<>("");
    public RetrievePwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_retrieve_pwd;
    }

    @Override
    public Boolean isStatusBarLight() {
        return Boolean.TRUE;
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#DBEAFF");
    }

    @Override
    public View getToolbarView() {
        return binding.titleBar;
    }

    /**
     * Returns the host as RetrievePwdActivity, or null if detached or hosted elsewhere;
     * onNextClick needs a non-null result.
     */
    public final RetrievePwdActivity getRetrievePwdActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RetrievePwdActivity) {
            return (RetrievePwdActivity) activity;
        }
        return null;
    }

    public void onSendCodeClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        // The fragment is passed as RetrievePwdNavigator so the presenter can call onNextClick;
        // the number is not checked here.
        presenter.verifyPhone(phone.get(), this);
    }

    @Override
    public void onNextClick() {
        getRetrievePwdActivity().showVerifyStep(phone.get());
    }


    public final void initViews() {
    }

    public final void initClearButton() {
        // A tap on clearButton empties phoneEdit.
        binding.clearButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                binding.phoneEdit.setText("");
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout's bound click handlers use presenter, which is created on the next line.
        binding.setHandler(this);
        presenter = new RetrievePwdPresenter(this);
        initViews();
        initClearButton();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
