package app.session.action.base;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import java.lang.ref.WeakReference;

/**
 * Base for actions with no icon or title, both passed as 0.
 */
public abstract class P2PBaseAction extends BaseAction {

    protected P2PBaseAction() {
        super(0, 0);
    }

    /**
     * The activity is not stored, so nothing is bound after this returns.
     */
    public void bindActivity(P2PSessionActivity activity) {
        // the reference is created but not kept
        new WeakReference<>(activity);
    }

}
