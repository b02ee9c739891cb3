/*
 * Abstract holder for a group-send create layout. It exposes the text input, a frame, the confirm
 * label and the included title binding as public final fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.edittext.TmdEditText;

public abstract class GroupSendCreateBinding extends ViewDataBinding {

    public final TmdEditText editText;

    public final FrameLayout frameLayout;

    public final TextView createSureText;

    public final GroupSendAllBinding groupSendTitle;

    /**
     * Parameters arrive in the order the subclass casts them from its bindings array; the sureTv
     * argument is stored as createSureText.
     */
    public GroupSendCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TmdEditText editText
        , FrameLayout frameLayout
        , FrameLayout createSure
        , TextView sureTv
        , GroupSendAllBinding groupSendTitle
        , LinearLayout llSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.createSureText = sureTv;
        this.groupSendTitle = groupSendTitle;
    }
}
