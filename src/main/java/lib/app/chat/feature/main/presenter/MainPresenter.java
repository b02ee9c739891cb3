package lib.app.chat.feature.main.presenter;

import com.oblaria.httpclient.model.request.TabDisCoverReq;

import app.http.callback.EmptyResultCallback;

/**
 * Main screen presenter: lays out the tabs and fetches whether the discovery tab has news.
 */
public class MainPresenter {
    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void initialize() {
        view.setupTabs();
    }

    public void loadData() {
        TabDisCoverReq req = new TabDisCoverReq();
        req.setTag(this);
        req.get(new EmptyResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean on) {
                if (view != null) {
                    view.setDiscoveryTip(Boolean.TRUE.equals(on) ? "" : null);
                }
            }
        });
    }

    public void refresh() {
    }

    public void detach() {
        view = null;
    }
}
