// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding for a layout of one module; null means the layout is not that module's. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** For a layout whose root is a merge tag, so that it added several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /**
     * Declared so that module mappers can answer it; nothing in this runtime looks layouts up by
     * tag.
     */
    public int getLayoutId(String tag) {
        // Fixed 0 in this stub; androidx declares getLayoutId abstract, so each generated mapper
        // answers it.
        return 0;
    }

    /** Declared so that module mappers can answer it; nothing in this runtime asks for BR names. */
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
