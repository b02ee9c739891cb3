/*
 * Abstract title bar binding that keeps the root ConstraintLayout, a text view, two image views
 * and a label as public final fields. Because the root is one of these fields, the subclass passes
 * it in instead of holding its own reference.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTitleBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView moreIcon;
    public final AppCompatImageView searchIcon;
    public final TextView titleLabel;

    /**
     * moreIcon and searchIcon are adjacent parameters of the same type, so swapping them still
     * compiles but binds each icon to the other field.
     */
    public SearchTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, AppCompatTextView titleText,
                                  AppCompatImageView moreIcon, AppCompatImageView searchIcon,
                                  TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.moreIcon = moreIcon;
        this.searchIcon = searchIcon;
        this.titleLabel = titleLabel;
    }
}
