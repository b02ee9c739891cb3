/*
 * Abstract binding for a title bar layout that keeps its left and right FrameLayout containers as
 * final fields for a subclass.
 */
package app.account.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields a subclass may
     * register.
     */
    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout leftContainer, FrameLayout rightContainer, WtTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
