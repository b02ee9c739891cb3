package lib.config;

/**
 * Process-wide debug switch; ChatManager.setDebug writes it.
 */
public class DebugFlags {

    /**
     * Volatile, so a write on one thread is seen at once by readers on others.
     */
    public static volatile boolean enabled = false;
}
