/*
 * View callbacks for phone binding: bind success, SMS sent, countdown ticks and countdown end.
 */
package app.user.bindphone;

import app.base.mvp.BaseView;

public interface BindPhoneListener extends BaseView {
    void onBindSuccess();

    void onSmsSent();

    void onCountdownEnd();

    void onCountdownTick(int leftTime);
}
