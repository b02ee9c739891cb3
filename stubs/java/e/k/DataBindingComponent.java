// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package e.k;

/** DataBindingComponent under an obfuscated package; androidx.databinding.DataBindingComponent extends it. */
public interface DataBindingComponent {
}
