package app.chat.core;

/**
 * Build-time switches of the launch flow.
 */
public class BuildFlags {
    /**
     * Both switches default off. They are plain statics, so only later reads see a change.
     */
    public static boolean enableStartupService = false;
    public static boolean restartKiwiOnLaunch = false;
}
