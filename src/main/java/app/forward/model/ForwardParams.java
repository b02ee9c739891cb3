/*
 * Bundles a forward target with session info for the view's onForwardReady step.
 */
package app.forward.model;

public class ForwardParams {

    public ForwardMessage message;

    public SessionInfo session;

    public ForwardParams(ForwardMessage message, SessionInfo session) {
        this.message = message;
        this.session = session;
    }
}
