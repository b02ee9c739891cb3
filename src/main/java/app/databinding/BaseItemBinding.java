/*
 * Abstract data-binding base for a list item. It holds final references to an icon view and three
 * text views that a subclass finds and passes in; the binding component, root and field count go
 * on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final TmdImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView desc;

    public BaseItemBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TmdImageView icon
            , TextView title
            , TextView subtitle
            , TextView desc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.desc = desc;
    }
}
