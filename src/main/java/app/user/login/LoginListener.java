/*
 * Notified when the register SMS send succeeds.
 */
package app.user.login;

public interface LoginListener {
    void onDone();
}
