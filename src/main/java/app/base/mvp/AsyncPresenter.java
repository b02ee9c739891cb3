/*
 * Base of presenter models. An instance can join the default EventBus when built and leaves it on
 * destroy, and teardown cancels the OkGo requests tagged with the instance. Subclasses can hook
 * into any step of the teardown chain, and Callback offers no-op result handlers.
 */
package app.base.mvp;

import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

/**
 * Model side of a presenter. Requests it sends are tagged with the model itself, so destroy
 * cancels whatever is still running; with registerEvent it also receives EventBus events.
 */
public abstract class AsyncPresenter {

    private final boolean registerEvent;

    public AsyncPresenter() {
        this(false);
    }

    public AsyncPresenter(boolean registerEvent) {
        this.registerEvent = registerEvent;
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeat
        // from throwing.
        if (registerEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Teardown runs down one chain, detach, then destroy, then reset, then clear, so an override
     * at any step is reached from the steps above it.
     */
    public void clear() {
        // Cancels the requests still running that are tagged with this model.
        OkGo.getInstance().cancelTag(this);
    }

    public void reset() {
        clear();
    }

    /** Leaves the event bus and resets. */
    public void destroy() {
        // Unregisters only when the constructor asked to register; a second destroy skips this
        // because the object is no longer registered.
        if (registerEvent && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        reset();
    }

    public void detach() {
        destroy();
    }

    /**
     * Result of a model call. Every handler does nothing by default, so callers override only
     * the ones they need.
     */
    public static class Callback<T> {
        public void onStart() {
        }

        public void onLoading() {
        }

        public void onSuccess(T data) {
        }

        public void onResult(T data) {
        }

        public void onError(String error) {
        }

        public void onFailure(String error) {
        }

        public void onFinish() {
        }

        public void onComplete() {
        }
    }
}
