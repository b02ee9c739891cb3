/*
 * Abstract holder for a title bar layout, exposing back and more icons and online, subtitle and
 * title text views as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final AppCompatImageView moreIcon;

    public final AppCompatTextView onlineText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Parameter names follow the view ids, while the fields use descriptive names; for example,
     * ivBack is stored as backIcon and tvOnline as onlineText.
     */
    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBack
        , AppCompatImageView ivMore
        , AppCompatTextView tvOnline
        , AppCompatTextView tvSubtitle
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = ivBack;
        this.moreIcon = ivMore;
        this.onlineText = tvOnline;
        this.subtitleText = tvSubtitle;
        this.titleText = tvTitle;
    }
}
