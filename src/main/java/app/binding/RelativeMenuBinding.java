/*
 * Abstract base for the menu layout bound by FriendMenuBindingImpl; its constructor takes the four
 * row layouts and four labels in the order that subclass casts them, then calls the
 * ViewDataBinding constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeMenuBinding extends ViewDataBinding {
    public RelativeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout chatTopItem
        , RelativeLayout dndItem
        , RelativeLayout friendInfoItem
        , RelativeLayout reportItem
        , TextView cancelTv
        , TextView chatTopTv
        , TextView dndTv
        , TextView friednInfoTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
