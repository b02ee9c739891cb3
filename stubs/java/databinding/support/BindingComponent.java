// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package databinding.support;

/** DataBindingComponent under another name; androidx.databinding.DataBindingComponent extends it. */
public interface BindingComponent {
}
