// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** The TextView adapters that two-way text bindings call. */
public class TextViewBindingAdapter {
    /**
     * Key of the view tag that holds the watcher set by setTextWatcher, so that a later call can
     * replace it. The runtime's own id resource is not available, so this value is outside the
     * framework (0x01) and app (0x7f) resource ranges.
     */
    private static final int TEXT_WATCHER_TAG_KEY = 0x02000002;

    private TextViewBindingAdapter() {
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Sets the text only if it differs, so that typing is not undone and the cursor stays put. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spans are not compared, so styled text with the same characters is skipped; the runtime
        // sets a Spanned text whenever it is not equal to the old one.
        if (text != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }

    /** Replaces the watcher this adapter set before with one that calls the given listeners. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || after != null || on != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int added) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, added);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int removed, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, removed, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher oldValue = (TextWatcher) view.getTag(TEXT_WATCHER_TAG_KEY);
        view.setTag(TEXT_WATCHER_TAG_KEY, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
