package app.framework.base.listener;

import android.widget.CompoundButton;

/**
 * A switch listener that hears the user's taps only: a switch set by the code (to show loaded
 * data, or back after a failed request) sends nothing.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) onSwitchChanged(buttonView, isChecked);
    }

    public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
