/*
 * Last page of the phone change. It shows the done layout, and its done button finishes the
 * hosting activity.
 */
package app.main.account.ui.bind.third;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.app.R;

import app.account.core.LayoutIds;
import app.common.core.listener.ClickListener;
import app.ui.common.base.BaseFragment;

/**
 * Last step of changing the phone: tells the change is done; done closes the screen.
 */
public class ThirdStepFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_modify_phone_done, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.doneButton).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Finishes the whole host activity rather than popping only this fragment.
                requireActivity().finish();
            }
        });
    }
}
