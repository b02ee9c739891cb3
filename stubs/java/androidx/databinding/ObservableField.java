// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding;

/** A value that notifies its callbacks when set to a different value. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
