package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK, which is not served and whose push service is not rebuilt:
 * the device gets no registration id and the badge number is only remembered.
 */
public class JPushInterface {
    private static int badgeNumber;

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }
}
