package app.framework.base.listener;

import android.widget.CompoundButton;

/**
 * A switch listener: onChecked hears every change; onSwitchChanged hears the user's taps only, so
 * a switch set by the code (to show loaded data, or back after a failed request) sends nothing
 * through it.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onChecked(buttonView, isChecked);
    }

    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        // Only a change while the view is pressed, that is during a user's touch, reaches
        // onSwitchChanged. setChecked from code does not.
        if (buttonView.isPressed()) onSwitchChanged(buttonView, isChecked);
    }

    public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
