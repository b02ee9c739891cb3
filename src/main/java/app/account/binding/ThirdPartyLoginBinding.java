/*
 * Binds two icons of a third-party login row to a ThirdPartyLoginView: leftIcon forwards clicks to
 * onWeChatClick and rightIcon to onQqClick. It observes no fields, so its dirty long has two bits:
 * 0x1 when setThirdPartyLogin supplies a view and 0x2 for a full rebind. Either bit makes
 * executeBindings point the two reusable click holders at the current view and attach them, or
 * detach both when no login view is set.
 */
package app.account.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.account.widget.ThirdPartyLoginView;

import app.account.core.BindingIds;
import app.res.ViewIds;

public class ThirdPartyLoginBinding extends AbstractThirdPartyLoginBinding {
    /**
     * Slots 3 to 5 are filled by view id (tip text and two dividers); the root and the two icons
     * come from binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public ThirdPartyLoginClickListener loginClickListener;

    @Nullable
    public ThirdPartyLoginOtherClickListener otherClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ThirdPartyLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ThirdPartyLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
              , (ImageView)bindings[1]
              , (ImageView)bindings[2]
              , (TextView)bindings[3]
              , (View)bindings[4]
              , (View)bindings[5]
              );
        // Clears the icons' and root's layout tags, tags the root with this binding and schedules
        // the first bind.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setThirdPartyLogin(@Nullable com.base.account.widget.ThirdPartyLoginView ThirdPartyLogin) {
        this.loginView = ThirdPartyLogin;
        // Sets bit 0x1 and notifies observers under BindingIds.viewModel before scheduling a
        // rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock so a change during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.account.widget.ThirdPartyLoginView ThirdPartyLogin = loginView;
        ThirdPartyLoginClickListener loginViewOnWeChatClick = null;
        long changedFlags = dirtyFlags & 0x3L;
        ThirdPartyLoginOtherClickListener loginViewOnQqClick;
        // With no login view both listeners stay null, clearing the icons' click handlers.
        if (changedFlags != 0 && ThirdPartyLogin != null) {
            ThirdPartyLoginOtherClickListener otherValue = this.otherClickListener;
            if (otherValue == null) {
                otherValue = new ThirdPartyLoginOtherClickListener();
                this.otherClickListener = otherValue;
            }
            loginViewOnQqClick = otherValue.setValue(ThirdPartyLogin);
            ThirdPartyLoginClickListener loginValue = loginClickListener;
            if (loginValue == null) {
                loginValue = new ThirdPartyLoginClickListener();
                loginClickListener = loginValue;
            }
            loginViewOnWeChatClick = loginValue.setValue(ThirdPartyLogin);
        } else {
            loginViewOnQqClick = null;
        }
        if (changedFlags != 0) {
            this.leftIcon.setOnClickListener(loginViewOnWeChatClick);
            this.rightIcon.setOnClickListener(loginViewOnQqClick);
        }
    }

    // Listener Stub Implementations
    public static class ThirdPartyLoginClickListener implements android.view.View.OnClickListener {
        public ThirdPartyLoginView thirdPartyLogin;
        /**
         * Returns null for a null view so the icon gets no listener; the holder is reused and
         * repointed across rebinds.
         */
        public ThirdPartyLoginClickListener setValue(ThirdPartyLoginView thirdPartyLogin) {
            this.thirdPartyLogin = thirdPartyLogin;
            return thirdPartyLogin == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.thirdPartyLogin.onWeChatClick(arg0);
        }
    }
    public static class ThirdPartyLoginOtherClickListener implements android.view.View.OnClickListener {
        public ThirdPartyLoginView thirdPartyLogin;
        public ThirdPartyLoginOtherClickListener setValue(ThirdPartyLoginView thirdPartyLogin) {
            this.thirdPartyLogin = thirdPartyLogin;
            return thirdPartyLogin == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.thirdPartyLogin.onQqClick(arg0);
        }
    }

        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tipText, 3);
        sViewsWithIds.put(ViewIds.leftDivider, 4);
        sViewsWithIds.put(ViewIds.rightDivider, 5);
    }
}
