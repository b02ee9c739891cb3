/*
 * Event object that carries a single enabled flag.
 */
package app.base.chat.feature.home.main.event;

public class GroupFlag {
    public boolean enabled;

    public GroupFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
