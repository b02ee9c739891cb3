/*
 * Abstract data-binding base for a third-party login row that keeps its left and right icons as
 * public final fields after passing the binding component, root and local field count to
 * ViewDataBinding. Subclasses implement setThirdPartyLogin to receive the ThirdPartyLoginView.
 */
package app.account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.account.widget.ThirdPartyLoginView;

public abstract class AbstractThirdPartyLoginBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * The constructor does not set this, so it stays null until it is assigned.
     */
    public ThirdPartyLoginView loginView;

    public AbstractThirdPartyLoginBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView leftIcon,
                                          ImageView rightIcon,
                                          TextView rightText,
                                          View leftLine,
                                          View rightLine) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    abstract public void setThirdPartyLogin(@NonNull ThirdPartyLoginView loginView);
}
