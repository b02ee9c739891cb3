/*
 * Concrete binding for the chat input bar. The one-argument constructor has mapBindings walk the
 * inflated tree and place each view listed in viewsWithIds at its slot, then the array constructor
 * casts those slots into the base constructor. No variables or observable fields are bound, so the
 * dirty flag only tracks whether a scheduled bind has run: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.chat.widget.emotion.EmoticonPickerView;

public class ChatInputBinding extends ChatInputBaseBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11; the root in slot 0 makes 12 for mapBindings().
        viewsWithIds.put(com.chat.app.R.id.switchLayout, 1);
        viewsWithIds.put(com.chat.app.R.id.buttonAudioMessage, 2);
        viewsWithIds.put(com.chat.app.R.id.buttonTextMessage, 3);
        viewsWithIds.put(com.chat.app.R.id.contentLayout, 4);
        viewsWithIds.put(com.chat.app.R.id.editTextMessage, 5);
        viewsWithIds.put(com.chat.app.R.id.audioRecord, 6);
        viewsWithIds.put(com.chat.app.R.id.emoji_button, 7);
        viewsWithIds.put(com.chat.app.R.id.sendLayout, 8);
        viewsWithIds.put(com.chat.app.R.id.buttonMoreFunctionInText, 9);
        viewsWithIds.put(com.chat.app.R.id.buttonSendMessage, 10);
        viewsWithIds.put(com.chat.app.R.id.emoticon_picker_view, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1, and
     * executeBindings drops it to 0.
     */
    public long dirtyFlags = -1L;

    public ChatInputBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 12, includes, viewsWithIds));
    }

    public ChatInputBinding(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Local field count is 0 since nothing here is observed. The slots map back to
        // viewsWithIds, for example slot 6 is audioRecord and slot 0, the root, becomes
        // rootLayout.
        super(component, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[4]
                , (EditText) bindings[5]
                , (ImageView) bindings[7]
                , (EmoticonPickerView) bindings[11]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[1]
        );
        // Clears the layout tag that mapBindings read, then setRootTag stores this binding as the
        // root view's tag so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 requests one full rebind; requestRebind() schedules it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no field change ever triggers a rebind of this binding.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
