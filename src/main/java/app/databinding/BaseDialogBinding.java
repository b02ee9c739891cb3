/*
 * Abstract data-binding base for a dialog layout. It holds final references to the dialog's two
 * buttons, button row, list, two shadow layouts and content frame, each assigned once in the
 * constructor. A subclass locates the views and passes them in, while the binding component, root
 * view and observed-field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class BaseDialogBinding extends ViewDataBinding {

    public final QMUIRoundButton cancelButton;
    public final QMUIRoundButton confirmButton;
    public final LinearLayout buttonContainer;
    public final RecyclerView recyclerView;
    public final TmdShadowLayout shadowTop;
    public final TmdShadowLayout shadowBottom;
    public final FrameLayout contentFrame;

    /**
     * Views arrive already found and cast by the subclass. This constructor does no lookup or null
     * check, so a null argument is stored as it is.
     */
    public BaseDialogBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , QMUIRoundButton cancelButton
            , QMUIRoundButton confirmButton
            , LinearLayout buttonContainer
            , RecyclerView recyclerView
            , TmdShadowLayout shadowTop
            , TmdShadowLayout shadowBottom
            , FrameLayout contentFrame
            , WtTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.buttonContainer = buttonContainer;
        this.recyclerView = recyclerView;
        this.shadowTop = shadowTop;
        this.shadowBottom = shadowBottom;
        this.contentFrame = contentFrame;
    }
}
