/*
 * Lists what a settings presenter may ask of its screen: a SettingsViews navigator object and its
 * Activity.
 */
package app.settings;

import com.base.chat.feature.settings.SettingsActivity;

import app.base.mvp.BaseView;
import android.app.Activity;

public interface SettingsView extends BaseView {
    SettingsActivity.SettingsViews getSettingsNavigator();

    Activity getActivity();
}
