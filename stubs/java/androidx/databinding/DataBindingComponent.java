// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding;

/** The component handed to every binding. No binding adapter here needs one, so it is empty. */
public interface DataBindingComponent {
}
