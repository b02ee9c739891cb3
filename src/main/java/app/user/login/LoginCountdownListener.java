/*
 * Receives the remaining count on each countdown tick and a final end call.
 */
package app.user.login;

public interface LoginCountdownListener {
    void onCountdownTick(int left);

    void onCountdownEnd();
}
