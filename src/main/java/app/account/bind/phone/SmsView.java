/*
 * Callbacks the SMS presenter uses to update the hint, countdown label and step indicator.
 */
package app.account.bind.phone;

import app.base.mvp.BaseView;

public interface SmsView extends BaseView {

    void resetCountdown();

    void showCountdown(int time);

    void showPhone(String phone);

    void showHint();

    void onPhoneChanged();

}
