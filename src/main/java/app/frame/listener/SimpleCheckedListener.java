package app.frame.listener;

import android.widget.CompoundButton;

/** A check listener that hands every change to onChecked. */
public class SimpleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change comes through here, including ones made by code, unlike
        // CheckedChangeListener.
        onChecked(buttonView, isChecked);
    }

    public void onChecked(CompoundButton buttonView, boolean isChecked) {
    }
}
