/*
 * Holds the group-send screen's views and the included chat-input binding as final fields. The
 * constructor sets each of them once, after handing the binding component, root and local-field
 * count to ViewDataBinding. Subclasses supply the actual views and bind any data.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.oblaria.audiorecord.TmdAudioLayout;

/**
 * Base binding of group_send_session_fragment: the included chat input, the hint row, the receivers' count and names, and the voice panel.
 */
public abstract class GroupSendSessionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupSendSessionCountTv;
    @NonNull
    public final TextView groupSendSessionHint;
    @NonNull
    public final LinearLayout groupSendSessionHintLL;
    @NonNull
    public final TextView groupSendSessionNamesTv;
    @NonNull
    public final TmdAudioLayout layoutPlayAudio;
    /**
     * This is a nested binding rather than a view, so the chat input's own views are reached
     * through its fields.
     */
    @NonNull
    public final ChatInputBaseBinding groupSendSessionInput;

    public GroupSendSessionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView groupSendSessionCountTv
            , TextView groupSendSessionHint
            , LinearLayout groupSendSessionHintLL
            , TextView groupSendSessionNamesTv
            , TmdAudioLayout layoutPlayAudio
            , ChatInputBaseBinding groupSendSessionInput) {
        // The base call must come first; _localFieldCount tells ViewDataBinding how many
        // observable local fields a subclass may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSendSessionCountTv = groupSendSessionCountTv;
        this.groupSendSessionHint = groupSendSessionHint;
        this.groupSendSessionHintLL = groupSendSessionHintLL;
        this.groupSendSessionNamesTv = groupSendSessionNamesTv;
        this.layoutPlayAudio = layoutPlayAudio;
        this.groupSendSessionInput = groupSendSessionInput;
    }
}
