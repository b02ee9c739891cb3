/*
 * View contract for the forward screen, exposing the current session and receiving list, search
 * and forward-ready updates from the presenter.
 */
package app.forward.presenter;

import android.app.Activity;

import app.base.mvp.BaseView;
import app.forward.model.ForwardParams;

public interface ForwardView extends BaseView {

    String getSessionId();

    String getSessionName();

    void clearSelection();

    void resetList();

    void refreshList();

    void showEmpty();

    void showSearchKeyword(String keyword);

    void onForwardReady(ForwardParams params);

    Activity getActivity();

}
