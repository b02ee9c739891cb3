/*
 * Exposes the current user id from AppConfig through a static getter.
 */
package app.chat.context;

import app.http.config.AppConfig;

public class UserIdProvider extends ContextHelper {

    public static long getUserId() {
        return AppConfig.getCurrUserId();
    }
}
