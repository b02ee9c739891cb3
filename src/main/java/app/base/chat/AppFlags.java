package app.base.chat;

/**
 * Switches of this build of the app: which entries the "me" tab and the settings show.
 */
public class AppFlags {
    /** Hides the account and security row of the "me" tab. */
    public static boolean hideAccount = false;
    /** Hides the log-out button of the settings. */
    public static boolean logoutHidden = false;
    /** Shows the authorised devices row of the settings. */
    public static boolean equipmentEnabled = true;
    /** Shows the "find me by search" switch of the settings. */
    public static boolean searchMeAuthEnabled = true;
}
