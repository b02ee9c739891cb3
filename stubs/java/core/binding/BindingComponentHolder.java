// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package core.binding;

import androidx.databinding.DataBindingUtil;

/** DataBindingUtil under another name; its static methods are inherited. */
public class BindingComponentHolder extends DataBindingUtil {
    private BindingComponentHolder() {
    }
}
