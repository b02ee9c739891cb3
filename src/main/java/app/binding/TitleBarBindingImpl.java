/*
 * Binds the title bar layout with no data variables. The id map puts five views into slots 1 to 5
 * of a six-slot array, which the second constructor casts and hands to the base class. The dirty
 * flags only record whether the first rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.G0kCu.qUvcv.R;

public class TitleBarBindingImpl extends TitleBarBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot order follows the layout: the back icon is 1 and the more icon is 5. The
        // constructor below reorders them to match the base parameters.
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tvOnline, 3);
        viewIdMap.put(R.id.tv_subtitle, 4);
        viewIdMap.put(R.id.iv_more, 5);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five mapped views plus the root give six slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed as back (1), more (5), online (3), subtitle (4) and title (2).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
