/*
 * Shows one call page from a layout id kept in its arguments. It lets the presenter queue work on
 * the page's views before they exist; the queued work runs in onViewCreated.
 */
package app.base.call.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.function.Consumer;

import app.ui.common.base.BaseFragment;

/** One page of the call screen: the layout it is made with (CallLayouts). */
public class CallFragment extends BaseFragment {
    private Consumer<View> setup;

    public static CallFragment of(int layoutId, int containerId) {
        CallFragment fragment = new CallFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the page can be inflated again after recreation.
        args.putInt("layout", layoutId);
        fragment.setArguments(args);
        fragment.setContainerId(containerId);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(requireArguments().getInt("layout"), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (setup != null) {
            setup.accept(view);
        }
    }

    /** Fills the page's views: now if they exist, else once they are made. */
    public void setup(Consumer<View> setup) {
        if (getView() != null) {
            setup.accept(getView());
        } else {
            // Calls made before the view exists chain in order with andThen. The chain stays
            // stored, so it runs again if the view is made again.
            this.setup = this.setup == null ? setup : this.setup.andThen(setup);
        }
    }
}
