// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding;

/**
 * The component handed to every binding. No binding adapter here needs one, so it is empty. It
 * extends the other names the bindings use for the same type, so it can be passed to all of them.
 */
public interface DataBindingComponent
        extends databinding.support.BindingComponent {
}
