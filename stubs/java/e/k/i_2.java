// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package e.k;

import androidx.databinding.ObservableField;

/** ObservableField under an obfuscated name, with get as e and set as f. */
public class i_2<T> extends ObservableField<T> {
    public i_2(T value) {
        super(value);
    }

    public T e() {
        return get();
    }

    public void f(T value) {
        set(value);
    }
}
