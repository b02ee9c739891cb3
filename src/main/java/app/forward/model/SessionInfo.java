/*
 * Holds a session id and name, built from the forward view's values.
 */
package app.forward.model;

public class SessionInfo {

    public String sessionId;
    public String sessionName;

    public SessionInfo(String sessionId, String sessionName) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
    }
}
