/*
 * Reads the current user's id from AppConfig on each call.
 */
package app.base.service.account;

import app.http.config.AppConfig;

/** The logged-in account. */
public class AccountHelper {

    public static long getUserId() {
        return AppConfig.getCurrUserId();
    }
}
