// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package e.k;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil under an obfuscated name, with its methods under their obfuscated names too. */
public class f_2 extends DataBindingUtil {
    private f_2() {
    }

    /** getDefaultComponent */
    public static DataBindingComponent g() {
        return getDefaultComponent();
    }

    /** inflate */
    public static <T extends ViewDataBinding> T h(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }

    /** setContentView */
    public static <T extends ViewDataBinding> T j(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
