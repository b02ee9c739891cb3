/*
 * Binds DeviceModel and DeviceView into the base presenter through its two-argument constructor.
 */
package app.device.list.data;

import app.base.mvp.BasePresenter;

public abstract class DevicePresenter extends BasePresenter<DeviceModel, DeviceView> {
    public DevicePresenter(DeviceModel model, DeviceView view) {
        super(model, view);
    }
}
