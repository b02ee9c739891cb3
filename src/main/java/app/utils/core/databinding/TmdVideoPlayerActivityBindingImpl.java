/*
 * Concrete binding of the video player layout. mapBindings fills a four-slot array, with the root
 * at slot 0 and the three listed ids at slots 1 to 3. The constructor hands those views to
 * VideoPlayerBinding in that class's own order. After that the binding carries only a dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings, having no variables, just
 * clears it.
 */
package app.utils.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.shared.core.databinding.VideoPlayerBinding;
import com.chat.app.R;

/**
 * Binding of tmd_video_player_activity: player view, progress text and download button.
 */
public class TmdVideoPlayerActivityBindingImpl extends VideoPlayerBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // playerView is slot 1, progressText slot 2 and downloadButton slot 3. The constructor's
        // casts rely on this pairing, so a change here needs the same change there.
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.progressText, 2);
        sViewsWithIds.put(R.id.downloadButton, 3);
    }

    /** All bits set: pending until the first executeBindings. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TmdVideoPlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TmdVideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button (slot 3) first, then the VideoView (slot 1), then
        // the TextView (slot 2), which is not the order of the slots.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (VideoView) bindings[1]
            , (TextView) bindings[2]
        );
        // The root's layout tag has done its job once the binding exists.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to bit 0, the only bit used here. hasPendingBindings then reads true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No variables and no expressions: executing only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever makes this binding rebind.
        return false;
    }
}
