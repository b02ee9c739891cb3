/*
 * Binds SettingsModel and SettingsView into the base presenter through its two-argument
 * constructor.
 */
package app.settings;

import app.base.mvp.BasePresenter;

public abstract class SettingsPresenter extends BasePresenter<SettingsModel, SettingsView> {
    public SettingsPresenter(SettingsModel model, SettingsView view) {
        super(model, view);
    }
}
