// Stand-in for the androidx data-binding runtime, which is not served on Maven Central. It keeps only
// the members the app's binding classes call or override.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every binding. It holds the root view, runs the binding's executeBindings when a rebind
 * is requested, and listens to the observables that the binding registers.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Key of the view tag that links a bound root to its binding. The runtime's own id resource is
     * not available, so this value is outside the framework (0x01) and app (0x7f) resource ranges.
     * View.setTag(int, Object) accepts any key whose top byte is 2 or more.
     */
    private static final int BINDING_TAG_KEY = 0x02000001;

    /**
     * This stub always posts rebinds on this main-thread Handler; androidx posts them as a
     * Choreographer frame callback on API 16 and up.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final View root;
    private final Observable[] localFields;
    private final Observable.OnPropertyChangedCallback[] localFieldCallbacks;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executingPendingBindings;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Runs even when the root is detached; on API 19 and up androidx instead waits until
            // the root is attached to a window again.
            executePendingBindings();
        }
    };

    private final LifecycleEventObserver startListener = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Rebinds that came in while the owner was stopped were held back.
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };

    /**
     * The component is accepted because the binding bases pass it, but no binding adapter here
     * needs one.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Unlike androidx, which throws IllegalStateException when the constructing thread has no
        // Looper, this stub builds a binding on any thread.
        this.root = root;
        this.localFields = new Observable[localFieldCount];
        this.localFieldCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    // ----- Methods the bindings override -----

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Called when the observable registered in slot localFieldId changes; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ----- Rebinding -----

    /**
     * Schedules executePendingBindings on the main thread. An included binding leaves this to the
     * binding that contains it, and nothing is scheduled while the lifecycle owner is stopped.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        UI_HANDLER.post(rebindRunnable);
    }

    /** Runs the pending bindings now, starting from the outermost containing binding. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingPendingBindings = true;
        try {
            // No OnRebindCallback can halt or observe this, unlike androidx, which offers that
            // through addOnRebindCallback.
            executeBindings();
        } finally {
            executingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding from inside its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Makes an included binding hand its rebind requests to this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Holds rebinds back while the owner is not started and runs them when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(startListener);
        }
    }

    // ----- Observables in local field slots -----

    /**
     * Puts observable into slot localFieldId, so that its changes reach onFieldChange. Returns
     * false when the slot already held it.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = localFields[localFieldId];
        if (old == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            // The callback holds this binding strongly, so a registered observable keeps it alive
            // until unbind; androidx registers through weak listeners.
            Observable.OnPropertyChangedCallback callback = new FieldCallback(localFieldId);
            localFields[localFieldId] = observable;
            localFieldCallbacks[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    private void unregisterFrom(int localFieldId) {
        Observable old = localFields[localFieldId];
        if (old != null) {
            old.removeOnPropertyChangedCallback(localFieldCallbacks[localFieldId]);
            localFields[localFieldId] = null;
            localFieldCallbacks[localFieldId] = null;
        }
    }

    /** Stops listening to every registered observable. */
    public void unbind() {
        for (int i = 0; i < localFields.length; i++) {
            unregisterFrom(i);
        }
    }

    private final class FieldCallback extends Observable.OnPropertyChangedCallback {
        private final int localFieldId;

        FieldCallback(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    // ----- Root tag -----

    /** Links this binding to its root view, so the view-tree walk skips views already bound. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    // ----- Inflating and mapping views -----

    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the tree under root and returns its numBindings slots: slot 0 is root, a view tagged
     * "binding_N" goes to slot N, a view whose id is in viewsWithIds goes to that slot, and a child
     * tagged "layout/<name>_0" that includes lists is bound with its own binding, which goes into
     * the include's slot. Subtrees already bound by another binding are skipped.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds,
                true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            // A view matched by id here also gets an include lookup below; androidx uses only
            // tag-matched views for includes, and matches ids only above 0.
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames);
            if (include >= 0) {
                int slot = includes.indexes[index][include];
                int layoutId = includes.layoutIds[index][include];
                // Binds only the child tagged _0. androidx gathers the following _1, _2 siblings
                // of an include whose layout's root is a merge tag and binds them together; here
                // those siblings are walked as plain views.
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Index of the included layout whose root tag, "layout/<name>_0", child carries, or -1. */
    private static int findInclude(View child, String[] includedNames) {
        Object tag = child.getTag();
        for (int i = 0; i < includedNames.length; i++) {
            if (("layout/" + includedNames[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Layouts included into a binding's layout, listed by the slot of the view that holds them:
     * their names, the slots their bindings go into and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
