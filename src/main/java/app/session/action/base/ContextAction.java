/*
 * Action holding a session id and an activity, both left out of serialization, whose perform does
 * nothing unless overridden.
 */
package app.session.action.base;

import android.app.Activity;

public abstract class ContextAction extends BaseAction {
    public transient String sessionId;
    public transient Activity activity;

    protected ContextAction() {
        super(0, 0);
    }

    @Override
    public void perform() {
    }


}
