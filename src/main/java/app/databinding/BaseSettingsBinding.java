/*
 * Abstract data-binding base for a settings screen. Its constructor receives every view the
 * subclass located and passes the binding component, root view and observed-field count to
 * ViewDataBinding. It keeps the title bar, content frame, header row with avatar and name, five
 * row layouts and two switches as final public fields. Callers reach views only through these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class BaseSettingsBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so it refers to the view passed in for
     * the whole life of the binding.
     */
    public final RelativeLayout itemRoot;
    public final TmdImageView avatar;
    public final TextView nameText;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    public final RelativeLayout layoutThree;
    public final SwitchCompat switchOne;
    public final RelativeLayout layoutFour;
    public final FrameLayout frameContainer;
    public final SwitchCompat switchTwo;
    public final WtTitleBar titleBar;
    public final RelativeLayout layoutFive;

    /**
     * Takes 23 views but keeps twelve. The image views and most text views are passed in but
     * stored in no field.
     */
    public BaseSettingsBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RelativeLayout itemRoot
            , TmdImageView avatar
            , TextView nameText
            , ImageView imgOne
            , ImageView imgTwo
            , RelativeLayout layoutOne
            , RelativeLayout layoutTwo
            , TextView tvOne
            , TextView tvOne2
            , TextView tvTwo
            , TextView tvTwo2
            , RelativeLayout layoutThree
            , SwitchCompat switchOne
            , TextView tvThree
            , ImageView imgOne2
            , RelativeLayout layoutFour
            , TextView tvSix
            , TextView tvSeven
            , FrameLayout frameContainer
            , WtTitleBar titleBar
            , RelativeLayout layoutFive
            , SwitchCompat switchTwo
            , TextView tvEight) {
        // The super call has to come first, as Java requires. The assignments after it store
        // whatever the subclass passed, null included.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.avatar = avatar;
        this.nameText = nameText;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.switchOne = switchOne;
        this.layoutFour = layoutFour;
        this.frameContainer = frameContainer;
        this.switchTwo = switchTwo;
        this.titleBar = titleBar;
        this.layoutFive = layoutFive;
    }
}
