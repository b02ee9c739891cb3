package app.base.call.ui.mvp;

import app.base.call.databinding.TmdCallActivityBinding;
import app.base.call.ui.model.CallNotification;
import app.base.call.ui.model.CallRequest;
import app.ui.common.base.BaseFragment;

/** The call screen as its presenter sees it. */
public interface CallView {
    /**
     * Puts the fragment on the call screen; the presenter swaps call pages through this.
     */
    void bindView(BaseFragment fragment);

    /** The call that rings here, or null. */
    CallNotification getCallNotification();

    /** The call started here, or null. */
    CallRequest getCallRequest();

    TmdCallActivityBinding getBinding();
}
