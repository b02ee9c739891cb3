package app.base.mvp;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter holding its model and view. With registerEvent it receives EventBus events until it
 * is destroyed; destroying it also destroys the model and drops the view.
 */
public abstract class BasePresenter<M extends AsyncPresenter, V extends BaseView> {

    private M model;
    private V view;
    private final boolean registerEvent;

    public BasePresenter(M model, V view) {
        this(model, view, false);
    }

    public BasePresenter(M model, V view, boolean registerEvent) {
        this.model = model;
        this.view = view;
        this.registerEvent = registerEvent;
        // Registration needs a @Subscribe method on the subclass; EventBus throws otherwise.
        if (registerEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public M getModel() {
        return model;
    }

    /** The view, or null once the presenter is destroyed. */
    public V getView() {
        return view;
    }

    /**
     * Teardown runs down one chain, release, detach or detachView, then destroy, then onDestroy, so an
     * override at any step is reached from the steps above it.
     */
    public void onDestroy() {
        if (registerEvent && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The model may be null; then only the event bus and the view are released.
        if (model != null) {
            model.destroy();
        }
        // Cleared after the model is destroyed; from here getView returns null, so late callbacks
        // must check it.
        view = null;
    }

    public void destroy() {
        onDestroy();
    }

    public void detach() {
        destroy();
    }

    public void detachView() {
        destroy();
    }

    public void release() {
        detach();
    }
}
