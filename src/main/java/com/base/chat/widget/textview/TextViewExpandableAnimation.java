/*
 * Keeps a shrunk flag and matches the line limit to it: shrunk allows two lines, expanded removes
 * the limit. A tap flips the flag through setShrink and then reports the new value, true meaning
 * shrunk.
 */
package com.base.chat.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text shown shrunk to two lines or whole; a tap turns it, and the listener hears the new state.
 */
public class TextViewExpandableAnimation extends TextView {

    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }

    private static final int SHRUNK_LINES = 2;
    private boolean shrink = true;
    private OnStateChangeListener listener;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(SHRUNK_LINES);
        setOnClickListener(v -> {
            setShrink(!shrink);
            if (listener != null) {
                listener.onStateChange(shrink);
            }
        });
    }

    /**
     * Called from code it changes the state without telling the listener; only taps notify.
     */
    public void setShrink(boolean shrink) {
        this.shrink = shrink;
        setMaxLines(shrink ? SHRUNK_LINES : Integer.MAX_VALUE);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }
}
