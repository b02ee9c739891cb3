package app.core.mvp.listener;

import android.widget.CompoundButton;

/**
 * A switch's listener: each change goes to onChecked.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onChecked(buttonView, isChecked);
    }

    public void onChecked(CompoundButton buttonView, boolean isChecked) {
    }
}
