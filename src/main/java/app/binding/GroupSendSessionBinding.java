/*
 * Binding for a group-send session screen that nests the chat input binding through an include.
 * Setup maps seven slots, with slot 1 holding the included input binding, and links that binding
 * as contained. The two bindings then move together: invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's dirtyFlags and forward to the included one. A change
 * reported by the included binding marks bit 0x1 here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.audiorecord.TmdAudioLayout;

public class GroupSendSessionBinding extends GroupSendSessionBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Seven slots match mapBindings below. setIncludes records that the root in slot 0 holds
        // the group_send_session_input layout, whose binding goes to slot 1; views with ids then
        // fill slots 2 to 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"group_send_session_input"}, new int[] {1}, new int[] {com.chat.app.R.layout.group_send_session_input});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.chat.app.R.id.groupSendSessionHintLL, 2);
        viewsWithIds.put(com.chat.app.R.id.groupSendSessionHint, 3);
        viewsWithIds.put(com.chat.app.R.id.groupSendSessionCountTv, 4);
        viewsWithIds.put(com.chat.app.R.id.groupSendSessionNamesTv, 5);
        viewsWithIds.put(com.chat.app.R.id.layoutPlayAudio, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at all bits set, so the view counts as dirty until the first executeBindings() clears
     * it.
     */
    public long dirtyFlags = -1L;

    public GroupSendSessionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, includes, viewsWithIds));
    }

    public GroupSendSessionBinding(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // A local field count of 1 reserves the slot for the included input binding.
        // onFieldChange() routes changes from it through id 0.
        super(component, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[5]
                , (TmdAudioLayout) bindings[6]
                , (ChatInputBaseBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks this binding as the container of the included one, so rebind requests from the
        // input binding are routed to this binding.
        setContainedBinding(groupSendSessionInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included input binding also counts, so callers asking this binding
        // see the child's state too.
        if (groupSendSessionInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and is kept apart from 0x1, which onInputChanged sets.
            // After an input change on a fresh binding the value is 2 | 1 = 3 until
            // executeBindings clears it.
            this.dirtyFlags = 2;
        }
        this.groupSendSessionInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInputChanged((ChatInputBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the included binding sets bit 0x1 and returns true; any other field id is
     * ignored and returns false.
     */
    public final boolean onInputChanged(ChatInputBaseBinding  Input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clearing the flags first and then running the included binding's pending bindings keeps
        // the child in step with each bind of this one.
        ViewDataBinding.executeBindingsOn(this.groupSendSessionInput);
    }

}
