/*
 * Action bound to a one-to-one chat screen through a weak reference, so keeping the action does
 * not keep the activity alive.
 */
package app.session.action.base;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import java.lang.ref.WeakReference;

public abstract class P2PBaseAction extends BaseAction {

    /** The chat the action works in. */
    public transient WeakReference<P2PSessionActivity> activity;

    protected P2PBaseAction() {
        super(0, 0);
    }

    public void bindActivity(P2PSessionActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public P2PSessionActivity getActivity() {
        // Null both before bindActivity is called and after the activity has been collected, so
        // callers must check.
        return activity == null ? null : activity.get();
    }

}
